/*
 * Spring service for a profile's income records that passes most calls to IIncomeMapper. The
 * single-record insert and update paths turn null amounts into 0 and fill the total first. insert,
 * update and deleteById then call deformCheck.check with the profile id and form type "10", which
 * the incomplete-service docs list as income. The count and list queries choose between a ZZB
 * mapper query and a regular one using the same check of BranchCache and the current user's
 * switch. The list query also turns unit-type codes into names and reformats amount strings.
 */
package com.telvirel.personalmatters.inputreport.service.income.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.SpecialIncome;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 收入 <br>
 * 完成登录的用户可以录入一个档案的收入信息
 */
@Service
public class IIncomeServiceImpl implements IIncomeService {
	/**
	 * 收入Mapper接口
	 */
	@Autowired
	private IIncomeMapper iIncomeMapper;

	/**
	 * 不完整表单处理
	 */
	@Autowired
	private DeformCheck deformCheck;

	/**
	 * 系统代码表 业务接口层
	 */
	@Autowired
	private SysCodeService sysCodeService;

	@Override
	@Transactional
	public int insert(IIncomePojo pojo) {

		// Each of the six amounts that is null becomes 0, so the sum below never unboxes a null.
		pojo.setLectures(pojo.getLectures() == null ? 0 : pojo.getLectures());
		pojo.setWriting(pojo.getWriting() == null ? 0 : pojo.getWriting());
		pojo.setConsult(pojo.getConsult() == null ? 0 : pojo.getConsult());
		pojo.setReview(pojo.getReview() == null ? 0 : pojo.getReview());
		pojo.setPainting(pojo.getPainting() == null ? 0 : pojo.getPainting());
		pojo.setOther(pojo.getOther() == null ? 0 : pojo.getOther());

		// Total is rebuilt on every save and ignores any total the caller sent. For example,
		// lectures 100, consult 50 and the other four null give 100+0+50+0+0+0 = 150.
		pojo.setTotal(pojo.getLectures() + pojo.getWriting() + pojo.getConsult() + pojo.getReview() + pojo.getPainting() + pojo.getOther());
		// 根据pojo信息新增数据
		int i = iIncomeMapper.insert(pojo);

		// 该部分不完整数据清除
		// 更新档案表的不完整标识及不完整证言描述
		deformCheck.check(pojo.getBasicinfoId(), "10");

		// The mapper's return value is passed back unchanged, and it is read before deformCheck
		// runs.
		return i;

	}

	@Override
	public int insertForImport(IIncomePojo pojo) {

		// Same normalising and total as insert, but without @Transactional and without the
		// deformCheck call, so the profile's incomplete markers are left as they were.
		pojo.setLectures(pojo.getLectures() == null ? 0 : pojo.getLectures());
		pojo.setWriting(pojo.getWriting() == null ? 0 : pojo.getWriting());
		pojo.setConsult(pojo.getConsult() == null ? 0 : pojo.getConsult());
		pojo.setReview(pojo.getReview() == null ? 0 : pojo.getReview());
		pojo.setPainting(pojo.getPainting() == null ? 0 : pojo.getPainting());
		pojo.setOther(pojo.getOther() == null ? 0 : pojo.getOther());

		pojo.setTotal(pojo.getLectures() + pojo.getWriting() + pojo.getConsult() + pojo.getReview() + pojo.getPainting() + pojo.getOther());
		// 根据pojo信息新增数据
		int i = iIncomeMapper.insert(pojo);

		return i;

	}

