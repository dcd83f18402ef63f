/*
 * Spring advice that runs on controller response bodies before they are written and passes the
 * payloads of handlers annotated with Translate to TranslateUtil.TranslateAtt. A ReturnMsg is
 * unwrapped through an optional Map data entry, handled as a list or a single object, and written
 * back. A ReturnPageMsg has its list handled, and anything else passes through unchanged.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.translate.Translate;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 返回值前置处理
 */
@ControllerAdvice
public class MyResponseBody implements ResponseBodyAdvice {
    /**
     * Accepting every converter leaves the decision to beforeBodyWrite and its Translate
     * annotation check.
     */
    @Override
    public boolean supports(MethodParameter methodParameter, Class converterType) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object object, MethodParameter methodParameter, MediaType mediaType, Class converterType, ServerHttpRequest serverHttpRequest, ServerHttpResponse serverHttpResponse) {
        Method method = methodParameter.getMethod();
        // A null method skips the annotation test, so that body still goes on to the ReturnMsg and
        // ReturnPageMsg handling.
        if (method != null) {
            if(!method.isAnnotationPresent(Translate.class)){
                return object;
            }
        }
        if (object instanceof ReturnMsg) {
            ReturnMsg returnMsg = (ReturnMsg) object;
            if(returnMsg.getData() == null){
                // A ReturnMsg without data has nothing to translate and is returned unchanged.
                return returnMsg;
            }
            Object data = returnMsg.getData();
            Map map = null;
            // For a Map payload only its data entry is handled; a map without that entry is
            // returned untouched.
            if (data instanceof Map) {
                map = (Map)data;
                data = map.get("data");
                if(data == null){
                    return returnMsg;
                }
            }
            if(data instanceof List){
                List listVal = (List)data;
                TranslateUtil.TranslateAtt(listVal);
            }else{
               // An IllegalAccessException is printed and the object is still written back, so the
               // response is not failed by it.
               try {
                   TranslateUtil.TranslateAtt(data);
               }catch (IllegalAccessException ex){
                   ex.printStackTrace();
               }
            }
            // Putting data back into the same map keeps the map's other entries.
            if(map != null){
                map.put("data", data);
                returnMsg.setData(map);
            }else{
                returnMsg.setData(data);
            }
            return returnMsg;
        }
        if (object instanceof ReturnPageMsg) {
            ReturnPageMsg returnPageMsg = ((ReturnPageMsg) object);
           List data = returnPageMsg.getData();
           TranslateUtil.TranslateAtt(data);
            returnPageMsg.setData(data);
            return returnPageMsg;
        }
        return object;
    }
}
