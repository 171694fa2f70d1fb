/*
 * Serializable record passed to the capture activity in a Bundle under SNIPPET_FIELD. It pairs a
 * response-form field key with the snippet name shown in the spinner and a mandatory flag.
 */
package com.fenmevia.apitservicelib.snippet;

import java.io.Serializable;

public class SnippetData implements Serializable {

    private String responseFormFieldKey;
    private String snippetName;
    /**
     * Kept as a String; the activity treats only "Y", in any case, as mandatory.
     */
    private String isMandatory;

    public SnippetData(String responseFormFieldKey , String snippetName , String isMandatory){
        this.responseFormFieldKey=responseFormFieldKey;
        this.snippetName=snippetName;
        this.isMandatory=isMandatory;
    }


    public String getSnippetName() {
        return snippetName;
    }

    public void setSnippetName(String snippetName) {
        this.snippetName = snippetName;
    }

    public String getResponseFormFieldKey() {
        return responseFormFieldKey;
    }

    public void setResponseFormFieldKey(String responseFormFieldKey) {
        this.responseFormFieldKey = responseFormFieldKey;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }
}
