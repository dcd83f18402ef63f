/*
 * Declares the main workflow service for the reporting data, which spans four record kinds: basic
 * information, spouse, item information and item situation. Listing methods return situation DTOs
 * for the main page, with or without a keyword. The two handleData overloads either read the
 * filled-in data for one basic record and year, or save lists of all four record kinds together;
 * both return a NormBusinessSynchronousDataDto. Further methods export data for a task and
 * organisation, find records repeated by id card within a year, and save received data given as
 * string lists.
 */
package com.telvirel.personalmatters.normative.service.normbusiness;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSynchronousDataDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事项填报人员主服务类
 * </p>
 *
 */
public interface NormBusinessService {

	/**
	 * 查询主页面
	 * 
	 * @param queryParam
	 * @return
	 */
	List<NormBusinessSituationDto> getReportBusinessList(Map<String, Object> queryParam);

	/**
	 * 查询主页面 带关键字查询
	 * 
	 * @param queryParam
	 * @return
	 */
	List<NormBusinessSituationDto> getSearchBusinessList(String keyWord ,Map<String, Object> queryParam);

	/**
	 * 获取对应的填报信息
	 * 
	 * @param year
	 * @param basicId
	 * @return
	 */
	NormBusinessSynchronousDataDto handleData(String year, String basicId, List<NormBusinessSituationDto> situationList,
			Integer type);

	/**
	 * 保存填报数据
	 * 
	 * @return
	 */
	NormBusinessSynchronousDataDto handleData(List<NormBusinessBasicinfoPojo> basicinfoList,
			List<NormBusinessSpousePojo> spouseList, List<NormBusinessInfoPojo> infoList,
			List<NormBusinessSituationPojo> situationList);

	/**
	 * 导出数据
	 * 
	 * @param taskId
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	Map<String, Object> dataExport(String taskId, String organId, String organName, Integer type)
			throws UnsupportedEncodingException;

	/**
	 * 获取重复数据
	 * 
	 * @param idCardList
	 * @param year
	 * @return
	 */
	List<NormBusinessBasicinfoDto> getRepeatList(List<String> idCardList, String year);

	/**
	 * 接受网报填报数据保存
	 * 
	 * @param basicList
	 * @param spouseList
	 * @param infoList
	 * @return
	 * @throws Exception 
	 */
	NormBusinessSynchronousDataDto importReceviceData(List<String> basicList, List<String> spouseList,
			List<String> infoList, String organId,String organName) throws Exception;

	/**
	 * Counts reports for one basic record under the given organisation id.
	 */
	int countReportByBasicId(String basicId, String organId);

	/**
	 * Returns the spouse records attached to one basic record id.
	 */
	List<NormBusinessSpousePojo> getSpouseList(String basicId);


}
