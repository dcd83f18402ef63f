package com.telvirel.personalmatters.management.api.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnNotWarDeployment;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

/**
 * Registers the @ServerEndpoint classes with the embedded servlet container. Deployed as a war,
 * the external container finds them itself, so the exporter is left out there.
 */
@Configuration
public class WebSocketConfig {

    @Bean
    @ConditionalOnNotWarDeployment
    public ServerEndpointExporter serverEndpointExporter() {
        return new EmbeddedServerEndpointExporter();
    }

    /**
     * Skips the registration where no websocket container runs (a mock servlet environment).
     */
    static class EmbeddedServerEndpointExporter extends ServerEndpointExporter {

        @Override
        protected void registerEndpoints() {
            if (getServerContainer() != null) {
                super.registerEndpoints();
            }
        }
    }
}
