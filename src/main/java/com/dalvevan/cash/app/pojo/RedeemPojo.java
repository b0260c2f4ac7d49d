/*
 * Holds one parsed page of redeem requests plus the reply's status and message. Each request
 * carries a number, an amount, a creation date and its own status, all as strings.
 */
package com.dalvevan.cash.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of redeem requests from the history call (10005, type "1").
 */
public class RedeemPojo {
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
        private String number;
        private String amount;
        /**
         * Gson fills this camel-case field from the reply's snake-case key; without the annotation
         * the date would stay null.
         */
        @SerializedName("created_date")
        private String createdDate;
        private String status;

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
