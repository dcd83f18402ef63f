/*
 * Keeps the family-member rows of one report, keyed by basicinfoId, consistent with each other and
 * with the tables that refer to them. Adds and updates validate and normalise the ID card, then
 * pair two members as mates by writing mateId, spouseName and spouseIdCard on both rows. Name or
 * mate changes are pushed to the dependent tables, which are matched by spouseId. After a change
 * touching relation codes 02 or 03, updateMarriage checks the marriage state against the members.
 * deleteByPojo also recomputes the section incompleteness flags through refreshIncomplete and
 * flags basicinfo sections for re-checking. Most remaining methods pass straight through to
 * ISpouseMapper.
 */
package com.telvirel.personalmatters.inputreport.service.spouse.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseOtherCount;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ISpouseServiceImpl implements ISpouseService {

	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;

	@Autowired
	private ISpouseMapper iSpouseMapper;

	@Autowired
	private IMarriageMapper iMarriageMapper;

	@Autowired
	private IIntermarryFsMapper iIntermarryFsMapper;

	@Autowired
	private IIntermarryHmtMapper intermarryHmtMapper;

	@Autowired
	private IEmigrateMapper emigrateMapper;

	@Autowired
	private IStationedAbroadMapper stationedAbroadMapper;

	@Autowired
	private IEmployMapper iEmployMapper;

	@Autowired
	private ICriminalMapper criminalMapper;

	@Autowired
	private IStockMapper stockMapper;

	@Autowired
	private IOverseasStockMapper iOverseasStockMapper;

	@Autowired
	private IFundMapper fundMapper;

	@Autowired
	private IOverseasFundMapper iOverseasFundMapper;

	@Autowired
	private IInsuranceMapper iInsuranceMapper;

	@Autowired
	private IOverseasInsuranceMapper iOverseasInsuranceMapper;

	@Autowired
	private IBusinessMapper businessMapper;

	@Autowired
	private IAgencyBusinessMapper iAgencyBusinessMapper;

	@Autowired
	private IStockBusinessMapper iStockBusinessMapper;

	@Autowired
	private IOverseasDepositMapper overseasDepositMapper;

	@Autowired
	private IOverseasInvestMapper overseasInvestMapper;
	
	@Autowired
	private IIncompleteMapper iIncompleteMapper;

	/**
	 * Used only by deleteByPojo, which calls check once per queued section code after a member
	 * with linked data is removed.
	 */
	@Autowired
	private DeformCheck deformCheck;

	/**
	 * String flag values for the incomplete table; refreshIncomplete writes NOTCOMPLETE for a
	 * section that needs filling and null otherwise.
	 */
	public static final String COMPLETE = "1";
	public static final String NOTCOMPLETE = "0";

	/**
	 * Membership in a code list such as "02,04,07" is tested with String.contains on the
	 * comma-joined list, so relation must be non-null or a NullPointerException is thrown.
	 * pojo.getId() is read before the insert and written to the mate's mateId, so the caller must
	 * set the id first.
	 */
	@Override
	public int insert(ISpousePojo pojo) {
		// 先更新再添加
		pojo.setCreateDate(new Date());
		// 验证身份证号
		Map<String, String> validate = IdentitycardUtil.validate(pojo.getIdCard());
		// Both the status and info from the validator are stored whatever the card type, so a
		// non-ID-card number is still checked and flagged.
		pojo.setIsLegal(validate.get("status"));
		pojo.setCheckResult(validate.get("info"));
		// Only card type 01 is upper-cased, and only when a number is present; for example a
		// trailing lowercase letter becomes uppercase, so later equality checks against stored
		// numbers match.
		if ("01".equals(pojo.getCardType()) && StringUtils.isNotBlank(pojo.getIdCard())) {
			pojo.setIdCard(pojo.getIdCard().toUpperCase());
		}
		// Sex is derived from the relation code: 02, 04 and 07 give "01", and 03, 05 and 06 give
		// "02". Any other relation keeps the sex the caller sent.
		if ("02,04,07".contains(pojo.getRelation())) {
			pojo.setSex("01");
		} else if ("03,05,06".contains(pojo.getRelation())) {
			pojo.setSex("02");
		}
		// Mate linking only happens when the report already has members. With no rows nothing is
		// linked, no error is raised and the plain insert goes ahead.
		if ("02,03,06,07".contains(pojo.getRelation())) {
			List<ISpousePojo> spousePojoList = iSpouseMapper.getByBasicinfoId(pojo.getBasicinfoId());
			if (CollectionUtils.isNotEmpty(spousePojoList)) {
				// Partial row used to update the existing mate so that it points back at the new
				// member, with its name and ID card as the mate's spouse fields.
				ISpousePojo spousePojoBr = new ISpousePojo();
				spousePojoBr.setBasicinfoId(pojo.getBasicinfoId());
				spousePojoBr.setSpouseName(pojo.getName());
				spousePojoBr.setSpouseIdCard(pojo.getIdCard());
				spousePojoBr.setMateId(pojo.getId());
				spousePojoBr.setUpdateBy(pojo.getCreateBy());
				spousePojoBr.setUpdateDate(pojo.getCreateDate());
				// For 02 and 03 the mate is the first member with relation 01. The new row copies
				// that member's name, ID card and id. If no such member exists, spousePojoBr keeps
				// a blank id and the check below throws. For 06 and 07 the caller must already
				// supply mateId.
				if ("02,03".contains(pojo.getRelation())) {
					// 修改与其关联的数据
					List<ISpousePojo> collect = spousePojoList.stream()
							.filter(e -> !"01".equals(e.getRelation()) ? false : true).collect(Collectors.toList());
					if (collect != null && collect.size() > 0) {
						pojo.setSpouseName(collect.get(0).getName());
						pojo.setSpouseIdCard(collect.get(0).getIdCard());
						pojo.setMateId(collect.get(0).getId());
						spousePojoBr.setId(collect.get(0).getId());
					}
				} else {
					// 其它情况一定有配偶信息
					spousePojoBr.setId(pojo.getMateId());
				}
				// The double negative throws when no mate id could be found. The throw comes
				// before any write, so neither row is touched.
				if (!StringUtils.isNotBlank(spousePojoBr.getId())) {
					throw new ApiException("无法获取配偶信息，请刷新报告表重试！（" + pojo.getName() + "：" + pojo.getSpouseName() + "）");
				}
				iSpouseMapper.update(spousePojoBr);
			}
		}
		int i = iSpouseMapper.insert(pojo);
		// updateMarriage is only called after a successful insert of a 02 or 03 member, and its
		// warning message is discarded here.
		if (i > 0 && "02,03".contains(pojo.getRelation())) {
			updateMarriage(pojo.getBasicinfoId());
		}
		return i;
	}

	@SuppressWarnings("unused")
	@Override
	public int insertPojos(List<ISpousePojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iSpouseMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	@Transactional
	@Override
	public int deleteById(String id) {
		String relation = iSpouseMapper.getById(id).getRelation();
		String mate_id = iSpouseMapper.getById(id).getMateId();
		if ("06".equals(relation) || "07".equals(relation)) {
			iSpouseMapper.deleteById(id);
			return iSpouseMapper.updateMateId(mate_id);
		}
		return iSpouseMapper.deleteById(id);
	}

	@SuppressWarnings("unused")
	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iSpouseMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(ISpousePojo pojo) {
		// Validation and upper-casing run only when an ID card is sent, so a partial update
		// without idCard keeps the stored isLegal and checkResult.
		if (pojo.getIdCard() != null) {
			// 验证身份证号
			Map<String, String> validate = IdentitycardUtil.validate(pojo.getIdCard());
			pojo.setIsLegal(validate.get("status"));
			pojo.setCheckResult(validate.get("info"));
			if ("01".equals(pojo.getCardType())) {
				pojo.setIdCard(pojo.getIdCard().toUpperCase());
			}
		}
		// oldMateId records a member that pointed at pojo but is no longer its mate. relation
		// stays null unless the relation code changed.
		String oldMateId = null;
		String relation = null;
		// The result must be non-null, because size() is called on it directly.
		List<ISpousePojo> spousePojoList = iSpouseMapper.getByBasicinfoId(pojo.getBasicinfoId());
		if (spousePojoList.size() > 0) {
			for (ISpousePojo spousePojo : spousePojoList) {
				if (pojo.getId().equals(spousePojo.getId())) {
					// 修改当前人与别人的关系
					relation = pojo.getRelation().equals(spousePojo.getRelation()) ? relation : spousePojo.getRelation();
				}
				int i = 0;
				// Another row becomes pojo's mate when pojo already names it as mate, or when one
				// side is 01 and the other is 02 or 03. If several rows match, the last one in the
				// loop wins, because each match overwrites pojo's mate fields.
				if (!spousePojo.getId().equals(pojo.getId()) && (spousePojo.getId().equals(pojo.getMateId())
						|| (("01".equals(pojo.getRelation()) && "02,03".contains(spousePojo.getRelation()))
								|| ("01".equals(spousePojo.getRelation()) && "02,03".contains(pojo.getRelation()))))) {
					// 同步配偶信息
					pojo.setSpouseName(spousePojo.getName());
					pojo.setSpouseIdCard(spousePojo.getIdCard());
					pojo.setMateId(spousePojo.getId());
					// The mate row is written only when its back-reference, spouse name or spouse
					// ID card is out of date. pojo.getName() and getIdCard() must be non-null
					// here.
					if (!pojo.getId().equals(spousePojo.getMateId())
							|| !pojo.getName().equals(spousePojo.getSpouseName())
							|| !pojo.getIdCard().equals(spousePojo.getSpouseIdCard())) {
						spousePojo.setMateId(pojo.getId());
						spousePojo.setSpouseName(pojo.getName());
						spousePojo.setSpouseIdCard(pojo.getIdCard());
						spousePojo.setUpdateBy(pojo.getCreateBy());
						spousePojo.setUpdateDate(new Date());
						i = iSpouseMapper.update(spousePojo);
					}
				} else if (pojo.getId().equals(spousePojo.getMateId())) {
					// 若不是原配偶关系需要把原有的配偶关系删除
					oldMateId = spousePojo.getId();
					i = iSpouseMapper.updateMateId(spousePojo.getId());
				}
				// i is positive only when one of the two writes above changed this row. Only then
				// is the employment data tied to that member resynchronised.
				if (i > 0) {
					// 与配偶分开补全履历时，修改配偶信息
					iEmployMapper.syncEmployOnSpouse(spousePojo.getId());
				}
			}
		}
		// Propagation runs when the caller supplies oldName or a former mate was detached.
		// Otherwise the dependent tables are left untouched.
		if (StringUtils.isNotEmpty(pojo.getOldName()) || StringUtils.isNotBlank(oldMateId)) {
			// 同步更新配偶表下相关表中的配偶名字字段
			IIntermarryFsPojo intermarryFs = new IIntermarryFsPojo();
			IIntermarryHmtPojo intermarryHmt = new IIntermarryHmtPojo();
			// For 06 or 07 with a detached former mate, intermarriage rows stored under the old
			// mate are moved to the new one. Each row gets spouseId set to the new mateId, A3601
			// set to the mate's name, and spouseName set to pojo's name. One object is reused
			// across rows, and only its id differs each time.
			if (StringUtils.isNotBlank(oldMateId) && "06,07".contains(pojo.getRelation())) {
				// 类型修改或配偶关系修改（修改原有关联关系）
				Map<String, Object> map = new HashMap<>();
				map.put("basicinfoId", pojo.getBasicinfoId());
				map.put("spouseId", oldMateId);
				List<IIntermarryFsListDto> fsList = iIntermarryFsMapper.getList(map);
				if (fsList != null && fsList.size() > 0) {
					for (IIntermarryFsListDto dto : fsList) {
						intermarryFs.setId(dto.getId());
						intermarryFs.setSpouseId(pojo.getMateId());
						intermarryFs.setA3601(pojo.getSpouseName());
						intermarryFs.setSpouseName(pojo.getName());
						iIntermarryFsMapper.update(intermarryFs);
					}
				}
				List<IIntermarryHmtListDto> hmtList = intermarryHmtMapper.getList(map);
				if (hmtList != null && hmtList.size() > 0) {
					for (IIntermarryHmtListDto dto : hmtList) {
						intermarryHmt.setId(dto.getId());
						intermarryHmt.setSpouseId(pojo.getMateId());
						intermarryHmt.setA3601(pojo.getSpouseName());
						intermarryHmt.setSpouseName(pojo.getName());
						intermarryHmtMapper.update(intermarryHmt);
					}
				}
			} else {
				// Without a reassignment the rows are matched by basicinfoId and spouseId. For 06
				// and 07 the key member is the mate, otherwise pojo itself, and A3601 holds the
				// key member's name. For example, relation 06 named A with mate B gives spouseId
				// set to B's id, A3601 "B" and spouseName "A".
				intermarryFs.setBasicinfoId(pojo.getBasicinfoId());
				intermarryFs.setSpouseId("06,07".contains(pojo.getRelation()) ? pojo.getMateId() : pojo.getId());
				intermarryFs
						.setA3601("06,07".contains(pojo.getRelation()) ? pojo.getSpouseName() : pojo.getName());
				intermarryFs
						.setSpouseName("06,07".contains(pojo.getRelation()) ? pojo.getName() : pojo.getSpouseName());
				iIntermarryFsMapper.update(intermarryFs);
				intermarryHmt.setBasicinfoId(pojo.getBasicinfoId());
				intermarryHmt.setSpouseId("06,07".contains(pojo.getRelation()) ? pojo.getMateId() : pojo.getId());
				intermarryHmt
						.setA3601("06,07".contains(pojo.getRelation()) ? pojo.getSpouseName() : pojo.getName());
				intermarryHmt
						.setSpouseName("06,07".contains(pojo.getRelation()) ? pojo.getName() : pojo.getSpouseName());
				intermarryHmtMapper.update(intermarryHmt);
			}
			// The remaining tables carry basicinfoId, spouseId set to pojo's own id, and the new
			// name. Some tables keep the name in A3601 and others in name, matching each table's
			// field.
			IEmigratePojo emigrate = new IEmigratePojo();
			emigrate.setBasicinfoId(pojo.getBasicinfoId());
			emigrate.setSpouseId(pojo.getId());
			emigrate.setA3601(pojo.getName());
			emigrateMapper.update(emigrate);
			IStationedAbroadPojo stationedAbroad = new IStationedAbroadPojo();
			stationedAbroad.setBasicinfoId(pojo.getBasicinfoId());
			stationedAbroad.setSpouseId(pojo.getId());
			stationedAbroad.setA3601(pojo.getName());
			stationedAbroadMapper.update(stationedAbroad);
			ICriminalPojo criminal = new ICriminalPojo();
			criminal.setBasicinfoId(pojo.getBasicinfoId());
			criminal.setSpouseId(pojo.getId());
			criminal.setA3601(pojo.getName());
			criminalMapper.update(criminal);
			IStockPojo stock = new IStockPojo();
			stock.setBasicinfoId(pojo.getBasicinfoId());
			stock.setSpouseId(pojo.getId());
			stock.setName(pojo.getName());
			stockMapper.update(stock);
			IOverseasStockPojo iOverseasStockPojo = new IOverseasStockPojo();
			iOverseasStockPojo.setBasicinfoId(pojo.getBasicinfoId());
			iOverseasStockPojo.setSpouseId(pojo.getId());
			iOverseasStockPojo.setName(pojo.getName());
			iOverseasStockMapper.update(iOverseasStockPojo);
			IFundPojo fund = new IFundPojo();
			fund.setBasicinfoId(pojo.getBasicinfoId());
			fund.setSpouseId(pojo.getId());
			fund.setName(pojo.getName());
			fundMapper.update(fund);
			IOverseasFundPojo iOverseasFundPojo = new IOverseasFundPojo();
			iOverseasFundPojo.setBasicinfoId(pojo.getBasicinfoId());
			iOverseasFundPojo.setSpouseId(pojo.getId());
			iOverseasFundPojo.setName(pojo.getName());
			iOverseasFundMapper.update(iOverseasFundPojo);
			IInsurancePojo insurance = new IInsurancePojo();
			insurance.setBasicinfoId(pojo.getBasicinfoId());
			insurance.setSpouseId(pojo.getId());
			insurance.setName(pojo.getName());
			iInsuranceMapper.update(insurance);
			IOverseasInsurancePojo iOverseasInsurancePojo = new IOverseasInsurancePojo();
			iOverseasInsurancePojo.setBasicinfoId(pojo.getBasicinfoId());
			iOverseasInsurancePojo.setSpouseId(pojo.getId());
			iOverseasInsurancePojo.setName(pojo.getName());
			iOverseasInsuranceMapper.update(iOverseasInsurancePojo);
			IBusinessPojo business = new IBusinessPojo();
			business.setBasicinfoId(pojo.getBasicinfoId());
			business.setSpouseId(pojo.getId());
			business.setA3601(pojo.getName());
			businessMapper.update(business);
			IAgencyBusinessPojo agencyBusiness = new IAgencyBusinessPojo();
			agencyBusiness.setBasicinfoId(pojo.getBasicinfoId());
			agencyBusiness.setSpouseId(pojo.getId());
			agencyBusiness.setName(pojo.getName());
			iAgencyBusinessMapper.update(agencyBusiness);
			IStockBusinessPojo stockBusiness = new IStockBusinessPojo();
			stockBusiness.setBasicinfoId(pojo.getBasicinfoId());
			stockBusiness.setSpouseId(pojo.getId());
			stockBusiness.setName(pojo.getName());
			iStockBusinessMapper.update(stockBusiness);
			IOverseasDepositPojo overseasDeposit = new IOverseasDepositPojo();
			overseasDeposit.setBasicinfoId(pojo.getBasicinfoId());
			overseasDeposit.setSpouseId(pojo.getId());
			overseasDeposit.setName(pojo.getName());
			overseasDepositMapper.update(overseasDeposit);
			IOverseasInvestPojo overseasInvest = new IOverseasInvestPojo();
			overseasInvest.setBasicinfoId(pojo.getBasicinfoId());
			overseasInvest.setSpouseId(pojo.getId());
			overseasInvest.setName(pojo.getName());
			overseasInvestMapper.update(overseasInvest);
		}
		// pojo itself is saved last, so the mate fields chosen in the loop are persisted together
		// with the caller's changes.
		pojo.setUpdateDate(new Date());
		int i = iSpouseMapper.update(pojo);
		if (i > 0) {
			// 与配偶一起补全履历时，修改配偶信息
			iEmployMapper.syncEmployOnSpouse(pojo.getId());
			// The marriage check runs only when the relation code changed and either the old or
			// the new code is 02 or 03.
			if (relation != null && ("02,03".contains(pojo.getRelation()) || "02,03".contains(relation))) {
				// 更新配偶时判断家庭成员是否有配偶
				updateMarriage(pojo.getBasicinfoId());
			}
		}

		return i;
	}

	@SuppressWarnings("unused")
	@Override
	public int updatePojos(List<ISpousePojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iSpouseMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public ISpousePojo getById(String id) {
		ISpousePojo pojo = iSpouseMapper.getById(id);
		if (pojo != null && StringUtils.isNotBlank(pojo.getRelation()) && "02,03".contains(pojo.getRelation())
				&& StringUtils.isBlank(pojo.getMateId())) {
			// 查询所有家庭成员，添加配偶id
			Map<String, Object> queryParam = new HashMap<>();
			queryParam.put("basicinfoId", pojo.getBasicinfoId());
			queryParam.put("relation", "01");
			List<ISpouseListDto> list = iSpouseMapper.getAllList(queryParam);
			ISpousePojo spouse = new ISpousePojo();
			if (CollectionUtils.isNotEmpty(list)) {
				spouse.setId(list.get(0).getId());
				spouse.setMateId(pojo.getId());
				iSpouseMapper.update(spouse);
				pojo.setMateId(list.get(0).getId());
				iSpouseMapper.update(pojo);
			}
		}
		return pojo;
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iSpouseMapper.getCount(queryParam);
	}
	
	@Override
	public int getRepeatCount(Map<String, Object> queryParam){
		return iSpouseMapper.getRepeatCount(queryParam);
	}

	@Override
	public List<ISpouseListDto> getList(Map<String, Object> queryParam) {
		return iSpouseMapper.getList(queryParam);
	}

	@Override
	public List<ISpouseListDto> getListHas01(Map<String, Object> queryParam) {
		return iSpouseMapper.getListHas01(queryParam);
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iSpouseMapper.deletePreData(param);

	}

	@Override
	public List<SpouseRelationDto> querySpouseRelationList(Map<String, Object> param) {
		List<SpouseRelationDto> spouseRelationDtoList = iSpouseMapper.querySpouseRelationList(param);
		for (SpouseRelationDto spouseRelationDto : spouseRelationDtoList) {
			spouseRelationDto.setCardTypeText(
					TranslateExcelUtil.getCodeNameForCode("cardType", spouseRelationDto.getCardType()));
		}
		return spouseRelationDtoList;
	}

	@Override
	public List<SpouseRelationDto> querySpouseNameList(Map<String, Object> param) {
		return iSpouseMapper.querySpouseNameList(param);
	}

	@Override
	public List<SpouseOtherCount> getSpouseUseCount(Map<String, Object> param) {
		// Any non-null isNew value, even a false one, selects the newer count query. Only a
		// missing key falls back to the old one.
		if (param.get("isNew") != null) {
			return iSpouseMapper.getSpouseUseCount(param);
		}
		return iSpouseMapper.getSpouseUseCountOld(param);
	}

	@Override
	public List<ISpouseDto> querySpouseMateId(Map<String, Object> param, String flag) {
		List<ISpouseDto> spouseDtoList = iSpouseMapper.querySpouseMateId(param);
		// With flag "0" only members that have no mateId yet are kept. Any other flag returns the
		// full list.
		if (CollectionUtils.isNotEmpty(spouseDtoList) && "0".equals(flag)) {
			spouseDtoList = spouseDtoList.stream().filter(e -> StringUtils.isBlank(e.getMateId()))
					.collect(Collectors.toList());
		}
		return spouseDtoList;
	}

	@Override
	public List<ISpouseDto> getSpouseData(Map<String, Object> param) {
		return iSpouseMapper.getSpouseData(param);
	}

	@Override
	public int insertSpouseExport(ISpousePojo iSpousePojo) {
		if ("01".equals(iSpousePojo.getCardType()) && StringUtils.isNotBlank(iSpousePojo.getIdCard())) {
			iSpousePojo.setIdCard(iSpousePojo.getIdCard().toUpperCase());
		}
		return iSpouseMapper.insertSpouseExport(iSpousePojo);
	}

	@Override
	public List<SpouseRelationDto> getBasicinfoList(Map<String, Object> param) {
		return iSpouseMapper.getBasicinfoList(param);
	}

	@Override
	public int updateIdCardAbnormal(ISpousePojo spousePojo) {
		return iSpouseMapper.updateIdCardAbnormal(spousePojo);
	}

	@Override
	public List<ISpouseDto> querySpouseIdCardList(Map<String, Object> param) {
		return iSpouseMapper.querySpouseIdCardList(param);
	}

	@Override
	public List<ISpouseListDto> getSpouseFamilyList(Map<String, Object> queryParam) {
		return iSpouseMapper.getSpouseFamilyList(queryParam);
	}

	@Override
	public List<ISpouseListDto> getListOrderRelation(Map<String, Object> queryParam) {
		return iSpouseMapper.getListOrderRelation(queryParam);
	}

	@Transactional
	@Override
	public int deleteByPojo(ISpousePojo pojo) {
		// 记录删除前利用关系
		Map<String, Object> param = new HashMap<>();
		param.put("id", pojo.getId());
		// The usage query is told whether the member is 06 or 07 ("1") or any other relation
		// ("0").
		param.put("spouse", "06,07".contains(pojo.getRelation()) ? "1" : "0");
		List<SpouseOtherCount> useList = iSpouseMapper.getSpouseUseCountOld(param);
		if ("02,03,06,07".contains(pojo.getRelation())) {
			// 解除相关联的配偶关系
			Map<String, Object> map = new HashMap<>();
			map.put("basicinfoId", pojo.getBasicinfoId());
			map.put("mateId", pojo.getId());
			List<ISpouseListDto> list = iSpouseMapper.getAllList(map);
			if (list != null && list.size() > 0) {
				// Every member whose mateId is the deleted id is detached, so no row is left
				// pointing at a missing member.
				list.stream().forEach(e -> iSpouseMapper.updateMateId(e.getId()));
			}
		}
		// 删除成员相关信息
		param.clear();
		param.put("relation", pojo.getRelation());
		param.put("id", pojo.getId());
		iSpouseMapper.deleteAllRelatedById(param);
		int i = iSpouseMapper.deleteById(pojo.getId());
		// The marriage and incompleteness refresh run only when the member row was actually
		// deleted.
		if (i > 0) {
			if ("02,03".contains(pojo.getRelation())) {
				updateMarriage(pojo.getBasicinfoId());
			}
			refreshIncomplete(pojo.getBasicinfoId());
		}
		// 修改基础信息需补全相关状态
		Map<String, Object> map = new HashMap<>();
		map.put("basicinfoId", pojo.getBasicinfoId());
		List<ISpouseListDto> list = iSpouseMapper.getList(map);
		List<String> deformCode = new ArrayList<>();
		// Section flags are raised when no members remain or the deleted member had any usage
		// entries.
		if (list.size() == 0 || useList.size() > 0) {
			IBasicinfoPojo basic = new IBasicinfoPojo();
			// Each usage entry with a positive count either sets a chg flag on basicinfo, queues a
			// section code for deformCheck, or both. 12-x and 14-x only queue checks. 13-3 queues
			// two codes, 13-3.1 and 13-3.2. basic.id is set only when a flag is set, so the update
			// below is skipped otherwise.
			useList.stream().forEach(e -> {
				if ("4".equals(e.getName()) && e.getCountNum() > 0) {
					basic.setId(pojo.getBasicinfoId());
					basic.setChgIntermarry("1");
				} else if ("5".equals(e.getName()) && e.getCountNum() > 0) {
					basic.setId(pojo.getBasicinfoId());
					basic.setChgGensmarry("1");
				} else if ("6-1".equals(e.getName()) && e.getCountNum() > 0) {
					basic.setId(pojo.getBasicinfoId());
					basic.setChgEmigrate("1");
				} else if ("6-2".equals(e.getName()) && e.getCountNum() > 0) {
					basic.setId(pojo.getBasicinfoId());
					basic.setChgUnemigrate("1");
				} else if ("7".equals(e.getName()) && e.getCountNum() > 0) {
					// 配偶任职
					basic.setId(pojo.getBasicinfoId());
					basic.setChgEmploy("1");
				} else if ("12-1".equals(e.getName()) && e.getCountNum() > 0) {
					// 境内证券
					deformCode.add("12-1");
				} else if ("12-2".equals(e.getName()) && e.getCountNum() > 0) {
					// 境内基金
					deformCode.add("12-2");
				} else if ("12-3".equals(e.getName()) && e.getCountNum() > 0) {
					// 境内保险
					deformCode.add("12-3");
				} else if ("13-1".equals(e.getName()) && e.getCountNum() > 0) {
					// 经商办企业
					basic.setId(pojo.getBasicinfoId());
					basic.setChgBusiness("1");
					deformCode.add("13-1");
				} else if ("13-2".equals(e.getName()) && e.getCountNum() > 0) {
					basic.setId(pojo.getBasicinfoId());
					basic.setChgAgencyBusiness("1");
					deformCode.add("13-2");
				} else if ("13-3".equals(e.getName()) && e.getCountNum() > 0) {
					// 股票
					basic.setId(pojo.getBasicinfoId());
					basic.setChgStockBusiness("1");
					deformCode.add("13-3.1");
					deformCode.add("13-3.2");
				} else if ("14-1".equals(e.getName()) && e.getCountNum() > 0) {
					deformCode.add("14-1");
				} else if ("14-2".equals(e.getName()) && e.getCountNum() > 0) {
					deformCode.add("14-2");
				}
			});
			// When the report has no members left, noEmploy is also set, whatever the usage
			// entries held.
			if (list.size() == 0) {
				basic.setId(pojo.getBasicinfoId());
				basic.setNoEmploy("1");
			}
			for (String code : deformCode) {
				if ("13-1".equals(code)) {
					IBasicinfoPojo basicinfoPojo = iBasicinfoMapper.getById(pojo.getBasicinfoId());
					String currentType = ReportDataUtil.getCurrentVersion(basicinfoPojo);
					// Code 13-1 is checked as 13 when the report's version string sorts before
					// "2021". For example, "2020" gives "13", while "2021" or "2022" keep "13-1".
					code = ("2021").compareTo(currentType) > 0 ? "13" : code;
				}
				deformCheck.check(pojo.getBasicinfoId(), code);
			}
			// basicinfo is written only when at least one flag put an id on basic.
			if (StringUtils.isNotBlank(basic.getId())) {
				iBasicinfoMapper.update(basic);
			}
		}
		return i;
	}

	@Override
	public String updateMarriage(String basicId) {
		List<IMarriagePojo> marriageList = iMarriageMapper.getByBasicinfoId(basicId);
		
		String presentState = CollectionUtils.isNotEmpty(marriageList) ? marriageList.get(0).getPresentState() : null;
		if (presentState != null && ("01,02".contains(presentState))) {
			// 未婚或已婚状态下触发同步配偶信息
			List<ISpousePojo> spouseList = iSpouseMapper.getByBasicinfoId(basicId);
			spouseList = spouseList.stream().filter(
					e -> !"02,03".contains(e.getRelation()) ? false : true).collect(Collectors.toList());
			// 存在家庭成员配偶关系
			int state = CollectionUtils.isNotEmpty(spouseList) ? spouseList.size() : 0;
			if ((state > 0 && "01".equals(presentState)) || (state == 0 && "02".equals(presentState))) {
				// 当前存在家庭成员配偶关系，婚姻状态为未婚；当前不存在家庭成员配偶关系，婚姻现状为已婚
				IMarriagePojo marriage = new IMarriagePojo();
				marriage.setBasicinfoId(basicId);
				// The state is set to the literal four-character string "null", not to a missing
				// value. The user is then prompted to choose the state again.
				marriage.setPresentState("null");
				int i = iMarriageMapper.update(marriage);
				if (i > 0) {
					// 修改婚姻现状不完整
					IIncompletePojo incomplete = new IIncompletePojo();
					incomplete.setBasicinfoId(basicId);
					incomplete.setIsMarriageCmp("0");
					iIncompleteMapper.update(incomplete);
					// The message is returned only when the reset changed a row. All callers in
					// this class ignore it.
					return "当前家庭成员" + ("01".equals(presentState) ? "含有" : "不含") + "配偶信息，套录数据婚姻现状为" + ("01".equals(presentState) ? "未婚" : "已婚") + "，请确认后手动勾选婚姻现状。";
				}
			}
		}
		return null;
	}
	/**
	 * For each section, the flag is set to NOTCOMPLETE when the section has no rows and
	 * basicinfo's matching "no" flag is not "1". Otherwise it is set to null. getByBasicId must
	 * return a row, or setting the flags throws.
	 */
	public void refreshIncomplete(String basicId){
		IBasicinfoPojo basicInfo = iBasicinfoMapper.getById(basicId);
		IIncompletePojo incomplete = iIncompleteMapper.getByBasicId(basicId);
		List<IIntermarryFsPojo> intermarryFs = iIntermarryFsMapper.getByBasicinfoId(basicId);
		incomplete.setIsIntermarryFsCmp(CollectionUtils.isEmpty(intermarryFs) && !"1".equals(basicInfo.getNoIntermarry()) ? NOTCOMPLETE : null);
		List<IIntermarryHmtPojo> intermarryHmt = intermarryHmtMapper.getByBasicinfoId(basicId);
		incomplete.setIsIntermarryHmtCmp(CollectionUtils.isEmpty(intermarryHmt) && !"1".equals(basicInfo.getNoGensmarry()) ? NOTCOMPLETE : null);
		List<IEmigratePojo> emigrate = emigrateMapper.getByBasicinfoId(basicId);
		incomplete.setIsEmigrateCmp(CollectionUtils.isEmpty(emigrate) && !"1".equals(basicInfo.getNoEmigrate()) ? NOTCOMPLETE : null);
		List<IStationedAbroadPojo> stationedAbroad = stationedAbroadMapper.getByBasicinfoId(basicId);
		incomplete.setIsStationedAbroadCmp(CollectionUtils.isEmpty(stationedAbroad) && !"1".equals(basicInfo.getNoUnemigrate()) ? NOTCOMPLETE : null);
		List<ICriminalPojo> criminal = criminalMapper.getByBasicinfoId(basicId);
		incomplete.setIsCriminalCmp(CollectionUtils.isEmpty(criminal) && !"1".equals(basicInfo.getNoCriminal()) ? NOTCOMPLETE : null);
		List<IStockPojo> stock = stockMapper.getByBasicinfoId(basicId);
		incomplete.setIsStockCmp(CollectionUtils.isEmpty(stock) && !"1".equals(basicInfo.getNoStock()) ? NOTCOMPLETE : null);
		List<IOverseasStockPojo> overseaStock = iOverseasStockMapper.getByBasicinfoId(basicId);
		incomplete.setIsOverseasStockCmp(CollectionUtils.isEmpty(overseaStock) && !"1".equals(basicInfo.getNoOverseasStock()) ? NOTCOMPLETE : null);
		List<IFundPojo> fund = fundMapper.getByBasicinfoId(basicId);
		incomplete.setIsFundCmp(CollectionUtils.isEmpty(fund) && !"1".equals(basicInfo.getNoFund()) ? NOTCOMPLETE : null);
		List<IOverseasFundPojo> overseasFund = iOverseasFundMapper.getByBasicinfoId(basicId);
		incomplete.setIsOverseasFundCmp(CollectionUtils.isEmpty(overseasFund) && !"1".equals(basicInfo.getNoOverseasFund()) ? NOTCOMPLETE : null);
		List<IInsurancePojo> insurance = iInsuranceMapper.getByBasicinfoId(basicId);
		incomplete.setIsInsuranceCmp(CollectionUtils.isEmpty(insurance) && !"1".equals(basicInfo.getNoInsurance()) ? NOTCOMPLETE : null);
		List<IOverseasInsurancePojo> overseasInsurance = iOverseasInsuranceMapper.getByBasicinfoId(basicId);
		incomplete.setIsOverseasInsuranceCmp(CollectionUtils.isEmpty(overseasInsurance) && !"1".equals(basicInfo.getNoOverseasInsurance()) ? NOTCOMPLETE : null);
		List<IBusinessPojo> business = businessMapper.getByBasicinfoId(basicId);
		incomplete.setIsBusinessCmp(CollectionUtils.isEmpty(business) && !"1".equals(basicInfo.getNoBusiness()) ? NOTCOMPLETE : null);
		List<IAgencyBusinessPojo> agencyBusiness = iAgencyBusinessMapper.getByBasicinfoId(basicId);
		incomplete.setIsAgencyBusinessCmp(CollectionUtils.isEmpty(agencyBusiness) && !"1".equals(basicInfo.getNoAgencyBusiness()) ? NOTCOMPLETE : null);
		List<IStockBusinessPojo> stockBusiness = iStockBusinessMapper.getByBasicinfoId(basicId);
		incomplete.setIsStockBusinessCmp(CollectionUtils.isEmpty(stockBusiness) && !"1".equals(basicInfo.getNoStockBusiness()) ? NOTCOMPLETE : null);
		List<IOverseasDepositPojo> deposit = overseasDepositMapper.getByBasicinfoId(basicId);
		incomplete.setIsOverseasDepositCmp(CollectionUtils.isEmpty(deposit) && !"1".equals(basicInfo.getNoOverseasDeposit()) ? NOTCOMPLETE : null);
		List<IOverseasInvestPojo> invest = overseasInvestMapper.getByBasicinfoId(basicId);
		incomplete.setIsOverseasInvestCmp(CollectionUtils.isEmpty(invest) && !"1".equals(basicInfo.getNoOverseasInvest()) ? NOTCOMPLETE : null);
		iIncompleteMapper.update(incomplete);
	}

	@Override
	public String getNameByIds(String ids) {
		String[] idArry = ids.split(",");
		StringBuffer name = new StringBuffer();
		for (String id : idArry) {
			if("11".equals(id)){
				name.append(name.length()>0 ? "，@@其他@@":"@@其他@@");
			}else{
				// 成员id
				ISpousePojo pojo = iSpouseMapper.getById(id);
				if (pojo != null) {
					name.append(name.length() > 0 ? "，" + pojo.getName() : pojo.getName());
				}
			}
		}
		return name.toString();
	}

}
