/*
 * Wraps the Ukey device API singleton so that each operation follows one sequence: reject a null
 * device with UkeyException, fetch APIServiceImpl.getInstance(), call the device by its name, then
 * pass the BaseResult to check, which logs and throws on failure. Before each call, forward
 * slashes in directory arguments become backslashes. getDeviceList supplies the DeviceInfoRsp
 * values the other methods take, and the class keeps no state between calls.
 */
package com.telvirel.personalmatters.editor.util;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.common.annotation.LogExecutionTime;

import java.io.File;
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
import org.neldtv.common.rsp.BaseResult;
import org.neldtv.common.rsp.IBaseStatus;
import org.neldtv.skf.bean.PinInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UkeyUtils {

    private static final Logger log = LoggerFactory.getLogger(UkeyUtils.class);
    /**
     * 获取设备信息列表
     */
    @LogExecutionTime
    public List<DeviceInfoRsp> getDeviceList() throws UkeyException{
        // The API instance is fetched fresh in each method rather than held in a field.
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<List<DeviceInfoRsp>, IBaseStatus> baseResult = instance.getDeviceList();
        check(baseResult, "getDeviceList");
        return baseResult.getData();
    }

    /**
     * 设备登录
     * @param ukey 本地存储Key设备
     * @param pwd 设备密码
     */
    @LogExecutionTime
    public PinInfo login(DeviceInfoRsp ukey, String pwd) throws UkeyException{
        deviceIsNull(ukey, "login");
        APIService instance = APIServiceImpl.getInstance();
        // The PIN goes to the device unchanged. A rejected PIN surfaces as UkeyException from
        // check, with the device's error message as its code.
        BaseResult<PinInfo, IBaseStatus> baseResult = instance.login(ukey.getDeviceName(), pwd);
        check(baseResult, "login");
        return baseResult.getData();
    }

    /**
     * 同步文件到安全磁盘
     */
    @LogExecutionTime
    public boolean inputPathFile(DeviceInfoRsp ukey, String dirPath, String fileType, String pcFileInputPath) throws UkeyException{
        deviceIsNull(ukey, "inputPathFile");
        PCFileInputReq pcFileInputReq = new PCFileInputReq(pcFileInputPath);
        APIService instance = APIServiceImpl.getInstance();
        // Device paths use backslashes, so "data/input" becomes "data\\input". A null dirPath
        // fails here with NullPointerException before any device call.
        dirPath = dirPath.replace("/", "\\");
        BaseResult<Boolean, IBaseStatus> baseResult = instance.inputPathFile(ukey.getDeviceName(), dirPath, fileType, pcFileInputReq);
        check(baseResult, "inputPathFile");
        // check throws whenever getResult is false, so any value returned here is always true; a
        // failure arrives only as an exception.
        return baseResult.getResult();
    }

    /**
     * 初始化Key，写入报告人信息
     */
    @LogExecutionTime
    public boolean recordAndReviewKeyInitialize(DeviceInfoRsp ukey, String a0101, String a0184, String workUnit, String extendInfo) throws UkeyException{
        deviceIsNull(ukey, "recordAndReviewKeyInitialize");
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setUserName(a0101);
        userInfoReq.setUserIdentityNumber(a0184);
        // StringUtils.isEmpty treats null and "" alike, and both become the fixed text 工作单位, so
        // the department sent is never empty. A blank string such as "  " passes through
        // unchanged.
        userInfoReq.setUserDepartment(StringUtils.isEmpty(workUnit) ? "工作单位" : workUnit);
        userInfoReq.setExtendInfo(extendInfo);
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<Boolean, IBaseStatus> baseResult = instance.recordAndReviewKeyInitialize(ukey.getDeviceName(), userInfoReq);
        check(baseResult, "recordAndReviewKeyInitialize");
        return baseResult.getResult();
    }

    /**
     * 读取指定目录下的加密文件
     */
    @LogExecutionTime
    public byte[] readEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType) throws UkeyException{
        deviceIsNull(ukey, "readEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<byte[], IBaseStatus> baseResult = instance.readEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType);
        check(baseResult, "readEncryptedFile");
        // On success the data is returned as it comes from the result, with no null check.
        return baseResult.getData();
    }

    /**
     * 读取指定目录下的所有加密文件，目录不存在时返回空列表
     */
    @LogExecutionTime
    public List<FileNodeRsp> readEncryptedFileList(DeviceInfoRsp ukey, String dirPath, String fileType) throws UkeyException{
        deviceIsNull(ukey, "readEncryptedFileList");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<List<FileNodeRsp>, IBaseStatus> baseResult = instance.readEncryptedFileList(ukey.getDeviceName(), dirPath, fileType);
        // The API reports a missing directory as a failed result whose error message is
        // FILE_NOT_FOUND. That case returns a new empty list instead of throwing, and any other
        // failure still reaches check.
        if(!baseResult.getResult() && "FILE_NOT_FOUND".equals(baseResult.getStatus().getErrorMessage())){
            return new ArrayList<>();
        }
        check(baseResult, "readEncryptedFileList");
        return baseResult.getData();
    }
    /**
     * 删除加密文件
     */
    @LogExecutionTime
    public boolean deleteEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType) throws UkeyException{
        deviceIsNull(ukey, "deleteEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        BaseResult<Boolean, IBaseStatus> baseResult = instance.deleteEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType);
        check(baseResult, "deleteEncryptedFile");
        return baseResult.getResult();
    }
    /**
     * 将本地文件内容写入为加密文件
     */
    @LogExecutionTime
    public boolean writeEncryptedFile(DeviceInfoRsp ukey, String dirPath, String fileName, String fileType, String filePath) throws UkeyException, IOException {
        deviceIsNull(ukey, "writeEncryptedFile");
        APIService instance = APIServiceImpl.getInstance();
        dirPath = dirPath.replace("/", "\\");
        // The whole local file is read into memory before the call. A missing or unreadable file
        // throws IOException before the device is touched.
        BaseResult<Boolean, IBaseStatus> baseResult = instance.writeEncryptedFile(ukey.getDeviceName(), dirPath, fileName, fileType, Files.readAllBytes(new File(filePath).toPath()));
        check(baseResult, "writeEncryptedFile");
        return baseResult.getResult();
    }
    /**
     * 清理初始化文件
     * cleanseInitializeFile
     */
    @LogExecutionTime
    public boolean cleanseInitializeFile(DeviceInfoRsp ukey) throws UkeyException{
        deviceIsNull(ukey, "cleanseInitializeFile");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<Boolean, IBaseStatus> baseResult = instance.cleanseInitializeFile(ukey.getDeviceName());
        check(baseResult, "cleanseInitializeFile");
        return baseResult.getResult();
    }

    /**
     * 修改密码：由默认密码改为管理员密码
     */
    @LogExecutionTime
    public boolean changePin(DeviceInfoRsp ukey) throws UkeyException{
        deviceIsNull(ukey, "changePin");
        APIService instance = APIServiceImpl.getInstance();
        // Switches from DEF_PWD to ADMIN_PWD, both fixed in UkeyConstant, so the caller cannot
        // choose either PIN.
        BaseResult<Boolean, IBaseStatus> baseResult = instance.changePin(ukey.getDeviceName(), UkeyConstant.DEF_PWD, UkeyConstant.ADMIN_PWD);
        check(baseResult, "changePin");
        return baseResult.getResult();
    }

    /**
     * 获取内部存储信息
     */
    @LogExecutionTime
    public DeviceStorageInfoRsp getDeviceStorageInfo(DeviceInfoRsp ukey) throws UkeyException{
        deviceIsNull(ukey, "getDeviceStorageInfo");
        APIService instance = APIServiceImpl.getInstance();
        BaseResult<DeviceStorageInfoRsp, IBaseStatus> baseResult = instance.getDeviceStorageInfo(ukey.getDeviceName());
        check(baseResult, "getDeviceStorageInfo");
        return baseResult.getData();
    }

    /**
     * On a failed result, this joins any extra param values with a comma after each one (("a","b")
     * logs "a,b,"). It logs the method name and the result as JSON, then throws UkeyException
     * whose code is the status error message and whose message holds the same JSON. A successful
     * result returns without logging.
     */
    public void check(BaseResult<?, IBaseStatus> baseResult,String name,String...param) throws UkeyException {
        if(!baseResult.getResult()){
            StringBuilder msg = new StringBuilder();
            if(param.length>0){
                for(String s : param){
                    msg.append(s).append(",");
                }
            }
            log.error("name:"+name+",baseResult:"+JSON.toJSONString(baseResult)+"param:"+msg);
            throw new UkeyException(baseResult.getStatus().getErrorMessage(), "调用"+name+"异常：" + JSON.toJSONString(baseResult));
        }
    }

    /**
     * Guards every device method. A null device becomes a UkeyException with code GRSX_MESAGE, and
     * its text starts with the caller's method name.
     */
    public void deviceIsNull(DeviceInfoRsp ukey,String name) throws UkeyException {
        if(null == ukey){
            throw new UkeyException(name+"未找到ukey");
        }
    }
}
