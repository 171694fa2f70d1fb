/*
 * Gives BaseOperationType the VerifyOnBoardingRS XML root name and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "VerifyOnBoardingRS")
public class VerifyOnBoardingRS extends BaseOperationType implements Serializable{

}
