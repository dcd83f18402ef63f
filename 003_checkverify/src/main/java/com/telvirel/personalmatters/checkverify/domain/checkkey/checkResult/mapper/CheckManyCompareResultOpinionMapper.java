package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultOpinionDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 巡视巡察      
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCompareResultOpinionMapper {
    /**
     * get 查询单对象
     *
     * @param dataId
     * @return
     */
    CheckCompareResultOpinionDO get(String dataId);

    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckCompareResultOpinionDO> list(Map<String, Object> params);

    /**
     * count 查询条数
     *
     * @return
     */
    int count(Map<String, Object> params);
    
    /**
     * save 保存
     *
     * @param checkCompareResultOpinion
     * @return
     */
    int save(CheckCompareResultOpinionDO checkCompareResultOpinion);
    
    /**
     * update 修改
     *
     * @param checkCompareResultOpinion
     * @return
     */
    int update(CheckCompareResultOpinionDO checkCompareResultOpinion);
    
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
