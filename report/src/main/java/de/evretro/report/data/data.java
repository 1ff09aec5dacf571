/*
 * Shared chat message strings for the report commands.
 */
package de.evretro.report.data;

public class data {

	public static String prefix = "§e§lREPORT §8» ";
	
	/**
	 * Concatenated once at class load, so later prefix changes won't reach it.
	 */
	public static String noperms = prefix + "§cDu hast keine Rechte für diesen Befehl!";
}
