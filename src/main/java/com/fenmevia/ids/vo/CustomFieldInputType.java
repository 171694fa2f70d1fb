/*
 * Lists the input kinds a custom field can take, with string conversion based on the constant
 * names.
 */
package com.fenmevia.ids.vo;

public enum CustomFieldInputType {
	SINGLE_LINE_TEXT,
    PARAGRAPH_TEXT,
    NUMBER,
    DATE,             
    TIME,                
    SINGLE_SELECT,
    MULTI_SELECT,
    FILE_UPLOAD,
    IMAGE,
    SIGNATURE,
    STATIC_DATA,
    CALCULATION,
    SUMMARY, 
    BIOMETRIC,
    FORM_STATE,
    BIOMETRIC_ENROLLMENT,
    GRAPH,
    MAP,
    GEO_LOCATION,
    VOICE_RECORDING,
    OCR,
    CARD_IMAGE,
    FACE_IMAGE,
    BARCODE,
    LOOKUP,
    BUTTON,
    TABLE,            
    VIDEO_CONFERENCE,                    
    BARCODE_SCAN,                    
    IRIS_CAPTURE,               
    CUSTOM_DISPLAY,           
    TIMER,           
    LINK,  
    RECAPTCHA,      
	SCREEN_SHARING;
    
    /**
     * Returns the constant name, so DATE gives "DATE", and renaming a constant changes its
     * serialized text.
     */
    public String value() {
        return name();
    }

    /**
     * Since this uses valueOf, an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static CustomFieldInputType fromValue(String v) {
        return valueOf(v);
    }


}
