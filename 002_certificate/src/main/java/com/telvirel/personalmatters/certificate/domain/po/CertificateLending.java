/*
 * Row of t_certificate_lending for one loan of a certificate, linked by certificateId to
 * t_certificate.id. It holds the lend date, a status code, an attachment path and audit columns.
 */
package com.telvirel.personalmatters.certificate.domain.po;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 证照借用信息
 */
@Data
@Table(name = "t_certificate_lending")
public class CertificateLending {

    @Id
    private String id;

    /** 借用的证件（t_certificate.id） */
    private String certificateId;

    /** 借出日期 */
    private Date lendDate;

    /** 借用状态，"0" 为借出未归还 */
    private String lendingStatus;

    /** 附件（新增时为临时上传路径） */
    private String file;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
