package com.telvirel.personalmatters.inputreport.service.spouse;

import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseOtherCount;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;

import java.util.List;
import java.util.Map;

/**
 * 配偶及子女信息 Service接口
 */
public interface ISpouseService {
	
	/**
	 * 新增
	 * @param pojo
	 * @return
	 */
    public int insert(ISpousePojo pojo);
    
    /**
	 * 批量新增
	 * @param pojos
	 * @return
	 */
    public int insertPojos(List<ISpousePojo> pojos);
    
    /**
	 * 按主键删除
	 * @param id
	 * @return
	 */
	public int deleteById(String id);
	
	/**
	 * 按条件删除
	 * @param param
	 * @return
	 */
	public int deleteByParam(Map<String, Object> param);
	
	/**
	 * 修改
	 * @param pojo
	 * @return
	 */
	public int update(ISpousePojo pojo);
	
	/**
	 * 批量修改
	 * @param pojos
	 * @return
	 */
	public int updatePojos(List<ISpousePojo> pojos);
	
	/**
	 * 按主键查询
	 * @param id
	 * @return
	 */
	public ISpousePojo getById(String id);
	
	/**
	 * 按条件查询数量
	 * @return
	 */
	public int getCount(Map<String, Object> queryParam);

	/**
	 * 重复查询
	 * @param queryParam
	 * @return
	 */
	public int getRepeatCount(Map<String, Object> queryParam);
	
	/**
	 * 按条件查询数据
	 * @return
	 */
	public List<ISpouseListDto> getList(Map<String, Object> queryParam);
	
	/**
	 * 查询配偶·子女信息(含称谓01)
	 * @return
	 */
	public List<ISpouseListDto> getListHas01(Map<String, Object> param);

	/**
	 * 删除上期数据
	 * @param param
	 */
	public void deletePreData(Map<String, Object> param);
	/**
	 * Returns SpouseRelationDto rows; querySpouseNameList returns the same type, so callers can
	 * handle both results alike.
	 */
	public List<SpouseRelationDto> querySpouseRelationList(Map<String, Object> param);

	public List<SpouseRelationDto> querySpouseNameList(Map<String, Object> param);

	/**
	 * 根据身份证号码查询本人姓名及已使用补充关系称谓
	 * @param param - 参数
	 */
	public List<SpouseOtherCount> getSpouseUseCount(Map<String, Object> param);

	/**
	 * 根据身份证号查询
	 * @param param - 参数
	 */
	public List<ISpouseDto> querySpouseMateId(Map<String, Object> param,String grdy);

	/**
	 * 查询有关人员信息 家庭主线
	 * @param param
	 * @return
	 */
	public List<ISpouseDto> getSpouseData(Map<String, Object> param);

	/**
	 * 生成配偶子女信息导出
	 */
	public int insertSpouseExport(ISpousePojo pojo);

	/**
	 * 查询人员信息列表
	 * @param param
	 * @return
	 */
	public List<SpouseRelationDto> getBasicinfoList(Map<String, Object> param);
	/**
	 * 修改身份证异常信息
	 * @param pojo
	 * @return
	 */
	public int updateIdCardAbnormal(ISpousePojo pojo);
	/**
	 * 根据身份证和关系称谓查询
	 * @param queryMap
	 * @return
	 */
	List<ISpouseDto> querySpouseIdCardList(Map<String, Object> queryMap);
	
	/**
	 * 查询家庭成员信息
	 * @param param 参数
	 * @return
	 */
	List<ISpouseListDto> getSpouseFamilyList(Map<String, Object> param);
	
	/**
	 * 本人下汇总
	 * @param param 参数
	 * @return
	 */
	List<ISpouseListDto> getListOrderRelation(Map<String, Object> param);
	
	/**
	 * Takes the whole pojo, unlike deleteById and deleteByParam, so the delete condition comes
	 * from the pojo's fields.
	 */
	public int deleteByPojo(ISpousePojo pojo);
	/**
	 * 更新本人婚姻状况
	 * @param basicinfoId
	 * @return
	 */
	String updateMarriage(String basicinfoId);
	/**
	 * 根据id查询名字
	 * @param selfAttesters
	 * @return
	 */
	String getNameByIds(String selfAttesters);

}
