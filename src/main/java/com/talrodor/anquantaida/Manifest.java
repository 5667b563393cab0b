/*
 * Exposes the app's JPush message permission name as a compile-time constant.
 */
package com.talrodor.anquantaida;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.talrodor.anquantaida.permission.JPUSH_MESSAGE";
  }
}
