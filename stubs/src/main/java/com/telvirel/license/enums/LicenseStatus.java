// Stand-in for the licence library's com.telvirel.license.enums.LicenseStatus (outside code that no
// registry serves). The licence library itself is not part of this project: this stand-in
// refuses every licence and makes no key.
package com.telvirel.license.enums;

/**
 * Results of checking a licence.
 */
public enum LicenseStatus {

    SUCCESS("0", "许可证有效"),
    NOT_FOUND("1", "未找到许可证文件"),
    INVALID("2", "许可证无效");

    private final String value;
    private final String message;

    LicenseStatus(String value, String message) {
        this.value = value;
        this.message = message;
    }

    public String value() {
        return value;
    }

    public String message() {
        return message;
    }
}
