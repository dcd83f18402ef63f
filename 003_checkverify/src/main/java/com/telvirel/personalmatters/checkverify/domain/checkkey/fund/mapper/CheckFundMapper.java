package com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for the check copy of family fund investments. clearCheckFundData binds its list
 * under the name idList, so the mapped SQL must use exactly that name. getNextNum returns the next
 * editSort as a String, not a number. Keys in the map parameters are defined only by the mapped
 * statements.
 */
@Mapper
public interface CheckFundMapper {


    /**
    * setCheckFundData
    * 批量保存校核家庭基金投资（股票、基金、期货等）情况
    *
    * @param pojo 家庭基金投资（股票、基金、期货等）情况
    * @Return 影响的行数
    */
    int insert(CheckFundPojo pojo);

    /**
     * deleteCheckFundData
     * 删除校核家庭基金投资（股票、基金、期货等）情况
     *
     * @param param
     * @return
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * setCheckFundData
     * 修改校核家庭基金投资（股票、基金、期货等）情况
     *
     * @param pojo 家庭基金投资（股票、基金、期货等）情况信息
     * @Return 影响的行数
     */
    int update(CheckFundPojo pojo);

    /**
    * 根据法规收集批次ID清除对应的数据
    *
    * @param idList ID列表
    */
    void clearCheckFundData(@Param("idList") List<String> idList);

    /**
     *
     * 查询校核家庭基金投资（股票、基金、期货等）情况表
     *
     * @param param 查询参数
     * @return List<CheckFundPojo>
     */
    List<CheckFundPojo> getCheckFundList(Map<String, Object> param);

    /**
     * 查询家庭基金投资（股票、基金、期货等）情况
     *
     * @param maps 查询参数
     * @return 家庭基金投资（股票、基金、期货等）情况 集合
     */
    List<CheckFundDto> selCheckFundList(Map<String, Object> maps);

    /**
     * getNextNum
     * 获取下一个editSort
     *
     * @param param
     * @return
     */
    String getNextNum(Map<String, Object> param);

    /**
     * updateById
     * 按id修改
     *
     * @param map
     * @return
     */
    int updateById(Map<String, Object> map);

    /**
     * 年报类插入校核家庭基金投资（股票、基金、期货等）情况
     *
     * @param checkFundData 家庭基金投资（股票、基金、期货等）情况
     * @return 结果
     */
    int insertCheckFundByYear(Map<String, Object> checkFundData);
}
