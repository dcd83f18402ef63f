package com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fund.pojo.CheckRandomFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.house.pojo.CheckRandomHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.insurance.pojo.CheckRandomInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportInsurance;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随机抽查查询结果表（CheckRandomCompareResult）
 */
@Mapper
public interface CheckRandomCompareResultMapper {


    /**
     * 更新
     * @param checkRandomCompareResultPojo 对象
     * @return 更新结果
     */
    int update(CheckRandomCompareResultPojo checkRandomCompareResultPojo);


    /**
     * 获取详情
     * @param id 主键id
     * @return CheckRandomCompareResultPojo
     */
    CheckRandomCompareResultPojo getById(String id);

    /**
     * 根据查询结果id查询单条记录
     * @param checkNameId 查询结果id
     * @return CheckRandomCompareResultPojo
     */
    CheckRandomCompareResultPojo getByCheckNameId(String checkNameId);

    /**
     * 根据查询结果id更新股东数据
     * @param map 参数
     */
    void updateShareholderById(Map<String, Object> map);

    /**
     * 根据查询结果id更新上市信息
     * @param fundPojo 参数
     */
    void updateStockById(CheckRandomFundPojo fundPojo);

    /**
     * 查询报告时间
     * @param searchParamsMap 查询参数
     * @return 报告时间
     */
    CheckRandomNameKeyDto getReportDate(Map<String, Object> searchParamsMap);

    /**
     * 获取导入房产数据
     * @param searchParamsMap 参数
     * @return List<CheckRandomImportHouse>
     */
    List<CheckRandomImportHouse> getFbHouseList(Map<String, Object> searchParamsMap);

    /**
     * 根据查询结果id更新房产对比结果
     * @param houseCompareResult 房产对比
     */
    void updateById(CheckRandomHousePojo houseCompareResult);

    /**
     * 获取导入保险数据
     * @param searchParamsMap 参数
     * @return List<CheckRandomImportInsurance>
     */
    List<CheckRandomImportInsurance> getFbInsuranceList(Map<String, Object> searchParamsMap);

    /**
     * 根据查询结果id更新保险对比结果
     * @param insuranceCompareResult 保险对比
     */
    void updateInsuranceById(CheckRandomInsurancePojo insuranceCompareResult);


    /**
     * 更新系统的结果完成标识
     * @param compareResultPojo 最终对比产生的结果
     */
    void updateByCheckNameId(CheckRandomCompareResultPojo compareResultPojo);

    /**
     * 保存对比结果
     *
     * @param checkRandomCompareResulkeyPojo 最终对比产生的结果
     */
    void saveTotalResult(CheckRandomCompareResultPojo checkRandomCompareResulkeyPojo);

    /* 以下为第八项核查项目数据查询*/

    /**
     * 获取第八项核查项目数据
     * @param checkNameId 从登记ID
     * @return 第八项核查项目数据
     */
    List<ReportEighthItemsData> getReportEighthItemsData(String checkNameId);

    /**
     * 获取第八项核查项目数据
     * @param params 参数
     * @return 第八项核查项目数据
     */
    List<SearchEighthItemsData> getSearchEighthItemsData(Map<String, Object> params);

    /**
     * 获取不再一起生活  第八项核查项目数据
     * @param params 参数
     * @return 第八项核查项目数据
     */
    List<SearchEighthItemsData> getNotLiveTogeEightItemsData(Map<String, Object> params);
}
