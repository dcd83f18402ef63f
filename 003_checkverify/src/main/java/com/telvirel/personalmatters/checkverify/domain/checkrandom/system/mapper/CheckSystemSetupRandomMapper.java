package com.telvirel.personalmatters.checkverify.domain.checkrandom.system.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.pojo.CheckSystemSetupRandomPojo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckSystemSetupRandomMapper {

    /**
     * 根据单位id和年份获取单位设置信息
     * @param unitId
     * @param year
     * @return
     */
    CheckSystemSetupRandomPojo getCheckSystemSetupByYear(@Param("unitId") String unitId, @Param("year") String year);

    /**
     * 根据年份和单位id修改编号
     * @param unitId
     * @param year
     * @param number
     * @return
     */
    int updateNumberByYear(@Param("unitId") String unitId, @Param("year") String year,@Param("numbern") long number);

    /**
     * 根据单位id和年份查询
     * @param unitId
     * @param year
     * @return
     */
    CheckSystemSetupRandomPojo getByIdAndYear(@Param("unitId") String unitId, @Param("year") String year);
}
