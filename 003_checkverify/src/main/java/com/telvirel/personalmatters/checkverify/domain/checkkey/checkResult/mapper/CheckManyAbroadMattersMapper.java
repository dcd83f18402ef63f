package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadMattersDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 出国（境）前审批事项 
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyAbroadMattersMapper {
    /**
     * list 列表导出查询
     *
     * @return
     */
    List<CheckAbroadMattersDO> list(Map<String, Object> params);

    
    /**
     * remove 删除
     *
     * @param id
     * @return
     */
    int remove(String id);

    /**
     * get 查询单对象
     *
     * @param id
     * @return
     */
    CheckAbroadMattersDO get(String id);

    /**
     * save 保存
     *
     * @param checkAbroadMatters
     * @return
     */
    int save(CheckAbroadMattersDO checkAbroadMatters);
}
