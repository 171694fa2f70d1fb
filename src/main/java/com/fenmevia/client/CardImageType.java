package com.fenmevia.client;

/**
 * Image of a payment card; the value is its session key.
 */
public enum CardImageType {
    CARD("CARD");

    private final String cardImageType;

    CardImageType(String cardImageType) {
        this.cardImageType = cardImageType;
    }

    public String getCardImageType() {
        return cardImageType;
    }
}
