/*
 * Runtime exception carrying the status the response should report. Every constructor except the
 * (status, message) one fixes that status at ReturnMsg.FAIL.
 */
package com.telviRel.framework.exception;

import com.telviRel.framework.vo.ReturnMsg;

/**
 * 接口层异常，status 为返回给前端的状态码（默认 40 失败）。
 */
public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int status;

    public ApiException(String message) {
        this(ReturnMsg.FAIL, message);
    }

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
        this.status = ReturnMsg.FAIL;
    }

    /**
     * Throwable(cause) sets the message to cause.toString() when the cause is non-null, so the
     * handler still has text to return.
     */
    public ApiException(Throwable cause) {
        super(cause);
        this.status = ReturnMsg.FAIL;
    }

    public int getStatus() {
        return status;
    }
}
