/*
 * Holds one unit's uploaded verification statistics for a year as a single record mapped to the
 * table t_validation_statistics_upload. Apart from the identity fields, every field is a count
 * kept as a String that starts as "0". A record whose counts are never set is therefore stored
 * with zeros rather than nulls. Arithmetic on the counts needs parsing; for example, a total left
 * at "0" gives Integer.parseInt("0") = 0.
 */
package com.telvirel.personalmatters.verification.domain.upload.pojo;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "t_validation_statistics_upload")
public class ValidationStatisticsUploadPojo {
    /**
     * No generation strategy is declared, so the id is whatever the caller sets before saving.
     * Left unset, it stays null.
     */
    @Id
    private String id;
    /**
     * Unlike the counts, year has no default and stays null until set.
     */
    private Integer year;//年份
    /**
     * The column name is given explicitly as "unitId", so the camel-cased column is used rather
     * than a name derived from the field.
     */
    @Column(name="unitId")
    private String unitid;//填报部门id
    @Column(name="unitName")
    private String unitname;//填报部门名称
    /**
     * This is a separate column from unitId, with the same description. Nothing in this class
     * keeps the two ids, or the two names below, in step.
     */
    @Column(name="upload_unit_id")
    private String uploadUnitId;//填报部门id
    /**
     * This column name likewise comes from the annotation and not from the field name.
     */
    @Column(name="upload_unit_name")
    private String uploadUnitName;//填报部门名称
    /**
     * version has no default and stays null until set.
     */
    private String version;
    /** 总核查人数*/
    private String total = "0";

