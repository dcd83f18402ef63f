/*
 * Service for the foreign investment statistic records, built the same way as the deposit service.
 * Bulk insertPojos writes pojos unchanged, and single insert stamps a DTO with a generated id, the
 * current time and the current user's id. deletePreData and delete each remove rows matching a
 * parameter map through their own mapper statements. Query and update calls pass straight through
 * to StaOverseasInvestMapper.
 */
package com.telvirel.personalmatters.statistic.service.overseas.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasInvestMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasInvestPojo;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 國外投資資料Service
 *
 * @Description 國外投資資料Service implements
 *
 */
@Service
public class StaOverseasInvestServiceImpl implements StaOverseasInvestService {

    @Autowired
    private StaOverseasInvestMapper staOverseasInvestMapper;

    /**
     * 寫入國外投資資料
     * @param pojos pojos
     * @return int
     */
    @Override
    public int insertPojos(List<StaOverseasInvestPojo> pojos) {
        // A null or empty list skips the mapper and returns 0, and a non-empty list returns the
        // mapper's count, so the result alone does not tell an empty input from a batch that wrote
        // nothing.
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = staOverseasInvestMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     * 刪除原始資料(做新資料Insert前準備用
     *
     * @param param param
     */
    @Override
    public int deletePreData(Map<String, Object> param) {
        return staOverseasInvestMapper.deletePreData(param);
    }

    /**
     * 查詢個人事項-國外投資data
     * @return 相關data
     */
    @Override
    public List<StaOverseasInvestDto> getInvestData(Map<String,Object> param){
        return staOverseasInvestMapper.getInvestData(param);
    }


    /**
     * update 國外投資
     * @param newOverseasInvest newOverseasInvest
     * @return 成功修改數量
     */
    @Override
    public int update(StaOverseasInvestDto newOverseasInvest) {
        return  staOverseasInvestMapper.update(newOverseasInvest);
    }

    /**
     * IF 做更新 => 需先移除原有資料
     *
     * @param param personFid
     * @return int
     */

    @Override
    public int delete(Map<String, Object> param) {
        return staOverseasInvestMapper.delete(param);
    }

    /**
     * IF 做更新 => 需將Pojo轉換成Dto進行修改邏輯處理
     *
     * @param staOverseasInvestDto
     * @return int
     */
    @Override
    public int insert(StaOverseasInvestDto staOverseasInvestDto) {
        // Throws NullPointerException before writing if there is no current user, because the
        // result is used without a check.
        LoginUser user = AuthUtil.getUser();
        // These three setters replace any values the caller set. Because the DTO is modified in
        // place, the new id can be read from it after the call.
        staOverseasInvestDto.setId(GuidUtil.get());
        staOverseasInvestDto.setCreateDate(new Date());
        staOverseasInvestDto.setCreateBy(user.getUserId());
        return staOverseasInvestMapper.insert(staOverseasInvestDto);
    }


}
