/*
 * Response envelope built through static factories and chained setters. The factories fill status
 * and msg, while data and detail stay null unless set. A bare newInstance leaves status at 0.
 */
package com.telviRel.framework.vo;

import java.io.Serializable;

/**
 * 接口统一返回结果：status 20 为成功，40 为失败（其他值由调用方自行设置，如 41、0、-2）。
 * 各 setter 返回自身，便于链式调用。
 */
public class ReturnMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功状态码 */
    public static final int SUCCESS = 20;
    /** 失败状态码 */
    public static final int FAIL = 40;

    private int status;

    private String msg;

    private Object data;

    private String detail;

    public static ReturnMsg newInstance() {
        return new ReturnMsg();
    }

    public static ReturnMsg consSuccess() {
        return newInstance().setStatus(SUCCESS).setMsg("成功");
    }

    public static ReturnMsg consSuccess(String msg) {
        return newInstance().setStatus(SUCCESS).setMsg(msg);
    }

    /**
     * A String argument binds to consSuccess(String) as the message, not to this overload, because
     * overload resolution picks the more specific type. Cast to Object to send a string as data.
     */
    public static ReturnMsg consSuccess(Object data) {
        return consSuccess().setData(data);
    }

    public static ReturnMsg consSuccess(Object data, String msg) {
        return consSuccess(msg).setData(data);
    }

    public static ReturnMsg consFail() {
        return newInstance().setStatus(FAIL).setMsg("失败");
    }

    public static ReturnMsg consFail(String msg) {
        return newInstance().setStatus(FAIL).setMsg(msg);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns this so setStatus can follow a factory call, as ApiExceptionHandler does.
     */
    public ReturnMsg setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public ReturnMsg setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Object getData() {
        return data;
    }

    public ReturnMsg setData(Object data) {
        this.data = data;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public ReturnMsg setDetail(String detail) {
        this.detail = detail;
        return this;
    }
}
