/*
 * Groups two empty event classes. They carry no data, so only their type tells one event from the
 * other.
 */
package com.talrodor.anquantaida.entity;

public class Event {
    /**
     * 关闭Activity事件
     */
    public static class CloseEvent {}

    /**
     * 消息事件
     */
    public static class MesgEvent {}
}
