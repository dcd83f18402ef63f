/*
 * MyBatis mapper that writes a duly report into the statistic tables. deleteHistory takes a key
 * map. The insert methods add basic info, overdue and marriage records either one object at a time
 * or as lists, and there is a list insert for every other record type.
 */
package com.telvirel.personalmatters.statistic.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyBasicInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DulyReportImportMapper {
    void deleteHistory(Map<String, Object> map);

    /**
     * Single-row inserts take the object itself as the parameter, so the SQL refers to its
     * properties directly rather than through "pojos".
     */
    void insertBasicInfo(StaDulyBasicInfo dulyBasicInfo);
    void insertOverdue(DulyOverdue dulyOverdue);
    void insertMarriage(DulyMarriage dulyMarriage);

    /**
     * Each list method binds its argument as "pojos". With List<?>, the compiler does not check
     * that the elements match the type the statement expects. Passing the wrong po list therefore
     * shows up only when the SQL runs.
     */
    void insertBasicInfos(@Param("pojos") List<?> pojos);
    void insertOverdues(@Param("pojos") List<?> pojos);
    void insertMarriages(@Param("pojos") List<?> pojos);
    void insertAbroads(@Param("pojos") List<?> pojos);
    void insertAbroadNos(@Param("pojos") List<?> pojos);
    void insertBusinesses(@Param("pojos") List<?> pojos);
    void insertAgencyBusinesses(@Param("pojos") List<?> pojos);
    void insertStockBusinesses(@Param("pojos") List<?> pojos);
    void insertCriminals(@Param("pojos") List<?> pojos);
    void insertCriminalResults(@Param("pojos") List<?> pojos);
    void insertEmigrates(@Param("pojos") List<?> pojos);
    void insertEmploys(@Param("pojos") List<?> pojos);
    void insertFamilyChanges(@Param("pojos") List<?> pojos);
    void insertFirstMatters(@Param("pojos") List<?> pojos);
    void insertHonors(@Param("pojos") List<?> pojos);
    void insertInstigates(@Param("pojos") List<?> pojos);
    void insertIntermarryFss(@Param("pojos") List<?> pojos);
    void insertIntermarryHmts(@Param("pojos") List<?> pojos);
    void insertInvitations(@Param("pojos") List<?> pojos);
    void insertLoseTrusts(@Param("pojos") List<?> pojos);
    void insertMediaInterviews(@Param("pojos") List<?> pojos);
    void insertNoMatters(@Param("pojos") List<?> pojos);
    void insertPassports(@Param("pojos") List<?> pojos);
    void insertPassportNos(@Param("pojos") List<?> pojos);
    void insertSeriousIllnesses(@Param("pojos") List<?> pojos);
    void insertSocialAccounts(@Param("pojos") List<?> pojos);
    void insertSpouses(@Param("pojos") List<?> pojos);
    void insertStationedAbroads(@Param("pojos") List<?> pojos);
    void insertWorkAvoids(@Param("pojos") List<?> pojos);
}
