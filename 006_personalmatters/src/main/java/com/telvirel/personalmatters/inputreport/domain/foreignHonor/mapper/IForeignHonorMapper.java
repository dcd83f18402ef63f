/*
 * Declares the MyBatis data-access operations for foreign honor records: single and batch writes,
 * deletes, lookups by id or basicinfoId, and filtered counts and lists driven by a Map of query
 * parameters. MyBatis supplies the implementation at runtime from matching mapped statements, and
 * @Repository lets Spring inject it. Each count method takes the same Map type as its list
 * counterpart, so one parameter map can serve both calls.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper;

import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.ForeignHonorBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.SpecialForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface IForeignHonorMapper {
    /**
     * As with the other int-returning writes, the result is the affected-row count MyBatis
     * reports.
     */
    int insert(IForeignHonorPojo pojo);

    int insertPojos(@Param("pojos") List<IForeignHonorPojo> pojos);

    int deleteById(String id);
    int deleteByParam(Map<String, Object> param);

    int update(IForeignHonorPojo pojo);

    int updatePojos(@Param("pojos") List<IForeignHonorPojo> pojos);

    IForeignHonorPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<IForeignHonorDto> getList(Map<String, Object> param);

    int getSpecialqueryHonorListCount(Map<String, Object> param);

    List<SpecialForeignHonorDto> getSpecialqueryHonorList(Map<String, Object> param);

    /**
     * Returns void, so unlike the other deletes the caller gets no affected-row count.
     */
    void deletePreData(Map<String,Object> param);

    List<IForeignHonorDto> getForeignHonorList(Map<String, Object> param);

    List<ForeignHonorBasic> getForeignHonorListChg(Map<String, Object> param);

    int deleteForeignHonorByBid(Map<String, Object> param);

    List<IForeignHonorPojo> getByBasicinfoId(String basicinfoId);

    List<IForeignHonorDto> getForeignHonorData(Map<String, Object> param);

    List<IForeignHonorPojo> getBasicinfoId(String basicinfoId);

    int getSpecialqueryHonorListCountZZB(Map<String, Object> param);

    List<SpecialForeignHonorDto> getSpecialqueryHonorListZZB(Map<String, Object> param);

}
