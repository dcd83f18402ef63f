// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.req;

/**
 * A local file or folder to copy onto the device.
 */
public class PCFileInputReq {

    private String pcFileInputPath;

    public PCFileInputReq(String pcFileInputPath) {
        this.pcFileInputPath = pcFileInputPath;
    }

    public String getPcFileInputPath() {
        return pcFileInputPath;
    }
}
