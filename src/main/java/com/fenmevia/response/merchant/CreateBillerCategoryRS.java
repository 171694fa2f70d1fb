package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to CreateBillerCategory API.
 */
@Root(name = "CreateBillerCategoryRS")
@Order(elements = { "Status_Data" })
public class CreateBillerCategoryRS extends ResponseBase {

    /**
     * Constructor with status
     *
     * @param status Status (Error_Code, etc)
     */
    public CreateBillerCategoryRS(Status status) {
        this.status = status;
    }

    // Simple uses this no-arg constructor when reading; the status constructor is for building a
    // reply.
    public CreateBillerCategoryRS() {

    }
}
