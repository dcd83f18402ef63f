package com.telvirel.personalmatters.verification.domain.imporunit.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class ValidationImporunitDto {
    // id
    private String  id;
    // 年份
    private Integer year;
    // 单位编码
    private String  unitId;
    // 年份标识
    private String  yearCount;
    // 版本标识
    private String  version;
    // 单位代码
    private String  unitCode;
    // 备用字段
    private String  unitCodeSub;
    // 单位名称
    private String  unitName;
    // 上级单位代码
    private String  parentCode;
    // 备用字段
    private String  parentCodeSub;
    // 联系人
    private String  contact;
    // 电话
    private String  phone;
    // 手机
    private String  mobile;
    // 排序字段
    private Integer serialNum;
    // 是否统计上级
    private String  isReport;
    // 定位区域
    private String  locateArea;
    // 省市县区划
    private String  dXzh;
    // 单位类型2
    private String  dType2;
    // 行政上级全称
    private String  dParentAll;
    // 是否可以使用
    private String  isLever;
    // 备注
    private String  reamrk;
    // 是否 审计单位 0 表示不审计,1表示审计
    private String  examine;
    // 是否有子节点 1有0无
    private String  hasChild;
    // 总计人数
    private String  zjrs;
    // 在职人数
    private String  jsrs;
    // 绩效版本
    private String  staVersion;

}
