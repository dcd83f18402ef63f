// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.skf.bean;

/**
 * Result of logging in to a device.
 */
public class PinInfo {

    private boolean success;
    private int retryCount;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
