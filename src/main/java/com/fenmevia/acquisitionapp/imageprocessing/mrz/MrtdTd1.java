package com.fenmevia.acquisitionapp.imageprocessing.mrz;

import com.fenmevia.acquisitionapp.mrz.MrtdTd12;

/** A three-line ID card's record: also the optional data field of its first line. */
public class MrtdTd1 extends MrzRecord {
    public String optional;

    public MrtdTd1(MrtdTd12 doc) {
        super(doc);
        optional = doc.optionalData;
    }
}
