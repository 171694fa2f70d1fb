/*
 * Binds the Integ XML element to a bean on top of whatever BaseEntityData adds. The bean carries a
 * file's name, its content as text, one transformation mapper, a log id and a file type. The Order
 * annotation fixes the output sequence, which differs from the field declaration order below.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Integ")
@Order(elements = {"File_Name", "File", "Transformation_Mapper", "Integ_Log_Id","File_Type"})
public class Integ extends BaseEntityData implements Serializable {
    // The file content travels as one String element, so it must already be text when set.
    @Element(name = "File", required = false)
    private String file;

    @Element(name = "File_Name", required = false)
    private String fileName;

    // Typed by the IntegInterfaceFileTypes enum, so a File_Type value that matches none of its
    // constant names cannot be read into this field.
    @Element(name = "File_Type", required = false)
    private IntegInterfaceFileTypes fileType;

    @Element(name = "Integ_Log_Id", required = false)
    private String integLogId;

    @Element(name = "Transformation_Mapper", required = false)
    private String transformationMapper;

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

    public String getTransformationMapper() {
        return transformationMapper;
    }

    public void setTransformationMapper(String transformationMapper) {
        this.transformationMapper = transformationMapper;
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
}
