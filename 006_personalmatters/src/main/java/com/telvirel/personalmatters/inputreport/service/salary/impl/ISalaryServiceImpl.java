/*
 * Keeps salary records for each person (basicinfoId) through ISalaryMapper. The single-record
 * insert, update and delete methods first set null salary, bonus and other amounts to zero and
 * recompute the total, then call deformCheck.check with "9" for the affected person. Both insert
 * paths delete a person's existing rows before inserting, which leaves one row per person. getList
 * also removes all but the latest row per person as it reads. The salary count and list queries
 * switch to ZZB mapper variants on a ZZB branch version whose switch is "0", and the list results
 * get unit-type names and formatted amounts.
 */
package com.telvirel.personalmatters.inputreport.service.salary.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SpecialSalary;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 薪资信息 Service接口 实现
 */
@Service
public class ISalaryServiceImpl implements ISalaryService {

	@Autowired
	private DeformCheck deformCheck;
	@Autowired
	private ISalaryMapper iSalaryMapper;
	@Autowired
	private SysCodeService sysCodeService;

	/**
	 * Runs in one transaction, so the delete of earlier rows, the insert and the check succeed or
	 * roll back together on a runtime exception.
	 */
	@Transactional
	@Override
	public int insert(ISalaryPojo pojo) {
		pojo.setSalary(pojo.getSalary() == null?0:pojo.getSalary());
		pojo.setBonus(pojo.getBonus() == null?0:pojo.getBonus());
		pojo.setOther(pojo.getOther() == null?0:pojo.getOther());
		// Total is rebuilt from the normalized parts, e.g. salary 5000, bonus null, other 200
		// gives 5000 + 0 + 200 = 5200.
		pojo.setTotal(pojo.getSalary() + pojo.getBonus() + pojo.getOther());
		List<ISalaryPojo> list = iSalaryMapper.getByBasicinfoId(pojo.getBasicinfoId());
		if (CollectionUtils.isNotEmpty(list)) {
			Map<String,Object> map = new HashMap<>();
			map.put("basicinfoId", pojo.getBasicinfoId());
			iSalaryMapper.deleteByParam(map);
		}
		int i = iSalaryMapper.insert(pojo);
		deformCheck.check(pojo.getBasicinfoId(),"9");
		return i;
	}

	/**
	 * Same normalizing and replace-by-person steps as insert, but without a transaction annotation
	 * and without calling deformCheck.
	 */
	@Override
	public int insertForImport(ISalaryPojo pojo) {
		pojo.setSalary(pojo.getSalary() == null?0:pojo.getSalary());
		pojo.setBonus(pojo.getBonus() == null?0:pojo.getBonus());
		pojo.setOther(pojo.getOther() == null?0:pojo.getOther());
		pojo.setTotal(pojo.getSalary() + pojo.getBonus() + pojo.getOther());
		List<ISalaryPojo> list = iSalaryMapper.getByBasicinfoId(pojo.getBasicinfoId());
		if (CollectionUtils.isNotEmpty(list)) {
			Map<String,Object> map = new HashMap<>();
			map.put("basicinfoId", pojo.getBasicinfoId());
			iSalaryMapper.deleteByParam(map);
		}
		return iSalaryMapper.insert(pojo);
	}

