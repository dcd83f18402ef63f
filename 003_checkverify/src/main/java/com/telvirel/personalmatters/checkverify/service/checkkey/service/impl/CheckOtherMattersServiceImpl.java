/*
 * Fetches the "other matters" record for a checked person and check type. When a year is given,
 * basicId is first replaced by the id that the basic-info mapper returns for that person, year and
 * check type.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOtherMattersService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckOtherMattersServiceImpl implements CheckOtherMattersService {
    @Autowired
    private CheckOtherMattersMapper checkOtherMattersMapper;
    @Autowired
    private CheckBasicinfoMapper checkBasicInfoMapper;

    @Override
    public CheckOtherMattersDto getSecondOtherMatters(String basicId, Integer year,String checkType) {
        // A null year uses basicId as given. The lookup then runs directly on it.
        if(year!=null) {
            Map<String,Object> map = new HashMap<>();
            map.put("id",basicId);
            map.put("year",year);
            map.put("checkType",checkType);
            // The parameter is reassigned, so a null result from getIdOfYear is passed on to the
            // final query.
            basicId = checkBasicInfoMapper.getIdOfYear(map);
        }
        return checkOtherMattersMapper.getSecondOtherMatters(basicId,checkType);
    }
}
