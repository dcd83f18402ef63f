/*
 * Spring service that stores and queries relation records for result summaries through one mapper.
 * Both write methods guard against empty input and return the mapper's int result, or 0 when they
 * skip the call. The list and count methods share a parameter map, so a caller can fetch a page
 * and its total from the same filters.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResultsumRelationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckResultsumRelationServiceImpl  implements CheckResultsumRelationService {

    @Autowired
    private CheckResultsumRelationMapper checkResultsumRelationMapper;

    public int saveOrUpdatePojos(List<CheckResultsumRelationPojo> pojos ){
        int t_rtn = 0;
        // A null or empty list returns 0 without touching the database. The same guard applies in
        // insertPojos below.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = checkResultsumRelationMapper.saveOrUpdatePojos(pojos);
        }
        return t_rtn;
    }

    public int insertPojos(List<CheckResultsumRelationPojo> pojos ){
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = checkResultsumRelationMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

	@Override
	public List<CheckResultsumRelationListDto> getListFromMainInfo(Map<String, Object> queryParam) {
		return checkResultsumRelationMapper.getListFromMainInfo(queryParam);
	}

	@Override
	public int getCountFromMainInfo(Map<String, Object> queryParam) {
		// Pass the same queryParam used for getListFromMainInfo so that the count and the rows
		// agree.
		return checkResultsumRelationMapper.getCountFromMainInfo(queryParam);   
 	}

}
