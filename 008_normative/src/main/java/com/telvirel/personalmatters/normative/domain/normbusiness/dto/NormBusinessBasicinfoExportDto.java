/*
 * Lombok @Data export row for one person's basic information. It also carries that person's nested
 * situation records in a list. The class is marked with @EncryptDBBean, and the name and ID-number
 * fields with @EncryptDBColumn, for the project's database-encryption handling. Fields with
 * @TranslateAtt carry a typeFlag for code translation. unitType is trimmed on both read and write.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 导出的实体类
 */
@Data
@EncryptDBBean
public class NormBusinessBasicinfoExportDto {

    /**密级*/
    @TranslateAtt(typeFlag = "securityClass")
    private String  securityClass;

    /**状态*/
    private String  dataState;

    /**姓名*/
    @EncryptDBColumn
    private String  a0101;

    /**身份证号码*/
    @EncryptDBColumn
    private String  a0184;

    /**单位性质*/
    private String unitType;

    /**干部现实表现时工作单位*/
    private String workUnit;

    /**干部现实表现时任现职务*/
    private String  position;

    /**选拔任用职务层次*/
    private String a0501B;

    /**干部现实表现时任现职务层次执行时间*/
    private Integer normalYear;

    /**警衔*/
    private String rank;

    /**任警衔时单位*/
    private Integer  unitName;

    /**现职务层次时单位排名*/
    private Integer unitCode;

    /**工作情况*/
    private String situation;

    /**备注*/
    private String  remarks;

    /**id*/
    private String  id;


    /**任现职务层次之前工作单位*/
    private String  normalWorkUnit;

    /**任现职务层次之前职务*/
    private String normalPosition;

    /**任现职务层次之前职务层次*/
    @TranslateAtt(typeFlag = "jobLevel")
    private String normalA0501B;

    /**任现职务层次之前警衔*/
    @TranslateAtt(typeFlag = "ZB09A")
    private String normalRank;

   private List<NormBusinessSituationDto> list;

    /**
     * Lombok does not generate a getter when one with this name already exists, so this trim is
     * what callers get. StringUtils.trim turns " 机关 " into "机关" and returns null for null.
     */
    public String getUnitType() {
        return StringUtils.trim(unitType);
    }

    /**
     * Values set through this setter are stored already trimmed, and the getter's trim still
     * applies if the field is filled some other way.
     */
    public void setUnitType(String unitType) {
        this.unitType= StringUtils.trim(unitType);
    }
}
