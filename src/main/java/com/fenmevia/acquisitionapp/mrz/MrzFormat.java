package com.fenmevia.acquisitionapp.mrz;

/**
 * The kind of travel document that the MRZ's first character names.
 */
public enum MrzFormat {
    TypeI, TypeP, TypeA, TypeC, TypeV, Other;

    public static MrzFormat detect(String mrzText) {
        switch (mrzText.charAt(0)) {
            case 'I': return TypeI;
            case 'P': return TypeP;
            case 'A': return TypeA;
            case 'C': return TypeC;
            case 'V': return TypeV;
            default: return Other;
        }
    }
}
