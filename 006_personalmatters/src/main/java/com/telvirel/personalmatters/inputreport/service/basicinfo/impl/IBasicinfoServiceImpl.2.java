package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDeformity;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicQueryList;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.Datareportdto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IBasicinfoServiceImpl implements IBasicinfoService {
	@Autowired
	private SysCodeService sysCodeService;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private IIncompleteService iIncompleteService;
	@Autowired
	private IUnitMapper iUnitMapper;

	@Autowired
	private IDeformityMapper iDeformityMapper;

	@Override
	public int getbasicQueryListCount(Map<String, Object> param) {
		param = this.getTableParam(param);
		// Same switch test as getbasicQueryList, so the count matches the list it pages.
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iBasicinfoMapper.getbasicQueryListCountZZB(AesUtil.addSecret(param));
		}
		return iBasicinfoMapper.getbasicQueryListCount(AesUtil.addSecret(param));
	}

	@Override
	public int equalDatasourse(Map<String, Object> param) {
		return iBasicinfoMapper.equalDatasourse(param);
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iBasicinfoMapper.deletePreData(param);
	}

	@Override
	public List<IBasicQueryListDto> getbasicQueryList(Map<String, Object> inParam) {
		// The copy made after this keeps the isZZB and keyword flags out of the caller's map, but
		// the table keys are already in it.
		inParam = this.getTableParam(inParam);
		Map<String, Object> param = new HashMap<>();
		param.putAll(inParam);
		List<IBasicQueryListDto> basicinfoListDtoList = new ArrayList<IBasicQueryListDto>();
		if (BranchCache.isZZBVersion()) {
			param.put("isZZB", "1");
		}
		// The ZZB query is used only when the switch value is exactly "0". A missing switch entry
		// takes the general query. Both list and count checks must agree, or paging totals won't
		// match the rows.
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			if (param.get("iBasicQueryListDto") != null) {
				IBasicQueryListDto dto = (IBasicQueryListDto) param.get("iBasicQueryListDto");
				// keyword is set only when at least one of the two fields is non-blank, so an
				// empty search form runs without it.
				if (!StringUtils.isAllBlank(dto.getA0101(), dto.getA0184())) {
					param.put("keyword", "1");
				}
			}
			basicinfoListDtoList = iBasicinfoMapper.getbasicQueryListZZB(AesUtil.encrypt(AesUtil.addSecret(param)));
		} else {
			basicinfoListDtoList = iBasicinfoMapper.getbasicQueryList(AesUtil.encrypt(AesUtil.addSecret(param)));
		}
		String version = AuthUtil.getUser().getVersion();
		// One code lookup per row. When no code matches, the raw unitType value stays in the row
		// rather than being blanked.
		for (IBasicQueryListDto basicinfoListDto : basicinfoListDtoList) {
			SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", basicinfoListDto.getUnitType(), version);
			if (t_codePojo != null) {
				basicinfoListDto.setUnitType(t_codePojo.getCodeName());
			}
		}
		return basicinfoListDtoList;
	}

	@Override
	public IBasicinfoDto getNewestDate(Map<String, Object> param) {
		return iBasicinfoMapper.getNewestDate(param);
	}

	@Override
	public int getUnconfirmedIdentityCardCount(Map<String, Object> param) {
		return iBasicinfoMapper.getUnconfirmedIdentityCardCount(param);
	}

	@Override
	public int getIdentityCardListCount(Map<String, Object> param) {
		return iBasicinfoMapper.getIdentityCardListCount(param);
	}

	@Override
	public List<Datareportdto> getIdentityCardList(Map<String, Object> param) {
		return iBasicinfoMapper.getIdentityCardList(param);
	}

	@Override
	public List<BasicInfoDeformity> getDeformExcel(Map<String, Object> param) {
		return iBasicinfoMapper.getDeformExcel(param);
	}

	@Override
	public int getUnreportedCount(Map<String, Object> param) {
		return iBasicinfoMapper.getUnreportedCount(param);
	}

	@Override
	public List<String> getUnreportedFid(Map<String, Object> param) {
		return iBasicinfoMapper.getUnreportedFid(param);
	}

	@Override
	public int updateCompleteState(String id) {
		return iBasicinfoMapper.updateCompleteState(id);
	}

	@Override
	public List<IBasicQueryListDto> getUnreportedList(Map<String, Object> param) {
		return iBasicinfoMapper.getUnreportedList(param);
	}

	@Override
	public int checkReprot(IBasicinfoDto basicInfoDto) {
		return iBasicinfoMapper.checkReprot(basicInfoDto);
	}

	@Override
	public int updateResetCopyId(Map<String, Object> param) {
		return iBasicinfoMapper.updateResetCopyId(param);
	}

	@Override
	public List<BasicQueryList> getBasicQueryList(Map<String, Object> param) {
		param = this.getTableParam(param);
		List<BasicQueryList> result = new ArrayList<BasicQueryList>();
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			result = iBasicinfoMapper.getBasicQueryListZZB(param);
		} else {
			result = iBasicinfoMapper.getBasicQueryList(param);
		}
		// The address is reformatted after the query on both branches. The stored value is left
		// unchanged.
		for (BasicQueryList basicQuery : result) {
			basicQuery.setA0111A(StringUtil.formatterAddress(basicQuery.getA0111A()));
		}
		return result;
	}

	/**
	 * Rewrites the caller's map in place and returns it, so callers see the added table keys too.
	 * A dataType of "2" points every table key at the personal_matters_receive schema. Any other
	 * value, including a missing one, uses the unqualified table names.
	 */
	private Map<String, Object> getTableParam(Map<String, Object> param) {
		if ("2".equals(param.get("dataType"))) {
			param.put("t_i_basicInfo", "personal_matters_receive.t_i_basicInfo");
			param.put("t_i_other_matters", "personal_matters_receive.t_i_other_matters");
			param.put("t_i_spouse", "personal_matters_receive.t_i_spouse");
			param.put("t_i_merge_data", "personal_matters_receive.t_i_merge_data");
			param.put("t_i_unit", "personal_matters_receive.t_i_unit");
			param.put("t_i_duly_basicInfo", "personal_matters_receive.t_i_duly_basicInfo");
			param.put("t_i_duly_spouse", "personal_matters_receive.t_i_duly_spouse");
			param.put("t_i_current_unit", "personal_matters_receive.t_i_current_unit");
			param.put("t_i_unit", "personal_matters_receive.t_i_unit");
		} else {
			param.put("t_i_basicInfo", "t_i_basicInfo");
			param.put("t_i_other_matters", "t_i_other_matters");
			param.put("t_i_spouse", "t_i_spouse");
			param.put("t_i_merge_data", "t_i_merge_data");
			param.put("t_i_unit", "t_i_unit");
			param.put("t_i_duly_basicInfo", "t_i_duly_basicInfo");
			param.put("t_i_duly_spouse", "t_i_duly_spouse");
			param.put("t_i_current_unit", "t_i_current_unit");
			param.put("t_i_unit", "t_i_unit");
		}
		return param;
	}

	@Override
	public List<BasicInfoExport> getBasicInfoData(Map<String, Object> param) {
		return iBasicinfoMapper.getBasicInfoData(param);
	}

	@Override
	public List<BasicInfoExport> getTurnData(Map<String, Object> param) {
		return iBasicinfoMapper.getTurnData(param);
	}
	@Override
	public List<IBasicinfoPojoForZzbeditor> getTurnDataForZzbeditor(Map<String, Object> param) {
		return iBasicinfoMapper.getTurnDataForZzbeditor(param);
	}
	@Override
	public List<IBasicinfoPojoForZzbeditor> getDulyTurnDataForZzbeditor(Map<String, Object> param) {
		return iBasicinfoMapper.getDulyTurnDataForZzbeditor(param);
	}

	@Override
	public List<BasicInfoExport> getExcelBasic(Map<String, Object> param) {
		return iBasicinfoMapper.getExcelBasic(param);
	}

	@Override
	public List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> param) {
		return iBasicinfoMapper.getExcelBasicContainDuly(param);
	}

	@Override
	public int getBasicInfoDataCount(Map<String, Object> param) {
		return iBasicinfoMapper.getBasicInfoDataCount(param);
	}

	@Override
	public int getBasicInfoIsTransferCount(Map<String, Object> param) {
		return iBasicinfoMapper.getBasicInfoIsTransferCount(param);
	}

	@Override
	public List<BasicInfoExport> getNotRepeatList(Map<String, Object> param) {
		return iBasicinfoMapper.getNotRepeatList(param);
	}

	@Override
	public int addBasicInfoExport(BasicInfoExport basicInfoExport) {

		String workUnits = basicInfoExport.getWorkUnit();
		// Runs only outside the ZZB version. workUnitId is built in the same order as the names in
		// workUnit. For example, "A,B" where only A exists with id 10 becomes "10,<new guid>".
		if (!BranchCache.isZZBVersion() && StringUtils.isNotBlank(workUnits)) {
			List<String> unitNameList = Arrays.asList(workUnits.split(","));
			StringBuffer workUnitIds = new StringBuffer();
			for (String unitName : unitNameList) {
				IUnitDto unit = iUnitMapper.findByName(unitName);
				if (unit != null) {
					workUnitIds.append(workUnitIds.length() == 0 ? unit.getId() : "," + unit.getId());
					continue;
				}
				// 不存在的单位生成新id
				IUnitPojo unitPojo = new IUnitPojo();
				unitPojo.setId(GuidUtil.get());
				unitPojo.setName(unitName);
				workUnitIds.append(workUnitIds.length() == 0 ? unitPojo.getId() : "," + unitPojo.getId());
			}
			basicInfoExport.setWorkUnitId(workUnitIds.toString());
		}

		// Uppercased before the insert so later comparisons on this field see one letter case.
		if (StringUtils.isNotBlank(basicInfoExport.getA0184())) {
			basicInfoExport.setA0184(basicInfoExport.getA0184().toUpperCase());
		}

		return iBasicinfoMapper
				.addBasicInfoExport((BasicInfoExport) BeanTools.copy(basicInfoExport));
	}

	@Override
	public int insertMerger(IBasicinfoPojo pojo) {
		return iBasicinfoMapper.insertMerger(pojo);
	}

	@Override
	public List<BasicInfoDto> queryBasicinfoCopy(Map<String, Object> param) {
		return iBasicinfoMapper.queryBasicinfoCopy(param);
	}

	@Override
	public int getTurnCount(Map<String, Object> queryParam) {
		return iBasicinfoMapper.getTurnCount(queryParam);
	}

	@Override
	public int getTurnCountContainDuly(Map<String, Object> queryParam) {
		return iBasicinfoMapper.getTurnCountContainDuly(queryParam);
	}

	@Override
	public int updateBasicinforeportType(Map<String, Object> param) {
		return iBasicinfoMapper.updateBasicinforeportType(param);
	}

	@Override
	public int modifyDeform(String id, String deformConfirm, String deformRemark, String deformPerson) {
		IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
		// Only the id and the three deform fields are set on the pojo passed to update.
		iBasicinfoPojo.setId(id);
		iBasicinfoPojo.setDeformConfirm(deformConfirm);
		iBasicinfoPojo.setDeformRemark(deformRemark);
		iBasicinfoPojo.setDeformPerson(deformPerson);
		return iBasicinfoMapper.update(iBasicinfoPojo);
	}

	@Override
	public List<BasicInfoDto> checkIdCardAndName(String name, String idCard, String year) {
		return iBasicinfoMapper.checkIdCardAndName(name, idCard, year);
	}

	@Override
	public int updateIsCheck(String id) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", id);
		// The check state is always set to "00". No other value is passed through here.
		param.put("isCheck", "00");

		return iBasicinfoMapper.updateIsCheck(param);
	}

	@Override
	public BasicInfoDto queryBasicinfoId(String basicinfoId) {
		return iBasicinfoMapper.queryBasicinfoId(basicinfoId);
	}

	@Override
	public void updateBasicCheck(Map<String, Object> updateMap) {
		iBasicinfoMapper.updateBasicCheck(updateMap);
	}

	@Override
	public List<BasicInfoTurnDto> queryBasicinfoTrunList(Map<String, Object> map) {
		return iBasicinfoMapper.queryBasicinfoTrunList(map);
	}

	@Override
	public long getCountByYears(Map<String, Object> params) {
		return iBasicinfoMapper.getCountByYears(params);
	}

	@Override
	public List<String> getA0184AndYearByCardId(Map<String, Object> params) {
		return iBasicinfoMapper.getA0184AndYearByCardId(AesUtil.addSecret(params));
	}

	@Override
	public List<String> getA0184AndYearById(Map<String, Object> params) {
		return iBasicinfoMapper.getA0184AndYearById(params);
	}

	/**
	 *@description 根据输入内容获取填报信息和综合信息
	 *@param: param
	 *@return: IBasicinfoDto
	 */
	@Override
	public IBasicinfoDto getBasicInfoByCondition(Map<String, Object> param) {
		// Returns null when nothing matches. Only the first row is used when several match.
		IBasicinfoDto iBasicinfoDto = null;
		List<IBasicinfoDto> basicInfoList = iBasicinfoMapper.getBasicInfoByParam(param);
		if (basicInfoList.isEmpty()){
			return iBasicinfoDto;
		}
		iBasicinfoDto = iBasicinfoMapper.getBasicInfoByParam(param).get(0);
		if (iBasicinfoDto == null) {
			return iBasicinfoDto;
		}
		// The incomplete record is attached to the first row only. It may be null if that row has
		// none.
		IIncompletePojo iIncompletePojo = iIncompleteService.getByBasicId(iBasicinfoDto.getId());
		iBasicinfoDto.setIIncompletePojo(iIncompletePojo);
		return iBasicinfoDto;
	}
	//重置畸形人状态
	@Override
	public int resetOnDeform(Map<String, Object> queryParam) {
		// The reset always targets isDeform "0", whatever the caller passed under that key.
		queryParam.put("isDeform", "0");
		LoginUser user = AuthUtil.getUser();
		//获取角色数据
		String roleType = user.getDataRoleList().get(0);
		//查询系统配置获取是否是互联网版本
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		//如果是互联网版，则按登录的用户id过滤
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			queryParam.put("createBy", user.getUserId());
			//其他版本，根据当前登录用户的角色判断
		} else if ("0".equals(roleType)) {
			queryParam.put("createBy", user.getUserId());
		}
		return iBasicinfoMapper.resetOnDeformByParam(queryParam);
	}
	/**
	 *@description 批量更新多人畸形人状态
	 *@param: idList 用户basicInfoId集合
	 *@return: Map<String, String> key:basicInfoId value:是否畸形人
	 */
	@Override
	public Map<String, String> updatePojosOnDeform(List<String> idList) {
		// Each id costs one count query. The results go to the database in a single batch update
		// afterwards.
		List<IBasicinfoPojo> basicinfoList = new ArrayList<>();
		Map<String, String> result = new HashMap<>();
		for (String basicInfoId : idList) {
			IBasicinfoPojo basicInfo = new IBasicinfoPojo();
			basicInfo.setId(basicInfoId);
			//查询当前人是否有畸形人记录
			int dcount = iDeformityMapper.getDeformityCount(basicInfoId);
			//0:否 1:是
			String deform = dcount > 0 ? "1" : "0";
			// Any count above zero marks the person as "1". It does not matter how many records
			// exist.
			basicInfo.setIsDeform(deform);
			//刷新后重置为未确认
			basicInfo.setDeformConfirm("0");
			basicinfoList.add(basicInfo);
			// With duplicate ids the map keeps one entry, while the batch list holds one pojo per
			// occurrence.
			result.put(basicInfoId, deform);
		}
		// An empty idList skips the update and returns an empty map.
		if (basicinfoList.size() > 0) {
			//调用批量更新方法
			iBasicinfoMapper.updatePojos(basicinfoList);
		}
		return result;
	}

}
