package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBusinessDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 证券投资  
 * <p>
 * 数据库操作接口
 *
 */
@Mapper
public interface CheckManyBusinessMapper {

    /**
     * 证券代理买卖 证券代理买卖与股票业务 list 列表查询
     *
     * @return
     */
    List<CheckBusinessDO> list(Map<String, Object> params);

    /**
     * 证券代理买卖 与 证券代理买卖与股票业务  save 保存
     *
     * @param checkBusiness
     * @return
     */
    int save(CheckBusinessDO checkBusiness);

    /**
     * 证券代理买卖 与 证券代理买卖与股票业务  remove 删除
     *
     * @param jobcode
     * @return
     */
    int remove(String jobcode);

    /**
     * agencyBusinessList 证券代理买卖 列表查询
     *
     * @return
     */
    List<CheckAgencyBusiness> agencyBusinessList(Map<String, Object> params);

    /**
     * stockBusinessList 证券代理买卖与股票业务 列表查询
     *
     * @return
     */
    List<CheckStockBusiness> stockBusinessList(Map<String, Object> params);

    /**
     * removeAgencyBusiness 证券代理买卖 删除
     *
     * @param searchCode
     * @return
     */
    int removeAgencyBusiness(String searchCode);

    /**
     * removeStockBusiness 证券代理买卖与股票业务 删除
     *
     * @param searchCode
     * @return
     */
    int removeStockBusiness(String searchCode);

    /**
     * saveAgencyBusiness 证券代理买卖 保存
     * @param checkAgencyBusiness
     * @return
     */
    int saveAgencyBusiness(CheckAgencyBusiness checkAgencyBusiness);

    /**
     * saveStockBusiness 证券代理买卖与股票业务 保存
     * @param checkStockBusiness
     * @return
     */
    int saveStockBusiness(CheckStockBusiness checkStockBusiness);
}
