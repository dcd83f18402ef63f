// Stand-in for the licence library's licence handler (outside code that no registry serves). The
// licence format and its keys are not part of this project, so this stand-in refuses every
// licence: analysisLicense never reports SUCCESS, and no key or licence is ever made.
package com.telvirel.license.handler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.telvirel.license.common.util.ComputerUniqueIdentificationUtil;
import com.telvirel.license.enums.LicenseStatus;

/**
 * Licence checks.
 */
public class GrsxAnalysisLicenseHandlerUtil {

    /**
     * The server information a licence request is made from: system code, operating system and
     * this machine's id.
     */
    public static String getServerInfo(String softCode) {
        String machineId = ComputerUniqueIdentificationUtil.getMachineId();
        if (machineId.isEmpty()) {
            return "";
        }
        return softCode + "|" + ComputerUniqueIdentificationUtil.getOsNamePrefix() + "|" + machineId;
    }

    /**
     * Checks the licence file: the result's "code" is a LicenseStatus value and "msg" its text.
     * No licence can be verified here, so the result is never SUCCESS.
     */
    public static Map<String, String> analysisLicense(String licensePath, String softCode) {
        LicenseStatus status = licensePath != null && new File(licensePath).isFile()
            ? LicenseStatus.INVALID : LicenseStatus.NOT_FOUND;
        Map<String, String> result = new HashMap<>();
        result.put("code", status.value());
        result.put("msg", status.message());
        return result;
    }
}
