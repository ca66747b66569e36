// Stand-in for RongCloud's conversation model (Conversation): only the private conversation type.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The type's path segment in a conversation URI. */
        public String getName() {
            return name;
        }
    }
}
