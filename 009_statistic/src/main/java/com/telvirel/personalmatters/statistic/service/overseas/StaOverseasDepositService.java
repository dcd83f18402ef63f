package com.telvirel.personalmatters.statistic.service.overseas;

import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasDepositPojo;

import java.util.List;
import java.util.Map;

/**
 * 國外定存資料Service
 *
 * @Description 國外定存資料Service interface
 *
 */
public interface StaOverseasDepositService {
    /**
     * 寫入國外定存資料
     * @param pojos pojos
     * @return int
     */
    int insertPojos(List<StaOverseasDepositPojo> pojos);
    /**
     * 刪除原始資料(做新資料Insert前準備用
     *
     * @param param param
     */
    int deletePreData(Map<String, Object> param);
    /**
     * 查詢個人事項-國外定存data
     *
     * @param param param
     * @return 相關data
     */
    List<StaOverseasDepositDto> getDepositData(Map<String, Object> param);

    /**
     * update 國外定存
     *
     * @param newOverseasDeposit newOverseasDeposit
     * @return 成功修改數量
     */
    int update(StaOverseasDepositDto newOverseasDeposit);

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
     * @param staOverseasDepositDto
     * @return int
     */
    int insert(StaOverseasDepositDto staOverseasDepositDto);
}
