package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检索结果（比对结果）  
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCompareResultKeyMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckCompareResultKeyDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckCompareResultKeyDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkCompareResultKey
     * @return
     */
    int save(CheckCompareResultKeyDO checkCompareResultKey);
    
    /**
     * update 修改
     *
     * @param checkCompareResultKey
     * @return
     */
    int update(CheckCompareResultKeyDO checkCompareResultKey);
    
    /**
     * remove 删除
     *
     * @param dataId
     * @return
     */
    int remove(String dataId);
    
    /**
     * batchRemove 批量删除
     *
     * @param dataIds dataIds用数组
     * @return
     */
    int batchRemove(String[] dataIds);
}
