package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalResultMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFamilyChangeMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFirstMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInstigateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInvitationMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyLoseTrustMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMediaInterviewMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyNoMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyOverdueMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySeriousIllnessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySocialAccountMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyWorkAvoidMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.ReviceReportUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Imports received .oxx report files into the report tables and the duly tables, records each
 * imported record in the merge statistics, and marks every record of the imported people as
 * managed by the receiving unit. Progress goes to the user's web socket after each basic record.
 */
@Service
public class IBasicinfoServiceImpl implements IBasicinfoService {

  /** 导入接收报表工具类 */
  @Resource(name = "ReviceReportUtilService")
  private ReviceReportUtil reviceReportUtil;

  @Autowired private IMergeDataService iMergeDataService;

  @Autowired private IIncompleteService iIncompleteService;

  @Autowired private IBodyStatusService iBodyStatusService;
  @Autowired private IForeignHonorService iForeignHonorService;
  @Autowired private IForeignPublicationService iForeignPublicationService;
  @Autowired private IOverseasHouseService iOverseasHouseService;
  @Autowired private IOverseasStockService iOverseasStockService;
  @Autowired private IOverseasFundService iOverseasFundService;

  @Autowired private IOverseasInsuranceService iOverseasInsuranceService;

  @Autowired private IMatterRemarkService iMatterRemarkService;

  /** 机构 */
  @Autowired private IUnitMapper iUnitMapper;

  @Autowired private IBasicinfoService basicinfoService;

  @Autowired private ISpouseService spouseService;

  @Autowired private IMarriageService marriageService;

  @Autowired private IPassportService passportService;

  @Autowired private IPassportNoService passpornoService;

  @Autowired private IAbroadService abroadService;

  @Autowired private IAbroadNoService aboradNoService;

  @Autowired private IIntermarryFsService intermarryFsService;

  @Autowired private IIntermarryHmtService intermarryHmtService;

  @Autowired private IEmigrateService emigrateService;

  @Autowired private IStationedAbroadService stationedAbroadService;

  @Autowired private IEmployService employService;

  @Autowired private ICriminalService criminalService;

  @Autowired private ISalaryService salaryService;

  @Autowired private IIncomeService incomeService;

  @Autowired private IHouseService houseService;

  @Autowired private IStockService stockService;

  @Autowired private IFundService fundService;

  @Autowired private IInsuranceService insuranceService;

  @Autowired private IBusinessService businessService;

  @Autowired private IOverseasDepositService overseasDepositService;

  @Autowired private IOverseasInvestService overseasInvestService;

  @Autowired private IOtherMattersService otherMattersService;

  @Autowired private IAbroadMattersService abroadMattersService;

  @Autowired private IDeformityService deformityService;

  /** 股票备注 */
  @Autowired private IStockRemarkService stockRemarkService;

  @Autowired private IUnitService iUnitService;

  @Autowired private DulyAbroadMapper dulyAbroadMapper;
  @Autowired private DulyAbroadNoMapper dulyAbroadNoMapper;
  @Autowired private DulyBasicInfoMapper dulyBasicInfoMapper;
  @Autowired private DulyBusinessMapper dulyBusinessMapper;
  @Autowired private DulyCriminalMapper dulyCriminalMapper;
  @Autowired private DulyCriminalResultMapper dulyCriminalResultMapper;
  @Autowired private DulyEmigrateMapper dulyEmigrateMapper;
  @Autowired private DulyEmployMapper dulyEmployMapper;
  @Autowired private DulyFamilyChangeMapper dulyFamilyChangeMapper;
  @Autowired private DulyFirstMatterMapper dulyFirstMatterMapper;
  @Autowired private DulyHonorMapper dulyHonorMapper;
  @Autowired private DulyInstigateMapper dulyInstigateMapper;
  @Autowired private DulyIntermarryFsMapper dulyIntermarryFsMapper;
  @Autowired private DulyIntermarryHmtMapper dulyIntermarryHmtMapper;
  @Autowired private DulyInvitationMapper dulyInvitationMapper;
  @Autowired private DulyLoseTrustMapper dulyLoseTrustMapper;
  @Autowired private DulyMarriageMapper dulyMarriageMapper;
  @Autowired private DulyMediaInterviewMapper dulyMediaInterviewMapper;
  @Autowired private DulyNoMatterMapper dulyNoMatterMapper;
  @Autowired private DulyOverdueMapper dulyOverdueMapper;
  @Autowired private DulyPassportMapper dulyPassportMapper;
  @Autowired private DulyPassportNoMapper dulyPassportNoMapper;
  @Autowired private DulySeriousIllnessMapper dulySeriousIllnessMapper;
  @Autowired private DulySocialAccountMapper dulySocialAccountMapper;
  @Autowired private DulySpouseMapper dulySpouseMapper;
  @Autowired private DulyStationedAbroadMapper dulyStationedAbroadMapper;
  @Autowired private DulyWorkAvoidMapper dulyWorkAvoidMapper;
  @Autowired private DulyAgencyBusinessMapper dulyAgencyBusinessMapper;
  @Autowired private DulyStockBusinessMapper dulyStockBusinessMapper;

