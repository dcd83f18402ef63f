/*
 * Lists each branch version with a short code, a display name, a chpt flag of "1" or "0", and a
 * help-document file name. BranchVersionUtils and BranchCache find constants by code and take the
 * first match, so each code must stay unique.
 */
package com.telvirel.personalmatters.common.constants;

/**
 * 分支版本枚举
 *
 */
public enum BranchVersionEnum {
    /**
     * 全国版
     */
    QuanGuo("QG", "全国版", "0", "个报系统操作手册.zip"),
    /**
     * 人行版
     */
    RenHang("RH", "人行版", "0"),


    /**
     * 吉林版
     */
    JiLin("JL", "吉林版", "1", "个报系统操作手册【吉林版】.zip"),

    /**
     * 天津版
     */
    TianJin("TJ", "天津版", "0"),

    /**
     * 中组部版
     */
    ZZB("ZZB", "中组部版", "0"),

    /**
     * 河南版
     */
    HeNan("HA", "河南版", "1", "个报系统操作手册【河南版】.zip"),

    /**
     * 湖北版
     */
    HuBei("HB", "湖北版", "0"),

    /**
     * 陕西版
     */
    ShanXi("SN", "陕西版", "0"),
    /** 
     * 内蒙版
     */
    NeiMeng("NM", "内蒙版", "0"),
    /**
     * 四川版
     */
    SiChuan("SC", "四川版", "0"),
    ;

    /**
     * Short code such as "QG"; every lookup compares it exactly, with no trimming or case folding.
     */
    private String version;
    private String name;
    //特殊版本处理，吉林版本和河南版本增加了"干部家庭成员及社会关系"
    private String chpt;

    /**
     * 帮助文档名
     */
    private String help;


    BranchVersionEnum(String version, String name, String chpt, String help) {
        this.version = version;
        this.name = name;
        this.chpt = chpt;
        this.help = help;
    }

    /**
     * Omitting the help name stores "" rather than null, so getHelp() returns a non-null string
     * and isNotEmpty checks report false.
     */
    BranchVersionEnum(String version, String name, String chpt) {
        this.version = version;
        this.name = name;
        this.chpt = chpt;
        this.help = "";
    }

    public String getHelp() {
        return help;
    }

    public String getChpt() {
        return chpt;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
