package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * Compares one enterprise's basic information with registry values and returns the result as a
 * CheckCompareDto.
 */
public interface CheckCompareBusinessForJiLinService {
    /**
     * 企业基本信息校验比对
     * @param pojo              企业基本信息pojo
     * @param registerStatus    企业当前状态
     * @param licDate           核准日期
     * @param uniccpsrtCName    企业名称
     * @param creditCode        社会信用代码
     * @param licYear           年份
     * @param crawlSucessFlag   爬取第三方系统数据标识，true：成功；false：失败
     */
    public CheckCompareDto compare(CheckCompareResultPojo pojo, String registerStatus, String licDate, String uniccpsrtCName, String creditCode, String licYear, boolean crawlSucessFlag);
}
