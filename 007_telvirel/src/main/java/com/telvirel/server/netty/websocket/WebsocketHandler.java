package com.telvirel.server.netty.websocket;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pushes messages to the pages connected over the application's websocket.
 */
public class WebsocketHandler {

    private static final Logger log = LoggerFactory.getLogger(WebsocketHandler.class);

    /**
     * Sends the message as JSON text to every open websocket session.
     */
    public static void write(Object message) {
        try {
            WebSocketServer.sendInfo(JSON.toJSON(message).toString());
        } catch (IOException e) {
            log.error("websocket write failed", e);
        }
    }
}
