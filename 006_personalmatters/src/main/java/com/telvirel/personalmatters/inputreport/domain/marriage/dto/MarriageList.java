/*
 * List-view form of a marital change. It keeps the same change fields but drops the ID card and
 * report fields, and nests the owner's basic-info DTO instead.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

@Data
public class MarriageList {
  private String id;

  /**
   * This is the key of the basic-info record that basicInfo holds.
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

  //基本信息
  private IBasicinfoDto basicInfo;
}
