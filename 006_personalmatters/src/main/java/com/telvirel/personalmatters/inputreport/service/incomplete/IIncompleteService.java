package com.telvirel.personalmatters.inputreport.service.incomplete;

import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteListDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;

import java.util.List;
import java.util.Map;

/**
 * 表单最后填写信息Service接口
 * 
 */
public interface IIncompleteService {

	/**
	 * 表单最后填写信息新增
	 *
	 * @param pojo 表单最后填写信息新增对象
	 * @return int
	 */
	int insert(IIncompletePojo pojo);

	/**
	 * 表单最后填写信息新增
	 *
	 * @param pojos List&lt;IIncompletePojo&gt; 表单最后填写信息新增对象
	 * @return int
	 */
	int insertPojos(List<IIncompletePojo> pojos);

	/**
	 * 表单最后填写信息删除
	 *
	 * @param id 表单最后填写信息id
	 * @return int
	 */
	int deleteById(String id);

	/**
	 * 表单最后填写信息删除
	 *
	 * @param delParam 表单最后填写信息指定删除参数
	 * @return int
	 */
	int deleteByParam(Map<String, Object> delParam);

	/**
	 * 表单最后填写信息修改
	 *
	 * @param pojo 表单最后填写信息修改对象
	 * @return int
	 */
	int update(IIncompletePojo pojo);

	/**
	 * 表单最后填写信息修改
	 *
	 * @param pojos List&lt;IIncompletePojo&gt; 表单最后填写信息修改对象
	 * @return int
	 */
	int updatePojos(List<IIncompletePojo> pojos);

	/**
	 * 表单最后填写信息取得
	 *
	 * @param id 表单最后填写信息id
	 * @return IIncompletePojo
	 */
	IIncompletePojo getById(String id);

	/**
	 * 于不完整画面点击修改执行
	 * 获取指定档案的表单不完整信息
	 *
	 * @param basicId 档案ID
	 * @return IIncompletePojo
	 */
	IIncompletePojo getByBasicId(String basicId);

	/**
	 * 获取指定档案的表单不完整信息
	 *
	 * @param param 参数
	 * @return IIncompletePojo
	 */
	IIncompletePojo getByBasicId(Map<String, Object> param);

	/**
	 * 查询表单最后填写信息总数
	 *
	 * @param queryParam 查询条件参数
	 * @return int
	 */
	int getCount(Map<String, Object> queryParam);

	/**
	 * 查询表单最后填写信息列表
	 *
	 * @param queryParam 查询条件参数
	 * @return List&lt;IncompleteListDto&gt;
	 */
	List<IIncompleteListDto> getList(Map<String, Object> queryParam);

	/**
	 * 获取列表数据
	 *
	 * @param param 参数
	 * @return List&lt;IncompleteDto&gt;
	 */
	List<IIncompleteDto> getIncompleteData(Map<String, Object> param);

	/**
	 * 清空数据
	 *
	 * @param param 参数
	 */
	void deletePreData(Map<String, Object> param);

	/**
	 * <pre>
	 * 功    能：通过记录档案id和表单类型，获取指定档案的表单不完整字段中指定字段值（单次更新）。
	 * 参数说明：
	 *     basicId ：档案id
	 *     value ：档案内容表记录id
	 *     type ：表单类型（101：基本信息，102：联络地址，103：生平鉴定, 104：入党经历，105：政治面貌，106：职务经历
	 *             107：学历，108：奖励，201：参政议政，202：理论成果，203：著作译作，204：文学艺术
	 *             205：特色贡献，206：荣誉称谓，207：影响评价，208：所获奖励，209：其他成就，30：工作经历
	 *             401：健康状况，402：服药情况，  501：所属团体，502：特长，  10：收入，  601：年度考核
	 *             602：房产情况，603：车辆情况，  所属支部：1001，组织类型：1002，组织内分工：1003
	 *             ）
	 * </pre>
	 * @param basicId 档案ID
	 * @param type 表单类型
	 * @param value value
	 * @return 未填写的不完整id
	 */
	Map<String, Object> getBatchIncomplete(String basicId, String type, String value);

	/**
	 * <pre>
	 * 功    能：通过记录档案id和表单类型，获取指定档案的表单不完整字段中指定字段值（批量更新）。
	 * 参数说明：
	 *     basicId ：档案id
	 *     value ：档案内容表记录id
	 *     type ：表单类型（101：基本信息，102：联络地址，103：生平鉴定, 104：入党经历，105：政治面貌，106：职务经历
	 *             107：学历，108：奖励，201：参政议政，202：理论成果，203：著作译作，204：文学艺术
	 *             205：特色贡献，206：荣誉称谓，207：影响评价，208：所获奖励，209：其他成就，30：工作经历
	 *             401：健康状况，402：服药情况，  501：所属团体，502：特长，  10：收入，  601：年度考核
	 *             602：房产情况，603：车辆情况，  所属支部：1001，组织类型：1002，组织内分工：1003
	 *             ）
	 *     field ：字段名
	 * </pre>
	 * @param basicId 档案ID
	 * @param type 表单类型
	 * @param field 字段名
	 * @return incompleter Map列表
	 */
	Map<String, Object> updateIncomplete(String basicId, String type, String field, String value);
	
	
	/**
	 * Looks up a single incomplete entry by archive id and form type. The type uses the same
	 * form-type codes listed on getBatchIncomplete, for example "10" for income, which is the code
	 * IIncomeServiceImpl passes to its incomplete check. Unlike getBatchIncomplete and
	 * updateIncomplete, value is typed Object rather than String, and the result is a single
	 * String instead of a map.
	 */
	String getSingleIncomplete(String basicId, Object value, String type);
}
