/*
 * Holds one row of a check entrust listing as a Lombok @Data bean. When fastjson serializes it,
 * the import and feedback dates come out as day-only text and the creation time keeps hours,
 * minutes and seconds.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

@Data
public class CheckEntrustListDto {
    private String id;
    private Integer serialNum;
    @JSONField(format="yyyy-MM-dd")
    private Date importDate;
    private String checkType;
    private String batch;
    private String functionNum;
    private String assistNum;
    private String entrustNum;
    private String entrustUnitId;
    private String entrustUnit;
    private String contact;
    private String contactPhone;
    private String entrustFunction;
    private String entrustAssist;
    @JSONField(format="yyyy-MM-dd")
    private Date feedbackDate;
    private String createBy;
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
