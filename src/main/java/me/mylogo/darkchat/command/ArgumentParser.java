package me.mylogo.darkchat.command;

import java.util.Arrays;

/**
 * The words after the command's label, counted from 0.
 */
public class ArgumentParser {

	private String[] args;

	public ArgumentParser(String[] args) {
		this.args = args;
	}

	public boolean hasAtLeast(int count) {
		return args.length >= count;
	}

	public boolean hasExactly(int count) {
		return args.length == count;
	}

	/**
	 * The words from index on, joined by single spaces.
	 */
	public String getFrom(int index) {
		return String.join(" ", Arrays.copyOfRange(args, index, args.length));
	}

	/**
	 * 0 when the word is not a whole number.
	 */
	public int getInt(int index) {
		try {
			return Integer.parseInt(args[index]);
		}catch(NumberFormatException e) {
			return 0;
		}
	}
}
