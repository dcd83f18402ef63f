/*
 * Spring service that passes IIntermarryFs reads and writes to IIntermarryFsMapper. It stamps
 * create and update dates and skips batch and delete calls on empty input, returning 0. For the
 * filtered count and list it picks a ZZB-specific or a general query from the branch cache and the
 * current user's switch. Each listed row's unitType code is replaced with its display name from
 * SysCodeService. It can also resolve a record's copy source and re-attach it to the record's
 * owner.
 */
package com.telvirel.personalmatters.inputreport.service.intermarry.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryFS;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IIntermarryFsServiceImpl implements IIntermarryFsService {
	
	/**
	 * Every persistence call in this class goes through this mapper.
	 */
	@Autowired
	private IIntermarryFsMapper iIntermarryFsMapper;
	/**
	 * Used only to turn unitType codes into display names in getIntermarryFsList.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	@Override
	public int insert(IIntermarryFsPojo iIntermarryFsPojo) {
		// The create date is set on the caller's object before the insert, so the caller sees the
		// stamped value afterwards.
		iIntermarryFsPojo.setCreateDate(new Date());
		return this.iIntermarryFsMapper.insert(iIntermarryFsPojo);
	}

	@Override
	public int insertPojos(List<IIntermarryFsPojo> iIntermarryFsPojoList) {
		int t_rtn = 0;
		// A null or empty list returns 0 without reaching the mapper.
		if (CollectionUtils.isNotEmpty(iIntermarryFsPojoList)) {
			t_rtn = this.iIntermarryFsMapper.insertPojos(iIntermarryFsPojoList);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return this.iIntermarryFsMapper.deleteById(id);
	}

	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// A null or empty map returns 0 without calling the mapper, so deleteByParam never runs
		// with no filter.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = this.iIntermarryFsMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IIntermarryFsPojo iIntermarryFsPojo) {
		// The update date is always overwritten here, whatever the caller set.
		iIntermarryFsPojo.setUpdateDate(new Date());
		return this.iIntermarryFsMapper.update(iIntermarryFsPojo);
	}

	@Override
	public int updatePojos(List<IIntermarryFsPojo> iIntermarryFsPojoList) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(iIntermarryFsPojoList)) {
			t_rtn = this.iIntermarryFsMapper.updatePojos(iIntermarryFsPojoList);
		}
		return t_rtn;
	}

	@Override
	public IIntermarryFsPojo getById(String id) {
		return this.iIntermarryFsMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return this.iIntermarryFsMapper.getCount(queryParam);
	}

	@Override
	public List<IIntermarryFsListDto> getList(Map<String, Object> queryParam) {
		return this.iIntermarryFsMapper.getList(queryParam);
	}

	@Override
	public int getIntermarryFsCount(Map<String, Object> param) {
		// When BranchCache reports the ZZB version and the user's ZZB_FUNC_CUT switch equals "0",
		// the ZZB count query runs; otherwise the general one does. getIntermarryFsList uses the
		// same test, so a count and its page come from matching queries.
		if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			return this.iIntermarryFsMapper.getIntermarryFsCountZZB(param);
		}else{
			return this.iIntermarryFsMapper.getIntermarryFsCount(param);
		}
	}

	@Override
	public List<SpecialIntermarryFS> getIntermarryFsList(Map<String, Object> param){
		// The version is read once and then reused for every code lookup in the loop below.
		String version = AuthUtil.getUser().getVersion();
		List<SpecialIntermarryFS> specialIntermarryFSList;
		if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			specialIntermarryFSList= this.iIntermarryFsMapper.getIntermarryFsListZZB(param);
		}else{
			specialIntermarryFSList =this.iIntermarryFsMapper.getIntermarryFsList(param);
		}
		// Each row's unitType code is looked up under the "unitType" type flag for the user's
		// version. A match replaces the code with its code name, and a miss leaves the raw code in
		// place. This costs one lookup per row.
		for(SpecialIntermarryFS specialIntermarryFS : specialIntermarryFSList ){
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType",
					specialIntermarryFS.getUnitType(), version);
			if (t_codePojo != null) {
				specialIntermarryFS.setUnitType(t_codePojo.getCodeName());
			}
		}
		return specialIntermarryFSList;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		this.iIntermarryFsMapper.deletePreData(param);
	}

	@Override
	public IIntermarryFsPojo getOiIntermarryFsById(String id) {
		// The map from findCopyId is expected to hold "copyId" and "basicinfoId" for the given id.
		// Nothing checks for a missing row.
		Map<String, Object> t_data = iIntermarryFsMapper.findCopyId(id);
        // A missing copyId becomes null instead of "null", so the blank check below catches it
        // along with empty and whitespace values.
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = t_data.get("basicinfoId").toString();

        if (StringUtils.isBlank(copyId)) {
            throw new ApiException("非套路数据，无法置为不修改");
        }

        // The source row is loaded by copyId, then given the current record's basicinfoId and
        // copyId. The result is the source content attached to the current owner, and it is not
        // saved here.
        IIntermarryFsPojo iIntermarryFsPojo = iIntermarryFsMapper.getById(copyId);
        iIntermarryFsPojo.setBasicinfoId(basicinfoId);
        iIntermarryFsPojo.setCopyId(copyId);

        return iIntermarryFsPojo;
	}

	@Override
    public List<IIntermarryFsDto> getIntermarryFsData(Map<String, Object> param) {
        return iIntermarryFsMapper.getIntermarryFsData(param);
	}

}
