package com.fenmevia.peripheral.impl.evolute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import com.fenmevia.peripheral.impl.evolutelib.Printer;
import com.fenmevia.peripheral.impl.evolutelib.PrinterCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Impress printer frames: 8A C3, font byte, 24-column line, 04; the printer answers 0x80. */
@RunWith(RobolectricTestRunner.class)
public class EvolutePrinterTest {

    private static ReceiptPrinterImpl printer(ByteArrayOutputStream out, int... replies) {
        byte[] in = new byte[replies.length];
        for (int i = 0; i < replies.length; i++) in[i] = (byte) replies[i];
        ReceiptPrinterImpl p = new ReceiptPrinterImpl();
        p.setInStream(new ByteArrayInputStream(in));
        p.setOutStream(out);
        return p;
    }

    @Test
    public void printSendsOneFramedLineAndSucceedsOnAck() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(printer(out, 0x80).print("HELLO"));
        byte[] expected = new byte[28];
        Arrays.fill(expected, (byte) ' ');
        expected[0] = (byte) 0x8A;
        expected[1] = (byte) 0xC3;
        expected[2] = (byte) 0x90;
        System.arraycopy("HELLO".getBytes(), 0, expected, 3, 5);
        expected[27] = 0x04;
        assertArrayEquals(expected, out.toByteArray());
    }

    @Test
    public void printFailsOnPaperOutAndOnSilence() throws Exception {
        assertFalse(printer(new ByteArrayOutputStream(), 0x41).print("HELLO"));
        assertFalse(printer(new ByteArrayOutputStream()).print("HELLO"));
    }

    @Test
    public void barcodeSendsTextThenEtx() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(printer(out, 0x80).printBarcode("123", 1));
        assertArrayEquals(new byte[] {'1', '2', '3', 0x04}, out.toByteArray());
    }

    @Test
    public void startPrintingPrintsEveryAddedBlock() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Printer p = new Printer(new ByteArrayInputStream(new byte[] {(byte) 0x80, (byte) 0x80}), out);
        p.addText((byte) 1, "A");
        p.addText((byte) 1, "B");
        assertTrue(p.startPrinting());
        assertEquals(56, out.size());
        assertEquals('B', out.toByteArray()[31]);
    }

    /** Each block prints in the font it was added with: font 1 (0x90, 24 columns), then font 3 (0x92, 42 columns). */
    @Test
    public void startPrintingPrintsEachBlockInItsOwnFont() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Printer p = new Printer(new ByteArrayInputStream(new byte[] {(byte) 0x80, (byte) 0x80}), out);
        p.addText((byte) 1, "A");
        p.addText((byte) 3, "B");
        assertTrue(p.startPrinting());
        assertEquals(28 + 46, out.size());
        assertEquals((byte) 0x90, out.toByteArray()[2]);
        assertEquals((byte) 0x92, out.toByteArray()[30]);
    }

    /** A graphics buffer printed once has its packets spent; printing it again fails rather than reporting success. */
    @Test
    public void printGraphicsFailsOnASpentBuffer() {
        Printer p = new Printer(new ByteArrayInputStream(new byte[] {(byte) 0x80}), new ByteArrayOutputStream());
        byte[][] graphics = {{(byte) 0x8A, (byte) 0xC6, 0x04}};
        assertTrue(p.printGraphics(graphics));
        assertFalse(p.printGraphics(graphics));
        assertEquals(Printer.FAILED, p.getReturnCode());
    }

    /** Paper runs out, and resuming meets no answer from the printer: continuePrinting reports the failure. */
    @Test
    public void continuePrintingReportsAFailedResume() {
        Printer p = new Printer(new ByteArrayInputStream(new byte[] {0x41}), new ByteArrayOutputStream());
        p.addText((byte) 1, "A");
        assertFalse(p.startPrinting());
        assertFalse(p.continuePrinting());
    }

    @Test
    public void logoReadKeepsEachHexLineAsBytes() {
        Vector lines = new PrinterCommands().read(10, new BufferedReader(new StringReader("8AC6\n04\n")));
        assertEquals(2, lines.size());
        assertArrayEquals(new byte[] {(byte) 0x8A, (byte) 0xC6}, (byte[]) lines.get(0));
    }
}
