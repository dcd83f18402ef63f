package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis finds the statements for this interface by its fully qualified name, which must equal
 * their namespace. Moving the interface to another package, or renaming it, breaks that binding
 * for every method at once.
 */
@Mapper
public interface DulyCriminalResultMapper {
	
    /**
     * 新增
     * @param dulyCriminalResult dulyCriminalResult
     * @return int
     */
    int insert(DulyCriminalResult dulyCriminalResult);
    
    /**
     * 更新
     * @param dulyCriminalResult dulyCriminalResult
     * @return int
     */
    int update(DulyCriminalResult dulyCriminalResult);
    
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
     * @return List<DulyCriminalResult>
     */
    List<DulyCriminalResult> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表，转下派时使用
     * @param paramMap paramMap
     * @return List<DulyCriminalResult>
     */
    List<DulyCriminalResult> getListForDestage(Map<String,Object> paramMap);
	
}
