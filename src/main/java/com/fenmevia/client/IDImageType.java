package com.fenmevia.client;

/**
 * Which front image a face match compares with: the captured one or the processed one. The value
 * is the text a caller passes as idImageType.
 */
public enum IDImageType {
    ID_FRONT("ID_FRONT"),
    PROCESSED_ID_FRONT("PROCESSED_ID_FRONT");

    private final String idImageType;

    IDImageType(String idImageType) {
        this.idImageType = idImageType;
    }

    public String getIDImageType() {
        return idImageType;
    }
}
