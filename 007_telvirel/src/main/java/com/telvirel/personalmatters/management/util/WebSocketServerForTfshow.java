/*
 * Pushes messages to a front end by two routes: sendInfo hands the object to the websocket
 * handler, while send runs a JavaScript callback in an embedded Chromium browser. That browser
 * must first be registered through setCefBrowser. noMiddleware reports whether the configured
 * middleware type is zero.
 */
package com.telvirel.personalmatters.management.util;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.server.netty.websocket.WebsocketHandler;

import org.cef.browser.CefBrowser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSocketServerForTfshow {
    public static CefBrowser cefBrowser;
    private static Logger _log = LoggerFactory.getLogger(WebSocketServerForTfshow.class);

	public static boolean noMiddleware() {
		return SysConfig.middlewareType == 0;
	}
	
	/**
	 * Keeps the first browser registered; once one is set, later calls leave it unchanged.
	 */
	public static void setCefBrowser(CefBrowser cb) {
		if (cefBrowser==null) {
			cefBrowser = cb;
		}
	}
	
    public static void sendInfo(Object message) {
    	WebsocketHandler.write(message);
    }
    
    /**
     * Fails if no browser has been registered, since cefBrowser starts null. The inner call gives
     * JSON text and the outer call quotes it, so {"a":1} reaches the page as the string
     * "{\"a\":1}".
     */
    public static void send(Object message) {
    	// the JSON text is passed as a properly escaped JS string literal
    	cefBrowser.executeJavaScript(
    		"websocketOnMessage(" + JSON.toJSONString(JSON.toJSONString(message)) + ")", "", 0);
   	  
    	_log.info("websocketOnMessage param = " + JSON.toJSONString(message));
   }
}
