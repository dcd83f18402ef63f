package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.SpecialOverseasFund;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;

import java.util.List;
import java.util.Map;

/**
 * Overseas fund entries of a report. Each write has a plain form returning a row count and an RH
 * form returning a Map.
 */
public interface IOverseasFundService {


    /**
     * 插入境外基金信息
     *
     * @param pojo
     * @return
     */
    int insert(IOverseasFundPojo pojo);

    /**
     * Like insert, but the caller gets a Map instead of a row count.
     */
    Map insertRH(IOverseasFundPojo pojo);


    /**
     * 导入使用  插入境外基金信息
     *
     * @param pojo
     * @return
     */
    int insertForImport(IOverseasFundPojo pojo);

    /**
     * @param pojos 一次性插入所有 ，也有可能是空
     * @return
     */
    int insertPojos(List<IOverseasFundPojo> pojos);

    /**
     * 根据id删除境外基金信息
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据id删除境外基金信息
     *
     * @param id
     * @return
     */
    int deleteByIdRH(String id);

    /**
     * 根据传入参数删除境外基金信息
     *
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);


    /**
     * 修改境外基金信息
     *
     * @param pojo
     * @return
     */
    int update(IOverseasFundPojo pojo);

    /**
     * Like update, but the caller gets a Map instead of a row count.
     */
    Map updateRH(IOverseasFundPojo pojo);

    /**
     * 批量更新境外基金
     *
     * @param pojos
     * @return
     */
    int updatePojos(List<IOverseasFundPojo> pojos);

    /**
     * 根据id查询境外基金
     *
     * @param id
     * @return
     */
    IOverseasFundPojo getById(String id);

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
    List<IOverseasFundDto> getList(Map<String, Object> queryParam);


    /**
     * Takes the same param map as getOverseasFundList, so both can be given one query.
     */
    int getOverseasFundCount(Map<String, Object> param);

    List<SpecialOverseasFund> getOverseasFundList(Map<String, Object> param);

    /**
     * The param map alone selects which rows are removed.
     */
    void deletePreData(Map<String, Object> param);

    /**
     * Returns the same DTO type as getList.
     */
    List<IOverseasFundDto> getFundData(Map<String, Object> param);

    /**
     * 导入过程中，计算数据
     * @param pojo
     * @return
     */
    Map<String,Object> importFunds(String reportId,IOverseasFundPojo pojo);

}
