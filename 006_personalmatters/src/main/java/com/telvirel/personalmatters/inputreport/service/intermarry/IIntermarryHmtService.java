/*
 * Declares the service contract for IIntermarryHmt records, implemented by
 * IIntermarryHmtServiceImpl: CRUD by id, batch and parameter-map operations, filtered counts and
 * lists, removal of prior data, and lookup of a record's copy source.
 */
package com.telvirel.personalmatters.inputreport.service.intermarry;

import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;

import java.util.List;
import java.util.Map;

public interface IIntermarryHmtService {

    int insert(IIntermarryHmtPojo iIntermarryHmtPojo);

    int insertPojos(List<IIntermarryHmtPojo> iIntermarryHmtPojoList);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> delParam);

    int update(IIntermarryHmtPojo iIntermarryHmtPojo);

    int updatePojos(List<IIntermarryHmtPojo> iIntermarryHmtPojoList);

    IIntermarryHmtPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<IIntermarryHmtListDto> getList(Map<String, Object> queryParam);

    /**
     * Pairs with getIntermarryHmtList; the implementation selects both queries with the same
     * branch-and-switch test.
     */
    int getIntermarryHmtCount(Map<String, Object> param);

    List<SpecialIntermarryHmt> getIntermarryHmtList(Map<String, Object> param);

     void deletePreData(Map<String, Object> param);

    /**
     * The implementation resolves the record's copy source, returns that row re-pointed at this
     * record's basicinfoId, and throws ApiException if no copy source exists.
     */
    IIntermarryHmtPojo getOiIntermarryHmtById(String id);

     List<IIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> param);

}
