/*
 * Serves two POST endpoints that each take a year, fetch matching records from the service,
 * serialize them as indented JSON and store that JSON in a password-protected zip under the class
 * path's static/dataExport directory, returning the zip's relative path. Both endpoints reject a
 * non-integer year with an ApiException, and both return null when the service yields no rows.
 * Each outcome's message is recorded through refreshLoginfo, which sets it on AuthUtil. writeData
 * is synchronized and empties the export directory on every call, so only the most recent export
 * stays there. A main method reverses the process by unzipping an export and reading it back as
 * NMBusinessSearchDto records.
 */
package com.telvirel.personalmatters.inputreport.api.transferDataToNM;

import cn.hutool.core.util.NumberUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSearchDto;
import com.telvirel.personalmatters.inputreport.service.transferDataToNM.TransferDataToNMService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = { "内蒙系统调用数据接口" })
@RestController
@RequestMapping("/API/transferDataToNM")
public class TransferDataToNMController {

    // Supplies the record lists for both endpoints.
    @Autowired
    private TransferDataToNMService transferDataService;

    @PostMapping("/getReportBusinessData")
    @Loginfo(operKind = "4", operType = "4", operContent = "【监督平台调用数据】：操作失败。", operatorFlag = true)
    public Object getReportBusinessData(String year) throws Exception {
        String log = "【导出年度集中经商办企业数据】：";
        String errorMsg = "";
        // NumberUtil.isInteger accepts "2024" but rejects "2024a" or a blank value, so
        // Integer.valueOf below never sees a malformed year.
        if (!NumberUtil.isInteger(year)) {
            errorMsg = "操作失败，年度参数错误。";
        }
        // The log message is recorded before throwing, so a failed call still leaves its reason in
        // AuthUtil.
        if (StringUtils.isNotBlank(errorMsg)) {
            refreshLoginfo(log + errorMsg);
            throw new ApiException(errorMsg);
        }
        Map<String, Object> param = new HashMap<>();
        // Used only in messages, so year "2024" gives "2024年".
        String yearStr = year + "年";
        param.put("year", Integer.valueOf(year));

        List<Object> result = new ArrayList<>();
        long start = System.currentTimeMillis();
        // The service receives a fixed createBy value alongside the year.
        param.put("createBy", "0953537b4ae27537641c00");
        result.addAll(transferDataService.getYearReportByParam(param));
        long end = System.currentTimeMillis();
        System.out.println("耗时：" + (end - start));
        // Rows are only serialized and zipped when there is at least one, so an empty year writes
        // no file and leaves the export directory untouched.
        if (CollectionUtils.isNotEmpty(result)) {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            String jsonStr = objectMapper.writeValueAsString(result);
            log = log + "获取" + yearStr + "【年度集中经商办企业数据】共" + result.size() + "条。";
            refreshLoginfo(log);
            // 返回压缩文件的相对路径
            String zipPath = writeData(year + "年度集中经商办企业数据.data", jsonStr);
            return zipPath;
        }
        log = log + yearStr + "【年度集中经商办企业数据】无数据。";
        refreshLoginfo(log);
        return null;
    }

    // Follows the same flow as getReportBusinessData but sends only the year to
    // getCheckInfoByParam, and names the file like "2024年抽查核实反馈企业数据.data".
    @PostMapping("/getFbBusinessData")
    @Loginfo(operKind = "4", operType = "4", operContent = "【监督平台调用数据】：操作失败。", operatorFlag = true)
    public Object getFbBusinessData(String year) throws Exception {
        String log = "【导出抽查核实反馈企业数据】：";
        String errorMsg = "";
        if (!NumberUtil.isInteger(year)) {
            errorMsg = "操作失败，年度参数错误。";
        }
        if (StringUtils.isNotBlank(errorMsg)) {
            refreshLoginfo(log + errorMsg);
            throw new ApiException(errorMsg);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("year", Integer.valueOf(year));

        List<Object> result = new ArrayList<>();
        long start = System.currentTimeMillis();

        result.addAll(transferDataService.getCheckInfoByParam(param));
        long end = System.currentTimeMillis();
        System.out.println("耗时：" + (end - start));
        if (CollectionUtils.isNotEmpty(result)) {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            String jsonStr = objectMapper.writeValueAsString(result);
            log = log + "获取" + year + "【抽查核实反馈企业数据】共" + result.size() + "条。";
            refreshLoginfo(log);
            String zipPath = writeData(year + "年抽查核实反馈企业数据.data", jsonStr);
            return zipPath;
        }
        log = log + year + "【抽查核实反馈企业数据】无数据。";
        refreshLoginfo(log);
        return null;
    }

    // Sets an empty LoginUser, module "4", kind "5" and the given message on AuthUtil.
    private void refreshLoginfo(String msg) {
        LoginUser user = new LoginUser();
        AuthUtil.setUser(user);
        AuthUtil.setLogModule("4");
        AuthUtil.setLogKind("5");
        AuthUtil.setLogContent(msg);
    }

    /**
     * 
     * @description: 将数据写入data.txt并加密压缩
     * @param fileName 压缩文件名
     * @param data
     * @return: 压缩文件的相对路径
     */
    private synchronized String writeData(String fileName, String data) throws IOException, ZipException {
        String dic = "static" + File.separator + "dataExport";

        // 获得工程根目录
        String classPath = PathUtils.getDecodedClassPath();
        // Ensures a trailing separator, because the directory path is joined by plain string
        // concatenation below.
        classPath = classPath.endsWith(File.separator) ? classPath : classPath + File.separator;

        // 存放文件的文件是否存在，存在则文件夹下面文件清空
        if (new File(classPath + dic).exists()) {
            // Clearing the directory removes earlier exports, and synchronized keeps one call from
            // clearing another's data.txt or zip while it is being written.
            FileUtils.cleanDirectory(new File(classPath + dic));
        } else {
            // 不存在则创建
            FileUtils.createDirectory(classPath + dic);
        }

        String filePath = dic + File.separator + "data.txt";
        String zipPath = dic + File.separator + fileName;
        // Opens data.txt in append mode, but the directory was just emptied, so the file holds
        // only this call's JSON.
        FileOutputStream fos = new FileOutputStream(classPath + filePath, true);
        fos.write(data.getBytes(StandardCharsets.UTF_8));
        fos.close();

        // 压缩文件data.txt
        if (new File(classPath + filePath).exists()) {
            CompressUtils.zip(classPath + filePath, classPath + zipPath, "<zip-password>");
            new File(classPath + filePath).delete();
        }

        return zipPath;
    }

    // Unzips a fixed export into its directory, picks the first file whose name contains
    // "data.txt" and parses it as a list of NMBusinessSearchDto, printing the count; files[0]
    // requires at least one match.
    public static void main(String[] args) throws IOException, ZipException {
        String zipPath = "D:/Source/Code/backend_CW/personalMatters-api/target/classes/static/dataExport/2024年抽查核实反馈企业数据.data";
        String file = "D:/Source/Code/backend_CW/personalMatters-api/target/classes/static/dataExport/";

        CompressUtils.unzip(zipPath, file, "<zip-password>");
        File[] files = new File(file).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().contains("data.txt");
            }
        });
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        List<NMBusinessSearchDto> list = objectMapper.readValue(files[0], new TypeReference<List<NMBusinessSearchDto>>() {
        });
        System.out.println(list.size());
    }
}
