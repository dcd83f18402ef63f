package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;

import java.util.List;
import java.util.Map;

/**
 * Overseas house entries of a report. Each write has a plain form returning a row count and an RH
 * form returning a Map.
 */
public interface IOverseasHouseService {


    /**
     * 插入境外房产信息
     *
     * @param pojo
     * @return
     */
    int insert(IOverseasHousePojo pojo);

    /**
     * Like insert, but the caller gets a Map instead of a row count.
     */
    Map insertRH(IOverseasHousePojo pojo);


    /**
     * 导入使用  插入境外房产信息
     *
     * @param pojo
     * @return
     */
    int insertForImport(IOverseasHousePojo pojo);

    /**
     * Batch insert of the given pojos in one call.
     */
    int insertPojos(List<IOverseasHousePojo> pojos);

    /**
     * 根据id删除境外房产信息
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据id删除境外房产信息
     *
     * @param id
     * @return
     */
    int deleteByIdRH(String id);

    /**
     * 根据传入参数删除境外房产信息
     *
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);


    /**
     * 修改境外房产信息
     *
     * @param pojo
     * @return
     */
    int update(IOverseasHousePojo pojo);

    /**
     * Like update, but the caller gets a Map instead of a row count.
     */
    Map updateRH(IOverseasHousePojo pojo);

    /**
     * 批量更新境外房产
     *
     * @param pojos
     * @return
     */
    int updatePojos(List<IOverseasHousePojo> pojos);

    /**
     * 根据id查询境外房产
     *
     * @param id
     * @return
     */
    IOverseasHousePojo getById(String id);

    /**
     * 根据条件查询数量
     *
     * @param queryParam 查询参数
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 根据条件查询
     *
     * @param queryParam 查询参数
     * @return
     */
    List<IOverseasHouseDto> getList(Map<String, Object> queryParam);


    /**
     * Takes the same param map as getOverseasHouseList, so both can be given one query.
     */
    int getOverseasHouseCount(Map<String, Object> param);

    List<SpecialOverseasHouse> getOverseasHouseList(Map<String, Object> param);


    void deletePreData(Map<String, Object> param);

    /**
     * Returns the same DTO type as getList.
     */
    List<IOverseasHouseDto> getHouseData(Map<String, Object> param);

    /**
     * 导入过程中，计算数据
     * @param pojo
     * @return
     */
    Map<String,Object> importHouses(String reportId,IOverseasHousePojo pojo);




}
