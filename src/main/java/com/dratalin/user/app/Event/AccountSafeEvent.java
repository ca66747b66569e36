/*
 * Empty marker event class with no fields, so only its type carries meaning.
 */
package com.dratalin.user.app.Event;

public class AccountSafeEvent {
}
