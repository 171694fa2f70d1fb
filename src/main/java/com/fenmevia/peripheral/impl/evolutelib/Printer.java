/*
 * Drives a printer over a pair of byte streams and maps the one status byte it returns for each
 * exchange into a return code and message. Callers queue text with addText and then call
 * startPrinting, which turns each queued entry into packets and sends them one at a time. The
 * queue, the current entry index, the pending packet array and the count of accepted packets are
 * kept between calls. So after a paper-out or platen-open stop, continuePrinting resumes at the
 * rejected packet. Most public operations clear the return code and messages first, and callers
 * read them afterward through getReturnCode and getReturnMsg.
 */
package com.fenmevia.peripheral.impl.evolutelib;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.Vector;

/**
 * Implements PrinterConstants to use its status bytes and command buffers unqualified; an instance
 * keeps per-job state, while FONT_TYPE, printerror, timer and the command builder are static and
 * so shared by every instance.
 */
public class Printer implements PrinterConstants
{

    /**
     * Created by startTimer and cancelled and set back to null by cancelTimer.
     */
    private static Timer timer;
    /**
     * Font code chosen by the latest addText call and set again for each entry in loopToPrint
     * before its packets are built.
     */
    public static byte FONT_TYPE;

    /**
     * Builds the packet array for each queued text entry; static, so all instances share it.
     */
    private static PrinterCommands commands = new PrinterCommands();

    /**
     * Passed to getPrintCommands together with each text entry's data and font.
     */
    private static final byte LINES_IN_A_RXPT_PACT = 8;
    /**
     * no Error
     */
    public static final int NO_ERROR = 0;
    /**
     * Paper out error
     */
    public static final int PRN_PAPER_OUT = 1;
    /**
     * Platen open error
     */
    public static final int PRN_PLATEN_OPEN = 2;
    /**
     * improper Voltage error
     */
    public static final int PRN_IMPROPER_VOLTAGE = 3;

    /**
     * high headtemp error
     */
    public static final int PRN_HIGH_HEADTEMP = 4;
    /**
     * low headtemp error
     */
    public static final int PRN_LOW_HEADTEMP = 5;

    /**
     * failed
     */
    public static final int FAILED = 10;
    private static int TimeOut = 3000;
    public static boolean printerror = false;

    private int attempt;

    private byte[][] packetsToPrint;

    /**
     * Messages are written in order at msgIndex into 100 slots; slots past msgIndex stay null.
     */
    private String[] returnMsg = new String[100];
    private int msgIndex = 0;
    /**
     * Public, so callers may read it directly as well as through getReturnCode.
     */
    public int returnCode = NO_ERROR;
    byte[] res;
    /**
     * Status byte of the latest send made by sendPrinterPackets or barcode; sendPrinterPackets
     * reads it after its loop to decide success, and barcode checks it even when no case matched.
     */
    byte res1 = 0;
    /**
     * Index of the next packet to send; it is kept after a device-error stop so the next pass
     * resends that packet.
     */
    private int printedPktCount = 0;
    /**
     * Index of the next vTextFont entry to print; startPrinting sets it to 0 and loopToPrint
     * advances it after each fully sent entry.
     */
    private int bufferCount = 0;
    /**
     * True when no partly sent packet array is pending; loopToPrint builds fresh packets only
     * while it is true, and otherwise resumes packetsToPrint.
     */
    private boolean bufferPrintCompleted = false;

    int responseByte = 0;

    boolean timeoutFlag = false;

    private InputStream inStream;
    private OutputStream outStream;

    /**
     * Queue of TextFont entries from addText, printed in insertion order and emptied only by
     * clearText.
     */
    private Vector vTextFont;

    /**
     * Constructor
     *
     * @param inputstream
     *            the InputStream
     * @param outputstream
     *            the OutputStream
     */
    public Printer(InputStream inputstream, OutputStream outputstream)
    {

        inStream = inputstream;
        outStream = outputstream;
        vTextFont = new Vector();
    }

