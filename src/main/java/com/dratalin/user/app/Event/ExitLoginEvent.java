/*
 * Empty marker event that holds no data, so only its type matters.
 */
package com.dratalin.user.app.Event;

public class ExitLoginEvent {
}
