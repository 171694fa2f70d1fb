package com.fenmevia.client;

/**
 * Kinds of document image the capture screens take. The name is the key under which
 * SessionContext keeps the image, so constants are compared and stored by name, not by ordinal.
 */
public enum ImageType {
    FRONT,
    BACK,
    FRONT_SECONDARY,
    BACK_SECONDARY,
    FRONT_PROCESSED,
    BACK_PROCESSED,
    SLANTED_IMAGE_CAPTURE,
    SNIPPET_CAPTURE,
    GENERIC_DOCUMENT,
    POA_IMAGE,
    BIRTH_CERTIFICATE,
    BANK_STATEMENT,
    FLAT_SINGLE_FINGER
}
