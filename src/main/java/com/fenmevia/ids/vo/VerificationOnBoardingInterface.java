/*
 * Gives BaseEntityType the VerificationOnBoardingInterface XML root name and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "VerificationOnBoardingInterface")
public class VerificationOnBoardingInterface extends BaseEntityType implements Serializable{


	
}
