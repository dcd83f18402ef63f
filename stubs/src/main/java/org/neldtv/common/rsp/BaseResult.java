// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.common.rsp;

/**
 * Result of a device call: success flag, data and status.
 */
public class BaseResult<T, S extends IBaseStatus> {

    private final Boolean result;
    private final T data;
    private final S status;

    public BaseResult(Boolean result, T data, S status) {
        this.result = result;
        this.data = data;
        this.status = status;
    }

    public static <T> BaseResult<T, IBaseStatus> success(T data) {
        return new BaseResult<>(true, data, BaseStatus.SUCCESS);
    }

    public static <T> BaseResult<T, IBaseStatus> fail(IBaseStatus status) {
        return new BaseResult<>(false, null, status);
    }

    public Boolean getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public S getStatus() {
        return status;
    }
}
