/*
 * Contract for storing and reading family-member relation upload records. It covers batch insert
 * and save-or-update, counting and listing against a query map, lookups by staff id and by record
 * id, and single-record insert, update and delete. The mutating methods return int results.
 */
package com.telvirel.personalmatters.statistic.service.familymemberabroad;

import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberRelationUploadPojo;

import java.util.List;
import java.util.Map;

public interface IFamilyMemberRelationUploadService {

    int insertPojos(List<IFamilyMemberRelationUploadPojo> pojos);

    int saveOrUpdatePojos(List<IFamilyMemberRelationUploadPojo> pojos);

    int getCountFromMainInfo(Map<String, Object> queryParam);

    List<IFamilyMemberRelationUploadListDto> getListFromMainInfo(Map<String, Object> queryParam);

    /**
     * The implementation puts this id into a one-entry map under the key stfId and runs the
     * mapper's general list query.
     */
    List<IFamilyMemberRelationUploadListDto> getByStfId(String stfId);

    int insert(IFamilyMemberRelationUploadDto dto);
    
    IFamilyMemberRelationUploadDto getById(String formInstId);

    int update(IFamilyMemberRelationUploadDto dto);
    
    int delete(Map<String, Object> param);
}
