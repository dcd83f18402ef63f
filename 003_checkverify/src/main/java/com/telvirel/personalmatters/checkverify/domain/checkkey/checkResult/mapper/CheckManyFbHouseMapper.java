package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbHouseDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 房产登记    
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyFbHouseMapper {
    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckFbHouseDO> list(Map<String, Object> params);

    /**
     * save 保存
     *
     * @param checkFbHouse
     * @return
     */
    int save(CheckFbHouseDO checkFbHouse);

    /**
     * remove 删除
     *
     * @param dataId
     * @return
     */
    int remove(String dataId);

}
