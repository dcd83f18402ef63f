/*
 * Holds one stock-holding row of a declarant's report as plain strings: declarant details, report
 * type and dates, then the stock, its holder and relation. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field, except where the class writes its own
 * accessor. Several fields carry marker annotations that this class does not itself act on.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialStock {
    @TranslateAtt(typeFlag="securityClass")
    private String securityClass;
    /**
     * 生成PDF文件
     */
    private String pdfFile;

    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag="jobLevel")
    private String a0501b;
    @TranslateAtt(typeFlag="unitType")
    private String unitType;
    @TranslateAtt(typeFlag="politic")
    private String a0141;
    @TranslateAtt(typeFlag="politic")
    private String a3921;
    @TranslateAtt(typeFlag="onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag="reportType")
    private String reportType;
    private String year;
    private String reportDate;
    /**
     * 申报人职级
     */
    @TranslateAtt(typeFlag="ZB09A")
    private String rank;
    /**
     * 标签类型
     */
    @TranslateAtt(typeFlag="Biaoqian")
    private String classLabel;
    /**
     * The fields from spName through marketValue are marked for comparison; quantity and
     * marketValue stay strings, so nothing here parses or range-checks them.
     */
    @InputCompare
    @EncryptDBColumn
    private String spName;
    @InputCompare
    @TranslateAtt(typeFlag="relation")
    private String relation;
    @InputCompare
    private String stockCode;
    @InputCompare
    private String stockName;
    @InputCompare
    private String quantity;
    @InputCompare
    private String marketValue;
    private String attirtubeValue;
    /**
     * 级别调整后职级
     */
    private String internalRank;

    /**
     * Because these accessors exist, Lombok does not generate its own for a3921.
     */
    public String getA3921() {
        return a3921;
    }

    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }

    // Unit type codes may carry surrounding whitespace; always hand out the trimmed value
    public String getUnitType() {
        // Null stays null; since Lombok's equals and hashCode read through getters, unit types " A
        // " and "A" compare equal.
        return unitType == null ? null : unitType.trim();
    }
}
