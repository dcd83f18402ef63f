/*
 * Exposes system switch values through a static method: when the container starts, the bean stores
 * itself in a static field, and getSwitchConfigValue uses it to reach the injected
 * SystemSwitchService.
 */
package com.telvirel.personalmatters.management.service.systemSwitch;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/*
    获取系统开关
 */
 @Component
public class SystemSwitchConfigService {

    @Resource
    private SystemSwitchService systemSwitchService;

    private static SystemSwitchConfigService systemSwitchConfigService;

    @PostConstruct
    public void init() {
        systemSwitchConfigService = this;
        systemSwitchConfigService.systemSwitchService = this.systemSwitchService;
    }

    public static String getSwitchConfigValue(String type) {
        // Throws NullPointerException if it is called before init has run.
        return systemSwitchConfigService.systemSwitchService.getSwitchByName(type);
    }
}
