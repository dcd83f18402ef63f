package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEntrustDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 委托投资理财产品      
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyEntrustMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckEntrustDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckEntrustDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkEntrust
     * @return
     */
    int save(CheckEntrustDO checkEntrust);
    
    /**
     * update 修改
     *
     * @param checkEntrust
     * @return
     */
    int update(CheckEntrustDO checkEntrust);
    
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
