package com.telvirel.personalmatters.statistic.service.loginfo;

import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
* @description: 操作日志服务接口
*/
public interface SysOperLoginfoService {
	/**
	* @description: 向数据库中添加操作日志
	*/
	public int insert(SysOperLoginfo t_record);
	/**
	* @description: 从数据库导出操作日志
	*/
	public String exportOperLog(String t_operMenu, String t_year)throws Exception;
	
	/**
	* @description: 导入操作日志
	*/
	public String importOperLog(File t_file)throws Exception;
	/**
	* @description: 从数据库中获取操作日志
	*/
	public List<SysOperLoginfo> getList(Map<String,Object> t_map);
	
	/**
	* @description: 依据操作菜单等条件获取报送操作日志的单位
	*/
	public List<String> getReportUnit(Map<String,Object> t_map);
	
	/**
	* @description: 清空操作日志
	*/
	public void clearOperLog(String t_operMenu, String t_unitId, String t_year);
	
}
