// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.common.rsp;

/**
 * A plain status value.
 */
public class BaseStatus implements IBaseStatus {

    public static final BaseStatus SUCCESS = new BaseStatus("0", "SUCCESS");
    public static final BaseStatus DEVICE_NOT_FOUND = new BaseStatus("1", "DEVICE_NOT_FOUND");

    private final String errorCode;
    private final String errorMessage;

    public BaseStatus(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
