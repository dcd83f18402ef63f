package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo.CheckEmigratePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Same shape as the other check-key mappers, plus Duly variants for querying and yearly archiving.
 * clearCheckEmigrateData exposes its list to the statement under the name idList.
 */
@Mapper
public interface CheckEmigrateMapper {
    /**
     * 新增出国记录
     * @param emigratePojo
     * @return
     */
    int insert(CheckEmigratePojo emigratePojo);
    /**
     * 根据条件删除出国记录
     * @param param
     * @return
     */
    int deleteByParam(Map<String, Object> param);
    /**
     * 根据批次id清除出国记录
     * @param param
     */
    void clearCheckEmigrateData(@Param("idList") List<String> param);
    /**
     * 查询出国记录
     * @param param
     * @return
     */
    List<CheckEmigratePojo> getCheckEmigrateList(Map<String, Object> param);
    /**
     * 查询出国Duly记录
     * @param param
     * @return
     */
    List<CheckEmigratePojo> getCheckEmigrateDulyList(Map<String, Object> param);
    /**
     * 归档年度人员出国记录
     * @param param
     * @return
     */
    int insertCheckEmigrateByYear(Map<String, Object> param);
    /**
     * 归档年度人员出国Duly记录
     * @param param
     * @return
     */
    int insertCheckEmigrateDulyByYear(Map<String, Object> param);
}
