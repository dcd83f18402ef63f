/*
 * Holds the key dates of one feedback record as a plain data holder, and Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field. Each Date field carries the
 * same fastjson format, so all dates are written and read as yyyy-MM-dd strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

///
/// 反馈信息重要节点信息
///
@Data
public class CheckFeedbackListDto {

    private String id;
    private String fid;
    private String type;//是否有

    private String feedback;

    /**
     * With this pattern fastjson drops the time of day on output, so two Dates on the same day but
     * at different hours serialize the same, and input text must match the pattern to parse.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date passportDate;//护照日期
    @JSONField(format = "yyyy-MM-dd")
    private Date recordDate;//户口迁入
    @JSONField(format = "yyyy-MM-dd")
    private Date problemDate;//不良信用信息
    @JSONField(format = "yyyy-MM-dd")
    private Date houseDate;//房产信息
    @JSONField(format = "yyyy-MM-dd")
    private Date stockDate;//股票
    @JSONField(format = "yyyy-MM-dd")
    private Date futuresDate;//期货
    @JSONField(format = "yyyy-MM-dd")
    private Date shareholderDate;//投资股东
    @JSONField(format = "yyyy-MM-dd")
    private Date manageDate;//高管
    @JSONField(format = "yyyy-MM-dd")
    private Date legalPersonDate;//法定代表人，负责人
    @JSONField(format = "yyyy-MM-dd")
    private Date recertificationDate;//重复居民身份证
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;//签证停留
    @JSONField(format = "yyyy-MM-dd")
    private Date insuranceDate;//养老保险
    @JSONField(format = "yyyy-MM-dd")
    private Date kjDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date zcDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date lsDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date swDate;//税务
    @JSONField(format = "yyyy-MM-dd")
    private Date sgDate;//事故处理
    @JSONField(format = "yyyy-MM-dd")
    private Date sbDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date sxDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date mzDate;

}
