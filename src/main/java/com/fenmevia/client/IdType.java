package com.fenmevia.client;

/**
 * ID document types. The value is the ID-type code sent to the server as id_type and compared
 * with a template's id type ("PP" for a passport, as the web path's image handler reads it).
 */
public enum IdType {
    PASSPORT("PP");

    private final String idType;

    IdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }
}
