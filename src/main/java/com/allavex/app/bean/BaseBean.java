package com.allavex.app.bean;

/**
 * Reply envelope shared by the services: a status code, two message fields (servers fill one or
 * the other) and the payload.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
