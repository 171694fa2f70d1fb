/*
 * Builds byte packets for a printer from text, logo files and fixed commands. Text goes through
 * parseLines, which splits it on newlines and picks a line width from the static
 * Printer.FONT_TYPE, then through padData, which cuts or space-pads each line to exactly that
 * width. getPrintCommands then puts a font byte in front of each line and groups the lines into
 * packets framed by getPrintPacket. Logo data is read from hex text files, one byte row per line,
 * and a missing or unreadable logo falls back to blank-line packets.
 */
package com.fenmevia.peripheral.impl.evolutelib;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Array;
import java.util.Vector;

public class PrinterCommands implements PrinterConstants {
    /**
     * Directory prefix joined directly with the logo name, so it must end with a separator.
     */
    private static String LOGO_PATH = "E:/Mbs/Input/";
    private String TAG = "IDPOS: ";

    /**
     * Each '\n' ends a line, so a trailing newline yields a final empty line: "a\n" gives "a" and
     * "", and "" gives one empty line. No '\r' is removed.
     */
    public static byte[][] parseLines(String data) {
        Vector lines = new Vector();
        int start = 0;

        while (true) {
            int end = data.indexOf('\n', start);
            if (end == -1)
                end = data.length();
            lines.addElement(data.substring(start, end));
            if (end == data.length())
                break;
            start = end + 1;
        }

        // small fonts fit 24 characters per line, the others 42
        byte width;
        // A FONT_TYPE equal to BoldLarge, BOLD_SMALL or one of the six other listed bytes gives
        // 24-byte lines, and any other value gives 42.
        if (Printer.FONT_TYPE == BoldLarge
                || Printer.FONT_TYPE == BOLD_SMALL
                || Printer.FONT_TYPE == (byte) 0x94
                || Printer.FONT_TYPE == (byte) 0x95
                || Printer.FONT_TYPE == (byte) 0xd0
                || Printer.FONT_TYPE == (byte) 0xd1
                || Printer.FONT_TYPE == (byte) 0xd4
                || Printer.FONT_TYPE == (byte) 0xd5) {
            width = 24;
        } else {
            width = 42;
        }

        return padData(lines, width);

    }

