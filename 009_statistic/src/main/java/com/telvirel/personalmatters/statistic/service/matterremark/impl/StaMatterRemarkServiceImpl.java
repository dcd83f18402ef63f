/*
 * Service for the reinvestment-and-remarks fields. Queries, deletes and updates pass the caller's
 * map or DTO straight to StaMatterRemarkMapper. Insert first stamps the record with a new id, the
 * current time and the logged-in user's id, then hands it over.
 */
package com.telvirel.personalmatters.statistic.service.matterremark.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;
import com.telvirel.personalmatters.statistic.domain.matterremark.mapper.StaMatterRemarkMapper;
import com.telvirel.personalmatters.statistic.service.matterremark.StaMatterRemarkService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 轉投資及備註維護欄位Service implements
 *
 * @Description 轉投資及備註維護欄位Service implements
 *
 */
@Service
public class StaMatterRemarkServiceImpl implements StaMatterRemarkService {


    /**
     * The only data-access dependency, injected by Spring; each of the four methods goes through
     * it.
     */
    @Autowired
    private StaMatterRemarkMapper staMatterRemarkMapper;

    /**
     * 查詢個人事項-轉投資及備註維護欄位data
     *
     * @param param param
     * @return 相關data
     */
    @Override
    public List<StaMatterRemarkDto> getMatterRemarkData(Map<String,Object> param){
        return staMatterRemarkMapper.getMatterRemarkData(param);
    }


    /**
     * 刪除資料前必須整理資料並刪除資料
     * @param param param
     */
    @Override
    public void deletePreData(Map<String,Object> param) {
        staMatterRemarkMapper.deletePreData(param);
    }

    /**
     * 寫入轉投資及備註維護欄位
     * @param dto
     */
    @Override
    public int insert(StaMatterRemarkDto dto) {
        // Needs a logged-in user: the result is dereferenced below without a check, so a null
        // would throw NullPointerException before anything is written.
        LoginUser user = AuthUtil.getUser();
        // Overwrites any id, create date or creator already on the caller's DTO, so the caller's
        // object holds the generated id after the call.
        dto.setId(GuidUtil.get());
        dto.setCreateDate(new Date());
        dto.setCreateBy(user.getUserId());
        return staMatterRemarkMapper.insert(dto);
    }

    /**
     * 更新轉投資及備註維護欄位
     * @param newMatterRemark
     * @return
     */
    @Override
    public int update(StaMatterRemarkDto newMatterRemark) {
        return staMatterRemarkMapper.update(newMatterRemark);
    }
}
