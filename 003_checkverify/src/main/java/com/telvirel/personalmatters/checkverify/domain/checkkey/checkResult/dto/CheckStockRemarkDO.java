/*
 * Holds one remark attached to stock data, referring to both a fid and a basicinfoId, as Lombok
 * @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckStockRemarkPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckStockRemarkDO {

    private String id;
    private String fid;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String basicinfoId;
    private String remark;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
