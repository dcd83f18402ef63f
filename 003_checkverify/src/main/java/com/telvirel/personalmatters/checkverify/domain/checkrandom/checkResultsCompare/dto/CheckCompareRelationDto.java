package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import java.util.List;

import lombok.Data;

/**
 * 结果记录、报告信息关联表
 */
@Data
public class CheckCompareRelationDto {

    /**
     * 主键
     */
    private String id;

    /**
     * 行数
     */
    private String num;

    /**
     * 报告表名
     */
    private String tblReport;

    /**
     * 查询表名
     */
    private String tblSearch;

    /**
     * 是否计算为系统错误
     */
    private String isSystem;

    /**
     * 报告主键集合
     */
    private List<String> idReports;

    /**
     * 查询结果主键集合
     */
    private List<String> idSearchs;

    /**
     * 关联主键
     */
    private String basicId;

    /**
     * 关联序号
     */
    private int relationNum;

    /**
     * 报告表名称
     */
    private String tblNameList;

    /**
     * 股权类型
     */
    private String stockType;


}
