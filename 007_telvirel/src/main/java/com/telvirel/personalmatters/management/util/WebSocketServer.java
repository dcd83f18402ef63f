/*
 * Keeps one WebSocket session per guid from the /websocket/{guid} path in a static map. The map is
 * used both to relay client messages to every connection and to let server code push JSON to a
 * single guid or plain text to all connections. onOpen and onClose maintain the map, and the
 * static senders read it. The blocking sends lock on the Session object so two threads never write
 * to the same session at once.
 */
package com.telvirel.personalmatters.management.util;

import com.alibaba.fastjson.JSON;
import com.tksc.server.support.netty.WebsocketUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@ServerEndpoint("/websocket/{guid}")
@Component
public class WebSocketServer {
    private static final Logger log = LoggerFactory.getLogger(WebSocketServer.class);

    /**
     * guid 与会话的对应关系
     */
    private static Map<String, Session> socketMap = new ConcurrentHashMap<>();
    private static long old = 0;

    @OnOpen
    public void onOpen(@PathParam("guid") String guid, Session session) {
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>开启请求guid为:" + guid + ">>session" + session.getId() + ">>session" + session.getId() + "++开始");
        // A second connection with the same guid replaces the first in the map; the older session
        // stays open but can no longer be reached through the static senders.
        socketMap.put(guid, session);
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>开启请求guid为:" + guid + ">>session" + session.getId() + "++结束");
    }
    @OnClose
    public void onClose(@PathParam("guid") String guid, Session session) {
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>关闭请求guid为:" + guid + ">>session" + session.getId() + "++开始");
        // The two-argument remove deletes the entry only if it still maps to this session, so
        // closing a replaced older session does not evict the newer one under the same guid.
        socketMap.remove(guid, session);
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>关闭请求guid为:" + guid + ">>session" + session.getId() + "++结束");
    }
    /*
     * 客户端发来消息，后台接收后转发给所有连接
     */
    @OnMessage
    public void onMessage(@PathParam("guid") String guid, String message, Session session) throws InterruptedException {
        // Every incoming message waits 300 ms on the receiving thread before it is relayed.
        Thread.sleep(300);
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>接收客户端消息:" + guid + ">>session" + session.getId() + ">>message：" + message + "++开始");
        // Relays to every session in the map, the sender included; ConcurrentHashMap iteration is
        // weakly consistent, so connections that open or close meanwhile do not cause an
        // exception.
        Iterator<Map.Entry<String, Session>> entries = socketMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Session> entry = entries.next();
            entry.getValue().getAsyncRemote().sendText(message);
        }
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>接收客户端消息:" + guid + ">>session" + session.getId() + ">>message：" + message + "++结束");
    }
    @OnError
    public void onError(Session session, Throwable error) {
        error.printStackTrace();
    }

    /* 实现服务器主动推送 */
    public static void sendInfoToOne(String guid, Object o)
            throws IOException {
        // ConcurrentHashMap rejects a null key, so a null guid throws NullPointerException here;
        // an unknown guid simply sends nothing.
        Session session = socketMap.get(guid);
        if(session==null){
            return;
        }
        synchronized (session){
            session.getBasicRemote().sendText(JSON.toJSON(o).toString());
        }
    }
    /* 实现服务器主动推送 */
    public static void sendInfoToOneAddLock(String guid, Object o)
            throws IOException {
        // When this check is true, the object goes to WebSocketServerForTfshow.sendInfo and guid
        // is ignored.
        if(WebSocketServerForTfshow.noMiddleware()){
            WebSocketServerForTfshow.sendInfo(o);
            return;
        }
        Session session = socketMap.get(guid);
        if(session==null){
            return;
        }
        synchronized (session){
            session.getBasicRemote().sendText(JSON.toJSON(o).toString());
        }
    }
    /* 实现服务器主动推送 */
    public static void sendInfoToOneAddLockForCs(String guid, Object o)
            throws IOException {
        if(WebSocketServerForTfshow.noMiddleware()){
            WebSocketServerForTfshow.sendInfo(o);
            return;
        }
        Session session = socketMap.get(guid);
        // Unlike sendInfoToOneAddLock, a missing session does not end silently: the JSON goes to
        // WebsocketUtil.write instead, and any failure there is only printed.
        if(session==null){
            try {
                WebsocketUtil.write(JSON.toJSON(o).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        synchronized (session){
            session.getBasicRemote().sendText(JSON.toJSON(o).toString());
        }
    }

    /* 实现服务器主动推送 */
    public static void sendInfo(String message)
            throws IOException {
        Iterator<Map.Entry<String, Session>> entries = socketMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Session> entry = entries.next();
            // Catching per session keeps one failed send from stopping delivery to the rest;
            // failures are printed and not rethrown, so they never reach the caller despite the
            // throws clause.
            try {
                synchronized (entry.getValue()){
                    entry.getValue().getBasicRemote().sendText(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
