/*
 * Plain holder of eighteen string fields, with getters, setters, equals, hashCode and toString
 * generated by Lombok's @Data.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class ExcelExportInfo4 {

    private String icode;
    private String dcode;
    private String qssj;
    private String zzsj;
    private String sy;
    /**
     * Only field tagged with TranslateAtt, using the specialReg type flag.
     */
    @TranslateAtt(typeFlag = "specialReg")
    private String sdgj;
    private String wtdbjg;
    private String pos;
    private String lrpeople;
    private String lrdate;
    /**
     * Lombok keeps underscores in accessor names, giving getIs_yw and setIs_yw.
     */
    private String is_yw;
    private String is_zt;
    private String yearno;
    private String bglx;
    private String spjg;
    private String is_sp;
    private String cgjType;
    private String zjhm;
}
