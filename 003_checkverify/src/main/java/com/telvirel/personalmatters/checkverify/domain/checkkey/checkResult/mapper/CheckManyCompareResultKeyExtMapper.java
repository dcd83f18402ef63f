package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyExtDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检索结果（比对结果）———基本附表  
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCompareResultKeyExtMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckCompareResultKeyExtDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckCompareResultKeyExtDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkCompareResultKeyExt
     * @return
     */
    int save(CheckCompareResultKeyExtDO checkCompareResultKeyExt);
    
    /**
     * update 修改
     *
     * @param checkCompareResultKeyExt
     * @return
     */
    int update(CheckCompareResultKeyExtDO checkCompareResultKeyExt);
    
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
