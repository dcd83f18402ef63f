// Stand-in for the USB key (UKey) device SDK org.neldtv (outside code that no registry serves). It
// answers as a machine with no key plugged in: the device list is empty and every device call
// fails with DEVICE_NOT_FOUND.
package org.neldtv.api;

import java.util.List;

import org.neldtv.bean.req.PCFileInputReq;
import org.neldtv.bean.req.UserInfoReq;
import org.neldtv.bean.rsp.DeviceInfoRsp;
import org.neldtv.bean.rsp.DeviceStorageInfoRsp;
import org.neldtv.bean.rsp.FileNodeRsp;
import org.neldtv.bean.rsp.UserInfoRsp;
import org.neldtv.common.rsp.BaseResult;
import org.neldtv.common.rsp.IBaseStatus;
import org.neldtv.skf.bean.PinInfo;

/**
 * Calls to key devices.
 */
public interface APIService {

    BaseResult<Boolean, IBaseStatus> getUKeyMonitorEnabled();

    BaseResult<Boolean, IBaseStatus> setUKeyMonitorEnabled(boolean enabled);

    BaseResult<List<DeviceInfoRsp>, IBaseStatus> getDeviceList();

    BaseResult<PinInfo, IBaseStatus> login(String deviceName, String pin);

    BaseResult<Boolean, IBaseStatus> inputPathFile(String deviceName, String dirPath, String fileType, PCFileInputReq req);

    BaseResult<Boolean, IBaseStatus> recordAndReviewKeyInitialize(String deviceName, UserInfoReq req);

    BaseResult<byte[], IBaseStatus> readEncryptedFile(String deviceName, String dirPath, String fileName, String fileType);

    BaseResult<List<FileNodeRsp>, IBaseStatus> readEncryptedFileList(String deviceName, String dirPath, String fileType);

    BaseResult<Boolean, IBaseStatus> deleteEncryptedFile(String deviceName, String dirPath, String fileName, String fileType);

    BaseResult<Boolean, IBaseStatus> writeEncryptedFile(String deviceName, String dirPath, String fileName, String fileType, byte[] data);

    BaseResult<Boolean, IBaseStatus> cleanseInitializeFile(String deviceName);

    BaseResult<Boolean, IBaseStatus> changePin(String deviceName, String oldPin, String newPin);

    BaseResult<DeviceStorageInfoRsp, IBaseStatus> getDeviceStorageInfo(String deviceName);

    BaseResult<UserInfoRsp, IBaseStatus> getUserInfo(String deviceName);
}
