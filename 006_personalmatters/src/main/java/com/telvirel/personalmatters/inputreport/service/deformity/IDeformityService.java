/*
 * Declares the service for IDeformityPojo records. It covers single and batch insert and update,
 * deletion by id or by a parameter map, lookup by id, a count and an IDeformityListDto list query,
 * a pre-import delete and an IDeformityDto data query.
 */
package com.telvirel.personalmatters.inputreport.service.deformity;

import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityListDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;

import java.util.List;
import java.util.Map;

public interface IDeformityService {
    int insert(IDeformityPojo pojo);

    int insertPojos(List<IDeformityPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> delParam);

    int update(IDeformityPojo pojo);

    int updatePojos(List<IDeformityPojo> pojos);

    IDeformityPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<IDeformityListDto> getList(Map<String, Object> queryParam);

    void deletePreData(Map<String, Object> param);

    List<IDeformityDto> getDeformityData(Map<String, Object> param);
}
