package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbFuturesDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 国内期货开户    
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyFbFuturesMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckFbFuturesDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckFbFuturesDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkFbFutures
     * @return
     */
    int save(CheckFbFuturesDO checkFbFutures);
    
    /**
     * update 修改
     *
     * @param checkFbFutures
     * @return
     */
    int update(CheckFbFuturesDO checkFbFutures);
    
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
