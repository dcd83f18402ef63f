/*
 * Persistence-side family member of a basicinfo record: relation, sex, card type and number, name,
 * shared-living flag, spouse link and name, and check and supplement markers. name, idCard and
 * spouseName carry @EncryptDBColumn. Equality ignores inherited IBasePojo fields.
 */
package com.telvirel.personalmatters.inputreport.domain.spouse.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class ISpousePojo extends IBasePojo {

    private String id;
    private String basicinfoId;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String createBy;
    private String sex;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    @EncryptDBColumn
    private String name;
    @EncryptDBColumn
    private String idCard;
    private Date reportDate;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    @EncryptDBColumn
    private String spouseName;
    /**
     * Points to the id of the paired member's record. It carries no annotation.
     */
    private String mateId;
    private String isLegal;
    private String checkResult;
    private Date createDate;
    private String spouseIdCard;
    private String isSupply;
    private String supplyDate;
    private String updateBy;
    private String oldName;
    private Date updateDate;
    private String dataType;
}
