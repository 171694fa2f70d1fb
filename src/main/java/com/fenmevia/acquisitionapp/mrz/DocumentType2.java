package com.fenmevia.acquisitionapp.mrz;

/**
 * The MRZ layouts read here: lines and characters per line.
 */
public enum DocumentType2 {
    MRTD_TD1(3, 30),
    FRENCH_ID(2, 36),
    SLOVAK_ID_234(2, 34),
    MRTD_TD3(2, 44),
    CUSTOM(0, 0);

    public final int lines;
    public final int columns;

    DocumentType2(int lines, int columns) {
        this.lines = lines;
        this.columns = columns;
    }

    /** The layout whose line count and length the text has (the French card by its IDFRA start), else null. */
    public static DocumentType2 detect(String mrzText) {
        String[] ll = mrzText.trim().split("\n");
        if (ll.length >= 3 && ll[0].trim().length() == 30) return MRTD_TD1;
        if (ll.length >= 2 && ll[0].trim().length() == 36 && ll[0].startsWith("IDFRA")) return FRENCH_ID;
        if (ll.length >= 2 && ll[0].trim().length() == 34) return SLOVAK_ID_234;
        if (ll.length >= 2 && ll[0].trim().length() == 44) return MRTD_TD3;
        return null;
    }
}
