/*
 * Generic response envelope holding a status code, typed data and a message; toString labels the
 * message as msg.
 */
package com.talrodor.anquantaida.entity;

public class BaseEntity<T> {
    //状态码
    public int status;
    //数据
    public T data;
    public String message;

    @Override
    public String toString() {
        return "BaseEntity{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + message + '\'' +
                '}';
    }
}
