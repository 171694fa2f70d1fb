package com.fenmevia.idcs.commons;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Dynamically generates a password from the given strings (e.g. product
 * name/id) combined with a salt derived from the current hour, so the
 * password changes every hour.
 */
public class PasswordGenerator {
	private static final long SALT=741305239;
	private static final HandyLogger LOG=HandyLogger.getLogger(PasswordGenerator.class);
	/**
	 * Dynamically generates a password from the given strings and the
	 * current hour.
	 * 
	 * @param strings seed strings
	 * @return the last 10 digits of the computed value
	 */
	public static String generatePassword(String... strings) {
		return generatePassword(null,Calendar.getInstance().getTime(), strings);
	}	
	public static String generatePassword(TimeZone timeZone,String... strings) {
		return generatePassword(timeZone,Calendar.getInstance().getTime(), strings);
	}
	
	public static String generatePassword(TimeZone timeZone, Date date,String... strings) {
		long saltFromString = 0;
		for (int j = 0; j < strings.length; j++) {
			char[] charArray = strings[j].toCharArray();
			for (int i = 0; i < charArray.length; i++) {
				saltFromString += charArray[i];
			}
		}		
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHH");
		if (timeZone!=null){
			formatter.setTimeZone(timeZone);
		}
		Date currentDate = date;
		
		String format = formatter.format(currentDate.getTime());
		long saltFromTime = Long.parseLong(format);		
		long finalString = (saltFromTime + saltFromString) * SALT;
		String rs = new DecimalFormat("00000000000000000000").format(finalString);
		LOG.info("saltFromTime - "+format+"|saltFromString - "+saltFromString);
		rs = rs.substring(rs.length() - 10);
		return rs;
	}
	
	
	
	@Test
	public void testPassword(){
		String strs[]={"KYC","BTC","DP"};
		
		for (int i=0;i<23;i++){
			for (int j=0;j<3;j++){
				LOG.info("product - "+strs[j]+"|pass - "+ generatePassword(strs[j]));
			}	
		}
	}
	
	public static void main(String[] args) {
		PasswordGenerator pg=new PasswordGenerator();
		pg.testPassword();
		
	}
}
