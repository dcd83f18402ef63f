package com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo.CheckIntermarryHmtPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

// 港澳台配偶
@Mapper
public interface CheckIntermarryHmtMapper {

    /**
     * setCheckIntermarryHmtData
     * 批量保存校核与港澳台居民、外国人婚姻变化情况(配偶信息)
     *
     * @param pojo 与港澳台居民、外国人婚姻变化情况(配偶信息)
     * @Return 影响的行数
     */
    int insert(CheckIntermarryHmtPojo pojo);

    /**
     * deleteCheckIntermarryHmtData
     * 删除校核与港澳台居民、外国人婚姻变化情况(配偶信息)
     *
     * @param param
     * @return
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * 根据法规收集批次ID清除对应的数据
     *
     * @param idList ID列表
     */
    void clearCheckIntermarryHmtData(@Param("idList") List<String> idList);

    /**
     * 查询校核与港澳台居民、外国人婚姻变化情况(配偶信息)
     *
     * @param param 查询参数
     * @return List<CheckIntermarryHmtPojo>
     */
    List<CheckIntermarryHmtPojo> getCheckIntermarryHmtList(Map<String, Object> param);

    /**
     * 年报类插入校核与港澳台居民、外国人婚姻变化情况(配偶信息)
     *
     * @param checkIntermarryHmtData 与港澳台居民、外国人婚姻变化情况(配偶信息)
     * @return 结果
     */
    int insertCheckIntermarryHmtByYear(Map<String, Object> checkIntermarryHmtData);

}
