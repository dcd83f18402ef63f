package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 审批/出境记录表  
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyAbroadMapper {
    /**
     * list 列表导出查询
     *
     * @return
     */
    List<CheckAbroadDO> list(Map<String, Object> params);

    
    /**
     * save 保存
     *
     * @param checkAbroad
     * @return
     */
    int save(CheckAbroadDO checkAbroad);
    
    /**
     * remove 删除
     *
     * @param id
     * @return
     */
    int remove(String id);

}
