/*
 * Generates random passwords and checks password strength. generatePassword builds alphanumeric
 * text from a SecureRandom and inserts one special character, and checkPasswordStrength tests
 * length, digit, upper-case and special-character rules against the same character set.
 */
package com.fenmevia.idcs.security;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.log4j.Logger;

public class PasswordUtil {

	private static final Logger LOG = Logger.getLogger(PasswordUtil.class);

	public static final String PASSWORD_SPECIAL_CHARACTERS = "+&@$\\^#/%?=~_|!:,.;()\'\"";

	public static String generatePassword(int passwordLength) {
		/*
		 * Builds an alphanumeric password and inserts one character from
		 * PASSWORD_SPECIAL_CHARACTERS at a random position.
		 */
		Random random = new SecureRandom();
		// Produces one character fewer than requested, so that inserting the special character
		// restores the full length; passwordLength must be at least 1, since nextInt needs a
		// positive bound.
		String password = RandomStringUtils.random(passwordLength - 1, 0, 0, true, true, null, random);
		// The index ranges from 0 to passwordLength - 1, so for a length of 8 the special
		// character can go before any of the 7 letters or digits or at the very end.
		int randomIndex = random.nextInt(passwordLength);
		int randomIndexOfSpecialCharactersString = random.nextInt(PASSWORD_SPECIAL_CHARACTERS.length());
		char specialChar = PASSWORD_SPECIAL_CHARACTERS.charAt(randomIndexOfSpecialCharactersString);
		password = password.substring(0, randomIndex) + specialChar + password.substring(randomIndex);
		return password;
	}

	public static boolean checkPasswordStrength(String password) {
		/*
		 * A strong password has 8 to 16 characters with at least one number, one
		 * upper-case character and one character from PASSWORD_SPECIAL_CHARACTERS.
		 */
		if (password == null || "".equals(password)) {
			return false;
		} else if (password.length() < 8 || password.length() > 16) {
			return false;
		}

		int length = password.length();

		boolean containsNumber = false;
		boolean containsSpecialCharacter = false;
		boolean containsUppercase = false;

		for (int i = 0; i < length; i++) {
			if (Character.isDigit(password.charAt(i))) {
				containsNumber = true;
			}
			if (Character.isUpperCase(password.charAt(i))) {
				containsUppercase = true;
			}
			// Any character of the set counts, including quotes and parentheses.
			if (PASSWORD_SPECIAL_CHARACTERS.indexOf("" + password.charAt(i)) >= 0) {
				containsSpecialCharacter = true;
			}
		}

		return (containsNumber && containsSpecialCharacter && containsUppercase);
	}
}
