/*
 * Declares the contract for a service over fund records. It covers single and batch writes of
 * IFundPojo, deletes by id or by a parameter map, lookup by id, and map-driven queries that return
 * list DTOs, counts and a sum. It also declares deletePreData, copyFund, importFunds, subUpdate
 * and addUpdate. Apart from getById and getMaxSerialNum, the queries and updates take an untyped
 * Map whose keys the contract does not fix.
 */
package com.telvirel.personalmatters.inputreport.service.fund;

import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundList;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.SpecialFund;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:IFundService</p>
 *
 */
public interface IFundService {

    /**
     * 新增对象
     *
     * @param pPojo 新增对象参数
     * @return
     */
    int insert(IFundPojo pPojo);

    int insertForImport(IFundPojo pPojo);

    /**
     * 批量新增对象
     *
     * @param pPojo 新增对象参数
     * @return
     */
    int insertPojos(List<IFundPojo> pPojo);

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
    int update(IFundPojo pPojo);

    /**
     * 批量更新
     *
     * @param pPojo 更新对象参数
     * @return
     */
    int updatePojos(List<IFundPojo> pPojo);

    IFundPojo getById(String id);

    int getCount(Map<String, Object> pQueryParam);

    List<IFundListDto> getList(Map<String, Object> pQueryParam);

    int getFundCount(Map<String, Object> param);

    List<SpecialFund> getFundList(Map<String, Object> param);

    /**
     * Pairs with getFundListCountForBt, which takes the same kind of map and returns the count for
     * this list.
     */
    List<FundList> getFundListForBt(Map<String, Object> param);

    int getFundListCountForBt(Map<String, Object> param);

    /**
     * The sum comes back as a String, not a number, so callers parse it if they need arithmetic.
     */
    String getFundListSum(Map<String, Object> param);

    void deletePreData(Map<String,Object> param);

    List<IFundDto> getFundData(Map<String, Object> param);

    int copyFund(Map<String,Object> param);

    /**
     * Unlike the other writes, it returns a Map rather than a count and declares a checked
     * Exception that callers must handle or rethrow.
     */
    Map<String,Object> importFunds(String id,IFundPojo fundPojo) throws Exception;

    int subUpdate(Map<String,Object> param);

    int addUpdate(Map<String,Object> param);

    /**
     * 查询当前一户基透中的基金情况所有流水中的最大序号
     * @param fid
     * @return
     */
    int getMaxSerialNum(String fid);
}
