package com.telvirel.personalmatters.inputreport.service.income;

import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.SpecialIncome;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;

import java.util.List;
import java.util.Map;

/**
 * 收入信息Service接口
 * 
 */
public interface IIncomeService {

	/**
	 * 收入信息新增
	 *
	 * @param pojo 收入信息新增对象
	 * @return int
	 */
	int insert(IIncomePojo pojo);

	/**
	 * Applies the same null-to-zero defaulting and total as insert, but runs without a transaction
	 * and does not refresh the archive's incomplete-form flag.
	 */
	int insertForImport(IIncomePojo pojo);

	/**
	 * 收入信息新增
	 *
	 * @param pojos List&lt;IIncomePojo&gt; 收入信息新增对象
	 * @return int
	 */
	int insertPojos(List<IIncomePojo> pojos);

	/**
	 * 收入信息删除
	 *
	 * @param id 收入信息id
	 * @return int
	 */
	int deleteById(String id);

	/**
	 * 收入信息删除
	 *
	 * @param delParam 收入信息指定删除参数
	 * @return int
	 */
	int deleteByParam(Map<String, Object> delParam);

	/**
	 * 收入信息修改
	 *
	 * @param pojo 收入信息修改对象
	 * @return int
	 */
	int update(IIncomePojo pojo);

	/**
	 * 收入信息修改
	 *
	 * @param pojos List&lt;IIncomePojo&gt; 收入信息修改对象
	 * @return int
	 */
	int updatePojos(List<IIncomePojo> pojos);

	/**
	 * 收入信息取得
	 *
	 * @param id 收入信息id
	 * @return IIncomePojo
	 */
	IIncomePojo getById(String id);

	/**
	 * 查询收入信息总数
	 *
	 * @param queryParam 查询条件参数
	 * @return int
	 */
	int getCount(Map<String, Object> queryParam);

	/**
	 * 查询收入信息列表
	 *
	 * @param queryParam 查询条件参数
	 * @return List&lt;IIncomeListDto&gt;
	 */
	List<IIncomeListDto> getList(Map<String, Object> queryParam);

	/**
	 * Uses the ZZB query only when the branch version is active and the ZZB_FUNC_CUT switch is
	 * "0"; otherwise it uses the default count.
	 */
	int getIncomeCount(Map<String, Object> param);

	/**
	 * Branch choice matches getIncomeCount. Unit type codes are replaced by code names, and amount
	 * strings are reformatted.
	 */
	List<SpecialIncome> getIncomeList(Map<String, Object> param);

	/**
	 * Passes the parameter map straight to the mapper, with no empty check.
	 */
	void deletePreData(Map<String, Object> param);

	List<IIncomeDto> getIncomeData(Map<String, Object> param);

}
