// Stands in for the desktop host's netty websocket utility (com.tksc.server.support.netty), which
// no registry serves. Without the host there is no page connected to it, so a message goes nowhere.
package com.tksc.server.support.netty;

public class WebsocketUtil {

    /**
     * Sends the text to the pages connected to the host.
     */
    public static void write(String message) {
    }
}
