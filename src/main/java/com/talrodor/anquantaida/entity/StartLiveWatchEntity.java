package com.talrodor.anquantaida.entity;

/**
 * Answer to starting to watch a live or its replay (live/on.do, live/study.do): the id and type
 * that the watch log (LiveLogEntity) is then sent with.
 */
public class StartLiveWatchEntity {
    public String id;
    public int type;
}
