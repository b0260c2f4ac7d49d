package com.dalvevan.cash.app;

public class BR {
  public static final int _all = 0;
  public static final int drawer = 1;
  public static final int notification = 2;
  public static final int offer = 3;
  public static final int redeem = 4;
  public static final int transaction = 5;
}