    /**
     * This method is used to get return code inside Printer class
     *
     * @return int of return code
     *
     *
     */
    public int getReturnCode()
    {
        return returnCode;
    }

    /**
     * This method is used to get return message inside Printer class
     *
     * @return String array of return message
     *
     *
     */
    public String[] getReturnMsg()
    {
        // Returns the field itself, so a later reset replaces it and leaves the caller's reference
        // holding the older messages.
        return returnMsg;
    }

    /**
     * This method is used to make return code and return message as empty
     *
     *
     */
    private void resetReturnCodes()
    {
        returnCode = Printer.NO_ERROR;
        // A new array rather than clearing the old one, so writing from msgIndex 0 starts on empty
        // slots.
        returnMsg = new String[100];
        msgIndex = 0;
    }

    /**
     * This method is used to Print the graphics
     *
     * @return boolean
     *
     *
     */
    public boolean printGraphics(byte[][] graphicBuffer)
    {
        // Always starts at packet 0; continuePrinting works on packetsToPrint, not on this buffer.
        resetReturnCodes();
        printedPktCount = 0;
        try
        {
            return sendPrinterPackets(graphicBuffer);
        }
        catch (Exception e)
        {
            returnMsg[msgIndex++] = "Exception in printer" + e;
            returnCode = FAILED;
            return false;
        }
    }

    /**
     * Sends packets from printedPktCount onward, one sendData exchange each. A success status
     * nulls the entry and moves on. Head temperature, voltage, paper-out and platen-open statuses
     * set printerror, a code and a message, then stop and leave that packet to be resent. Any
     * other status fails at once. Returns true only when the last status seen was success. If
     * nothing is left to send, the loop is skipped and the result rests on res1 from the previous
     * exchange.
     */
    private boolean sendPrinterPackets(byte[][] packetArray)
    {
        int packetCount = printedPktCount;
        // Cleared first, so a stop or failure leaves loopToPrint resuming this array instead of
        // rebuilding it.
        bufferPrintCompleted = false;
        while (packetCount < packetArray.length)
        {
            HandyLogger.debug("Packet=" + HexString.bufferToHex(packetArray[packetCount]));

            res1 = sendData(packetArray[packetCount]);
            if (res1 == HeadTemperatureHigh)
            {
                printerror = true;

                returnCode = ACMConstants.ACM_HIGH_HEADTEMP;
                returnMsg[msgIndex++] = "Printer Head Temp High";
                returnCode = Printer.PRN_HIGH_HEADTEMP;

                HandyLogger.debug("Printer Head Temp High");
                break;
            }
            else
                if (res1 == 68)
                {
                    printerror = true;

                    returnCode = ACMConstants.ACM_LOW_HEADTEMP;
                    returnCode = Printer.PRN_LOW_HEADTEMP;
                    returnMsg[msgIndex++] = "Printer Head Temp Low";
                    HandyLogger.debug("Printer Head Temp Low");

                    break;
                }
                else
                    if (res1 == 80)
                    {
                        printerror = true;

                        returnCode = Printer.PRN_IMPROPER_VOLTAGE;
                        returnMsg[msgIndex++] = "Improper Voltage";
                        HandyLogger.debug("Improper Voltage");
                        break;
                    }
                    else
                        if (res1 == PaperOut)
                        {
                            printerror = true;

                            returnMsg[msgIndex++] = "Paper Out";
                            returnCode = Printer.PRN_PAPER_OUT;
                            HandyLogger.debug("Paper Out");
                            break;
                        }
                        else
                            if (res1 == PlatenOpen)
                            {
                                printerror = true;

                                returnMsg[msgIndex++] = "Platen Out";
                                returnCode = Printer.PRN_PLATEN_OPEN;
                                HandyLogger.debug("Platen Out");

                                break;
                            }
                            else
                                if (res1 == SUCCESS_STATUS)
                                {
                                    // Where a later resume starts is decided by packetCount, not
                                    // by which entries are null.
                                    packetArray[packetCount] = null;
                                    packetCount++;
                                }
                                else
                                {
                                    // Any status not listed above ends the call here without
                                    // copying packetCount to printedPktCount.
                                    returnMsg[msgIndex++] = "Printer Failed";
                                    returnCode = FAILED;
                                    HandyLogger.debug("APPIT :Printer:: sendPrinterPackets:: Printer Failed " + res1);
                                    return false;
                                }

        }

        // Saved on both the success path and the stop path. Example: packets 0 and 1 succeed and
        // packet 2 returns PaperOut, so printedPktCount becomes 2 and the next pass sends packet 2
        // first.
        printedPktCount = packetCount;
        // After a stop, res1 holds the error status, so this is false and bufferPrintCompleted
        // stays false.
        if (res1 == SUCCESS_STATUS)
        {
            HandyLogger.debug("Printer Success");

            HandyLogger.debug("Packetcount is " + printedPktCount);
            bufferPrintCompleted = true;
            HandyLogger.debug("APPIT :Printer:: sendPrinterPackets:: afterRead response " + bufferPrintCompleted);
            return bufferPrintCompleted;

        }
        HandyLogger.debug("APPIT :Printer:: sendPrinterPackets:: afterRead response " + bufferPrintCompleted);
        return bufferPrintCompleted;
    }

