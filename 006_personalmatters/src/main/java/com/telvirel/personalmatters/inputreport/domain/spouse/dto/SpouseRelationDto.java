/*
 * Result type that ISpouseMapper's querySpouseRelationList, querySpouseNameList and
 * getBasicinfoList fill, one instance per row, with no logic of its own.
 */
package com.telvirel.personalmatters.inputreport.domain.spouse.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
@EncryptDBBean
public class SpouseRelationDto {
   private String id;//主键
   private String basicinfoId;//基础信息主键
   @TranslateAtt(typeFlag = "relation")
   private String relationText;//与本人关系名称
   @EncryptDBColumn
   private String name;//姓名
   @EncryptDBColumn
   private String spouseName;//配偶姓名
   private String relation;//与本人关系
   private String liveToge;//是否共同生活
   @EncryptDBColumn
   private String idCard;//身份证号码
   private String sex;//性别
   private String cardType;//证件类型
   @TranslateAtt(typeFlag = "cardType")
   private String cardTypeText;//证件类型名称
   @EncryptDBColumn
   private String a0101;
   private String idCards;
   private String bid;
   

}
