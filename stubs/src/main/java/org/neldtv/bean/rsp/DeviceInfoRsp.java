// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.rsp;

/**
 * A key device found on this machine.
 */
public class DeviceInfoRsp {

    private String deviceName;
    /**
     * Role of the key: 1 admin key, 2/4 report key, -2 uninitialised report key.
     */
    private int role;
    private String userName;
    private String userId;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