  /**
   * Runs in one transaction. Exceptions caught inside the loops do not roll it back; only
   * exceptions escaping the method do.
   */
  @Transactional(rollbackFor = Exception.class)
  @Override
  public Map<String, Object> importReceviceData(
      List<String> urlList, List<String> ids, String unitId, LoginUser user, String dataType)
      throws IllegalArgumentException, IllegalAccessException, IOException {

    // map is the result; syn_map is reused for every progress message sent over the web socket.
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> syn_map = new HashMap<>();
    // 成功导入人数
    int peopleNum = 0;
    // 成功导入份数
    int sucNum = 0;
    // 失败导入份数
    int failNum = 0;
    // id_card+申报年份 用于count人数
    Set<String> idCard2Import = new HashSet<>();
    // 导入成功的身份证号，用于同步当前单位
    Set<String> idCardSuccess = Sets.newHashSet();

    // Each path must contain a dot. Only the exact lowercase extension .oxx is imported; other
    // files are skipped without any message.
    for (int i = 0; i < urlList.size(); i++) {

      if (".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
        Document document = DomUtils.getXMLByFilePath(urlList.get(i));
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        HeadMsg headm = DomUtils.formatData(headData, new HeadMsg());
        String userId = headm.getUserId();
        String imUnitId = headm.getUnitId();
        String imUnitName = StringUtils.isBlank(headm.getUnitName()) ? "" : headm.getUnitName();
        String sourceType = headm.getSourceType();
        String allIdCards = headm.getIdCards();

        // totalCount must be a number. A missing duly count is treated as 0.
        Integer totalCount = Integer.valueOf(headm.getTotalCount());
        Integer totalCountForDuly =
            headm.getTotalCountForDuly() == null
                ? 0
                : Integer.valueOf(headm.getTotalCountForDuly());
        // totalCount is the divisor for progress and must be above zero, because integer division
        // by zero throws.
        totalCount = totalCount + totalCountForDuly;
        Map<String, String> unitNameMap = new HashMap<>(); // 基本信息id对应报送主体名称
        Map<String, String> unitIdMap = new HashMap<>(); // 基本信息id对应报送主体id
        Map<String, String> dulyUnitNameMap = new HashMap<>(); // 基本信息id对应报送主体名称
        Map<String, String> dulyUnitIdMap = new HashMap<>(); // 基本信息id对应报送主体id
        Map<String, Object> t_query = new HashMap<>();
        Set<String> basicinfoIds = Sets.newHashSet();
        List<IMergeDataPojo> mergeDataForDuly = new ArrayList<>();

        Set<String> t_idCards = Sets.newHashSet();
        IMergeDataPojo iMergeDataPojo = new IMergeDataPojo();

        // When the file comes from another unit, child rows get the current user as creator and
        // the current time as creation date.
        Boolean sameUnit = unitId.equals(imUnitId);

        Map<String, Object> param = new HashMap<>();

        // The user needs at least one data role. Only the first one is read.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // createBy is set when NETWORK_VERSION is "0" or the role is "0". Otherwise it stays
        // absent from param and from paramForDuly.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {

          param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
          param.put("createBy", user.getUserId());
        }

        param.put("dataType", dataType);
        // Preselected reports are deleted before the existing keys are queried below. Otherwise a
        // report being replaced would be found as already present and skipped.
        if (ids.size() > 0) {

          List<String> reportList = new ArrayList<>();
          List<String> dulyList = new ArrayList<>();
          for (String a : ids) {
            // Ids with the DULY_ prefix belong to the duly tables. replace drops every occurrence
            // of the prefix, so "DULY_a1" becomes "a1".
            if (a.startsWith("DULY_")) {
              dulyList.add(a.replace("DULY_", ""));
            } else {
              reportList.add(a);
            }
          }

          // 删除其他表
          if (reportList.size() > 0) {
            param.put("ids", reportList);
            // The error handler at the end of the element loop uses the same two calls, in the
            // same order, to remove a failed report.
            reviceReportUtil.isDataExist2(param);
            basicinfoService.deletePreData(param);
          }

          // 删除三喝一
          if (dulyList.size() > 0) {
            param.put("ids", dulyList);
            reviceReportUtil.clearDulyExist(param);
            dulyBasicInfoMapper.deletePreData(param);
          }
        }
        // 本次导入的身份证号
        List<String> allList = Arrays.asList(allIdCards.split(","));
        // 数据库存在的身份证号
        param.put("xmlCardIds", AesUtil.encrypt(allList));
        // Stored keys are uppercased here and compared against the uppercased keys built per
        // report below.
        List<String> havaeCards = basicinfoService.getA0184AndYearByCardId(param);
        havaeCards = havaeCards.stream().map(String::toUpperCase).collect(Collectors.toList());

        // 三喝一的数据库存在的身份证号
        Map<String, Object> paramForDuly = new HashMap<>();
        paramForDuly.put("dataType", dataType);
        paramForDuly.put("xmlCardIds", AesUtil.encrypt(allList));
        paramForDuly.put("createBy", param.get("createBy"));
        List<String> havaeCardsForDuly =
            dulyBasicInfoMapper.getA0184AndYearByCardId(AesUtil.addSecret(paramForDuly));
        // Same for the duly keys, compared in the duly basicInfo section.
        havaeCardsForDuly =
            havaeCardsForDuly.stream().map(String::toUpperCase).collect(Collectors.toList());

        // Every child of the root is visited, including head. Only "report" and "duly" elements
        // are imported.
        List<Element> allEls = DomUtils.getChildElements(rootElement);

        // Old report ids from the file mapped to the new ids given on import.
        Map<String, String> idAndCopyId = Maps.newHashMap();
        // 数据库已存在的份数
        int idCardNum = 0;
        // 记录错误人员
        String errorMsg = "";
        // 日志文件路径
        String logPath = "";
        // 日志文件名
        String fileName = "importClickOndata.txt";
        String path = "static" + File.separator + "logs";

        String classPath = PathUtils.getDecodedClassPath() + path;
        File logFile = new File(classPath);
        if (!logFile.exists()) {
          logFile.mkdirs();
        }
        classPath = classPath + File.separator + fileName;

        // 若日志文件已存在则删除
        FileUtils.delFile(classPath);
        int dataYear = 0;
        // The label lets nested loops skip straight to the next report or duly element.
        elementLoop:
        for (Element element : allEls) {
          String msgName = "";
          String msgYear = "";
          String msgReportType = "";
          String errorId = "";
          String reportType = "";
          try {
            if ("report".equals(element.getName())) {

              // id stays null until the basicInfo section has been read. Every other section of
              // the report attaches its rows to it, so basicInfo must come first inside a report
              // element.
              String id = null;
              List<Element> list = DomUtils.getChildElements(element);

              // key是老ID, value是新ID，用于更新老数据中的mateId
              Map<String, String> spouseIdConvert = new HashMap<String, String>();

              for (Element dataEls : list) {

                switch (dataEls.getName()) {
                  case "basicInfo":
                    List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);

                    // 主表
                    for (Element dataEl : basicInfoEl) {
                      // The security class defaults only when it is blank, messageType is 11 and
                      // the build is the ZZB version.
                      BasicInfoExport basicInfo = DomUtils.formatData(dataEl, new BasicInfoExport());
                      // 增加默认安全密级
                      if (StringUtils.isBlank(basicInfo.getSecurityClass())
                          && SysConfig.messageType == 11
                          && BranchCache.isZZBVersion()) {
                        basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                      }

                      // 保存错误人员姓名 年份
                      msgName = basicInfo.getA0101();
                      msgYear = basicInfo.getYear();
                      // 申报类型
                      msgReportType =
                          TranslateUtil.getCodeNameForCode("reportType", basicInfo.getReportType());
                      // A non-numeric year throws, which sends the report to the error handler.
                      dataYear = Integer.parseInt(basicInfo.getYear());
                      String oldId = basicInfo.getId();
                      // idAndCopyId lives for the whole file. If another report already named this
                      // id as its copyId, the new id reserved then is reused here, so the copy
                      // link holds whatever the order of reports in the file.
                      if (StringUtils.isNotEmpty(idAndCopyId.get(oldId))) {

                        id = idAndCopyId.get(oldId);
                      } else {

                        id = GuidUtil.get();
                        idAndCopyId.put(oldId, id);
                      }

                      // 赋值主表id
                      errorId = id;
                      // 申报类型
                      reportType = basicInfo.getReportType();
                      String newCopyId = null;
                      String oldCopyId = basicInfo.getCopyId();

                      // copyId is remapped through the same map. A copy that names a report
                      // appearing later in the file gets a new id now, and that report picks the
                      // id up when it arrives.
                      if (StringUtils.isNotEmpty(oldCopyId)) {
                        if (StringUtils.isNotEmpty(idAndCopyId.get(oldCopyId))) {
                          newCopyId = idAndCopyId.get(oldCopyId);
                        } else {
                          newCopyId = GuidUtil.get();
                          idAndCopyId.put(oldCopyId, newCopyId);
                        }
                      }

                      StringBuilder sb = new StringBuilder();

                      // Duplicate key: id card, year and report type, plus the report date for
                      // every type but "01". For example "X1", "2023", "01" gives "X1202301". The
                      // stored keys were uppercased above, so the key is uppercased before
                      // comparing.
                      if ("01".equals(basicInfo.getReportType())) {

                        sb.append(basicInfo.getA0184());
                        sb.append(basicInfo.getYear());
                        sb.append(basicInfo.getReportType());
                      } else {

                        sb.append(basicInfo.getA0184());
                        sb.append(basicInfo.getYear());
                        sb.append(basicInfo.getReportType());
                        sb.append(basicInfo.getReportDate());
                      }
                      // 判断数据库是否存在，已存在则跳过该份报告
                      if (havaeCards.contains(sb.toString().toUpperCase())) {
                        idCardNum++;

                        // Progress counts skipped and imported reports. For example 3 skipped plus
                        // 7 imported out of 20 gives 50. over becomes 1 only when the value is
                        // exactly "100".
                        String importStep = String.valueOf(((idCardNum + sucNum) * 100) / totalCount);
                        String importName = basicInfo.getA0101();
                        syn_map.put("importStep", importStep);
                        syn_map.put("importName", importName);
                        syn_map.put("over", 0);
                        if ("100".equals(importStep)) {

                          syn_map.put("over", 1);
                        }
                        try {
                          WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                          continue elementLoop;
                        } catch (Exception e) {
                          continue;
                        }
                      }

                      // workUnitId
                      String workUnitId = null;

                      // Only the first workUnit child of the report is used.
                      Element workUnitEelement = DomUtils.getChildElement(element, "workUnit");

                      List<Element> workUnitEls = DomUtils.getChildElements(workUnitEelement);

                      if (workUnitEls != null && workUnitEls.size() > 0) {
                        Element workUnitEl = workUnitEls.get(0);

                        if (workUnitEl != null) {
                          IUnitPojo iUnitDto =
                              (IUnitPojo) DomUtils.formatData(workUnitEl, new IUnitPojo());
                          if (iUnitDto != null && StringUtils.isNotEmpty(iUnitDto.getId())) {

                            Map<String, Object> paramMap = new HashMap<>();
                            paramMap.put("workUnitName", iUnitDto.getName());
                            paramMap.put("dataType", dataType);
                            List<IUnitDto> listByWorkUnitName =
                                iUnitService.getUnitListByWorkUnitId(paramMap);

                            if (listByWorkUnitName != null && listByWorkUnitName.size() > 0) {

                              IUnitDto unitDto = listByWorkUnitName.get(0);

                              if (unitDto != null) {

                                // An existing unit with the same name but another id replaces the
                                // id. When the ids match, the file's value is kept.
                                if (!unitDto.getId().equals(iUnitDto.getId())) {

                                  workUnitId = unitDto.getId();
                                }
                              }
                            } else {
                              // A unit name that is not found gets a new id, and no unit is saved
                              // here.
                              workUnitId = GuidUtil.get();
                            }
                          }
                        }
                      }

                      if (StringUtils.isNotEmpty(workUnitId)) {
                        basicInfo.setWorkUnitId(workUnitId);
                      }

                      basicInfo.setId(id);
                      // The file's unit name and id are saved before setUnitId below replaces the
                      // unit id with the user's org. The merge records use them later as the
                      // sending unit.
                      if (StringUtils.isNotBlank(basicInfo.getUnitName())) {
                        unitNameMap.put(id, basicInfo.getUnitName());
                        unitIdMap.put(id, basicInfo.getUnitId());
                      }
                      basicInfo.setCopyId(newCopyId);
                      // A newly imported report starts as managed, isTransfer "0".
                      basicInfo.setIsTransfer("0");
                      basicInfo.setDataSources(userId);
                      basicInfo.setUnitId(user.getOrgId());
                      // The unit type is kept only when its trimmed value is an integer; otherwise
                      // it becomes "".
                      basicInfo.setUnitType(
                          StringUtil.isInteger(
                                  StringUtils.isEmpty(basicInfo.getUnitType())
                                      ? basicInfo.getUnitType()
                                      : basicInfo.getUnitType().trim())
                              ? basicInfo.getUnitType()
                              : "");
                      // 如果是导入其他单位数据修改创建人
                      if (!sameUnit) {
                        basicInfo.setCreateBy(user.getUserId());
                        basicInfo.setCreateDate(DateUtils.currentTime());
                      }

                      basicinfoIds.add(basicInfo.getId());
                      // Uppercased before it enters t_idCards and the import sets, to match the
                      // uppercased keys.
                      basicInfo.setA0184(basicInfo.getA0184().toUpperCase());
                      t_idCards.add(basicInfo.getA0184());
                      basicInfo.setDataType(dataType);
                      basicInfo.setCreateBy(user.getUserId());
                      // 导入人员基本信息

                      int num = basicinfoService.addBasicInfoExport(basicInfo);
                      // A zero result counts as a failure, but the report's other sections are
                      // still imported.
                      if (num > 0) {

                        sucNum++;
                        // People are counted by id card plus year, so two reports for one person
                        // in one year count as one person and two successes.
                        idCard2Import.add(basicInfo.getA0184() + basicInfo.getYear());
                        idCardSuccess.add(basicInfo.getA0184());
                      } else {

                        failNum++;
                      }

                      Integer t_count = idCardNum + sucNum;

                      String importStep = String.valueOf((t_count * 100) / totalCount);
                      String importName = basicInfo.getA0101();
                      syn_map.put("importStep", importStep);
                      syn_map.put("importName", importName);
                      syn_map.put("over", 0);
                      if ("100".equals(importStep)) {

                        syn_map.put("over", 1);
                      }

                      try {
                        WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);

                      } catch (Exception e) {
                        continue;
                      }
                    }
                    break;
                  case "spouse":
                    // 配偶及子女信息
                    List<ISpousePojo> resetSpouseIdList = new ArrayList<>();
                    List<Element> spouseEl = DomUtils.getChildElements(dataEls);

                    for (Element dataEl : spouseEl) {
                      ISpousePojo spouse = DomUtils.formatData(dataEl, new ISpousePojo());
                      if (spouse != null) {

                        String oldId = spouse.getId();
                        spouse.setId(GuidUtil.get());
                        // Spouse rows are collected first and linked in a second pass, because a
                        // mateId may point at a row that appears later in the list.
                        resetSpouseIdList.add(spouse);

                        // 用于新collection的mateId
                        spouseIdConvert.put(oldId, spouse.getId());
                        // Besides old id to new id, the person (relation "01") is stored under
                        // "oneself" and a spouse ("02" or "03") under "spouse". Any other relation
                        // is stored under relation plus name, such as "04" and "X" giving "04X". A
                        // later "02" or "03" row replaces an earlier one under "spouse".
                        if ("01,02,03".contains(spouse.getRelation())) {
                          spouseIdConvert.put(
                              "01".equals(spouse.getRelation()) ? "oneself" : "spouse",
                              spouse.getId());
                        } else {
                          spouseIdConvert.put(spouse.getRelation() + spouse.getName(), spouse.getId());
                        }
                      }
                    }
                    // Maps each new spouse id to its id card. When two rows share an id, the first
                    // one is kept.
                    Map<String, String> cardMap =
                            resetSpouseIdList.stream().collect(Collectors.toMap(ISpousePojo::getId,
                                    ISpousePojo::getIdCard,(k1,k2)->k1));
                    // if mateId is not null, change it to the new id like spouseIdConvert[woid]

                    for (ISpousePojo spousePojo : resetSpouseIdList) {
                      try {
                        spousePojo.setBasicinfoId(id);
                        spousePojo.setDataType(dataType);
                        // 用于新collection的mateId
                        if ("01,02,03".contains(spousePojo.getRelation())) {
                          spousePojo.setMateId(
                              spouseIdConvert.get(
                                  "01".equals(spousePojo.getRelation()) ? "spouse" : "oneself"));
                        } else {
                          // Other relations keep their mate only if the old mateId belongs to a
                          // row of this report. An unknown id becomes null.
                          if (StringUtils.isNotBlank(spousePojo.getMateId())) {
                            spousePojo.setMateId(spouseIdConvert.get(spousePojo.getMateId()));
                          }
                        }
                        // A missing spouse id card is copied from the linked mate row.
                        if (StringUtils.isNotBlank(spousePojo.getMateId())
                            && StringUtils.isBlank(spousePojo.getSpouseIdCard())) {

                          spousePojo.setSpouseIdCard(cardMap.get(spousePojo.getMateId()));
                        }

                        spouseService.insertSpouseExport(spousePojo);
                      } catch (Exception e) {
                        // Rethrown so the outer handler logs the error and deletes the partly
                        // imported report.
                        e.printStackTrace();
                        throw e;
                      }
                    }
                    break;
                  case "marriage":
                    // 婚姻状况
                    List<Element> marriageEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : marriageEl) {
                      IMarriagePojo marriage = DomUtils.formatData(dataEl, new IMarriagePojo());
                      marriage.setId(GuidUtil.get());
                      marriage.setBasicinfoId(id);
                      if (!sameUnit) {
                        marriage.setCreateBy(user.getUserId());
                        marriage.setCreateDate(new Date());
                      }
                      marriage.setDataType(dataType);
                      marriageService.insert(marriage);
                    }
                    break;
                  case "abroadNo":
                    // 因私出境
                    List<Element> abroadNoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroadNoEl) {
                      IAbroadNoPojo abroadNo = DomUtils.formatData(dataEl, new IAbroadNoPojo());
                      abroadNo.setId(GuidUtil.get());
                      abroadNo.setBasicinfoId(id);
                      if (!sameUnit) {
                        abroadNo.setCreateBy(user.getUserId());
                        abroadNo.setCreateDate(new Date());
                      }
                      abroadNo.setDataType(dataType);
                      aboradNoService.insert(abroadNo);
                    }

                    break;
                  case "abroad":
                    // 因公出境
                    List<Element> abroadEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroadEl) {
                      IAbroadPojo abroad = DomUtils.formatData(dataEl, new IAbroadPojo());
                      abroad.setId(GuidUtil.get());
                      abroad.setBasicinfoId(id);
                      if (!sameUnit) {
                        abroad.setCreateBy(user.getUserId());
                        abroad.setCreateDate(new Date());
                      }
                      abroad.setDataType(dataType);
                      abroadService.insert(abroad);
                    }

                    break;
                  case "passport":
                    List<Element> passportEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passportEl) {
                      IPassportPojo passport = DomUtils.formatData(dataEl, new IPassportPojo());
                      passport.setId(GuidUtil.get());
                      passport.setBasicinfoId(id);
                      if (!sameUnit) {
                        passport.setCreateBy(user.getUserId());
                        passport.setCreateDate(new Date());
                      }
                      passport.setDataType(dataType);
                      passportService.insert(passport);
                    }
                    break;

                  case "passportNo":
                    // 护照备案
                    List<Element> passportNoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passportNoEl) {
                      IPasspornoPojo passportno = DomUtils.formatData(dataEl, new IPasspornoPojo());
                      passportno.setId(GuidUtil.get());
                      passportno.setBasicinfoId(id);

                      if (!sameUnit) {
                        passportno.setCreateBy(user.getUserId());
                        passportno.setCreateDate(new Date());
                      }
                      passportno.setDataType(dataType);
                      passpornoService.insert(passportno);
                    }
                    break;
                  case "intermarryFs":
                    // 婚姻 （在国内结婚）
                    List<Element> intermarryFsEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarryFsEl) {
                      IIntermarryFsPojo intermarryfs =
                          DomUtils.formatData(dataEl, new IIntermarryFsPojo());
                      intermarryfs.setId(GuidUtil.get());
                      intermarryfs.setBasicinfoId(id);

                      if (!sameUnit) {
                        intermarryfs.setCreateBy(user.getUserId());
                        intermarryfs.setCreateDate(new Date());
                      }
                      intermarryfs.setDataType(dataType);
                      // The spouse link is remapped through spouseIdConvert, which only holds
                      // entries once the spouse section of this report has been read. Sections
                      // using it must therefore follow spouse in the file.
                      intermarryfs.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              intermarryfs.getSpouseId(),
                              intermarryfs.getA3604a(),
                              intermarryfs.getA3601()));
                      intermarryFsService.insert(intermarryfs);
                    }
                    break;
                  case "intermarryHmt":
                    // 婚姻 （在港澳台结婚）
                    List<Element> intermarryHmtEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarryHmtEl) {
                      IIntermarryHmtPojo intermarryhmt =
                          DomUtils.formatData(dataEl, new IIntermarryHmtPojo());
                      intermarryhmt.setId(GuidUtil.get());
                      intermarryhmt.setBasicinfoId(id);
                      if (!sameUnit) {
                        intermarryhmt.setCreateBy(user.getUserId());
                        intermarryhmt.setCreateDate(new Date());
                      }
                      intermarryhmt.setDataType(dataType);
                      intermarryhmt.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              intermarryhmt.getSpouseId(),
                              intermarryhmt.getA3604a(),
                              intermarryhmt.getA3601()));
                      intermarryHmtService.insert(intermarryhmt);
                    }

                    break;
                  case "emigrate":
                    // 移居国（境）外
                    List<Element> emigrateEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : emigrateEl) {
                      IEmigratePojo emigrate = DomUtils.formatData(dataEl, new IEmigratePojo());
                      emigrate.setId(GuidUtil.get());
                      emigrate.setBasicinfoId(id);
                      if (!sameUnit) {
                        emigrate.setCreateBy(user.getUserId());
                        emigrate.setCreateDate(new Date());
                      }
                      emigrate.setDataType(dataType);
                      emigrate.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              emigrate.getSpouseId(),
                              emigrate.getA3604a(),
                              emigrate.getA3601()));
                      emigrateService.insert(emigrate);
                    }
                    break;
                  case "stationed":
                    // 驻外使领馆工作经历
                    List<Element> stationAbroadEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stationAbroadEl) {
                      IStationedAbroadPojo stationAbroad =
                          DomUtils.formatData(dataEl, new IStationedAbroadPojo());
                      stationAbroad.setId(GuidUtil.get());
                      stationAbroad.setBasicinfoId(id);
                      if (!sameUnit) {
                        stationAbroad.setCreateBy(user.getUserId());
                        stationAbroad.setCreateDate(new Date());
                      }
                      stationAbroad.setDataType(dataType);
                      stationAbroad.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              stationAbroad.getSpouseId(),
                              stationAbroad.getA3604a(),
                              stationAbroad.getA3601()));
                      stationedAbroadService.insert(stationAbroad);
                    }

                    break;
                  case "employ":
                    // 任职及兼职
                    List<Element> employEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : employEl) {
                      IEmployPojo employ = DomUtils.formatData(dataEl, new IEmployPojo());
                      employ.setId(GuidUtil.get());
                      employ.setBasicinfoId(id);
                      if (!sameUnit) {
                        employ.setCreateBy(user.getUserId());
                        employ.setCreateDate(new Date());
                      }
                      employ.setDataType(dataType);
                      employ.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              employ.getSpouseId(),
                              employ.getA3604a(),
                              employ.getA3601()));
                      employService.insert(employ);
                    }
                    break;
                  case "criminal":
                    // 犯罪问题
                    List<Element> criminalEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : criminalEl) {
                      ICriminalPojo criminal = DomUtils.formatData(dataEl, new ICriminalPojo());
                      criminal.setId(GuidUtil.get());
                      criminal.setBasicinfoId(id);
                      if (!sameUnit) {
                        criminal.setCreateBy(user.getUserId());
                        criminal.setCreateDate(new Date());
                      }
                      criminal.setDataType(dataType);
                      criminal.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              criminal.getSpouseId(),
                              criminal.getA3604a(),
                              criminal.getA3601()));
                      criminalService.insert(criminal);
                    }
                    break;
                  case "salary":
                    // 本人当年薪酬信息
                    List<Element> salaryEl = DomUtils.getChildElements(dataEls);

                    for (Element dataEl : salaryEl) {
                      ISalaryPojo salary = DomUtils.formatData(dataEl, new ISalaryPojo());
                      salary.setId(GuidUtil.get());

                      if (!sameUnit) {
                        salary.setCreateBy(user.getUserId());
                        salary.setCreateDate(new Date());
                      }
                      salary.setBasicinfoId(id);
                      salary.setDataType(dataType);
                      salaryService.insert(salary);
                    }
                    break;
                  case "income":
                    // 收入
                    List<Element> incomeEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : incomeEl) {
                      IIncomePojo income = DomUtils.formatData(dataEl, new IIncomePojo());
                      income.setId(GuidUtil.get());
                      income.setBasicinfoId(id);
                      if (!sameUnit) {
                        income.setCreateBy(user.getUserId());
                        income.setCreateDate(new Date());
                      }
                      income.setDataType(dataType);
                      // 是否导入该条收入数据
                      if ((income.getTotal() != null) && income.getTotal().doubleValue() != 0.0) {
                        incomeService.insert(income);
                      }
                    }

                    break;
                  case "house":
                    // 房产：2022年及以后直接导入，之前的年份先将购买与出售记录配对
                    if (dataYear >= 2022) {
                      List<Element> houseEl = DomUtils.getChildElements(dataEls);
                      for (Element dataEl : houseEl) {
                        IHousePojo house = DomUtils.formatData(dataEl, new IHousePojo());
                        String houseId = GuidUtil.get();
                        house.setId(houseId);
                        house.setBasicinfoId(id);
                        house.setSpouseId(
                            getSpouseIdAnother(
                                spouseIdConvert,
                                house.getSpouseId(),
                                house.getRelation(),
                                house.getName()));
                        if (!sameUnit) {
                          house.setCreateBy(user.getUserId());
                          house.setCreateDate(new Date());
                        }
                        house.setDataType(dataType);
                        // 房产性质
                        if (StringUtils.isNotEmpty(house.getSource())) {
                          // Sources are tested with String.contains against a comma list. From
                          // 2022, a purchase gets saleId "0" and a sale gets its own id. A house
                          // with an empty or unlisted source keeps the saleId from the file.
                          if ("01,02,03,04,09".contains(house.getSource())) {
                            // 购买
                            house.setSaleId("0");
                          } else if ("05,06,07,08".contains(house.getSource())) {
                            // 出售
                            house.setSaleId(houseId);
                          }
                        }
                        houseService.insert(house);
                      }
                    } else {
                      // Before 2022, only houses whose source is in the buy list ("01" to "04") or
                      // the sell list ("05" to "08") are kept. All others are not inserted.
                      List<Element> houseEl = DomUtils.getChildElements(dataEls);

                      List<IHousePojo> houseBuyList = new ArrayList<>();
                      List<IHousePojo> houseSaleList = new ArrayList<>();

                      for (Element dataEl : houseEl) {
                        IHousePojo house = DomUtils.formatData(dataEl, new IHousePojo());
                        if (StringUtils.isNotEmpty(house.getSource())) {
                          if ("01,02,03,04".contains(house.getSource())) {
                            houseBuyList.add(house);
                          } else if ("05,06,07,08".contains(house.getSource())) {
                            houseSaleList.add(house);
                          }
                        }
                      }

                      List<IHousePojo> resultList = new ArrayList<>();
                      if (!houseBuyList.isEmpty()) {
                        Iterator<IHousePojo> iteratorBuy = houseBuyList.iterator();
                        while (iteratorBuy.hasNext()) {
                          Iterator<IHousePojo> iteratorSale = houseSaleList.iterator();
                          IHousePojo nextBuy = iteratorBuy.next();
                          while (iteratorSale.hasNext()) {

                            IHousePojo nextSale = iteratorSale.next();
                            // A buy and a sale pair up when address, area, name and nature are all
                            // equal, or when the file already links them to each other through id
                            // and saleId.
                            if ((nextBuy != null
                                    && nextSale != null
                                    && nextBuy.getAddress().equals(nextSale.getAddress())
                                    && nextBuy.getArea().equals(nextSale.getArea())
                                    && nextBuy.getName().equals(nextSale.getName())
                                    && nextBuy.getNature().equals(nextSale.getNature()))
                                || (nextBuy.getId().equals(nextSale.getSaleId())
                                    && nextSale.getId().equals(nextBuy.getSaleId()))) {
                              // 买卖配对，互相关联新id
                              String buyId = GuidUtil.get();
                              String saleId = GuidUtil.get();

                              nextBuy.setId(buyId);
                              nextBuy.setSaleId(saleId);
                              nextSale.setId(saleId);
                              nextSale.setSaleId(buyId);
                              resultList.add(nextBuy);
                              resultList.add(nextSale);
                              iteratorBuy.remove();
                              iteratorSale.remove();
                              break;
                            }
                          }
                        }
                      }

                      // An unpaired sale gets a new id but keeps the saleId from the file. An
                      // unpaired buy gets saleId "0".
                      houseSaleList.forEach(o -> o.setId(GuidUtil.get()));
                      houseBuyList.forEach(
                          iHousePojo -> {
                            iHousePojo.setSaleId("0");
                            iHousePojo.setId(GuidUtil.get());
                          });
                      resultList.addAll(houseBuyList);
                      resultList.addAll(houseSaleList);
                      for (IHousePojo housePojo : resultList) {
                        try {
                          housePojo.setBasicinfoId(id);
                          // On this path creator and date are always set to the current user and
                          // now, even for a file from the same unit.
                          housePojo.setCreateBy(user.getUserId());
                          housePojo.setCreateDate(new Date());
                          housePojo.setDataType(dataType);
                          houseService.insert(housePojo);
                        } catch (Exception e) {
                          e.printStackTrace();
                          throw e;
                        }
                      }
                    }
                    break;
                  case "stock":
                    // 股票
                    List<Element> stockEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stockEl) {
                      IStockPojo stock = DomUtils.formatData(dataEl, new IStockPojo());
                      stock.setId(GuidUtil.get());
                      stock.setBasicinfoId(id);
                      if (!sameUnit) {
                        stock.setCreateBy(user.getUserId());
                        stock.setCreateDate(new Date());
                      }
                      stock.setDataType(dataType);
                      stock.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              stock.getSpouseId(),
                              stock.getRelation(),
                              stock.getName()));
                      stockService.insert(stock);
                    }
                    break;
                  case "fund":
                    // 基金
                    List<Element> fundEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : fundEl) {
                      IFundPojo fund = DomUtils.formatData(dataEl, new IFundPojo());
                      fund.setId(GuidUtil.get());
                      fund.setBasicinfoId(id);
                      if (!sameUnit) {
                        fund.setCreateBy(user.getUserId());
                        fund.setCreateDate(new Date());
                      }
                      fund.setDataType(dataType);
                      fund.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert, fund.getSpouseId(), fund.getRelation(), fund.getName()));
                      fundService.insert(fund);
                    }
                    break;
                  case "insurance":
                    // 理财产品+保险金/作业/奖金+债券
                    List<Element> insuranceEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : insuranceEl) {
                      IInsurancePojo insurance = DomUtils.formatData(dataEl, new IInsurancePojo());
                      insurance.setId(GuidUtil.get());
                      insurance.setBasicinfoId(id);
                      if (!sameUnit) {
                        insurance.setCreateBy(user.getUserId());
                        insurance.setCreateDate(new Date());
                      }
                      insurance.setDataType(dataType);
                      insurance.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              insurance.getSpouseId(),
                              insurance.getRelation(),
                              insurance.getName()));
                      insuranceService.insert(insurance);
                    }

                    break;
                  case "business":
                    // 有关经商办企业的情况
                    List<Element> businessEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : businessEl) {
                      IBusinessPojo business = DomUtils.formatData(dataEl, new IBusinessPojo());
                      business.setId(GuidUtil.get());
                      business.setBasicinfoId(id);
                      if (!sameUnit) {
                        business.setCreateBy(user.getUserId());
                        business.setCreateDate(new Date());
                      }
                      business.setDataType(dataType);
                      business.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              business.getSpouseId(),
                              business.getA3604a(),
                              business.getA3601()));
                      business.setRemark(FormatUtils.handleLineBreakForImport(business.getRemark()));
                      businessService.insert(business);
                    }

                    break;
                  case "agencyBusiness":
                    // 代币持股
                    List<Element> agencyBusinessEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : agencyBusinessEl) {
                      IAgencyBusinessPojo agencyBusiness =
                          DomUtils.formatData(dataEl, new IAgencyBusinessPojo());
                      agencyBusiness.setId(GuidUtil.get());
                      agencyBusiness.setBasicinfoId(id);
                      if (!sameUnit) {
                        agencyBusiness.setCreateBy(user.getUserId());
                        agencyBusiness.setCreateDate(new Date());
                      }
                      agencyBusiness.setDataType(dataType);
                      agencyBusiness.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              agencyBusiness.getSpouseId(),
                              agencyBusiness.getRelation(),
                              agencyBusiness.getName()));
                      agencyBusiness.setDetail(
                          FormatUtils.handleLineBreakForImport(agencyBusiness.getDetail()));
                      businessService.insertAgencyBusiness(agencyBusiness);
                    }

                    break;
                  case "stockBusiness":
                    // 持股情况
                    List<Element> stockBusinessEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stockBusinessEl) {
                      IStockBusinessPojo stockBusiness =
                          DomUtils.formatData(dataEl, new IStockBusinessPojo());
                      stockBusiness.setId(GuidUtil.get());
                      stockBusiness.setBasicinfoId(id);
                      if (!sameUnit) {
                        stockBusiness.setCreateBy(user.getUserId());
                        stockBusiness.setCreateDate(new Date());
                      }
                      stockBusiness.setDataType(dataType);
                      stockBusiness.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              stockBusiness.getSpouseId(),
                              stockBusiness.getRelation(),
                              stockBusiness.getName()));
                      stockBusiness.setDetail(
                          FormatUtils.handleLineBreakForImport(stockBusiness.getDetail()));
                      businessService.insertStockBusiness(stockBusiness);
                    }
                    break;
                  case "deposit":
                    // 存款
                    List<Element> depositEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : depositEl) {
                      IOverseasDepositPojo deposit =
                          DomUtils.formatData(dataEl, new IOverseasDepositPojo());
                      deposit.setId(GuidUtil.get());
                      deposit.setBasicinfoId(id);
                      if (!sameUnit) {
                        deposit.setCreateBy(user.getUserId());
                        deposit.setCreateDate(new Date());
                      }
                      deposit.setDataType(dataType);
                      deposit.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              deposit.getSpouseId(),
                              deposit.getRelation(),
                              deposit.getName()));
                      overseasDepositService.insert(deposit);
                    }
                    break;
                  case "invest":
                    // 境外投资
                    List<Element> investEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : investEl) {
                      IOverseasInvestPojo invest =
                          DomUtils.formatData(dataEl, new IOverseasInvestPojo());
                      invest.setId(GuidUtil.get());
                      invest.setBasicinfoId(id);
                      if (!sameUnit) {
                        invest.setCreateBy(user.getUserId());
                        invest.setCreateDate(new Date());
                      }
                      invest.setDataType(dataType);
                      invest.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              invest.getSpouseId(),
                              invest.getRelation(),
                              invest.getName()));
                      overseasInvestService.insert(invest);
                    }

                    break;
                  case "matters":
                    // 其他事项
                    List<Element> mattersEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : mattersEl) {
                      IOtherMattersPojo matters =
                          DomUtils.formatData(dataEl, new IOtherMattersPojo());
                      matters.setId(GuidUtil.get());
                      matters.setBasicinfoId(id);
                      if (!sameUnit) {
                        matters.setCreateBy(user.getUserId());
                        matters.setCreateDate(new Date());
                      }
                      matters.setOtherMatters(
                          FormatUtils.handleLineBreakForImport(matters.getOtherMatters()));
                      matters.setDataType(dataType);
                      otherMattersService.insert(matters);
                    }
                    break;
                  case "abroadMatters":
                    // Abroad matters are imported only when their table exists.
                    if (abroadMattersService.existTable()) {
                      // 因私事项
                      List<Element> abroadMattersEl = DomUtils.getChildElements(dataEls);

                      for (Element dataEl : abroadMattersEl) {
                        IAbroadMattersPojo matters =
                            DomUtils.formatData(dataEl, new IAbroadMattersPojo());
                        matters.setId(GuidUtil.get());
                        matters.setBasicinfoId(id);
                        if (!sameUnit) {
                          matters.setCreateBy(user.getUserId());
                          matters.setCreateDate(new Date());
                        }
                        matters.setAbroadMatters(
                            FormatUtils.handleLineBreakForImport(matters.getAbroadMatters()));
                        matters.setDataType(dataType);
                        abroadMattersService.insert(matters);
                      }
                    }
                    break;
                  case "deformity":
                    // 残疾等级
                    List<Element> deformityEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : deformityEl) {
                      IDeformityPojo deformity = DomUtils.formatData(dataEl, new IDeformityPojo());
                      deformity.setId(GuidUtil.get());
                      deformity.setBasicinfoId(id);
                      deformity.setDataType(dataType);
                      deformityService.insert(deformity);
                    }
                    break;
                  case "stockRemark":
                    // 股票备注
                    List<Element> stockRemarkEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stockRemarkEl) {
                      IStockRemarkPojo stockRemark =
                          DomUtils.formatData(dataEl, new IStockRemarkPojo());
                      stockRemark.setId(GuidUtil.get());
                      stockRemark.setBasicinfoId(id);
                      if (!sameUnit) {
                        stockRemark.setCreateBy(user.getUserId());
                        stockRemark.setCreateDate(new Date());
                      }
                      stockRemark.setDataType(dataType);
                      stockRemarkService.insert(stockRemark);
                    }
                    break;
                  case "incomplete":
                    List<Element> incompleteEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : incompleteEl) {
                      IIncompletePojo incompletePojo =
                          DomUtils.formatData(dataEl, new IIncompletePojo());
                      incompletePojo.setId(GuidUtil.get());
                      incompletePojo.setBasicinfoId(id);
                      incompletePojo.setDataType(dataType);
                      iIncompleteService.insert(incompletePojo);
                    }
                    break;
                  case "bodyStatus":
                    List<Element> bodyStatusEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : bodyStatusEl) {
                      IBodyStatusPojo pojo = DomUtils.formatData(dataEl, new IBodyStatusPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iBodyStatusService.insert(pojo);
                    }
                    break;
                  case "foreignHonor":
                    List<Element> foreignHonorEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : foreignHonorEl) {
                      IForeignHonorPojo pojo = DomUtils.formatData(dataEl, new IForeignHonorPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iForeignHonorService.insert(pojo);
                    }
                    break;
                  case "foreignPublication":
                    List<Element> foreignPublicationEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : foreignPublicationEl) {
                      IForeignPublicationPojo pojo =
                          DomUtils.formatData(dataEl, new IForeignPublicationPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iForeignPublicationService.insert(pojo);
                    }
                    break;
                  case "overseasHouse":
                    List<Element> overseasHouseEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overseasHouseEl) {
                      IOverseasHousePojo pojo =
                          DomUtils.formatData(dataEl, new IOverseasHousePojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      pojo.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              pojo.getSpouseId(),
                              pojo.getRelation(),
                              pojo.getName()));
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iOverseasHouseService.insert(pojo);
                    }
                    break;
                  case "overseasStock":
                    List<Element> overseasStockEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overseasStockEl) {
                      IOverseasStockPojo pojo = DomUtils.formatData(dataEl, new IOverseasStockPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      pojo.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              pojo.getSpouseId(),
                              pojo.getRelation(),
                              pojo.getName()));
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iOverseasStockService.insert(pojo);
                    }
                    break;
                  case "overseasFund":
                    List<Element> overseasFundEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overseasFundEl) {
                      IOverseasFundPojo pojo = DomUtils.formatData(dataEl, new IOverseasFundPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      pojo.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              pojo.getSpouseId(),
                              pojo.getRelation(),
                              pojo.getName()));
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iOverseasFundService.insert(pojo);
                    }
                    break;
                  case "overseasInsurance":
                    List<Element> overseasInsuranceEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overseasInsuranceEl) {
                      IOverseasInsurancePojo pojo =
                          DomUtils.formatData(dataEl, new IOverseasInsurancePojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      pojo.setSpouseId(
                          getSpouseIdAnother(
                              spouseIdConvert,
                              pojo.getSpouseId(),
                              pojo.getRelation(),
                              pojo.getName()));
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iOverseasInsuranceService.insert(pojo);
                    }
                    break;
                  case "matterRemark":
                    List<Element> matterRemarkEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : matterRemarkEl) {
                      IMatterRemarkPojo pojo = DomUtils.formatData(dataEl, new IMatterRemarkPojo());
                      pojo.setId(GuidUtil.get());
                      pojo.setBasicinfoId(id);
                      if (!sameUnit) {
                        pojo.setCreateBy(user.getUserId());
                        pojo.setCreateDate(new Date());
                      }
                      pojo.setDataType(dataType);
                      iMatterRemarkService.insert(pojo);
                    }
                    break;
                  default:
                    break;
                }
              }

            } else if ("duly".equals(element.getName())) {
              String id = null;
              // Holds old to new spouse ids for this duly element only. Sections that link a
              // spouse need the spouse section to come before them.
              Map<String, String> spouseIdConvert = new HashMap<String, String>();
              List<Element> list = DomUtils.getChildElements(element);
              // 临时id映射，旧id-新id
              Map<String, String> dulyIdConvert = Maps.newHashMap();
              for (Element dataEls : list) {
                switch (dataEls.getName()) {
                  case "basicInfo":
                    try {
                      List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                      // 主表
                      List<DulyBasicInfo> tempList = new ArrayList<>();
                      for (Element dataEl : basicInfoEl) {
                        DulyBasicInfo basicInfo = DomUtils.formatData(dataEl, new DulyBasicInfo());
                        // 增加默认安全密级
                        if (StringUtils.isBlank(basicInfo.getSecurityClass())
                            && SysConfig.messageType == 11
                            && BranchCache.isZZBVersion()) {
                          basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                        }

                        msgName = basicInfo.getA0101();
                        msgYear = String.valueOf(basicInfo.getYear());
                        msgReportType =
                            TranslateUtil.getCodeNameForCode("reportType", basicInfo.getReportType());
                        String oldBid = basicInfo.getId();
                        // 申报id
                        String newBid = GuidUtil.get();
                        // The new id is registered before the duplicate check, so copy and id
                        // lookups below find it.
                        dulyIdConvert.put(oldBid, newBid);
                        errorId = newBid;
                        reportType = basicInfo.getReportType();

                        // 报送主体
                        if (StringUtils.isNotBlank(basicInfo.getUnitName())) {
                          dulyUnitNameMap.put(newBid, basicInfo.getUnitName());
                          dulyUnitIdMap.put(newBid, basicInfo.getUnitId());
                        }
                        basicInfo.setCreateBy(user.getUserId());
                        tempList.add(basicInfo);
                      }

                      for (DulyBasicInfo db : tempList) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(db.getA0184());
                        sb.append(db.getYear());
                        sb.append(db.getReportType());
                        // The duly key always includes the report date in yyyy-MM-dd. For example
                        // "X1", "2023", "05" and a date of 2023-06-30 give "X12023052023-06-30".
                        sb.append(DateUtils.format(db.getReportDate(), "yyyy-MM-dd"));
                        // 判断数据库是否存在
                        if (!havaeCardsForDuly.contains(sb.toString().toUpperCase())) {
                          // Outside the ZZB version, workUnit holds comma-separated unit names
                          // that are turned into ids in the same order. A name that is found uses
                          // its stored id. A name that is not found gets a new id, and no unit is
                          // saved here. For example "A,B" with A stored as "u1" gives "u1,"
                          // followed by a new id.
                          if (!BranchCache.isZZBVersion()) {
                            String workUnits = db.getWorkUnit();
                            if (StringUtils.isNotBlank(workUnits)) {
                              List<String> unitNameList = Arrays.asList(workUnits.split(","));
                              StringBuffer workUnitIds = new StringBuffer();
                              // 设置工作单位ID，如果原表没有，生成新ID
                              for (String unitName : unitNameList) {
                                IUnitDto unit = iUnitMapper.findByName(unitName);
                                if (unit != null) {
                                  workUnitIds.append(
                                      workUnitIds.length() == 0 ? unit.getId() : "," + unit.getId());
                                } else {
                                  IUnitPojo unitPojo = new IUnitPojo();
                                  unitPojo.setId(GuidUtil.get());
                                  unitPojo.setName(unitName);
                                  workUnitIds.append(
                                      workUnitIds.length() == 0
                                          ? unitPojo.getId()
                                          : "," + unitPojo.getId());
                                }
                              }
                              db.setWorkUnitId(workUnitIds.toString());
                            }
                          }

                          if (StringUtils.isNotBlank(db.getA0184())) {
                            db.setA0184(db.getA0184().toUpperCase());
                          }

                          String oldCopyId = db.getCopyId();
                          String newCopyId = null;
                          if (StringUtils.isNotEmpty(oldCopyId)) {
                            if (StringUtils.isNotEmpty(idAndCopyId.get(oldCopyId))) {
                              newCopyId = idAndCopyId.get(oldCopyId);
                            } else {
                              newCopyId = GuidUtil.get();
                              idAndCopyId.put(oldCopyId, newCopyId);
                            }
                          }
                          // With several basicInfo rows in one duly element, id ends up as the
                          // last one inserted. Every later section of that element is attached to
                          // that id.
                          id = dulyIdConvert.get(db.getId());
                          db.setId(id);
                          db.setCopyId(newCopyId);
                          // The duly table keeps isTransfer as a number, where the report path
                          // uses the string "0".
                          db.setIsTransfer(0);
                          db.setDataSources(userId);
                          db.setUnitId(user.getOrgId());
                          db.setUnitType(
                              StringUtil.isInteger(
                                      StringUtils.isEmpty(db.getUnitType())
                                          ? db.getUnitType()
                                          : db.getUnitType().trim())
                                  ? db.getUnitType()
                                  : "");
                          // 如果是导入其他单位数据修改创建人
                          if (!sameUnit) {
                            db.setCreateBy(user.getUserId());
                            db.setCreateDate(new Date());
                          }
                          db.setA0184(db.getA0184().toUpperCase());
                          db.setDataType(dataType);
                          db.setPdfFile("");
                          dulyBasicInfoMapper.insert(db);
                          sucNum++;
                          idCard2Import.add(db.getA0184() + db.getYear());

                          int t_count = idCardNum + sucNum;

                          String importStep = String.valueOf((t_count * 100) / totalCount);
                          String importName = db.getA0101();
                          syn_map.put("importStep", importStep);
                          syn_map.put("importName", importName);
                          syn_map.put("over", 0);
                          if ("100".equals(importStep)) {
                            syn_map.put("over", 1);
                          }

                          try {
                            WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                          } catch (Exception e) {
                            continue;
                          }

                          // 导入三喝一到统计表中
                          IMergeDataPojo md = new IMergeDataPojo();
                          md.setId(GuidUtil.get());
                          md.setBasicinfoId(db.getId());
                          md.setName(db.getA0101());
                          md.setSex(db.getA0104());
                          md.setIdCard(db.getA0184());
                          md.setNation(db.getA0117());
                          md.setOutUnitId(imUnitId);
                          md.setOutUnitName(imUnitName);
                          md.setInUnitId(user.getOrgId());
                          md.setTurnoutData(headm.getReportTime());
                          md.setIsReceive("1"); // 已接收
                          md.setSourceType(sourceType);
                          md.setReceiveDate(new Date());
                          md.setDataType(dataType);
                          md.setYear(String.valueOf(db.getYear()));
                          md.setReportDate(DateUtils.format(db.getReportDate(), "yyyy-MM-dd"));
                          mergeDataForDuly.add(md);
                          continue;
                        }
                        // A duly report already present counts toward idCardNum. When the progress
                        // message goes out, the rest of this duly element is skipped.
                        idCardNum++;

                        String importStep =
                            String.valueOf(((idCardNum + sucNum) * 100) / totalCount);
                        String importName = db.getA0101();
                        syn_map.put("importStep", importStep);
                        syn_map.put("importName", importName);
                        syn_map.put("over", 0);
                        if ("100".equals(importStep)) {
                          syn_map.put("over", 1);
                        }
                        try {
                          WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                          continue elementLoop;
                        } catch (Exception e) {
                          continue;
                        }
                      }
                    } catch (Exception e) {
                      failNum++;
                    }
                    break;
                  case "spouse":
                    List<Element> spouseEl = DomUtils.getChildElements(dataEls);
                    List<DulySpouse> spouseTempList = new ArrayList<>();
                    for (Element dataEl : spouseEl) {
                      DulySpouse temp = DomUtils.formatData(dataEl, new DulySpouse());
                      String oldSid = temp.getId();
                      // 配偶id
                      String newSid = GuidUtil.get();
                      spouseIdConvert.put(oldSid, newSid);
                      spouseTempList.add(temp);
                    }
                    // Second pass, because mateId may point at a spouse that appears later in the
                    // list.
                    for (DulySpouse ds : spouseTempList) {
                      ds.setId(spouseIdConvert.get(ds.getId()));
                      ds.setBasicinfoId(id);
                      if (!sameUnit) {
                        ds.setCreateBy(user.getUserId());
                        ds.setCreateDate(new Date());
                      }
                      if (StringUtils.isNotEmpty(ds.getMateId())) {
                        ds.setMateId(spouseIdConvert.get(ds.getMateId()));
                      }
                      ds.setDataType(dataType);
                      ds.setCheckInfo(FormatUtils.handleLineBreakForImport(ds.getCheckInfo()));
                      // The id card is uppercased only for card type "01".
                      if ("01".equals(ds.getCardType()) && StringUtils.isNotBlank(ds.getIdCard())) {
                        ds.setIdCard(ds.getIdCard().toUpperCase());
                      }
                      dulySpouseMapper.insert(ds);
                    }
                    break;
                  case "overdue":
                    List<Element> overdue = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overdue) {
                      DulyOverdue temp = DomUtils.formatData(dataEl, new DulyOverdue());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setOverdueReason(
                          FormatUtils.handleLineBreakForImport(temp.getOverdueReason()));
                      dulyOverdueMapper.insert(temp);
                    }
                    break;
                  case "marriage":
                    List<Element> marriage = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : marriage) {
                      DulyMarriage temp = DomUtils.formatData(dataEl, new DulyMarriage());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyMarriageMapper.insert(temp);
                    }
                    break;
                  case "familyChange":
                    List<Element> familyChange = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : familyChange) {
                      DulyFamilyChange temp = DomUtils.formatData(dataEl, new DulyFamilyChange());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      // An old spouse id that did not come from this element's spouse section maps
                      // to null.
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyFamilyChangeMapper.insert(temp);
                    }
                    break;
                  case "intermarry_fs":
                    List<Element> intermarry_fs = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarry_fs) {
                      DulyIntermarryFs temp = DomUtils.formatData(dataEl, new DulyIntermarryFs());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyIntermarryFsMapper.insert(temp);
                    }
                    break;
                  case "intermarry_hmt":
                    List<Element> intermarry_hmt = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarry_hmt) {
                      DulyIntermarryHmt temp = DomUtils.formatData(dataEl, new DulyIntermarryHmt());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyIntermarryHmtMapper.insert(temp);
                    }
                    break;
                  case "abroad_no":
                    List<Element> abroad_no = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroad_no) {
                      DulyAbroadNo temp = DomUtils.formatData(dataEl, new DulyAbroadNo());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyAbroadNoMapper.insert(temp);
                    }
                    break;
                  case "abroad":
                    List<Element> abroad = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroad) {
                      DulyAbroad temp = DomUtils.formatData(dataEl, new DulyAbroad());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyAbroadMapper.insert(temp);
                    }
                    break;
                  case "passport_no":
                    List<Element> passport_no = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passport_no) {
                      DulyPassportNo temp = DomUtils.formatData(dataEl, new DulyPassportNo());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyPassportNoMapper.insert(temp);
                    }
                    break;
                  case "passport":
                    List<Element> passport = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passport) {
                      DulyPassport temp = DomUtils.formatData(dataEl, new DulyPassport());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyPassportMapper.insert(temp);
                    }
                    break;
                  case "emigrate":
                    List<Element> emigrate = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : emigrate) {
                      DulyEmigrate temp = DomUtils.formatData(dataEl, new DulyEmigrate());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyEmigrateMapper.insert(temp);
                    }
                    break;
                  case "stationed_abroad":
                    List<Element> stationed_abroad = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stationed_abroad) {
                      DulyStationedAbroad temp =
                          DomUtils.formatData(dataEl, new DulyStationedAbroad());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyStationedAbroadMapper.insert(temp);
                    }
                    break;
                  case "employ":
                    List<Element> employ = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : employ) {
                      DulyEmploy temp = DomUtils.formatData(dataEl, new DulyEmploy());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyEmployMapper.insert(temp);
                    }
                    break;
                  case "business":
                    List<Element> business = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : business) {
                      DulyBusiness temp = DomUtils.formatData(dataEl, new DulyBusiness());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyBusinessMapper.insert(temp);
                    }
                    break;
                  case "work_avoid":
                    List<Element> work_avoid = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : work_avoid) {
                      DulyWorkAvoid temp = DomUtils.formatData(dataEl, new DulyWorkAvoid());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyWorkAvoidMapper.insert(temp);
                    }
                    break;
                  case "serious_illness":
                    List<Element> serious_illness = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : serious_illness) {
                      DulySeriousIllness temp = DomUtils.formatData(dataEl, new DulySeriousIllness());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulySeriousIllnessMapper.insert(temp);
                    }
                    break;
                  case "criminal":
                    List<Element> criminal = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : criminal) {
                      DulyCriminal temp = DomUtils.formatData(dataEl, new DulyCriminal());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyCriminalMapper.insert(temp);
                    }
                    break;
                  case "criminal_result":
                    List<Element> criminal_result = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : criminal_result) {
                      DulyCriminalResult temp = DomUtils.formatData(dataEl, new DulyCriminalResult());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyCriminalResultMapper.insert(temp);
                    }
                    break;
                  case "lose_trust":
                    List<Element> lose_trust = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : lose_trust) {
                      DulyLoseTrust temp = DomUtils.formatData(dataEl, new DulyLoseTrust());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyLoseTrustMapper.insert(temp);
                    }
                    break;
                  case "social_account":
                    List<Element> social_account = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : social_account) {
                      DulySocialAccount temp = DomUtils.formatData(dataEl, new DulySocialAccount());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulySocialAccountMapper.insert(temp);
                    }
                    break;
                  case "no_matter":
                    List<Element> no_matter = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : no_matter) {
                      DulyNoMatter temp = DomUtils.formatData(dataEl, new DulyNoMatter());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      dulyNoMatterMapper.insert(temp);
                    }
                    break;
                  case "media_interview":
                    List<Element> media_interview = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : media_interview) {
                      DulyMediaInterview temp = DomUtils.formatData(dataEl, new DulyMediaInterview());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyMediaInterviewMapper.insert(temp);
                    }
                    break;
                  case "honor":
                    List<Element> honor = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : honor) {
                      DulyHonor temp = DomUtils.formatData(dataEl, new DulyHonor());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyHonorMapper.insert(temp);
                    }
                    break;
                  case "invitation":
                    List<Element> invitation = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : invitation) {
                      DulyInvitation temp = DomUtils.formatData(dataEl, new DulyInvitation());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyInvitationMapper.insert(temp);
                    }
                    break;
                  case "instigate":
                    List<Element> instigate = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : instigate) {
                      DulyInstigate temp = DomUtils.formatData(dataEl, new DulyInstigate());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      dulyInstigateMapper.insert(temp);
                    }
                    break;
                  case "first_matter":
                    List<Element> first_matter = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : first_matter) {
                      DulyFirstMatter temp = DomUtils.formatData(dataEl, new DulyFirstMatter());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      dulyFirstMatterMapper.insert(temp);
                    }
                    break;
                  case "stockBusinesses":
                    List<Element> stockBusinesses = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stockBusinesses) {
                      DulyStockBusiness temp = DomUtils.formatData(dataEl, new DulyStockBusiness());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      dulyStockBusinessMapper.insert(temp);
                    }
                    break;
                  case "agencyBusinesses":
                    List<Element> agencyBusinesses = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : agencyBusinesses) {
                      DulyAgencyBusiness temp =
                          DomUtils.formatData(dataEl, new DulyAgencyBusiness());
                      temp.setId(GuidUtil.get());
                      temp.setBasicinfoId(id);
                      if (!sameUnit) {
                        temp.setCreateBy(user.getUserId());
                        temp.setCreateDate(new Date());
                      }
                      temp.setDetail(FormatUtils.handleLineBreakForImport(temp.getDetail()));
                      temp.setDataType(dataType);
                      temp.setSpouseId(spouseIdConvert.get(temp.getSpouseId()));
                      dulyAgencyBusinessMapper.insert(temp);
                    }
                    break;
                  default:
                    break;
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            // 记录导入失败异常
            logPath =
                writeExceptionLog(
                    e, path + File.separator + fileName, msgName + msgYear + msgReportType);
            errorMsg = errorMsg + msgName + msgYear + msgReportType + "，";
            if (StringUtils.isNotBlank(errorId)) {
              if (!"05".equals(reportType)) {
                param.put("ids", Arrays.asList(errorId));
                reviceReportUtil.isDataExist2(param);
                basicinfoService.deletePreData(param);
              } else {
                param.put("ids", Arrays.asList(errorId));
                reviceReportUtil.clearDulyExist(param);
                dulyBasicInfoMapper.deletePreData(param);
              }
            }
          }
        }

        // Merge records and the transfer to managed status run only for the basic records inserted
        // from this file.
        t_query.put("basicinfoIds", basicinfoIds);
        if (CollectionUtils.isNotEmpty(basicinfoIds)) {
          t_query.put("dataType", dataType);

          List<IMergeDataListDto> lists = iMergeDataService.getDateList(t_query);
          t_query.put("receiveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
          t_query.put("idCard", t_idCards);
          // One IMergeDataPojo is reused for every row. A fresh id is set each time, so every
          // insert gets its own key.
          for (IMergeDataListDto listDto : lists) {
            iMergeDataPojo.setId(GuidUtil.get());
            iMergeDataPojo.setBasicinfoId(listDto.getId());
            iMergeDataPojo.setName(listDto.getName());
            iMergeDataPojo.setSex(listDto.getSex());
            iMergeDataPojo.setIdCard(listDto.getIdCard());
            iMergeDataPojo.setNation(listDto.getNation());
            // When the report named its own unit, the sending unit becomes that name followed by
            // the file's unit name in full-width brackets. For example "Dept A" and "Org B" give
            // "Dept A（Org B）".
            if (StringUtils.isNotBlank(unitNameMap.get(listDto.getId()))) {
              iMergeDataPojo.setOutUnitId(unitIdMap.get(listDto.getId()));
              iMergeDataPojo.setOutUnitName(unitNameMap.get(listDto.getId()) + "（" + imUnitName + "）");
            } else {
              iMergeDataPojo.setOutUnitId(imUnitId);
              iMergeDataPojo.setOutUnitName(imUnitName);
            }
            iMergeDataPojo.setInUnitId(user.getOrgId());
            iMergeDataPojo.setTurnoutData(headm.getReportTime());
            iMergeDataPojo.setIsReceive("1"); // 已接收
            iMergeDataPojo.setSourceType(sourceType);
            iMergeDataPojo.setReceiveDate(new Date());
            iMergeDataPojo.setDataType(dataType);
            iMergeDataPojo.setYear(listDto.getYear());
            iMergeDataPojo.setReportDate(listDto.getReportDate());
            iMergeDataService.insert(iMergeDataPojo);

            // 将该人员的非本单位管理数据及本次导入数据设为本单位管理
            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setDataType(dataType);
            Map<String, Object> trunMap = Maps.newHashMap();
            trunMap.put("a0184", listDto.getIdCard());
            trunMap.put("dataType", dataType);
            List<BasicInfoTurnDto> basicInfoTurnDtoList =
                basicinfoService.queryBasicinfoTrunList(trunMap);
            if (CollectionUtils.isNotEmpty(basicInfoTurnDtoList)) {
              for (BasicInfoTurnDto trunList : basicInfoTurnDtoList) {
                // 0：管理；1：非管理
                if (!"0".equals(trunList.getIsTransfer())) {
                  iBasicinfoPojo.setId(trunList.getId());
                  iBasicinfoPojo.setIsTransfer(0);
                  basicinfoService.update(iBasicinfoPojo);
                }
              }
            }
            // The record imported now is set to managed as well.
            iBasicinfoPojo.setId(listDto.getBasicinfoId());
            iBasicinfoPojo.setIsTransfer(0);
            basicinfoService.update(iBasicinfoPojo);
          }
        }
        // 更新三喝一数据到统计表中
        if (mergeDataForDuly.size() > 0) {
          for (IMergeDataPojo p : mergeDataForDuly) {
            // Same naming rule for the sending unit as for the report rows above.
            if (StringUtils.isNotBlank(dulyUnitNameMap.get(p.getBasicinfoId()))) {
              p.setOutUnitId(dulyUnitIdMap.get(p.getBasicinfoId()));
              p.setOutUnitName(dulyUnitNameMap.get(p.getBasicinfoId()) + "（" + imUnitName + "）");
            } else {
              p.setOutUnitId(imUnitId);
              p.setOutUnitName(imUnitName);
            }
            iMergeDataService.insert(p);

            // 三喝一转管
            DulyBasicInfo b = new DulyBasicInfo();
            b.setDataType(dataType);
            Map<String, Object> trunMap = Maps.newHashMap();
            trunMap.put("a0184", p.getIdCard());
            trunMap.put("dataType", dataType);
            List<DulyBasicInfo> dulyTurnDtoList = dulyBasicInfoMapper.getList(trunMap);
            if (CollectionUtils.isNotEmpty(dulyTurnDtoList)) {
              for (DulyBasicInfo trunList : dulyTurnDtoList) {
                // 0：管理；1：非管理
                if (0 != trunList.getIsTransfer()) {
                  b.setId(trunList.getId());
                  b.setIsTransfer(0);
                  dulyBasicInfoMapper.update(b);
                }
              }
            }
          }
        }
        // The result map is rebuilt for each .oxx file. Counts add up across files, but errorMsg
        // and logPath only describe the last file.
        peopleNum = idCard2Import.size();
        map.put("peopleNum", peopleNum);
        map.put("sucNum", sucNum);
        map.put("failNum", failNum);
        map.put("success", true);
        map.put("errorMsg", errorMsg);
        map.put("logPath", logPath);
        if (StringUtils.isNotBlank(logPath)) {
          map.put("fileName", fileName);
        }
      }
    }
    // 同步导入成功人员的当前单位
    if (BranchCache.isZZBVersion()
        && "0"
            .equals(
                AuthUtil.getUser()
                    .getSysConfigSwitch()
                    .get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))
        && !idCardSuccess.isEmpty()) {
      for (String cardSuccess : idCardSuccess) {
        iUnitService.syncCurrentUnitByA0184(cardSuccess, dataType);
      }
    }

    // Stays empty when no path ends in .oxx.
    return map;
  }

}
