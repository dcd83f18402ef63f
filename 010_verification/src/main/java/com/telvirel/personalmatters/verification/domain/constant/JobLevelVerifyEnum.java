/*
 * Holds the fixed set of job-level codes, each with a second code and a Chinese label, and turns
 * an incoming code into the enum's own code through mapCode. In every constant, code and
 * codeAnother carry the same four digits, so a full code maps to itself and an unknown one yields
 * null. The setters change the one shared constant, so they alter every later lookup in the same
 * process.
 */
package com.telvirel.personalmatters.verification.domain.constant;

import org.apache.commons.lang3.StringUtils;

public enum JobLevelVerifyEnum {

    J6201("6201","6201","国家级正职"),
    J6202("6202","6202","国家级副职"),
    J6211("6211","6211","省部级正职及相当职务层次"),
    J6212("6212","6212","省部级副职及相当职务层次"),
    J6221("6221","6221","厅局级正职及相当职务层次"),
    J6222("6222","6222","厅局级副职及相当职务层次"),
    J6231("6231","6231","县处级正职及相当职务层次"),
    J6232("6232","6232","县处级副职及相当职务层次"),
    J6241("6241","6241","乡科级正职以下及相当职务层次"),
    J6242("6242","6242","乡科级正职及相当职务层次"),
    J6243("6243","6243","乡科级副职以下及相当职务层次"),
    J6250("6250","6250","无"),
    J6262("6262","6262","人民团体管理人员"),
    J6261("6261","6261","事业单位管理人员"),
    J6263("6263","6263","国有企业管理人员"),
    J6301("6301","6301","中管企业正职"),
    J6302("6302","6302","中管企业副职"),
    J6311("6311","6311","其他国企管理人员"),
    J6401("6401","6401","中管企业中层正职"),
    J6402("6402","6402","中管企业中层副职"),
    J6411("6411","6411","中央单位管理企业正职"),
    J6412("6412","6412","中央单位管理企业副职"),
    J6421("6421","6421","国资委管企业正职"),
    J6422("6422","6422","国资委管企业副职"),
    J6431("6431","6431","国资委管企业中层正职"),
    J6432("6432","6432","国资委管企业中层副职"),
    J6441("6441","6441","其他国企管理人员"),
    J6501("6501","6501","省（区市）管企业正职"),
    J6502("6502","6502","省（区市）管企业副职"),
    J6511("6511","6511","市（地州盟）管企业正职"),
    J6512("6512","6512","市（地州盟）管企业副职"),
    J6521("6521","6521","省（区市）国资委管企业正职"),
    J6522("6522","6522","省（区市）国资委管企业副职"),
    J6531("6531","6531","其他国企管理人员"),
    ;
    private String code;

    private String codeAnother;

    private String label;

    JobLevelVerifyEnum(String code,String codeAnother, String label) {
        this.code = code;
        this.codeAnother=codeAnother;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeAnother() {
        return codeAnother;
    }

    public void setCodeAnother(String codeAnother) {
        this.codeAnother = codeAnother;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the code of the first constant, in declaration order, whose codeAnother contains the
     * input as a substring; null or empty input returns null. Because the test is contains rather
     * than equals, a partial input such as "62" stops at J6201 and returns "6201". The input is
     * not trimmed, so " 6201" finds no match and returns null.
     */
    public static String mapCode(String codeAnother) {
        if(StringUtils.isEmpty(codeAnother)){
            return null;}
        for (JobLevelVerifyEnum value : JobLevelVerifyEnum.values()) {
            if (value.codeAnother.contains(codeAnother)) {
                return value.code;
            }
        }
        return null;
    }

}
