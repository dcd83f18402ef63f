/*
 * Service for the "other matters" statistic fields that hands each insert, delete, query and
 * update straight to StaOtherMattersMapper. Unlike the remark and overseas services, insert adds
 * no id, create date or creator, so whatever the caller put on the pojo is what gets written.
 */
package com.telvirel.personalmatters.statistic.service.other.impl;

import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.other.mapper.StaOtherMattersMapper;
import com.telvirel.personalmatters.statistic.domain.other.pojo.StaOtherMattersPojo;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他欄位查詢Service
 *
 * @Description 其他欄位查詢Service impl
 *
 */
@Service
public class StaOtherMattersServiceImpl implements StaOtherMattersService {
    @Autowired
    private StaOtherMattersMapper staOtherMattersMapper;

    /**
     *寫入其他欄位
     * @param pojo 預備存入的pojo
     * @return isSuccess
     */
    @Override
    public int insert(StaOtherMattersPojo pojo) {
        // The pojo is passed exactly as received, and the count the mapper reports is returned
        // unchanged.
        return staOtherMattersMapper.insert(pojo);
    }


    /**
     * 刪除原始資料(做新資料Insert前準備用
     *
     * @param param param
     */
    @Override
    public int deletePreData(Map<String, Object> param) {
        // Returns the mapper's count, which can be zero when no stored record matches the
        // parameters.
        return staOtherMattersMapper.deletePreData(param);

    }

    /**
     * 查詢個人事項-其他欄位data
     * @return 相關data
     */
    @Override
    public List<StaOtherMattersDto> getMattersData(Map<String,Object> param){
        return staOtherMattersMapper.getMattersData(param);
    }


    /**
     * update 其他欄位
     * @param newOtherMatters newOtherMatters
     * @return 成功修改數量
     */
    @Override
    public int update(StaOtherMattersDto newOtherMatters) {
        return staOtherMattersMapper.update(newOtherMatters);
    }
}
