/*
 * Holds a family member's employment-status entry as a Lombok data bean built on IBasicinfoDto,
 * with equals/hashCode limited to the fields declared here. Identity fields such as a3601,
 * spouseName and spIdCard carry EncryptDBColumn, while code-valued fields carry TranslateAtt with
 * a typeFlag naming their code set.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 基础身份信息-就业状况
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
public class BasicEmployDto extends IBasicinfoDto {
    @EncryptDBColumn
    private String a3601;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    @EncryptDBColumn
    private String spouseName;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;
    @EncryptDBColumn
    private String  spIdCard;
    /**
     * spWorkUnit and sPosition have no TranslateAtt, so they stay as entered.
     */
    private String spWorkUnit;
    private String sPosition;
    @TranslateAtt(typeFlag = "empUnTp")
    private String  empUnTp;  //所在单位类型
    @TranslateAtt(typeFlag = "isSenPst")
    private String  isSeniorPst; //是否高级公务员
    @TranslateAtt(typeFlag = "overseas")
    private String  isOverseas;   //家庭成员是否具有境外国籍或是长期在境外居住
    @TranslateAtt(typeFlag = "politic")
    private String politics; //政治面貌
    /**
     * Unlike empUnTp, this field has no TranslateAtt, so it keeps the typed text.
     */
    private String  empUnTpEntry;  //所在单位类型录入信息
}
