/*
 * MyBatis mapper for internal rank records: list all, look up by id, insert, update and bulk
 * import, plus checks for duplicates and in-use ranks and a stored enable switch with its
 * configuration. Any @Param name must match the name the bound SQL statement refers to.
 */
package com.telvirel.personalmatters.inputreport.domain.internalrank.mapper;

import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IInternalRankMapper {

    /**
     * There is no filter argument, so every selection rule lives in the statement.
     */
    List<InternalRank> selectAll();

    InternalRank selectOne(@Param("id")String id);

    /**
     * A void return means callers are not told how many rows were affected.
     */
    void insert(InternalRank internalRank);

    void update(InternalRank internalRank);

    //管理是否启用
    void enable(@Param("type")String type);

    //判断是否进行中使用
    boolean isUsed(@Param("id")String id);

    //判断是否已启用
    boolean enabled();

    //导入
    void importRanks(List<InternalRank> internalRanks);

    //判断是否有已存在或重复项
    boolean duplicated(InternalRank internalRank);

    /**
     * 获取启用配置信息
     * @return 启用配置Map
     */
    Map<String, Object> getEnableConfig();
    
    /**
     * 导入启用配置
     * @param params
     */
    void importEnableConfig(Map<String, Object> params);

    /**
     * 获取验证配置值-呼唤
     * @return 配置值
     */
    String getValidationConfigDataCalling();
}
