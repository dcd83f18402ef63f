// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.rsp;

/**
 * The key holder's information read from a device.
 */
public class UserInfoRsp {

    private String userName;
    private String userIdentityNumber;
    private String userDepartment;
    private String extendInfo;

    public String getUserName() {
        return userName;
    }

    public String getUserIdentityNumber() {
        return userIdentityNumber;
    }

    public String getUserDepartment() {
        return userDepartment;
    }

    public String getExtendInfo() {
        return extendInfo;
    }
}
