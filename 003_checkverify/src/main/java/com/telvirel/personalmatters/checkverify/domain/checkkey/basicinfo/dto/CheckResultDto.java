/*
 * Describes a duplicate person found while importing check results, pairing the stored record's id
 * with the imported record's id. It also holds display strings for name, ID card, contrast flag,
 * check date, work unit and position. Lombok adds a no-argument constructor, and the explicit one
 * fills all eight fields in a single call.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导入核查结果时的重复人员：已存人员与导入文件中身份证号相同的人员。
 */
@Data
@NoArgsConstructor
@EncryptDBBean
public class CheckResultDto {

    /** 已存人员的主表id */
    private String basicinfoId;
    /** 导入文件中该人员的主表id */
    private String fileBasicinfoId;
    /** 姓名 */
    @EncryptDBColumn
    private String name;
    /** 身份证号 */
    @EncryptDBColumn
    private String idCard;
    /** 是否比对（文字） */
    private String isContrast;
    /** 核查日期 yyyy-MM-dd */
    private String checkDate;
    /** 工作单位 */
    private String workUnit;
    /** 职务 */
    private String position;

    /**
     * All eight parameters are Strings in field order, so the compiler cannot catch swapped
     * arguments such as basicinfoId and fileBasicinfoId.
     */
    public CheckResultDto(String basicinfoId, String fileBasicinfoId, String name, String idCard, String isContrast,
                          String checkDate, String workUnit, String position) {
        this.basicinfoId = basicinfoId;
        this.fileBasicinfoId = fileBasicinfoId;
        this.name = name;
        this.idCard = idCard;
        this.isContrast = isContrast;
        this.checkDate = checkDate;
        this.workUnit = workUnit;
        this.position = position;
    }
}
