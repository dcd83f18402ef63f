/*
 * MyBatis mapper for the abroad-no records, registered as a Spring bean through @Mapper and
 * @Repository. MyBatis binds each method to the mapped statement with the same name. Most queries
 * take a Map of named parameters rather than typed arguments. The int returned by the insert,
 * update and delete methods is the affected row count.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper;

import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.AbroadNoBasic;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.AbroadNoList;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.SpecialqueryIAroadNo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IAbroadNoMapper {
    int insert(IAbroadNoPojo pojo);
    int insertPojos(@Param("pojos") List<IAbroadNoPojo> pojos);
    int deleteById(String id);
    int deleteByParam(Map<String, Object> params);
    int update(IAbroadNoPojo pojo);
    int updatePojos(@Param("pojos") List<IAbroadNoPojo> pojos);
    /**
     * Single-row select: MyBatis returns null when no row matches the id.
     */
    IAbroadNoPojo getById(String id);
    int getCount(Map<String, Object> params);
    List<IAbroadNoListDto> getList(Map<String, Object> params);
    int getqueryAbroadNoCount(Map<String, Object> params);
    List<SpecialqueryIAroadNo> getqueryAbroadNoList(Map<String, Object> params);

    int getqueryAbroadNoCountZZB(Map<String, Object> params);
    List<SpecialqueryIAroadNo> getqueryAbroadNoListZZB(Map<String, Object> params);


    /**
     * Declared void, so the number of deleted rows is not reported to the caller.
     */
    void deletePreData(Map<String, Object> params);

    List<AbroadNoList> getAbroadNoList(Map<String, Object> params);

    List<AbroadNoBasic> getAbroadNoListChg(Map<String, Object> params);

    int deleteAbroadNpByBiId(Map<String, Object> params);

    int copyAbroadNo(Map<String, Object> params);

    int getAbroadNoCount(Map<String, Object> param);

    List<IAbroadNoPojo> getByBasicinfoId(String id);

    Map<String, Object> findCopyId(@Param("id") String id);

    List<IAbroadNoDto> getAbroadNoData(Map<String, Object> params);

    long getAbroadNoByCardNoAndBasId(Map<String, Object> params);

}
