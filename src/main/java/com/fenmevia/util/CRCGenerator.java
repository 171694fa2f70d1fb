/*
 * Builds a hex command whose middle word is a time in seconds, asks a remote web CRC calculator
 * for the CRC-CCITT (XModem) value of that data, scrapes the value out of the returned HTML and
 * logs the command with the byte-swapped checksum appended. It returns the response text with line
 * breaks removed, or null on any failure.
 */
package com.fenmevia.util;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.StreamUtils;

import java.net.URL;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class CRCGenerator
{

	public String geterateCommand(int timeSecs)
	{
		String time = Integer.toHexString(timeSecs);
		// Left-pads with zeros and keeps the last four hex digits, then swaps the bytes: 600
		// seconds gives 258, then 0258, then 5802.
		time = StringUtils.right("0000" + time, 4);
		time = swappedBytesInWord(time);
		String data = "210C0000" + time + "00010100FF3801006E";
		String url = "http://crc-calculator.example/comm/info/crc-calculation.php?crc=" + data + "&method=hex";
		
		String output = null;
		try {
			byte[] response = StreamUtils.readFully(new URL(url).openStream(),false);
			output = new String(response).replaceAll("[\r\n]", "");
			String checkSum = output.replaceAll(".*CRC-CCITT .XModem.</td><td align=.left.><b>", "").replaceAll("</b>.*", "");
			// Drops the first two characters of the scraped value before swapping its bytes.
			checkSum = swappedBytesInWord(checkSum.replaceAll("^..", ""));
			HandyLogger.info(timeSecs + "~" + time  + "~" + output.replaceAll(".*CRC-CCITT .XModem.</td><td align=.left.><b>", "").replaceAll("</b>.*", "")  + "~" + data + "~" + checkSum + "~" + "~" + timeSecs + "=" + data + checkSum);
			return output;
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		return null;
	}
	
	private String swappedBytesInWord(String word) {
		return StringUtils.right(word,2) + StringUtils.left(word,2);
	}
	
	@Test
    public void testGeneration()
	{
		CRCGenerator g = new CRCGenerator();
		HandyLogger.info("Seconds~SecHex~OriginalCRC~PrecixForCRC~CorrectedCRC~~#PropertyFileData");
		// Covers 0, 600, 1200, 1800 and 2400 seconds.
		for(int i=0;i<50;i+=10) {
			g.geterateCommand(i*60);
		}
    }
	
}
