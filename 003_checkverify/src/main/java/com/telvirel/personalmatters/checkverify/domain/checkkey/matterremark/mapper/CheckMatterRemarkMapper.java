package com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;

import java.util.List;
import java.util.Map;

/**
*
* 校核-校验标签备注Mapper
*
*/
public interface CheckMatterRemarkMapper {

    /**
    *
    * 查询列表
    *
    * @param map 查询参数
    * @return List<CheckMatterRemarkPojo>
    */
    List<CheckMatterRemarkPojo> getList(Map<String, Object> map);

    /**
    *
    * 新增
    *
    * @param pojo CheckMatterRemarkPojo
    * @return int
    */
    int insert(CheckMatterRemarkPojo pojo);

    /**
     * 查询校核-校验标签备注表数据
     *
     * @param param 查询参数
     * @return List<CheckMatterRemarkPojo>
     */
    List<CheckMatterRemarkPojo> list(Map<String, Object> param);

    /**
     * 年报批量插入校核-校验标签备注表数据
     *
     * @param dataMap 校核-校验标签备注表数据
     * @return int 结果
     */
    int insertMatterRemarkByYear(Map<String, Object> dataMap);
}
