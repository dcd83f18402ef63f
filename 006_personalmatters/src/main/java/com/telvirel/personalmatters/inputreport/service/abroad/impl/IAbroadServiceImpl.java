/*
 * Implements the abroad service mostly by delegating to IAbroadMapper. Single writes are stamped
 * with createDate or updateDate first, and batch writes and parameter deletes are skipped when the
 * input is empty. The special query picks one of two mapper queries from
 * BranchCache.isZZBVersion() and a per-user switch, then turns each row's unit type and cause
 * codes into display names through SysCodeService. getOAboardById follows a row's copyId to its
 * source record and returns that record under the row's own basicinfoId.
 */
package com.telvirel.personalmatters.inputreport.service.abroad.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.SpecialqueryAbroad;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * <p>类名: IAbroadServiceImpl</p>
 * <p>描述: 出国出境service实现类</p>
 * <p>所属模块: 出国出境</p>
 */
@Service
public class IAbroadServiceImpl implements IAbroadService {

	@Autowired
	private IAbroadMapper iAbroadMapper;

	@Autowired
	private SysCodeService sysCodeService;

	@Override
	public int insert(IAbroadPojo iAbroadPojo) {
		// Overwrites any createDate the caller set before the insert runs.
		iAbroadPojo.setCreateDate(new Date());
		return iAbroadMapper.insert(iAbroadPojo);
	}

	@Override
	public int insertPojos(List<IAbroadPojo> pojos) {
		int t_rtn = 0;
		// Null or empty lists return 0 without calling the mapper, so the batch statement never
		// gets an empty list.
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = iAbroadMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return iAbroadMapper.deleteById(id);
	}

	@Override
	public int deleteByParam(Map<String,Object> delParam) {
		int t_rtn = 0;
		// A null or empty map returns 0 and deletes nothing, so an empty filter never reaches
		// deleteByParam.
		if(null != delParam && delParam.size()> 0 && ! delParam.isEmpty()){
			t_rtn = iAbroadMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IAbroadPojo iAbroadPojo) {
		// Overwrites any updateDate the caller set before the update runs.
		iAbroadPojo.setUpdateDate(new Date());
        return iAbroadMapper.update(iAbroadPojo);
	}

	@Override
	public int updatePojos(List<IAbroadPojo> pojos) {
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = iAbroadMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public IAbroadPojo getById(String id) {
		return iAbroadMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iAbroadMapper.getCount(queryParam);
	}

	@Override
	public List<IAbroadListDto> getList(Map<String,Object> queryParam) {
		return iAbroadMapper.getList(queryParam);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int getqueryAbroadCount(Map<String, Object> param) {
		// The ZZB count is used only when isZZBVersion() is true and the user's switch map holds
		// the string "0" under the ZZB_FUNC_CUT name. A missing key gives null, which fails the
		// equals test and falls back to the default count. This test matches the one in
		// getqueryAbroadList, so the count and the list come from the same branch.
		if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iAbroadMapper.getqueryAbroadCountZZB(param);
		}
		return iAbroadMapper.getqueryAbroadCount(param);
	}

	@Override
	public List<SpecialqueryAbroad> getqueryAbroadList(Map<String, Object> param) {
		List<SpecialqueryAbroad> specialqueryList;
		// The user's version is read once and passed to the unitType lookup; the abroadRsn lookup
		// passes null instead.
		String version = AuthUtil.getUser().getVersion();
		if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			specialqueryList = iAbroadMapper.getqueryAbroadListZZB(param);
		}else {
			specialqueryList = iAbroadMapper.getqueryAbroadList(param);
		}
		for (SpecialqueryAbroad row : specialqueryList){
            //处理工作单位字段格式为中文
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode(
                    "unitType",row.getUnitType(),version);
            // When no code matches, the row keeps its raw unitType code.
            if(t_codePojo != null){
                row.setUnitType(t_codePojo.getCodeName());
            }
            //处理出国（境）事由字段
            SysCodePojo t_codePojo1 = sysCodeService.getByTypeFlagAndCode(
                    "abroadRsn",row.getCause(),null);
            if(t_codePojo1 != null){
            	// If the matched cause name is 其他 and causeEntry is not blank, the two are joined
            	// with a full-width colon. For example, 其他 with entry "study" gives 其他：study. Any
            	// other matched cause is replaced by its code name alone, and an unmatched cause
            	// stays as the raw code.
            	if(StringUtils.isNotBlank(row.getCauseEntry()) && "其他".equals(t_codePojo1.getCodeName())) {
					//前台显示字段
					row.setCause(t_codePojo1.getCodeName() + "：" + row.getCauseEntry());
				}else {
					row.setCause(t_codePojo1.getCodeName());
				}
            }
        }
		return specialqueryList;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
	    iAbroadMapper.deletePreData(param);
	}

	@Override
	public IAbroadPojo getOAboardById(String id) {
		Map<String, Object> t_data = iAbroadMapper.findCopyId(id);
		Object copyIdValue = t_data.get("copyId");
		String copyId = copyIdValue == null ? null : copyIdValue.toString();
		String basicinfoId = t_data.get("basicinfoId").toString();
		// A blank or null copyId aborts with ApiException before the second lookup, so only rows
		// copied from another record pass.
		if(StringUtils.isBlank(copyId)){
			throw new ApiException("非套路数据，无法置为不修改");
		}
		// Loads the source record by copyId, then replaces its basicinfoId with the current row's.
		// The caller gets the source content tied to the current row's basicinfoId.
		IAbroadPojo iAbroadPojo = iAbroadMapper.getById(copyId);
		iAbroadPojo.setBasicinfoId(basicinfoId);
		return iAbroadPojo;
	}

	@Override
	public List<IAbroadDto> getAbroadData(Map<String, Object> param) {
		return iAbroadMapper.getAbroadData(param);
	}
}
