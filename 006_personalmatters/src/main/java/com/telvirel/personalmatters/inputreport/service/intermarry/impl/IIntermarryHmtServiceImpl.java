/*
 * Spring service that passes IIntermarryHmt reads and writes to IIntermarryHmtMapper. It stamps
 * create and update dates and returns 0 for empty batch or delete input without calling the
 * mapper. For the filtered count and list it selects a ZZB or a general query using BranchCache
 * and the current user's ZZB_FUNC_CUT switch. Listed rows get their unitType code swapped for a
 * display name from SysCodeService. A record's copy source can also be loaded and re-attached to
 * the record's basicinfoId.
 */
package com.telvirel.personalmatters.inputreport.service.intermarry.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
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
public class IIntermarryHmtServiceImpl implements IIntermarryHmtService {
	
	/**
	 * All persistence in this class is delegated to this mapper.
	 */
	@Autowired
	private IIntermarryHmtMapper iIntermarryHmtMapper;
	/**
	 * Only getIntermarryHmtList uses this, to resolve unitType display names.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	@Override
	public int insert(IIntermarryHmtPojo iIntermarryHmtPojo) {
		// The create date is written onto the passed object before the mapper insert, so the
		// caller's instance carries it.
		iIntermarryHmtPojo.setCreateDate(new Date());
		return this.iIntermarryHmtMapper.insert(iIntermarryHmtPojo);
	}

	@Override
	public int insertPojos(List<IIntermarryHmtPojo> iIntermarryHmtPojoList) {
		int t_rtn = 0;
		// A null or empty list short-circuits to 0 with no mapper call.
		if (CollectionUtils.isNotEmpty(iIntermarryHmtPojoList)) {
			t_rtn = this.iIntermarryHmtMapper.insertPojos(iIntermarryHmtPojoList);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return this.iIntermarryHmtMapper.deleteById(id);
	}

	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// A null or empty parameter map returns 0, so no delete is issued without at least one
		// filter key.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = this.iIntermarryHmtMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IIntermarryHmtPojo iIntermarryHmtPojo) {
		// The update date is replaced on every call, even if the caller already set one.
		iIntermarryHmtPojo.setUpdateDate(new Date());
		return this.iIntermarryHmtMapper.update(iIntermarryHmtPojo);
	}

	@Override
	public int updatePojos(List<IIntermarryHmtPojo> iIntermarryHmtPojoList) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(iIntermarryHmtPojoList)) {
			t_rtn = this.iIntermarryHmtMapper.updatePojos(iIntermarryHmtPojoList);
		}
		return t_rtn;
	}

	@Override
	public IIntermarryHmtPojo getById(String id) {
		return this.iIntermarryHmtMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return this.iIntermarryHmtMapper.getCount(queryParam);
	}

	@Override
	public List<IIntermarryHmtListDto> getList(Map<String, Object> queryParam) {
		return this.iIntermarryHmtMapper.getList(queryParam);
	}

	@Override
	public int getIntermarryHmtCount(Map<String, Object> param) {
		// The ZZB count query is used only when both conditions hold: the ZZB version and a
		// ZZB_FUNC_CUT switch value of "0". getIntermarryHmtList uses the identical test so totals
		// match the listed rows.
		if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			return this.iIntermarryHmtMapper.getIntermarryHmtCountZZB(param);
		}else{
			return this.iIntermarryHmtMapper.getIntermarryHmtCount(param);
		}
	}

	@Override
	public List<SpecialIntermarryHmt> getIntermarryHmtList(Map<String, Object> param) {
		// The user's version is fetched before the query and shared by all code lookups below.
		String version = AuthUtil.getUser().getVersion();
		List<SpecialIntermarryHmt> specialqueryList ;
		if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			specialqueryList = this.iIntermarryHmtMapper.getIntermarryHmtListZZB(param);
		}else{
		    specialqueryList = this.iIntermarryHmtMapper.getIntermarryHmtList(param);
		}
		// For each row the "unitType" code is resolved for the user's version. A found entry
		// overwrites unitType with its code name, and an unknown code stays as returned. Lookups
		// run once per row.
		for (SpecialIntermarryHmt row : specialqueryList) {
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
			if (t_codePojo != null) {
				row.setUnitType(t_codePojo.getCodeName());
			}
		}
        return specialqueryList;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		this.iIntermarryHmtMapper.deletePreData(param);
	}

	@Override
	public IIntermarryHmtPojo getOiIntermarryHmtById(String id) {
		// Expects findCopyId to return a map with "copyId" and "basicinfoId" for this id; the
		// result is used without a null check.
		Map<String, Object> t_data = iIntermarryHmtMapper.findCopyId(id);
        // With null as the default, an absent copyId stays null, so the isBlank test rejects it
        // along with empty or whitespace text.
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = t_data.get("basicinfoId").toString();

        if (StringUtils.isBlank(copyId)) {
            throw new ApiException("非套路数据，无法置为不修改");
        }

        // Loads the copy-source row, then overwrites its basicinfoId and copyId with the current
        // record's values. The returned object is not persisted by this method.
        IIntermarryHmtPojo iIntermarryHmtPojo = iIntermarryHmtMapper.getById(copyId);
        iIntermarryHmtPojo.setBasicinfoId(basicinfoId);
        iIntermarryHmtPojo.setCopyId(copyId);

        return iIntermarryHmtPojo;
	}
	
	@Override
    public List<IIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> param) {
        return iIntermarryHmtMapper.getIntermarryHmtData(param);
	}

}
