/*
 * Chooses one of two CheckProfile beans whenever metadata refreshes and forwards most check
 * operations to it. It also works out download-availability flags itself from scheme, name-list
 * and result-summary lookups. onMetaInfoRefresh sets activeCheckProfile and isChpt together from
 * metaService.validCh(), and it must have run before any forwarding method is called.
 * afterPropertiesSet gives both profiles a back-reference to this manager. Every flag method
 * except resetResultFlag applies one ready rule: a result summary exists, its cspr2code is
 * non-empty, and the name entry's isContrast is "2".
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.management.service.db.impl.MateServiceImpl;
import com.telvirel.personalmatters.management.service.db.observer.MetaInfoObserver;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckProfileManager implements InitializingBean, MetaInfoObserver {
	
	@Autowired
	private CheckResulsumService checkResulsumService;
	
	@Autowired
	private CheckSchemeKeyService checkSchemeKeyService;

	@Autowired
	private CheckSchemeMapper checkSchemeMapper;

	@Autowired
	private CheckNameListMapper checkNameListMapper;

	@Autowired
	private CheckResulsumMapper checkResulsumMapper;

	/**
	 * Null until the first onMetaInfoRefresh, so any forwarding method called before then throws
	 * NullPointerException.
	 */
	private CheckProfile activeCheckProfile;

	/**
	 * Both profiles are injected by bean name, so beans named normalCheckProfile and
	 * chptCheckProfile must exist in the context.
	 */
	@Resource(name = "normalCheckProfile")
	private CheckProfile normalCheckProfile;

	@Resource(name = "chptCheckProfile")
	private CheckProfile chptCheckProfile;


	public CheckProfile getActiveCheckProfile() {
		return activeCheckProfile;
	}

	public String extractBatchNoFromCheckResultExcelFileName(String excelName) {
		return activeCheckProfile.extractBatchNoFromCheckResultExcelFileName(excelName);
	}

	/**
	 * Both profiles get the back-reference, not only the active one, because a later metadata
	 * refresh can switch between them without re-wiring.
	 */
	public void afterPropertiesSet() throws Exception {
		chptCheckProfile.setManager(this);
		normalCheckProfile.setManager(this);
	}

	/**
	 * Tracks which profile is active. generateBatchNo, setShouldDownFlagForRandomCheck and
	 * shouldExportCompareResultInWord read it instead of comparing profile references.
	 */
	private boolean isChpt = false;

	@Override
	public void onMetaInfoRefresh(MateServiceImpl metaService) {
		// Only the value 1 selects the chpt profile; any other value falls back to the normal one.
		// Each refresh can switch the profile at runtime.
		if (metaService.validCh() == 1) {
			activeCheckProfile = chptCheckProfile;
			isChpt = true;
		} else {
			activeCheckProfile = normalCheckProfile;
			isChpt = false;
		}
	}

	public String extractDeptCodeAndBatchNo(String excelName) {
		return activeCheckProfile.extractDeptCodeAndBatchNo(excelName);
	}

	/**
	 * 检查方案key设置：是否可下载
	 * 规则：若存在一个检查结果为空、未回文或对比标志不是2时为0，否则为1
	 *
	 * @param keySchemeList
	 */
	public void setShouldDownFlag(List<CheckSchemeKeyDto> keySchemeList) throws IllegalAccessException {
		// Computed here instead of being forwarded to the active profile, so both modes apply the
		// same rule. Each scheme costs one name-key query, one result lookup per name key, and a
		// further name query for the isMz sum.
		for (CheckSchemeKeyDto dto : keySchemeList) {
			Map<String, Object> map = new HashMap<>();
			map.put("id", dto.getId());
			List<CheckNameKeyDto> checkNameKeyList = checkSchemeKeyService.getCompareNameKeyList(map);
			//是否为空
			long count1 = checkNameKeyList.stream().filter(t -> StringUtils.isEmpty(t.getResultSumId())).count();
			//默认不可下载
			boolean flag = true;
			//若是都不为空的情况下，下载条件：全部检查结果已回文且对比标志为2，否则不可下载
			if (count1 == 0) {
				// Stops at the first key that fails the ready rule. With three keys where the
				// second has isContrast "1", flag ends true and showDownload is "0". An empty
				// checkNameKeyList gives count1 0 and the loop never runs, so flag stays true and
				// the result is also "0".
				for (CheckNameKeyDto nameKey : checkNameKeyList) {
					CheckResulsumListDto byId = checkResulsumService.getById(nameKey.getResultSumId());
					if (byId != null && StringUtils.isNotEmpty(byId.getCspr2code()) &&
							"2".equals(nameKey.getIsContrast())) {
						flag = false;
						continue;
					}
					flag = true;
					break;
				}
			}
			// flag true means not downloadable, so true maps to "0" and false maps to "1".
			if (flag) {
				dto.setShowDownload("0");
			} else {
				dto.setShowDownload("1");
			}

			List<CheckNameKeyDto> checkNameKeyDtoList = checkSchemeKeyService.queryCheckNameBySchemeId(dto.getId());
			int isMz = 0;
			// Adds up the numeric isMz values of the scheme's names and skips null, empty or
			// whitespace-only ones. For example, "1", "" and "1" give "2". A non-numeric value
			// throws NumberFormatException and aborts the whole method.
			for (CheckNameKeyDto checkNameKeyDto : checkNameKeyDtoList) {
				if (StringUtils.isNotEmpty(checkNameKeyDto.getIsMz()) && StringUtils.isNotEmpty(checkNameKeyDto.getIsMz().trim())) {
					isMz += Integer.parseInt(checkNameKeyDto.getIsMz());
				}
			}
			dto.setIsMz(Integer.toString(isMz));

		}
	}
	
	public void onCheckCompareApproved(CheckCompareResultRecevieDto params) {
		activeCheckProfile.onCheckCompareApproved(params);
	}
	
	/**
	 * The transaction covers the profile's work only when this method is called through the Spring
	 * proxy, that is, from another bean.
	 */
	@Transactional
	public void importantConverCommission(CheckSchemeKeyDto check, CheckSchemeKeyPojo checkSchemeKeyPojo) {
		activeCheckProfile.importantConverCommission(check, checkSchemeKeyPojo);
	}

	public String randomConverCommission(CheckBatchPojo checkBatchPojo) {
		return activeCheckProfile.randomConverCommission(checkBatchPojo);
	}
	
	public BigInteger converBatch2Int(String batch) {
		return activeCheckProfile.converBatch2Int(batch);
	}
	
	public String converBatch2String(BigInteger batch) {
		return activeCheckProfile.converBatch2String(batch);
	}

	public Map<String, Object> importZJData(String excelPath, Map<String, List<String>> idCardMap, String checkType,
			Map<String, List<String>> lowerDataMap, Map<String, String> basicMap, boolean hasYm) {
		return activeCheckProfile.importZJData(excelPath, idCardMap, checkType, lowerDataMap, basicMap, hasYm);
	}

	public String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
		return activeCheckProfile.importFRData(excelPath, idCardMap, checkType, lowerDataMap, delList);
	}

	public String importGLData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
		return activeCheckProfile.importGLData(excelPath, idCardMap, checkType, lowerDataMap, delList);
	}

	public String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
		return activeCheckProfile.importGDData(excelPath, idCardMap, checkType, lowerDataMap, delList);
	}

	public String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {
		return activeCheckProfile.importFCData(excelPath, idCardMap, checkType, lowerDataMap, delList, methodType);
	}

	public String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
							   Map<String, Set<String>> nameAndSexMap, Map<String, Set<String>> lowerNameAndSexMap,
							   Map<String, List<String>> idCardMap, boolean hasYm) {
		return activeCheckProfile.importJLData(excelPath, checkType, zjMap, nameAndSexMap, lowerNameAndSexMap, idCardMap, hasYm);
	}

	/**
	 * 生成批次号：chpt模式下在批次号前加上机构编号
	 * @param orgId
	 * @param number
	 * @return
	 */
	public String generateBatchNo(String orgId, String number) {
		// orgId "A01" with number "0005" gives "A010005" in chpt mode and "0005" otherwise;
		// outside chpt mode orgId is ignored.
		String t_rtn;
		if (isChpt) {
			t_rtn = orgId + number;
		} else {
			t_rtn = number;
		}
		return t_rtn;
	}

	public File exportFbPassportExcel(List<CheckRandomFbPassportListDto> list, String filePath) {
		return activeCheckProfile.exportFbPassportExcel(list, filePath);
	}

	public File exportFbPersonExcel(List<CheckRandomFbLegalPersonListDto> list, String filePath, boolean zzFlag) {
		return activeCheckProfile.exportFbPersonExcel(list, filePath, zzFlag);

	}

	public File exportFbShareHoldExcel(List<CheckRandomFbShareholderListDto> list, String filePath, boolean zzFlag) {
		return activeCheckProfile.exportFbShareHoldExcel(list, filePath, zzFlag);
	}

	/**
	 * 检查抽签列表设置：是否可下载（仅chpt模式）
	 * 规则：检查结果存在、已回文且对比标志是2时为1，否则为0
	 *
	 * @param checkNameListDto
	 */
	public void setShouldDownFlagForRandomCheck(CheckNameListDto checkNameListDto) throws IllegalAccessException {
		// Outside chpt mode, showDownload is left as the caller set it.
		if (!isChpt) {
			return;
		}

		CheckResulsumListDto byId = checkResulsumService.getById(checkNameListDto.getResultSumId());
		// All three ready conditions must hold for "1"; any failure, including a null resultSumId
		// lookup, gives "0".
		if (byId != null && StringUtils.isNotEmpty(byId.getCspr2code()) && "2".equals(checkNameListDto.getIsContrast())) {
			checkNameListDto.setShowDownload("1");
			return;
		}
		checkNameListDto.setShowDownload("0");
	}

	/**
	 * 每个检查方案可下载的条件为:此检查方案检查结果已全部回填且已全部回文，全部方案满足时批次下载按钮才显示
	 * @param checkRandomBatchPojo
	 * @throws Exception
	 */
	public void setShowDownFlagForRandomCheck(CheckRandomBatchPojo checkRandomBatchPojo) throws Exception {
		// This batch-level flag is computed in both modes; unlike setShouldDownFlagForRandomCheck,
		// it does not check isChpt.
		Map<String, Object> param = new HashMap<>();
		param.put("batchId", checkRandomBatchPojo.getId());
		// Starts as downloadable, so a batch with no schemes, or whose schemes have no names,
		// stays "1".
		String showDownload = "1";
		List<CheckSchemeDto> schemeListByBatchId = checkSchemeMapper.getSchemeListByBatchId(param);
		//任一方案存在未回填或未回文的人员时，整个批次都不能下载
		for (CheckSchemeDto checkSchemeDto : schemeListByBatchId) {
			//查出各个方案检查人数列表，判断是否已经回填以及回文
			List<CheckNameListDto> nameLists = checkNameListMapper.getNameListBySchemeId(checkSchemeDto.getId());
			// Counts the names that fail the ready rule, with one result-summary query per name.
			// The loop continues after a failing scheme, but once "0" is set nothing resets it to
			// "1".
			long count = nameLists.stream().filter(nameList -> {
				CheckResulsumPojo byId = checkResulsumMapper.getById(nameList.getResultSumId());
				return (byId == null || StringUtils.isEmpty(byId.getCspr2code())) || !"2".equals((nameList).getIsContrast());
			}).count();
			if (count > 0) {
				showDownload = "0";
			}
		}
		//打包下载显示信息
		checkRandomBatchPojo.setShowDownload(showDownload);
	}

	/**
	 * 获取不可下载的检查人员（未回填、未回文或对比标志不是2）
	 *
	 * @param schemeId
	 * @return
	 */
	public List<String> getShowDownFlagListForRandomCheckByScheme(String schemeId) {
		// Applies the same ready rule as setShowDownFlagForRandomCheck but returns the names of
		// the people who fail it instead of a flag. An empty result means every name in the scheme
		// is ready. A name appears once for each failing entry, so repeated names are repeated in
		// the list.
		List<String> list = new ArrayList<>();
		//查出各个方案检查人数列表
		List<CheckNameListDto> nameLists = checkNameListMapper.getNameListBySchemeId(schemeId);
		for (CheckNameListDto dto : nameLists) {
			CheckResulsumPojo byId = checkResulsumMapper.getById(dto.getResultSumId());
			if ((byId == null || StringUtils.isEmpty(byId.getCspr2code())) || !"2".equals(dto.getIsContrast())) {
				list.add(dto.getName());
			}
		}
		return list;
	}

	/**
	 * 重置检查结果回填状态
	 * 规则：关联的检查结果存在且已回文时为1，否则为0并记录人员姓名
	 *
	 * @param checkNameListDto
	 */
	public void resetResultFlag(CheckNameListDto checkNameListDto,List<String> nameList) {
		// nameList is a caller-owned accumulator and must be non-null and mutable. A null dto
		// returns without adding anything, while a blank resultSumId sets "0" and records the
		// name.
		if (checkNameListDto == null || StringUtils.isEmpty(checkNameListDto.getResultSumId())) {
			//没有关联检查结果时同样不能下载
			if (checkNameListDto != null) {
				checkNameListDto.setResultFlag("0");
				nameList.add(checkNameListDto.getName());
			}
			return;
		}
		//检查结果是否回填
		CheckResulsumPojo resulsumPojo = checkResulsumMapper.getById(checkNameListDto.getResultSumId());
		// isContrast is not consulted here, unlike in the download checks; a summary with a
		// non-empty cspr2code is enough for "1".
		if (resulsumPojo == null || StringUtils.isEmpty(resulsumPojo.getCspr2code())) {
			checkNameListDto.setResultFlag("0");
			nameList.add(checkNameListDto.getName());
		} else {
			checkNameListDto.setResultFlag("1");
		}
	}

	/**
	 * Word export of compare results is tied directly to chpt mode.
	 */
	public boolean shouldExportCompareResultInWord() {
		return isChpt;
	}
}
