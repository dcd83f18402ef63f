/*
 * Declares the data-access operations for private overseas-travel records as a MyBatis mapper, and
 * Spring registers it as a repository bean. MyBatis builds the implementation at runtime and binds
 * each method to the mapped statement with the same id. Callers pass an IEmigratePojo, a list of
 * them, an id string or a loose Map of parameters whose keys the bound statement reads.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.mapper;

import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateBasic;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateList;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.SpecialEmigrate;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IEmigrateMapper {

    int insert(IEmigratePojo iEmigratePojo);

    int insertPojos(@Param("pojos") List<IEmigratePojo> pojos);

    int deleteById(String id);

    /**
     * Map arguments have no compile-time key checking: a key the statement uses but the map lacks
     * resolves to null in the SQL.
     */
    int deleteByParam(Map<String, Object> params);

    int update(IEmigratePojo iEmigratePojo);

    int updatePojos(@Param("pojos") List<IEmigratePojo> pojos);

    IEmigratePojo getById(String id);

    int getCount(Map<String, Object> map);

    List<IEmigrateListDto> getList(Map<String, Object> map);

    int getEmigrateCount(Map<String, Object> map);

    List<SpecialEmigrate> getEmigrateList(Map<String, Object> map);

    /**
     * The void return means any affected-row count is discarded.
     */
    void deletePreData(Map<String, Object> map);

    List<EmigrateList> queryEmigrateList(Map<String, Object> paramMap);

    List<EmigrateBasic> getEmigrateListChg(Map<String, Object> paramMap);

    /**
     * 变更中删除仅属于此份变更的因私出国境信息
     *
     * @param map
     * @return
     */
    int deleteEmigrateByBid(Map<String, Object> map);

    /**
     * 变更复制因私出国境信息
     *
     * @param map
     * @return
     */
    int copyEmigrate(Map<String, Object> map);

    int copyStationedAbroad(Map<String, Object> map);

    List<IEmigratePojo> getByBasicinfoId(String basicinfoId);

    Map<String, Object> findCopyId(@Param("id") String id);

    List<IEmigrateDto> getEmigrateData(Map<String, Object> map);

    /**
     * 因私出国（境）信息导出列表
     *
     * @param paramMap
     * @return
     */
    List<EmigrateSpouseDto> getEmigrateAndSpouseList(Map<String, Object> paramMap);

    /**
     * 中组部 因私出国（境）信息导出列表 查询总数
     *
     * @param map
     * @return
     */
    int getEmigrateCountZZB(Map<String, Object> map);

    /**
     * 中组部 因私出国（境）信息导出列表
     *
     * @param map
     * @return
     */
    List<SpecialEmigrate> getEmigrateListZZB(Map<String, Object> map);
}