    /**
     * This method is used to continue Printing after returning of paper Out or
     * platenOut
     *
     * @return boolean
     *
     *
     */
    public boolean continuePrinting()
    {
        // Leaves bufferCount and bufferPrintCompleted as they are, so a stopped entry continues
        // from printedPktCount and the later entries follow it.
        return handlePrint();
    }

    /**
     * This method is used check whether paper is present or not
     *
     * @return boolean
     *
     *
     */
    public boolean checkPaper()
    {
        resetReturnCodes();
        // Sends the buffer built by hexToBuffer and reads a single status byte.
        byte[] response =
        {
            sendData(HexString.hexToBuffer(""))
        };
        //print or Display the responses from the PRINTER
        if (response[0] == PaperOut)
        {
            HandyLogger.debug("Paper Out");
            returnMsg[msgIndex++] = "Paper Out";
            returnCode = Printer.PRN_PAPER_OUT;

        }
        else
            if (response[0] == SUCCESS_STATUS)
            {
                HandyLogger.debug("Paper Present");
                returnMsg[msgIndex++] = "Paper Present";

            }
        // Only SUCCESS_STATUS gives true; a status other than PaperOut or success returns false
        // with no message and the code left at NO_ERROR.
        return response[0] == SUCCESS_STATUS;
    }

    /**
     * This method is used check whether Platen is open
     *
     * @return boolean
     *
     *
     */
    public boolean checkPlaten()
    {
        resetReturnCodes();
        // Same exchange as checkPaper, but the reply is tested against PlatenOpen.
        byte[] response =
        {
            sendData(HexString.hexToBuffer(""))
        };
        //print or Display the responses from the PRINTER
        if (response[0] == PlatenOpen)
        {
            HandyLogger.debug("Platen Out");
            returnMsg[msgIndex++] = "Platen Out";

            returnCode = Printer.PRN_PLATEN_OPEN;

        }
        else
            if (response[0] == SUCCESS_STATUS)
            {
                HandyLogger.debug("Platen Present");
                returnMsg[msgIndex++] = "Platen Sense Success";
            }

        // Statuses other than PlatenOpen and success give false with no message and the code left
        // at NO_ERROR.
        return response[0] == SUCCESS_STATUS;
    }

