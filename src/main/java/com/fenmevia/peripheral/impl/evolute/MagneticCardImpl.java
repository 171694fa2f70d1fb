/*
 * Reads one card swipe from the device input stream as up to two framed blocks, one per track. It
 * checks each block's LRC, decodes the track payload and stores it in Track1Data or Track2Data.
 * readMagneticStripTrackData drives the read: receiveMagneticStripData frames a block, then
 * vProcessData checks it with CalcLRC and decodes it with Decryption. The return code, the message
 * array and msg are instance state that each step writes, and they are reset at the start of every
 * read.
 */
package com.fenmevia.peripheral.impl.evolute;

import com.fenmevia.peripheral.impl.common.MagneticCardImplBase;

import java.io.IOException;

public class MagneticCardImpl extends MagneticCardImplBase
{
    private static final String TAG = "APPIT:MagneticCardImpl";

    /**
     * Holds up to 100 messages for the current read; msgIndex is the next free slot.
     */
    private String[] returnMsg = new String[100];
    private int msgIndex=0;
    private int returnCode = 0;
    /**
     * Holds the text built for the latest block; vProcessData returns it.
     */
    private String msg = "";

    private void resetReturnCodes()
    {
       returnCode = 0;
       returnMsg = new String[100];
       msgIndex = 0;
    }

    private int getReturnCode()
    {
        return returnCode;
    }
    
    @Override
    public String[] getReturnMsg()
    {
        return returnMsg;
    }

    @Override
    public void setDeviceStreams(int deviceStreamId)
    {
    }
    
    @Override
    public void setMessage(int messageId, String message)
    {
    }

    @Override
    public void delay(int milliseconds)
    {
    	try {
    		Thread.sleep(milliseconds);
    	} catch (InterruptedException e) {
    		e.printStackTrace();
    		// An interrupt is recorded as code 10, the same code vProcessData sets when decoding
    		// throws.
    		returnCode = 10;
    	}
    }

    @Override
    protected String readMagneticStripTrackData() throws IOException
    {
        Track1Data = null;
        Track2Data = null;
        cleanUp();
        resetReturnCodes();
        StringBuffer sb = new StringBuffer();
        int lrcRecv;
        String trackData = "";
        // Returns -1 when the byte after the sync byte is not a block marker; that leads to code 3
        // below.
        lrcRecv = receiveMagneticStripData(sb);
        //check LRC
        if( lrcRecv != -1 ){
            trackData =  vProcessData(sb,lrcRecv);
            if(trackData != null && trackData.startsWith("Swipe Error")){
                returnMsg[msgIndex++] = "Swipe Error";
                return trackData;
            }
            if(trackData != null && !"".equals(trackData))
            {
                if(trackData.contains("Track1Data"))
                    Track1Data = trackData;
                else if(trackData.contains("Track2Data"))
                    Track2Data = trackData;
            }
            else{
                returnCode = 1;
                returnMsg[msgIndex++] = "Track1Data Error";
            }
            // On a checksum mismatch vProcessData returns exactly "LRC ERROR " with a trailing
            // space; this check stops before the second block is read.
            if("LRC ERROR ".equals(trackData)){
                returnCode = 4;
                returnMsg[msgIndex++] = "LRC ERROR";
                return trackData;
            }
            // the second track follows as a separate block
            StringBuffer sb2 = new StringBuffer();
            // The second block's LRC goes straight to vProcessData. CalcLRC never returns -1, so a
            // second block that did not frame produces the LRC ERROR text.
            String trackData2 = vProcessData(sb2, receiveMagneticStripData(sb2));
            if(trackData2 != null && trackData2.startsWith("Swipe Error")){
                returnMsg[msgIndex++] = "Swipe Error";
                // Returns the first block's text, not trackData2.
                return trackData;
            }
            if(trackData2 != null && !"".equals(trackData2))
            {
                if(trackData2.contains("Track1Data"))
                    Track1Data = trackData2;
                else if(trackData2.contains("Track2Data"))
                    Track2Data = trackData2;
            }
            else{
                returnCode = 2;
                returnMsg[msgIndex++] = "Track2Data Error";
            }
        }
        else {
            returnCode = 5;
            returnMsg[msgIndex++] = "Magnetic card is not swiped Properly";
            returnCode = 3;
            return "Magnetic card is not swiped Properly";
        }
        return trackData;
    }

