/*
 * Binds the IntegDefinition XML element. It has the same file fields as Integ, plus a record
 * handling flag, a company id, a custom delay and a product id, all optional. Unlike Integ, it
 * accepts any number of Transformation_Mapper elements and collects them into one list. Output
 * order follows the Order annotation, not the field order below.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "IntegDefinition")
@Order(elements = {"File_Name", "File", "Transformation_Mapper", "Integ_Log_Id","File_Type","Record_Handling_Flag","Company_Id","Custom_Delay","Product_Id"})
public class IntegDefinition extends BaseEntityData implements Serializable {
    @Element(name = "Company_Id", required = false)
    private String companyId;

    // A boxed Double, so an absent Custom_Delay reads as null and must be checked before unboxing.
    // The class itself fixes no unit for it.
    @Element(name = "Custom_Delay", required = false)
    private Double customDelay;

    @Element(name = "File", required = false)
    private String file;

    @Element(name = "File_Name", required = false)
    private String fileName;

    @Element(name = "File_Type", required = false)
    private IntegInterfaceFileTypes fileType;

    @Element(name = "Integ_Log_Id", required = false)
    private String integLogId;

    @Element(name = "Product_Id", required = false)
    private String productId;

    @Element(name = "Record_Handling_Flag", required = false)
    private String recordHandlingFlag;

    // Entries are inline, so three sibling Transformation_Mapper elements under IntegDefinition
    // become a three-element list in document order. With none, the field stays null. The single
    // name in the Order annotation places the whole run of entries after File.
    @ElementList(entry = "Transformation_Mapper", required = false, inline = true)
    private List<String> transformationMappers;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    // Returns the stored list itself, not a copy, so changes made through it alter this object.
    public List<String> getTransformationMappers() {
        return transformationMappers;
    }

    public void setTransformationMappers(List<String> transformationMappers) {
        this.transformationMappers = transformationMappers;
    }

    public String getIntegLogId() {
        return integLogId;
    }

    public void setIntegLogId(String integLogId) {
        this.integLogId = integLogId;
    }

    public IntegInterfaceFileTypes getFileType() {
        return fileType;
    }

    public void setFileType(IntegInterfaceFileTypes fileType) {
        this.fileType = fileType;
    }

    public String getRecordHandlingFlag() {
        return recordHandlingFlag;
    }

    public void setRecordHandlingFlag(String recordHandlingFlag) {
        this.recordHandlingFlag = recordHandlingFlag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Double getCustomDelay() {
        return customDelay;
    }

    public void setCustomDelay(Double customDelay) {
        this.customDelay = customDelay;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
