/*
 * Declares the operations on person-data temp records: lookup by id or by a parameter map, a count
 * and list query, single and batch insert and update, delete by parameter map, a per-year sync for
 * one person by code and id that returns an Integer, and a basic-info query that returns
 * IPersonDataDto rows instead of the temp pojo.
 */
package com.telvirel.personalmatters.inputreport.service.personData;

import com.telvirel.personalmatters.inputreport.domain.personData.dto.IPersonDataDto;
import com.telvirel.personalmatters.inputreport.domain.personData.pojo.IPersonDataTempPojo;

import java.util.List;
import java.util.Map;

public interface IPersonDataService {
    IPersonDataTempPojo getById(String id);

    List<IPersonDataTempPojo> getByParam(Map<String, Object> map);

    List<IPersonDataTempPojo> getAllByParam(Map<String, Object> map);

    Integer getCount(Map<String, Object> queryParam);

    List<IPersonDataTempPojo> getList(Map<String, Object> queryParam);

    int insert(IPersonDataTempPojo iPersonDataTempPojo);

    int insertPojos(List<IPersonDataTempPojo> iPersonDataTempPojos);

    int updateByPrimaryKey(IPersonDataTempPojo updParam);

    int updateByPojos(List<IPersonDataTempPojo> iPersonDataTempPojos);

    int deleteByParam(Map<String, Object> delParam);

    /**
     * Takes the year and person identifiers as separate strings rather than a pojo or parameter
     * map like the other methods.
     */
    Integer syncPersonDataByYear(String year,String personCode,String personId);

    List<IPersonDataDto> getBaiscInfo(Map<String,Object> paramMap);


}
