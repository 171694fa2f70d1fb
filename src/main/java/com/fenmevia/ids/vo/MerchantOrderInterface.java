/*
 * Names the MerchantOrderInterface root element over BaseEntityType and adds no members.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="MerchantOrderInterface")
public class MerchantOrderInterface extends BaseEntityType implements Serializable
{

}
