package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for AllowedCompaniesSearchRQ.
 */
@Root(name = "AllowedCompaniesSearchRQ")
public class AllowedCompaniesSearchRQ extends BaseOperationType implements
    Serializable
{

}
