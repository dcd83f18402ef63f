/*
 * Declares MyBatis data access for other-matters check records: single inserts, deletion by a
 * parameter map or by a list of ids, and list reads that callers filter through parameter maps. A
 * separate read returns CheckDulyNoMatter rows for the civil-servant registration case. The
 * interface keeps no state and needs no call order of its own; callers build the maps.
 * getSecondOtherMatters binds its two arguments by the names basicId and checkType, which its SQL
 * must use.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckDulyNoMatter;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckOtherMattersMapper {

    /**
     * 插入其它事项
     * @param checkOtherMattersPojo
     * @return
     */
    int insert(CheckOtherMattersPojo checkOtherMattersPojo);

    /**
     * 根据任务id删除其它事项
     * @param paramMap
     * @return
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 批量删除其它事项数据
     * @param idList
     */
    void clearCheckMattersData(@Param("idList") List<String> idList);

    /**
     * 根据任务id获取核查信息表的查核数据
     * @param paramMap
     * @return
     */
    List<CheckOtherMattersPojo> getCheckMattersList(Map<String, Object> paramMap);

    /**
     * 根据任务id获取核查信息表的查核数据(公务员登记备案)
     * @param paramMap
     * @return
     */
    List<CheckDulyNoMatter> getCheckDulyNoMattersList(Map<String, Object> paramMap);



    /**
     * 根据任务id获取核查信息表的查核数据
     * @deprecated
     * @see #getCheckMattersList(Map)
     * @param paramMap
     * @return
     */
    @Deprecated
    List<CheckOtherMattersPojo> getCheckMattersList0209(Map<String, Object> paramMap);

    /**
     * 根据基本id获取其它家庭因素事项
     * @param basicId
     * @return
     */
    CheckOtherMattersDto getSecondOtherMatters(@Param("basicId") String basicId,@Param("checkType") String checkType);

}
