/*
 * Holds one marital change, such as divorce or bereavement, for a basic-info record, with its date
 * in day, month and text forms and the report it came from. @TranslateAtt fields name their code
 * type through typeFlag, and @Data generates the accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class MarriageBasic {

  private String id;

  /**
   * This links the change to its owning basic-info record.
   */
  private String basicinfoId;

  //个人婚育变更情况
  @TranslateAtt(typeFlag = "mrgPstSta")
  private String mrgPstSta;

  //离婚、丧偶变动情况
  @TranslateAtt(typeFlag = "mrgChgSit")
  private String mrgChgSit;

  //发生日期
  @JSONField(format = "yyyy-MM-dd")
  private String changeDate;

  //发生日期（精确到月）yyyy-MM
  private String changeDateMonth;

  //发生日期（精确到月-文本）
  private String changeDateText;

  //是否订正关联 0-否 1-是
  private String isRevise;

  /**
   * This is the only encrypted column here; MarriageList does not carry it.
   */
  @EncryptDBColumn
  private String idCard;

  //报备时间
  private String reportDate;

  //报备类型  首次报备 自查定期 追踪定期（0,1,2）
  @TranslateAtt(typeFlag = "reportType")
  private String reportType;

  //年度 当前报备时间的年度
  private String year;
}
