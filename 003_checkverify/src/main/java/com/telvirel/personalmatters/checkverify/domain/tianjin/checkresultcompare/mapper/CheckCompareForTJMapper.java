package com.telvirel.personalmatters.checkverify.domain.tianjin.checkresultcompare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 关键数据比对Mapper
 **/
@Mapper
public interface CheckCompareForTJMapper {
    //插入比对结果数据
    void insertCheckCompareResult(CheckCompareResultPojo checkCompareResultPojo);

    //更新比对结果数据
    void updateCheckCompareResult(CheckCompareResultPojo  checkCompareResultPojo);
}
