/*
 * Spring service that writes and reads upload-relation records for result summaries, with each
 * method forwarding to one mapper call. The write methods return the mapper's int result. The list
 * and count queries take the same parameter map, so a paged screen can pass one map to both.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumRelationUploadService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckResulsumRelationUploadServiceImpl implements CheckResulsumRelationUploadService {

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;

    @Override
    public int insertPojos(List<CheckResulsumRelationUploadPojo> pojos){
        int t_rtn = 0;
        // A null or empty list skips the mapper and returns 0, because a batch insert with no rows
        // has nothing to write.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = checkResulsumRelationUploadMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

	@Override
	public int saveOrUpdate(List<CheckResulsumRelationUploadPojo> checkResulsumPojo) {
		int result = 0;
		// Unlike insertPojos, this passes the list through without an emptiness check, so null or
		// empty input reaches the mapper.
		result = checkResulsumRelationUploadMapper.saveOrUpdate(checkResulsumPojo);
		return result;
	}

	@Override
	public List<CheckResulsumRelationUploadListDto> getListFromMainInfo(Map<String, Object> queryParam) {
		return checkResulsumRelationUploadMapper.getListFromMainInfo(queryParam); 
	}

	@Override
	public int getCountFromMainInfo(Map<String, Object> queryParam) {
		// Takes the same queryParam shape as getListFromMainInfo and gives the total that belongs
		// with that list.
		return checkResulsumRelationUploadMapper.getCountFromMainInfo(queryParam);   
 	} 

}
