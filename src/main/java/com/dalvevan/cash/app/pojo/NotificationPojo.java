/*
 * Holds a parsed notifications reply: a status, a message and a list of entries, each with its
 * text and creation date. Nothing in this class sets the fields, so any key the reply lacked reads
 * null.
 */
package com.dalvevan.cash.app.pojo;

import java.util.ArrayList;

/**
 * The reply of the notifications call (10010).
 */
public class NotificationPojo {
    private String status;
    private String msg;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String text;
        private String created_date;

        public String getText() {
            return text;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