	@Override
	public int insertPojos(List<ISalaryPojo> pojos) {
		int t_rtn = 0;
		// A null or empty list returns 0 without calling the mapper.
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iSalaryMapper.insertPojos(pojos);
		}
		return t_rtn;
	}
	
	@Transactional
	@Override
	public int deleteById(String id) {
		// The person id is read before the delete, because the row can no longer be looked up
		// afterwards and the check needs that id.
		String basicinfoId = iSalaryMapper.getFidById(id);
		int i = iSalaryMapper.deleteById(id);
		deformCheck.check(basicinfoId,"9");
		return i;
	}

	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// A null or empty map returns 0, so the mapper never runs a delete with no conditions.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iSalaryMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}
	
	@Transactional
	@Override
	public int update(ISalaryPojo pojo) {
		pojo.setSalary(pojo.getSalary() == null?0:pojo.getSalary());
		pojo.setBonus(pojo.getBonus() == null?0:pojo.getBonus());
		pojo.setOther(pojo.getOther() == null?0:pojo.getOther());
		pojo.setTotal(pojo.getSalary() + pojo.getBonus() + pojo.getOther());
		int i = iSalaryMapper.update(pojo);
		deformCheck.check(pojo.getBasicinfoId(),"9");
		return i;
	}

	@Override
	public int updatePojos(List<ISalaryPojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iSalaryMapper.updatePojos(pojos);
		}

		return t_rtn;
	}

	@Override
	public ISalaryPojo getById(String id) {
		return iSalaryMapper.getById(id);
	}
	
	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iSalaryMapper.getCount(queryParam);
	}

	@Override
	public List<ISalaryListDto> getList(Map<String, Object> queryParam) {
		List<ISalaryListDto> list = iSalaryMapper.getList(queryParam);
		// Deduplication runs only with two or more rows: sort by updateDate descending, then
		// createDate descending, with null dates last.
		if (list != null && list.size() > 1) {
			//按照更新时间降序排列
			list = list.stream()
			.sorted(Comparator.comparing(ISalaryListDto::getUpdateDate, Comparator.nullsLast(Comparator.reverseOrder()))
			.thenComparing(ISalaryListDto::getCreateDate, Comparator.nullsLast(Comparator.reverseOrder())  // 第二排序字段：createDate
			))
			.collect(Collectors.toList());

			//同一人员只保留最新一条，其余删除
			List<String> ids = new ArrayList<>();
			// Because the list is sorted newest first, the first row seen for each basicinfoId is
			// kept and every later one is deleted, e.g. rows updated at t2 and t1 for one person
			// keep t2 and delete t1.
			for (ISalaryListDto iSalaryListDto : list) {
				if (ids.contains(iSalaryListDto.getBasicinfoId())) {
					iSalaryMapper.deleteById(iSalaryListDto.getId());
				}else{
					ids.add(iSalaryListDto.getBasicinfoId());
				}
			}
			// Re-queried so deleted rows are gone; the result has the mapper's order, not the
			// sorted order.
			list = iSalaryMapper.getList(queryParam);
		}
		return list;
	}

	/**
	 * Uses the ZZB query only on a ZZB branch version whose ZZB_FUNC_CUT switch value is exactly
	 * "0"; a missing value uses the default query.
	 */
	@Override
	public int getsalaryCount(Map<String, Object> param) {
		/*ZZB版本且开关值为0时使用ZZB查询*/
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iSalaryMapper.getsalaryCountZZB(param);
		} else {
			return iSalaryMapper.getsalaryCount(param);
		}
	}

	@Override
	public List<SpecialSalary> getsalaryList(Map<String, Object> param) {
		List<SpecialSalary> specialqueryList;
		// The user's version is read once and passed to every unit-type code lookup in the loop
		// below.
		String version = AuthUtil.getUser().getVersion();
		/*ZZB版本且开关值为0时使用ZZB查询*/
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			specialqueryList = iSalaryMapper.getsalaryListZZB(param);
		} else {
			specialqueryList = iSalaryMapper.getsalaryList(param);
		}
		// unitType codes are replaced by their code name when a matching code exists, otherwise
		// kept as is; each amount is passed through stripFormatAndZeros with 4.
		for (SpecialSalary row : specialqueryList) {
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
			if (t_codePojo != null) {
				row.setUnitType(t_codePojo.getCodeName());
			}
			row.setSalary(StringUtil.stripFormatAndZeros(row.getSalary(), 4));
			row.setBonus(StringUtil.stripFormatAndZeros(row.getBonus(), 4));
			row.setOther(StringUtil.stripFormatAndZeros(row.getOther(), 4));
			row.setTotal(StringUtil.stripFormatAndZeros(row.getTotal(), 4));
		}
		return specialqueryList;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iSalaryMapper.deletePreData(param);
	}

	@Override
	public List<ISalaryDto> getSalaryData(Map<String, Object> param) {
		return iSalaryMapper.getSalaryData(param);
	}

}
