/*
 * Declares the MyBatis statements for stationed-abroad records: single and batch inserts and
 * updates of IStationedAbroadPojo, deletes, lookups by id or basic-info id, copy operations, and
 * count queries that sit beside matching list queries. Most methods take a loose Map, so callers
 * must supply the keys that the mapped SQL reads. @Mapper lets MyBatis build the implementation.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.mapper;

import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.SpecialStationAborad;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadBasic;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadList;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IStationedAbroadMapper {

    public int insert(IStationedAbroadPojo iStationedAbroadPojo);

    int insertPojos(@Param("pojos") List<IStationedAbroadPojo> stationedAbroadPojos);

    public int deleteById(String id);

    public int deleteByParam(Map<String, Object> map);

    public int update(IStationedAbroadPojo iStationedAbroadPojo);

    int updatePojos(@Param("pojos") List<IStationedAbroadPojo> stationedAbroadPojos);

    public IStationedAbroadPojo getById(String id);

    /**
     * Pairs with getList, so a caller can get a total alongside the rows from one parameter map.
     */
    public int getCount(Map<String, Object> map);
    
    public List<IStationedAbroadListDto> getList(Map<String, Object> map);

    public int getStationAboradCount(Map<String, Object> map);

    List<SpecialStationAborad> getStationAboradList(Map<String, Object> map);

    /**
     * Returns void, so callers cannot tell how many rows were removed.
     */
    void deletePreData(Map<String, Object> map);

    List<StationedAbroadList> getStationedAbroadList(Map<String, Object> map);

    List<StationedAbroadBasic> getStationAbordListChg(Map<String, Object> map);

    int deleteStationedAbroadByBid(Map<String, Object> map);

    int copyStationedAbroad(Map<String, Object> map);

    List<IStationedAbroadPojo> getByBasicinfoId(String id);

    /**
     * Gives one row as a column-to-value map, or null when nothing matches; MyBatis throws if more
     * than one row comes back.
     */
    Map<String,Object> findCopyId(@Param("id") String id);

    List<IStationedAbroadDto> getStationedAbroadData(Map<String, Object> map);

    List<StationedAbroadSpouseDto> getStationedAbroadAndSpouseList(Map<String, Object> map);

    /**
     * The ZZB count and list mirror getStationAboradCount and getStationAboradList as a separate
     * pair.
     */
    int getStationAboradCountZZB(Map<String, Object> map);

    List<SpecialStationAborad> getStationAboradListZZB(Map<String, Object> map);
}
