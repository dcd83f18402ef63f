/*
 * Declares write and query operations on summary-result relation records. Both write methods take
 * a list of CheckResultsumRelationPojo, and one condition-map query returns list DTOs alongside a
 * matching count.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;

import java.util.List;
import java.util.Map;

/**
 * 核查结果总表关联信息 Service
 */
public interface CheckResultsumRelationService {

    public int saveOrUpdatePojos(List<CheckResultsumRelationPojo> upRelationList);

    public int insertPojos(List<CheckResultsumRelationPojo> relations);

    public List<CheckResultsumRelationListDto> getListFromMainInfo(Map<String, Object> condition);

    public int getCountFromMainInfo(Map<String, Object> condition);

}