    /**
     * This method is used to add text data to be printed and font
     *
     * @return boolean
     *
     *
     */
    public boolean addText(byte fontSize, String textData)
    {
        resetReturnCodes();
        // Maps sizes 1-9 and 16-22 to a font code; any other size leaves FONT_TYPE at its previous
        // value, which is then stored with this text.
        if (fontSize == 1)
            FONT_TYPE = -112;
        else
            if (fontSize == 2)
                FONT_TYPE = -111;
            else
                if (fontSize == 3)
                    FONT_TYPE = -110;
                else
                    if (fontSize == 4)
                        FONT_TYPE = -109;
                    else

                        if (fontSize == 5)
                            FONT_TYPE = -108;
                        else
                            if (fontSize == 6)
                                FONT_TYPE = -107;
                            else
                                if (fontSize == 7)
                                    FONT_TYPE = -106;
                                else

                                    if (fontSize == 8)
                                        FONT_TYPE = -105;
                                    else
                                        if (fontSize == 9)
                                            FONT_TYPE = -48;
                                        else

                                            if (fontSize == 16)
                                                FONT_TYPE = -47;
                                            else
                                                if (fontSize == 17)
                                                    FONT_TYPE = -46;
                                                else
                                                    if (fontSize == 18)
                                                        FONT_TYPE = -45;
                                                    else

                                                        if (fontSize == 19)
                                                            FONT_TYPE = -44;
                                                        else
                                                            if (fontSize == 20)
                                                                FONT_TYPE = -43;
                                                            else
                                                                if (fontSize == 21)
                                                                    FONT_TYPE = -42;
                                                                else

                                                                    if (fontSize == 22)
                                                                        FONT_TYPE = -41;
        // Each call only appends an entry; nothing is sent until startPrinting.
        TextFont textFont = new TextFont();
        textFont.font = FONT_TYPE;
        textFont.textData = textData;

        vTextFont.addElement(textFont);
        HandyLogger.debug("Add text" + textFont.textData);
        return true;
    }

    /**
     * Walks the queue from bufferCount. For each entry it builds packets and starts at packet 0
     * when none are pending, or else resends the pending array from printedPktCount. bufferCount
     * advances only after a full send, so a stop leaves it on the interrupted entry. Example: with
     * three entries where the second stops on paper-out, bufferCount stays 1; continuePrinting
     * then finishes entry 1 and builds entry 2. Returns false on the first stop, failure, empty
     * packet set or exception.
     */
    private boolean loopToPrint()
    {

        // Local copy, written back to the field after each fully sent entry and again at the end.
        int bufferCount = this.bufferCount;
        int vector = vTextFont.size();
        // Cleared at each pass; sendPrinterPackets sets it again on a device error.
        printerror = false;
        while (bufferCount < vector)
        {
            try
            {

                if (bufferPrintCompleted)
                {
                    HandyLogger.debug("going to getPrintCommands");

                    TextFont textFont = (TextFont) vTextFont.elementAt(bufferCount);
                    FONT_TYPE = textFont.font; // parseLines takes the line width from it
                    packetsToPrint =
                            commands.getPrintCommands(textFont.textData, textFont.font,
                                                      Printer.LINES_IN_A_RXPT_PACT);
                    printedPktCount = 0;
                }
                HandyLogger.debug("buffercount is " + this.bufferCount);
                if (packetsToPrint.length > 0)
                {
                    if (true == sendPrinterPackets(packetsToPrint))
                    {
                        HandyLogger.debug("APPIT :Printer:: loopToPrint :: true");

                        this.bufferCount = ++bufferCount;
                    }
                    else
                    {
                        HandyLogger.debug("APPIT :Printer:: loopToPrint :: false");

                        return false;
                    }

                }
                else // no data to print
                {
                    HandyLogger.debug("APPIT :Printer:: loopToPrint :: false");
                    return false;
                }

            }
            catch (Exception e)
            {
                returnMsg[msgIndex++] = "Exception in printer" + e;
                returnCode = FAILED;
                HandyLogger.debug("APPITT :Printer:: loopToPrint :: Exception is in loopToPrint" + e);
                return false;
            }
        }
        this.bufferCount = bufferCount;
        // An empty queue returns false; a queue already fully printed returns true without sending
        // anything.
        return vector > 0;
    }

