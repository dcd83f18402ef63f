package com.telvirel.personalmatters.inputreport.service.salary;

import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SpecialSalary;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;

import java.util.List;
import java.util.Map;

/**
 * 薪资信息 Service接口
 */
public interface ISalaryService {
	
	/**
	 * 新增
	 * @param pojo
	 * @return
	 */
    public int insert(ISalaryPojo pojo);
    
    /**
	 * 新增(导入)
	 * @param pojo
	 * @return
	 */
    public int insertForImport(ISalaryPojo pojo);
    
    /**
	 * 批量新增
	 * @param pojos
	 * @return
	 */
    public int insertPojos(List<ISalaryPojo> pojos);
    
    /**
	 * 按主键删除
	 * @param id
	 * @return
	 */
	public int deleteById(String id);
	
	/**
	 * 按条件删除
	 * @param delParam
	 * @return
	 */
	public int deleteByParam(Map<String, Object> delParam);
	
	/**
	 * 修改
	 * @param pojo
	 * @return
	 */
	public int update(ISalaryPojo pojo);
	
	/**
	 * 批量修改
	 * @param pojos
	 * @return
	 */
	public int updatePojos(List<ISalaryPojo> pojos);
	
	/**
	 * 按主键查询
	 * @param id
	 * @return
	 */
	public ISalaryPojo getById(String id);
	
	/**
	 * 按条件查询数量
	 * @return
	 */
	public int getCount(Map<String, Object> queryParam);
	
	/**
	 * 按条件查询数据
	 * @return
	 */
	public List<ISalaryListDto> getList(Map<String, Object> queryParam);

	/**
	 * 查询 按条件查询工资数量
	 * @param param
	 * @return
	 */
	public int getsalaryCount(Map<String, Object> param);
	/**
	 * 按条件查询工资列表
	 * @param param
	 * @return
	 */
	public List<SpecialSalary> getsalaryList(Map<String, Object> param);

    /**
	 * 删除上期数据
	 * @param param
	 */
	public void deletePreData(Map<String, Object> param);

	/**
	 * 按条件查询工资信息
	 * @param param
	 * @return
	 */
    public List<ISalaryDto> getSalaryData(Map<String, Object> param);
}
