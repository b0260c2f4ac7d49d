/*
 * Holds one parsed page of coin transactions plus the reply's status and message. Each transaction
 * has a title, an amount as text and a creation date.
 */
package com.dalvevan.cash.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of coin transactions from the history call (10005, type "0").
 */
public class TransactionPojo {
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
        private String title;
        private String amount;
        /**
         * Maps the reply's snake-case key onto this field for Gson; renaming the key here without
         * care would leave the date null.
         */
        @SerializedName("created_date")
        private String createdDate;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
