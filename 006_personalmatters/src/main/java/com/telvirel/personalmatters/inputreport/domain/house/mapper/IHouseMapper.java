/*
 * Declares the MyBatis data-access operations for house records: inserts, updates and deletes on
 * IHousePojo rows, counts, and list queries that return several DTO shapes. MyBatis builds the
 * implementation from mapped statements, and most queries take their criteria as a loose Map whose
 * keys must match the names those statements use. Spring registers the interface as a repository
 * bean for injection.
 */
package com.telvirel.personalmatters.inputreport.domain.house.mapper;

import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseBasic;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IHouseMapper {

    int insert(IHousePojo pojo);

    int insertPojos(@Param("pojos") List<IHousePojo> pojos);

    int deleteById(String id);

    int resetSaleId(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IHousePojo pojo);

    int updatePojos(@Param("pojos") List<IHousePojo> pojos);

    IHousePojo getById(String id);

    int getCount(Map<String, Object> param);

    List<IHouseListDto> getList(Map<String, Object> param);

    int getHouseCount(Map<String, Object> param);

    List<SpecialHouse> getHouseList(Map<String, Object> param);

    List<HouseList> getHouseListForBt(Map<String, Object> param);

    void deletePreData(Map<String, Object> param);

    int updateHouseSale(Map<String, Object> param);

    List<HouseBasic> getHouseListChg(Map<String, Object> param);

    int getCouncilCount(Map<String, Object> param);

    int getHouseSum(Map<String, Object> param);

    int deleteByFid(Map<String, Object> paramMap);

    int copyHouse(Map<String, Object> param);

    String getFidById(String id);

    List<IHousePojo> getByBasicinfoId(String basicinfoId);

    List<IHouseDto> getHouseData(Map<String, Object> param);

    List<HouseList> getHouseListSale(Map<String, Object> param);

    /**
     * Each row comes back as an untyped Map keyed by result column, and this query's criteria map
     * accepts String values only, unlike the other queries.
     */
    List<Map> getHouseAddressCheck(Map<String, String> map);

    List<String> getCouncilCountMap(Map<String, Object> param);

    List<String> getHouseSumMap(Map<String, Object> param);

    int getHouseCountZZB(Map<String, Object> param);

    List<SpecialHouse> getHouseListZZB(Map<String, Object> param);

    int updateBySpouse(@Param("spouseId") String spouseId);
}