    private boolean handlePrint()
    {
        resetReturnCodes();
        return loopToPrint();
    }

    /**
     * This method is used to start Printing
     *
     * @return boolean
     *
     *
     */
    public boolean startPrinting()
    {
        // Forces the first entry's packets to be rebuilt even if an earlier job stopped midway.
        bufferPrintCompleted = true;
        bufferCount = 0;
        return handlePrint();
    }

    /**
     * This method is used to Clear the text in the data buffer
     *
     * @return boolean
     *
     *
     */
    public boolean clearText()
    {
        resetReturnCodes();
        // Marks no packets as pending, so the next run builds fresh ones; bufferCount is reset
        // only by startPrinting.
        bufferPrintCompleted = true;
        vTextFont.removeAllElements();
        return true;
    }

    /**
     * This method is used to check the diagnostic for the printer
     *
     * @return boolean
     *
     *
     */
    public boolean diagnose()
    {
        // Sends DiagnosticCommand; a status other than success is reported by message only, with
        // returnCode left at NO_ERROR.
        resetReturnCodes();
        byte[] response =
        {
            sendData(DiagnosticCommand)
        };
        if (response[0] == SUCCESS_STATUS)
        {
            returnMsg[msgIndex++] = "Diagnose Success";
            return true;
        }

        returnMsg[msgIndex++] = "Diagnose Failed";
        return false;
    }

    /**
     * This method is used to Feed the paper
     *
     * @return boolean
     *
     *
     */
    public boolean paperFeed()
    {
        resetReturnCodes();
        // Sends PaperFeedCommand, with the same success-or-message handling as diagnose.
        byte[] response =
        {
            sendData(PaperFeedCommand)
        };
        if (response[0] == SUCCESS_STATUS)
        {
            returnMsg[msgIndex++] = "PaperFeed Success";
            return true;
        }
        else
        {
            returnMsg[msgIndex++] = "PaperFeed Failed";
            return false;
        }
    }

    /**
     * Writes the whole buffer, then reads at most one status byte. It sleeps 100 ms before writing
     * and 500 ms before reading, and reads only if a byte is already there. So a slower reply, a
     * null stream or an exception yields 0. A write error is logged and the flush is still tried.
     * Bytes after the first stay in the stream for the next call.
     */
    public byte sendData(byte businput[])
    {
        HandyLogger.debug("APPIT :Printer:: sendData 1");
        // Needs a non-null buffer: its length is read here, outside any try block.
        int sitemp = businput.length;

        try
        {
            if ( outStream != null)
            {
                try
                {
                    HandyLogger.debug("APPIT :Printer:: sendData 2");
                	Thread.sleep(100);
                    outStream.write(businput);
                }
                catch (IOException e)
                {
                	HandyLogger.debug("APPIT :Printer:: sendData:: inCatch");
                    HandyLogger.error(e);
                }

                outStream.flush();

            }
        }
        catch (Exception e)
        {
            HandyLogger.error(e);
        }

        int readResponse = 0;
        try
        {
        	Thread.sleep(500);
            if ( inStream != null)
            {
                if (inStream.available() > 0)
                {
                	HandyLogger.debug( "APPIT :Printer:: sendData:: inside inStream.available" + inStream.available());
                    readResponse = inStream.read();
                    HandyLogger.debug( "APPIT :Printer:: sendData ::afterRead inStream.available");
                    HandyLogger.debug( "APPIT :Printer:: sendData:: Response Of Printer "+readResponse);
                    HandyLogger.debug( readResponse+"");
                    if (readResponse == 128)
                    {
                    	HandyLogger.debug( "APPIT :Printer:: sendData:: afterRead response 128 then break ");
                    }
                    else
                    	HandyLogger.debug( "APPIT :Printer:: sendData :: afterRead not response 128 then break ");
                }
                else
                {
                    readResponse = 0;

                }
            }
        }
        catch (IOException ioe)
        {
        	HandyLogger.debug( "APPIT :Printer:: sendData ::afterRead inCatchIOException ");
            HandyLogger.error(ioe);
        }
        catch (Exception e)
        {
        	HandyLogger.debug( "APPIT :Printer:: sendData ::afterRead inCatchException ");
            HandyLogger.error(e);
        }
        // Every branch resets responseByte to 0; the value read changes only the log text.
        if (readResponse != 128)
        {
            if (timeoutFlag == false )
            {
                timeoutFlag = false;
                responseByte = 0;
                HandyLogger.debug( "APPIT :Printer:: sendData:: afterRead response " + readResponse);
            }
            else
            {
                responseByte = 0;
                HandyLogger.debug( "APPIT :Printer:: sendData:: afterRead response " + readResponse);
            }
        }
        else
        {
            responseByte = 0;
            HandyLogger.debug( "APPIT :Printer:: sendData:: afterRead response " + readResponse);
        }

        // The int from read is narrowed to a byte: 0-127 pass unchanged and 128-255 turn negative
        // (128 returns -128), so callers compare signed values.
        return (byte) readResponse;
    }

