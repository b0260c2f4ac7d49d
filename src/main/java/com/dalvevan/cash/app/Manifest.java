package com.dalvevan.cash.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dalvevan.cash.app.permission.C2D_MESSAGE";
  }
}
