package com.telvirel.personalmatters.statistic.service.overseas;

import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasInvestPojo;

import java.util.List;
import java.util.Map;

/**
 * 國外投資資料Service
 *
 * @Description 國外投資資料Service interface
 *
 */
public interface StaOverseasInvestService {
    /**
     * 寫入國外投資資料
     * @param pojos pojos
     * @return int
     */
    int insertPojos(List<StaOverseasInvestPojo> pojos);

    /**
     * 刪除原始資料(做新資料Insert前準備用
     *
     * @param param param
     */
    int deletePreData(Map<String, Object> param);

    /**
     * 查詢個人事項-國外投資data
     *
     * @param param param
     * @return 相關data
     */
    List<StaOverseasInvestDto> getInvestData(Map<String, Object> param);

    /**
     * update 國外投資
     *
     * @param newOverseasInvest newOverseasInvest
     * @return 成功修改數量
     */
    int update(StaOverseasInvestDto newOverseasInvest);

    /**
     * IF 做更新 => 需先移除原有資料
     *
     * @param param personFid
     * @return int
     */
    int delete(Map<String, Object> param);

    /**
     * IF 做更新 => 需將Pojo轉換成Dto進行修改邏輯處理
     *
     * @param staOverseasInvestDto
     * @return int
     */
    int insert(StaOverseasInvestDto staOverseasInvestDto);
}
