/*
 * Holds thirty-nine fields. Because of Accessors(chain = true), every setter returns this, so a
 * record can be built as new DulyBasicInfo().setId(id).setYear(year). a0184 and a0101 are the only
 * fields marked EncryptDBColumn, and eight fields carry TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;
import lombok.experimental.Accessors;

@EncryptDBBean
@Data
@Accessors(chain = true)
public class DulyBasicInfo {

    private String id;
    private String pdfFile;
    @EncryptDBColumn
    private String a0184;
    /**
     * year, isTransfer and uploadYear are boxed Integers, so they can be null and must be checked
     * before unboxing. isCopy and isIncomplete are Strings instead.
     */
    private Integer year;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private Integer isTransfer;
    private String workUnitId;
    @EncryptDBColumn
    private String a0101;
    private String fromEditor;
    private String copyId;
    private Date reportDate;
    private String a0111A;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    private String isCopy;
    private Date createDate;
    private Date updateDate;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    private String isIncomplete;
    private String updateBy;
    private String dataSources;
    private String createBy;
    private String workUnit;
    private String a0104;
    private String selectItems;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String unitName;
    private String unitId;
    private String dataType;
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;
    // 政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    /**
     * a3921 shares the politic typeFlag with a0141.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    private String oldId;
    private String a0192;
    private Date uploadDate;
    private String uploadUnitId;
    private String uploadUnitName;
    private Integer uploadYear;
    private String detail;
}
