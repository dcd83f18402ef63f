package com.telvirel.personalmatters.inputreport.service.code.rate;

import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateDto;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.pojo.CRatePojo;

import java.util.List;
import java.util.Map;

public interface CRateService {
    /**
     * 插入：返回插入记录数量
     * @param pojo
     * @return
     */
    int insert(CRatePojo pojo);

    /**
     * 批量插入：返回插入记录数量
     * @param pojos
     * @return
     */
    int insertPojos(List<CRatePojo> pojos);

    /**
     * 删除:返回删除的记录数量
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 删除:返回删除的记录数量
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String,Object> delParam);

    /**
     * 更新单体POJO:返回更新的记录数量
     * @param pojo
     * @return
     */
    int update(CRatePojo pojo);

    /**
     * 批量更新Pojos:返回更新的记录数量
     * @param pojos
     * @return
     */
    int updatePojos(List<CRatePojo> pojos);

    /**
     * 查询单体Pojo
     * @param id
     * @return
     */
    CRatePojo getById(String id);

    /**
     * 查询记录数量
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 查询列表
     * @param queryParam
     * @return
     */
    List<CRateListDto> getList(Map<String, Object> queryParam);

    /**
     * 汇率浏览列表
     * @param queryParam
     * @return
     */
    List<CRateListDto> getExchangeRateList(Map<String, Object> queryParam);

    /**
     * Returns the year closest to the given one, as the mapper finds it.
     */
    String getNearYear(String year);

    /**
     * 初始化汇率
     * @param param
     * @return
     */
    int initExchangeRate(Map<String, Object> param);

    /**
     * Recomputes stored currency amounts from param and, for the RH branch, rebuilds overseas
     * deposit and invest change records. The rate row is written only when cRateDto is non-null.
     */
    void updateCrate(Map<String,Object> param,CRateDto cRateDto);

    /**
     * 汇率转换
     * @param param
     * @param sumMoney
     * @return
     */
    double exchangeConverter(Map<String,Object> param,String sumMoney);

    /**
     * Returns true if any deposit or invest record of these basicinfo ids has a zero rate.
     * Otherwise it rewrites their RMB amounts and returns false.
     */
    boolean hasZoreRate(List<String> basicinfoId);

    /**
     * Returns how many rate rows match the report year in param.
     */
    int getRateCountByYear(Map<String, Object> param);

    /**
     * 查询境外资产中存在汇率为0的年份
     * @param reportDate
     * @return
     */
    List<Integer> getRateInOverseas(List<Map<String, Object>> reportDate);

    /**
     * 获取截取日期
     * @param param
     * @return
     */
    List<Map<String,Object>> getReportDate(Map<String,Object> param);

    /**
     * 判断指定年份是否没有汇率数据
     * @param year
     * @return
     */
    Boolean checkRateForYear(String year);

    /**
     * 汇率查询列表
     * @param queryParam
     * @return
     */
    List<CRateListDto> queryRateList(Map<String, Object> queryParam);
    

}
