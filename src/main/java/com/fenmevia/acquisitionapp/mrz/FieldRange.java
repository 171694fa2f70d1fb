package com.fenmevia.acquisitionapp.mrz;

/**
 * Character positions start (inclusive) to end (exclusive) on one MRZ line.
 */
public class FieldRange {
    public final int start;
    public final int end;
    public final int line;

    public FieldRange(int start, int end, int line) {
        this.start = start;
        this.end = end;
        this.line = line;
    }

    @Override
    public String toString() {
        return start + "-" + end + ",line " + line;
    }
}
