/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these six String fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import lombok.Data;

@Data
public class CheckResultSeniorPositionPojo {
    // 数据id
    private String id;
    // 核查结果id
    private String crsId;
    // 相关职务信息
    private String relationPost;
    // 相关职务信息code
    private String relationPostCode;
    // 未报告的单位及职务
    private String noReportUnitAndPost;
    // 逻辑删除标识
    private String delFlag;
}
