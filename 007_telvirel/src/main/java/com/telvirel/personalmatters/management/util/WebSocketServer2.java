/*
 * Websocket endpoint at "/websocket". Each client connection gets its own instance, which is kept
 * in a static set while a synchronized static counter tracks live connections. sendInfo broadcasts
 * a message as JSON to every stored session unless WebSocketServerForTfshow takes over the
 * broadcast. When the count reaches zero on close, the ukey insert and remove events are switched
 * off.
 */
package com.telvirel.personalmatters.management.util;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.management.api.ukey.UkeyUtils;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@ServerEndpoint("/websocket")

@Component

public class WebSocketServer2 {

    private static final Logger log = LoggerFactory.getLogger(WebSocketServer2.class);

    /**
     * 当前在线连接数
     */
    private static int onlineCount = 0;

    /**
     * 存放每个客户端对应的WebSocketServer2对象。
     */
    private static CopyOnWriteArraySet<WebSocketServer2> webSocketSet = new CopyOnWriteArraySet<WebSocketServer2>();

    /**
     * 与某个客户端的连接会话，用来给客户端发送数据
     */
    private Session session;

    private final int maxLine = 300;

    /**
     * 连接建立成功调用的方法
     */
    @OnOpen
    public void onOpen(Session session) {
        // The session is stored before the instance joins the set, so a broadcast never finds an
        // entry without a session.
        this.session = session;
        webSocketSet.add(this);
        //在线数加1
        addOnlineCount();

        log.info("有新连接加入！当前在线人数为" + getOnlineCount());
    }

    /**
     * 连接关闭调用的方法
     */
    @OnClose
    public void onClose() {
        //从set中删除
        webSocketSet.remove(this);
        //在线数减1
        subOnlineCount();
        log.info("有一连接关闭！当前在线人数为" + getOnlineCount());


         // The count is read again after the decrement; a value of zero means the last client has
         // gone.
         int onlineCount = getOnlineCount();

        //关闭之后，在线人数为0时关闭ukey插拔事件
        if (onlineCount == 0) {
            //将插拔事件开关关闭
            new UkeyUtils().setUKeyEnabled(false);
        }
    }

    /**
     * 发生错误时调用
     */
    @OnError
    public void onError(Session session, Throwable error) {
        log.error("发生错误");
        error.printStackTrace();
    }

    /**
     * 这个方法与上面几个方法不一样。没有用注解，是根据自己需要添加的方法。
     */
    public void sendMessage(Object message) throws IOException {
        // Converts the message with fastjson and sends it synchronously on this session, throwing
        // IOException on failure.
        this.session.getBasicRemote().sendText(JSON.toJSON(message).toString());
    }

    /**
     * 群发自定义消息
     */
    public static void sendInfo(Object message) throws Exception {

        // When noMiddleware is true the broadcast is delegated entirely and this endpoint's set is
        // not used.
        if (WebSocketServerForTfshow.noMiddleware()) {
            WebSocketServerForTfshow.sendInfo(message);
            return;
        }

        // The copy-on-write set iterates over a snapshot, so opens and closes during a broadcast
        // do not break the loop; a client whose send fails is logged and the rest still receive
        // the message.
        for (WebSocketServer2 item : webSocketSet) {
            try {
                item.sendMessage(message);
            } catch (Exception e) {
                log.error("群发消息失败", e);
            }
        }
    }

    /**
     * Synchronized on the class so that reads and updates from concurrent sessions do not
     * interleave.
     */
    public static synchronized int getOnlineCount() {
        return onlineCount;
    }

    public static synchronized void addOnlineCount() {
        WebSocketServer2.onlineCount++;
    }

    public static synchronized void subOnlineCount() {
        WebSocketServer2.onlineCount--;
    }
}
