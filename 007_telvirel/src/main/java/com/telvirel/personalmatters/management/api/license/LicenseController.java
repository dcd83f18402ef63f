/*
 * Handles license files over HTTP: one endpoint stores an uploaded file as license.dat under the
 * configured license directory, one asks LicenseService for server info keyed by the configured
 * softCode, and one validates the stored license. Upload and check share lincensePath, so a check
 * reads whatever the last upload wrote. Every failure is caught, printed and turned into a fail
 * ReturnMsg instead of being thrown.
 */
package com.telvirel.personalmatters.management.api.license;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.license.enums.LicenseStatus;
import com.telvirel.personalmatters.management.service.license.LicenseService;
import com.telvirel.personalmatters.management.service.license.impl.LicenseException;

import io.swagger.annotations.Api;

import java.io.File;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "license管理")
@RestController
@RequestMapping(value = "/API/license")
public class LicenseController {

    @Autowired
    private LicenseService licenseService;
    /**
     * A directory, not a file: saveLicense writes license.dat inside it, and checkLicense passes
     * the directory itself to analysisLicense.
     */
    @Value("${sysconfig.license.lincensePath}")
    private String lincensePath;
    @Value("${sysconfig.license.softCode}")
    private String softCode;

    /**
     * 上传证书文件
     * <p>
     * 请使用form-data
     */
    @ResponseBody
    @RequestMapping("saveLicense")
    public ReturnMsg saveLicense(MultipartFile multiFile) {
        try {
            if (multiFile.isEmpty()) {
                return ReturnMsg.consFail("请选择上传文件");
            } else if (multiFile.getOriginalFilename().lastIndexOf(".dat") < 0) {
                return ReturnMsg.consFail("上传失败，文件类型有误！");
            } else {
                // The fixed name means each upload replaces the previous license; mkdirs creates
                // any missing parent directories.
                File file = new File(lincensePath + "/license.dat");
                file.getAbsoluteFile().getParentFile().mkdirs();
                multiFile.transferTo(new File(file.getAbsolutePath()));
                return ReturnMsg.consSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception in the try block.
        return ReturnMsg.consFail("导入失败，请重试");
    }

    @ResponseBody
    @RequestMapping("getLicenseCode")
    public ReturnMsg getLicenseCode() {
        try {
            String code = this.licenseService.getServerInfo(this.softCode);
            return ReturnMsg.consSuccess(code);
        } catch (LicenseException le) {
            le.printStackTrace();
            // Only LicenseException messages reach the client; any other exception gets the
            // generic message below.
            return ReturnMsg.consFail(le.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReturnMsg.consFail("获取失败，请重试");
    }

    /**
     * 校验license
     */
    @ResponseBody
    @RequestMapping("checkLicense")
    public ReturnMsg checkLicense() {
        try {
            // 若允许免校验，则免校验
            if (this.licenseService.isNoCheck()) {
                return ReturnMsg.consSuccess();
            }
            // Only "code" is inspected; on failure the whole map is returned as data so the client
            // sees the status details.
            Map<String, String> result = this.licenseService.analysisLicense(this.lincensePath, this.softCode);
            String code = result.get("code");
            if (LicenseStatus.SUCCESS.value().equals(code)) {
                return ReturnMsg.consSuccess();
            } else {
                return ReturnMsg.consFail().setData(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReturnMsg.consFail("获取license失败");
    }
}
