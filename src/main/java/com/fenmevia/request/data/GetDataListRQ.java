package com.fenmevia.request.data;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * GetDataListRQ.
 */
@Order(elements = {"Security_Data", "List_Type", "List_Parameters", "Paging_Data"})
@Root(name = "GetDataListRQ")
public class GetDataListRQ extends RequestBase {

    /** The list type. */
    @Element(name = "List_Type")
    private String listType;

    /** The list parameters. */
    @ElementList(entry = "List_Parameters", required = false, name = "List_Parameters", type = ParameterType.class, inline = true)
    private List<ParameterType> listParameters;

    // Written as Paging_Data, the last entry in the @Order list. A null value leaves it out.
    @Element(name = "Paging_Data", required = false)
    private PaginationType paginationType;

    public GetDataListRQ() {
        key = GET_DATA_LIST_RQ;
    }

    /**
     * Instantiates a new gets the data list RQ.
     *
     * @param listType
     *            the list type
     * @param listParameters the list parameters
     */
    public GetDataListRQ(String listType, List<ParameterType> listParameters) {
        // List_Type has no required=false, so Simple XML treats it as mandatory. listType must not
        // be null, and a document without List_Type fails to deserialize.
        this.listType = listType;
        this.listParameters = listParameters;
        key = GET_DATA_LIST_RQ;
    }

    /**
     * Gets the list type.
     * 
     * @return the list type
     */
    public String getListType() {
        return listType;
    }

    /**
     * Sets the list type.
     * 
     * @param listType
     *            the new list type
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * Gets the list parameters.
     * 
     * @return the list parameters
     */
    public List<ParameterType> getListParameters() {
        return listParameters;
    }

    /**
     * Sets the list parameters.
     * 
     * @param listParameters
     *            the new list parameters
     */
    public void setListParameters(List<ParameterType> listParameters) {
        // Each entry is written as its own List_Parameters element with no wrapping element. A
        // null or empty list writes none. The list is stored as given, not copied.
        this.listParameters = listParameters;
    }

    public PaginationType getPaginationType() {
        return paginationType;
    }

    public void setPaginationType(PaginationType paginationType) {
        this.paginationType = paginationType;
    }
}
