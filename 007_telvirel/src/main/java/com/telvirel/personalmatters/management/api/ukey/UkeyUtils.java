/*
 * Wraps the device SDK's APIService singleton as a Spring component. It covers listing keys,
 * login, reading, writing, listing and deleting files on a key, initializing a reporter, changing
 * the PIN, and reading storage and user info. Most device calls follow one path: deviceIsNull
 * rejects a null device, the SDK is called with the device name, a log line is written, and check
 * turns a failed BaseResult into a UkeyException whose code is the SDK error message.
 * getDeviceList and login first consult getUKeyEnabled and return empty results when monitoring is
 * off. The other methods skip that check.
 */
package com.telvirel.personalmatters.management.api.ukey;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.common.annotation.LogExecutionTime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.neldtv.api.APIService;
import org.neldtv.api.impl.APIServiceImpl;
import org.neldtv.bean.req.PCFileInputReq;
import org.neldtv.bean.req.UserInfoReq;
import org.neldtv.bean.rsp.DeviceInfoRsp;
import org.neldtv.bean.rsp.DeviceStorageInfoRsp;
import org.neldtv.bean.rsp.FileNodeRsp;
import org.neldtv.bean.rsp.UserInfoRsp;
import org.neldtv.common.rsp.BaseResult;
import org.neldtv.common.rsp.IBaseStatus;
import org.neldtv.skf.bean.PinInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description: ukey工具类
 **/
@Component
public class UkeyUtils {
    private static final Logger log = LoggerFactory.getLogger(UkeyUtils.class);

