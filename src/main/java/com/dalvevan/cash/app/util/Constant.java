package com.dalvevan.cash.app.util;

public class Constant {
    /**
     * Today's date as the server gives it. The task keys end with it, so each day starts afresh.
     */
    public static String DATE = "";
}
