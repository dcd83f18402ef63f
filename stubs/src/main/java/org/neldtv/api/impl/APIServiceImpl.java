// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.api.impl;

import java.util.ArrayList;
import java.util.List;

import org.neldtv.api.APIService;
import org.neldtv.bean.req.PCFileInputReq;
import org.neldtv.bean.req.UserInfoReq;
import org.neldtv.bean.rsp.DeviceInfoRsp;
import org.neldtv.bean.rsp.DeviceStorageInfoRsp;
import org.neldtv.bean.rsp.FileNodeRsp;
import org.neldtv.bean.rsp.UserInfoRsp;
import org.neldtv.common.rsp.BaseResult;
import org.neldtv.common.rsp.BaseStatus;
import org.neldtv.common.rsp.IBaseStatus;
import org.neldtv.skf.bean.PinInfo;

/**
 * A machine with no key plugged in: no devices are listed and every call on a device fails with
 * DEVICE_NOT_FOUND. The monitor switch is only kept in memory.
 */
public class APIServiceImpl implements APIService {

    private static final APIServiceImpl INSTANCE = new APIServiceImpl();

    private volatile boolean monitorEnabled;

    public static APIService getInstance() {
        return INSTANCE;
    }

    private static <T> BaseResult<T, IBaseStatus> noDevice() {
        return BaseResult.fail(BaseStatus.DEVICE_NOT_FOUND);
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> getUKeyMonitorEnabled() {
        return BaseResult.success(monitorEnabled);
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> setUKeyMonitorEnabled(boolean enabled) {
        monitorEnabled = enabled;
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<List<DeviceInfoRsp>, IBaseStatus> getDeviceList() {
        return BaseResult.success(new ArrayList<>());
    }

    @Override
    public BaseResult<PinInfo, IBaseStatus> login(String deviceName, String pin) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> inputPathFile(String deviceName, String dirPath, String fileType, PCFileInputReq req) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> recordAndReviewKeyInitialize(String deviceName, UserInfoReq req) {
        return noDevice();
    }

    @Override
    public BaseResult<byte[], IBaseStatus> readEncryptedFile(String deviceName, String dirPath, String fileName, String fileType) {
        return noDevice();
    }

    @Override
    public BaseResult<List<FileNodeRsp>, IBaseStatus> readEncryptedFileList(String deviceName, String dirPath, String fileType) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> deleteEncryptedFile(String deviceName, String dirPath, String fileName, String fileType) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> writeEncryptedFile(String deviceName, String dirPath, String fileName, String fileType, byte[] data) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> cleanseInitializeFile(String deviceName) {
        return noDevice();
    }

    @Override
    public BaseResult<Boolean, IBaseStatus> changePin(String deviceName, String oldPin, String newPin) {
        return noDevice();
    }

    @Override
    public BaseResult<DeviceStorageInfoRsp, IBaseStatus> getDeviceStorageInfo(String deviceName) {
        return noDevice();
    }

    @Override
    public BaseResult<UserInfoRsp, IBaseStatus> getUserInfo(String deviceName) {
        return noDevice();
    }
}
