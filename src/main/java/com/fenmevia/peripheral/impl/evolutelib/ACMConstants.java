package com.fenmevia.peripheral.impl.evolutelib;

/**
 * Printer status codes of the Impress (the printer's own reply bytes).
 */
public interface ACMConstants {
    int ACM_HIGH_HEADTEMP = PrinterConstants.HeadTemperatureHigh;
    int ACM_LOW_HEADTEMP = PrinterConstants.HeadTemperatureLow;
}
