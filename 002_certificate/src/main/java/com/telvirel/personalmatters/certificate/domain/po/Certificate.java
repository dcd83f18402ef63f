/*
 * Row of t_certificate for one registered certificate: the owning person, type and number, issue
 * and validity dates, custody and transfer status codes, and audit columns. Lombok @Data generates
 * every getter, setter, equals and hashCode.
 */
package com.telvirel.personalmatters.certificate.domain.po;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 证件登记信息
 */
@Data
@Table(name = "t_certificate")
public class Certificate {

    /**
     * String primary key, which nothing in this class generates.
     */
    @Id
    private String id;

    /** 所属人员（t_certificate_basicinfo.id） */
    private String basicinfoId;

    /** 证件类型 */
    private String type;

    /** 证件号码 */
    private String cardNo;

    /** 签发日期 */
    private Date issueDate;

    /** 有效期至 */
    private Date validityDate;

    /** 保管状态，"04" 为其他（内容见 otherEntry） */
    private String status;

    /** 保管状态为其他时的说明 */
    private String otherEntry;

    /** 转入状态，"0" 为未转入 */
    private String transferStatus;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
