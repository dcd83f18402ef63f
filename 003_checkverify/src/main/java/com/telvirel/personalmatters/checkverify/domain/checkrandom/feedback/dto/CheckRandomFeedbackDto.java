/*
 * Carries one spot-check feedback record, pairing most verification categories with a Date and a
 * scan URL string, alongside letter and document numbers, a type and a free-text opinion. Lombok
 * @Data generates getters, setters, equals, hashCode and toString over every field, so callers
 * fill and read it only through those accessors. When fastjson serializes the object, each
 * @JSONField pattern writes a Date as yyyy-MM-dd, so any time of day is not written. The same
 * pattern is used to parse incoming date strings. Not every category has both fields: futuresDate
 * has no matching URL.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 *  人员抽查核验-信息反馈表
 *
 */
@Data
public class CheckRandomFeedbackDto {
    private String id;
    private String fid;
    /*人员类型*/
    private String type;
    /*意见与建议*/
    private String feedback;
    /*护照、港澳通行证、台湾通行证*/
    @JSONField(format="yyyy-MM-dd")
    private Date passportDate;
    /*户籍*/
    @JSONField(format="yyyy-MM-dd")
    private Date recordDate;
    /*问题线索*/
    @JSONField(format="yyyy-MM-dd")
    private Date problemDate;
    /*房产*/
    @JSONField(format="yyyy-MM-dd")
    private Date houseDate;
    /*股票*/
    @JSONField(format="yyyy-MM-dd")
    private Date stockDate;
    /*期货*/
    @JSONField(format="yyyy-MM-dd")
    private Date futuresDate;
    /*中央企业股东*/
    @JSONField(format="yyyy-MM-dd")
    private Date shareholderDate;
    /*购车经营*/
    @JSONField(format="yyyy-MM-dd")
    private Date manageDate;
    /*法定代表人*/
    @JSONField(format="yyyy-MM-dd")
    private Date legalPersonDate;
    /*不动产登记*/
    @JSONField(format="yyyy-MM-dd")
    private Date recertificationDate;
    /*社保领域*/
    @JSONField(format="yyyy-MM-dd")
    private Date signDate;
    /*商业保险*/
    @JSONField(format="yyyy-MM-dd")
    private Date insuranceDate;
    /*护照、港澳通行证、台湾通行证：编号*/
    private String number;
    /*护照、港澳通行证、台湾通行证：函号*/
    private String letterNumber;
    /*港澳台侨:函号*/
    private String postLetterNum;
    /*编号*/
    private String postLetterNumber;
    /*住房公积金*/
    @JSONField(format="yyyy-MM-dd")
    private Date kjDate;
    /*住房租金*/
    @JSONField(format="yyyy-MM-dd")
    private Date zcDate;
    /*蓝色公积金*/
    @JSONField(format="yyyy-MM-dd")
    private Date lsDate;
    /*工商信息*/
    @JSONField(format="yyyy-MM-dd")
    private Date swDate;
    /*驾驶信息*/
    @JSONField(format="yyyy-MM-dd")
    private Date sgDate;
    /*社保信息*/
    @JSONField(format="yyyy-MM-dd")
    private Date sbDate;
    /* 失信信息*/
    @JSONField(format="yyyy-MM-dd")
    private Date sxDate;
    /*民政信息*/
    @JSONField(format="yyyy-MM-dd")
    private Date mzDate;
    /**
     *  护照、港澳通行证、台湾通行证:扫描件地址
     */
    private String passportUrl;
    /*户籍*/
    private String recordUrl;
    /*问题线索*/
    private String problemUrl;
    /*房产*/
    private String houseUrl;
    /*股票*/
    private String stockUrl;
    /*商业保险*/
    private String insuranceUrl;
    /*中央企业股东*/
    private String shareholderUrl;
    /*购车经营*/
    private String manageUrl;
    /*法定代表人*/
    private String legalPersonUrl;

    /*住房公积金*/
    private String kjUrl;
    /*住房租金*/
    private String zcUrl;
    /*蓝色公积金*/
    private String lsUrl;
    /*工商信息*/
    private String swUrl;
    /*驾驶信息*/
    private String sgUrl;
    /*社保信息*/
    private String sbUrl;
    /*失信记录*/
    private String sxUrl;
    /*民政信息*/
    private String mzUrl;
    /*社保领域*/
    private String signUrl;
    /*不动产登记*/
    private String recertificationUrl;
    /*匹配号码*/
    private String postAssistNum;
    /*功能指令号*/
    private String functionNum;
    private String version;
}
