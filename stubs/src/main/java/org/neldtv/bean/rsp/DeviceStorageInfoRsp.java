// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.rsp;

/**
 * Storage space of a device.
 */
public class DeviceStorageInfoRsp {

    private long totalSize;
    private long freeSize;

    public long getTotalSize() {
        return totalSize;
    }

    public long getFreeSize() {
        return freeSize;
    }
}
