/*
 * Serializable data holder for a preview confirmation, carrying a person's name, report date,
 * unit, year, report type, signature, file path and sort order, with Lombok generating accessors,
 * equals, hashCode and toString.
 */
package com.talnonor.zzbeditor.entity.preview;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfirmPojo implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes already serialized instances fail
   * to deserialize.
   */
  private static final long serialVersionUID = 1L;
  /**
   * 姓名
   */
  private String a0101;
  /**
   * 日期
   */
  private String reportDate;
  /**
   * 单位名称
   */
  private String unitName;
  /**
   * 单位Id
   */
  private String unitId;
  /**
   * 职务
   */
  private String a0184;
  /**
   * 事由
   */
  private String a0192;
  /**
   * 表号
   */
  private String basicinfoId;
  /**
   * 年度
   */
  private int year;
  /**
   * 预留码
   */
  private String code;
  //签名
  private String signature;
  //报告类型
  private String reportType;
  //用于确定是否是监督人确认还是认定人
  private String isConfirmer;

  //文件存放路径
  private String path;

  // 顺序
  private Long sort;

}
