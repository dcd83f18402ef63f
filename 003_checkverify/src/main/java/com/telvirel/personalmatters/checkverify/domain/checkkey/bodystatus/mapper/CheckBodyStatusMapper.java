/*
 * MyBatis mapper for body-status records, whose method names bind to SQL statements supplied
 * elsewhere. Both read methods take a parameter map and return lists of CheckBodyStatusPojo. The
 * insert methods take either one entity or a parameter map and return an int count of affected
 * rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckBodyStatusMapper {
    /**
     * 获取体检记录数据
     */
    List<CheckBodyStatusPojo> getList(Map<String, Object> bodyMap);

    /**
     * 根据entity录入数据
     */
    int insert(CheckBodyStatusPojo entity);

    /**
     * 按年份插入数据
     */
    int insertBodyStatusByYear(Map<String, Object> bodyMap);

    /**
     * 获取体检记录结果
     */
    List<CheckBodyStatusPojo> list(Map<String, Object> bodyMap);
}