    /**
     * 获取UKEY标记
     * @return
     */
    @LogExecutionTime
    public boolean getUKeyEnabled() {
        // Any failure counts as disabled. If the SDK returns a null flag, unboxing it throws a
        // NullPointerException inside the try, and the method returns false.
        try {
            APIService instance = APIServiceImpl.getInstance();
            Boolean data = (Boolean) instance.getUKeyMonitorEnabled().getData();
            log.warn("【UKEY_LOG】getUKeyMonitorEnabled");
            return  data;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 设置UKEY标记
     */
    @LogExecutionTime
    public void setUKeyEnabled(Boolean isOpen) {
        try {
            APIService instance = APIServiceImpl.getInstance();
             // isOpen must not be null, or equals throws and the catch swallows it. The flag is
             // written only when it differs from the current value, so a failed read (false) with
             // isOpen true still leads to a write.
             if (!isOpen.equals(getUKeyEnabled())) {
                 instance.setUKeyMonitorEnabled(isOpen);
                 log.warn("【UKEY_LOG】setUKeyMonitorEnabled");
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取设备列表
     * @return DeviceInfoRsp
     */
    @LogExecutionTime
    public List<DeviceInfoRsp> getDeviceList() throws UkeyException {
        try {
            // When monitoring is off, no device is reported and callers get an empty list rather
            // than an error.
            if (!getUKeyEnabled()) {
                return new ArrayList<>();
            }
            APIService instance = APIServiceImpl.getInstance();
            BaseResult<List<DeviceInfoRsp>, IBaseStatus> baseResult = instance.getDeviceList();
            log.warn("【UKEY_LOG】getDeviceList");
            check(baseResult, "getDeviceList");
            return baseResult.getData();
        } catch (Exception e) {
            // Failures raised through check propagate as UkeyException. Any other exception, such
            // as a runtime error inside the SDK, yields an empty list.
            if (e instanceof UkeyException) {
                throw e;
            }else {
                return new ArrayList<>();
            }
        }

    }

    /**
     * 设备登录
     * @param pwd code
     */
    @LogExecutionTime
    public PinInfo login(DeviceInfoRsp ukey, String pwd) throws UkeyException {
        // With monitoring off, login returns an empty PinInfo without any device call. This
        // happens before deviceIsNull, so even a null ukey passes.
        if (!getUKeyEnabled()) {
            return new PinInfo();
        }
        deviceIsNull(ukey, "login");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<PinInfo, IBaseStatus> baseResult = instance.login(ukey.getDeviceName(), pwd);
        log.warn("【UKEY_LOG】login");
        check(baseResult, "login");
        return baseResult.getData();
    }


    /**
     * @param ukey            ukey
     * @param dirPath         dirPath code
     * @param fileType        fileType code
     * @param pcFileInputPath pcFileInputPath code
     * @return boolean
     */
    @LogExecutionTime
    public boolean inputPathFile(DeviceInfoRsp ukey, String dirPath, String fileType, String pcFileInputPath) throws UkeyException {
        deviceIsNull(ukey, "inputPathFile");
        PCFileInputReq pcFileInputReq = new PCFileInputReq(pcFileInputPath);
        APIService instance = APIServiceImpl.getInstance();
        // The path is passed with backslashes; for example, "input/sub" becomes "input\sub". A
        // null dirPath throws a NullPointerException here.
        dirPath = dirPath.replace("/", "\\");
        BaseResult<Boolean, IBaseStatus> baseResult = instance.inputPathFile(ukey.getDeviceName(), dirPath, fileType, pcFileInputReq);
        log.warn("【UKEY_LOG】inputPathFile");
        check(baseResult, "inputPathFile");
        // This is effectively always true, because check has already thrown on a false result.
        return baseResult.getResult();
    }


    /**
     * 创建填报人
     *
     * @param ukey       ukey
     * @param a0101    a0101
     * @param a0184     a0184
     * @param workUnit      所属单位
     * @return boolean
     * @throws UkeyException e
     */
    @LogExecutionTime
    public boolean recordAndReviewKeyInitialize(DeviceInfoRsp ukey, String a0101, String a0184, String workUnit, String extendInfo) throws UkeyException {
        deviceIsNull(ukey, "recordAndReviewKeyInitialize");
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setUserName(a0101);
        userInfoReq.setUserIdentityNumber(a0184);
        // A null or empty workUnit is replaced by the literal 工作单位, so the department field is
        // never empty.
        userInfoReq.setUserDepartment(StringUtils.isEmpty(workUnit) ? "工作单位" : workUnit);
        userInfoReq.setExtendInfo(extendInfo);
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<Boolean, IBaseStatus> baseResult = instance.recordAndReviewKeyInitialize(ukey.getDeviceName(), userInfoReq);
        log.warn("【UKEY_LOG】recordAndReviewKeyInitialize");
        check(baseResult, "recordAndReviewKeyInitialize");
        return baseResult.getResult();

    }

    /**
     * 通过路径，文件名读取当前设备下ukey中文件内容
     *
     * @param ukey  ukey设备
     * @param dirPath  文件路径
     * @param fileName 文件名称
     * @param fileType 文件类型（0:标准文件1：加密文件）
     * @return 返回二进制文件值
     */
    @LogExecutionTime
    public byte[] readEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType, boolean throwFlag) throws UkeyException {
        deviceIsNull(ukey, "readEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<byte[], IBaseStatus> baseResult = instance.readEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType);
        log.warn("【UKEY_LOG】readEncryptedFile");
        // When throwFlag is false, a failed read is only logged and the method returns whatever
        // data the failed result holds, possibly null. ukey2File returns false for a null array,
        // so the two calls can be chained.
        check(baseResult, "readEncryptedFile", throwFlag);
        return baseResult.getData();
    }

    /**
     * 通过读取当前的设备下的ukey中文件列表
     *
     * @param ukey 设备
     * @param dirPath 文件路径
     * @param fileType   文件类型（0:标准文件1：加密文件）
     * @return 返回ukey中文件列表
     */
    @LogExecutionTime
    public List<FileNodeRsp> readEncryptedFileList(DeviceInfoRsp ukey, String dirPath, String fileType) throws UkeyException {
        // This start marker goes to standard output as well as the logger line below.
        System.out.println("【UKEY_LOG】readEncryptedFileList start");
        deviceIsNull(ukey, "readEncryptedFileList");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<List<FileNodeRsp>, IBaseStatus> baseResult = instance.readEncryptedFileList(ukey.getDeviceName(), dirPath, fileType);
        log.warn("【UKEY_LOG】readEncryptedFileList");
        // 特殊处理文件不存在的情况
        if (!baseResult.getResult() && "FILE_NOT_FOUND".equals(baseResult.getStatus().getErrorMessage())) {
            return new ArrayList<>();
        }
        check(baseResult, "readEncryptedFileList");
        return baseResult.getData();
    }

    /**
     * 根据ukey中文件路径删除当前设备下ukey中文件
     *
     * @return 返回删除结果
     */
    @LogExecutionTime
    public boolean deleteEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType) throws UkeyException {
        deviceIsNull(ukey, "deleteEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<Boolean, IBaseStatus> baseResult = instance.deleteEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType);
        log.warn("【UKEY_LOG】deleteEncryptedFile");
        check(baseResult, "deleteEncryptedFile");
        return baseResult.getResult();
    }

    /**
     * 文件写入至当前设备下的ukey中指定路径中
     *
     * @return 文件写入至当前设备下的ukey中指定路径中
     */
    @LogExecutionTime
    public boolean writeEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType, String filePath) throws UkeyException, IOException {
        deviceIsNull(ukey, "writeEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        // The whole local file at filePath is read into memory before the device call. A missing
        // or unreadable file raises IOException before the key is touched.
        BaseResult<Boolean, IBaseStatus> baseResult = instance.writeEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType, Files.readAllBytes(new File(filePath).toPath()));
        log.warn("【UKEY_LOG】writeEncryptedFile");
        check(baseResult, "writeEncryptedFile");
        return baseResult.getResult();
    }

    /**
     * 清除当前设备下的ukey中首次初始化信息
     *
     * @param ukey ukey
     * @return boolean
     */
    @LogExecutionTime
    public boolean cleanseInitializeFile(DeviceInfoRsp ukey) throws UkeyException {
        deviceIsNull(ukey, "cleanseInitializeFile");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<Boolean, IBaseStatus> baseResult = instance.cleanseInitializeFile(ukey.getDeviceName());
        log.warn("【UKEY_LOG】cleanseInitializeFile");
        check(baseResult, "cleanseInitializeFile");
        return baseResult.getResult();
    }

    /**
     * 修改密码
     *
     * @param ukey ukey
     * @return boolean
     */
    @LogExecutionTime
    public boolean changePin(DeviceInfoRsp ukey) throws UkeyException {
        deviceIsNull(ukey, "changePin");
        APIService instance = APIServiceImpl.getInstance();
        // The old and new PINs are the fixed constants DEF_PWD and ADMIN_PWD, not parameters, so
        // every key is moved between the same two values.
        BaseResult<Boolean, IBaseStatus> baseResult = instance.changePin(ukey.getDeviceName(), UkeyConstant.DEF_PWD, UkeyConstant.ADMIN_PWD);
        log.warn("【UKEY_LOG】changePin");
        check(baseResult, "changePin");
        return baseResult.getResult();
    }

    /**
     * 获取存储区使用信息
     *
     * @param ukey ukey设备
     * @return DeviceStorageInfoRsp
     */
    @LogExecutionTime
    public DeviceStorageInfoRsp getDeviceStorageInfo(DeviceInfoRsp ukey) throws UkeyException {
        deviceIsNull(ukey, "getDeviceStorageInfo");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<DeviceStorageInfoRsp, IBaseStatus> baseResult = instance.getDeviceStorageInfo(ukey.getDeviceName());
        log.warn("【UKEY_LOG】getDeviceStorageInfo");
        check(baseResult, "getDeviceStorageInfo");
        return baseResult.getData();
    }

    /**
     * 获取用户信息
     *
     * @param ukey 设备
     * @return UserInfoRsp
     */
    @LogExecutionTime
    public UserInfoRsp getUserInfo(DeviceInfoRsp ukey) throws UkeyException {
        deviceIsNull(ukey, "getUserInfo");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<UserInfoRsp, IBaseStatus> baseResult = instance.getUserInfo(ukey.getDeviceName());
        log.warn("【UKEY_LOG】getUserInfo");
        check(baseResult, "getUserInfo");
        return baseResult.getData();
    }




    /**
     * This overload always throws on failure. The varargs values only extend the error log line.
     */
    public void check(BaseResult<?, IBaseStatus> baseResult, String name, String... param) throws UkeyException {
        check(baseResult, name, true, param);
    }

    /**
     * 异常校验
     *
     * @param baseResult baseResult
     * @param name       名称
     */
    public void check(BaseResult<?, IBaseStatus> baseResult, String name, boolean throwFlag, String... param) throws UkeyException {
        // A successful result returns without logging.
        if (!baseResult.getResult()) {
            StringBuilder msg = new StringBuilder();
            // For example, params "a" and "b" are logged as "a,b,", with a trailing comma.
            if (param.length > 0) {
                for (String s : param) {
                    msg.append(s).append(",");
                }
            }
            log.error("name:" + name + ",baseResult:" + JSON.toJSONString(baseResult) + "param:" + msg);
            if (throwFlag) {
                // The SDK error message becomes the exception code, and the message starts with 调用
                // + name + 异常 followed by the serialized result. fileMkNoInitError depends on this
                // format when name is login.
                throw new UkeyException(baseResult.getStatus().getErrorMessage(), "调用" + name + "异常：" + JSON.toJSONString(baseResult));
            }
        }
    }

    /**
     * This uses the message-only constructor, so the resulting code is GRSX_MESAGE.
     */
    public void deviceIsNull(DeviceInfoRsp ukey, String name) throws UkeyException {
        if (ukey == null) {
            throw new UkeyException(name + "未找到ukey");
        }
    }

    /**
     * 二进制字节数组写入文件
     *
     * @param bucket    字节数组
     * @param dstPath   目标文件路径名
     */
    public boolean ukey2File(byte[] bucket, String dstPath) throws Exception {
        // Returns false without creating a file when there is no data, for example after a
        // non-throwing failed readEncryptedFile.
        if (bucket == null) {
            return false;
        }
        // Creates dstPath or truncates an existing file. Try-with-resources closes the stream even
        // when write fails, and the exception is rethrown unchanged.
        try (FileOutputStream fos = new FileOutputStream(dstPath)) {
            fos.write(bucket);
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    public static boolean fileMkNoInitError(UkeyException e) {
        String message = e.getMessage();
        // Matches a message built by check for a failed login whose serialized SDK result contains
        // FILE_MK_NO_INIT. An empty or null message gives false.
        return StringUtils.isNotEmpty(message) && message.startsWith("调用login异常") && message.contains("FILE_MK_NO_INIT");
    }

}
