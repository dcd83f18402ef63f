package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;

import java.util.List;
import java.util.Map;

/**
*
* 校核-因私出国（境）情况Mapper
*
*/
public interface CheckForeignPublicationMapper {

    /**
    * 查询列表
    *
    * @param queryMap 查询参数
    * @return List<CheckForeignPublicationPojo>
    */
    List<CheckForeignPublicationPojo> getList(Map<String, Object> queryMap);

    /**
    * 新增
    *
    * @param pojo CheckForeignPublicationPojo
    * @return int
    */
    int insert(CheckForeignPublicationPojo pojo);

    /**
    * 查询年报因私出国（境）数据列表
    *
    * @param dataMap 查询参数
    * @return List<CheckForeignPublicationPojo>
    */
    List<CheckForeignPublicationPojo> list(Map<String, Object> dataMap);

    /**
    * 批量插入
    *
    * @param dataMap 校核-因私出国（境）表数据
    * @return int
    */
    int insertForeignPublicationByYear(Map<String, Object> dataMap);
}
