package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 本人核查处置意见和相关承办机构意见附表 
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCompareResultMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckCompareResultDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckCompareResultDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * save 保存
     *
     * @param checkCompareResult
     * @return
     */
    int save(CheckCompareResultDO checkCompareResult);
    
    /**
     * update 修改
     *
     * @param checkCompareResult
     * @return
     */
    int update(CheckCompareResultDO checkCompareResult);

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
