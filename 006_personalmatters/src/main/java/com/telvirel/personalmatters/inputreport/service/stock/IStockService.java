package com.telvirel.personalmatters.inputreport.service.stock;

import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.SpecialStock;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockList;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;

import java.util.List;
import java.util.Map;

/**
 * Contract for stock records. getStockListForBt and getStockListCountForBt take the same parameter
 * map and give a page and its total. getStockListSum returns its total as a String. importStocks
 * declares a checked Exception that callers must handle, and reports its result as a map.
 * insertForImport is the insert used for imported rows.
 */
public interface IStockService {

    /**
     * 向数据库中插入一条数据
     *
     * @param pojo 要插入的数据
     * @return 插入的条数
     */
    int insert(IStockPojo pojo);


    /**
     * 向数据库中插入一条数据（导入）
     *
     * @param pojo 要插入的数据
     * @return 插入的条数
     */
    int insertForImport(IStockPojo pojo);

    /**
     * 向数据库中插入多条数据
     *
     * @param pojos 数据列表
     * @return 插入的条数
     */
    int insertPojos(List<IStockPojo> pojos);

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
    int update(IStockPojo pojo);


    /**
     * 更新数据库中的多条数据
     *
     * @param pojos 数据列表
     * @return 更新的条数
     */
    int updatePojos(List<IStockPojo> pojos);


    /**
     * 根据id获取数据
     *
     * @param id 查询的id
     * @return pojo
     */
    IStockPojo getById(String id);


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
    List<IStockListDto> getList(Map<String, Object> queryParam);


    /**
     * 查询数据总条数
     */
    int getStockCount(Map<String, Object> param);

    /**
     * 查询数据列表
     */
    List<SpecialStock> getStockList(Map<String, Object> param);

    /**
     * 查询数据列表
     *
     * @param param 参数
     */
    List<StockList> getStockListForBt(Map<String, Object> param);

    /**
     * 查询数据总数
     *
     * @param param 参数
     */
    int getStockListCountForBt(Map<String, Object> param);

    /**
     * 查询数据合计
     *
     * @param param 参数
     */
    String getStockListSum(Map<String, Object> param);

    /**
     * 删除对应的数据
     *
     * @param param 参数
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 获取对应人员的股份信息
     *
     * @param params 查询参数
     */
    List<IStockDto> getStockData(Map<String, Object> params);

    /**
     * 复制股份数据
     */
    int copyStock(Map<String, Object> param);


    /**
     * 导入股份信息
     */
    Map<String, Object> importStocks(String fileName, IStockPojo params) throws Exception;

    /**
     * subUpdate and addUpdate share one parameter map shape and return an int count. Change them
     * together.
     */
    int subUpdate(Map<String, Object> param);

    int addUpdate(Map<String, Object> param);

    /**
     * 查最大序号
     */
    int getMaxSerialNum(String param);

}
