/*
 * Turns any MyException thrown from a Spring MVC controller into a failure ReturnMsg that carries
 * the exception's message.
 */
package com.telvirel.personalmatters.management.util;

import com.telviRel.framework.vo.ReturnMsg;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 异常处理类：设置类的功能为异常处理类
 */
@ControllerAdvice
public class ExceptionHandle {
    /**
     * 主要处理自定义异常类
     *
     * @param exception 自定义异常
     * @return 失败信息
     */
    @ExceptionHandler(MyException.class)
    @ResponseBody
    public ReturnMsg myHandle(MyException exception) {
        // The message goes back in the response body instead of as an error page.
        return ReturnMsg.consFail(exception.getMessage());
    }
}
