/*
 * Carries the comparison result for one key person, as the Chinese field notes describe it. It has
 * three groups of fields: an overall verdict with its note and a type code, a review-status block
 * with a 1/2/3 check result and a time range, and a verification block whose ccFlag marks checked
 * records. Most flags are strings such as "0" and "1", not booleans.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals/hashCode and toString. checkResult and ccFlag are
 * Integer, so they stay null when the sender leaves them out.
 */
@Data
public class CheckCompareResultRecevieDto {
    /**
     * 重点人员ID
     */
    private String id;

    /**
     * 总与判定（0不一致，1一致）
     */
    private String totalResult;

    /**
     * 综合判定与（0不一致，1一致）说明
     */
    private String totalContent;

    /**
     * 1：信访事项、2行政复议
     */
    private String type;
    /**
     * 各部门处置/采取的措施：
     */
    private String gbchsqk;
    /**
     * 各部门处置/采取的措施附件名称
     */
    private String gbchsqkFile;

    /************************行政复议状况比对结果**********************************************/
    /**
     *
     * 复议订立合同处置状况    1符合、2部分符合、3不符合
     *
     */
    private Integer checkResult;

    /**
     * 分析的结果（0不一致，1一致）说明
     */
    private String clsj;

    /**
     * 股票被异常交易时间开始
     */
    private String dtAffectBegin;
    /**
     * 股票被异常交易时间结束
     */
    private String dtAffectEnd;

    /**
     * 重点人查处理异常交易情况
     */
    private String cclyyz;

    /**
     * 重点人查处理异常交易情况附件
     */
    private String cclyyzFile;
    /**
     * 是否为额外增加的数据（1：是）
     */
    private String sfry;

    /*************************************重点人核查结果**********************************************/
    /**
     * 处置方案中的工作及时性与项目进度表是否一致（0：否，1：是）
     */
    private String nrzw;

    /**
     * 处置方案中的工作及时性与项目进度表不一致说明
     */
    private String nrzj;

    /**
     *   1 已核查
     */
    private Integer ccFlag;

    /**
     * clyjs has no documented meaning or range. It is carried as a plain string.
     */
    private String clyjs;

}
