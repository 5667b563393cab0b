/*
 * Groups the event classes posted on EventBus. Each is a plain holder whose public fields are set
 * in its constructor, and subscribers tell the events apart by class.
 */
package com.talrodor.anquantaida.utils;

/**
 * EventBus 事件
 */
public class EventBusUtils {

    /**
     * 接口返回的状态和提示（BaseObserver 收到 9000 时发送）
     */
    public static class poststuatMesEvent {
        public int status;
        public String message;

        public poststuatMesEvent(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /**
     * 切换首页底部 tab（HomeActivity 接收，count 为 tab 下标）
     */
    public static class setTabEvent {
        public int count;

        public setTabEvent(int count) {
            this.count = count;
        }
    }
}
