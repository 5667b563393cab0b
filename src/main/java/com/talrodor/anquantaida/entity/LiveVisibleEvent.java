/*
 * Holds one public boolean flag, showLive, which starts true.
 */
package com.talrodor.anquantaida.entity;

public class LiveVisibleEvent {
    public boolean showLive = true;
}
