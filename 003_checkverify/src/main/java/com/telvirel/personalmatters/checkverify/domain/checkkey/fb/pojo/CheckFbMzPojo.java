/*
 * Maps one row of a marriage registration sheet, with columns for both parties, to its table
 * through EasyExcel. On read, each field is matched to a column by its header text. Column order
 * in the file therefore does not matter, but a changed header leaves its field null. On write,
 * columns follow field declaration order. name, idCard, spouseName and spouseIdCard are flagged
 * @EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 查核反馈（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckFbMzPojo {

    @ExcelIgnore
    private String id;
    @ExcelIgnore
    private String fid;
    @ExcelProperty("编号")
    private String serialNum;
    @ExcelProperty("姓名")
    @EncryptDBColumn
    private String name;
    @ExcelProperty("性别")
    private String sex;
    @ExcelProperty("身份证号码")
    @EncryptDBColumn
    private String idCard;
    @ExcelProperty("登记前婚姻状况")
    private String befStatus;
    @ExcelProperty("出生日期")
    private String birthDate;
    @ExcelProperty("证件类型")
    private String cardType;
    @ExcelProperty("离婚原因")
    private String divorceReason;
    @ExcelProperty("证件种类")
    private String idType;
    @ExcelProperty("婚姻状况")
    private String maritalStatus;
    @ExcelProperty("国籍")
    private String nationality;
    @ExcelProperty("登记证号")
    private String registerCode;
    /**
     * Dates are String fields, so no date parsing happens here. CheckFbMzDto keeps a
     * registerDateFormat beside registerDate for a second form of the date.
     */
    @ExcelProperty("登记日期")
    private String registerDate;
    @ExcelProperty("登记类型")
    private String registerType;
    @ExcelProperty("登记机关")
    private String registry;
    @ExcelProperty("备注")
    private String remark;
    @ExcelProperty("配偶登记前婚姻状况")
    private String spouseBefStatus;
    @ExcelProperty("配偶出生日期")
    private String spouseBirthDate;
    @ExcelProperty("配偶证件类型")
    private String spouseCardType;
    /**
     * The spouse columns mirror the person's own, and the spouse name and id card are flagged the
     * same way.
     */
    @ExcelProperty("配偶身份证号码")
    @EncryptDBColumn
    private String spouseIdCard;
    @ExcelProperty("配偶证件种类")
    private String spouseIdType;
    @ExcelProperty("配偶姓名")
    @EncryptDBColumn
    private String spouseName;
    @ExcelProperty("配偶国籍")
    private String spouseNationality;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String createBy;
    @ExcelIgnore
    private Date createDate;
    @ExcelIgnore
    private String isThis;
    @ExcelIgnore
    private String source;
}
