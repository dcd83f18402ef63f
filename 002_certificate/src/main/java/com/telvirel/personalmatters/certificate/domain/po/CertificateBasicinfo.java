/*
 * Row of t_certificate_basicinfo for one person whose certificates are registered. Each
 * Certificate row points back to it through basicinfoId.
 */
package com.telvirel.personalmatters.certificate.domain.po;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;

/**
 * 证照登记基本信息（人员）
 */
@Data
@Table(name = "t_certificate_basicinfo")
public class CertificateBasicinfo {

    /**
     * Matched by Certificate.basicinfoId, so changing an id orphans that person's certificates.
     */
    @Id
    private String id;

    /** 姓名 */
    private String a0101;

    /** 身份证号 */
    private String a0184;

    /** 工作单位 */
    private String workUnit;

    /** 职务 */
    private String a0192;

    /** 是否在职 */
    private String onJob;

    /** 来源报告的填报日期（同步时查找本人证件用，不入库） */
    @Transient
    private Date reportDate;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
