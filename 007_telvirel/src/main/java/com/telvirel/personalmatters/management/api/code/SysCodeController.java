/*
 * Serves POST endpoints under /API/sysCode that create, delete, update and fetch code-table
 * entries, list the codes of a type and find a code by its name. Write endpoints report success
 * only when SysCodeService returns an affected-row count above zero. The list endpoint narrows its
 * result in stages: by type with sorting, by a version derived from the logged-in user, then by
 * remark-driven exclusions for the relation type.
 */
package com.telvirel.personalmatters.management.api.code;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
* t_sys_code---码表
*/
@Api(tags = "t_sys_code 码表")
@RestController
@RequestMapping("/API/sysCode")
public class SysCodeController {
	@Autowired
	private SysCodeService sysCodeService;

	@ApiIgnore
	@PostMapping("/addSysCode")
	public ReturnMsg addSysCode(SysCodePojo saveParam) throws ApiException{
		// Any id sent by the client is cleared, so the insert does not take a caller-chosen key.
		saveParam.setId(null);
		// The creator is always the logged-in user, whatever the request carried.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		int t_modifyCount = sysCodeService.insert(saveParam);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@ApiIgnore
	@PostMapping("/removeSysCodeById")
	public ReturnMsg removeSysCodeById(Integer id) throws ApiException {
		if(null == id ){
			throw new ApiException("参数错误");
		}
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		int t_modifyCount = sysCodeService.deleteById(id);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	@ApiIgnore
	@PostMapping("/modifySysCode")
	public ReturnMsg modifySysCode(SysCodePojo saveParam) throws ApiException {
		if(null == saveParam ||  null == saveParam.getId()){
			throw new ApiException("参数错误");
		}
		// The stored row is loaded first so that an unknown id is reported as not found.
		SysCodePojo t_old = sysCodeService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		// Spring's copyProperties copies every readable property, nulls included, onto the loaded
		// row; the mapper's update writes only the non-null fields, so a field left out is kept.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		int t_modifyCount = sysCodeService.update(t_old);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	@ApiIgnore
	@PostMapping("/getSysCodeById")
	public ReturnMsg getSysCodeById(Integer id) throws ApiException {
		if(null == id ){
			throw new ApiException("参数错误");
		}
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		SysCodePojo t_pojo = sysCodeService.getById(id);
		if(null != t_pojo){
			SysCodeDto t_data = new SysCodeDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn =  ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	/**
	 * A blank typeFlag returns every code of every type and skips the sort; otherwise only that
	 * type's codes are returned, ordered by codeSort.
	 */
	@ApiOperation("查询码值集合")
	@PostMapping("/getListSysCode")
	@Translate
	public ReturnMsg getListSysCode(SysCodeListDto sysCodeListDto) throws Exception {
		LoginUser user = AuthUtil.getUser();
		// The version is derived from the requested type and the current user before any query,
		// and only the version filter further down uses it.
		String version = ConsDataHandler.getVersion(sysCodeListDto.getTypeFlag(),user);
		List<SysCodeListDto> t_dtoList = new ArrayList<>();
		if(StringUtils.isBlank(sysCodeListDto.getTypeFlag())){
			t_dtoList =	sysCodeService.getAllSysCode();
		}else {
			t_dtoList = sysCodeService.getListSysCode(sysCodeListDto);
			// A missing codeSort counts as 999, so sorts 3, null, 1 come out as 1, 3, null; a
			// codeSort above 999 would still follow the nulls, and ties keep their order.
			if(CollectionUtils.isNotEmpty(t_dtoList)){
				// sort by codeSort, entries without one go last
				t_dtoList = t_dtoList.stream().sorted(Comparator.comparing(e-> e.getCodeSort()==null?999:e.getCodeSort().intValue())).collect(Collectors.toList());
			}
		}
		// This filter runs only when a version exists and the first entry carries one; it keeps
		// entries whose version text contains it as a plain substring, so version "2" keeps "1,2"
		// and drops "1,3" and null.
		if(StringUtils.isNotBlank(version)&&CollectionUtils.isNotEmpty(t_dtoList)&&StringUtils.isNotBlank(t_dtoList.get(0).getVersion())){
			t_dtoList = t_dtoList.stream().filter(e->e.getVersion()!=null&&e.getVersion().contains(version)).collect(Collectors.toList());
		}
		// An empty list, whether from the query or from the version filter, is reported as a
		// parameter error instead of an empty success.
		if (t_dtoList.size() == 0) {
			throw new ApiException("参数错误");
		}
		// 关系下拉框根据条件筛选
		if (sysCodeListDto.getRemark() != null) {
			// For the relation type, remark 1 drops code 01, remark 2 drops 01, 06 and 07, and
			// remark 3 drops 01, 02, 03, 06 and 07; any other remark or type leaves the list
			// unchanged. Collecting the parallel stream to a list keeps the sorted order.
			if ("1".equals(sysCodeListDto.getRemark()) && "relation".equals(sysCodeListDto.getTypeFlag())) {
				t_dtoList = t_dtoList.parallelStream().filter(t -> !"01".equals(t.getCode())).collect(Collectors.toList());
			} else if ("2".equals(sysCodeListDto.getRemark()) && "relation".equals(sysCodeListDto.getTypeFlag())) {
				List<String> pc = Arrays.asList("01", "06", "07");
				t_dtoList = t_dtoList.parallelStream().filter(t -> !pc.contains(t.getCode())).collect(Collectors.toList());
			} else if ("3".equals(sysCodeListDto.getRemark()) && "relation".equals(sysCodeListDto.getTypeFlag())) {
				List<String> pc = Arrays.asList("01", "02", "03", "06", "07");
				t_dtoList = t_dtoList.parallelStream().filter(t -> !pc.contains(t.getCode())).collect(Collectors.toList());
			}
		}
		return ReturnMsg.consSuccess(t_dtoList,"查询成功");
	}

	/**
	 * Returns only the code value of the entry matching the given name; only codename is checked,
	 * and typeflag reaches the service as given, even when null.
	 */
	@PostMapping("/getSysCodeNodeByName")
	public ReturnMsg getSysCodeNodeByName(String codename,String typeflag) throws ApiException {
		if(null == codename){
			throw new ApiException("参数错误");
		}
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		SysCodeDto codeDto = sysCodeService.getSysCodeNameByNode(codename,typeflag);
		String code = codeDto.getCode();
		if(null != code){
			t_rtn =  ReturnMsg.consSuccess(code, "查询成功");
		}else{
			t_rtn.setMsg("此行数据不匹配");
		}
		return t_rtn;
	}
}
