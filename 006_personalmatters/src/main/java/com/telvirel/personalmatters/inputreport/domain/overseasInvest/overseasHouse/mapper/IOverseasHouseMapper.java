package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.OverseasHouseBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis builds this mapper's implementation and binds each method to the statement with the same
 * id. The keys in each Map argument must match the names those statements read.
 */
@Mapper
@Repository
public interface  IOverseasHouseMapper {
    /**
     *
     * 增加
     *
     * @param iOverseasHouseNewPojo
     * @return
     */
    int insert(IOverseasHousePojo iOverseasHouseNewPojo);

    /**
     *
     * 增加
     *
     * @param iOverseasHouseNewPojo
     * @return
     */
    int insertPojos(@Param("pojos") List<IOverseasHousePojo> iOverseasHouseNewPojo);

    /**
     *
     * 删除
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     *
     * 删除
     *
     * @param param
     * @return
     */
    int deleteByParam(Map<String,Object> param);

    /**
     *
     * 更新
     *
     * @param iOverseasHouseNewPojo
     * @return
     */
    int update(IOverseasHousePojo iOverseasHouseNewPojo);

    /**
     *
     * 更新
     *
     * @param iOverseasHouseNewPojo
     * @return
     */
    int updatePojos(@Param("pojos") List<IOverseasHousePojo> iOverseasHouseNewPojo);

    /**
     *
     * 获取数据
     *
     * @param id
     * @return
     */
    IOverseasHousePojo getById(String id);

    /**
     *
     * 获取个数
     *
     * @param param
     * @return
     */
    int getCount(Map<String,Object> param);

    /**
     *
     * 获取列表
     *
     * @param param
     * @return
     */
    List<IOverseasHouseDto> getList(Map<String,Object> param);

    /**
     *
     * @param param 获取填报查询条数
     * @return
     */
    int getOverseasHouseCount(Map<String,Object> param);

    /**
     *
     * @param param 获取填报查询列表数据
     * @return
     */
    List<SpecialOverseasHouse> getOverseasHouseList(Map<String,Object> param);

    /**
     *
     * @param param 删除填报前数据
     */
    void deletePreData(Map<String,Object> param);

    /**
     *
     * @param param 查询删除前的数据
     * @return
     */
    List<OverseasHouseBasic> getOverseasHouseListChg(Map<String,Object> param);

    /**
     *
     * 根据个人报表id获取对应的 境外房产信息
     *
     * @param basicinfoId
     * @return
     */
    List<IOverseasHousePojo> getByBasicinfoId(String basicinfoId);

    /**
     * 获取境外房产数据
     * @param param
     * @return
     */
    List<IOverseasHouseDto> getOverseasHouseData(Map<String,Object> param);

    /**
     * This is a primitive double, so a statement that yields null (for example, an aggregate over
     * no rows) makes MyBatis throw instead of returning a value.
     */
    double getOverseasHouse(Map<String,Object> param);
    
    /**
     * This returns null when no row matches the id.
     */
    String getFidById(String id);
    /**
     * @param param 获取填报查询map
     * @return
     */
    List<String> getOverseasHouseMap(Map<String,Object> param);

    /**
     * Pass the same param map as getOverseasHouseListZZB so that the count agrees with the rows
     * that list returns.
     */
    int getOverseasHouseCountZZB(Map<String,Object> param);

    /**
     *
     * @param param 获取填报查询列表数据
     * @return
     */
    List<SpecialOverseasHouse> getOverseasHouseListZZB(Map<String,Object> param);
    int updateBySpouse(@Param("spouseId")String spouseId);
}
