/*
 * Checks that SysConfig.init, with message type 11, reads its switches from a mocked mapper. A
 * switch the mapper does not return keeps its default, while the others and data encryption still
 * load.
 */
package com.telvirel.personalmatters.management.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.telvirel.personalmatters.management.domain.systemswitch.mapper.SystemSwitchMapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The switches the protected version (message type 11) reads at start.
 */
class SysConfigTest {

    /**
     * SysConfig keeps these settings in static fields, so without this reset the values set here
     * would carry into later tests.
     */
    @AfterEach
    void restore() {
        SysConfig.messageType = 0;
        SysConfig.DATA_ENCRYPT = false;
        SysConfig.diskLimit = 2;
    }

    @Test
    void aMissingSwitchKeepsItsDefaultAndTheOthersAndDataEncryptionStillLoad() {
        SystemSwitchMapper mapper = mock(SystemSwitchMapper.class);
        // The session-timeout key has no stub, so the mock returns null for it.
        when(mapper.getSwitchByName(SysConfig.KEY_FB_FAILED_LOGIN_LIMIT)).thenReturn("5");
        when(mapper.getSwitchByName(SysConfig.KEY_FB_UNLOCK_TYPE)).thenReturn("0");
        when(mapper.getSwitchByName(SysConfig.KEY_FB_UNLOCK_INTERVAL)).thenReturn("30");
        when(mapper.getSwitchByName(SysConfig.KEY_FB_DISK_LIMIT)).thenReturn("7");
        when(mapper.getSwitchByName("data_encrypt")).thenReturn("1");
        SysConfig sysConfig = new SysConfig();
        // Injects the mapper by reflection because the test builds SysConfig without Spring.
        ReflectionTestUtils.setField(sysConfig, "systemSwitchMapper", mapper);
        SysConfig.messageType = 11;

        sysConfig.init();

        // 10 is what sessionTimeout keeps with its switch absent; 7 comes from the disk-limit
        // stub.
        assertThat(SysConfig.sessionTimeout).isEqualTo(10);
        assertThat(SysConfig.diskLimit).isEqualTo(7);
        assertThat(SysConfig.DATA_ENCRYPT).isTrue();
    }
}