    /** 由班子成员、副处职领导（含所有下属单位党政正副职）*/
    private String c1 = "0";
    /** 市管正局职和副巡视员、中管高校正处级领导人员、金融企业正处级领导人员*/
    private String c2 = "0";
    /** 中央企业副局级领导人员、市管副局职和巡视员及其他相当职务层次的领导人员、市管事业单位领导班子成员及其他相当职务层次（含由党委管理的所有）*/
    private String c3 = "0";
    /** 由中管副厅级领导及其他相当职务层次的领导人员、金融企业副处级主要负责人、市属企业正副职领导班子成员、市属高校正副职领导班子成员（含所有下属机构）、市级医院正职领导班子成员及其他相当职务层次的领导人员*/
    private String c4 = "0";
    /** 市管县处级领导及其他相当职务层次、金融企业副处级主要负责人、市属企业正副职领导班子成员、市属高校正副职领导班子成员（含所有下属机构）、市级医院正职领导班子成员 */
    private String c5 = "0";
    /** 区级医院正职领导班子成员及其他相当职务层次的领导人员*/
    private String c6 = "0";
    /**  由市级机关部门应当列为副厅级层次及以下、世界500强企业副总级、上市公司高管领导*/
    private String c7 = "0";
    /**  由市级机关部门科级及以下层次领导及其他相当职务层次*/
    private String c8 = "0";
    /**  本届“四大家”领导班子成员*/
    private String c9 = "0";
    /** 国家立法（司法、公务仲裁、仲裁委）机关领导工作人员*/
    private String c10 = "0";
    /**  全国县处级国家领导*/
    private String zhiwu1 = "0";
    /**  副部级国家领导 */
    private String zhiwu2 = "0";
    /**  正部级国家领导*/
    private String zhiwu3 = "0";
    /**  副省级国家领导*/
    private String zhiwu4 = "0";
    /**  正省级国家领导*/
    private String zhiwu5 = "0";
    /**  副国家级国家领导*/
    private String zhiwu6 = "0";
    /** 正国家级国家领导*/
    private String zhiwu7 = "0";
    /** 80周龄市管县处级国家领导及后备干部*/
    private String zhiwu8 = "0";
    /**   其他*/
    private String zhiwu9 = "0";
    /** 公务员、行政执法类*/
    private String zhiji1 = "0";
    /** 交通*/
    private String zhiji2 = "0";
    /**  电信| 造船 */
    private String zhiji3 = "0";
    /**  建设*/
    private String zhiji4 = "0";
    /**  金融*/
    private String zhiji5 = "0";
    /**  其他*/
    private String zhiji6 = "0";
    /**  质监*/
    private String zhiji7 = "0";
    /**  选属或或任性用于任职提醒和函询；*/
    private String dept1 = "0";
    /**  审计机关常务监督或者信访举报调查核实问题*/
    private String dept2 = "0";
    /**  组织部（处级以上）、纪检部门监督信访举报调查核实问题，或提拔调整和当事人有关*/
    private String dept3 = "0";
    /**
     * result1 and result2 carry no description here. Like the other counts, they start as "0".
     */
    private String result1 = "0";
    private String result2 = "0";
    /**  核表后的情况反馈；*/
    private String result3 = "0";
    /**  核实工作情况；*/
    private String result4 = "0";
    /**  举报和稽查情况；*/
    private String result5 = "0";
    /**  经济责任报告内容；*/
    private String checked1 = "0";
    /**  因私出国（境）证件的收缴、保管情况和外出的情况；*/
    private String checked2 = "0";
    /**  有关因私出入国（境）的情况；*/
    private String checked3 = "0";
    /**  伴偶情况；*/
    private String checked4 = "0";
    /**  职业资格或特许从业情况；*/
    private String checked5 = "0";
    /**  住房装修或房屋修建情况；*/
    private String checked6 = "0";
    /**  本人和伴偶就学移居国（境）外的情况；*/
    private String checked7 = "0";
    /**  出国（境）定居人员的有关情况；*/
    private String checked8 = "0";
    /**  违规违纪案件漏报情况；*/
    private String checked9 = "0";
    /**  事项填报不全面、不准确、不客观；*/
    private String checked10 = "0";
    /**  漏报不报告本人有关事项；*/
    private String checked11 = "0";
    /**  近三年个人有关事项报告；*/
    private String zhuzhichuli1 = "0";
    /**  有关事项变更情况；*/
    private String zhuzhichuli2 = "0";
    /**  信访举报；*/
    private String zhuzhichuli3 = "0";
    /**  上级组织或纪检监察机关交办案件；*/
    private String zhuzhichuli4 = "0";
    /**  对下级报告和纪检监察机关执纪审查发现的问题；*/
    private String zhuzhichuli5 = "0";
    /** 审计机关对审计中发现的问题或移交的案件。*/
    private String zhuzhichuli6 = "0";
    /**  重点了解信访件；*/
    private String zhuzhichuli7 = "0";
    /**  交办件；*/
    private String zhuzhichuli8 = "0";
    /**  审计件；*/
    private String zhuzhichuli9 = "0";
    /**  网络检索；*/
    private String zhuzhichuli10 = "0";
    /**  大数据比对；*/
    private String zhuzhichuli11 = "0";
    /**  向当事人谈核；*/
    private String zhuzhichuli12 = "0";
    /**  外围谈核；*/
    private String zhuzhichuli13 = "0";
    /**  要求出具情况说明；*/
    private String zhuzhichuli14 = "0";
    /**  诫勉谈话；*/
    private String zhuzhichuli15 = "0";
    /**约谈；*/
    private String zhuzhichuli16 = "0";
    /**其他*/
    private String zhuzhichuli17 = "0";
    /**未报告*/
    private String jilv1 = "0";
    /**漏报*/
    private String jilv2 = "0";
    /**错报*/
    private String jilv3 = "0";
    /**瞒报*/
    private String jilv4 = "0";
    /**不报告本人有关事项*/
    private String jilv5 = "0";
    /**
     * zhengwu1 through zhengwu8 also have no descriptions. All eight start as "0" and are stored
     * as text.
     */
    private String zhengwu1 = "0";
    private String zhengwu2 = "0";
    private String zhengwu3 = "0";
    private String zhengwu4 = "0";
    private String zhengwu5 = "0";
    private String zhengwu6 = "0";
    private String zhengwu7 = "0";
    private String zhengwu8 = "0";


}
