package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadNoDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 核查简况 （不出国的单位名称录入表）  
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyAbroadNoMapper {
    /**
     * list 列表导出查询
     *
     * @return
     */
    List<CheckAbroadNoDO> list(Map<String, Object> params);

    
    /**
     * save 保存
     *
     * @param checkAbroadNO
     * @return
     */

    int save(CheckAbroadNoDO checkAbroadNO);
    
    /**
     * remove 删除
     *
     * @param id
     * @return
     */
    int remove(String id);


}
