/*
 * Holds a parsed offers reply as a list of offers, each with a name, a link, a description and an
 * amount kept as text. Fields are never set in this class, so missing keys read null.
 */
package com.dalvevan.cash.app.pojo;

import java.util.ArrayList;

/**
 * The reply of the offers call (10012).
 */
public class OfferPojo {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String link;
        private String description;
        private String amount;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return amount;
        }
    }
}