    /**
     * Returns rows of exactly width bytes, counted in bytes of the platform default charset rather
     * than in characters; a longer line becomes several rows, and the last of them is
     * space-padded.
     */
    private static byte[][] padData(Vector data, byte width) {
        byte[][] lines = new byte[data.size()][width];

        Vector vecbuf = new Vector();
        // a always equals vecbuf.size(), so each add at index a appends.
        int a = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = (String) data.elementAt(i);
            byte[] temp = line.getBytes();
            int tempLength = temp.length;
            // Trace for width 24 and 50 bytes: j=0 adds bytes 0-23; j=24 adds bytes 24-47, and
            // since 50 lies in 49..72 the last 2 bytes plus 22 spaces follow; j++ and the loop
            // step then make j 49, which ends the loop with 3 rows. A 48-byte line gives 2 full
            // rows and no padding.
            if (tempLength > width) {
                // split long lines into chunks of the line width
                for (int j = 0; tempLength > (j + width); j = (j + width)) {
                    byte[] templine = new byte[width];
                    System.arraycopy(temp, j, templine, 0, width);
                    int sizeVec = vecbuf.size();
                    vecbuf.add(a++, templine);
                    if ((tempLength > (j + width))
                            && (tempLength <= (j + width + width))) {
                        templine = new byte[width];
                        System.arraycopy(temp, j + width, templine, 0, tempLength
                                - (j + width));
                        for (int l = (tempLength - (j + width)); l < width; l++) {
                            templine[l] = ' ';
                        }
                        // sizeVec was read before the add above, so after this increment it points
                        // just past the new row and the tail is appended.
                        sizeVec++;
                        vecbuf.add((sizeVec), templine);
                        a++;
                        // Together with the loop step this moves j past the end, so the tail row
                        // is not emitted a second time.
                        j++;
                    }
                }
            } else {
                // Lines no longer than width, empty ones included, are copied once and filled with
                // spaces up to width.
                byte[] templine = new byte[width];
                System.arraycopy(temp, 0, templine, 0, tempLength);
                // pad the rest of the line with spaces
                for (int m = width - 1; m >= tempLength; m--) {
                    templine[m] = ' ';
                }
                vecbuf.add(a++, templine);
            }
        }
        byte[][] dataLines = new byte[vecbuf.size()][width];
        for (int n = 0; n < vecbuf.size(); n++) {
            dataLines[n] = (byte[]) vecbuf.get(n);
        }
        return dataLines;

    }

    /**
     * numberOfLines must be positive; zero throws ArithmeticException at the modulo. After the
     * font prefix each line is width+1 bytes, and every packet holds numberOfLines lines except
     * possibly the last.
     */
    public byte[][] getPrintCommands(String printData, byte fontNumber, byte numberOfLines) {

        byte[][] printingLines = parseLines(printData);
        byte[] fonts = getFont(printingLines.length, fontNumber);
        for (int i = 0; i < printingLines.length; i++) {
            // prefix each line with its font byte
            printingLines[i] = appenbyteFrnt(fonts[i], printingLines[i]);
        }

        int noOfPackets;
        int totalLinesCount = printingLines.length;

        // Ceiling division: 25 lines in groups of 10 give 3 packets.
        if (totalLinesCount % numberOfLines == 0) {
            noOfPackets = totalLinesCount / numberOfLines;
        } else {
            noOfPackets = (totalLinesCount / numberOfLines) + 1;
        }

        byte[][] printPackets = new byte[noOfPackets][];
        int lineNumber = 0;
        for (int i = 0; i < noOfPackets; i++) {
            // The last packet takes what is left, 25 - 20 = 5 in that example; this never exceeds
            // the group size, so the byte cast keeps the value.
            if (i == (noOfPackets - 1)) {
                numberOfLines = (byte) (totalLinesCount - lineNumber);
            }
           ByteBuffer buffer = new ByteBuffer();
            for (int j = 0; j < numberOfLines; j++) {
                buffer.appendBytes(printingLines[lineNumber]);
                lineNumber++;
            }

            printPackets[i] = getPrintPacket(buffer.getBuffer());
        }
        return printPackets;


    }

    /**
     * The payload is framed by 0x8A and 0xC3 in front and 0x04 at the end, the same values as STX,
     * START_PRINT and ETX, so the packet is three bytes longer than the payload.
     */
    private byte[] getPrintPacket(byte[] get) {
        byte[] printCommand = new byte[get.length + 3];

        printCommand[0] = (byte) 0x8A;
        printCommand[1] = (byte) 0xC3;


        System.arraycopy(get, 0, printCommand, 2, get.length);


        printCommand[printCommand.length - 1] = (byte) 0x04;
        HandyLogger.debug(TAG + "print command: " + HexString.bufferToHex(printCommand));
        return printCommand;
    }

    /**
     * Each file line is one hex string that becomes one byte row. A missing file returns two
     * blank-line packets and any exception returns three; the reader is closed in finally on every
     * path.
     */
    public byte[][] getLogoByte(String lLogoFileName) {

        BufferedReader bufferedReader = null;
        byte[][] returnvalue = null;

        try {
            File file = new File(LOGO_PATH + lLogoFileName + ".logo");

            if (!file.exists()) {
                HandyLogger.debug("File does not exist");
                return getNextLineCommand((short) 2);
            }
            bufferedReader = new BufferedReader(new FileReader(file));

            Vector templist = readAll(bufferedReader);

            returnvalue = new byte[templist.size()][];
            for (int i = 0; i < templist.size(); i++) {
                returnvalue[i] = (byte[]) templist.elementAt(i);
            }

        } catch (Exception e) {
            HandyLogger.debug("Exc while getting logo:" + e);
            returnvalue = getNextLineCommand((short) 3);

        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception e) {
                HandyLogger.debug("Exc while closing buffer: " + e);
            }

        }

        return returnvalue;
    }

    /**
     * Reads chunks of 10 rows until a chunk comes back short, so a file of exactly 20 lines needs
     * a third, empty read to stop.
     */
    public Vector readAll(BufferedReader br) {
        Vector templist = new Vector();
        Vector value;
        do {
            value = read(10, br);
            addToFirstVector(templist, value);
        } while (value.size() >= 10);

        return templist;

    }

    public static void addToFirstVector(Vector first, Vector second) {
        int length = second.size();
        for (int i = 0; i < length; i++) {
            first.addElement(second.elementAt(i));
        }
    }

    /**
     * Stops after the given number of rows or at end of stream. On an exception it logs and
     * returns the rows read so far, which are then fewer than 10, so readAll's loop ends too.
     */
    public Vector read(int lines, BufferedReader br) {
        Vector templist = new Vector();
        int count = 0;
        String line;

        try {
                            while ((line = br.readLine()) != null ) {
                                templist.addElement(HexString.hexToBuffer(line));
                                count++;
                                if(count >= lines)
                                    break;
                            }

        } catch (Exception e) {
            HandyLogger.debug("Exc while reading logo:" + e);
        }
        return templist;
    }

    /**
     * Returns a new array one byte longer, with prefix at index 0 and data left unchanged.
     */
    public static byte[] appenbyteFrnt(byte prefix, byte[] data) {
        byte[] tempData = new byte[data.length + 1];

        tempData[0] = prefix;
        System.arraycopy(data, 0, tempData, 1, data.length);

        return tempData;
    }

    /**
     * lineNumber is 1-based; the given array is changed in place and returned.
     */
    public static byte[] setFont(byte[] array, int lineNumber, byte fonttype) {
        array[lineNumber - 1] = fonttype;
        return array;
    }

    /**
     * n copies of fonttype, so every line of a print job gets the same font.
     */
    public static byte[] getFont(int n, byte fonttype) {
        byte[] array = new byte[n];
        for (int i = 0; i < n; i++) {
            array[i] = fonttype;
        }
        return array;
    }

    public byte[][] getPaperFeedCommand() {
        return new byte[][]{PaperFeedCommand};
    }

    public byte[][] getStopPrintCommand() {
        return new byte[][]{StopPrintCommand};
    }

    /**
     * One packet holding 0x90 (the BOLD_SMALL value) and then 24 spaces, the shape of a padded
     * 24-byte line; every row of the result refers to this same array.
     */
    public byte[][] getNextLineCommand(short numberOfLines) {
        byte[][] data = new byte[numberOfLines][];
        byte[] emptyLineCommand = getPrintPacket(new byte[]{(byte) 0x90, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20, (byte) 0x20, (byte) 0x20,
                (byte) 0x20, (byte) 0x20});
        for (int i = 0; i < numberOfLines; i++) {
            data[i] = emptyLineCommand; // print an empty line

        }
        return data;
    }

    /**
     * Demo that runs padData at width 24 on one long line and logs each resulting row.
     */
    public static void main(String[] args) {
        Vector data = new Vector();
        data.add("SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1SAMPLE1");
        byte[][] bytes = padData(data, (byte) 24);
        for (int i = 0; i < bytes.length; i++) {
            HandyLogger.debug(bytes[i]);
        }
    }
}