    /**
     * Writes the buffer and, when flag is true, waits 500 ms and reads exactly the bytes available
     * then, possibly none. Returns null when flag is false or when an exception comes before the
     * array is created.
     */
    public byte[] sendData(byte binputByte[], boolean flag)
    {
        byte response[] = null;

        try
        {
            outStream.write(binputByte);
            outStream.flush();
            if (flag)
            {
            	Thread.sleep(500);
                int rspSize = inStream.available();
                response = new byte[rspSize];
                inStream.read(response);
                HandyLogger.debug(response+"");
            }
        }
        catch (Exception e)
        {
            HandyLogger.error(e);
        }

        return response;
    }

    public boolean testPrint()
    {
        // Sends TestPrintCommand and maps the head temperature and voltage statuses. PaperOut and
        // PlatenOpen are not checked on their own, so they give false with the code left at
        // NO_ERROR.
        resetReturnCodes();
        byte[] response =
        {
            sendData(PrinterConstants.TestPrintCommand)
        };
        if (response[0] == HeadTemperatureHigh)
        {
            returnCode = Printer.PRN_HIGH_HEADTEMP;
            returnMsg[msgIndex++] = "Printer Head Temp High";
            return false;
        }
        else
            if (response[0] == 68)
            {
                returnCode = Printer.PRN_LOW_HEADTEMP;
                returnMsg[msgIndex++] = "Printer Head Temp Low";
                return false;
            }
            else
                if (response[0] == 80)
                {
                    returnCode = Printer.PRN_IMPROPER_VOLTAGE;
                    returnMsg[msgIndex++] = "Improper Voltage";
                    return false;
                }
        return response[0] == SUCCESS_STATUS;
    }

    /**
     * Puts a new Timer in the static field shared by all instances; a failure only sets FAILED.
     */
    private void startTimer()
    {
        try
        {
            timer = new Timer();
        }
        catch (Exception e)
        {
            HandyLogger.debug("Exc in starting timer:" + e);
            returnCode = FAILED;
        }
    }

    /**
     * Expects startTimer to have run: a null timer throws inside the try, which is caught and
     * recorded as FAILED.
     */
    private void cancelTimer()
    {
        try
        {
            timer.cancel();
            timer = null;
        }
        catch (Exception e)
        {
            HandyLogger.debug("Exception while cancelling Timer:" + e);
            returnCode = FAILED;
        }

    }

