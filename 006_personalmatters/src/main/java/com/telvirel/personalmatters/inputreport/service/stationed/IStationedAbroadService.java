package com.telvirel.personalmatters.inputreport.service.stationed;

import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.SpecialStationAborad;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;

import java.util.List;
import java.util.Map;

/**
 * Contract for stationed-abroad records. Each count method pairs with the list method of the same
 * query map: getCount with getList, and getStationAboradCount with getStationAboradList. In the
 * implementation each pair picks its mapper query by the same rule, so a total matches its page.
 */
public interface IStationedAbroadService {

    /**
     * 向数据库中插入一条数据
     * @param pojo 要插入的数据
     * @return 插入的条数
     */
    int insert(IStationedAbroadPojo pojo);


    /**
     * 向数据库中插入多条数据
     * @param pojos 数据列表
     * @return 插入的条数
     */
    int insertPojos(List<IStationedAbroadPojo> pojos);

    /**
     * 根据id删除数据
     * @param id 要删除数据的id
     * @return 删除的条数
     */
    int deleteById(String id);


    /**
     * 根据参数删除数据
     * @param delParam 参数
     * @return 删除的条数
     */
    int deleteByParam(Map<String, Object> delParam);


    /**
     * 更新数据库中的一条数据
     * @param pojo 要更新的数据
     * @return 更新的条数
     */
    int update(IStationedAbroadPojo pojo);


    /**
     * 更新数据库中的多条数据
     * @param pojos 数据列表
     * @return 更新的条数
     */
    int updatePojos(List<IStationedAbroadPojo> pojos);


    /**
     * 根据id获取数据
     * @param id 查询的id
     * @return pojo
     */
    IStationedAbroadPojo getById(String id);


    /**
     * 获取数据库中的数据条数
     * @param queryParam 参数
     * @return 总条数
     */
    int getCount(Map<String, Object> queryParam);


    /**
     * 获取数据库中数据
     * @param queryParam 参数
     * @return 数据列表
     */
    List<IStationedAbroadListDto> getList(Map<String, Object> queryParam);


    /**
     * 获取驻外人员列表总条数
     * @param param 查询条件
     * @return 总条数
     */
    int getStationAboradCount(Map<String, Object> param);


    /**
     * 获取驻外人员列表
     * @param param 查询条件
     * @return 列表
     */
    List<SpecialStationAborad> getStationAboradList(Map<String, Object> param);

    /**
     * Unlike deleteByParam, the implementation makes no empty or null check and hands the map
     * straight to the mapper.
     */
    void deletePreData(Map<String, Object> param);

    /**
     * Looks up the copy linked to id and returns that copy's record, with basicinfoId and copyId
     * set from the link. Throws ApiException when the copy id is blank.
     */
    IStationedAbroadPojo getStationedById(String id);

    /**
     * 获取人员驻外信息
     *
     * @param param 参数
     */
    List<IStationedAbroadDto> getStationedAbroadData(Map<String, Object> param);

    List<StationedAbroadSpouseDto> getStationedAbroadAndSpouseList(Map<String, Object> params);
}
