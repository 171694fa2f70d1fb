package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for AllowedCompaniesSearchRS.
 */
@Root(name = "AllowedCompaniesSearchRS")
public class AllowedCompaniesSearchRS extends BaseOperationType implements
    Serializable
{

}
