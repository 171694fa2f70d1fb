package com.fenmevia.request.data;

import com.fenmevia.response.data.DataResponseBase;
import com.fenmevia.response.data.ListData;
import com.fenmevia.vo.PaginationType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class GetDataListRS.
 */
@Root(name = "GetDataListRS")
@Order(elements = {"Status_Data", "List_Type", "List_Data", "Paging_Data"})
public class GetDataListRS extends DataResponseBase {

    // Status_Data and List_Type appear in @Order but are not declared in this class. listData is
    // protected, so subclasses can fill it directly.
    @Element(name = "List_Data", required = false)
    protected ListData listData;

    /** The paging data. */
    @Element(name = "Paging_Data", required = false)
    private PaginationType pagingData;

    /**
     * Gets the list data.
     * 
     * @return the list data
     */
    public ListData getListData() {
        return listData;
    }

    /**
     * Sets the list data.
     * 
     * @param listData
     *            the new list data
     */
    public void setListData(ListData listData) {
        this.listData = listData;
    }

    // Named pagingData here but paginationType in GetDataListRQ. Both map to Paging_Data.
    public PaginationType getPagingData() {
        return pagingData;
    }

    public void setPagingData(PaginationType pagingData) {
        this.pagingData = pagingData;
    }
}
