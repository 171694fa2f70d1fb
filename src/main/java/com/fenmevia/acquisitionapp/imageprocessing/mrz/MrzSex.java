package com.fenmevia.acquisitionapp.imageprocessing.mrz;

/** The sex field as MrzParser2 reads it: M, F, or X for unspecified. */
public enum MrzSex {
    M, F, X
}
