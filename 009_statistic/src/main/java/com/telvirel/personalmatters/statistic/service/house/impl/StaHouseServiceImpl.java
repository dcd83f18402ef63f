/*
 * Passes house statistic operations to the injected StaHouseMapper. The batch insert returns 0
 * without a mapper call for a null or empty list. The single insert stamps a new GUID, creation
 * date and login user's id on the DTO. When the DTO carries a saleId, it first updates the record
 * with that id so its saleId points back at the new record, and then inserts the DTO.
 */
package com.telvirel.personalmatters.statistic.service.house.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.house.mapper.StaHouseMapper;
import com.telvirel.personalmatters.statistic.domain.house.pojo.StaHousePojo;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaHouseServiceImpl implements StaHouseService {
    @Autowired
    private StaHouseMapper staHouseMapper;

    @Override
    public int insertPojos(List<StaHousePojo> staHousePojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(staHousePojos)){
            t_rtn = staHouseMapper.insertPojos(staHousePojos);
        }
        return t_rtn;
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staHouseMapper.deletePreData(param);
    }

    @Override
    public List<StaHouseDto> getHouseData(Map<String, Object> param) {
        return staHouseMapper.getHouseData(param);
    }

    @Override
    public int update(StaHouseDto staHouseDto) {
        return staHouseMapper.update(staHouseDto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return staHouseMapper.delete(param);
    }

    @Override
    public int insert(StaHouseDto staHouseDto) {
        LoginUser user = AuthUtil.getUser();
        // The id has to be assigned before the sale link is built, because the link update writes
        // this new id into the other record.
        staHouseDto.setId(GuidUtil.get());
        staHouseDto.setCreateDate(new Date());
        staHouseDto.setCreateBy(user.getUserId());
        // StringUtils.isNotEmpty treats both null and "" as no link, so the extra update is
        // skipped in both cases.
        if (StringUtils.isNotEmpty(staHouseDto.getSaleId())) {
            // Example: inserting a DTO with saleId "A" that was just given id "B" sends {id: "A",
            // saleId: "B"}, so record A gets saleId B. The DTO still holds saleId A when it is
            // inserted.
            Map<String, Object> param = new HashMap<>();
            param.put("id", staHouseDto.getSaleId());
            param.put("saleId", staHouseDto.getId());
            // The update's row count is discarded; the insert runs either way, and only its count
            // is returned.
            staHouseMapper.updateHouseSale(param);
        }
        return staHouseMapper.insert(staHouseDto);
    }

    @Override
    public List<StaHouseDto> getHouseListSale(Map<String, Object> param) {
        return staHouseMapper.getHouseListSale(param);
    }

    @Override
    public int resetSaleId(String id) {
        return staHouseMapper.resetSaleId(id);
    }
}
