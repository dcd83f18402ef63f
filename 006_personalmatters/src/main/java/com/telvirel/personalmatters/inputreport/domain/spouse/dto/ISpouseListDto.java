/*
 * List-result form of a family member, with the same fields as the single-record DTO. name, idCard
 * and spouseName carry @EncryptDBColumn. relation, cardType and liveToge carry translation
 * typeFlags. Inherited IBasePojo fields take no part in equality.
 */
package com.telvirel.personalmatters.inputreport.domain.spouse.dto;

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
public class ISpouseListDto extends IBasePojo {

    @EncryptDBColumn
    private String name;
    private String basicinfoId;
    private String id;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @EncryptDBColumn
    private String idCard;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    /**
     * Holds the id of the linked member's row. Comparing mateId with id pairs members within one
     * list.
     */
    private String mateId;
    private String createBy;
    private String sex;
    private Date reportDate;
    @EncryptDBColumn
    private String spouseName;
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
