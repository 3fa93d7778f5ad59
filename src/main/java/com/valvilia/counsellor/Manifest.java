/*
 * Defines the app's custom permission names as string constants, each under the app's package
 * prefix, so code can use these fields instead of literal strings.
 */
package com.valvilia.counsellor;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.valvilia.counsellor.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.valvilia.counsellor.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.valvilia.counsellor.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.valvilia.counsellor.permission.PUSH_WRITE_PROVIDER";
    public static final String RECEIVE_MSG = "com.valvilia.counsellor.permission.RECEIVE_MSG";
  }
}
