/*
 * Drives both socket endpoint classes directly with mocked sessions, calling their open and close
 * hooks and static send methods. It then verifies which session's remote received each text. Maps
 * go out as JSON text such as {"step":"50"} and strings go out as they are. The static send
 * methods reach sessions opened through instances, so each test closes everything it opened. The
 * second test also saves and restores SysConfig.middlewareType.
 */
package com.telvirel.personalmatters.management.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.telvirel.personalmatters.management.service.SysConfig;

import java.util.Collections;

import javax.websocket.Session;

import org.junit.jupiter.api.Test;
import org.mockito.Answers;

/**
 * The two progress sockets a page opens (/websocket/{guid} and /websocket): a session that opened gets the
 * service's messages until it closes. A handshake itself needs a running server, which MockMvc has not.
 */
class WebSocketServersTest {

    /**
     * Deep stubs make getBasicRemote() return the same mock on every call, so verify can check
     * what was sent through it.
     */
    private static Session session() {
        return mock(Session.class, Answers.RETURNS_DEEP_STUBS);
    }

    @Test
    void aGuidSocketGetsItsOwnMessagesAndNoBroadcastAfterClosing() throws Exception {
        Session a = session();
        Session b = session();
        WebSocketServer server = new WebSocketServer();
        server.onOpen("tst-guid-a", a);
        server.onOpen("tst-guid-b", b);
        // Only the session opened under guid a should get this map.
        WebSocketServer.sendInfoToOne("tst-guid-a", Collections.singletonMap("step", "50"));
        verify(a.getBasicRemote()).sendText("{\"step\":\"50\"}");
        verify(b.getBasicRemote(), never()).sendText(anyString());

        // After b closes, a broadcast reaches a alone.
        server.onClose("tst-guid-b", b);
        WebSocketServer.sendInfo("tst-all");
        verify(a.getBasicRemote()).sendText("tst-all");
        verify(b.getBasicRemote(), never()).sendText(anyString());
        // Closes a so that it cannot receive messages from later tests.
        server.onClose("tst-guid-a", a);
    }

    @Test
    void theUpgradeSocketReachesEveryOpenPage() throws Exception {
        int middleware = SysConfig.middlewareType;
        // middlewareType is static, so it is set to 1 only inside try and put back in finally.
        SysConfig.middlewareType = 1;
        try {
            WebSocketServer2 first = new WebSocketServer2();
            WebSocketServer2 second = new WebSocketServer2();
            Session a = session();
            Session b = session();
            // Reads the count before opening, so the later check stays relative to any sessions
            // already counted.
            int online = WebSocketServer2.getOnlineCount();
            first.onOpen(a);
            second.onOpen(b);
            WebSocketServer2.sendInfo(Collections.singletonMap("over", "1"));
            verify(a.getBasicRemote()).sendText("{\"over\":\"1\"}");
            verify(b.getBasicRemote()).sendText("{\"over\":\"1\"}");
            second.onClose();
            // One of the two sessions has closed, so the count sits one above the start; the last
            // close brings it back.
            assertThat(WebSocketServer2.getOnlineCount()).isEqualTo(online + 1);
            first.onClose();
        } finally {
            SysConfig.middlewareType = middleware;
        }
    }
}
