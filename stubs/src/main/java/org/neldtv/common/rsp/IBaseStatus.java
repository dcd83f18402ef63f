// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.common.rsp;

/**
 * Status of a device call.
 */
public interface IBaseStatus {

    String getErrorCode();

    String getErrorMessage();
}
