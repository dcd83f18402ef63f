/*
 * Ten migration root-directory types numbered 1 to 10, each carrying a name string identical to
 * its constant name. Code and name are fixed at construction, and no setters exist.
 */
package com.telvirel.personalmatters.common.constants;

/**
 * 数据迁移根目录
 *
 */
public enum DataMigrationDirType {
    LRSB(1, "LRSB"),

    HZTJDWXX(2, "HZTJDWXX"),

    HZTJRYXX(3, "HZTJRYXX"),

    CCHSZDCH(4, "CCHSZDCH"),

    CCHSSJCC(5, "CCHSSJCC"),

    CCHSCHRY(6, "CCHSCHRY"),

    CCHSCHJG(7, "CCHSCHJG"),

    CCHSLG(8, "CCHSLG"),

    CCHSCHJGHZ(9, "CCHSCHJGHZ"),

    CCHSLGHZ(10, "CCHSLGHZ"),

    ;

    private Integer code;
    private String name;

    DataMigrationDirType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
