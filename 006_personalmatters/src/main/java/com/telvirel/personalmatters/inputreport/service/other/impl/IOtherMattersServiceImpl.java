/*
 * Service layer for "other matters" records that forwards each call to IOtherMattersMapper, adding
 * only guards and post-processing. Batch insert, batch update and delete-by-parameter skip the
 * mapper on empty input and report 0. The two special-query methods choose between a ZZB-specific
 * mapper query and the general one, based on the branch version and the current user's switch. The
 * list variant also caps each otherMatters text at 20000 characters.
 */
package com.telvirel.personalmatters.inputreport.service.other.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersListDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.SpecialOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IOtherMattersServiceImpl implements IOtherMattersService {
	@Autowired
	private IOtherMattersMapper iOtherMattersMapper;

	@Override
	public int insert(IOtherMattersPojo pojo) {
		return iOtherMattersMapper.insert(pojo);
	}

	@Override
	public int insertPojos(List<IOtherMattersPojo> pojos) {
		int t_rtn = 0;
		// A null or empty list returns 0 without a mapper call.
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iOtherMattersMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return iOtherMattersMapper.deleteById(id);
	}

	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// Null or empty parameter maps return 0, so the mapper's delete is never called with no
		// filter.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iOtherMattersMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IOtherMattersPojo pojo) {
		return iOtherMattersMapper.update(pojo);
	}

	@Override
	public int updatePojos(List<IOtherMattersPojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iOtherMattersMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public IOtherMattersPojo getById(String id) {
		return iOtherMattersMapper.getById(id);
	}

	@Override
	public List<IOtherMattersPojo> getByBasicinfoId(String basicinfoId) {
		return iOtherMattersMapper.getByBasicinfoId(basicinfoId);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iOtherMattersMapper.getCount(queryParam);
	}

	@Override
	public List<IOtherMattersListDto> getList(Map<String, Object> queryParam) {
		return iOtherMattersMapper.getList(queryParam);
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iOtherMattersMapper.deletePreData(param);
	}

	@Override
	public List<IOtherMattersDto> getMattersData(Map<String, Object> param) {
		return iOtherMattersMapper.getMattersData(param);
	}

	@Override
	public int getSpecialQueryOtherCount(Map<String, Object> param) {
		// Uses the ZZB query only when the branch cache reports the ZZB version and the user's
		// ZZB_FUNC_CUT switch equals the string "0". Any other value, including null, uses the
		// general count. The list method below applies the same test, so counts and rows come from
		// matching queries.
		if(BranchCache.isZZBVersion()
				&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			return iOtherMattersMapper.getSpecialOthersCountZZB(param);
		}
		return iOtherMattersMapper.getSpecialOthersCount(param);
	}

@Override
	public List<SpecialOtherMatters> getSpecialQueryOtherList(Map<String, Object> param) {

	List<SpecialOtherMatters> specialqueryList  ;
	 if(BranchCache.isZZBVersion()
			 &&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName())) ) {
		  specialqueryList = iOtherMattersMapper.getSpecialOthersZZB(param);
	 }else{
		  specialqueryList = iOtherMattersMapper.getSpecialOthers(param);
	 }
		List<SpecialOtherMatters> result = new ArrayList<>();

		// When a row's otherMatters is longer than 20000 characters, only the first 20000 are
		// kept; a 25000-character text keeps characters 0 to 19999. Blank or shorter text is left
		// unchanged. Rows are changed in place and copied, in order, into a new list.
		specialqueryList.stream()
			.forEach(e-> {
			if(StringUtils.isNotBlank(e.getOtherMatters()) && e.getOtherMatters().length()>20000){
				e.setOtherMatters(e.getOtherMatters().substring(0,20000));
			}
			result.add(e);
		});

		return result;
	}
}
