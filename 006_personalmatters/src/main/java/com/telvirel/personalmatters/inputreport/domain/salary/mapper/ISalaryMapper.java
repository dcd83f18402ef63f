/*
 * MyBatis mapper for ISalaryPojo records. @Mapper makes MyBatis build a proxy in which each method
 * runs the SQL statement bound to its name. Map parameters carry the filter values those
 * statements read, and @Param("pojos") names the batch list. Int results of the write methods are
 * affected-row counts, and list methods return an empty list when nothing matches. getTotalSum
 * returns a primitive double, so MyBatis raises a binding error if its statement yields null.
 */
package com.telvirel.personalmatters.inputreport.domain.salary.mapper;

import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SalaryBasic;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SpecialSalary;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 功能描述: (配偶子女收入)dao接口
 *
 */
@Mapper
public interface ISalaryMapper {

	/** 新增 */
	public int insert(ISalaryPojo pojo);

	/** 批量新增 */
	public int insertPojos(@Param("pojos") List<ISalaryPojo> pojos);

	/** 根据主建删除 */
	public int deleteById(String id);

	/** 根据条件删除 */
	public int deleteByParam(Map<String, Object> param);


	/** 根据条件更新 */
	public int update(ISalaryPojo pojo);

	/** 批量更新 */
	public int updatePojos(@Param("pojos") List<ISalaryPojo> pojos);

	/** 根据主建获取 */
	public ISalaryPojo getById(String id);

	/** 根据参数获取数量 */
	public int getCount(Map<String, Object> param);

	/** 根据参数获取列表 */
	public List<ISalaryListDto> getList(Map<String, Object> param);

	/** 根据参数获取公务员收入数量 */
	public int getsalaryCount(Map<String, Object> param);

	/** 根据参数获取公务员列表 */
	public List<SpecialSalary> getsalaryList(Map<String, Object> param);

	/** 根据参数删除试算数据 */
	public void deletePreData(Map<String, Object> param);

	/** 获取比较列表 */
	public List<SalaryBasic> getSalaryListChg(Map<String, Object> param);
	
	/** 根据where参数,更新fids,lastUpdated */
	public int copySalary(Map<String, Object> param);

	/** 根据参数获取收入合计 */
	public double getTotalSum(Map<String, Object> param);

	/**
	 * This is a single-row lookup: MyBatis returns null when no row matches the id and throws
	 * TooManyResultsException when more than one row does. The string is whatever column the bound
	 * statement selects.
	 */
	public String getFidById(String id);

	/** 根据参数获取收入合计填报列表*/
	public List<ISalaryPojo> getByBasicinfoId(String basicinfoId);

	/** 查询数据 **/
	public List<ISalaryDto> getSalaryData(Map<String, Object> param);

	/** 根据参数获取收入合计 */
	public List<String> getTotalSumMap(Map<String, Object> param);

	/** 根据参数获取公务员收入数量 */
	public int getsalaryCountZZB(Map<String, Object> param);
	
	/** 根据参数获取公务员收入列表 */
	public List<SpecialSalary> getsalaryListZZB(Map<String, Object> param);
}
