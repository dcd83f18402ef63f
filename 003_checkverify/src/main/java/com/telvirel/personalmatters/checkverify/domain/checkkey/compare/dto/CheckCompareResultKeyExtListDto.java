/*
 * Carries one compare result's handling, penalty and appointment fields as a Lombok @Data bean
 * whose generated getters and setters fastjson uses to read and write JSON.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

@Data
public class CheckCompareResultKeyExtListDto {
    private String id;//结果id
    private String gbchsqk;//组织处理
    private String gbchsqkFile;//处理附件

    private Integer checkResult;//查询结果
    /**
     * fastjson writes this date as day only, so any time of day is dropped in JSON output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date clsj;// 处罚时间
    @JSONField(format = "yyyy-MM-dd")
    private Date dtAffectBegin;// 生效开始时间
    @JSONField(format = "yyyy-MM-dd")
    private Date dtAffectEnd;// 生效结束时间
    private String cclyyz;//材料印证id
    private String cclyyzFile;//材料附件

    private String sfry;//是否是人员
    private String nrzw;//拟任职务
    private String nrzj;//拟任职级

    private String resultId;//结果id
    private String checkResultStr;//查询结果字符串
}
