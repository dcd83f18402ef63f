package com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
*
* 校核-因公出国（境）情况Mapper
*
*/
@Mapper
public interface CheckForeignHonorMapper {

    /**
    * 查询列表
    *
    * @param queryMap 查询参数
    * @return List<CheckForeignHonorPojo>
    */
    List<CheckForeignHonorPojo> getList(Map<String, Object> queryMap);

    /**
    * 新增
    *
    * @param pojo CheckForeignHonorPojo
    * @return int
    */
    int insert(CheckForeignHonorPojo pojo);

    /**
    *
    * 查询校核-因公出国（境）表数据
    *
    * @param param 查询参数
    * @return List<CheckForeignHonorPojo>
    */
    List<CheckForeignHonorPojo> list(Map<String, Object> param);

    /**
     * 年报批量插入校核-因公出国（境）表数据
     *
     * @param dataMap 校核-因公出国（境）表数据
     * @return int 结果
     */
    int insertForeignHonorByYear(Map<String, Object> dataMap);
}
