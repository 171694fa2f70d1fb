package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import com.fenmevia.acquisitionapp.mrz.MrzFormat;

/** The old name of the document-code check: a record's code is a MrzFormat. */
public final class MrzDocumentCode {
    /** The code of a document whose first character names no known kind. */
    public static final MrzFormat Invalid = MrzFormat.Other;

    private MrzDocumentCode() {
    }
}
