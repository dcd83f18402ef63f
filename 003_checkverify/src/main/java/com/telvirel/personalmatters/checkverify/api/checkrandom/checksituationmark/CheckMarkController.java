/*
 * Provides create, delete, update and detail-lookup endpoints for check marks, each delegating to
 * CheckMarkService and turning its affected-row count into a success or failure ReturnMsg. Update
 * loads the stored record first and copies the request onto it, and lookup copies the stored pojo
 * into a CheckMarkDto before returning it.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checksituationmark;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkMark")
public class CheckMarkController {

	@Autowired
	private CheckMarkService checkMarkService;

	/**
	 * 
	 * @description 新增核查标注
	 */
	@PostMapping(value = "/addCheckMark")
	public ReturnMsg addCheckMark(CheckMarkPojo saveParam) throws ApiException {

		// 生成id
		saveParam.setId(GuidUtil.get());

		// Any incoming id has just been replaced by a fresh GUID, so this always inserts a new
		// row; a count of 0 gives consFail.
		int t_modifyCount = checkMarkService.insert(saveParam);

		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		} else {
			return ReturnMsg.consFail();
		}
	}

	/**
	 * @description 根据主键删除核查标注
	 */
	@PostMapping(value = "/removeCheckMarkById")
	public ReturnMsg removeCheckMarkById(String id) throws ApiException {

		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = checkMarkService.deleteById(id);

		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		} else {
			return ReturnMsg.consFail();
		}
	}

	/**
	 * 
	 * @description 修改核查标注
	 */
	@PostMapping(value = "/modifyCheckMark")
	public ReturnMsg modifyCheckMark(CheckMarkPojo saveParam) throws ApiException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// Loading first makes an unknown id fail with an exception instead of a zero-count update.
		CheckMarkPojo t_old = checkMarkService.getById(saveParam.getId());

		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}

		// Spring copies every readable property of the request onto the loaded record, null values
		// included, so the update writes the full row with the request's values taking precedence.
		BeanUtils.copyProperties(saveParam, t_old);

		ReturnMsg t_rtn = ReturnMsg.consFail();

		int t_modifyCount = checkMarkService.update(t_old);

		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}

		return t_rtn;
	}

	/**
	 * @description 根据主键查询核查标注详情
	 */
	@PostMapping(value = "/getCheckMarkById")
	public ReturnMsg getCheckMarkById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();

		CheckMarkPojo t_pojo = checkMarkService.getById(id);

		if (null != t_pojo) {
			CheckMarkDto t_data = new CheckMarkDto();
			BeanUtils.copyProperties(t_pojo, t_data);

			// On a miss the reply stays a failure and only its message is changed.
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}

		return t_rtn;
	}

}
