package com.telvirel.personalmatters.inputreport.domain.other.mapper;

import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersBasic;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersListDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.SpecialOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 *  描述: 基本信息其他信息管理
 */
@Mapper
@Repository
public interface IOtherMattersMapper {
	/**
	 * 新增
	 *
	 * @param entity
	 * @return
	 */
	int insert(IOtherMattersPojo entity);

	/**
	 * 批量新增
	 *
	 * @param entities
	 * @return
	 */
	int insertPojos(@Param(value = "pojos") List<IOtherMattersPojo> entities);

	/**
	 * 根据id删除
	 *
	 * @param id
	 * @return
	 */
	int deleteById(String id);

	/**
	 * 根据条件删除
	 *
	 * @param param
	 * @return
	 */
	int deleteByParam(Map<String, Object> param);

	/**
	 * 修改
	 *
	 * @param entity
	 * @return
	 */
	int update(IOtherMattersPojo entity);

	/**
	 * 批量修改
	 *
	 * @param entities
	 * @return
	 */
	int updatePojos(@Param(value = "pojos") List<IOtherMattersPojo> entities);

	/**
	 * 根据id查询
	 *
	 * @param id
	 * @return
	 */
	IOtherMattersPojo getById(String id);



	/**
	 * 根据查询条件获取总数
	 *
	 * @param params
	 * @return
	 */
	int getCount(Map<String, Object> params);


	/**
	 * 获取列表
	 *
	 * @param params
	 * @return
	 */
	List<IOtherMattersListDto> getList(Map<String, Object> params);

	/**
	 * 删除前置数据
	 *
	 * @param params
	 */
	void deletePreData(Map<String, Object> params);

	/**
	 * 获取历史其他信息
	 * @param basicinfoId
	 * @return
	 */
	List<IOtherMattersPojo> getByBasicinfoId(String basicinfoId);


	//复制上一条数据

	int copyMatters(Map<String, Object> params);

	/**
	 * Returns IOtherMattersDto rows. The Chg variant below returns IOtherMattersBasic instead, so
	 * the two results cannot stand in for each other.
	 */
	List<IOtherMattersDto> getMattersData(Map<String, Object> params);

	/**
	 * Count to pair with getSpecialOthers. The mapped statements read their keys from params, so
	 * both calls should receive the same map for the count to match the list.
	 */
	int getSpecialOthersCount(Map<String, Object> params);

	List<SpecialOtherMatters> getSpecialOthers(Map<String, Object> params);

	List<IOtherMattersBasic> getMattersDataChg(Map<String, Object> params);

	/**
	 * Count to pair with getSpecialOthersZZB; pass both the same parameter map so the total
	 * matches the rows.
	 */
	int getSpecialOthersCountZZB(Map<String, Object> params);


	List<SpecialOtherMatters> getSpecialOthersZZB(Map<String, Object> params);
}