    /**
     * Sleeps the calling thread; an interrupt is logged and recorded as FAILED.
     */
    public void delay(int delay)
    {
        try
        {
            Thread.sleep(delay);
        }
        catch (InterruptedException ie)
        {
            HandyLogger.error(ie);
            returnCode = FAILED;
        }
    }

    public void run()
    {

    }


	/**
	 * Writes the given bytes with a reply read and logs the returned array's default string form,
	 * not its contents. Always returns true, whatever the reply.
	 */
	public boolean fingerPrintScannerMode() {
		resetReturnCodes();

		byte[] rspns =
            sendData(
            		new byte[]
            		{
            		
            		}, true);
		HandyLogger.debug("EXITING FPS MODE "+rspns);
		return true;
	}


	/**
	 * Same exchange as fingerPrintScannerMode with its own log text; always returns true.
	 */
	public boolean peripheralSerialPortMode() {
		resetReturnCodes();

		byte[] rspns =
            sendData(
            		new byte[]
            		{
            		
            		}, true);
		HandyLogger.debug("EXITING PeripheralSerialPort MODE "+rspns);
		return true;
	}


	/**
	 * Same exchange as fingerPrintScannerMode with its own log text; always returns true.
	 */
	public boolean smartCardMode() {
		resetReturnCodes();

		byte[] rspns =
            sendData(
            		new byte[]
            		{
            		
            		}, true);
		HandyLogger.debug("EXITING SmartCard MODE "+rspns);
		return true;

	}


	/**
	 * Formats 1 to 4 all send the barcode text hex-encoded with a trailing byte appended. The
	 * status is mapped as in sendPrinterPackets, but printerror is not set. Return codes are not
	 * reset first, so messages add to those of the previous operation. Null text or a format of 0
	 * or less returns false without sending. A format above 4 sends nothing and checks the res1
	 * left by the previous exchange.
	 */
	public boolean barcode(String barcodedata, int barcodeFormat) {
		String barCode=null;
		
		if(barcodedata!=null && barcodeFormat>0)
		{
			switch(barcodeFormat)
			{
			case 1:
			case 2:
			case 3:
		        barCode=barcodedata;
		        res1=sendData(HexString.hexToBuffer("" + HexString.stringToHex(barCode) + "04"));
				break;
			case 4:
				barCode=barcodedata;		       
		        res1=sendData(HexString.hexToBuffer("" + HexString.stringToHex(barCode) + "04"));
				
				break;
			default:
				System.out.println("APPIT:Printer:BARCODE_FORMAT not match the case go to default");
			}
			
			byte[] barcodeResponse={res1};
			if (barcodeResponse[0] == HeadTemperatureHigh)
	        {
	            returnCode = Printer.PRN_HIGH_HEADTEMP;
	            returnMsg[msgIndex++] = "Printer Head Temp High";
	            return false;
			}
			else if (barcodeResponse[0] == 68)
			{
			    returnCode = Printer.PRN_LOW_HEADTEMP;
			    returnMsg[msgIndex++] = "Printer Head Temp Low";
			    return false;
			}
			else if (barcodeResponse[0] == 80)
            {
                returnCode = Printer.PRN_IMPROPER_VOLTAGE;
                returnMsg[msgIndex++] = "Improper Voltage";
                return false;
            }
				else if( barcodeResponse[0] ==  PaperOut)
            {
            	returnMsg[msgIndex++] = "Paper Out";
                returnCode = Printer.PRN_PAPER_OUT;
                System.out.println("APPIT:Printer:Paper Out");
               return false;
            }
			else if( barcodeResponse[0] ==  PlatenOpen)
			{
            	returnMsg[msgIndex++] = "Platen Out";
                returnCode = Printer.PRN_PLATEN_OPEN;
                 System.out.println("APPIT:Printer:Platen Open");
               return false;
            }
        // Statuses not matched above return false with no new message; only SUCCESS_STATUS returns
        // true.
        return barcodeResponse[0] == SUCCESS_STATUS;
		}
		
		else
			return false;
	}
}
