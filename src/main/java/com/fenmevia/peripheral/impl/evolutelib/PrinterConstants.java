/*
 * Byte values for talking to the printer: packet framing bytes, command and font selector bytes,
 * status codes, logo and barcode headers, and complete three-byte command packets. Interface
 * fields are implicitly public static final, so PrinterCommands, which implements this interface,
 * uses them by their bare names; the contents of the array fields can still be changed.
 */
package com.fenmevia.peripheral.impl.evolutelib;

public interface PrinterConstants {
    // Packet Constants
    public static byte STX = (byte) 0x8A;
    public static byte ETX = (byte) 0x04;
    public static byte START_PRINT = (byte) 0xC3;

    public static byte PaperFeed = (byte) 0xC2;
    public static byte StopPrint = (byte) 0xC5;
    public static byte Diagnostic = (byte) 0xC0;
    public static byte TestPrint = (byte) 0xC1;
    // Packet Constants

    // Set Printer font constants

    public static byte NormalSmall = (byte) 0x92;
    public static byte NormalLarge = (byte) 0x93;
    /**
     * A FONT_TYPE equal to BOLD_SMALL or BoldLarge makes parseLines use 24-byte lines, while
     * NormalSmall or NormalLarge gives 42.
     */
    public static byte BOLD_SMALL = (byte) 0x90;
    public static byte BoldLarge = (byte) 0x91;


    // Set Printer font constants

    // Possible Responses
    public static byte SUCCESS_STATUS = (byte) 0x80;
    public static byte PaperOut = 0x41;
    public static byte PlatenOpen = 0x42;
    public static byte HeadTemperatureHigh = 0x48;
    public static byte HeadTemperatureLow = 0x50;
    public static byte ImproperVoltage = 0x60;
    // Possible Responses

    // Printer position
    public static byte PRNT_ID = 0x33;
    // Printer position


    // Print Logo constants
    public static byte Reserved1 = (byte) 0xF4;
    public static byte Reserved2 = (byte) 0xF5;
    public static byte[] LogoPrint = new byte[]{(byte) 0xC6, (byte) 0x94};
    // Print Logo constants


    // Print Barcode constants
    public static byte[] barcode3Of9comp = new byte[]{(byte) 0x8A, (byte) 0xC4, (byte) 0x90};//3 of 9 compressed
    public static byte[] barcode3Of9uncomp = new byte[]{(byte) 0x8A, (byte) 0xC4, (byte) 0x91};//3 of 9 uncompressed

    public static byte[] barcode2Of5comp = new byte[]{(byte) 0x8A, (byte) 0xC4, (byte) 0x92};//2 of 5 compressed
    public static byte[] barcode2Of5uncomp = new byte[]{(byte) 0x8A, (byte) 0xC4, (byte) 0x93};//2 of 5 uncompressed

    public static byte[] barcodeEAN13Standard = new byte[]{(byte) 0x8A, (byte) 0xC4, (byte) 0x94};//barcode EAN13 standard
    // Print Barcode constants


    public static byte[] DiagnosticCommand = new byte[]{(byte) 0x8A, (byte) 0xC0, (byte) 0x04};
    public static byte[] StopPrintCommand = new byte[]{(byte) 0x8A, (byte) 0xC5, (byte) 0x04};
    public static byte[] PaperFeedCommand = new byte[]{(byte) 0x8A, (byte) 0xC2, (byte) 0x04};
    public static byte[] TestPrintCommand = new byte[]{(byte) 0x8A, (byte) 0xC1, (byte) 0x04};


}
