/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.dratalin.user.app.widget;

class PlaceholderStub {
}
