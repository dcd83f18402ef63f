/*
 * MyBatis mapper for ISpousePojo records and related queries. @Mapper makes MyBatis build a proxy
 * in which each method runs the SQL statement bound to its name, and @Repository also marks it as
 * a Spring repository bean. Map parameters carry the filter values those statements read, while
 * @Param names the batch lists pojos and names updateMateId's argument id. Int results of writes
 * are affected-row counts, and deletePreData discards its count. getById and getByParam return
 * null when no row matches and throw TooManyResultsException when several do, while list methods
 * return an empty list.
 */
package com.telvirel.personalmatters.inputreport.domain.spouse.mapper;

import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseOtherCount;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpouseCheckPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 功能描述: (本人配偶信息)dao接口
 *
 */
@Mapper
@Repository
public interface ISpouseMapper {

	/** 新增 */
	public int insert(ISpousePojo pojo);

	/** 批量新增 */
	public int insertPojos(@Param("pojos") List<ISpousePojo> pojos);

	/** 根据主建删除 */
	public int deleteById(String id);

	/** 根据条件删除 */
	public int deleteByParam(Map<String, Object> param);


	/** 根据条件更新 */
	public int update(ISpousePojo pojo);

	/** 批量更新 */
	public int updatePojos(@Param("pojos") List<ISpousePojo> pojos);

	/** 批量更新未申报,草稿状态下,根据idCard */
	public int updateCheckPojos(@Param("pojos") List<ISpouseCheckPojo> pojos);

	/** 根据主建获取 */
	public ISpousePojo getById(String id);

	/** 根据参数获取数量 */
	public int getCount(Map<String, Object> param);

	/** 根据条件获取重复记录,根据名字和身份证号 */
	public int getRepeatCount(Map<String, Object> param);

	/** 根据参数获取列表 */
	public List<ISpouseListDto> getList(Map<String, Object> param);

	/** 查询可删除的（非导入记录，指定basicinfoid,name）配偶子女信息*/
	public List<ISpouseListDto> getListHas01(Map<String, Object> param);

	/** 根据申报人Id获取配偶子女列表(按顺序)*/
	public List<ISpouseListDto> getAllList(Map<String, Object> param);
	
	/** 根据身份证列表获取配偶子女列表(按顺序)*/
	public List<ISpouseListDto> getListByParamIn(Map<String, Object> param);

	/** 根据身份证列表获取配偶子女列表（静态库）(按顺序)*/
	public List<ISpouseListDto> getListByParamInFromSta(Map<String, Object> param);

	/** 根据参数删除试算数据 */
	public void deletePreData(Map<String, Object> param);

	/** 根据where参数,更新fids,lastUpdated
	 * 走索引表过来的数据 - html列表不进行这个功能
	 * */
	public int copySpouse(Map<String, Object> param);

	/** 根据参数获取列表 */
	public List<ISpousePojo> getByBasicinfoId(String basicinfoId);

	/**获取申报人配偶子女信息列表数据**/
	List<SpouseRelationDto> querySpouseRelationList(Map<String, Object> param);

	/**查询申报人配偶子女可选的配偶**/
	List<SpouseRelationDto> querySpouseNameList(Map<String, Object> param);
	
	/**更新配偶婚姻记录表**/
    int updateIntermarryFsSpouseName(Map<String, Object> param);
    
    /**更新港澳台婚姻记录表**/
    int updateIntermarryHmtSpouseName(Map<String, Object> param);

    /**更新出国（境）婚姻记录表**/
    int updateEmigrateSpouseName(Map<String, Object> param);

    /**更新在（境）外任职经历记录表**/
    int updateEmploySpouseName(Map<String, Object> param);

    /**更新被占查封记录表**/
    int updateCriminalSpouseName(Map<String, Object> param);
    
    /**更新房产信息记录表**/
    int updateHouseSpouseName(Map<String, Object> param);

    /**更新股票记录表**/
    int updateStockSpouseName(Map<String, Object> param);
    
    /**更新基金记录表**/
    int updateFundSpouseName(Map<String, Object> param);

    /**更新配偶保险记录表**/
    int updateInsuranceSpouseName(Map<String, Object> param);
    
    /**更新配偶工商记录表**/
    int updateBusinessSpouseName(Map<String, Object> param);
    
    /**更新存款信息记录表**/
    int updateDepositSpouseName(Map<String, Object> param);

    /**更新理财信息记录表**/
    int updateInvestSpouseName(Map<String, Object> param);

    /**统计可选配偶被使用的次数**/
    List<SpouseOtherCount> getSpouseUseCount(Map<String, Object> param);
    /**
     * It takes the same Map parameter and returns the same SpouseOtherCount type as
     * getSpouseUseCount. Any difference lies only in the statements bound to each name, so callers
     * should not assume the two give the same filters or counts. Like the other list queries, it
     * returns an empty list, not null, when no row matches.
     */
    List<SpouseOtherCount> getSpouseUseCountOld(Map<String, Object> param);

    /**统计房产信息所属机构*/
    List<SpouseOtherCount> getSpouseHouse(Map<String, Object> param);

    /**获取申报人配偶子女的mateId为空的数据列表，用户更新mateId**/
	List<ISpouseDto> querySpouseMateId(Map<String, Object> param);

	/**更新mateId**/
	int updateMateId(@Param("id")String id);

	/** 查询数据 **/
	List<ISpouseDto> getSpouseData(Map<String, Object> param);

	/**配偶子女信息录入*/
	int insertSpouseExport(ISpousePojo spousePojo);

	/**获取申报人基础信息下拉列表**/
	List<SpouseRelationDto> getBasicinfoList(Map<String, Object> params);

	/***修改配偶子女身份信息异常*****/
	int updateIdCardAbnormal(ISpousePojo pojo);

	/*根据档案编号idCard获取配偶子女信息明细*/
	List<ISpouseDto> querySpouseIdCardList(Map<String, Object> param);

	/*****判断配偶子女信息,存在非导入数据: basicinfoId=1且importFlag=0****/
	List<ISpousePojo> getBasicinfoId(Map<String, Object> param);

	/** 根据申报人Id获取配偶子女列表(按与本人关系顺序)*/
	public List<ISpouseListDto> getSpouseFamilyList(Map<String, Object> param);

	/** 根据申报人Id获取配偶子女列表(按与本人关系顺序)*/
	public List<ISpouseListDto> getListOrderRelation(Map<String, Object> param);

	/**
	 * 删除配偶子女相关联数据（夫妻共同财产、配偶子女落地信息、配偶子女信息）
	 */
	int deleteAllRelatedById(Map<String, Object> param);

	/**
	 * 按条件查询亲属信息
	 */
	public ISpousePojo getByParam(Map<String, Object> param);
}
