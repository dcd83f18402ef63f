/*
 * Exposes the editor's UKey operations over HTTP, mostly as thin calls into the UKey service.
 * Calls that talk to a key catch UkeyException and pass it to ukeyError, which turns known codes
 * into a status-41 failure and rethrows the rest. UKeyFile records can be counted, listed page by
 * page, removed, or gathered from one of three store roots into the user's temp folder for
 * download. Methods marked with Loginfo set their log text through AuthUtil once the work is done.
 * A reset feature is switched on by a 16-character code decrypted against the unit code, and
 * checkResetUkey later reads that success log back to decide whether the feature is still on.
 */
package com.telvirel.personalmatters.editor.api;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.talnonor.zzbeditor.utils.DateUtils;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CDKEYUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.pojo.UKeyFile;
import com.telvirel.personalmatters.editor.service.IUKeyService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/editor/ukey")
public class UKeyController {

    @Resource
    private IUKeyService uKeyService;
    /**
     * Used only to read back the reset-feature log entries in checkResetUkey.
     */
    @Autowired
    private SysLoginfoService sysLoginfoService;

    /**
     * Blank filters are left out of the map rather than passed as empty strings, so the service
     * sees only the filters that were given.
     */
    @PostMapping("/file/count")
    public ReturnMsg fileCount(String type1, String type2) throws Exception {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(type1)) param.put("type1", type1);
        if (StringUtils.isNotBlank(type2)) param.put("type2", type2);
        int ret = uKeyService.fileCount(param);
        return ReturnMsg.consSuccess(ret, "");
    }

    /**
     * A key error with a known code comes back as a status-41 failure; any other code is rethrown
     * by ukeyError.
     */
    @PostMapping("/file/selfCheck")
    public ReturnMsg selfCheck(String pwdIn) throws Exception {
        try {
            boolean c = uKeyService.selfCheck(pwdIn);
            return ReturnMsg.consSuccess(c, "");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/file/self")
    public ReturnMsg selfFile() throws Exception {
        try {
            List<UKeyFile> list = uKeyService.selfFiles();
            return ReturnMsg.consSuccess(list, "");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    /**
     * PageHelper.startPage applies to the next query only, so nothing may query the database
     * between it and selectByExample. The returned list is that page, and PageInfo reads the full
     * total from it.
     */
    @PostMapping("/file/list")
    public ReturnPageMsg listFile(String type1, String type2, String name, Pager pager) {
        PageHelper.startPage(pager.getPage(), pager.getRows());
        // 查询列表
        Example example = new Example(UKeyFile.class);
        Example.Criteria criteria = example.createCriteria();
        // type1 may hold several comma-separated values, for example "1,3" becomes an IN on
        // ["1","3"]. type2 must match exactly, and name may appear anywhere in the file name.
        if (StringUtils.isNotBlank(type1)) criteria.andIn("type1", Arrays.asList(type1.split(",")));
        if (StringUtils.isNotBlank(type2)) criteria.andEqualTo("type2", type2);
        if (StringUtils.isNotBlank(name)) criteria.andLike("fileName", "%" + name + "%");
        example.setOrderByClause("create_date desc");
        List<UKeyFile> list = uKeyService.selectByExample(example);
        PageInfo pageInfo = new PageInfo(list);
        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
    }


    @PostMapping("/file/remove")
    @Loginfo(operKind = "3", operType = "7", operContent = "删除本地UKey数据", operatorFlag = true)
    public ReturnMsg removeFile(String ids) {
        // Each row is read before it is deleted so its file name can go into the log. An id with
        // no row is still passed to delete but is left out of the log.
        List<String> logs = new ArrayList<>();
        for (String id : ids.split(",")) {
            UKeyFile uKeyFile = uKeyService.selectByPrimaryKey(id);
            uKeyService.deleteByPrimaryKey(id);
            if (uKeyFile != null) logs.add(uKeyFile.getFileName());
        }
        // File names are joined with "、" into the log text, e.g. a.dat、b.dat.
        AuthUtil.setLogContent("删除本地UKey数据：" + String.join("、", logs));
        return ReturnMsg.consSuccess("操作成功");
    }

    /**
     * Collects the files for the given comma-separated ids and puts one download into the user's
     * temp folder, either a copy or a zip. The path relative to the class path is returned under
     * "path".
     */
    @PostMapping("/file/down")
    @Loginfo(operKind = "5", operType = "7", operContent = "数据上报/下载", operatorFlag = true)
    public ReturnMsg downFile(String ids) throws Exception {
        List<String> logs = new ArrayList<>();
        List<File> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            UKeyFile uKeyFile = uKeyService.selectByPrimaryKey(id);
            File file = null;
            // type1 "1", "2" and "3" select different store roots. Other types, unknown ids and
            // files missing on disk are skipped silently. The request fails only when none remain.
            if (uKeyFile == null) continue;
            if ("1".equals(uKeyFile.getType1())) {
                file = new File(PathUtils.join(uKeyService.getStoreDyqPath(), uKeyFile.getFilePath()));
            } else if ("2".equals(uKeyFile.getType1())) {
                file = new File(PathUtils.join(uKeyService.getStoreYyqPath(), uKeyFile.getFilePath()));
            } else if ("3".equals(uKeyFile.getType1())) {
                file = new File(PathUtils.join(uKeyService.getStoreBackupPath(), uKeyFile.getFilePath()));
            }
            if (file != null && file.exists() && file.isFile()) {
                list.add(file);
                logs.add(uKeyFile.getFileName());
            }
        }
        // An empty list here means every id was unknown, of another type, or missing on disk.
        if (CollectionUtils.isEmpty(list)) {
            return ReturnMsg.consFail("待导出文件不存在");
        }
        String relativeTempPath = uKeyService.getRelativeTempUserPath();
        String tempDir = PathUtils.join(PathUtils.getAbsoluteClassPath(), relativeTempPath);
        // The temp folder is prepared by mkOrClean before anything is written into it.
        EditorUtil.mkOrClean(tempDir);
        String fileName = "";
        // Two or more files are zipped under a time-stamped name. A single file is copied as it is
        // and keeps its own name, so the caller gets a zip only when there is more than one file.
        if (list.size() > 1) {
            fileName = "上报数据" + DateUtils.currentTime2() + ".zip";
            String tempFile = PathUtils.join(tempDir, fileName);
            Zip4jUtil.zip(list, tempFile, null, null);
        } else {
            File f = list.get(0);
            fileName = f.getName();
            String tempFile = PathUtils.join(tempDir, fileName);
            Files.copy(f.toPath(), Paths.get(tempFile), StandardCopyOption.REPLACE_EXISTING);
        }

        // Only files actually exported are named in the log; skipped ids are left out.
        AuthUtil.setLogContent("数据上报/下载：" + String.join("、", logs));
        Map<String, Object> result = new HashMap<>();
        result.put("path", PathUtils.join(relativeTempPath, fileName));
        result.put("success", true);
        return ReturnMsg.consSuccess(result, "操作成功");
    }

    @PostMapping("/exportConfirm")
    @Loginfo(operKind = "1", operType = "7", operContent = "获取待阅签数据", operatorFlag = true)
    public ReturnMsg exportConfirmUkey() throws Exception {
        try {
            // The service returns the names of what it fetched, and these are joined into the log
            // text.
            List<String> result = uKeyService.exportConfirm();
            AuthUtil.setLogContent("获取待阅签数据：" + String.join("、", result));
            return ReturnMsg.consSuccess("操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/exportConfirmed")
    @Loginfo(operKind = "1", operType = "7", operContent = "获取已阅签数据", operatorFlag = true)
    public ReturnMsg exportConfirmedUkey() throws Exception {
        try {
            List<String> result = uKeyService.exportConfirmed();
            AuthUtil.setLogContent("获取已阅签数据：" + String.join("、", result));
            return ReturnMsg.consSuccess("操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/exportBackup")
    @Loginfo(operKind = "1", operType = "7", operContent = "获取备份数据", operatorFlag = true)
    public ReturnMsg exportBackup() throws Exception {
        try {
            // The service returns a single name here, and it goes into the log as is.
            String result = uKeyService.exportBackup();
            AuthUtil.setLogContent("获取备份数据：" + result);
            return ReturnMsg.consSuccess("操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/importBackupUkey")
    @Loginfo(operKind = "6", operType = "7", operContent = "导入备份数据", operatorFlag = true)
    public ReturnMsg importBackupUkey(String id) throws Exception {
        try {
            // A missing record fails before any key access. Otherwise the current user's unit name
            // goes to the service together with the record.
            UKeyFile uKeyFile = uKeyService.selectByPrimaryKey(id);
            if (uKeyFile == null) {
                return ReturnMsg.consFail("待导入文件不存在");
            }
            String unitName = AuthUtil.getUser().getUnit().getUnitName();
            uKeyService.importBackupUkey(unitName, uKeyFile);
            AuthUtil.setLogContent("备份数据写入UKey：" + uKeyFile.getFileName());
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @Loginfo(operKind = "6", operType = "7", operContent = "导入待阅签数据", operatorFlag = true)
    @PostMapping("/importConfirm")
    public ReturnMsg importConfirm(String ids) throws Exception {
        try {
            // The service reports partial or total failure through its message text rather than an
            // exception.
            String msg = uKeyService.importConfirm(ids);
            // A message starting with 操作失败 or containing ，其中 is logged and returned as a failure
            // with status 42. This sets it apart from the status 41 used for key errors.
            if (msg.startsWith("操作失败") || msg.contains("，其中")) {
                AuthUtil.setLogContent(msg);
                ReturnMsg returnMsg = ReturnMsg.consFail(msg);
                returnMsg.setStatus(42);
                return returnMsg;
            }
            List<String> logs = new ArrayList<>();
            // Each id is looked up again only to collect file names for the success log.
            for (String id : ids.split(",")) {
                UKeyFile uKeyFile = uKeyService.selectByPrimaryKey(id);
                logs.add(uKeyFile.getFileName());
            }
            AuthUtil.setLogContent("待阅签数据写入UKey：" + String.join("、", logs));
            return ReturnMsg.consSuccess(msg);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    /**
     * Four codes map to a message: GRSX_MESAGE keeps the exception's own text, and the other three
     * get fixed texts. Each of them becomes a failure with status 41. Any other code rethrows the
     * exception to the caller, which is why the method declares UkeyException.
     */
    private ReturnMsg ukeyError(UkeyException e) throws UkeyException {
        String message = "";
        switch (e.getCode()) {
            case "GRSX_MESAGE":
                message = e.getMessage();
                break;
            case "UKEY_NOT_INITIALIZED":
                message = "Ukey中没有数据，请先写入基础信息或历史数据";
                break;
            case "UKEY_HAD_CLEAN":
                message = "该Ukey已经清除过数据";
                break;
            case "UKEY_NOT_FOUND":
                message = "识别不到Ukey";
                break;
            default:
                throw e;
        }
        ReturnMsg returnMsg = ReturnMsg.consFail(message);
        returnMsg.setStatus(41);
        e.printStackTrace();
        return returnMsg;
    }

    /**
     * A plain pass-through: the service's check results go back unchanged as data.
     */
    @PostMapping("/importCheck")
    public ReturnMsg importCheck(String reportType, String ids) throws Exception {
        List<UkeyImportDTO> result = uKeyService.importCheck(reportType, ids);
        return ReturnMsg.consSuccess(result, "操作成功");
    }


    /**
     * 开启UKey数据重置功能
     */
    @PostMapping(value = "/openResetUkey")
    @Loginfo(operKind = "19", operType = "7", operContent = "【UKey数据重置功能】：开启失败。", operatorFlag = true)
    public ReturnMsg openResetUkey(String cdKey) {
        // day stays 0 unless the code decrypts to a positive number. For example, a decrypted "30"
        // gives day 30 and the success log 开启成功，有效30天。, which checkResetUkey later parses.
        int day = 0;
        try {
            // A blank code, or one whose length is not 16, goes straight to the generic failure at
            // the end.
            if (StringUtils.isNotBlank(cdKey) && cdKey.length() == 16) {

                SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                // The code is checked against the unit code followed by its sub-code. It is
                // upper-cased before decryption, so letter case in the input does not matter.
                String unitCode = unit.getUnitCode() + unit.getUnitCodeSub();
                // 解密获取天数
                String decrypt = CDKEYUtil.decryptEditor(unitCode, StringUtils.upperCase(cdKey));
                if (StringUtils.isNotBlank(decrypt)) {
                    day = Integer.valueOf(decrypt);
                }
                if (day > 0) {
                    // Log kind 19 and module 7 match the filters checkResetUkey uses to find this
                    // success entry.
                    AuthUtil.setLogKind("19");
                    AuthUtil.setLogModule("7");
                    AuthUtil.setLogContent("【UKey数据重置功能】开启成功，有效" + day + "天。");
                    return ReturnMsg.consSuccess("秘钥初始化功能开启成功。");
                }
            }
        } catch (Exception e) {
            // Any failure ends here, including decrypted text that is not an integer. The
            // exception message is both logged and returned.
            e.printStackTrace();
            AuthUtil.setLogContent("【UKey数据重置功能】开启失败，" + e.getMessage());
            return ReturnMsg.consFail("秘钥初始化功能开启失败，原因：" + e.getMessage());
        }
        return ReturnMsg.consFail("秘钥初始化功能开启失败。");
    }

    /**
     * 查询UKey数据重置功能是否可用
     */
    @PostMapping(value = "/checkResetUkey")
    public ReturnMsg checkResetUkey() {
        // The feature counts as on only if the newest matching success log covers today. Otherwise
        // the result stays false.
        boolean result = false;
        Map<String, Object> param = new HashMap<>();

        // 开始时间和结束时间的条件
        Calendar instance = Calendar.getInstance();
        // The search starts one calendar month before today, so an opening older than that is
        // never found, whatever its day count.
        instance.add(Calendar.MONTH, -1);
        String start = DateUtils.format(instance.getTime(), "yyyy-MM-dd");
        String current = DateUtils.currentDate();
        param.put("startTime", start);
        param.put("endTime", current);
        // 添加类型条件
        param.put("operKind", "19");
        // 添加模块条件
        param.put("operType", "7");
        // 添加操作结果条件
        param.put("expMessage", "成功");
        // 排序条件
        param.put("sort", "time");
        param.put("order", "desc");

        List<SysLoginfoListDto> list = sysLoginfoService.getList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            // 过滤出开启成功的日志
            list = list.stream().filter(e -> e.getLogDetail().startsWith("【UKey数据重置功能】开启成功")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(list)) {
                SysLoginfoListDto loginfo = list.get(0);
                String logDetail = loginfo.getLogDetail();
                String operDate = DateUtils.format(loginfo.getTime(), "yyyy-MM-dd");
                // 如果开启的是当天
                if (StringUtils.compare(operDate, current) == 0) {
                    result = true;
                } else {
                    // 否则的话需要读取开启天数
                    Pattern pattern = Pattern.compile("-?\\d+");
                    Matcher matcher = pattern.matcher(logDetail);
                    StringBuffer sb = new StringBuffer();
                    while (matcher.find()) {
                        sb.append(matcher.group());
                    }
                    Integer days = 0;
                    try {
                        days = Integer.valueOf(sb.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // 判断当天是否在开启天数区间
                    if (days > 1) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(loginfo.getTime());
                        calendar.add(Calendar.DATE, days - 1);
                        String date = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
                        if (StringUtils.compare(current, operDate) >= 0 && StringUtils.compare(current, date) <= 0) {
                            result = true;
                        }
                    }
                }
            }
        }
        return ReturnMsg.consSuccess(result);
    }
}
