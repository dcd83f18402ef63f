/*
 * Manages a reporter's USB key (Ukey): it finds the admin and reporter keys, logs in, and reads,
 * writes, backs up, restores, imports and exports the encrypted files on the reporter key. Most
 * operations first classify the plugged-in devices with getDeviceInfo, then log in with adminLogin
 * or reportLogin. Files are staged under the user's temp directory below the class path (mainly
 * "uk" and its subfolders) before being pushed to the key through ukeyUtils or zipped for
 * download. The key's system.data is read to temp, loaded into the SystemDataPojo singleton,
 * changed, serialized and written back. IUnitPojo and InternalRankPojo use the same clear, init,
 * set, serialize order. Because these singletons and temp folders are shared by all methods, that
 * order must be kept.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.alibaba.fastjson.JSON;
import com.talnonor.zzbeditor.entity.input.IndexdataPojo;
import com.talnonor.zzbeditor.entity.login.IUnitPojo;
import com.talnonor.zzbeditor.entity.login.InternalRankDto;
import com.talnonor.zzbeditor.entity.login.InternalRankPojo;
import com.talnonor.zzbeditor.entity.login.SystemDataPojo;
import com.talnonor.zzbeditor.entity.login.UserinfoPojo;
import com.talnonor.zzbeditor.entity.preview.ConfirmPojo;
import com.talnonor.zzbeditor.utils.DateUtils;
import com.talnonor.zzbeditor.utils.SerializationUtil;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.BeanConverUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.editor.domain.dto.DeviceInfoDTO;
import com.telvirel.personalmatters.editor.domain.dto.FileNodeDTO;
import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.dto.UkeyMessageDTO;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.service.IManagedPersonUkeyService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.service.internalrank.IInternalRankService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.api.ukey.UkeyConstant;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.api.ukey.UkeyUtils;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.neldtv.bean.req.UserInfoReq;
import org.neldtv.bean.rsp.DeviceInfoRsp;
import org.neldtv.bean.rsp.DeviceStorageInfoRsp;
import org.neldtv.bean.rsp.FileNodeRsp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 编辑器被管理人服务实现类
 * </p>
 */
@Service
public class ManagedPersonUkeyService extends BaseServiceImpl<ManagedPerson> implements IManagedPersonUkeyService {


    private static final Logger log = LoggerFactory.getLogger(ManagedPersonUkeyService.class);

    @Resource
    private IUnitService unitService;
    @Resource
    private IInternalRankService internalRankService;
    /**
     * Supplies the per-user relative temp path that every staging folder is built from, and the
     * writers for units, internal-rank, belonged and report oxx files that the key-building
     * methods rely on.
     */
    @Resource
    private IManagedPersonNewService managedPersonNewService;
    /**
     * Read only by writePersonReport, to fetch the system version that goes into the report oxx
     * file.
     */
    @Resource
    private SysUserMapper sysUserMapper;
    /**
     * Every device operation goes through this helper: listing devices, login, key initialization
     * and cleansing, encrypted reads, writes and deletes, and pushing whole directories. Each of
     * its calls takes an area flag "1" or "2", which must match the flag the same path was written
     * with.
     */
    @Resource
    private UkeyUtils ukeyUtils;
    /**
     * Consulted only in importConfirmUkey, for the EDITOR_IMPORT_CHECK_UNIT switch that turns the
     * confirmer-unit check on or off.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * Password put into system.data when a key is built (writeSystemData) and when it is reset
     * (resetPwdReportUkey). The confirmation text for checkUkey type "2" quotes the same digits,
     * so both must be changed together.
     */
    private final String PWD_EDITOR = "123456";

    /**
     * Strict variant: it throws when the admin key is missing, when no reporter key is found, or
     * when more than one is found. Only checkUkey(type, id) uses it; every other entry point calls
     * the tolerant form.
     */
    private DeviceInfoDTO getDeviceInfo() throws UkeyException {
        return this.getDeviceInfo(false);
    }

    /**
     * Scans the device list once. A role 1 device becomes the admin key, and roles -2, 2 and 4
     * each count as a reporter key. For both, the last match in list order wins. Example: roles
     * [1, 4] give both keys and count 1. Roles [4, 2] with notThrow false throw on the second
     * device. With notThrow true the same list returns the role 2 device as the reporter key. Any
     * other role, such as -1, is ignored.
     */
    @Override
    public DeviceInfoDTO getDeviceInfo(boolean notThrow) throws UkeyException {
        List<DeviceInfoRsp> devices = ukeyUtils.getDeviceList();
        int count = 0;
        DeviceInfoRsp reportKey = null;
        DeviceInfoRsp adminKey = null;
        for (DeviceInfoRsp rsp : devices) {
            if (rsp.getRole() == 1) {
                adminKey = rsp;
            }
            // All three roles take the reporter slot, but later code treats only role 4 as a key
            // that already holds a reporter's data (checkUkey, getPerson, importBackupUkey).
            if (rsp.getRole() == -2 ||rsp.getRole() == 2 || rsp.getRole() == 4) {
                count++;
                reportKey = rsp;
            }

            // The check sits inside the loop, so the exception fires as soon as a second reporter
            // key appears, before the rest of the list is scanned.
            if (count > 1 && !notThrow) {
                throw new UkeyException("识别到多个填报人Ukey，仅支持插入单个Ukey");
            }
        }

        // In tolerant mode no check runs, so callers get a DTO whose adminKey or reportKey may be
        // null and must handle that themselves.
        if (!notThrow){
            // The admin check runs before the reporter check. With nothing plugged in, the user is
            // asked for the admin key first.
            if(adminKey == null || devices.size()==0){
                throw new UkeyException("请插入管理员Ukey");
            }

            if (count == 0) {
                throw new UkeyException("请插入填报人Ukey");
            }
        }

        DeviceInfoDTO dto = new DeviceInfoDTO();
        dto.setAdminKey(adminKey);
        dto.setReportKey(reportKey);
        return dto;
    }

    /**
     * 查询主页Ukey数据
     * @return
     */
    @Override
    public UkeyMessageDTO checkUkey() throws UkeyException {
        // Tolerant scan, so the home page can show status without any key attached. The admin and
        // reporter flags are "1" or "0". Name, ID and storage fields stay unset when no reporter
        // key is present.
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);
        UkeyMessageDTO messageDTO = new UkeyMessageDTO();
        messageDTO.setAdminOK(deviceInfoDTO.getAdminKey()!=null?"1":"0");
        messageDTO.setReportOK(deviceInfoDTO.getReportKey()!=null?"1":"0");
        if (deviceInfoDTO.getReportKey() != null) {// 报告人ukey
            //报告人
            if (deviceInfoDTO.getReportKey().getRole()==4) {
                // Only a role 4 key is logged into and measured. Login must come before
                // getDeviceStorageInfo.
                try {
                    this.reportLogin(deviceInfoDTO);
                    messageDTO.setReportName(deviceInfoDTO.getReportKey().getUserName());
                    messageDTO.setReportIdCard(deviceInfoDTO.getReportKey().getUserId());

                    // 计算空间
                    DeviceStorageInfoRsp deviceStorageInfo = ukeyUtils.getDeviceStorageInfo(deviceInfoDTO.getReportKey());
                    // The raw sizes are divided by 1024 with integer division and labelled MB. For
                    // example, a free size of 2097152 becomes "2048MB", and anything below 1024
                    // shows as "0MB".
                    messageDTO.setFreeSpace(deviceStorageInfo.getFreeSize() / 1024L + "MB");
                    messageDTO.setMaxSpace(deviceStorageInfo.getTotalSize() / 1024L + "MB");
                } catch (UkeyException e) {
                    // A key whose file master key is not initialized still shows its owner, marked
                    // with "(FILE_MK_NO_INIT)", and gets blank sizes instead of an error. Every
                    // other key error reaches the caller.
                    if (UkeyUtils.fileMkNoInitError(e)) {// 初始化失败
                        messageDTO.setReportName(deviceInfoDTO.getReportKey().getUserName() + "(FILE_MK_NO_INIT)");
                        messageDTO.setReportIdCard(deviceInfoDTO.getReportKey().getUserId());
                        messageDTO.setFreeSpace("");
                        messageDTO.setMaxSpace("");
                    } else {
                        throw e;
                    }
                }

            } else {// 机构、管理员 ukey
                // Keys of other reporter roles (-2 or 2) are listed as present but get blank
                // identity and space fields.
                messageDTO.setReportName("");
                messageDTO.setReportIdCard("");
                messageDTO.setFreeSpace("");
                messageDTO.setMaxSpace("");
            }
        }

