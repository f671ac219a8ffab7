/*
 * Adds a data object to Entity's code and message; data is null when the answer omits it.
 */
package com.cyralin.marrysecretary.model;

public class TopicMessageForm extends Entity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 1 while any message is unread.
         */
        private int appear;

        public int getAppear() {
            return appear;
        }
    }
}
