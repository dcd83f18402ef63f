package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * getList and getListForDestage return an empty list, never null, when nothing matches, so callers
 * can iterate the result directly. Each runs its own statement, so filter keys are not shared
 * between them.
 */
@Mapper
public interface DulyInvitationMapper {
	
    /**
     * 新增
     * @param dulyInvitation dulyInvitation
     * @return int
     */
    int insert(DulyInvitation dulyInvitation);
    
    /**
     * 更新
     * @param dulyInvitation dulyInvitation
     * @return int
     */
    int update(DulyInvitation dulyInvitation);
    
	/**
     * 删除
     * @param paramMap paramMap
     * @return int
     */
    int delete(Map<String,Object> paramMap);
    
    /**
     * 发起转下派任务删除与派出无关事项
     * @param paramMap paramMap
     * @return int
     */
    int deletePreData(Map<String,Object> paramMap);
    
    /**
     * 获取列表
     * @param paramMap paramMap
     * @return List<DulyInvitation>
     */
    List<DulyInvitation> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyInvitation>
     */
    List<DulyInvitation> getListForDestage(Map<String,Object> paramMap);
	
}
