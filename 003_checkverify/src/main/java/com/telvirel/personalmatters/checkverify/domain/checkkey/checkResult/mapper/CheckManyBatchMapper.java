package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBatchDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 批次表   
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyBatchMapper {
    /**
     * get 查询单对象
     *
     * @param id
     * @return
     */
    CheckBatchDO get(String id);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckBatchDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkBatch
     * @return
     */
    int save(CheckBatchDO checkBatch);
    
    /**
     * update 修改
     *
     * @param checkBatch
     * @return
     */
    int update(CheckBatchDO checkBatch);
    
    /**
     * remove 删除
     *
     * @param batch
     * @return
     */
    int remove(String batch);
    
    /**
     * batchRemove 批量删除
     *
     * @param batchs batchs用数组
     * @return
     */
    int batchRemove(String[] batchs);

    /**
     * 查询id
     * @param params
     * @return
     */
    String getId(Map<String, Object> params);
}
