/*
 * Carries no data; only the type of the object matters to its users.
 */
package com.torleza.trend.event;

public class LogoutEvent {
}
