package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo.CheckStationedAbroadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @turn 外派人员调查主表信息表
*/
@Mapper
public interface CheckStationedAbroadMapper {

    /**
    * @params 新增外派人员调查主表信息表
    */
    public int insert(CheckStationedAbroadPojo checkStationedAbroadPojo);

    /**
    * @params 删除数据
    */
    public int deleteByParam (Map<String, Object> param);

    /**
    * @params 获取信息表列表
    */
    public List<CheckStationedAbroadListDto> getList (Map<String, Object> param);

    /**
    * @turn 历年审核数据表信息
    */
    public List<CheckStationedAbroadPojo> getCheckStationedAbroadList(Map<String, Object> param);

    /**
    * @turn 年度审核数据表信息
    */
    public List<CheckStationedAbroadPojo> getCheckStationedAbroadDulyList(Map<String, Object> param);

    /**
    * @turn 清除指定id的数据
    */
    public void clearStationedAbroadData(@Param("idList") List<String> idList);

    /**
    * @turn 将数据表的信息复制到年度表
    */
    public int insertCheckStationedAbroadByYear(Map<String, Object> param);

    /**
    * @turn 将数据表的信息复制到年度表
    */
    public int insertCheckStationedAbroadDulyByYear(Map<String, Object> param);
}