    private String vProcessData(StringBuffer sb2,int lRC) {
        try{
        // The LRC covers every stored byte, including the leading marker byte.
        if(CalcLRC(new String(sb2))!= lRC){
            msg = "LRC ERROR ";
        }
        else {
            // 0xD0 starts a track 1 block
            if (sb2.charAt(0) == '\u00d0'){
                Track1Data = Decryption(new String(sb2));
                if(Track1Data != null && !"".equals(Track1Data)){
                    if(Track1Data.contains("%") || Track1Data.contains(";") || Track1Data.contains("?"))
                    {
                        // Removes the track sentinel characters %, ; and ? from the decoded text.
                        msg = "Track1DataB" + Track1Data.replaceAll("[\\%\\;\\?]", "");
                    }
                    else
                    {
                        msg = "Track1DataB" + Track1Data;
                    }
                }
                else{
                    return null;
                }
            }
            // 0xD1 starts a track 2 block
            if (sb2.charAt(0) == '\u00d1'){
                Track2Data = Decryption(new String(sb2));
                if(Track2Data != null && !"".equals(Track2Data)){
                    if(Track2Data.contains("%") || Track2Data.contains(";") || Track2Data.contains("?"))
                    {
                        msg = "Track2Data" + Track2Data.replaceAll("[\\%\\;\\?]", "");
                    }
                    else
                    {
                        msg = "Track2Data" + Track2Data;
                    }
                }
                else{
                    return null;
                }
            }
            // 0xD2 marks a swipe error block
            if (sb2.charAt(0) == '\u00d2'){
                msg = "Swipe Error " + sb2;
            }
        }
        }catch(Exception e){
            returnCode = 10;
            return msg;
        }
        return msg;
    }

    private String Decryption(String szEnrypted)
    {
        // Is one character shorter than the input because the marker byte is dropped.
        char temp[] = new char[szEnrypted.length() - 1];
        int display[] = new int[szEnrypted.length()];
        String szTemp;
        int jj = 0;
        int c=0;
        // skip the block marker, then undo the per-byte right rotation and inversion
        szTemp = szEnrypted.substring(1, szEnrypted.length());
        for (jj = 0; jj < szTemp.length(); jj++)
        {
            display[jj] = (int) szTemp.charAt(jj);
            // The low three bits of the key character give 0 to 7 single-bit right rotations
            // within 8 bits, with bit 0 moved into bit 7. For example, 0x03 rotated once becomes
            // 0x81, and inverting it then gives 0x7E.
            for (c = 0; c < ("IMPRESSIVE".charAt(jj % 10) & 7); c++) {
                if ((display[jj] & 1) > 0)
                {
                    display[jj] >>= 1;
                    display[jj] |= 0x80;
                }
                else
                {
                    display[jj] >>= 1;
                }
            }
            // Inverts the low 8 bits after rotating.
            display[jj] ^= 0xff;
            temp[jj] = (char)display[jj];
        }   
        szTemp = new String(temp);
        return szTemp;
    }

    /**
     * XORs every character, then XORs in 4 for the EOT byte, which is not stored. For example, a
     * block of 0xD1 and 0x41 gives 0x90, then 0x94.
     */
    private int CalcLRC(String result){
        int lrc, temp;
        int index = 0;
        lrc = 0;
        while (index < result.length())
        {
            temp = (int) result.charAt(index);
            lrc = lrc ^ temp;
            index++;
        }
        temp = 4;
        lrc = lrc ^ temp;
        return lrc;
    }
    
    private int receiveMagneticStripData(StringBuffer sb) throws IOException {
        int temp;
        int lRC = -1;

        // Throws an unchecked exception rather than an IOException when no stream is attached.
        if (inStream == null) throw new RuntimeException("Device is not connected...");

        // wait for the sync byte (0x8A)
        do {
            // The comparison is on the signed byte, where 0x8A is -118.
            temp = inStream.read();
            if (temp == -1) throw new IOException("End of stream");
        } while ((byte)temp != -118);

        // The marker byte is stored first, so it is included in the LRC and is the character
        // vProcessData tests at index 0.
        temp = inStream.read();
        sb.append((char)temp);
        // 0xD0 / 0xD1 / 0xD2 open a track 1, track 2 or error block
        if(temp == 208 || temp == 209 || temp == 210){
            while (true) {
                temp = inStream.read();
                if (temp == -1) throw new IOException("End of stream");
                // EOT (0x04) is followed by the LRC byte
                if(temp == 4)
                {
                    // The byte after EOT is returned as the LRC and is not stored in sb.
                    lRC = inStream.read();
                    break;
                }
                sb.append((char)temp);
            }
        }

        System.out.println("lrcRecv:"+lRC);
        return lRC;
    }

}
