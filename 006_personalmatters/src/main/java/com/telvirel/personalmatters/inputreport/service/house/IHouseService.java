/*
 * Declares the contract for a service over house records. It covers single and batch writes of
 * IHousePojo, deletes by id or by a parameter map, lookup by id, and map-driven queries that
 * return list DTOs, counts, sale lists and address-check rows. IHouseServiceImpl implements it
 * over IHouseMapper, and there the single-record insert, update and delete also maintain saleId
 * links and run deform checks.
 */
package com.telvirel.personalmatters.inputreport.service.house;

import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:IHouseService</p>
 *
 */
public interface IHouseService {

    /**
     * 新增对象
     *
     * @param pPojo 新增对象参数
     * @return
     */
    int insert(IHousePojo pPojo);

    /**
     * In IHouseServiceImpl this is the bare insert, without the saleId link, deform checks or
     * transaction that insert adds.
     */
    int insertForImport(IHousePojo pPojo);

    /**
     * 批量新增对象
     *
     * @param pPojo 新增对象参数
     * @return
     */
    int insertPojos(List<IHousePojo> pPojo);

    /**
     * 根据ID删除
     *
     * @param pId id
     * @return
     */
    int deleteById(String pId);

    /**
     * 根据条件删除
     *
     * @param delParam 删除参数
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * 根据ID更新
     *
     * @param pPojo 更新对象参数
     * @return
     */
    int update(IHousePojo pPojo);

    /**
     * 批量更新
     *
     * @param pPojo 更新对象参数
     * @return
     */
    int updatePojos(List<IHousePojo> pPojo);

    IHousePojo getById(String id);

    int getCount(Map<String, Object> pQueryParam);

    List<IHouseListDto> getList(Map<String, Object> pQueryParam);

    int getHouseCount(Map<String, Object> param);

    List<SpecialHouse> getHouseList(Map<String, Object> param);

    void deletePreData(Map<String,Object> param);

    /**
     * IHouseServiceImpl's insert and update call the same mapper method with the keys id and
     * saleId.
     */
    int updateHouseSale(Map<String,Object> param);

    List<IHouseDto> getHouseData(Map<String, Object> param);

    List<HouseList> getHouseListSale(Map<String, Object> param);

    /**
     * 根据住址验证有没有重复的房产
     * @param param
     * @return
     */
    List<Map> getHouseAddressCheck(Map<String, String> param);

}
