package com.telvirel.personalmatters.statistic.service.other;

import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.other.pojo.StaOtherMattersPojo;

import java.util.List;
import java.util.Map;

/**
 * 其他欄位查詢Service
 *
 * @Description 其他欄位查詢Service interface
 *
 */
public interface StaOtherMattersService {
    /**
     *寫入其他欄位
     * @param pojo 預備存入的pojo
     */
    int insert(StaOtherMattersPojo pojo);

    /**
     * 刪除原始資料(做新資料Insert前準備用
     *
     * @param param param
     */
    int deletePreData(Map<String, Object> param);

    /**
     * 查詢個人事項-其他欄位data
     *
     * @param param param
     * @return 相關data
     */
    List<StaOtherMattersDto> getMattersData(Map<String, Object> param);


    /**
     * update 其他欄位
     *
     * @param newOtherMatters newOtherMatters
     * @return 成功修改數量
     */
    int update(StaOtherMattersDto newOtherMatters);
}