        return messageDTO;
    }


    /**
     * 查询主页Ukey数据
     * @return
     */
    @Override
    public UkeyMessageDTO checkUkey(String type, String id) throws UkeyException {

        // Pre-check before an operation of the given type. It returns flags and, for some types, a
        // confirmation message; it throws when the operation cannot proceed. It uses the strict
        // scan, so exactly one admin key and one reporter key must be plugged in.
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo();
        UkeyMessageDTO messageDTO = new UkeyMessageDTO();
        messageDTO.setAdminOK(deviceInfoDTO.getAdminKey()!=null?"1":"0");
        messageDTO.setReportOK(deviceInfoDTO.getReportKey()!=null?"1":"0");

        // Name and ID come from the device listing, so they are filled in even when the login
        // below fails.
        if (deviceInfoDTO.getReportKey() != null){
            messageDTO.setReportName(deviceInfoDTO.getReportKey().getUserName());
            messageDTO.setReportIdCard(deviceInfoDTO.getReportKey().getUserId());

        }

        // Login failures are tolerated in two cases. For type "1" with an uninitialized file
        // master key, it returns at once with hasData "0". For types "1", "16" and "8" with code
        // UKEY_NOT_INITIALIZED, it carries on to the data probe. Every other failure is rethrown.
        try{
            this.reportLogin(deviceInfoDTO);
        } catch (UkeyException e) {
            if (UkeyUtils.fileMkNoInitError(e) && "1".equals(type)){
                messageDTO.setHasData("0");
                return messageDTO;
            }else if(("1".equals(type) || "16".equals(type) || "8".equals(type)) && "UKEY_NOT_INITIALIZED".equals(e.getCode())){
                // 未初始化时继续判断是否有数据
            } else {
                throw e;
            }
        }


        // For types "1", "16" and "8", an empty key is not an error. The method returns early with
        // hasData "0", or with no hasData at all when the listing itself fails. It reaches the
        // per-type checks only for a role 4 key whose /data area lists at least one node.
        if ("1".equals(type) || "16".equals(type) || "8".equals(type)){
            try {// 判断是否有数据
                List<FileNodeRsp> dataNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR+"data", "1");
                messageDTO.setHasData(deviceInfoDTO.getReportKey().getRole()==4 && dataNode.size()>0?"1":"0");
                if ("0".equals(messageDTO.getHasData())){
                    return messageDTO;
                }
            }catch (UkeyException ukeyException){
                return messageDTO;
            }

        }else if("3".equals(type)){
            // Type "3" returns only the warning text and never loads the person.
            messageDTO.setMessage("清除数据后无法恢复（建议先导出备份数据）是否继续清除数据？");
            return messageDTO;
        } else {
            // 判断是否有数据
            List<FileNodeRsp> dataNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR+"data", "1");
            // Every other type needs existing data: a key that is not role 4, or has an empty
            // /data, makes the method throw.
            messageDTO.setHasData(deviceInfoDTO.getReportKey().getRole()==4 && dataNode.size()>0?"1":"0");
            if ("0".equals(messageDTO.getHasData())){
                throw new UkeyException("Ukey中没有数据，请先写入基础信息或历史数据");
            }
        }
        // getPerson throws when a role 4 key belongs to someone else. It can return null when the
        // id matches no record; type "4" allows that, to support the no-person import path.
        ManagedPerson person = getPerson(id, deviceInfoDTO);
        switch (type) {
            // Writing base info is allowed only for the same person whose ID is already on the
            // key. Otherwise the user is told to clear the key first.
            case "1"://写入基础信息

                // 判断是否是同一个人
                if (!person.getA0184().equals(deviceInfoDTO.getReportKey().getUserId())) {
                    throw new UkeyException("您操作的报告人与Ukey内的报告人不一致，请先执行【清除数据】");
                }

                messageDTO.setMessage("写入基础信息将覆盖ukey中全部信息，是否继续？");
                break;
            // The text quotes the same password that resetPwdReportUkey writes through PWD_EDITOR.
            case "2":// 重置密码
                messageDTO.setMessage("密码将重置成123456，是否继续？");
                break;
            // Pre-check for importing confirm packages. With a person loaded, that person must be
            // a confirmer ("1") and match the key's ID. Without a person, the confirmer flag is
            // taken from the key's own system.data further down.
            case "4":
                try {
                    if (person != null&&!"1".equals(person.getIsConfirmer())) {
                        throw new UkeyException("请先设置阅签人");
                    }
                    if (person !=null && !person.getA0184().equals(deviceInfoDTO.getReportKey().getUserId())) {
                        throw new UkeyException("您操作的报告人与Ukey内的报告人不一致");
                    }

                    // a-先将私密文件下载
                    String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
                    // The shared "uk" temp folder is emptied before each download, so stale files
                    // from an earlier operation cannot be parsed.
                    EditorUtil.mkOrClean(ukPath);
                    String tempSystemDataFile = PathUtils.join(ukPath, "system.data");
                    tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);

                    // 填报人ukey中文件路径
                    String a0184 = deviceInfoDTO.getReportKey().getUserId();
                    String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

                    // 从ukey读取私密信息system.data
                    byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", false);

                    // The bytes read from /data/<key user id>/system.data are copied to the temp
                    // file, because SystemDataPojo loads from a path and not from memory.
                    try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
                        fos.write(data);
                    } catch (Exception e) {
                        throw e;
                    }

                    // clearInstance comes first so that initSingleton really reloads from this
                    // file and does not reuse the singleton left by an earlier call.
                    SystemDataPojo.clearInstance();
                    SystemDataPojo.initSingleton(tempSystemDataFile);

                    if (null==person&&!"1".equals(SystemDataPojo.getInstance().getIndexdata().getIsConfirmer())) {
                        throw new UkeyException("该报告人无阅签权限，请先写入阅签权限。");
                    }

                    // Lists entries already under "ALL_UNIT" in the confirmed map, because
                    // importConfirmUkey moves a re-imported item back to pending. Only report
                    // types "01", "05" and "99" add a line. Dates are rewritten as yyyyMMdd by
                    // reportDateFormat.
                    List<ConfirmPojo> ukeyList1 = SystemDataPojo.getInstance().getConfirmedMap().get("ALL_UNIT");
                    if (ukeyList1 != null && ukeyList1.size() > 0) {
                        StringBuffer sb = new StringBuffer("Ukey中存在下列已阅签数据，重复导入将变为待阅签数据，是否继续导入？\n");
                        for (ConfirmPojo c : ukeyList1) {
                            switch (c.getReportType()) {
                                case "01"://年度集中
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：年度集中");
                                    break;
                                case "05"://及时报告
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：及时报告，" + "报告日期：" + reportDateFormat(c.getReportDate()));
                                    break;
                                case "99"://补填补报
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：补填补报，" + "报告日期：" + reportDateFormat(c.getReportDate()));
                                    break;
                            }
                        }
                        messageDTO.setMessage(sb.toString());
                    }
                } catch (UkeyException ue) {
                    // A UkeyException keeps its own message. Any other failure, such as the temp
                    // write or deserialization, turns into one generic "system.data parse failed"
                    // error, after the stack trace is printed.
                    throw ue;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new UkeyException("ukey中的system.data解析失败");
                }

                break;
            // Same as type "4" except for two things: readEncryptedFile gets true as its last
            // argument, and the confirmer and ID checks on a loaded person are skipped. Only the
            // confirmer flag stored on the key is checked, and only when no person was found.
            case "20":
                try {
                    // a-先将私密文件下载
                    String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
                    EditorUtil.mkOrClean(ukPath);
                    String tempSystemDataFile = PathUtils.join(ukPath, "system.data");
                    tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);

                    // 填报人ukey中文件路径
                    String a0184 = deviceInfoDTO.getReportKey().getUserId();
                    String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

                    // 从ukey读取私密信息system.data
                    byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);

                    try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
                        fos.write(data);
                    } catch (Exception e) {
                        throw e;
                    }

                    SystemDataPojo.clearInstance();
                    SystemDataPojo.initSingleton(tempSystemDataFile);

                    if (null==person&&!"1".equals(SystemDataPojo.getInstance().getIndexdata().getIsConfirmer())) {
                        throw new UkeyException("该报告人无阅签权限，请先写入阅签权限。");
                    }

                    List<ConfirmPojo> ukeyList1 = SystemDataPojo.getInstance().getConfirmedMap().get("ALL_UNIT");
                    if (ukeyList1 != null && ukeyList1.size() > 0) {
                        StringBuffer sb = new StringBuffer("Ukey中存在下列已阅签数据，重复导入将变为待阅签数据，是否继续导入？\n");
                        for (ConfirmPojo c : ukeyList1) {
                            switch (c.getReportType()) {
                                case "01"://年度集中
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：年度集中");
                                    break;
                                case "05"://及时报告
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：及时报告，" + "报告日期：" + reportDateFormat(c.getReportDate()));
                                    break;
                                case "99"://补填补报
                                    sb.append("姓名：" + c.getA0101() + "，报告类型：补填补报，" + "报告日期：" + reportDateFormat(c.getReportDate()));
                                    break;
                            }
                        }
                        messageDTO.setMessage(sb.toString());
                    }
                } catch (UkeyException ue) {
                    throw ue;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new UkeyException("ukey中的system.data解析失败");
                }

                break;
            // Requires at least one node in the pending areas input, supply or duly.
            case "5":
                if (!this.ukeyHasData(deviceInfoDTO, 0)) {
                    throw new UkeyException("未找到待阅签数据");
                }

                break;
            // Building a unit-info key needs at least one unit in the database.
            case "6":// 生成单位信息ukey

                List<IUnitListDto> list = unitService.getList(new HashMap<>());
                if (list.size() == 0) {
                    throw new UkeyException("请先维护单位信息");
                }

                break;
            // Building an internal-rank key needs at least one rank in the database.
            case "9":// 生成内部职级ukey
                List<InternalRank> all = internalRankService.getAll();
                if (all.size() == 0) {
                    throw new UkeyException("请先维护内部职级信息");
                }

                break;
            // The overwrite warning fills the ${name} and ${idCard} placeholders from the reporter
            // key's listing.
            case "8"://导入报告文件
                messageDTO.setMessage("报告人${name}（${idCard}）的数据已存在，是否全部覆盖？覆盖后无法恢复，建议备份后再进行覆盖操作。"
                        .replace("${name}", deviceInfoDTO.getReportKey().getUserName())
                        .replace("${idCard}", deviceInfoDTO.getReportKey().getUserId()));
                break;
            // Same ID check as type "1", but without the advice to clear the key.
            case "10":
                // 判断是否是同一个人
                if (!person.getA0184().equals(deviceInfoDTO.getReportKey().getUserId())) {
                    throw new UkeyException("您操作的报告人与Ukey内的报告人不一致");
                }

                break;
            // Types "11", "12" and "13" share one rule: something must exist in input, supply,
            // duly or confirm.
            case "11":
                if (!this.ukeyHasData(deviceInfoDTO)) {
                    throw new UkeyException("未找到可接收数据");
                }

                break;
            case "12":
                if (!this.ukeyHasData(deviceInfoDTO)) {
                    throw new UkeyException("未找到可接收数据");
                }

                break;
            case "13":
                if (!this.ukeyHasData(deviceInfoDTO)) {
                    throw new UkeyException("未找到可接收数据");
                }
                break;
            // Types "14", "15", "17" and "18" need nothing beyond the data probe above.
            case "14":
                break;
            case "15":
                break;
            // Type "16" gives the same overwrite warning as type "1" but runs no ID comparison.
            case "16":
                messageDTO.setMessage("写入基础信息将覆盖ukey中全部信息，是否继续？");
                break;
            case "17":
                break;
            case "18":
                break;
            // Type "19" needs at least one node in the confirm area.
            case "19":
                if (!ukeyHasData(deviceInfoDTO, 1)) {
                    throw new UkeyException("未找到已阅签数据");
                }
                break;
            default:
                new RuntimeException("类型错误");
                break;
        }

        return messageDTO;
    }

    /**
     * Default form: -1 falls to the last branch, which checks all four areas.
     */
    private boolean ukeyHasData(DeviceInfoDTO deviceInfoDTO) throws UkeyException {
        return ukeyHasData(deviceInfoDTO, -1);
    }

    /**
     * Returns true if any probed area lists at least one top-level node. Type 0 covers the pending
     * areas (input, supply, duly), type 1 covers only confirm, and any other value covers all
     * four. All areas are listed with flag "2", and every list is read before any is tested.
     */
    private boolean ukeyHasData(DeviceInfoDTO deviceInfoDTO, int type) throws UkeyException {

        if (type == 0) {
            // 年度集中、补填补报、及时报告
            List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
            List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "supply", "2");
            List<FileNodeRsp> dataNode05 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");

            return (dataNode01.size() > 0 || dataNode99.size() > 0 || dataNode05.size() > 0);
        } else if (type == 1) {
            // 已阅签
            List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
            return (dataNodeC.size() > 0);
        } else {
            // 年度集中、补填补报、及时报告、已阅签
            List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
            List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "supply", "2");
            List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
            List<FileNodeRsp> dataNode05 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");

            return (dataNode01.size() > 0 || dataNode99.size() > 0 || dataNodeC.size() > 0 || dataNode05.size() > 0);
        }
    }


    /**
     * 管理员登录
     *
     * @param deviceInfoDTO
     * @throws UkeyException
     */
    @Override
    public void adminLogin(DeviceInfoDTO deviceInfoDTO) throws UkeyException {
        // Uses a fixed PIN. It must run before initUkey and cleanseInitializeFile, which is why
        // createReportUkey, clearReportUkey, importBackupUkey and createReportFileUkey call it
        // first.
        ukeyUtils.login(deviceInfoDTO.getAdminKey(), "<UKEY_PIN>");
    }

    /**
     * 填报人员登录
     *
     * @param deviceInfoDTO
     * @throws UkeyException
     */
    @Override
    public void reportLogin(DeviceInfoDTO deviceInfoDTO)
            throws UkeyException {
        // Public login with no role check: any key in the reporter slot, whatever its role among
        // -2, 2 and 4, is logged into with the fixed PIN.
        this.reportLogin(deviceInfoDTO, false);
    }

    /**
     * 填报人员登录
     *
     * @param deviceInfoDTO
     * @throws UkeyException
     */
    private void reportLogin(DeviceInfoDTO deviceInfoDTO, String pwd)
            throws UkeyException {
        // Same login as the other overloads, but with a caller-supplied PIN instead of the fixed
        // one.
        ukeyUtils.login(deviceInfoDTO.getReportKey(), pwd);
    }

    /**
     * 填报人员登录
     *
     * @param deviceInfoDTO
     * @param checkRole     是否校验ukey为报告人角色
     * @throws UkeyException
     */
    private void reportLogin(DeviceInfoDTO deviceInfoDTO, boolean checkRole)
            throws UkeyException {
        // When checkRole is true, a key that is not role 4 is treated as empty and gets the "no
        // data" message before any login is tried.
        if (checkRole && 4 != deviceInfoDTO.getReportKey().getRole()) {
            throw new UkeyException("Ukey中没有数据，请先写入基础信息或历史数据");
        }
        ukeyUtils.login(deviceInfoDTO.getReportKey(), "<UKEY_PIN>");
    }

    /**
     * Builds the staging tree uk/report/<a0184>/. It holds units.oxx (plus internalRank.oxx when
     * ranks are enabled) at the root, and input/<year>/ with units, optional ranks, the belonged
     * file and the report oxx. It returns the person root, which writePersonData then reads
     * units.oxx and internalRank.oxx from. mkOrClean on "report" wipes any earlier staging first.
     */
    private String writePersonReport(ManagedPerson person) throws Exception {
        String smKey = EditorUtil.smKey();
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");

        // 在临时路径下，创建report
        String ukReportPath = PathUtils.join(ukPath, "report");
        EditorUtil.mkOrClean(ukReportPath);

        // 在report下，创建报告人目录
        String ukReportPersonPath = PathUtils.join(ukReportPath, person.getA0184());
        // The root-level units file written next is the source writePersonData decodes into
        // units.data. It must exist before that call.
        EditorUtil.mk(ukReportPersonPath);

        // 单位信息report，写到根目录文件
        managedPersonNewService.writeUnitsFile(EditorUtil.smKey(), ukReportPersonPath);

        // 基础信息
        // 根据目录，新建基础信息目录
        String ukReportPersonDetailPath = PathUtils.join(ukReportPersonPath, "input", person.getYear() + "");
        // The year folder name is the person's year as plain text.
        EditorUtil.mk(ukReportPersonDetailPath);

        // The belonged file lists just this one person, with name, ID and year.
        List<BelongedPerson> belongedPersonList = new ArrayList<>();
        BelongedPerson bp = new BelongedPerson();
        bp.setA0101(person.getA0101());
        bp.setA0184(person.getA0184());
        bp.setYear(person.getYear());
        belongedPersonList.add(bp);

        // 单位信息report，写到基础信息目录
        managedPersonNewService.writeUnitsFile(smKey, ukReportPersonDetailPath);

        // Rank files are written only when the rank feature is enabled. writeInternalRankData
        // later skips units of work whose oxx is absent, so a disabled feature produces no
        // internalRank.data.
        if (internalRankService.enabled()) {
            //----内部职级-- start
            // 内部职级report，写到根目录和基础信息目录
            managedPersonNewService.writeInternalRankFile(smKey, ukReportPersonPath);
            managedPersonNewService.writeInternalRankFile(smKey, ukReportPersonDetailPath);
            //----内部职级-- end
        }

        // 基础信息
        managedPersonNewService.writeBelongedFile(smKey, belongedPersonList, ukReportPersonDetailPath, 300);

        // 查询系统版本号
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        // The code passed as 300 with the belonged file is the same header type
        // createReportFileUkey requires of an uploaded base-info package, so the two values must
        // stay in step.
        managedPersonNewService.writeOxxFile(smKey, person, sysVersion, ukReportPersonDetailPath);

        return ukReportPersonPath;
    }

    /**
     * Builds uk/data/<a0184>/ with system.data, units.data and, when available, internalRank.data.
     * It returns that folder. reportPath must already hold units.oxx, because units.data is
     * decoded from it. That is why callers stage the report tree first.
     */
    private String writePersonData(ManagedPerson person, String reportPath) throws Exception {
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");

        // 在临时路径下，创建data
        String ukDataPath = PathUtils.join(ukPath, "data");
        // Cleans the whole "data" staging folder so that only this person's files are pushed.
        EditorUtil.mkOrClean(ukDataPath);

        // 在data下，创建报告人目录
        String ukDataPersonPath = PathUtils.join(ukDataPath, person.getA0184());
        EditorUtil.mk(ukDataPersonPath);

        // 私密文件system.data
        String systemDataFile = PathUtils.join(ukDataPersonPath, "system.data");
        // system.data is written fresh from the person, not copied from an earlier key.
        writeSystemData(person, systemDataFile);

        // 单位信息, 在ukey前已经生成好了
        String unitsOxxFile = PathUtils.join(reportPath, "units.oxx");
        String unitsDataFile = PathUtils.join(ukDataPersonPath, "units.data");
        writeUnitsData(unitsOxxFile, unitsDataFile);

        //----内部职级-- start
        // 内部职级文件, 在ukey前已经生成好了
        String internalRankOxxFile = PathUtils.join(reportPath, "internalRank.oxx");
        String internalRankDataFile = PathUtils.join(ukDataPersonPath, "internalRank.data");
        // A missing internalRank.oxx just leaves internalRank.data out, since
        // writeInternalRankData returns false.
        writeInternalRankData(internalRankOxxFile, internalRankDataFile);
        //----内部职级-- end
        return ukDataPersonPath;
    }

    /**
     * Creates a fresh system.data: the user info gets the editor password, zero fail count,
     * unlocked and the first-login flag, and the index data gets zero input, check and export
     * states plus the person's confirmer settings. It replaces the shared SystemDataPojo singleton
     * before serializing. It always returns true.
     */
    private boolean writeSystemData(ManagedPerson person, String systemDataFile) {
        UserinfoPojo userinfo = new UserinfoPojo();
        userinfo.setA0101(person.getA0101());
        userinfo.setA0184(person.getA0184());
        userinfo.setPassword(PWD_EDITOR);
        userinfo.setFailCount(0);
        userinfo.setLocked(0);
        userinfo.setFirst(1);

        IndexdataPojo indexdata = new IndexdataPojo();
        // The managed unit and the version come from the logged-in server user, not from the
        // person record.
        indexdata.setSysUnitManaged(AuthUtil.getUser().getOrgId());
        indexdata.setInputState(0);
        indexdata.setCheckState(0);
        indexdata.setExportState(0);
        indexdata.setIsConfirmer(person.getIsConfirmer());
        indexdata.setConfirmUnits(person.getConfirmerUnits());
        indexdata.setConfirmUnitsName(person.getConfirmerUnitsName());

        // Clearing first stops an earlier key's confirm maps from leaking into the new file.
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(systemDataFile);
        SystemDataPojo.getInstance().setUserinfo(userinfo);
        SystemDataPojo.getInstance().setIndexdata(indexdata);
        SystemDataPojo.getInstance().setVersion(AuthUtil.getUser().getVersion());

        SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), systemDataFile);

        return true;
    }

    /**
     * Decodes each child of the units.oxx root with the editor key into editor unit DTOs. The data
     * file is written only when at least one unit was decoded. With an empty oxx it returns false
     * and leaves no units.data behind.
     */
    private boolean writeUnitsData(String unitsOxxFile, String unitsDataFile) throws IllegalAccessException {
        Document document = DomUtils.getXMLByFilePath(unitsOxxFile);
        Element rootElement = document.getRootElement();
        // 数据
        List<Element> allEls = DomUtils.getChildElements(rootElement);
        List<com.talnonor.zzbeditor.entity.login.IUnitListDto> unitListDtos = new ArrayList<>();
        for (Element element : allEls) {
            // Each element is decoded into a new DTO, so entries do not share state.
            com.talnonor.zzbeditor.entity.login.IUnitListDto unitListDto = (com.talnonor.zzbeditor.entity.login.IUnitListDto) DomUtils.formatData(element, new com.talnonor.zzbeditor.entity.login.IUnitListDto(), EditorUtil.smKey());
            unitListDtos.add(unitListDto);
        }

        if (unitListDtos.size() > 0) {
            // IUnitPojo is a singleton, so it is cleared and pointed at the target file before the
            // list is set and serialized.
            IUnitPojo.clearInstance();
            IUnitPojo.initSingleton(unitsDataFile);
            IUnitPojo.getInstance().setUnitList(unitListDtos);
            SerializationUtil.serializeUnitModel(IUnitPojo.getInstance(), unitsDataFile);
            return true;
        }

        return false;
    }

    /**
     * Same pattern as writeUnitsData for internal ranks. A missing oxx file, or one with no
     * children, returns false and writes nothing.
     */
    private boolean writeInternalRankData(String internalRankOxxFile, String internalRankDataFile) throws IllegalAccessException {
        if (new File(internalRankOxxFile).exists()) {
            Document document = DomUtils.getXMLByFilePath(internalRankOxxFile);
            Element rootElement = document.getRootElement();
            // 数据
            List<Element> allEls = DomUtils.getChildElements(rootElement);
            List<InternalRankDto> list = new ArrayList<>();
            // This decoder key comes from DomUtils, while writeUnitsData uses EditorUtil's.
            String smKey = DomUtils.smKey();
            for (Element element : allEls) {
                InternalRankDto dto = (InternalRankDto) DomUtils.formatData(element, new InternalRankDto(), smKey);
                list.add(dto);
            }

            if (list.size() > 0) {
                InternalRankPojo.clearInstance();
                InternalRankPojo.initSingleton(internalRankDataFile);
                InternalRankPojo.getInstance().setList(list);
                SerializationUtil.serializeInternalRankModel(InternalRankPojo.getInstance(), internalRankDataFile);
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds the reporter key for a database person. The order is: tolerant scan, admin login,
     * load and check the person, initUkey, reporter login, stage report then data, push data then
     * report in area "1". initUkey needs the admin session, the pushes need the reporter session,
     * and the data staging reads files from the report staging.
     */
    @Override
    public void createReportUkey(String id, String unitName) throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        // 管理员登录
        this.adminLogin(deviceInfoDTO);

        // 从数据库查被管理人
        ManagedPerson person = this.getPerson(id, deviceInfoDTO);

        // 复写单位后，同步到ukey
        person.setWorkUnit(unitName);

        // unitName changes only the in-memory person; no update call follows. initUkey writes it
        // to the key as the department.
        this.initUkey(deviceInfoDTO, person);

        // Reporter login after initialization, since the admin session only covers initialization.
        this.reportLogin(deviceInfoDTO);

        // 写入report
        String ukReportPersonPath = this.writePersonReport(person);

        log.info("createReportUkey.writePersonReport end.");

        // 写入data
        String ukDataPersonPath = this.writePersonData(person, ukReportPersonPath);

        log.info("createReportUkey.writePersonData end.");

        // 保存到U盘
        String dataPath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + person.getA0184();
        String reportPath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + person.getA0184();
        // Each push copies a whole staged folder to the matching /data/<id> or /report/<id> path
        // on the key.
        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), dataPath, "1", ukDataPersonPath);
        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), reportPath, "1", ukReportPersonPath);
    }


    /**
     * Rejects a missing reporter key and roles 1 and -1, then initializes the key with the
     * person's name, ID and work unit and an empty extra field. Callers must log in as admin
     * first.
     */
    @Override
    public void initUkey(DeviceInfoDTO deviceInfoDTO, ManagedPerson person) throws UkeyException {

        if (deviceInfoDTO.getReportKey() == null) {
            throw new UkeyException("请插入填报人Ukey");
        }
        if (deviceInfoDTO.getReportKey().getRole() == 1 || deviceInfoDTO.getReportKey().getRole() == -1) {
            log.error("error getReportKey().getRole(): " + deviceInfoDTO.getReportKey().getRole());
            throw new UkeyException("请插入填报人Ukey");
        }

        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setUserName(person.getA0101());
        userInfoReq.setUserIdentityNumber(person.getA0184());
        userInfoReq.setUserDepartment(person.getWorkUnit());
        userInfoReq.setExtendInfo("");
        // The initialization call takes name, ID and unit as plain arguments.
        ukeyUtils.recordAndReviewKeyInitialize(deviceInfoDTO.getReportKey(), person.getA0101(), person.getA0184(), person.getWorkUnit(), "");
    }

    /**
     * Resets the key's stored password to PWD_EDITOR and sets the first-login flag, so the next
     * editor login must change it. Only a reporter login is needed. The work is a download, edit
     * and write-back of system.data in uk/pwd.
     */
    @Override
    public void resetPwdReportUkey() throws Exception {

        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        // 填报人登录
        this.reportLogin(deviceInfoDTO);

        // a-先将私密文件下载
        String pwdTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "pwd");
        // Uses its own "uk/pwd" folder, so it does not clean the shared "uk" staging used by other
        // operations.
        EditorUtil.mkOrClean(pwdTempPath);
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "system.data");
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);

        // 填报人ukey中文件路径
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

        // 从ukey读取私密信息system.data
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);

        // system.data is copied to disk because SystemDataPojo loads only from a file path.
        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }

        // b-重置密码
        SystemDataPojo.clearInstance();
        // Reloads the singleton from the downloaded file so that the rest of the user info and the
        // confirm maps are kept as they are.
        SystemDataPojo.initSingleton(tempSystemDataFile);
        SystemDataPojo.getInstance().getUserinfo().setPassword(PWD_EDITOR);
        SystemDataPojo.getInstance().getUserinfo().setFirst(1);
        // Serializes over the same temp file, which is then written back to the same key path and
        // name.
        SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), tempSystemDataFile);

        // c-写回ukey
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", tempSystemDataFile);
    }

    /**
     * Wipes the reporter key using an admin session. A second wipe of a key that is already clean
     * raises UKEY_HAD_CLEAN, which importBackupUkey ignores but this method passes on.
     */
    @Override
    public void clearReportUkey() throws UkeyException {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        this.adminLogin(deviceInfoDTO);

        ukeyUtils.cleanseInitializeFile(deviceInfoDTO.getReportKey());
    }



    /**
     * 导入阅签数据
     *
     * @param file
     * @return
     */
    @Override
    public String importConfirmUkey(List<MultipartFile> file, String id) throws UkeyException, IOException, IllegalAccessException, ZipException {
        // Imports confirm packages (.zzb, alone or inside .zip) onto the reader's key. The steps
        // are: stage the uploads, load the reader's system.data, then for each package unzip it,
        // check its header type, unit permission, owner and batch uniqueness, and copy the
        // accepted ones under ukConfirm/<path>/. The tree is pushed to /report/<id>/confirm, the
        // new ConfirmPojos are appended to pending, and a summary text is returned. The id
        // argument is not read.
        DeviceInfoDTO deviceInfoDTO = getDeviceInfo(true);
        // errorList holds wrong header types, errorList0 packages with no usable result,
        // errorList1 units outside the reader's permission, errorList2 packages belonging to the
        // reader, and errorList3 duplicates within this batch.
        List<String> errorList = new ArrayList<>();
        List<String> errorList0 = new ArrayList<>();
        List<String> errorList1 = new ArrayList<>();
        List<String> errorList2 = new ArrayList<>();
        List<String> errorList3 = new ArrayList<>();
        int okNum = 0;
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        String ukConfirmPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "ukConfirm");

        String ukZzbPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "ukZZB");
        String ukZipPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "ukZIP");
        // All four staging folders are emptied, so leftovers from an earlier import cannot be
        // counted again.
        EditorUtil.mkOrClean(ukPath);
        EditorUtil.mkOrClean(ukZzbPath);
        EditorUtil.mkOrClean(ukZipPath);
        EditorUtil.mkOrClean(ukConfirmPath);
        //导入文件（可多选）可为zzb或zip格式
        for (MultipartFile f : file) {
            // Extensions are matched without regard to case. Uploads that are neither .zzb nor
            // .zip are ignored.
            String originalFilename = f.getOriginalFilename().toUpperCase();
            if (originalFilename.endsWith(".ZZB")) {
                // uploadTarget keeps only the file's base name and refuses names that would land
                // outside the folder.
                String tempFile = uploadTarget(ukZzbPath, f.getOriginalFilename()).getPath();
                f.transferTo(new File(tempFile));
            } else if (originalFilename.endsWith(".ZIP")) {
                String tempFile = uploadTarget(ukZipPath, f.getOriginalFilename()).getPath();
                f.transferTo(new File(tempFile));
                // Each zip is unpacked into its own GUID folder so inner files from different zips
                // cannot collide. Only .zzb files at the top level of the unpacked folder are
                // copied into ukZzbPath; nested folders are not searched.
                String dirName = GuidUtil.get();
                String unzipPath = PathUtils.join(ukZipPath, dirName);
                EditorUtil.mk(unzipPath);
                Zip4jUtil.unzip(new File(tempFile), unzipPath, "<ZIP_PASSWORD>");
                File fileUnzip = new File(unzipPath);
                for (File f1 : Objects.requireNonNull(fileUnzip.listFiles())) {

                    if (f1.getName().toUpperCase().endsWith(".ZZB")) {
                        String tempFile1 = PathUtils.join(ukZzbPath, f1.getName());
                        FileUtils.copyFile(f1, new File(tempFile1));
                    }
                }
            }
        }

        //登录
        reportLogin(deviceInfoDTO);

        // 填报人ukey中system.data文件路径
        String tempSystemDataFile = PathUtils.join(ukPath, "system.data");
        // Login happens only after every upload has been staged, so a bad upload fails before the
        // key is touched. The key path is /data/<id>, named after the key's listed user ID.
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

        // 从ukey读取当前阅签人的system.data，写到pc端临时路径
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);

        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }

        //初始pojo实体类
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(tempSystemDataFile);
        // Either list can be null when the map has no "ALL_UNIT" entry. The removal loops below
        // check for that.
        List<ConfirmPojo> ukeyList1 = SystemDataPojo.getInstance().getNoConfirmMap().get("ALL_UNIT");//待阅签
        List<ConfirmPojo> ukeyList2 = SystemDataPojo.getInstance().getConfirmedMap().get("ALL_UNIT");//已阅签
        String confirmUnits = SystemDataPojo.getInstance().getIndexdata().getConfirmUnits();
        String confirmUnitsName = SystemDataPojo.getInstance().getIndexdata().getConfirmUnitsName();
        // Rejected only when both permission values are null. If either is present, an empty
        // string simply gives an empty list.
        if (confirmUnits == null && confirmUnitsName == null) {
            throw new UkeyException("请先导入阅签权限数据包。");
        }
        List<String> confirmUnitList;
        // A comma list such as "U1,U2" becomes ["U1", "U2"], wrapped in an ArrayList so contains()
        // can be used.
        if (StringUtils.isNotEmpty(confirmUnits)) {
            String[] split = confirmUnits.split(",");
            confirmUnitList = new ArrayList<>(Arrays.asList(split));
        } else {
            confirmUnitList = new ArrayList<>();
        }
        List<String> confirmUnitNameList;
        if (StringUtils.isNotEmpty(confirmUnitsName)) {
            String[] splitName = confirmUnitsName.split(",");
            confirmUnitNameList = new ArrayList<>(Arrays.asList(splitName));
        } else {
            confirmUnitNameList = new ArrayList<>();
        }
        // Becomes true only after at least one package has been copied into ukConfirm. The key
        // write-back depends on it.
        boolean writeUkey = false;
        List<ConfirmPojo> noConfirmList = new ArrayList<>();
        Set<String> noConfirmPath = new HashSet<>();
        File zzbFileDir = new File(ukZzbPath);
        Map<String, String> fileNameMap = new HashMap<>();
        // Every staged .zzb is processed, whether it came directly from an upload or out of a zip.
        for (File f : zzbFileDir.listFiles()) {
            String fileName = f.getName();
            if (fileName.toUpperCase().endsWith(".ZZB")) {
                long time = System.currentTimeMillis();
                // The millisecond time plus a GUID gives each package its own unzip folder inside
                // "uk".
                String zipDir = ukPath + File.separator + time + "_" + GuidUtil.get() + File.separator;
                Zip4jUtil.unzip(f, zipDir, "<ZIP_PASSWORD>");

                File f2 = new File(zipDir);
                // Maps the unzip folder's name back to the package's file name, so every error
                // message refers to the package the user uploaded.
                fileNameMap.put(f2.getName(), f.getName());
                String path = "";
                File oxx = null, belonged = null;
                // Records the error total before this package. If the package is not accepted and
                // the total has not changed, it is later counted as unparseable.
                int errorCount = errorList.size() + errorList1.size() + errorList2.size() + errorList3.size();

                for (File f3 : f2.listFiles()) {
                    String p3 = f3.getAbsolutePath();
                    // belonged.oxx carries the metadata checks; inputreport.oxx, dulyreport.oxx or
                    // supplyreport.oxx is only remembered for copying. Each break below leaves the
                    // per-file loop for this package.
                    if (p3.endsWith("belonged.oxx")) {
                        belonged = f3;
                        Long sort = null;
                        try {
                            String name = fileNameMap.get(f2.getName());
                            // A package name such as "12、x.zzb" gives sort 12. A name without "、"
                            // leaves sort null. A non-numeric prefix throws, is logged, and also
                            // leaves sort null, so the timestamp is used later.
                            String[] arr = name.split("、");
                            if (arr.length > 1) {
                                sort = Long.parseLong(arr[0]);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.out.println(f3.getName() + "截取序号出现异常，将默认为时间戳排序");
                        }


                        String smKey = DomUtils.smKey();
                        Document document = DomUtils.getXMLByFilePath(p3);
                        Element rootElement = document.getRootElement();

                        // 解析头部数据
                        Element headEls = DomUtils.getChildElement(rootElement, "head");
                        List<Element> listhead = DomUtils.getChildElements(headEls);
                        // Only the first head element is checked, and only header types 200, 210
                        // and 220 pass. A package with no head children skips this check.
                        if (listhead.size() > 0) {// 基础信息头部只有一个标签
                            Element dataEl = listhead.get(0);
                            HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(dataEl, new HeadAttributes(), smKey);

                            int type = headAttributes.getType();
                            if (type != 200 && type != 210 && type != 220) {
                                errorList.add(fileNameMap.get(f2.getName()));
                                break;
                            }
                        }

                        Element belongedPersonEls = DomUtils.getChildElement(rootElement, "belongedPerson");
                        List<Element> belongedPersonList = DomUtils.getChildElements(belongedPersonEls);

                        // 基础信息
                        Element dataEl = belongedPersonList.get(0);
                        // Only the first belongedPerson child is read. Its report type, ID, date
                        // and unit drive every check that follows.
                        BelongedPersonReceive belongedPersonReceive = (BelongedPersonReceive) DomUtils.formatData(dataEl, new BelongedPersonReceive(), smKey);

                        // Any switch value other than "0", including none at all, enables the
                        // check. A package then passes if its unit ID is in the permitted ID list
                        // or its unit name is in the permitted name list.
                        String checkUnit = systemSwitchService.getSwitchByNameNoCache("EDITOR_IMPORT_CHECK_UNIT");
                        //阅签单位与当前用户阅签单位不一样时不能导入
                        if (!org.apache.commons.lang3.StringUtils.equals("0", checkUnit)&&!confirmUnitList.contains(belongedPersonReceive.getWorkUnitId()) && !confirmUnitNameList.contains(belongedPersonReceive.getWorkUnit())) {
                            errorList1.add(fileNameMap.get(f2.getName()) + "(" + belongedPersonReceive.getWorkUnitId() + "|" + belongedPersonReceive.getWorkUnit() + ")");
                            break;
                        } else if (a0184.equals(belongedPersonReceive.getA0184())) {
                            // A confirmer cannot import their own report.
                            errorList2.add(fileNameMap.get(f2.getName()));
                            break;
                        } else {
                            // Builds a batch key. Type "01" gives the ID, "05" gives ID_yyyyMMdd,
                            // and "99" gives "supply_" plus ID_yyyyMMdd. So one person can appear
                            // once per annual report and once per dated report of each kind.
                            switch (belongedPersonReceive.getReportType()) {
                                case "01"://年度集中
                                    path = belongedPersonReceive.getA0184();
                                    break;
                                case "05"://及时报告
                                    path = belongedPersonReceive.getA0184() + "_" + DateUtils.format(belongedPersonReceive.getReportDate(), "yyyyMMdd");
                                    break;
                                case "99"://补填补报
                                    path = "supply_" + belongedPersonReceive.getA0184() + "_" + DateUtils.format(belongedPersonReceive.getReportDate(), "yyyyMMdd");
                                    break;
                            }
                            // The key is deduplicated only within this call. Packages already on
                            // the key are handled by the list cleanup below.
                            if (!noConfirmPath.contains(path)) {//去重
                                // A package without a report file is dropped. Its cleared path
                                // stops the copy, and because no error list grows it ends up in
                                // errorList0.
                                if (!UKeyService.hasReportFile(f2)) {
                                    path = "";
                                    break;
                                }

                                // The key is recorded and the success counter is raised before the
                                // ConfirmPojo is built, so each accepted package counts once.
                                noConfirmPath.add(path);
                                okNum++;
                                ConfirmPojo confirmPojo = new ConfirmPojo();
                                confirmPojo.setA0101(belongedPersonReceive.getA0101());
                                confirmPojo.setReportDate(DateUtils.format(belongedPersonReceive.getReportDate(), "yyyy年M月d日"));
                                confirmPojo.setUnitName(belongedPersonReceive.getWorkUnit());
                                confirmPojo.setCode(belongedPersonReceive.getCode());
                                confirmPojo.setA0184(belongedPersonReceive.getA0184());
                                confirmPojo.setBasicinfoId(belongedPersonReceive.getId());
                                confirmPojo.setUnitId(belongedPersonReceive.getWorkUnitId());
                                confirmPojo.setYear(belongedPersonReceive.getYear());
                                confirmPojo.setA0192(belongedPersonReceive.getA0192());
                                confirmPojo.setReportType(belongedPersonReceive.getReportType());
                                confirmPojo.setSignature(belongedPersonReceive.getSignature());
                                confirmPojo.setIsConfirmer(belongedPersonReceive.getIsConfirmer());
                                // Without a numeric prefix, the current time is used as sort,
                                // which keeps later imports after earlier ones.
                                confirmPojo.setSort(sort == null ? System.currentTimeMillis() : sort);
                                // The stored path always uses backslashes, whatever the OS. For
                                // example, ID X and package p.zzb give X\p.zzb.
                                confirmPojo.setPath((path + File.separator + f.getName()).replace(File.separator, "\\"));

                                // Removes the first confirmed entry matching this person and
                                // report type (and, for "05" and "99", the date). A re-imported
                                // report therefore stops counting as confirmed. Stored dates are
                                // strings in yyyy年M月d日 form, incoming ones are Dates, and both are
                                // turned into yyyyMMdd before comparing.
                                if (ukeyList2 != null) {
                                    Iterator<ConfirmPojo> iterator2 = ukeyList2.iterator();
                                    while (iterator2.hasNext()){
                                        ConfirmPojo pojo = iterator2.next();
                                        if ("05".equals(belongedPersonReceive.getReportType()) && "05".equals(pojo.getReportType())) {
                                            String a = pojo.getA0184() + "_" + reportDateFormat(pojo.getReportDate());
                                            String b = belongedPersonReceive.getA0184() + "_" + reportDateFormat(belongedPersonReceive.getReportDate());
                                            if (a.equals(b)) {
                                               iterator2.remove();
                                               break;
                                            }
                                        }else if("99".equals(belongedPersonReceive.getReportType()) && "99".equals(pojo.getReportType())) {
                                            String a = pojo.getA0184() + "_" + reportDateFormat(pojo.getReportDate());
                                            String b = belongedPersonReceive.getA0184() + "_" + reportDateFormat(belongedPersonReceive.getReportDate());
                                            if (a.equals(b)) {
                                                iterator2.remove();
                                                break;
                                            }
                                        }else if(pojo.getA0184().equals(belongedPersonReceive.getA0184())&&"01".equals(belongedPersonReceive.getReportType()) && "01".equals(pojo.getReportType())){
                                            iterator2.remove();
                                            break;
                                        }

                                    }

                                }
                                // Same removal on the pending list, so the new ConfirmPojo
                                // replaces the earlier pending entry instead of sitting beside it.
                                if (ukeyList1 != null) {
                                    Iterator<ConfirmPojo> iterator2 = ukeyList1.iterator();
                                    while (iterator2.hasNext()){
                                        ConfirmPojo pojo = iterator2.next();
                                        if ("05".equals(belongedPersonReceive.getReportType()) && "05".equals(pojo.getReportType())) {
                                            String a = pojo.getA0184() + "_" + reportDateFormat(pojo.getReportDate());
                                            String b = belongedPersonReceive.getA0184() + "_" + reportDateFormat(belongedPersonReceive.getReportDate());
                                            if (a.equals(b)) {
                                               iterator2.remove();
                                               break;
                                            }
                                        }else if("99".equals(belongedPersonReceive.getReportType()) && "99".equals(pojo.getReportType())) {
                                            String a = pojo.getA0184() + "_" + reportDateFormat(pojo.getReportDate());
                                            String b = belongedPersonReceive.getA0184() + "_" + reportDateFormat(belongedPersonReceive.getReportDate());
                                            if (a.equals(b)) {
                                                iterator2.remove();
                                                break;
                                            }
                                        }else if(pojo.getA0184().equals(belongedPersonReceive.getA0184())&&"01".equals(belongedPersonReceive.getReportType()) && "01".equals(pojo.getReportType())){
                                            iterator2.remove();
                                            break;
                                        }

                                    }
                                }
                                // New entries are only collected here. They join the pending map
                                // once every package has been scanned.
                                noConfirmList.add(confirmPojo);
                            } else {
                                // A duplicate batch key clears path so the package is not copied,
                                // and is reported in errorList3.
                                path = "";
                                errorList3.add(fileNameMap.get(f2.getName()));
                                break;
                            }
                        }
                    } else if (p3.endsWith("inputreport.oxx") || p3.endsWith("dulyreport.oxx") || p3.endsWith("supplyreport.oxx")) {
                        // Report oxx files are found by name suffix. Whichever of the three
                        // matches last becomes the one copied.
                        oxx = f3;
                    }
                }

                // The copy happens only when metadata passed (path set) and a report oxx was
                // found. The report oxx, belonged.oxx and the original package go into
                // ukConfirm/<path>/, which is cleaned first so a repeat key within the call starts
                // empty.
                if (StringUtils.isNotEmpty(path) && oxx != null) {
                    writeUkey = true;
                    EditorUtil.mkOrClean(ukConfirmPath + File.separator + path);
                    File c1 = new File(ukConfirmPath + File.separator + path + File.separator + oxx.getName());
                    File c2 = new File(ukConfirmPath + File.separator + path + File.separator + f.getName());
                    File c3 = new File(ukConfirmPath + File.separator + path + File.separator + belonged.getName());
                    FileUtils.copyFile(oxx, c1);
                    FileUtils.copyFile(belonged, c3);

                    FileUtils.copyFile(f, c2);
                } else if (errorList.size() + errorList1.size() + errorList2.size() + errorList3.size() == errorCount) {
                    // Counted as unparseable only if it was not copied and no specific error list
                    // grew while this package was scanned.
                    errorList0.add(fileNameMap.get(f2.getName()));
                }
            }
        }


        //导入ukey
        if (writeUkey) {
            // The whole ukConfirm tree, with one folder per batch key, is pushed under
            // /report/<id>/confirm in area "1".
            String reportPath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + a0184 + File.separator + "confirm";//ukey文件路径
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), reportPath, "1", ukConfirmPath);
            // An empty pending map gets the new list as "ALL_UNIT"; otherwise the new list is
            // appended to the existing "ALL_UNIT" entry.
            if (SystemDataPojo.getInstance().getNoConfirmMap().size() == 0) {
                SystemDataPojo.getInstance().getNoConfirmMap().put("ALL_UNIT", noConfirmList);
            } else {
                SystemDataPojo.getInstance().getNoConfirmMap().get("ALL_UNIT").addAll(noConfirmList);
            }
            // The updated system.data, with pending items added and matching confirmed items
            // removed, is serialized and then written back. This happens only when something was
            // copied.
            SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), tempSystemDataFile);
            // 写回ukey
            ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", tempSystemDataFile);
        }

        // The short success text appears only when every error list is empty and at least one
        // package was accepted.
        if (errorList.size() == 0 && errorList0.size() == 0 && errorList1.size() == 0 && errorList2.size() == 0 && errorList3.size() == 0 && okNum > 0) {
            return "操作成功" + okNum + "条";
        } else {
            // Each error group joins names with "、" and trims the last separator. The
            // unit-permission group keeps its trailing "、" before "；". The final substring drops
            // the last "；". Example: 2 successes and errorList2 ["a.zzb"] give
            // "操作成功2条，其中a.zzb数据与阅签人身份证号相同".
            StringBuilder result = new StringBuilder();
            if (okNum > 0) {
                result.append("操作成功").append(okNum).append("条，其中");
            } else {
                // With no successes and no errors, the text trims to just "操作失败".
                result.append("操作失败，");
            }
            StringBuilder sb0 = new StringBuilder();
            if (errorList0.size() > 0) {
                for (String s : errorList0) {
                    sb0.append(s).append("、");
                }
                result.append(sb0.substring(0, sb0.length() - 1)).append("数据包不能解析；");
            }
            StringBuilder sb = new StringBuilder();
            if (errorList.size() > 0) {
                for (String s : errorList) {
                    sb.append(s).append("、");
                }
                result.append(sb.substring(0, sb.length() - 1)).append("数据包类型错误；");
            }
            StringBuilder sb1 = new StringBuilder();
            if (errorList1.size() > 0) {
                // The reader's permitted IDs and names are echoed so the user can compare them
                // with each rejected unit shown in brackets as ID|name.
                result.append("当前报告人阅签权限为：" + confirmUnits + "|" + confirmUnitsName + "，以下数据中，单位与该阅签人可阅签单位不一致：");
                for (String s : errorList1) {
                    sb1.append(s).append("、");
                }
                result.append(sb1);
                result.append("；");
            }
            StringBuilder sb2 = new StringBuilder();
            if (errorList2.size() > 0) {
                for (String s : errorList2) {
                    sb2.append(s).append("、");
                }
                result.append(sb2.substring(0, sb2.length() - 1)).append("数据与阅签人身份证号相同；");
            }
            StringBuilder sb3 = new StringBuilder();
            if (errorList3.size() > 0) {
                for (String s : errorList3) {
                    sb3.append(s).append("、");
                }
                result.append(sb3.substring(0, sb3.length() - 1)).append("在本次导入已有相同类型数据包；");
            }
            return result.substring(0, result.length() - 1);
        }
    }


    /**
     * 导入zzb、zip阅签数据
     *
     * @param file
     * @return
     */
    @Override
    public String importConfirmNoPersonUkey(List<MultipartFile> file) throws ZipException, IllegalAccessException, IOException, UkeyException {
        // Same import with no id. importConfirmUkey never reads that argument.
        return this.importConfirmUkey(file, null);
    }

    /**
     * Replaces the key's unit data with the current database units. It writes units.data to
     * /data/<id> and units.oxx to /report/<id> one file at a time, so other files on the key are
     * left as they are. Unlike writeUnitsData, an empty unit list is still serialized.
     */
    @Override
    public void importUnitUkey() throws Exception {

        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        this.reportLogin(deviceInfoDTO);

        String pwdTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "units");
        EditorUtil.mkOrClean(pwdTempPath);
        // Despite its name, this variable holds the path of units.data in uk/units.
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "units.data");

        // 填报人ukey中文件路径
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;
        String ukSystemReportFilePath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + a0184;

        //----单位信息-- start
        // 单位信息变化，写ukey
        List<IUnitListDto> unitList = unitService.getList(new HashMap<>());
        // Converts database unit DTOs to the editor's unit DTO type, which IUnitPojo stores.
        List<com.talnonor.zzbeditor.entity.login.IUnitListDto> unitListDtos = BeanConverUtil.converList(unitList, com.talnonor.zzbeditor.entity.login.IUnitListDto.class);
        IUnitPojo.clearInstance();
        IUnitPojo.initSingleton(tempSystemDataFile);
        IUnitPojo.getInstance().setUnitList(unitListDtos);
        // Serializes the editor units first. writeUnitsFile then produces units.oxx in the same
        // folder, and the write-back below expects both files.
        SerializationUtil.serializeUnitModel(IUnitPojo.getInstance(), tempSystemDataFile);

        // 生成units.oxx
        managedPersonNewService.writeUnitsFile(EditorUtil.smKey(), pwdTempPath);
        //----单位信息-- end

        String tempSystemOxxFile = PathUtils.join(pwdTempPath, "units.oxx");
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "units.data", "1", tempSystemDataFile);
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemReportFilePath, "units.oxx", "1", tempSystemOxxFile);

    }

    /**
     * 导出ukey全部信息
     *
     * @return
     * @throws Exception
     */
    @Override
    public String exportBackupUkey() throws Exception {

        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        // 填报人登录
        this.reportLogin(deviceInfoDTO);



        //------------- ukey文件-- start
        List<FileNodeRsp> dataNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "data", "1");
        // Flattens the key's tree into fileList. data and report are read in area "1", and input,
        // supply, duly and confirm in area "2". Each entry keeps its area flag in type, so the
        // download loop can read it back correctly.
        List<FileNodeDTO> fileList = new ArrayList<>();
        for (FileNodeRsp node : dataNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "data", fileList, "1");
        }
        List<FileNodeRsp> reportNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "report", "1");
        for (FileNodeRsp node : reportNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "report", fileList, "1");
        }

        List<FileNodeRsp> inputNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
        for (FileNodeRsp node : inputNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "input", fileList, "2");
        }
        List<FileNodeRsp> supplyNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "supply", "2");
        for (FileNodeRsp node : supplyNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "supply", fileList, "2");
        }
        List<FileNodeRsp> dulyNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");
        for (FileNodeRsp node : dulyNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "duly", fileList, "2");
        }
        List<FileNodeRsp> confirmNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
        for (FileNodeRsp node : confirmNode) {
            collectPaths(node, UkeyConstant.SEPARATOR + "confirm", fileList, "2");
        }
        //------------ ukey文件-- end

        // 设置临时文件夹
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "backup");
        // The backup folder is cleaned, and the four area subfolders are created up front, so
        // listFiles on them is never null even when an area is empty.
        EditorUtil.mkOrClean(ukPath);
        String input = ukPath + File.separator + "input";
        String supply = ukPath + File.separator + "supply";
        String duly = ukPath + File.separator + "duly";
        String confirm = ukPath + File.separator + "confirm";
        new File(input).mkdirs();
        new File(supply).mkdirs();
        new File(duly).mkdirs();
        new File(confirm).mkdirs();

        // 下载所有ukey文件
        StringBuilder errorPath = new StringBuilder();
        // Folders are created and files are written to the same relative path under the backup
        // folder. Every failed write is collected, not thrown at once.
        for (FileNodeDTO nodeDTO : fileList) {
            String p = PathUtils.join(ukPath, nodeDTO.getAllPath());
            p = PathUtils.getPathByOs(p);
            if (nodeDTO.isDirectory()) {
                EditorUtil.mk(p);
            } else {
                // The read uses the entry's own area flag, which collectPaths stored as "1" or
                // "2".
                byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), nodeDTO.getPath(), nodeDTO.getName(), nodeDTO.getType(), false);
                boolean b = ukeyUtils.ukey2File(data, p);
                if(!b){
                    errorPath.append("path=").append(nodeDTO.getPath()).append(",name=").append(nodeDTO.getName()).append(",type=").append(nodeDTO.getType()).append(";");
                }
            }
        }
        // Any value of UKEY_ERROR_ONLY_LOG other than empty or "0" makes failures log-only. The
        // backup then goes ahead without the files that failed.
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        //容错处理
        if(errorPath.length()>0){
            log.error("ukey error:::::"+errorPath);
            String ukey_error_only_log = sysConfigSwitch.get("UKEY_ERROR_ONLY_LOG");
            if(StringUtils.isEmpty(ukey_error_only_log) || "0".equals(ukey_error_only_log)){
                throw new UkeyException(errorPath+"以上文件有问题请联系技术支持");
            }
        }

        // 生成信息zzb
        String data = ukPath + File.separator + "data" + File.separator + deviceInfoDTO.getReportKey().getUserId();
        // data.zzb and report.zzb hold the contents of /data/<id> and /report/<id> for the key's
        // user ID, the folders importBackupUkey unzips again.
        String report = ukPath + File.separator + "report" + File.separator + deviceInfoDTO.getReportKey().getUserId();
        List<File> listData = Arrays.asList(new File(data).listFiles());
        List<File> listReport = Arrays.asList(new File(report).listFiles());

        String backupZzbPath1 = PathUtils.join(ukPath, "data.zzb");
        String backupZzbPath2 = PathUtils.join(ukPath, "report.zzb");
        Zip4jUtil.zip(listData, backupZzbPath1, "<ZIP_PASSWORD>", null);
        Zip4jUtil.zip(listReport, backupZzbPath2, "<ZIP_PASSWORD>", null);

        String smKey = EditorUtil.smKey();

        List<BelongedPerson> personList = new ArrayList<>();
        BelongedPerson bp = new BelongedPerson();
        bp.setA0101(deviceInfoDTO.getReportKey().getUserName());
        bp.setA0184(deviceInfoDTO.getReportKey().getUserId());
        personList.add(bp);
        // 人员信息：belonged.oxx（100备份数据包）
        String belongedFile = managedPersonNewService.writeBelongedFile(smKey, personList, ukPath, 100);
        List<File> list = new ArrayList<>();
        list.add(new File(backupZzbPath1));
        list.add(new File(backupZzbPath2));
        list.add(new File(belongedFile));

        List<File> listInput = Arrays.asList(new File(input).listFiles());
        List<File> listSupply =  Arrays.asList(new File(supply).listFiles());
        List<File> listDuly = Arrays.asList(new File(duly).listFiles()) ;
        List<File> listConfirm = Arrays.asList(new File(confirm).listFiles()) ;
        // Area packages are added only when non-empty. importBackupUkey checks each one's
        // existence, so leaving one out is fine.
        if (listInput.size() > 0) {
            String backupZzbPath3 = PathUtils.join(ukPath, "input.zzb");
            Zip4jUtil.zip(listInput, backupZzbPath3, "<ZIP_PASSWORD>", null);
            list.add(new File(backupZzbPath3));
        }
        if (listSupply.size() > 0) {
            String backupZzbPath4 = PathUtils.join(ukPath, "supply.zzb");
            Zip4jUtil.zip(listSupply, backupZzbPath4, "<ZIP_PASSWORD>", null);
            list.add(new File(backupZzbPath4));

        }
        if (listDuly.size() > 0) {
            String backupZzbPath5 = PathUtils.join(ukPath, "duly.zzb");
            Zip4jUtil.zip(listDuly, backupZzbPath5, "<ZIP_PASSWORD>", null);
            list.add(new File(backupZzbPath5));

        }
        if (listConfirm.size() > 0) {
            String backupZzbPath6 = PathUtils.join(ukPath, "confirm.zzb");
            Zip4jUtil.zip(listConfirm, backupZzbPath6, "<ZIP_PASSWORD>", null);
            list.add(new File(backupZzbPath6));
        }
        // The outer name joins the key's user name, a label and DateUtils.currentTime2(). The path
        // returned is relative to the class path.
        String s = deviceInfoDTO.getReportKey().getUserName() + "_电子填报备份文件" + DateUtils.currentTime2() + ".zzb";
        String backupZzbPath = PathUtils.join(ukPath, s);
        Zip4jUtil.zip(list, backupZzbPath, "<ZIP_PASSWORD>", null);

        return PathUtils.join(managedPersonNewService.getRelativeTempUserPath(), "uk", "backup", s);
    }

    /**
     * 导出待阅签数据（包括年度集中/及时报告/补填补报）
     *
     * @return
     */
    @Override
    public String exportConfirmUkey() throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        // 填报人登录
        this.reportLogin(deviceInfoDTO);

        // ukey文件
        List<FileNodeDTO> fileList = new ArrayList<>();
        //年度集中数据
        List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
        System.out.println(JSON.toJSONString(dataNode01));
        // Collects the pending areas input, supply and duly. Here the type field holds a category
        // label rather than an area flag, which is why the reads below pass "2" explicitly.
        for (FileNodeRsp node : dataNode01) {
            collectPaths(node, UkeyConstant.SEPARATOR + "input", fileList, "年度和首次报告");
        }

        //补填补报数据
        List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "supply", "2");

        for (FileNodeRsp node : dataNode99) {
            collectPaths(node, UkeyConstant.SEPARATOR + "supply", fileList, "补填补报");
        }
        //及时报告
        List<FileNodeRsp> dataNode05 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");
        for (FileNodeRsp node : dataNode05) {
            collectPaths(node, UkeyConstant.SEPARATOR + "duly", fileList, "及时报告");
        }


        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "export");
        String input = PathUtils.join(ukPath, "input");
        String duly = PathUtils.join(ukPath, "duly");
        String supply = PathUtils.join(ukPath, "supply");

        // Cleans the export folder and its area subfolders, so the zip holds only this run's
        // files.
        EditorUtil.mkOrClean(ukPath);
        EditorUtil.mkOrClean(input);
        EditorUtil.mkOrClean(duly);
        EditorUtil.mkOrClean(supply);
        List<File> list = new ArrayList<>();
        StringBuilder errorPath = new StringBuilder();
        for (FileNodeDTO nodeDTO : fileList) {
            String p = PathUtils.join(ukPath, nodeDTO.getAllPath());
            p = PathUtils.getPathByOs(p);
            if (nodeDTO.isDirectory()) {
                EditorUtil.mk(p);
            } else {
                // Only files that were written successfully are zipped. Folders are created on
                // disk but never added to the list.
                byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), nodeDTO.getPath(), nodeDTO.getName(), "2", false);
                boolean b = ukeyUtils.ukey2File(data, p);
                if(!b){
                    errorPath.append("path=").append(nodeDTO.getPath()).append(",name=").append(nodeDTO.getName()).append(",type=").append(nodeDTO.getType()).append(";");
                }else {
                    list.add(new File(p));
                }
            }

        }
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        //容错处理
        if(errorPath.length()>0){
            log.error("ukey error:::::"+errorPath);
            String ukey_error_only_log = sysConfigSwitch.get("UKEY_ERROR_ONLY_LOG");
            if(StringUtils.isEmpty(ukey_error_only_log) || "0".equals(ukey_error_only_log)){
                throw new UkeyException(errorPath+"以上文件有问题请联系技术支持");
            }
        }
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);
        // The zip name joins the key's user name, a label and a timestamp. The password argument
        // is null here, whereas the backup passes one.
        String s = deviceInfoDTO.getReportKey().getUserName() + "UKEY待阅签文件" + DateUtils.currentTime2() + ".zip";

        String backupZzbPath = PathUtils.join(ukPath, s);
        Zip4jUtil.zip(list, backupZzbPath, null, null);

        return PathUtils.join(managedPersonNewService.getRelativeTempUserPath(), "uk", "export", s);
    }

    /**
     * 导出已阅签数据
     *
     * @return
     */
    @Override
    public String exportConfirmedUkey() throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        // 填报人登录
        this.reportLogin(deviceInfoDTO);

        // ukey文件
        List<FileNodeDTO> fileList = new ArrayList<>();

        //已阅签
        List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), File.separator + "confirm", "2");
        // Same flow as exportConfirmUkey, limited to the confirm area.
        for (FileNodeRsp node : dataNodeC) {
            collectPaths(node, File.separator + "confirm", fileList, "已阅签");
        }

        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "export");

        String confirm = PathUtils.join(ukPath, "confirm");
        // Cleaning the shared export folder also removes any pending-export zip left there by
        // exportConfirmUkey.
        EditorUtil.mkOrClean(ukPath);
        EditorUtil.mkOrClean(confirm);
        List<File> list = new ArrayList<>();
        StringBuilder errorPath = new StringBuilder();
        for (FileNodeDTO nodeDTO : fileList) {
            String p = PathUtils.join(ukPath, nodeDTO.getAllPath());
            p = PathUtils.getPathByOs(p);
            if (nodeDTO.isDirectory()) {
                EditorUtil.mk(p);
            } else {
                byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), nodeDTO.getPath(), nodeDTO.getName(), "2", false);
                boolean b = ukeyUtils.ukey2File(data, p);
                if(!b){
                    errorPath.append("path=").append(nodeDTO.getPath()).append(",name=").append(nodeDTO.getName()).append(",type=").append(nodeDTO.getType()).append(";");
                }else {
                    list.add(new File(p));
                }
            }

        }
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        //容错处理
        if(errorPath.length()>0){
            log.error("ukey error:::::"+errorPath);
            String ukey_error_only_log = sysConfigSwitch.get("UKEY_ERROR_ONLY_LOG");
            if(StringUtils.isEmpty(ukey_error_only_log) || "0".equals(ukey_error_only_log)){
                throw new UkeyException(errorPath+"以上文件有问题请联系技术支持");
            }
        }
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);
        // Only files that were written successfully go into this zip, with the same log-only rule
        // for failures.
        String s = deviceInfoDTO.getReportKey().getUserName() + "UKEY已阅签文件" + DateUtils.currentTime2() + ".zip";

        String backupZzbPath = PathUtils.join(ukPath, s);
        Zip4jUtil.zip(list, backupZzbPath, null, null);

        return PathUtils.join(managedPersonNewService.getRelativeTempUserPath(), "uk", "export", s);
    }

    /**
     * Pre-order depth-first walk. Each node adds (parent path, name, full path, isDirectory, type)
     * before its children. Writing S for UkeyConstant.SEPARATOR, folder A under S+"input" holding
     * b.zzb adds S+"input"+S+"A" and then S+"input"+S+"A"+S+"b.zzb".
     */
    @Override
    public void collectPaths(FileNodeRsp node, String currentPath, List<FileNodeDTO> result, String type) {
        // A null node adds nothing. A null or empty child list ends the recursion for that branch.
        if (node == null) return;

        // 构造当前节点的完整路径
        String path = currentPath + UkeyConstant.SEPARATOR + node.getName();

        // 添加当前节点到结果列表
        result.add(new FileNodeDTO(currentPath, node.getName(), path, node.isDirectory(), type));

        // 如果当前节点有子节点，递归处理每个子节点
        List<FileNodeRsp> children = node.getChildren();
        if (children != null && !children.isEmpty()) {
            for (FileNodeRsp child : children) {
                collectPaths(child, path, result, type);
            }
        }
    }

    @Override
    public void importBackupUkey(String unitName, MultipartFile file) throws UkeyException, IOException, IllegalAccessException, ZipException {
        // Stages the upload in the cleaned "uk" folder, unzips it to uk/temp, then restores from
        // there.
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        EditorUtil.mkOrClean(ukPath);
        File file1 = uploadTarget(ukPath, file.getOriginalFilename());
        file.transferTo(file1);
        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "temp");
        Zip4jUtil.unzip(file1, ukTempPath, "<ZIP_PASSWORD>");

        this.importBackupUkey(unitName, deviceInfoDTO, ukTempPath);
    }

    /**
     * Restores a backup made by exportBackupUkey. It checks the header type is 100 and the owner
     * matches, cleanses the key, initializes it for the package's owner and the given unit, and
     * pushes data and report in area "1". It then pushes optional sign and the area packages in
     * area "2". Only a role 4 key is compared with the package owner; other roles are overwritten
     * freely.
     */
    @Override
    public void importBackupUkey(String unitName, DeviceInfoDTO deviceInfoDTO, String ukTempPath) throws IllegalAccessException, UkeyException, ZipException {
        // --------------------------------------------------------------------------------------------------------------
        String smKey = DomUtils.smKey();
        Document document = DomUtils.getXMLByFilePath(ukTempPath + File.separator + "belonged.oxx");
        Element rootElement = document.getRootElement();

        // 解析头部数据
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        // The header sits under head/data and is decoded with EditorUtil's key, while the person
        // below uses DomUtils' key.
        HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());// 头
        if (headAttributes.getType() != 100) {
            throw new UkeyException("该文件不是备份数据包");
        }

        Element belongedPersonEls = DomUtils.getChildElement(rootElement, "belongedPerson");
        List<Element> belongedPersonList = DomUtils.getChildElements(belongedPersonEls);

        // 基础信息
        Element dataEl = belongedPersonList.get(0);
        BelongedPersonReceive belongedPersonReceive = (BelongedPersonReceive) DomUtils.formatData(dataEl, new BelongedPersonReceive(), smKey);
        // A key that already holds a reporter (role 4) must belong to the backup's owner. Keys of
        // other reporter roles are taken over.
        if (deviceInfoDTO.getReportKey() != null && deviceInfoDTO.getReportKey().getRole() == 4 && !deviceInfoDTO.getReportKey().getUserId().equals(belongedPersonReceive.getA0184())) {
            throw new UkeyException("该备份数据包是${name}（${idCard}）的数据，与当前Ukey报告人不一致。"
                    .replace("${name}", belongedPersonReceive.getA0101())
                    .replace("${idCard}", belongedPersonReceive.getA0184()));
        }
        // --------------------------------------------------------------------------------------------------------------

        ManagedPerson person = new ManagedPerson();
        // The person is built from the package and the given unit. It is not loaded from the
        // database.
        person.setA0101(belongedPersonReceive.getA0101());
        person.setA0184(belongedPersonReceive.getA0184());
        person.setWorkUnit(unitName);

        File fileData = new File(ukTempPath + File.separator + "data.zzb");
        File fileReport = new File(ukTempPath + File.separator + "report.zzb");
        String pcDataPath = ukTempPath + File.separator + "unzipdata";
        // data.zzb and report.zzb are required; only the other inner packages are optional.
        Zip4jUtil.unzip(fileData, pcDataPath, "<ZIP_PASSWORD>");
        String pcReportPath = ukTempPath + File.separator + "unzipreport";
        Zip4jUtil.unzip(fileReport, pcReportPath, "<ZIP_PASSWORD>");

        // 管理员登录
        this.adminLogin(deviceInfoDTO);

        // An admin session is needed both to cleanse and to initialize. An already-clean key
        // (UKEY_HAD_CLEAN) is not an error here.
        try {
            // 清空
            ukeyUtils.cleanseInitializeFile(deviceInfoDTO.getReportKey());
        } catch (UkeyException e) {
            if ("UKEY_HAD_CLEAN".equals(e.getCode())) {
                // ignore
            } else {
                throw e;
            }
        }
        // 生成
        this.initUkey(deviceInfoDTO, person);
        // Reporter login must follow initUkey before any files can be pushed.
        this.reportLogin(deviceInfoDTO);

        String dataPath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + person.getA0184();
        String reportPath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + person.getA0184();

        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), dataPath, "1", pcDataPath);
        // Subfolders of report/input/archived are deleted from staging so they are not restored.
        // Files directly under archived are kept.
        File tempInput = new File(pcReportPath + File.separator + "input" + File.separator + "archived");
        List<File> archivedDelList = new ArrayList<>();
        if (tempInput.exists()) {
            for (File f : tempInput.listFiles()) {
                if (f.isDirectory()) {
                    archivedDelList.add(f);
                }
            }

            for (File f : archivedDelList) {
                FileUtils.delDirectory(f);
            }
        }

        // Also drops the first top-level "system" folder from the staged report before it is
        // pushed.
        File pcReportFile = new File(pcReportPath);
        File systemDir = null;
        if (pcReportFile.exists()) {
            for (File f : pcReportFile.listFiles()) {
                if ("system".equals(f.getName()) && f.isDirectory()) {
                    systemDir = f;
                    break;
                }
            }

            if (systemDir != null) {
                FileUtils.delDirectory(systemDir);
            }
        }
        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), reportPath, "1", pcReportPath);


        File fileSign = new File(ukTempPath + File.separator + "sign.zzb");
        String pcSignPath = ukTempPath + File.separator + "unzipsign";
        // sign.zzb is optional. exportBackupUkey never writes one, so only backups from elsewhere
        // can contain it.
        if (fileSign.exists()) {
            Zip4jUtil.unzip(fileSign, pcSignPath, "<ZIP_PASSWORD>");
            String signPath = UkeyConstant.SEPARATOR + "sign";
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), signPath, "1", pcSignPath);
        }


        File fileInput = new File(ukTempPath + File.separator + "input.zzb");
        File fileSupply = new File(ukTempPath + File.separator + "supply.zzb");
        File fileDuly = new File(ukTempPath + File.separator + "duly.zzb");
        File fileConfirm = new File(ukTempPath + File.separator + "confirm.zzb");
        // Each area package present is unzipped and pushed to its area in area "2".
        if (fileInput.exists()) {
            String pcInputPath = ukTempPath + File.separator + "unzipinput";
            Zip4jUtil.unzip(fileInput, pcInputPath, "<ZIP_PASSWORD>");
            String inputPath = UkeyConstant.SEPARATOR + "input";
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), inputPath, "2", pcInputPath);
        }
        if (fileSupply.exists()) {
            String pcSupplyPath = ukTempPath + File.separator + "unzipsupply";
            Zip4jUtil.unzip(fileSupply, pcSupplyPath, "<ZIP_PASSWORD>");
            String supplyPath = UkeyConstant.SEPARATOR + "supply";
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), supplyPath, "2", pcSupplyPath);
        }
        if (fileDuly.exists()) {
            String pcDulyPath = ukTempPath + File.separator + "unzipduly";
            Zip4jUtil.unzip(fileDuly, pcDulyPath, "<ZIP_PASSWORD>");
            String dulyPath = UkeyConstant.SEPARATOR + "duly";
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), dulyPath, "2", pcDulyPath);
        }
        if (fileConfirm.exists()) {
            String pcConfirmPath = ukTempPath + File.separator + "unzipconfirm";
            Zip4jUtil.unzip(fileConfirm, pcConfirmPath, "<ZIP_PASSWORD>");
            String confirmPath = UkeyConstant.SEPARATOR + "confirm";
            ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), confirmPath, "2", pcConfirmPath);
        }

    }

    /**
     * Refreshes the key's internal ranks from the database. It writes internalRank.data to
     * /data/<id> and internalRank.oxx to /report/<id> one file at a time. An empty rank list is
     * still serialized.
     */
    @Override
    public void importInternalRankUkey() throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        this.reportLogin(deviceInfoDTO);

        String pwdTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "internalRank");
        EditorUtil.mkOrClean(pwdTempPath);
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "internalRank.data");

        // 填报人ukey中文件路径
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;
        String ukSystemReportFilePath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + a0184;

        //----内部职级-- start
        // 内部职级变化，写ukey
        List<InternalRank> all = internalRankService.getAll();
        // Converts database ranks to the editor's rank DTO, which InternalRankPojo stores.
        List<InternalRankDto> rankList4Editor = BeanConverUtil.converList(all, InternalRankDto.class);
        InternalRankPojo.clearInstance();
        InternalRankPojo.initSingleton(tempSystemDataFile);
        InternalRankPojo.getInstance().setList(rankList4Editor);
        SerializationUtil.serializeInternalRankModel(InternalRankPojo.getInstance(), tempSystemDataFile);

        // 生成internalRank.oxx
        managedPersonNewService.writeInternalRankFile(EditorUtil.smKey(), pwdTempPath);
        //----内部职级-- end

        String tempSystemOxxFile = PathUtils.join(pwdTempPath, "internalRank.oxx");
        // The file name given to each write must match the name the editor reads on the key.
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "internalRank.data", "1", tempSystemDataFile);
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemReportFilePath, "internalRank.oxx", "1", tempSystemOxxFile);

    }

    /**
     * Downloads the key's reports for a report type, unzips each one and runs
     * managedPersonNewService.impCheck on it. It returns one import candidate per file, with any
     * warning. Any reportType other than "01", "03" or "05" collects nothing and returns an empty
     * list after the staging folders are cleaned.
     */
    @Override
    public List<UkeyImportDTO> importCheck4Ukey(String reportType) throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        this.reportLogin(deviceInfoDTO);

        // ukey文件
        List<FileNodeDTO> fileList = new ArrayList<>();

        // "01" takes input, supply and the confirm entries whose top-level name lacks "日及时报告". The
        // name filter applies to top-level confirm nodes only; their children come along with
        // them.
        if ("01".equals(reportType)) {
            //年度集中数据
            List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
            System.out.println(JSON.toJSONString(dataNode01));
            for (FileNodeRsp node : dataNode01) {
                collectPaths(node, UkeyConstant.SEPARATOR + "input", fileList, "年度和首次报告");
            }
            //补填补报数据
            List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), File.separator + "supply", "2");
            for (FileNodeRsp node : dataNode99) {
                collectPaths(node, File.separator + "supply", fileList, "补填补报");
            }
            //已阅签
            List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
            for (FileNodeRsp node : dataNodeC) {
                if (!node.getName().contains("日及时报告")) {
                    collectPaths(node, UkeyConstant.SEPARATOR + "confirm", fileList, "已阅签数据");
                }
            }
        } else if ("03".equals(reportType)) {
            //首次报告数据
            List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
            for (FileNodeRsp node : dataNode01) {
                collectPaths(node, UkeyConstant.SEPARATOR + "input", fileList, "年度和首次报告");
            }
            //补填补报数据
            List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), File.separator + "supply", "2");
            for (FileNodeRsp node : dataNode99) {
                collectPaths(node, File.separator + "supply", fileList, "补填补报");
            }
            //已阅签
            List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
            for (FileNodeRsp node : dataNodeC) {
                // "03" additionally leaves out confirm entries containing "日补填补报".
                if (!node.getName().contains("日及时报告") && !node.getName().contains("日补填补报")) {
                    collectPaths(node, UkeyConstant.SEPARATOR + "confirm", fileList, "已阅签数据");
                }
            }
        } else if ("05".equals(reportType)) {
            //及时报告
            List<FileNodeRsp> dataNode05 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");
            for (FileNodeRsp node : dataNode05) {
                collectPaths(node, UkeyConstant.SEPARATOR + "duly", fileList, "及时报告");
            }
            //已阅签
            List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
            for (FileNodeRsp node : dataNodeC) {
                // "05" takes duly and only the confirm entries whose name contains "日及时报告".
                if (node.getName().contains("日及时报告")) {
                    collectPaths(node, UkeyConstant.SEPARATOR + "confirm", fileList, "已阅签数据");
                }
            }
        }

        // The target subfolder comes from the first segment of each entry's path. Every entry is
        // downloaded under uk/import with area "2".
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "import");
        String input = PathUtils.join(ukPath, "input");
        File file1 = new File(input);
        String duly = PathUtils.join(ukPath, "duly");
        File file2 = new File(duly);
        String supply = PathUtils.join(ukPath, "supply");
        File file3 = new File(supply);
        String confirm = PathUtils.join(ukPath, "confirm");
        File file4 = new File(confirm);
        EditorUtil.mkOrClean(ukPath);
        EditorUtil.mkOrClean(input);
        EditorUtil.mkOrClean(duly);
        EditorUtil.mkOrClean(supply);
        EditorUtil.mkOrClean(confirm);

        StringBuilder errorPath = new StringBuilder();
        for (FileNodeDTO nodeDTO : fileList) {
            String p = PathUtils.join(ukPath, nodeDTO.getAllPath());
            p = PathUtils.getPathByOs(p);
            if (nodeDTO.isDirectory()) {
                EditorUtil.mk(p);
            } else {
                byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), nodeDTO.getPath(), nodeDTO.getName(), "2", false);
                boolean b = ukeyUtils.ukey2File(data, p);
                if (!b) {
                    errorPath.append("path=").append(nodeDTO.getPath()).append(",name=").append(nodeDTO.getName()).append(",type=").append(nodeDTO.getType()).append(";");
                }
            }

        }
        // Same log-only rule as the exports: errors are logged and thrown unless
        // UKEY_ERROR_ONLY_LOG is set to something other than "0".
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        //容错处理
        if (errorPath.length() > 0) {
            log.error("ukey error:::::" + errorPath);
            String ukey_error_only_log = sysConfigSwitch.get("UKEY_ERROR_ONLY_LOG");
            if (StringUtils.isEmpty(ukey_error_only_log) || "0".equals(ukey_error_only_log)) {
                throw new UkeyException(errorPath + "以上文件有问题请联系技术支持");
            }
        }
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);
        List<Map<String, Object>> list = new ArrayList<>();
        // Each top-level entry of the four staging folders is unzipped into a new GUID folder
        // under the user temp path. The GUID is returned as dirName so a later import can find the
        // unzipped content.
        for (File f : file1.listFiles()) {
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            Zip4jUtil.unzip(f, unzipPath, "<ZIP_PASSWORD>");
            // impCheck gets the unzipped folder, the requested report type and the package name.
            // Its map may carry "message" and "notBelong".
            Map<String, Object> map = managedPersonNewService.impCheck(unzipPath, reportType, f.getName());
            map.put("dirName", dirName);
            map.put("fileName", f.getName());
            list.add(map);
        }
        for (File f : file2.listFiles()) {
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            Zip4jUtil.unzip(f, unzipPath, "<ZIP_PASSWORD>");
            Map<String, Object> map = managedPersonNewService.impCheck(unzipPath, reportType, f.getName());
            map.put("dirName", dirName);
            map.put("fileName", f.getName());
            list.add(map);
        }
        for (File f : file3.listFiles()) {
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            Zip4jUtil.unzip(f, unzipPath, "<ZIP_PASSWORD>");
            Map<String, Object> map = managedPersonNewService.impCheck(unzipPath, reportType, f.getName());
            map.put("dirName", dirName);
            map.put("fileName", f.getName());
            list.add(map);
        }
        for (File f : file4.listFiles()) {
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            Zip4jUtil.unzip(f, unzipPath, "<ZIP_PASSWORD>");
            Map<String, Object> map = managedPersonNewService.impCheck(unzipPath, reportType, f.getName());
            map.put("dirName", dirName);
            map.put("fileName", f.getName());
            list.add(map);
        }
        List<UkeyImportDTO> result = new ArrayList<>();
        for (Map<String, Object> m : list) {
            UkeyImportDTO dto = new UkeyImportDTO();
            dto.setFileName(m.get("fileName").toString());
            dto.setDirName(m.get("dirName").toString());
            // A non-empty "message" becomes an overwrite warning.
            if (m.containsKey("message") && StringUtils.isNotEmpty(m.get("message").toString())) {
                dto.setMessage(m.get("message") + "已存在，导入将被覆盖");
            }
            // A non-empty "notBelong" replaces any warning and disables the row; every other row
            // gets disable "0".
            if (m.containsKey("notBelong") && StringUtils.isNotEmpty(m.get("notBelong").toString())) {
                dto.setDisable("1");
                dto.setMessage("数据无法导入，报告人的工作单位非本单位下级，请导入最新单位信息");
            } else {
                dto.setDisable("0");
            }
            result.add(dto);
        }
        return result;
    }

    /**
     * Lists all four areas without downloading anything. It returns one entry per node, folders
     * included, with its parent path, name and category label (in reportType). deleteFileUkey
     * takes that parent path and name back.
     */
    @Override
    public List<UkeyImportDTO> getFileListUkey() throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        this.reportLogin(deviceInfoDTO);

        // ukey文件
        List<FileNodeDTO> fileList = new ArrayList<>();

        //年度集中数据
        List<FileNodeRsp> dataNode01 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "input", "2");
        System.out.println(JSON.toJSONString(dataNode01));
        for (FileNodeRsp node : dataNode01) {
            collectPaths(node, UkeyConstant.SEPARATOR + "input", fileList, "年度和首次报告");
        }
        //补填补报数据
        List<FileNodeRsp> dataNode99 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), File.separator + "supply", "2");
        for (FileNodeRsp node : dataNode99) {
            collectPaths(node, File.separator + "supply", fileList, "补填补报");
        }
        //已阅签
        List<FileNodeRsp> dataNodeC = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "confirm", "2");
        for (FileNodeRsp node : dataNodeC) {
            collectPaths(node, UkeyConstant.SEPARATOR + "confirm", fileList, "已阅签数据");
        }
        //及时报告
        List<FileNodeRsp> dataNode05 = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), UkeyConstant.SEPARATOR + "duly", "2");
        for (FileNodeRsp node : dataNode05) {
            collectPaths(node, UkeyConstant.SEPARATOR + "duly", fileList, "及时报告");
        }

        List<UkeyImportDTO> result = new ArrayList<>();
        // The category label fills reportType, so callers see text like "及时报告" instead of a code.
        for (FileNodeDTO nodeDTO : fileList) {
            UkeyImportDTO dto = new UkeyImportDTO();
            dto.setFileName(nodeDTO.getName());
            dto.setDirPath(nodeDTO.getPath());
            dto.setReportType(nodeDTO.getType());
            result.add(dto);
        }
        return result;
    }


    /**
     * 查询被管理人，并校验与ukey中的报告人是否一致
     *
     * @param id
     * @return
     */

    private ManagedPerson getPerson(String id, DeviceInfoDTO deviceInfoDTO) throws UkeyException {
        // Loads the managed person by primary key. It throws only when the reporter key is role 4,
        // the person exists, and the person's A0184 differs from the key's user ID. A missing
        // person is returned as null.
        ManagedPerson person = selectByPrimaryKey(id);
        // 被填报人是否与ukey中匹配
        if (deviceInfoDTO != null && deviceInfoDTO.getReportKey() != null && deviceInfoDTO.getReportKey().getRole() == 4 && person != null && !person.getA0184().equals(deviceInfoDTO.getReportKey().getUserId())) {
            throw new UkeyException("您操作的报告人与Ukey内的报告人不一致");
        }
        return person;
    }

    /**
     * 导入阅签权限
     *
     * @param id
     */
    @Override
    public void importConfirmerUkey(String id) throws UkeyException, IOException {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);
        // Copies the person's confirmer flag, units and unit names from the database into the
        // key's system.data. The person is read before the key is touched.
        ManagedPerson person = this.getPerson(id, deviceInfoDTO);
        String isConfirmer = person.getIsConfirmer();
        String confirmerUnits = person.getConfirmerUnits();
        String confirmerUnitsName = person.getConfirmerUnitsName();
        // Login before the download, which reads /data/<id>/system.data with flag "1".
        this.reportLogin(deviceInfoDTO);
        String pwdTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "confirmer");
        EditorUtil.mkOrClean(pwdTempPath);
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "system.data");
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);
        // 填报人ukey中文件路径
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

        // 从ukey读取私密信息system.data
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);

        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }

        // 重置权限
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(tempSystemDataFile);
        // Only the three confirmer fields change. The password, states and confirm maps are kept
        // as loaded.
        SystemDataPojo.getInstance().getIndexdata().setIsConfirmer(isConfirmer);
        SystemDataPojo.getInstance().getIndexdata().setConfirmUnits(confirmerUnits);
        SystemDataPojo.getInstance().getIndexdata().setConfirmUnitsName(confirmerUnitsName);
        SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), tempSystemDataFile);

        // c-写回ukey
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", tempSystemDataFile);
    }

    /**
     * 通过阅签权限数据包导入阅签权限
     *
     * @param file
     */
    @Override
    public void importConfirmerFileUkey(MultipartFile file) throws UkeyException, IOException, ZipException, IllegalAccessException {
        // Same rewrite as importConfirmerUkey, but the confirmer values come from an uploaded
        // package whose header type must be 400.
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        EditorUtil.mkOrClean(ukPath);
        File file1 = uploadTarget(ukPath, file.getOriginalFilename());
        file.transferTo(file1);
        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "temp");
        Zip4jUtil.unzip(file1, ukTempPath, "<ZIP_PASSWORD>");
        String smKey = DomUtils.smKey();
        Document document = DomUtils.getXMLByFilePath(ukTempPath + File.separator + "belonged.oxx");
        Element rootElement = document.getRootElement();

        // 解析头部数据
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());// 头
        // 400 is the permission-package code. Other package kinds are rejected before the key is
        // touched.
        if (headAttributes.getType() != 400) {
            throw new UkeyException("该文件不是阅签权限数据包");
        }

        Element belongedPersonEls = DomUtils.getChildElement(rootElement, "belongedPerson");
        List<Element> belongedPersonList = DomUtils.getChildElements(belongedPersonEls);
        Element dataEl = belongedPersonList.get(0);
        BelongedPersonReceive belongedPersonReceive = (BelongedPersonReceive) DomUtils.formatData(dataEl, new BelongedPersonReceive(), smKey);

        // Login comes before the owner check, and the ID compared is the key's listed user ID.
        this.reportLogin(deviceInfoDTO);
        // 报告人与ukey匹配
        if (!deviceInfoDTO.getReportKey().getUserId().equals(belongedPersonReceive.getA0184())) {
            throw new UkeyException("您上传的阅签权限包与Ukey内的报告人不一致");
        }

        // The three values are copied from the package's first belonged person.
        String isConfirmer = belongedPersonReceive.getIsConfirmer();
        String confirmerUnits = belongedPersonReceive.getConfirmerUnits();
        String confirmerUnitsName = belongedPersonReceive.getConfirmerUnitsName();
        String pwdTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "confirmer");
        EditorUtil.mkOrClean(pwdTempPath);
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "system.data");
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);
        // 填报人ukey中文件路径
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;

        // 从ukey读取私密信息system.data
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);

        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }

        // 重置权限
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(tempSystemDataFile);
        SystemDataPojo.getInstance().getIndexdata().setIsConfirmer(isConfirmer);
        SystemDataPojo.getInstance().getIndexdata().setConfirmUnits(confirmerUnits);
        SystemDataPojo.getInstance().getIndexdata().setConfirmUnitsName(confirmerUnitsName);

        SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), tempSystemDataFile);

        // c-写回ukey
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", tempSystemDataFile);
    }

    /**
     * 查询空间
     *
     * @return
     */
    @Override
    public Map<String, Object> getSpaceUkey() {
        return null;
    }

    /**
     * 删除ukey中的文件
     *
     * @return
     */
    @Override
    public boolean deleteFileUkey(String list) throws UkeyException {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);
        // Input looks like "path|name,path|name". An item without exactly one "|" is skipped
        // silently. For example, "P|b.zzb,bad" deletes b.zzb under P and ignores "bad". Every
        // delete uses area "2".
        String[] split = list.split(",");
        for (String s : split) {
            String[] a = s.split("\\|");
            if (a.length == 2) {
                ukeyUtils.deleteEncryptedFile(deviceInfoDTO.getReportKey(), a[0], a[1], "2");
            }
        }

        // Returns true whenever no exception was thrown, even if nothing matched.
        return true;
    }

    /**
     * Builds a reporter key from an uploaded base-info package instead of the database. It checks
     * the package, initializes the key for the package's owner, and stages the report tree in the
     * writePersonReport layout. writePersonData then derives the data files, and both are pushed
     * in area "1".
     */
    @Override
    public void createReportFileUkey(String unitName, MultipartFile file) throws Exception {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        EditorUtil.mkOrClean(ukPath);
        File file1 = uploadTarget(ukPath, file.getOriginalFilename());
        file.transferTo(file1);
        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "temp");
        Zip4jUtil.unzip(file1, ukTempPath, "<ZIP_PASSWORD>");

        String belonged_oxx = ukTempPath + File.separator + "belonged.oxx";
        String inputreport_oxx = ukTempPath + File.separator + "inputreport.oxx";
        String units_oxx = ukTempPath + File.separator + "units.oxx";
        String internalRank_oxx = ukTempPath + File.separator + "internalRank.oxx";
        // belonged.oxx, inputreport.oxx and units.oxx are required; internalRank.oxx is optional.
        if (!new File(belonged_oxx).exists() || !new File(inputreport_oxx).exists() || !new File(units_oxx).exists()) {
            throw new UkeyException("该数据包内容不完整，请检查文件");
        }
        // --------------------------------------------------------------------------------------------------------------
        String smKey = DomUtils.smKey();
        Document document = DomUtils.getXMLByFilePath(belonged_oxx);
        Element rootElement = document.getRootElement();

        // 解析头部数据
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());// 头
        // 300 is the code writePersonReport passes with the belonged file, so packages produced
        // there pass this check.
        if (headAttributes.getType() != 300) {
            throw new UkeyException("该文件不是基础信息数据包");
        }

        Element belongedPersonEls = DomUtils.getChildElement(rootElement, "belongedPerson");
        List<Element> belongedPersonList = DomUtils.getChildElements(belongedPersonEls);

        // 基础信息
        Element dataEl = belongedPersonList.get(0);
        BelongedPersonReceive belongedPersonReceive = (BelongedPersonReceive) DomUtils.formatData(dataEl, new BelongedPersonReceive(), smKey);
        // A package without an ID is rejected before any key work, since the ID names every folder
        // on the key.
        if (StringUtils.isEmpty(belongedPersonReceive.getA0184())) {
            throw new UkeyException("数据包中没有对应人员身份证信息，请重新分发基础信息");
        }

        // Only checked when the key already lists a non-empty user ID; a blank key accepts any
        // owner.
        if (deviceInfoDTO.getReportKey() != null && StringUtils.isNotEmpty(deviceInfoDTO.getReportKey().getUserId()) && !belongedPersonReceive.getA0184().equals(deviceInfoDTO.getReportKey().getUserId())) {
            throw new UkeyException("您操作的报告人与Ukey内的报告人不一致");
        }

        // 管理员登录
        this.adminLogin(deviceInfoDTO);

        ManagedPerson person = new ManagedPerson();
        person.setA0101(belongedPersonReceive.getA0101());
        person.setA0184(belongedPersonReceive.getA0184());
        // The department written to the key is this fixed label.
        person.setWorkUnit("外部导入");
        // --------------------------------------------------------------------------------------------------------------
        // 生成
        this.initUkey(deviceInfoDTO, person);
        // Reporter login after initUkey, before staging and pushing.
        this.reportLogin(deviceInfoDTO);
        // 在临时路径下，创建report
        String ukReportPath = PathUtils.join(ukPath, "report");
        EditorUtil.mkOrClean(ukReportPath);

        // 在report下，创建报告人目录
        String ukReportPersonPath = PathUtils.join(ukReportPath, person.getA0184());
        EditorUtil.mk(ukReportPersonPath);
        // The year folder comes from the package. The trailing separator lets file names be
        // appended directly.
        String inputReportPath = ukReportPersonPath + File.separator + "input" + File.separator + belongedPersonReceive.getYear() + File.separator;

        File fileBelonged = new File(belonged_oxx);
        org.apache.commons.io.FileUtils.copyFile(fileBelonged, new File(inputReportPath + "belonged.oxx"));
        File fileInputreport = new File(inputreport_oxx);
        org.apache.commons.io.FileUtils.copyFile(fileInputreport, new File(inputReportPath + "inputreport.oxx"));
        File fileUnits = new File(units_oxx);
        // units.oxx is copied both to the person root, where writePersonData reads it, and to the
        // year folder.
        org.apache.commons.io.FileUtils.copyFile(fileUnits, new File(ukReportPersonPath + File.separator + "units.oxx"));
        org.apache.commons.io.FileUtils.copyFile(fileUnits, new File(inputReportPath + "units.oxx"));
        File fileInternalRank = new File(internalRank_oxx);
        // internalRank.oxx, when present, goes only to the root, which is where writePersonData
        // looks for it.
        if (fileInternalRank.exists()) {
            org.apache.commons.io.FileUtils.copyFile(fileInternalRank, new File(ukReportPersonPath + File.separator + "internalRank.oxx"));
        }

        log.info("createReportFileUkey.writePersonReport end.");

        // 写入data
        String ukDataPersonPath = this.writePersonData(person, ukReportPersonPath);

        log.info("createReportFileUkey.writePersonData end.");

        // 保存到U盘
        String dataPath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + person.getA0184();
        String reportPath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + person.getA0184();
        // Data goes before report, as in createReportUkey.
        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), dataPath, "1", ukDataPersonPath);
        ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), reportPath, "1", ukReportPersonPath);
    }

    /**
     * Replaces only the key's internal-rank files from an uploaded package with header type 800.
     * internalRank.oxx is copied to report staging, internalRank.data is derived from it, and both
     * are written back one file at a time.
     */
    @Override
    public void importInternalRankFileUkey(MultipartFile file) throws IOException, IllegalAccessException, UkeyException, ZipException {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        EditorUtil.mkOrClean(ukPath);
        File file1 = uploadTarget(ukPath, file.getOriginalFilename());
        file.transferTo(file1);
        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "temp");
        Zip4jUtil.unzip(file1, ukTempPath, "<ZIP_PASSWORD>");

        String belonged_oxx = ukTempPath + File.separator + "belonged.oxx";
        String internalRank_oxx = ukTempPath + File.separator + "internalRank.oxx";
        // belonged.oxx is needed for the header check, and internalRank.oxx for the payload.
        if (!new File(belonged_oxx).exists() || !new File(internalRank_oxx).exists()) {
            throw new UkeyException("该数据包内容不完整，请检查文件");
        }

        // --------------------------------------------------------------------------------------------------------------
        DomUtils.smKey();
        Document document = DomUtils.getXMLByFilePath(belonged_oxx);
        Element rootElement = document.getRootElement();

        // 解析头部数据
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());// 头
        // 800 marks an internal-rank package. Other kinds are rejected before login.
        if (headAttributes.getType() != 800) {
            throw new UkeyException("该文件不是内部职级数据包");
        }

        this.reportLogin(deviceInfoDTO);

        // 在临时路径下，创建report
        String ukReportPath = PathUtils.join(ukPath, "report");
        EditorUtil.mkOrClean(ukReportPath);

        // 在report下，创建报告人目录
        String ukReportPersonPath = PathUtils.join(ukReportPath, deviceInfoDTO.getReportKey().getUserId());
        // The staging folders are named after the key's listed user ID, not after anything in the
        // package.
        EditorUtil.mk(ukReportPersonPath);

        // 内部职级report，写到根目录文件
        String internalRankOxxFile = PathUtils.join(ukReportPersonPath, "internalRank.oxx");
        File fileInternalRank = new File(internalRank_oxx);
        org.apache.commons.io.FileUtils.copyFile(fileInternalRank, new File(internalRankOxxFile));

        //----内部职级-- start
        String ukDataPath = PathUtils.join(ukPath, "data");
        EditorUtil.mkOrClean(ukDataPath);

        // 在data下，创建报告人目录
        String ukDataPersonPath = PathUtils.join(ukDataPath, deviceInfoDTO.getReportKey().getUserId());
        EditorUtil.mk(ukDataPersonPath);

        String internalRankDataFile = PathUtils.join(ukDataPersonPath, "internalRank.data");
        // Builds internalRank.data from the copied oxx, using writeInternalRankData's decoding.
        writeInternalRankData(internalRankOxxFile, internalRankDataFile);
        //----内部职级-- end

        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + a0184;
        String ukSystemReportFilePath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + a0184;

        // Two single-file writes, so other files under /data/<id> and /report/<id> stay on the
        // key.
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "internalRank.data", "1", internalRankDataFile);
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemReportFilePath, "internalRank.oxx", "1", internalRankOxxFile);
    }

    /**
     * Same flow as importInternalRankFileUkey for units: the header type must be 500, units.oxx is
     * copied, units.data is derived, and both files are written back.
     */
    @Override
    public void importUnitFilekey(MultipartFile file) throws UkeyException, IOException, IllegalAccessException, ZipException {
        // 获取设备信息
        DeviceInfoDTO deviceInfoDTO = this.getDeviceInfo(true);

        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk");
        EditorUtil.mkOrClean(ukPath);
        File file1 = uploadTarget(ukPath, file.getOriginalFilename());
        file.transferTo(file1);
        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath(), "uk", "temp");
        Zip4jUtil.unzip(file1, ukTempPath, "<ZIP_PASSWORD>");

        String belonged_oxx = ukTempPath + File.separator + "belonged.oxx";
        String units_oxx = ukTempPath + File.separator + "units.oxx";
        // belonged.oxx and units.oxx must both be present in the unzipped package.
        if (!new File(belonged_oxx).exists() || !new File(units_oxx).exists()) {
            throw new UkeyException("该数据包内容不完整，请检查文件");
        }

        // --------------------------------------------------------------------------------------------------------------
        Document document = DomUtils.getXMLByFilePath(belonged_oxx);
        Element rootElement = document.getRootElement();

        // 解析头部数据
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = (HeadAttributes) DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());// 头
        // 500 marks a unit-info package.
        if (headAttributes.getType() != 500) {
            throw new UkeyException("该文件不是单位信息数据包");
        }

        this.reportLogin(deviceInfoDTO);

        // 在临时路径下，创建report
        String ukReportPath = PathUtils.join(ukPath, "report");
        EditorUtil.mkOrClean(ukReportPath);

        // 在report下，创建报告人目录
        String ukReportPersonPath = PathUtils.join(ukReportPath, deviceInfoDTO.getReportKey().getUserId());
        EditorUtil.mk(ukReportPersonPath);

        // 单位信息report，写到根目录文件
        File fileUnits = new File(units_oxx);
        // The uploaded units.oxx is used as it is. units.data is decoded from this copy.
        org.apache.commons.io.FileUtils.copyFile(fileUnits, new File(ukReportPersonPath + File.separator + "units.oxx"));

        //----单位信息-- start
        String ukDataPath = PathUtils.join(ukPath, "data");
        EditorUtil.mkOrClean(ukDataPath);

        // 在data下，创建报告人目录
        String ukDataPersonPath = PathUtils.join(ukDataPath, deviceInfoDTO.getReportKey().getUserId());
        EditorUtil.mk(ukDataPersonPath);

        String unitsOxxFile = PathUtils.join(ukReportPersonPath, "units.oxx");
        String unitsDataFile = PathUtils.join(ukDataPersonPath, "units.data");
        // writeUnitsData leaves no units.data when the oxx has no units.
        writeUnitsData(unitsOxxFile, unitsDataFile);

        //----单位信息-- end

        String dataPath = UkeyConstant.SEPARATOR + "data" + UkeyConstant.SEPARATOR + deviceInfoDTO.getReportKey().getUserId();
        String reportPath = UkeyConstant.SEPARATOR + "report" + UkeyConstant.SEPARATOR + deviceInfoDTO.getReportKey().getUserId();
        // Two single-file writes to the same /data/<id> and /report/<id> paths that importUnitUkey
        // uses.
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), dataPath, "units.data", "1", unitsDataFile);
        ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), reportPath, "units.oxx", "1", unitsOxxFile);
    }

    /**
     * Turns a stored date in yyyy年M月d日 form into yyyyMMdd. Single-digit month and day are padded,
     * so both date forms compare as equal strings in importConfirmUkey.
     */
    @Override
    public String reportDateFormat(String date) {
        Date d1 = DateUtils.parse(date, "yyyy年M月d日");
        return DateUtils.format(d1, "yyyyMMdd");
    }

    /**
     * Date overload giving the same yyyyMMdd form, used for incoming package dates.
     */
    @Override
    public String reportDateFormat(Date date) {
        return DateUtils.format(date, "yyyyMMdd");
    }

    /**
     * Resolves where an uploaded file goes inside baseDir. getName strips any folders from the
     * client's name, so "a/b/c.zzb" becomes c.zzb in baseDir. Canonical paths are compared
     * afterwards.
     */
    private static File uploadTarget(String baseDir, String originalFilename) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, FilenameUtils.getName(originalFilename));
        File parent = target.getCanonicalFile().getParentFile();
        // The file's canonical parent must equal the canonical base. A name such as ".." resolves
        // to the base's parent, so its parent is not the base and it is rejected with IOException.
        if (parent == null || !parent.equals(base)) {
            throw new IOException("文件名无效：" + originalFilename);
        }
        return target;
    }
}
