/*
 * Declares the service contract for IIntermarryFs records, implemented by
 * IIntermarryFsServiceImpl: CRUD by id, batch and parameter-map operations, filtered counts and
 * lists, removal of prior data, and lookup of a record's copy source.
 */
package com.telvirel.personalmatters.inputreport.service.intermarry;

import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryFS;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;

import java.util.List;
import java.util.Map;

public interface IIntermarryFsService {

    int insert(IIntermarryFsPojo iIntermarryFsPojo);

    int insertPojos(List<IIntermarryFsPojo> iIntermarryFsPojoList);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> delParam);

    int update(IIntermarryFsPojo iIntermarryFsPojo);

    int updatePojos(List<IIntermarryFsPojo> iIntermarryFsPojoList);

    IIntermarryFsPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<IIntermarryFsListDto> getList(Map<String, Object> queryParam);

    /**
     * Pairs with getIntermarryFsList; the implementation chooses the query variant for both with
     * the same test.
     */
    int getIntermarryFsCount(Map<String, Object> param);

    List<SpecialIntermarryFS> getIntermarryFsList(Map<String, Object> param);

    void deletePreData(Map<String, Object> param);

    /**
     * The implementation returns the copy-source record re-attached to this record's basicinfoId.
     * It throws ApiException when the record has no copy source.
     */
    IIntermarryFsPojo getOiIntermarryFsById(String id);

    List<IIntermarryFsDto> getIntermarryFsData(Map<String, Object> param);

}
