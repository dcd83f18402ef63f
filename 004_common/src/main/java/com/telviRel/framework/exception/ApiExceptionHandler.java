/*
 * Spring applies this advice to controllers, turning an escaping ApiException into a normal
 * response body. setStatus replaces the 40 that consFail put there.
 */
package com.telviRel.framework.exception;

import com.telviRel.framework.vo.ReturnMsg;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 接口抛出的 ApiException 以 ReturnMsg 返回：msg 为异常信息，status 为异常的状态码。
 */
@RestControllerAdvice
public class ApiExceptionHandler {

    @ExceptionHandler(ApiException.class)
    public ReturnMsg handleApiException(ApiException e) {
        return ReturnMsg.consFail(e.getMessage()).setStatus(e.getStatus());
    }
}
