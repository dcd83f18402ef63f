package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmigrateDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 申请出国（出境）理由
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface  CheckManyEmigrateMapper {
    /**
     * list 列表查询
     *
     * @return
     */
    List<CheckEmigrateDO> list(Map<String, Object> params);

    /**
     * save 保存
     *
     * @param checkEmigrate
     * @return
     */
    int save(CheckEmigrateDO checkEmigrate);

    /**
     * remove 删除
     *
     * @param dataId
     * @return
     */
    int remove(String dataId);



}
