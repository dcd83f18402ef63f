/*
 * MyBatis mapper for digital-info records: MyBatis builds the implementation and runs the mapped
 * statement bound to each method's name, passing the id, map or pojo argument as its parameter.
 */
package com.telvirel.personalmatters.inputreport.domain.digitalInfo.mapper;

import com.telvirel.personalmatters.inputreport.domain.digitalInfo.pojo.IDigitalInfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
*电子信息基本信息 服务访问层接口
*/
@Mapper
public interface IDigitalInfoMapper{

    IDigitalInfoPojo selectById(String id);

    List<IDigitalInfoPojo> selectByParam(Map<String,Object> param);

    int getCount(Map<String,Object> param);

    List<IDigitalInfoPojo> getList(Map<String,Object> query);

    int insert(IDigitalInfoPojo record);

    int insertPojos(@Param("pojos") List<IDigitalInfoPojo> pojos);

    int updateByPrimaryKey(IDigitalInfoPojo record);

    int updateByPojos(@Param("pojos") List<IDigitalInfoPojo> pojos);

    int deleteByPrimaryKey(String id);

    int deleteByParam(Map<String,Object> param);

	int updateByCondition(IDigitalInfoPojo digitalInfoPojo);
}
