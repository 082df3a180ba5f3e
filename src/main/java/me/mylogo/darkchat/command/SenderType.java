/*
 * Sender restrictions for the Sender annotation: players only, console only, or either.
 */
package me.mylogo.darkchat.command;

public enum  SenderType {

	PLAYER_ONLY,
	CONSOLE_ONLY,
	ANY
}
