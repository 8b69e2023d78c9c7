package com.garnevo.wwethemesongs;

public final class Manifest {
  public static final class permission {
    /**
     * Permission to use C2DM messages
     */
    public static final String C2D_MESSAGE = "com.garnevo.wwethemesongs.permission.C2D_MESSAGE";
  }
}
