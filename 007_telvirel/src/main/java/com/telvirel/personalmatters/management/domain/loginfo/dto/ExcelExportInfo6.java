/*
 * Holds one row returned by ExcelExportInfoMapper.getListMap6, with every column kept as a String;
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class ExcelExportInfo6 {
    private String icode;
    private String dcode;
    private String guanxi;
    private String xingming;
    private String gzdw;
    private String xrzw;
    private String dwxz;
    private String pos;
    private String lrpeople;
    private String lrdate;
    private String is_yw;
    private String is_zt;
    private String yearno;
    private String bglx;
    private String sfz_no;
    private String qksm;
    /**
     * This is the only field marked with TranslateAtt, and it uses the type flag cardType.
     */
    @TranslateAtt(typeFlag = "cardType")
    private String zjmc;
    private String sfgjzw;
    private String poxm;
    private String guanxibzdm;
    private String gjw;
}
