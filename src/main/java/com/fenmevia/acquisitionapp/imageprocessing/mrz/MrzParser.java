package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import com.fenmevia.acquisitionapp.mrz.MrtdTd12;
import com.fenmevia.acquisitionapp.mrz.MrzDocument;
import com.fenmevia.acquisitionapp.mrz.MrzParser2;

/**
 * The old entry to MRZ reading, kept for the offline image processing command: the text is read
 * by MrzParser2 and handed back as an MrzRecord (an MrtdTd1 for three-line ID cards).
 */
public class MrzParser {

    /** The record of the text's layout; null for blank text or a layout MrzParser2 does not know. */
    public static MrzRecord parse(String mrzText) {
        MrzDocument doc = MrzParser2.parse(mrzText);
        if (doc == null) return null;
        return doc instanceof MrtdTd12 ? new MrtdTd1((MrtdTd12) doc) : new MrzRecord(doc);
    }
}
