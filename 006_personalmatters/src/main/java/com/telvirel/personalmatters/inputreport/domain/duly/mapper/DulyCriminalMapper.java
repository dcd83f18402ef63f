package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * delete and deletePreData run separate statements. The count from either is the number of rows
 * removed, and it is zero when the map keys match nothing. A null map value is passed to the SQL
 * as a null parameter.
 */
@Mapper
public interface DulyCriminalMapper {
	
    /**
     * 新增
     * @param dulyCriminal dulyCriminal
     * @return int
     */
    int insert(DulyCriminal dulyCriminal);
    
    /**
     * 更新
     * @param dulyCriminal dulyCriminal
     * @return int
     */
    int update(DulyCriminal dulyCriminal);
    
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
     * @return List<DulyCriminal>
     */
    List<DulyCriminal> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyCriminal>
     */
    List<DulyCriminal> getListForDestage(Map<String,Object> paramMap);
	
}
