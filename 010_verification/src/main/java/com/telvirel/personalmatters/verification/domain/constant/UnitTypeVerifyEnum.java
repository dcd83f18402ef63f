/*
 * Lists the unit types, each with a code, a second code and a Chinese label, maps the second code
 * to the first, and decides whether a rank is kept for a unit type. The two codes differ for four
 * types, as code/codeAnother pairs 3/5, 4/3, 5/6 and 7/4, so mapCode really translates between two
 * numberings.
 */
package com.telvirel.personalmatters.verification.domain.constant;

import org.apache.commons.lang3.StringUtils;

public enum UnitTypeVerifyEnum {

    // "党政机关"
    DZJG("1","1","党政机关"),
    // "参公事业单位"
    CGSYDW("2","2","参公事业单位"),
    // "参公人民团体"
    CGRMTT("3","5","参公人民团体"),
    // "非参公事业单位（不含高校）人员"
    FCGSYDW("4","3","非参公事业单位（不含高校）人员"),
    // "非参公人民团体"
    FCGRMTT("5","6","非参公人民团体"),
    // "国有企业（不含金融机构）人员"
    GYQY("6","7","国有企业（不含金融机构）人员"),
    // "高校人员"
    GXRY("7","4","高校人员"),
    // "金融机构人员"
    JRJG("8","8","金融机构人员");

    private String code;

    private String codeAnother;

    private String label;


    UnitTypeVerifyEnum(String code, String codeAnother, String label) {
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
     * Trims the input before matching, so " 5 " finds CGRMTT and returns "3". Otherwise it is the
     * same first-substring-match lookup as in JobLevelVerifyEnum, with null or blank input giving
     * null.
     */
    public static String mapCode(String codeAnother) {
        codeAnother=StringUtils.trim(codeAnother);
        if(StringUtils.isEmpty(codeAnother)){
            return null;
        }
        for (UnitTypeVerifyEnum value : UnitTypeVerifyEnum.values()) {
            if (value.codeAnother.contains(codeAnother)) {
                return value.code;
            }
        }
        return null;
    }

    /**
     * 非参公事业单位、非参公人民团体不保留职级，返回null；其他单位类型原样返回职级
     */
    public static String clearRank(String unitType,String rank){
        // Compares against code, not codeAnother, so only unit types "4" and "5" drop the rank; a
        // null unit type keeps it.
        if (unitType!=null && (unitType.equals(FCGSYDW.code)||unitType.equals(FCGRMTT.code))){
            return  null;
        }else {
            return  rank;
        }

    }


}
