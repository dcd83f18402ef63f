// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.rsp;

import java.util.List;

/**
 * A file or folder on a device.
 */
public class FileNodeRsp {

    private String name;
    private boolean directory;
    private List<FileNodeRsp> children;
    private String createTime;
    private String updateTime;

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    public List<FileNodeRsp> getChildren() {
        return children;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
