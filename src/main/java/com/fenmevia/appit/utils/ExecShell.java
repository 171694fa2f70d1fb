package com.fenmevia.appit.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** Runs a shell command and returns its output lines, or null when it gives none or fails. */
public class ExecShell {

	public enum SHELL_CMD {
		check_su_binary(new String[]{"/system/xbin/which", "su"});

		String[] command;

		SHELL_CMD(String[] command) {
			this.command = command;
		}
	}

	public ArrayList<String> executeCommand(SHELL_CMD shellCmd) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			Process process = Runtime.getRuntime().exec(shellCmd.command);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				lines.add(line);
			}
			in.close();
		} catch (Exception e) {
			return null;
		}
		return lines.isEmpty() ? null : lines;
	}
}
