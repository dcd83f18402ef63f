package com.telvirel.personalmatters.inputreport.service.stock;

import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;

import java.util.List;
import java.util.Map;

/**
 * Contract for stock remark records. insert and insertStorkRemark go to separate mapper
 * statements. In the implementation neither sets an id or date; the pojo reaches the mapper as the
 * caller built it.
 */
public interface IStockRemarkService {

    /**
     * 向数据库中插入一条数据
     *
     * @param pojo 要插入的数据
     * @return 插入的条数
     */
    int insert(IStockRemarkPojo pojo);
    
    /**
     * 向信息备注数据库中插入一条数据
     * @param pojo 要插入的数据
     * @return 插入的条数
     */
    int insertStorkRemark(IStockRemarkPojo pojo);


    /**
     * 向数据库中插入多条数据
     *
     * @param pojos 数据列表
     * @return 插入的条数
     */
    int insertPojos(List<IStockRemarkPojo> pojos);

    /**
     * 根据id删除数据
     *
     * @param id 要删除数据的id
     * @return 删除的条数
     */
    int deleteById(String id);


    /**
     * 根据参数删除数据
     *
     * @param delParam 参数
     * @return 删除的条数
     */
    int deleteByParam(Map<String, Object> delParam);


    /**
     * 更新数据库中的一条数据
     *
     * @param pojo 要更新的数据
     * @return 更新的条数
     */
    int update(IStockRemarkPojo pojo);


    /**
     * 更新数据库中的多条数据
     *
     * @param pojos 数据列表
     * @return 更新的条数
     */
    int updatePojos(List<IStockRemarkPojo> pojos);


    /**
     * 根据id获取数据
     *
     * @param id 查询的id
     * @return pojo
     */
    IStockRemarkPojo getById(String id);


    /**
     * 获取数据库中的数据条数
     *
     * @param queryParam 参数
     * @return 总条数
     */
    int getCount(Map<String, Object> queryParam);


    /**
     * 获取数据库中数据
     *
     * @param queryParam 参数
     * @return 数据列表
     */
    List<IStockRemarkListDto> getList(Map<String, Object> queryParam);


    /**
     * The parameter map is passed to the mapper unchanged.
     */
    List<IStockRemarkDto> getStockRemarkData(Map<String, Object> param);

    /**
     * The implementation makes no empty-map check here, unlike deleteByParam.
     */
    void deletePreData(Map<String, Object> param);
}
