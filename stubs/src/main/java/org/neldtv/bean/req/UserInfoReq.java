// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.bean.req;

/**
 * The key holder's information written when a key is initialised.
 */
public class UserInfoReq {

    private String userName;
    private String userIdentityNumber;
    private String userDepartment;
    private String extendInfo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdentityNumber() {
        return userIdentityNumber;
    }

    public void setUserIdentityNumber(String userIdentityNumber) {
        this.userIdentityNumber = userIdentityNumber;
    }

    public String getUserDepartment() {
        return userDepartment;
    }

    public void setUserDepartment(String userDepartment) {
        this.userDepartment = userDepartment;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
