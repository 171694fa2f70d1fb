/*
 * Holds one OCR layout template: its name, document country, MRZ country, document type, side,
 * state, template id, page size and the Component regions to read. The static OCRLayoutDefsList is
 * the shared store that GetTemplateInfoTask refills from the server reply and scans in its
 * lookups.
 */
package com.CalveRia;

import com.fenmevia.acquisitionapp.template.Component;

import java.util.ArrayList;

import org.opencv.core.Size;

public class OCRLayoutDefs {
    private String Name = "";
    private boolean MRZPresent;
    private String CountryCode = "";
    /**
     * Static and mutable, so every reader sees the same list; parseTemplateDefXML clears and
     * refills it, while the lookups iterate it by index.
     */
    public static ArrayList<OCRLayoutDefs> OCRLayoutDefsList = new ArrayList<>();

    private String mrzCountryCode = "";
    private String DocumentTypeCode = "";
    private String Side = "";
    private String state = "";
    private ArrayList<Component> components = new ArrayList<>();
    /**
     * Has no default, so it stays null until setSize is called.
     */
    private Size size;
    private String TemplateId = "";

    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }

    public boolean getMRZPresent() {
        return MRZPresent;
    }
    public void setMRZPresent(boolean mrzPresent) {
        MRZPresent = mrzPresent;
    }

    public String getCountryCode() {
        return CountryCode;
    }
    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getMrzCountryCode() {
        return mrzCountryCode;
    }

    public void setMrzCountryCode(String mrzCountryCode) {
        this.mrzCountryCode = mrzCountryCode;
    }

    public String getDocumentTypeCode() {
        return DocumentTypeCode;
    }
    public void setDocumentTypeCode(String documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    public String getSide() {
        return Side;
    }
    public void setSide(String side) {
        Side = side;
    }

    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getTemplateId() {
        return TemplateId;
    }
    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    /**
     * Returns the list itself, not a copy; parseTemplateDefXML adds components through it.
     */
    public ArrayList<Component> getComponents() {
        return components;
    }
    public void setComponents(ArrayList<Component> components) {
        this.components = components;
    }

    /**
     * Returns the first component whose name equals MRZData exactly, case included, or null when
     * none does.
     */
    public Component getMrzComponent() {
        for(Component component : components) {
            if(component.getName().equals("MRZData"))
                return component;
        }
        return null;
    }

    public Size getSize() {
        return size;
    }
    public void setSize(Size size) {
        this.size = size;
    }
}
