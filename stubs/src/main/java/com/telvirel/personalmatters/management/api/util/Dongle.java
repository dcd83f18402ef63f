// Stands in for the ROCKEY-ARM USB dongle's JNI class (Dongle), which no registry serves. It
// answers as a machine with no dongle plugged in: every call returns 0xf0000001 (device not found).
package com.telvirel.personalmatters.management.api.util;

public class Dongle {

    private static final int DEVICE_NOT_FOUND = 0xf0000001;

    public int Dongle_Enum(byte[] dongleInfo, int[] count) {
        if (count != null && count.length > 0) {
            count[0] = 0;
        }
        return DEVICE_NOT_FOUND;
    }

    public int GetDongleInfo(byte[] dongleInfo, int index, short[] ver, short[] type, byte[] birthday, int[] agent,
                             int[] pid, int[] uid, byte[] hid, int[] isMother, int[] devType) {
        return DEVICE_NOT_FOUND;
    }

    public int Dongle_Open(int[] handle, int index) {
        return DEVICE_NOT_FOUND;
    }

    public int Dongle_VerifyPIN(int handle, int flag, String pin, int[] remain) {
        return DEVICE_NOT_FOUND;
    }

    public int Dongle_ReadFile(int handle, short fileId, int offset, byte[] outData, int length) {
        return DEVICE_NOT_FOUND;
    }

    public int Dongle_WriteFile(int handle, int fileType, short fileId, int offset, byte[] data, int length) {
        return DEVICE_NOT_FOUND;
    }

    public int Dongle_Close(int handle) {
        return DEVICE_NOT_FOUND;
    }
}
