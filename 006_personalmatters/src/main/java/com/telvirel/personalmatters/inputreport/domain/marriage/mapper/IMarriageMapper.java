/*
 * MyBatis data-access contract for marriage records, with no SQL or logic of its own: @Mapper lets
 * MyBatis build the implementation and bind each method to the mapped statement of the same name.
 * Writes take IMarriagePojo singly or as lists, lookups go by id or basicinfo id, and the list and
 * count queries read their filters from a String-keyed map.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.mapper;

import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.MarriageBasic;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.MarriageList;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.SpecquechgMarriageList;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IMarriageMapper {
    int insert(IMarriagePojo pojo);

    int insertPojos(@Param("pojos") List<IMarriagePojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IMarriagePojo pojo);

    int updatePojos(@Param("pojos") List<IMarriagePojo> pojos);

    IMarriagePojo getById(String id);

    /**
     * Map keys are read by name inside the mapped SQL, so callers must use the keys the statement
     * expects; a missing key reaches the SQL as null.
     */
    int getCount(Map<String, Object> param);

    List<IMarriageListDto> getList(Map<String, Object> param);

    int getSpecialqueryMarrListCount(Map<String, Object> param);

    List<SpecquechgMarriageList> getSpecialqueryMarrList(Map<String, Object> param);

    int getSpecialqueryMarrListCountZZB(Map<String, Object> param);

    List<SpecquechgMarriageList> getSpecialqueryMarrListZZB(Map<String, Object> param);

    /**
     * Declared void, so MyBatis discards the affected-row count and callers cannot tell whether
     * anything was deleted.
     */
    void deletePreData(Map<String, Object> param);

    List<MarriageList> getMarriageList(Map<String, Object> param);

    List<MarriageBasic> getMarriageListChg(Map<String, Object> param);

    int deleteMarriageByBid(Map<String, Object> param);

    int copyMarriage(Map<String, Object> param);

    List<IMarriagePojo> getByBasicinfoId(String basicinfoId);

    /**
     * A Map return holds one row keyed by column label; no row gives null and more than one row
     * makes MyBatis throw TooManyResultsException.
     */
    Map<String, Object> findCopyId(@Param("id") String id);

    List<IMarriageDto> getMarriageData(Map<String, Object> param);

    /**
     * Unlike getByBasicinfoId this returns a single object, so MyBatis throws if the query matches
     * more than one row.
     */
    IMarriagePojo getBasicinfoId(String basicinfoId);
}
