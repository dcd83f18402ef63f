package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyOpinionDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 提交的检索结果_处置意见
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCompareResultKeyOpinionMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckCompareResultKeyOpinionDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckCompareResultKeyOpinionDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkCompareResultKeyOpinion
     * @return
     */
    int save(CheckCompareResultKeyOpinionDO checkCompareResultKeyOpinion);
    
    /**
     * update 修改
     *
     * @param checkCompareResultKeyOpinion
     * @return
     */
    int update(CheckCompareResultKeyOpinionDO checkCompareResultKeyOpinion);
    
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