	/**
	 * An empty or null list never reaches the mapper and returns 0.
	 */
	@Override
	public int insertPojos(List<IIncomePojo> pojos) {
		// 执行标志
		int t_rtn = 0;

		// POJO集合有效性判断
		if (CollectionUtils.isNotEmpty(pojos)) {
			// 根据POJO集合新增数据
			t_rtn = iIncomeMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	/**
	 * The owning profile id is read before the delete, because the row is gone afterwards and
	 * deformCheck needs that id.
	 */
	@Override
	@Transactional
	public int deleteById(String id) {
		// 档案id
		String basicinfoId = iIncomeMapper.getFidById(id);

		// 根据id删除数据
		int i = iIncomeMapper.deleteById(id);

		// 该部分不完整数据清除
		// 更新档案表的不完整标识及不完整证言描述
		deformCheck.check(basicinfoId, "10");

		return i;

	}

	/**
	 * Only a non-null, non-empty parameter map reaches the mapper; otherwise nothing is deleted
	 * and 0 is returned.
	 */
	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		// 执行标志
		int t_rtn = 0;

		// 删除条件参数有效性判断
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			// 根据删除条件参数信息删除数据
			t_rtn = iIncomeMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	@Transactional
	public int update(IIncomePojo pojo) {

		// Same null-to-0 step as insert, so the total below can be added up.
		pojo.setLectures(pojo.getLectures() == null ? 0 : pojo.getLectures());
		pojo.setWriting(pojo.getWriting() == null ? 0 : pojo.getWriting());
		pojo.setConsult(pojo.getConsult() == null ? 0 : pojo.getConsult());
		pojo.setReview(pojo.getReview() == null ? 0 : pojo.getReview());
		pojo.setPainting(pojo.getPainting() == null ? 0 : pojo.getPainting());
		pojo.setOther(pojo.getOther() == null ? 0 : pojo.getOther());

		pojo.setTotal((pojo.getLectures() + pojo.getWriting() + pojo.getConsult() + pojo.getReview() + pojo.getPainting() + pojo.getOther()));

		// 根据pojo信息更新数据
		int i= iIncomeMapper.update(pojo);

		// 该部分不完整数据清除
		// 更新档案表的不完整标识及不完整证言描述
		deformCheck.check(pojo.getBasicinfoId(), "10");

		return i;

	}

	/**
	 * An empty or null list skips the mapper and returns 0.
	 */
	@Override
	public int updatePojos(List<IIncomePojo> pojos) {
		// 执行标志
		int t_rtn = 0;

		// POJO集合有效性判断
		if (CollectionUtils.isNotEmpty(pojos)) {
			// 根据POJO集合更新数据
			t_rtn = iIncomeMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public IIncomePojo getById(String id) {

		// 根据id获得数据
		return iIncomeMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		// 获得符合查询条件的总数
		return iIncomeMapper.getCount(queryParam);
	}

	@Override
	public List<IIncomeListDto> getList(Map<String, Object> queryParam) {
		// 根据查询条件分页获得数据信息
		return iIncomeMapper.getList(queryParam);
	}

	@Override
	public int getIncomeCount(Map<String, Object> param) {
		// The ZZB count is used only when the build is a ZZB version and the user's ZZB_FUNC_CUT
		// switch is exactly "0"; any other value uses the regular count.
		int num = 0;
		//查询当前是否版本为总支部且是否开启总支部
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			//开启是查总支部的
			num = iIncomeMapper.getIncomeCountZZB(param);
		} else {
			num = iIncomeMapper.getIncomeCount(param);
		}

		return num;
	}

	@Override
	public List<SpecialIncome> getIncomeList(Map<String, Object> param) {

		// The version is read once and passed to every code lookup in the loop below.
		String version = AuthUtil.getUser().getVersion();

		// The query is chosen by the same ZZB test as getIncomeCount, so count and list stay
		// consistent.
		List<SpecialIncome> specialqueryList = null;
		//查询当前是否版本为总支部且是否开启总支部
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			//开启是查总支部的
			specialqueryList = iIncomeMapper.getIncomeListZZB(param);
		} else {
			specialqueryList = iIncomeMapper.getIncomeList(param);
		}
		
		// 单位类型
		SysCodePojo t_codePojo = null;

		// Rows are changed in place, and the same list object is returned.
		for (SpecialIncome row : specialqueryList) {
			// 根据单位类型代码获取代码名称
			t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);

			// When no code entry matches, unitType keeps its raw code.
			if (t_codePojo != null) {
				row.setUnitType(t_codePojo.getCodeName());

			}

			// 去除金额的格式及多余的零
			row.setLectures(StringUtil.stripFormatAndZeros(row.getLectures(), 4));
			// All seven amount strings, total included, go through the same helper with the same
			// argument 4.
			row.setWriting(StringUtil.stripFormatAndZeros(row.getWriting(), 4));
			row.setConsult(StringUtil.stripFormatAndZeros(row.getConsult(), 4));
			row.setReview(StringUtil.stripFormatAndZeros(row.getReview(), 4));
			row.setPainting(StringUtil.stripFormatAndZeros(row.getPainting(), 4));
			row.setOther(StringUtil.stripFormatAndZeros(row.getOther(), 4));
			row.setTotal(StringUtil.stripFormatAndZeros(row.getTotal(), 4));

		}

		return specialqueryList;

	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		// Passes the map straight to the mapper, with no check and no incomplete-marker refresh.
		iIncomeMapper.deletePreData(param);
	}

	@Override
	public List<IIncomeDto> getIncomeData(Map<String, Object> param) {
		// Passes the map straight to the mapper, with no ZZB switch and no reformatting, unlike
		// getIncomeList.
		return iIncomeMapper.getIncomeData(param);
	}

}
