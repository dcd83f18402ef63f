/*
 * Groups eighteen fields under EncryptDBBean. relation, cardType and liveToge carry TranslateAtt,
 * and name is the only field marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulySpouse {

    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String mateId;
    @EncryptDBColumn
    private String name;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    private String idCard;
    private Date updateDate;
    private String updateBy;
    private String id;
    private String basicinfoId;
    private String sex;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    private String spouseName;
    private String spouseIdCard;
    private Date createDate;
    private String createBy;
    private String dataType;
    /**
     * checkInfo and checkResult are free Strings; DulyOverdue also has a checkInfo field.
     */
    private String checkInfo;
    private String checkResult;
}
