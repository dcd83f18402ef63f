/*
 * Spring service for the basic-info record of a report. Most methods pass a parameter map or a
 * pojo to IBasicinfoMapper, some after adding row filters from the logged-in user (createBy,
 * security and AES parameters) or after swapping in personal_matters_receive table names when
 * dataType is "2". Edits made through update and updateAllowNull also refresh the linked
 * incomplete record, push name, sex and A0184 into the relation-01 spouse row, and keep the
 * comma-joined workUnit names and workUnitId lists in step. importReceviceData reads .oxx XML
 * files, cleans up the rows named by the caller's ids and skips reports whose key is already
 * stored. It inserts each remaining report and duly record with fresh GUIDs and remapped links,
 * sends progress over a WebSocket, and then writes merge rows and resets transfer flags. The
 * private helpers remap spouse ids during import and copy editor PDFs when convertReportType moves
 * a report to another type and year.
 */
package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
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
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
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
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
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
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.ReviceReportUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.transaction.annotation.Transactional;
import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Spring singleton whose only fields are injected collaborators, so all per-call state lives in
 * local maps. Methods that call AuthUtil.getUser() need a current user: getList, resetOnDeform,
 * the query-list methods, getMaxSecurityClass and the final sync step of importReceviceData.
 */
@Service
public class IBasicinfoServiceImpl implements IBasicinfoService {

    /**
     * Main mapper for the basic-info table; nearly every public method ends in one call on it.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    /**
     * Read and written directly by update(); updateAllowNull writes its spouse change through
     * spouseService instead.
     */
    @Autowired
    private ISpouseMapper iSpouseMapper;

    /**
     * Gives access to the per-report completeness record that update and updateAllowNull
     * re-evaluate; check2025JobLevel also runs a bulk statement through it.
     */
    @Autowired
    private IIncompleteMapper iIncompleteMapper;

    /**
     * Used only by getById(Map) to turn a city full name stored in A0111A into its code.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * Turns unit names into ids and ids into names for the comma-joined workUnit and workUnitId
     * fields.
     */
    @Autowired
    private IUnitMapper iUnitMapper;
    /**
     * Called only in the isRHVersion branch of getList, to fetch the id of the user named "admin".
     */
    @Autowired
    private SysUserExtraService sysUserExtraService;

    /**
     * Used by updateAllowNull for the relation-01 row and by the import for spouse rows, in place
     * of the raw mapper.
     */
    @Autowired
    private ISpouseService spouseService;
    /**
     * Supplies getCurrentType(pojo), the argument that isAllComplete is checked against in both
     * update methods.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;


    /**
     * 新增，创建时间取当前时间
     */
    @Override
    public int insert(IBasicinfoPojo pojo) {
        pojo.setCreateDate(new Date());
        return iBasicinfoMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IBasicinfoPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without a mapper call, so the batch insert never runs
        // with no rows.
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iBasicinfoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public int deleteById(String id) {
        return iBasicinfoMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map never reaches the mapper, so this method never issues a
        // delete without conditions; it returns 0 instead.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()){
            t_rtn = iBasicinfoMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IBasicinfoPojo pojo) {
        // Steps run in a fixed order: the incomplete record, then the spouse rows, then the work
        // unit fields, then A0184 is uppercased. The basic-info row is written last, with the
        // update date set here.
        pojo.setUpdateDate(new Date());

        // The incomplete record is looked up by basic-info id and dataType together, so a record
        // stored under another dataType is not touched.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", pojo.getId());
        paramMap.put("dataType", pojo.getDataType());

        // 如果之前是不完整，编辑后完成了，就更新为完整信息
        IIncompletePojo iIncompletePojo =iIncompleteMapper.getByBasicIdAndDataType(paramMap);
        if (iIncompletePojo != null){
            // isIncomplete is stored as "1" when isAllComplete returns true for the type that
            // reportDataUtil derives from pojo, and as "0" otherwise. The incomplete row is then
            // rewritten with pojo's dataType.
            pojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(pojo))?"1":"0");
			iIncompletePojo.setDataType(pojo.getDataType());
			iIncompleteMapper.update(iIncompletePojo);
        }
        // 同步编辑配偶信息
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("basicinfoId", pojo.getId());
        map.put("dataType", pojo.getDataType());
        // Loads every spouse and family row of this report under this dataType. Only relations
        // "01", "02" and "03" are rewritten below; rows with any other relation are left as they
        // are.
        List<ISpousePojo> iSpousePojoList  = iSpouseMapper.getBasicinfoId(map);
        if (iSpousePojoList.size() > 0){
            for (ISpousePojo iSpousePojo : iSpousePojoList){
                // A fresh ISpousePojo is filled instead of the loaded row, so only the id and the
                // fields set here go to iSpouseMapper.update.
                ISpousePojo spousePojo = new ISpousePojo();
                if ("01".equals(iSpousePojo.getRelation())){
                    spousePojo.setId(iSpousePojo.getId());
                    spousePojo.setBasicinfoId(pojo.getId());
                    spousePojo.setRelation("01");
                    // The relation-01 row mirrors the person: A0101 goes into name, A0104 into sex
                    // and A0184 into idCard, with cardType and liveToge fixed to "01".
                    spousePojo.setName(pojo.getA0101());
                    spousePojo.setSex(pojo.getA0104());
                    spousePojo.setCardType("01");
                    spousePojo.setIdCard(pojo.getA0184());
                    spousePojo.setLiveToge("01");

                    // Legality is checked again only when A0184 is present.
                    // IdentitycardUtil.validate returns a map whose "status" and "info" entries
                    // become isLegal and checkResult; when A0184 is null, both fields stay unset
                    // on the update object.
                    if (pojo.getA0184() != null){
                        Map<String, String> validate = IdentitycardUtil.validate(pojo.getA0184());
                        spousePojo.setIsLegal(validate.get("status"));
                        spousePojo.setCheckResult(validate.get("info"));
                    }
                    // updateBy is copied from pojo.getCreateBy(); no separate updateBy value is
                    // read from pojo.
                    spousePojo.setUpdateBy(pojo.getCreateBy());
                    spousePojo.setUpdateDate(new Date());
                    spousePojo.setDataType(pojo.getDataType());
                    iSpouseMapper.update(spousePojo);
                }
                // 关系为02、03的记录同步本人姓名（配偶姓名字段）
                if ("02".equals(iSpousePojo.getRelation()) || "03".equals(iSpousePojo.getRelation())){
                    ISpousePojo spouseDto = new ISpousePojo();
                    spouseDto.setId(iSpousePojo.getId());
                    spouseDto.setSpouseName(pojo.getA0101());
                    spouseDto.setUpdateBy(pojo.getCreateBy());
                    spouseDto.setUpdateDate(new Date());
                    spouseDto.setDataType(pojo.getDataType());
                    iSpouseMapper.update(spouseDto);
                }
            }
        }

        // Work units are kept as parallel comma-joined lists. When names are given they take
        // priority and the ids are rebuilt from them. Example: workUnit "A,B", where A is found
        // with id 7 and B is unknown, gives workUnitId "7,<new GUID>".
        if (StringUtils.isNotBlank(pojo.getWorkUnit())){
            List<String> unitNameList = Arrays.asList(pojo.getWorkUnit().split(","));
            StringBuffer workUnitIds = new StringBuffer();
            for (String unitName : unitNameList) {
                IUnitDto unit = iUnitMapper.findByName(unitName);
                if (unit != null){
                    // The first id is appended bare and each later one with a leading comma, so
                    // the joined text never starts or ends with a comma.
                    workUnitIds.append(workUnitIds.length() == 0 ? unit.getId() : "," + unit.getId());
                }else {
                    // An unknown name gets a new GUID so the id list keeps one entry per name;
                    // only that generated id is used in this method.
                    IUnitPojo unitPojo = new IUnitPojo();
                    unitPojo.setId(GuidUtil.get());
                    unitPojo.setName(unitName);
                    workUnitIds.append(workUnitIds.length() == 0 ? unitPojo.getId() : "," + unitPojo.getId());
                }
            }
            pojo.setWorkUnitId(workUnitIds.toString());
        }else if (StringUtils.isNotBlank(pojo.getWorkUnitId())){
            // With no names but with ids present, the names are rebuilt from the ids. An id that
            // getById cannot find is dropped: "7,9" with 9 unknown gives workUnit "A" alone, and
            // workUnitId itself stays "7,9".
            StringBuffer workUnits = new StringBuffer();
            List<String> unitIdList = Arrays.asList(pojo.getWorkUnitId().split(","));
            for (String unitId : unitIdList) {
                IUnitPojo unit = iUnitMapper.getById(unitId);
                if (unit != null){
                    workUnits.append(workUnits.length() == 0 ? unit.getName() : "," + unit.getName());
                }
            }
            pojo.setWorkUnit(workUnits.toString());
        }



        //A0184字母转换为大写
        if(StringUtils.isNotBlank(pojo.getA0184())){
            pojo.setA0184(pojo.getA0184().toUpperCase());
        }
        return iBasicinfoMapper.update(pojo);
    }

    /**
     * Partial update in which updateMap tells which fields the caller changed. Unlike update, it
     * marks the basic-info part complete, syncs only the first relation-01 spouse row through
     * spouseService, and only derives names from workUnitId.
     */
    @Override
    public int updateAllowNull(IBasicinfoPojo pojo,Map<String, Object> updateMap) {
        pojo.setUpdateDate(new Date());

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", pojo.getId());
        paramMap.put("dataType", pojo.getDataType());
        // 如果之前是不完整，编辑后完成了，就更新为完整信息
        IIncompletePojo iIncompletePojo =iIncompleteMapper.getByBasicIdAndDataType(paramMap);
        if (iIncompletePojo != null){
			// isBasicinfoCmp is set to "1" before isAllComplete is called, so that call already
			// sees the flag set.
			iIncompletePojo.setIsBasicinfoCmp("1");
            pojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(pojo))?"1":"0");
			iIncompletePojo.setDataType(pojo.getDataType());
            iIncompleteMapper.update(iIncompletePojo);
        }

        // 同步编辑配偶信息
        if(updateMap.get("name") != null
                ||updateMap.get("idCard") != null
                ||updateMap.get("sex") != null){
            // Spouse sync runs only when updateMap holds a non-null value for name, idCard or sex;
            // a key that is present with a null value counts as absent.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("basicinfoId", pojo.getId());
            map.put("relation", "01");
            map.put("dataType", pojo.getDataType());
            // The query already filters on relation "01". The loop checks it again and breaks
            // after the first match, so at most one row is updated.
            List<ISpousePojo> iSpousePojoList  = iSpouseMapper.getBasicinfoId(map);
            if (iSpousePojoList != null && iSpousePojoList.size() > 0){
                for (ISpousePojo spouse : iSpousePojoList){
                    if ("01".equals(spouse.getRelation())){
                        // oldName gets the row's current name only when the name changed, and is
                        // null otherwise. Blank incoming values keep what the row already holds;
                        // for example, a blank A0184 leaves idCard as stored.
                        spouse.setOldName(updateMap.get("name") == null?null:spouse.getName());
                        spouse.setName(StringUtils.isNotBlank(pojo.getA0101())?pojo.getA0101():spouse.getName());
                        spouse.setIdCard(StringUtils.isNotBlank(pojo.getA0184())?pojo.getA0184():spouse.getIdCard());
                        spouse.setSex(StringUtils.isNotBlank(pojo.getA0104())?pojo.getA0104():spouse.getSex());
                        spouse.setUpdateBy(pojo.getCreateBy());
                        spouse.setUpdateDate(new Date());
                        spouseService.update(spouse);
                        break;
                    }
                }
            }
        }

        // Only the id-to-name direction is handled here. A workUnit value sent without workUnitId
        // goes to the mapper as given.
        if (StringUtils.isNotBlank(pojo.getWorkUnitId())){
            StringBuffer workUnits = new StringBuffer();
            List<String> unitIdList = Arrays.asList(pojo.getWorkUnitId().split(","));
            for (String unitId : unitIdList) {
                IUnitPojo unit = iUnitMapper.getById(unitId);
                if (unit != null){
                    workUnits.append(workUnits.length() == 0 ? unit.getName() : "," + unit.getName());
                }
            }
            pojo.setWorkUnit(workUnits.toString());
        }

        return iBasicinfoMapper.updateAllowNull(pojo);
    }

    @Override
    public int updatePojos(List<IBasicinfoPojo> pojos) {
        int t_rtn = 0;
        // Same empty-list guard as insertPojos: nothing is sent and 0 is returned.
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iBasicinfoMapper.updatePojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public IBasicinfoPojo getById(String id) {
        // Reads by id only, without the table switch or the A0111A normalisation that getById(Map)
        // applies.
        return iBasicinfoMapper.getById(id);
    }

    @Override
    public IBasicinfoPojo getById(Map<String, Object> paramMap){
        // Picks the table the mapper reads: dataType "2" points at the personal_matters_receive
        // schema, and any other value, or none, at the default table. The key is "t_i_basicinfo"
        // in lower case, unlike the "t_i_basicInfo" key that getTableParam fills.
        if ("2".equals(paramMap.get("dataType"))) {
            paramMap.put("t_i_basicinfo", "personal_matters_receive.t_i_basicinfo");
        }else{
            paramMap.put("t_i_basicinfo", "t_i_basicinfo");
        }
        IBasicinfoPojo pojo = iBasicinfoMapper.getByIdForZZB(paramMap);
        List<String> temp = Arrays.asList("1","2");
        // Only rows whose fromEditor is "1" or "2" have A0111A normalised; other rows are returned
        // as read.
        if(temp.contains(pojo.getFromEditor())){
            //A0111A的第一段若存的是城市全称，则替换为城市code
            try{
				// A0111A holds segments joined by "&&". Example: "X&&Y", where the lookup returns
				// a city with fullName "X" and code "110", becomes "110&&Y", and "X" alone becomes
				// "110&&". A value with three or more segments is left as it is.
				String[] arr = pojo.getA0111A().split("&&");//按照&&拆分A0111A数据
				String domicileAdd = arr[0] ;
				// getByCode is called with the first segment even when that segment is a full
				// name. Conversion happens only when the returned city's fullName equals the
				// segment and its code differs, so a segment that is already a code passes through
				// unchanged.
				CCityPojo city = cCityMapper.getByCode(domicileAdd);

				//如果查到的城市code不为空且和之前的数据一样但又不是code，则说明要转换
				if(city != null && domicileAdd.equals(city.getFullName()) && !domicileAdd.equals(city.getCode()))
				{
					domicileAdd = city.getCode() ;
					if(arr.length == 2){
						pojo.setA0111A(domicileAdd + "&&" +  arr[1]);//重新设置城市code
					}else if(arr.length == 1){
						pojo.setA0111A(domicileAdd + "&&");
					}
				}
			}catch (Exception e){
				// Any failure in this block, such as a null A0111A, is printed and swallowed, and
				// the pojo is returned with A0111A untouched.
				System.out.println(pojo.getA0104()+"===="+pojo.getA0111A());
				e.printStackTrace();
			}
        }
        return pojo;
    }

    @Override
    public IBasicinfoPojo findBasicinfoById(String id) {
        return iBasicinfoMapper.findBasicinfoById(id);
    }

    @Override
    public IBasicinfoPojo findBasicinfoLog(String id, String table) {
        return iBasicinfoMapper.findBasicinfoLog(id,table);
    }




    @Override
    public int getCount(Map<String, Object> queryParam) {

        // Security parameters are added before the AES secret step, the same order getList uses.
        SecurityUtil.addSecurityParam(queryParam);
        return iBasicinfoMapper.getCount(AesUtil.addSecret(queryParam));
    }


	@Override
	public int getCountSta(Map<String, Object> queryParam) {
		// Unlike getCount, no security or AES parameters are added; the map goes to the mapper as
		// given.
		return iBasicinfoMapper.getCountSta(queryParam);
	}

    @Override
    public List<IBasicinfoListDto> getList(Map<String, Object> queryParam) {
        // Row scope depends on the current user. When the NETWORK_VERSION switch is "0", or the
        // first data role is "0", only rows whose createBy equals the user id are queried.
        // Example: NETWORK_VERSION "1" with role "2" adds no createBy filter.
        LoginUser user =AuthUtil.getUser();
        String showName= user.getShowname();
        String  roleType = user.getDataRoleList().get(0);//数据权限  0：只能修改自己的信息
        Map<String, String> sysConfigSwitchMap = user.getSysConfigSwitch();
        // networkVersion is passed to the mapper whatever its value, including null when the
        // switch is missing.
        queryParam.put("networkVersion", sysConfigSwitchMap.get("NETWORK_VERSION"));
        if("0".equals(sysConfigSwitchMap.get("NETWORK_VERSION"))){
            queryParam.put("createBy",user.getUserId());
        }else {
        	// 数据权限
            if("0".equals(roleType)){
                queryParam.put("createBy",user.getUserId());
            }
        }

        /*********************************存量库新增组织架构查询功能(********************************************************/
        if(BranchCache.isRHVersion()) {
            //存量库登陆的用户
            try {
                // In the isRHVersion branch, a user with an idCard asking for reportType "02" or
                // "03" has createBy replaced by the admin account's id, which overrides the filter
                // set above. Any exception here, including a missing admin user, is printed, and
                // the earlier filter stays in place.
                if (StringUtils.isNotEmpty(AuthUtil.getUser().getIdCard()) && queryParam.get("reportType") != null && ("02".equals(queryParam.get("reportType")) || "03".equals(queryParam.get("reportType")))) {
                    SysUserPojo admin = sysUserExtraService.getByUsername("admin");
                    queryParam.put("createBy",admin.getId());
                }
            }catch (Exception e){
				e.printStackTrace();
            }

        }
		/*********************************存量库新增组织架构查询功能(********************************************************/
        SecurityUtil.addSecurityParam(queryParam);
        // Rows are adjusted in place after the query. A null dataSources falls back to the user's
        // show name. For isOld "1" rows the displayed unit comes from workUnitOld, and a blank
        // unitType is read from the "unitType" key of the oldCodeText JSON, or set to "" when that
        // key is missing.
        List<IBasicinfoListDto> basicinfoListDtoList = iBasicinfoMapper.getList(AesUtil.addSecret(queryParam));
        for(IBasicinfoListDto basicinfoListDto : basicinfoListDtoList){
            // 保证本地版本申报管理中数据来源一致
            if ( basicinfoListDto.getDataSources() == null) {
                basicinfoListDto.setDataSources(showName);
            } else {
                basicinfoListDto.setDataSources(basicinfoListDto.getDataSources());
            }
            // 增加 通过旧版本登录修改的可以更换单位了信息为最新单位
            if("1".equals(basicinfoListDto.getIsOld())){
                basicinfoListDto.setWorkUnit(basicinfoListDto.getWorkUnitOld());//workUnitOld 工作信息单位名称
                if(StringUtils.isBlank(basicinfoListDto.getUnitType())){//工作单位所属系统类别
                    String oldCodeText = basicinfoListDto.getOldCodeText();
                    if(StringUtils.isNotBlank(oldCodeText)){
                        basicinfoListDto.setUnitType(
								JSONObject.parseObject(oldCodeText).get("unitType")!=null?JSONObject.parseObject(oldCodeText).get("unitType").toString():"");
                    }
                }
            }
        }
        return  basicinfoListDtoList;
    }

	/**
	 * 密级调转信息
	 */
	@Override
	public List<IBasicinfoListTurnDto> getTurnList(Map<String, Object> param) {
		// turnoutDate is cleared on rows whose inUnitId is set and equals unitId, so those rows
		// show no turnout date.
		List<IBasicinfoListTurnDto> iBasicinfoListTurnDtoList = iBasicinfoMapper.getTurnList(param);
		for(IBasicinfoListTurnDto iBasicinfoListTurnDto :iBasicinfoListTurnDtoList) {
			if(iBasicinfoListTurnDto.getInUnitId() != null &&
					iBasicinfoListTurnDto.getUnitId().equals(iBasicinfoListTurnDto.getInUnitId())) {
				iBasicinfoListTurnDto.setTurnoutDate(null);
			}
		}
		return iBasicinfoListTurnDtoList;
	}
	/**
	 * 搜索身份证与索引顺序相同
	 */
	@Override
	public List<IBasicinfoListTurnDto> sortAndFindNoSearch(List<IBasicinfoListTurnDto> list, List<String> idCardList, List<String> noSearchList){
		// 调过无效（搜索不到的记录不返回）
		Map<String, IBasicinfoListTurnDto> temp = new HashMap<>();
		// Keys are the trimmed A0184 values, and when two rows share a key the later row wins.
		// idCardList entries are not trimmed, so each must match a trimmed key exactly, letter
		// case included.
		list.forEach(e -> temp.put(e.getA0184().trim(), e));
		List<IBasicinfoListTurnDto> orderList = new ArrayList<>();
		// Output follows idCardList order, and each miss is appended to the caller's noSearchList.
		// Example: rows for "X1 " and "X2" with idCardList [X2, X3, X1] return [X2 row, X1 row]
		// and add "X3" to noSearchList. A repeated id in idCardList yields the same row twice.
		idCardList.forEach(e -> {
			if(temp.containsKey(e)) {
				orderList.add(temp.get(e));
			}else {
				noSearchList.add(e);
			}
		});
		return orderList;
	}

	/**
	 * 集中录入申报登记列表查询总数
	 */
	@Override
	public int getCentralInputListCount(Map<String, Object> param) {
		return iBasicinfoMapper.getCentralInputListCount(param);
	}

	@Override
	public String getRoleTypeByUserName(String userId) {
		return iBasicinfoMapper.getRoleTypeByUserName(userId);
	}
	/**
	 * Translates unitType codes into code names for getbasicQueryList.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	/**
	 * Attaches the incomplete record in getBasicInfoByCondition and inserts imported incomplete
	 * rows in importReceviceData.
	 */
	@Autowired
	private IIncompleteService iIncompleteService;

	/**
	 * Counts deformity rows per person for updatePojosOnDeform.
	 */
	@Autowired
	private IDeformityMapper iDeformityMapper;

	@Override
	public int getbasicQueryListCount(Map<String, Object> param) {
		// getTableParam writes the table-name keys into the caller's map and returns that same
		// map. The ZZB query is chosen only when the build is the ZZB version and the user's
		// ZZB_FUNC_CUT switch is "0"; getbasicQueryList and getBasicQueryList use the same test.
		param = this.getTableParam(param);
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iBasicinfoMapper.getbasicQueryListCountZZB(AesUtil.addSecret(param));
		}
		return iBasicinfoMapper.getbasicQueryListCount(AesUtil.addSecret(param));
	}

	@Override
	public int equalDatasourse(Map<String, Object> param) {
		// The map goes to the mapper unchanged, with no table switch or security step.
		return iBasicinfoMapper.equalDatasourse(param);
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		// importReceviceData calls this after reviceReportUtil.isDataExist2, with the ids to clean
		// up placed under "ids".
		iBasicinfoMapper.deletePreData(param);
	}

	@Override
	public List<IBasicQueryListDto> getbasicQueryList(Map<String, Object> inParam) {
		// getTableParam fills the caller's map before it is copied, so the caller still sees the
		// table keys. The isZZB and keyword flags added below go only into the copy.
		inParam = this.getTableParam(inParam);
		Map<String, Object> param = new HashMap<>();
		param.putAll(inParam);
		List<IBasicQueryListDto> basicinfoListDtoList = new ArrayList<IBasicQueryListDto>();
		if (BranchCache.isZZBVersion()) {
			// isZZB is set for the ZZB version whatever the switch says, while the ZZB mapper
			// query below also needs the switch to be "0".
			param.put("isZZB", "1");
		}
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			if (param.get("iBasicQueryListDto") != null) {
				IBasicQueryListDto dto = (IBasicQueryListDto) param.get("iBasicQueryListDto");
				// keyword is set when the nested IBasicQueryListDto has a non-blank A0101 or
				// A0184; isAllBlank is true only when both are blank.
				if (!StringUtils.isAllBlank(dto.getA0101(), dto.getA0184())) {
					param.put("keyword", "1");
				}
			}
			// The parameters pass through addSecret and then AesUtil.encrypt before reaching the
			// mapper, in the same order in both branches.
			basicinfoListDtoList = iBasicinfoMapper.getbasicQueryListZZB(AesUtil.encrypt(AesUtil.addSecret(param)));
		} else {
			basicinfoListDtoList = iBasicinfoMapper.getbasicQueryList(AesUtil.encrypt(AesUtil.addSecret(param)));
		}
		String version = AuthUtil.getUser().getVersion();
		for (IBasicQueryListDto basicinfoListDto : basicinfoListDtoList) {
			// Each row's unitType code is replaced by its code name for the user's version, with
			// one lookup per row. When no code matches, the raw value stays.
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
		// Same version choice as getbasicQueryList but without the AES steps. Each row's A0111A is
		// then passed through StringUtil.formatterAddress.
		param = this.getTableParam(param);
		List<BasicQueryList> result = new ArrayList<BasicQueryList>();
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			result = iBasicinfoMapper.getBasicQueryListZZB(param);
		} else {
			result = iBasicinfoMapper.getBasicQueryList(param);
		}
		for (BasicQueryList basicQuery : result) {
			basicQuery.setA0111A(StringUtil.formatterAddress(basicQuery.getA0111A()));
		}
		return result;
	}

	/**
	 * Maps each table key to an actual table name. dataType "2" maps every key to the same name in
	 * the personal_matters_receive schema, and any other value, or none, maps it to the plain
	 * name. The map is changed in place and returned.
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

	/**
	 * Outside the ZZB version, the comma-joined workUnit names are turned into workUnitId the same
	 * way update does, with a new GUID for each unknown name. A0184 is uppercased before the
	 * insert, and the mapper receives the result of BeanTools.copy.
	 */
	@Override
	public int addBasicInfoExport(BasicInfoExport basicInfoExport) {

		String workUnits = basicInfoExport.getWorkUnit();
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

		if (StringUtils.isNotBlank(basicInfoExport.getA0184())) {
			basicInfoExport.setA0184(basicInfoExport.getA0184().toUpperCase());
		}

		return iBasicinfoMapper
				.addBasicInfoExport(BeanTools.copy(basicInfoExport));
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
		// Writes through iBasicinfoMapper.update with a pojo that carries only the id and the
		// three deform fields. This skips this class's update, so there is no incomplete, spouse
		// or work-unit sync and no update date is set here.
		IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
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
		// importReceviceData calls this with a0184 and dataType to find the rows whose isTransfer
		// it resets.
		return iBasicinfoMapper.queryBasicinfoTrunList(map);
	}

	@Override
	public long getCountByYears(Map<String, Object> params) {
		return iBasicinfoMapper.getCountByYears(params);
	}

	@Override
	public List<String> getA0184AndYearByCardId(Map<String, Object> params) {
		// Adds the AES secret parameters before querying. importReceviceData uses the result as
		// the list of report keys already stored.
		return iBasicinfoMapper.getA0184AndYearByCardId(AesUtil.addSecret(params));
	}

	@Override
	public List<String> getA0184AndYearById(Map<String, Object> params) {
		// Unlike getA0184AndYearByCardId, no AES secret parameters are added here.
		return iBasicinfoMapper.getA0184AndYearById(params);
	}

	/**
	 *@description 根据输入内容获取填报信息和综合信息
	 *@param: param
	 *@return: IBasicinfoDto
	 */
	@Override
	public IBasicinfoDto getBasicInfoByCondition(Map<String, Object> param) {
		// Returns null when nothing matches. Otherwise it returns the first row in mapper order,
		// with the incomplete record looked up by that row's id attached.
		IBasicinfoDto iBasicinfoDto = null;
		List<IBasicinfoDto> basicInfoList = iBasicinfoMapper.getBasicInfoByParam(param);
		if (basicInfoList.isEmpty()){
			return iBasicinfoDto;
		}
		iBasicinfoDto = iBasicinfoMapper.getBasicInfoByParam(param).get(0);
		if (iBasicinfoDto == null) {
			return iBasicinfoDto;
		}
		IIncompletePojo iIncompletePojo = iIncompleteService.getByBasicId(iBasicinfoDto.getId());
		iBasicinfoDto.setIIncompletePojo(iIncompletePojo);
		return iBasicinfoDto;
	}
	//重置畸形人状态
	@Override
	public int resetOnDeform(Map<String, Object> queryParam) {
		// isDeform "0" goes into the condition map, and the createBy scope follows the same
		// NETWORK_VERSION and data-role rule as getList.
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
		// Builds one partial pojo per id and sends them all in one updatePojos batch. Example: ids
		// [a, b] where only a has deformity rows update a to isDeform "1" and b to "0", both with
		// deformConfirm "0", and return {a=1, b=0}. An empty list issues no update and returns an
		// empty map; a repeated id is updated twice but appears once in the map.
		List<IBasicinfoPojo> basicinfoList = new ArrayList<>();
		Map<String, String> result = new HashMap<>();
		for (String basicInfoId : idList) {
			IBasicinfoPojo basicInfo = new IBasicinfoPojo();
			basicInfo.setId(basicInfoId);
			//查询当前人是否有畸形人记录
			int dcount = iDeformityMapper.getDeformityCount(basicInfoId);
			//0:否 1:是
			String deform = dcount > 0 ? "1" : "0";
			basicInfo.setIsDeform(deform);
			//刷新后重置为未确认
			basicInfo.setDeformConfirm("0");
			basicinfoList.add(basicInfo);
			result.put(basicInfoId, deform);
		}
		if (basicinfoList.size() > 0) {
			//调用批量更新方法
			iBasicinfoMapper.updatePojos(basicinfoList);
		}
		return result;
	}

  /** 导入接收报表工具类 */
  @Resource(name = "ReviceReportUtilService")
  private ReviceReportUtil reviceReportUtil;

  /**
   * Writes the merge rows that importReceviceData builds for each imported report and duly record.
   */
  @Autowired private IMergeDataService iMergeDataService;

  @Autowired private IBodyStatusService iBodyStatusService;
  @Autowired private IForeignHonorService iForeignHonorService;
  @Autowired private IForeignPublicationService iForeignPublicationService;
  @Autowired private IOverseasHouseService iOverseasHouseService;
  @Autowired private IOverseasStockService iOverseasStockService;
  @Autowired private IOverseasFundService iOverseasFundService;

  @Autowired private IOverseasInsuranceService iOverseasInsuranceService;

  @Autowired private IMatterRemarkService iMatterRemarkService;

  /**
   * An IBasicinfoService injected into a class that itself implements IBasicinfoService.
   * importReceviceData sends its update, addBasicInfoExport, deletePreData and lookup calls
   * through this field rather than through this.
   */
  @Autowired private IBasicinfoService basicinfoService;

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

  /**
   * Finds units by name during import and syncs a person's current unit once the import is done.
   */
  @Autowired private IUnitService iUnitService;

  /**
   * Mappers for the duly tables. Each duly section in importReceviceData inserts through one of
   * them, and dulyBasicInfoMapper also cleans up and looks up stored duly reports and resets their
   * transfer flag.
   */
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
   * Runs in one transaction that rolls back when an exception leaves the method. A failure inside
   * one report or duly element is caught in the element loop, logged and cleaned up by id, so it
   * does not roll back the other elements. sucNum, failNum, idCard2Import and idCardSuccess add up
   * across all files, while errorMsg and logPath start fresh for each file. The returned map
   * therefore holds totals but only the last .oxx file's errors, and with no .oxx file it comes
   * back empty.
   */
  @Transactional(rollbackFor = Exception.class)
  @Override
  public Map<String, Object> importReceviceData(
      List<String> urlList, List<String> ids, String unitId, LoginUser user, String dataType)
      throws IllegalArgumentException, IllegalAccessException, IOException {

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

    // Files are selected by the text after the last dot, compared case-sensitively with ".oxx";
    // other files are skipped without any message.
    for (int i = 0; i < urlList.size(); i++) {

      if (".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
        // The head block supplies the sender's userId, unit and source type, the comma-joined
        // idCards list and the counts that drive the progress percentage.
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

        // totalCount is the report count from the head plus the duly count, which is 0 when
        // absent. Example: totalCount "6" and totalCountForDuly "2" give 8, the divisor of every
        // progress step below; a total of 0 makes those divisions throw inside the element try.
        Integer totalCount = Integer.valueOf(headm.getTotalCount());
        Integer totalCountForDuly =
            headm.getTotalCountForDuly() == null
                ? 0
                : Integer.valueOf(headm.getTotalCountForDuly());
        totalCount = totalCount + totalCountForDuly;
        // These four maps are keyed by the new basic-info id and keep the sending unit each record
        // names. They are read after the element loop to fill the merge rows' outUnit fields.
        Map<String, String> unitNameMap = new HashMap<>(); // 基本信息id对应报送主体名称
        Map<String, String> unitIdMap = new HashMap<>(); // 基本信息id对应报送主体id
        Map<String, String> dulyUnitNameMap = new HashMap<>(); // 基本信息id对应报送主体名称
        Map<String, String> dulyUnitIdMap = new HashMap<>(); // 基本信息id对应报送主体id
        Map<String, Object> t_query = new HashMap<>();
        // New ids of the report rows taken from this file. After the loop they select which rows
        // get merge entries.
        Set<String> basicinfoIds = Sets.newHashSet();
        List<IMergeDataPojo> mergeDataForDuly = new ArrayList<>();

        Set<String> t_idCards = Sets.newHashSet();
        // One IMergeDataPojo is reused for every report merge row of this file, so a field not set
        // inside that loop would carry over from the previous row.
        IMergeDataPojo iMergeDataPojo = new IMergeDataPojo();

        // Compares the caller's unitId with the unit in the file head. When they differ, imported
        // child rows take createBy and createDate from the importing user.
        Boolean sameUnit = unitId.equals(imUnitId);

        Map<String, Object> param = new HashMap<>();

        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The same createBy scope as getList limits both the cleanup of earlier rows and the
        // lookup of stored keys to the user's own rows when NETWORK_VERSION or the first data role
        // is "0".
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {

          param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
          param.put("createBy", user.getUserId());
        }

        param.put("dataType", dataType);
        // Ids from the caller are cleaned up before importing. Ids prefixed "DULY_" name duly
        // reports and have every "DULY_" occurrence removed; the rest are report ids. This step
        // runs again for each .oxx file.
        if (ids.size() > 0) {

          List<String> reportList = new ArrayList<>();
          List<String> dulyList = new ArrayList<>();
          for (String a : ids) {
            if (a.startsWith("DULY_")) {
              dulyList.add(a.replace("DULY_", ""));
            } else {
              reportList.add(a);
            }
          }

          // 删除其他表
          if (reportList.size() > 0) {
            // For both kinds, the reviceReportUtil call runs before the basic-info deletePreData,
            // the same order the cleanup in the catch block uses.
            param.put("ids", reportList);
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
        // Every A0184 listed in the head is encrypted and passed as xmlCardIds. The stored keys
        // that come back are uppercased so they can be compared with the uppercased key built for
        // each report.
        List<String> havaeCards = basicinfoService.getA0184AndYearByCardId(param);
        havaeCards = havaeCards.stream().map(String::toUpperCase).collect(Collectors.toList());

        // 三喝一的数据库存在的身份证号
        Map<String, Object> paramForDuly = new HashMap<>();
        paramForDuly.put("dataType", dataType);
        paramForDuly.put("xmlCardIds", AesUtil.encrypt(allList));
        paramForDuly.put("createBy", param.get("createBy"));
        // Stored duly keys are looked up separately with the same createBy filter plus the AES
        // secret, and are uppercased as well.
        List<String> havaeCardsForDuly =
            dulyBasicInfoMapper.getA0184AndYearByCardId(AesUtil.addSecret(paramForDuly));
        havaeCardsForDuly =
            havaeCardsForDuly.stream().map(String::toUpperCase).collect(Collectors.toList());

        List<Element> allEls = DomUtils.getChildElements(rootElement);

        // Maps ids from the file to new GUIDs and is shared by the report and duly elements of
        // this file, so a copyId resolves to the same new id whichever record comes first.
        // Example: report X has id "a" and report Y has copyId "a". If Y comes first it stores
        // a→g1, and X then takes g1 as its own id.
        Map<String, String> idAndCopyId = Maps.newHashMap();
        // 数据库已存在的份数
        int idCardNum = 0;
        // 记录错误人员
        String errorMsg = "";
        // 日志文件路径
        String logPath = "";
        // 日志文件名
        String fileName = "importClickOndata.txt";
        // The log lives under static/logs in the decoded class path. The folder is created if
        // missing, and the log file is deleted at the start of each .oxx file, so it holds errors
        // from the file being read only.
        String path = "static" + File.separator + "logs";

        String classPath = PathUtils.getDecodedClassPath() + path;
        File logFile = new File(classPath);
        if (!logFile.exists()) {
          logFile.mkdirs();
        }
        classPath = classPath + File.separator + fileName;

        // 若日志文件已存在则删除
        FileUtils.delFile(classPath);
        // dataYear is declared outside the element loop, so it keeps the year of the last
        // basicInfo parsed until another one replaces it; the house section reads it.
        int dataYear = 0;
        // Labelled so that a report or duly record already in the database can skip the rest of
        // its element, child sections included.
        elementLoop:
        for (Element element : allEls) {
          String msgName = "";
          String msgYear = "";
          String msgReportType = "";
          String errorId = "";
          String reportType = "";
          try {
            // Each element is either a report, handled by the first switch, or a duly record,
            // handled by the second; elements with any other name are ignored. Everything inside
            // sits in one try, so a failure ends only the current element.
            if ("report".equals(element.getName())) {

              // id is set by the basicInfo section and read by every other section of this
              // element. A section that comes before basicInfo in the file gets a null
              // basicinfoId, and when there are several basicInfo rows, later sections link to the
              // last one.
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
                      BasicInfoExport basicInfo = DomUtils.formatData(dataEl, new BasicInfoExport());
                      // 增加默认安全密级
                      if (StringUtils.isBlank(basicInfo.getSecurityClass())
                          && SysConfig.messageType == 11
                          && BranchCache.isZZBVersion()) {
                        // A blank security class gets SecurityUtil.DEFAULT_SECURITY_CLASS only
                        // when SysConfig.messageType is 11 and the build is the ZZB version.
                        basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                      }

                      // 保存错误人员姓名 年份
                      msgName = basicInfo.getA0101();
                      msgYear = basicInfo.getYear();
                      // 申报类型
                      msgReportType =
                          TranslateUtil.getCodeNameForCode("reportType", basicInfo.getReportType());
                      // Integer.parseInt throws on a blank or non-numeric year, which ends this
                      // element through the catch below.
                      dataYear = Integer.parseInt(basicInfo.getYear());
                      String oldId = basicInfo.getId();
                      // The file's id is translated through idAndCopyId, where a copyId seen
                      // earlier may already have claimed a new id for it.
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

                      // copyId is translated the same way, so it points at the new id of the
                      // report it names. An empty copyId becomes null on the inserted row.
                      if (StringUtils.isNotEmpty(oldCopyId)) {
                        if (StringUtils.isNotEmpty(idAndCopyId.get(oldCopyId))) {
                          newCopyId = idAndCopyId.get(oldCopyId);
                        } else {
                          newCopyId = GuidUtil.get();
                          idAndCopyId.put(oldCopyId, newCopyId);
                        }
                      }

                      StringBuilder sb = new StringBuilder();

                      // Duplicate key: A0184 + year + reportType, plus reportDate for any
                      // reportType other than "01". Example: A0184 "x", year "2023" and reportType
                      // "01" give "x202301"; reportType "03" would append the report date text as
                      // well.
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
                        // A stored key counts toward idCardNum, sends a progress message and skips
                        // the rest of this report element, whether or not the send throws.
                        idCardNum++;

                        // Progress is (idCardNum + sucNum) * 100 / totalCount in integer
                        // arithmetic. With totalCount 8 and 3 done the step is "37"; "over"
                        // becomes 1 only when the step is exactly "100".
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
                          continue elementLoop;
                        }
                      }

                      // workUnitId
                      String workUnitId = null;

                      // The unit is read from the first child of the report's own workUnit
                      // element, not from basicInfo. If it has an id, a unit of the same name in
                      // this dataType replaces it when that unit's id differs. A name that is not
                      // found gets a new GUID, and a match with the same id leaves basicInfo's own
                      // workUnitId in place.
                      Element workUnitEelement = DomUtils.getChildElement(element, "workUnit");

                      List<Element> workUnitEls = DomUtils.getChildElements(workUnitEelement);

                      if (workUnitEls != null && workUnitEls.size() > 0) {
                        Element workUnitEl = workUnitEls.get(0);

                        if (workUnitEl != null) {
                          IUnitPojo iUnitDto =
                              DomUtils.formatData(workUnitEl, new IUnitPojo());
                          if (iUnitDto != null && StringUtils.isNotEmpty(iUnitDto.getId())) {

                            Map<String, Object> paramMap = new HashMap<>();
                            paramMap.put("workUnitName", iUnitDto.getName());
                            paramMap.put("dataType", dataType);
                            List<IUnitDto> listByWorkUnitName =
                                iUnitService.getUnitListByWorkUnitId(paramMap);

                            if (listByWorkUnitName != null && listByWorkUnitName.size() > 0) {

                              IUnitDto unitDto = listByWorkUnitName.get(0);

                              if (unitDto != null) {

                                if (!unitDto.getId().equals(iUnitDto.getId())) {

                                  workUnitId = unitDto.getId();
                                }
                              }
                            } else {
                              workUnitId = GuidUtil.get();
                            }
                          }
                        }
                      }

                      if (StringUtils.isNotEmpty(workUnitId)) {
                        basicInfo.setWorkUnitId(workUnitId);
                      }

                      basicInfo.setId(id);
                      // The file's unitName and unitId are recorded before unitId is overwritten
                      // with the importer's org id a few lines below, so the merge row can still
                      // name the original sender.
                      if (StringUtils.isNotBlank(basicInfo.getUnitName())) {
                        unitNameMap.put(id, basicInfo.getUnitName());
                        unitIdMap.put(id, basicInfo.getUnitId());
                      }
                      // The translated copyId is written back. dataSources takes the userId from
                      // the file head, and isTransfer starts at "0".
                      basicInfo.setCopyId(newCopyId);
                      basicInfo.setIsTransfer("0");
                      basicInfo.setDataSources(userId);
                      basicInfo.setUnitId(user.getOrgId());
                      // unitType is kept only when its text, trimmed if non-empty, passes
                      // StringUtil.isInteger; otherwise it is stored as "".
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

                      // The id joins basicinfoIds before the insert, so a row whose insert returns
                      // 0 is still in the set passed to getDateList.
                      basicinfoIds.add(basicInfo.getId());
                      basicInfo.setA0184(basicInfo.getA0184().toUpperCase());
                      t_idCards.add(basicInfo.getA0184());
                      basicInfo.setDataType(dataType);
                      // createBy is set to the importing user for every report here, whatever
                      // sameUnit says.
                      basicInfo.setCreateBy(user.getUserId());
                      // 导入人员基本信息

                      int num = basicinfoService.addBasicInfoExport(basicInfo);
                      // addBasicInfoExport returns an affected-row count. A positive count adds to
                      // sucNum and records A0184+year for the people count and A0184 for the
                      // current-unit sync; 0 adds to failNum.
                      if (num > 0) {

                        sucNum++;
                        idCard2Import.add(basicInfo.getA0184() + basicInfo.getYear());
                        idCardSuccess.add(basicInfo.getA0184());
                      } else {

                        failNum++;
                      }

                      Integer t_count = idCardNum + sucNum;

                      // Same progress formula as the skip path. A failed send here only moves on
                      // to the next basicInfo row.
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
                  // Spouse rows get new GUIDs, and spouseIdConvert records old id → new id plus
                  // lookup keys: "oneself" for relation "01", "spouse" for "02" or "03", and
                  // relation+name for the rest (e.g. "04" and "B" give "04B"). Later sections and
                  // getSpouseIdAnother resolve links through these keys.
                  case "spouse":
                    // 配偶及子女信息
                    List<ISpousePojo> resetSpouseIdList = new ArrayList<>();
                    List<Element> spouseEl = DomUtils.getChildElements(dataEls);

                    for (Element dataEl : spouseEl) {
                      // A null result from formatData is skipped.
                      ISpousePojo spouse = DomUtils.formatData(dataEl, new ISpousePojo());
                      if (spouse != null) {

                        String oldId = spouse.getId();
                        spouse.setId(GuidUtil.get());
                        resetSpouseIdList.add(spouse);

                        // 用于新collection的mateId
                        spouseIdConvert.put(oldId, spouse.getId());
                        // Relation codes are matched by containment in the text "01,02,03". When
                        // several rows have "02" or "03", the last one owns the "spouse" key.
                        if ("01,02,03".contains(spouse.getRelation())) {
                          spouseIdConvert.put(
                              "01".equals(spouse.getRelation()) ? "oneself" : "spouse",
                              spouse.getId());
                        } else {
                          spouseIdConvert.put(spouse.getRelation() + spouse.getName(), spouse.getId());
                        }
                      }
                    }
                    // Maps each new spouse id to its idCard, so a member linked to a mate can
                    // borrow the mate's idCard.
                    Map<String, String> cardMap = new HashMap<>();
                    for (ISpousePojo s : resetSpouseIdList) {
                      if (!cardMap.containsKey(s.getId())) {
                        cardMap.put(s.getId(), s.getIdCard());
                      }
                    }
                    // if mateId is not null, change it to the new id like spouseIdConvert[woid]

                    for (ISpousePojo spousePojo : resetSpouseIdList) {
                      try {
                        spousePojo.setBasicinfoId(id);
                        spousePojo.setDataType(dataType);
                        // 用于新collection的mateId
                        if ("01,02,03".contains(spousePojo.getRelation())) {
                          // Relations "01", "02" and "03" find their mate by role: "01" links to
                          // the "spouse" row, and "02"/"03" link to the "oneself" row. Other rows
                          // translate the file's mateId through spouseIdConvert, which gives null
                          // for an unknown old id.
                          spousePojo.setMateId(
                              spouseIdConvert.get(
                                  "01".equals(spousePojo.getRelation()) ? "spouse" : "oneself"));
                        } else {
                          if (StringUtils.isNotBlank(spousePojo.getMateId())) {
                            spousePojo.setMateId(spouseIdConvert.get(spousePojo.getMateId()));
                          }
                        }
                        // spouseIdCard is filled from the mate's idCard only when a mate was found
                        // and the file left it blank.
                        if (StringUtils.isNotBlank(spousePojo.getMateId())
                            && StringUtils.isBlank(spousePojo.getSpouseIdCard())) {

                          spousePojo.setSpouseIdCard(cardMap.get(spousePojo.getMateId()));
                        }

                        spouseService.insertSpouseExport(spousePojo);
                      } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown so that the outer catch logs this report and runs cleanup under
                        // its id.
                        throw e;
                      }
                    }
                    break;
                  case "marriage":
                    // 婚姻状况
                    List<Element> marriageEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : marriageEl) {
                      IMarriagePojo marriage = DomUtils.formatData(dataEl, new IMarriagePojo());
                      // Sections from here on share one pattern: a new GUID, basicinfoId from the
                      // basicInfo section, create fields reset when sameUnit is false, dataType
                      // from the caller, and one insert per row. Marriage, abroadNo, abroad,
                      // passport and passportNo carry no spouse link.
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
                      // spouseId is rebuilt by getSpouseIdAnother from the file's spouseId. When
                      // that is blank, A3604a is passed as the relation argument and A3601 as the
                      // name argument; emigrate, stationed, employ, criminal and business do the
                      // same.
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
                      // Salary rows are linked only to the report, not to a family member.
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
                        // Only rows with a non-null, non-zero total are inserted; a row whose
                        // total is 0 is dropped without notice.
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
                        // From 2022 on, spouseId is rebuilt with relation and name as the
                        // fallback, and the create fields follow sameUnit.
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
                          // Source "01" to "04" or "09" marks a purchase, which gets saleId "0".
                          // "05" to "08" marks a sale, whose saleId becomes its own new id. Any
                          // other source keeps the file's saleId.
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
                      // Before 2022, only sources "01" to "04" (buy) and "05" to "08" (sell) are
                      // kept. Rows with source "09", another code or no source are not inserted on
                      // this path, and spouseId is not remapped.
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
                            // A buy and a sale pair when address, area, name and nature are all
                            // equal, or when each one's id is the other's saleId in the file. The
                            // first matching sale wins: both get new GUIDs pointing at each other
                            // and are removed from their lists, so neither pairs again.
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

                      // Unpaired sales get new ids and keep the file's saleId; unpaired buys get
                      // new ids and saleId "0". Example: buys [B1, B2] and sale [S1] matching B2
                      // store B2 and S1 linked to each other, and B1 with saleId "0".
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
                          // On this path createBy and createDate are the importing user and the
                          // current time for every row, whatever sameUnit says.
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
                  // Asset sections (stock, fund, insurance, deposit, invest, agencyBusiness,
                  // stockBusiness and the overseas ones) pass relation and name as the fallback to
                  // getSpouseIdAnother, while the family-matter sections pass A3604a and A3601.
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
                      // Line breaks in the remark are converted by
                      // FormatUtils.handleLineBreakForImport before the insert; agencyBusiness and
                      // stockBusiness do the same for detail, and matters and abroadMatters for
                      // their text.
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
                      // Agency rows go through businessService.insertAgencyBusiness rather than a
                      // service of their own.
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
                    // Rows are inserted only when abroadMattersService.existTable() is true;
                    // otherwise the whole section is skipped without notice.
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
                      // Deformity and incomplete rows keep the file's createBy and createDate even
                      // when sameUnit is false, unlike the other sections.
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
                      // The incomplete record is taken from the file as it is, apart from the new
                      // id, the basicinfoId and dataType.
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
                      // bodyStatus, foreignHonor, foreignPublication and matterRemark rows carry
                      // no spouse link.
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
                      // The four overseas sections rebuild spouseId with relation and name as the
                      // fallback, like the domestic asset sections.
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
                  // Section names not listed above are ignored.
                  default:
                    break;
                }
              }

            } else if ("duly".equals(element.getName())) {
              // A duly element maps the old ids of its basicInfo rows (dulyIdConvert) and spouse
              // rows (spouseIdConvert) to new GUIDs, and its child sections link to them through
              // id and spouseIdConvert. Section tags here use underscores (intermarry_fs,
              // abroad_no and so on), unlike the report branch.
              String id = null;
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
                      // All basicInfo rows are parsed before any of them is checked or inserted,
                      // so msgName and errorId describe the last parsed row if a later step fails.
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
                        dulyIdConvert.put(oldBid, newBid);
                        errorId = newBid;
                        reportType = basicInfo.getReportType();

                        // 报送主体
                        if (StringUtils.isNotBlank(basicInfo.getUnitName())) {
                          // The sending unit is recorded under the new id, as in the report
                          // branch.
                          dulyUnitNameMap.put(newBid, basicInfo.getUnitName());
                          dulyUnitIdMap.put(newBid, basicInfo.getUnitId());
                        }
                        basicInfo.setCreateBy(user.getUserId());
                        tempList.add(basicInfo);
                      }

                      for (DulyBasicInfo db : tempList) {
                        StringBuilder sb = new StringBuilder();
                        // Duly key: A0184 + year + reportType + reportDate as yyyy-MM-dd, compared
                        // uppercased with the stored duly keys. Unlike the report key, it includes
                        // the date for every report type.
                        sb.append(db.getA0184());
                        sb.append(db.getYear());
                        sb.append(db.getReportType());
                        sb.append(DateUtils.format(db.getReportDate(), "yyyy-MM-dd"));
                        // 判断数据库是否存在
                        if (!havaeCardsForDuly.contains(sb.toString().toUpperCase())) {
                          // Outside the ZZB version, workUnit names become ids here, as
                          // addBasicInfoExport does for reports.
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

                          // copyId uses the same idAndCopyId map as the report branch, so links
                          // across the two kinds resolve to one new id.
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
                          // id now holds this row's new GUID, and the child sections of this duly
                          // element link to it.
                          id = dulyIdConvert.get(db.getId());
                          db.setId(id);
                          db.setCopyId(newCopyId);
                          // As for reports: isTransfer 0, dataSources from the head's userId,
                          // unitId set to the importer's org, and unitType kept only when it
                          // passes StringUtil.isInteger.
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
                          // Duly rows are inserted straight through dulyBasicInfoMapper and
                          // counted in sucNum without checking a result. idCardSuccess is not
                          // updated, so the final current-unit sync covers report rows only.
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
                          // The merge row is queued, not written. Its outUnit fields are filled
                          // after the element loop from dulyUnitNameMap, and the continue moves on
                          // to the next parsed row.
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
                        // A duly report already present counts toward idCardNum. After the progress
                        // message, sent or not, the rest of this duly element is skipped.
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
                          continue elementLoop;
                        }
                      }
                    } catch (Exception e) {
                      // failNum counts the failure here, and the rethrow lets the outer catch log
                      // it and run the duly cleanup under errorId.
                      failNum++;
                      throw e;
                    }
                    break;
                  // Duly spouse rows first register every old id → new GUID and are written
                  // afterwards, so a mateId pointing at a later row still resolves; an unknown
                  // mateId becomes null.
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
                      // idCard is uppercased only for card type "01".
                      if ("01".equals(ds.getCardType()) && StringUtils.isNotBlank(ds.getIdCard())) {
                        ds.setIdCard(ds.getIdCard().toUpperCase());
                      }
                      dulySpouseMapper.insert(ds);
                    }
                    break;
                  case "overdue":
                    List<Element> overdue = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : overdue) {
                      // Each duly section from here follows one pattern: a new GUID, basicinfoId
                      // from the basicInfo section, create fields reset when sameUnit is false,
                      // dataType from the caller, detail line breaks converted, and one mapper
                      // insert per row. Overdue, marriage, abroad_no, abroad, passport_no,
                      // passport, serious_illness, criminal_result, social_account,
                      // media_interview, honor and invitation do not set spouseId.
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
                      // spouseId goes through spouseIdConvert directly, not through
                      // getSpouseIdAnother: one old id maps to its new id, and anything not in the
                      // map becomes null.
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
            // Failure handling for one element. The stack trace is appended to the log under
            // name+year+report type, and that label joins errorMsg followed by a full-width comma.
            // If a new id was assigned, cleanup runs under it: the duly calls when reportType is
            // "05", the report calls otherwise. The loop then goes on with the next element.
            e.printStackTrace();
            // 记录导入失败异常
            logPath =
                writeExceptionLog(
                    e, path + File.separator + fileName, msgName + msgYear + msgReportType);
            errorMsg = errorMsg + msgName + msgYear + msgReportType + "，";
            // errorId is empty when the failure came before any basic-info id was assigned, and
            // then no cleanup call is made.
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

        // Merge rows are built only for reports of this file: getDateList selects rows by the new
        // ids in basicinfoIds together with dataType.
        t_query.put("basicinfoIds", basicinfoIds);
        if (CollectionUtils.isNotEmpty(basicinfoIds)) {
          t_query.put("dataType", dataType);

          List<IMergeDataListDto> lists = iMergeDataService.getDateList(t_query);
          t_query.put("receiveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
          t_query.put("idCard", t_idCards);
          for (IMergeDataListDto listDto : lists) {
            iMergeDataPojo.setId(GuidUtil.get());
            iMergeDataPojo.setBasicinfoId(listDto.getId());
            iMergeDataPojo.setName(listDto.getName());
            iMergeDataPojo.setSex(listDto.getSex());
            iMergeDataPojo.setIdCard(listDto.getIdCard());
            iMergeDataPojo.setNation(listDto.getNation());
            // When the record named its own sending unit, the merge row shows that unit followed
            // by the file's unit in full-width brackets, e.g. "A（B）" for unitName "A" and head
            // unit "B". Otherwise the head's unit id and name are used.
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
            // Every stored row with the same A0184 and dataType whose isTransfer is not "0" is set
            // to 0 through basicinfoService.update, which also runs that method's incomplete,
            // spouse and work-unit steps. The same pojo is reused, and only its id changes between
            // these calls.
            List<BasicInfoTurnDto> basicInfoTurnDtoList =
                basicinfoService.queryBasicinfoTrunList(trunMap);
            if (CollectionUtils.isNotEmpty(basicInfoTurnDtoList)) {
              for (BasicInfoTurnDto turnRow : basicInfoTurnDtoList) {
                // 0：管理；1：非管理
                if (!"0".equals(turnRow.getIsTransfer())) {
                  iBasicinfoPojo.setId(turnRow.getId());
                  iBasicinfoPojo.setIsTransfer(0);
                  basicinfoService.update(iBasicinfoPojo);
                }
              }
            }
            // The row named by listDto.getBasicinfoId() is then set to isTransfer 0 in the same
            // way.
            iBasicinfoPojo.setId(listDto.getBasicinfoId());
            iBasicinfoPojo.setIsTransfer(0);
            basicinfoService.update(iBasicinfoPojo);
          }
        }
        // 更新三喝一数据到统计表中
        if (mergeDataForDuly.size() > 0) {
          // Duly merge rows are written after the loop because their outUnit fields need
          // dulyUnitNameMap. Each insert is followed by setting every duly row with the same A0184
          // and dataType whose isTransfer is not 0 to 0.
          for (IMergeDataPojo p : mergeDataForDuly) {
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
              for (DulyBasicInfo turnRow : dulyTurnDtoList) {
                // 0：管理；1：非管理
                if (0 != turnRow.getIsTransfer()) {
                  b.setId(turnRow.getId());
                  b.setIsTransfer(0);
                  dulyBasicInfoMapper.update(b);
                }
              }
            }
          }
        }
        // peopleNum counts distinct A0184+year pairs across reports and duly rows, so one person
        // reported in two years counts twice. These keys are rewritten for each .oxx file, success
        // is set to true each time, and fileName is added only when a log was written.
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
      // After all files, and only in the ZZB version with ZZB_FUNC_CUT "0", the current unit is
      // synced once for each distinct A0184 of a successfully imported report.
      for (String cardSuccess : idCardSuccess) {
        iUnitService.syncCurrentUnitByA0184(cardSuccess, dataType);
      }
    }

    return map;
  }


    /**
     * Used only to locate the editor PDF store next to the backup data path.
     */
    @Resource
    private DbBackUpService dbBackUpService;

    /**
     * Appends to the file at the decoded class path plus logPath: a title line ending in a
     * full-width colon and CRLF, then the stack trace. Title bytes use the platform charset. It
     * returns the relative logPath it was given, which becomes the logPath the import reports.
     */
    private String writeExceptionLog(Exception e, String logPath, String title) throws IOException {
        FileOutputStream fos = new FileOutputStream(PathUtils.getDecodedClassPath() + logPath, true);
        fos.write((title + "：\r\n").getBytes());
        e.printStackTrace(new PrintStream(fos));
        fos.close();
        return logPath;
    }

    /**
     * Returns data unchanged plus, for a non-blank basicinfoId, the report's current type, the
     * no/chg flags for type and a sum for stock, fund or insurance. With a blank id the result
     * holds only noCase=null, noChg=null and data.
     */
    @Override
    public Map<String, Object> getSpecialStatus(String basicinfoId, String type, Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("noCase", null);
        result.put("noChg", null);
        result.put("data", data);
        if (StringUtils.isNotBlank(basicinfoId)) {
            IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);
            result.put("type", ReportDataUtil.getCurrentType(byId.getReportType(), byId.getYear(), byId.getReportDate()));
            // The record is turned into a property map and cut down to the keys that equal
            // "no"+type or "chg"+type, ignoring case; for type "stock" those are keys such as
            // "noStock" and "chgStock", when the record has them.
            Map<String, Object> param = MapUtils.object2Map(byId);
            // keep only the "no<type>" and "chg<type>" flags of the record
            param.entrySet().removeIf(e -> !e.getKey().equalsIgnoreCase("no" + type) && !e.getKey().equalsIgnoreCase("chg" + type));
            // Each kept key lands under noCase if it starts with "no" and under noChg otherwise; a
            // flag that is missing leaves the null placed at the start.
            for (String key : param.keySet()) {
                result.put(key.toLowerCase().startsWith("no") ? "noCase" : "noChg", param.get(key));
            }
            // basicinfoId is added to the same map so the sum query filters by this report. Types
            // other than stock, fund and insurance get no sum, and a sum has its trailing zeros
            // stripped.
            param.put("basicinfoId", basicinfoId);
            switch (type) {
                case "stock":
                    result.put("sum", StringUtil.stripTrailingZeros(stockService.getStockListSum(param)));
                    break;
                case "fund":
                    result.put("sum", StringUtil.stripTrailingZeros(fundService.getFundListSum(param)));
                    break;
                case "insurance":
                    result.put("sum", StringUtil.stripTrailingZeros(insuranceService.getInsuranceListSum(param)));
                    break;
            }
        }
        return result;
    }

    @Override
    public List<IBasicinfoListDto> checkIdCardAndType(Map<String, Object> param) {
        // Runs the same mapper query as getList but skips the user scope, security and AES steps
        // and the row post-processing.
        return iBasicinfoMapper.getList(param);
    }

    @Override
    public IBasicinfoPojo getIsNewCmByIdCard(String a0184) {
        return iBasicinfoMapper.getIsNewCmByIdCard(a0184);
    }

    /**
     * Switches a report between reportType "03" and "01", returning type on success or a refusal
     * message otherwise; any other type returns "". Both directions reset copyId by id, write
     * through this class's update, and then copy an editor PDF into the new year's folder.
     */
    @Override
    public String convertReportType(String id, String type) {
        IBasicinfoPojo basicinfoPojo = getById(id);
        switch (type) {
            case "01":
                // Only a "03" report can become "01". The switch is refused when an "01" report
                // exists for the same A0184 in the stored year minus one; otherwise the year
                // becomes the report date's year minus one, e.g. reportDate 2023-05-10 gives 2022.
                if ("03".equals(basicinfoPojo.getReportType())) {
                    Map<String, Object> queryParam = new HashMap<>();
                    queryParam.put("a0184", basicinfoPojo.getA0184());
                    queryParam.put("reportType", "01");
                    queryParam.put("year", basicinfoPojo.getYear() - 1);
                    int count = iBasicinfoMapper.countBasic(queryParam);
                    if (count > 0) {
                        return "转换失败，已有" + (basicinfoPojo.getYear() - 1) + "的年度集中报告";
                    }

                    IBasicinfoPojo newBasicinfoPojo = new IBasicinfoPojo();
                    newBasicinfoPojo.setId(id);
                    newBasicinfoPojo.setReportType("01");
                    int year = DateUtils.getYear(basicinfoPojo.getReportDate());
                    newBasicinfoPojo.setYear(year - 1);
                    // updateResetCopyIdById runs on the same id before update writes the new type
                    // and year.
                    iBasicinfoMapper.updateResetCopyIdById(id);
                    update(newBasicinfoPojo);
                    // basicinfoPojo still holds the old year, so the PDF is copied from the old
                    // year's folder to the new one.
                    copyFromEditorPdf(basicinfoPojo, newBasicinfoPojo);
                    return type;
                } else
                    return "转换失败";
            case "03":
                // Only an "01" report can become "03". The switch is refused when a "03" report of
                // the same A0184 exists for the same report date; otherwise the year becomes the
                // report date's year, and each of the eleven chg flags set below is "1".
                if ("01".equals(basicinfoPojo.getReportType())) {
                    Map<String, Object> queryParam = new HashMap<>();
                    queryParam.put("reportDate", DateUtils.format(basicinfoPojo.getReportDate(), "yyyy-MM-dd"));
                    queryParam.put("a0184", basicinfoPojo.getA0184());
                    queryParam.put("reportType", "03");
                    int count = iBasicinfoMapper.countBasic(queryParam);
                    if (count > 0) {
                        return "转换失败，已有" + DateUtils.format(basicinfoPojo.getReportDate(), "yyyy-MM-dd") + "的首次报告";
                    }

                    IBasicinfoPojo newBasicinfoPojo = new IBasicinfoPojo();
                    newBasicinfoPojo.setId(id);
                    newBasicinfoPojo.setReportType("03");
                    int year = DateUtils.getYear(basicinfoPojo.getReportDate());
                    newBasicinfoPojo.setYear(year);
                    iBasicinfoMapper.updateResetCopyIdById(id);
                    newBasicinfoPojo.setChgEmploy("1");
                    newBasicinfoPojo.setChgPassport("1");
                    newBasicinfoPojo.setChgPass("1");
                    newBasicinfoPojo.setChgAbroad("1");
                    newBasicinfoPojo.setChgExit("1");
                    newBasicinfoPojo.setChgIntermarry("1");
                    newBasicinfoPojo.setChgGensmarry("1");
                    newBasicinfoPojo.setChgEmigrate("1");
                    newBasicinfoPojo.setChgUnemigrate("1");
                    newBasicinfoPojo.setChgHouse("1");
                    newBasicinfoPojo.setChgBusiness("1");
                    update(newBasicinfoPojo);
                    copyFromEditorPdf(basicinfoPojo, newBasicinfoPojo);
                    return type;
                } else
                    return "转换失败";

        }
        // Reached only for a type other than "01" and "03".
        return "";
    }

    @Override
    public void updateHasUpdate(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        iBasicinfoMapper.updateHasUpdate(param);
    }

    @Override
    public void updateSupply(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        iBasicinfoMapper.updateSupply(param);
    }

    /**
     * Runs only for fromEditor "1" or "2". It copies <store>/<old year>/<id>.pdf to <store>/<new
     * year>/<id>.pdf and creates the target folder if needed. A missing source file means nothing
     * is done, and copy errors are printed and ignored. Both paths use the same id because
     * convertReportType keeps it.
     */
    private void copyFromEditorPdf(IBasicinfoPojo basicinfoPojo, IBasicinfoPojo newBasicinfoPojo) {
        if (!Arrays.asList("1", "2").contains(basicinfoPojo.getFromEditor())) return;
        String fromEditorStorePath = getFromEditorStorePath();
        String storedPdf = PathUtils.join(fromEditorStorePath, String.valueOf(basicinfoPojo.getYear()), basicinfoPojo.getId() + ".pdf");
        File f = new File(storedPdf);
        if (!(f.exists() && f.isFile())) return;
        String newPath = PathUtils.join(fromEditorStorePath, String.valueOf(newBasicinfoPojo.getYear()));
        File d = new File(newPath);
        if (!(d.exists() && d.isDirectory())) {
            d.mkdirs();
        }
        String newPdf = PathUtils.join(newPath, newBasicinfoPojo.getId() + ".pdf");
        try {
            FileUtils.copyFile(storedPdf, newPdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The store is EditorManagement/managed inside the parent folder of the backup data path, and
     * is created when first needed.
     */
    private String getFromEditorStorePath() {
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "EditorManagement", "managed");
        File d = new File(path);
        if (!(d.exists() && d.isDirectory())) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * A non-blank comma list of old ids is translated entry by entry, keeping the code "11" as it
     * is: "a,11" with a→x gives "x,11", and an id missing from the map is joined as the text
     * "null". With a blank list, the links are rebuilt from relation and name by getSpouseId.
     */
    private String getSpouseIdAnother(Map<String, String> spouseIdConvert, String oId, String relation, String name) {
        if (StringUtils.isNotBlank(oId)) {
            String spouseIds = "";
            String[] ss = oId.split(",");
            for (int i = 0; i < ss.length; i++) {
                String spouseId = ss[i];
                if (!StringUtils.equals("11", spouseId)) {
                    spouseId = spouseIdConvert.get(spouseId);
                }
                spouseIds += spouseId + ",";
            }
            if (spouseIds.length() > 0) {
                spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
            }
            return spouseIds;
        } else {
            return getSpouseId(name, relation, spouseIdConvert);
        }
    }

    /**
     * Builds a comma-joined id list from parallel name and relation lists. Names beyond the last
     * relation entry are left out. Example: name "A，B", relation "01,04" gives lookup("oneself")
     * + "," + lookup("04B"). A key missing from spouseIdConvert joins in as an empty entry.
     */
    private String getSpouseId(String name, String relation, Map<String, String> spouseIdConvert) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(relation)) {
            return null;
        }
        // A relation of exactly "11" is returned as it is, before any name is looked at.
        if (StringUtils.equals("11", relation)) {
            return relation;
        }
        // Full-width commas in names become ASCII commas, so both separators split the same way.
        name = name.replace("，", ",");
        String[] names = name.split(",");
        String[] relations = relation.split(",");
        String spouseIds = "";
        for (int i = 0; i < names.length && i < relations.length; i++) {
            String n = names[i];
            String r = relations[i];
            String spouseId = "";
            if ("01,02,03".contains(r)) {
                // Containment in "01,02,03" picks the role keys, while "11" inside a list passes
                // through unchanged.
                spouseId = spouseIdConvert.get("01".equals(r) ? "oneself" : "spouse");
            } else if (StringUtils.equals("11", r)) {
                spouseId = r;
            } else {
                spouseId = spouseIdConvert.get(r + n);
            }
            spouseIds += (spouseId == null ? "" : spouseId) + ",";
        }
        if (spouseIds.length() > 0) {
            spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
        }
        return spouseIds;
    }

    @Override
    public IBasicinfoListDto getLastInfoByParam(Map<String, Object> paramMap) {
        // Returns the first row, in mapper order, whose reportType is contained in "01,03,04", or
        // null when no row qualifies.
        List<IBasicinfoListDto> list =  iBasicinfoMapper.getLastInfoByParam(paramMap);
        IBasicinfoListDto t = null;
        if(CollectionUtil.isNotEmpty(list)) {
            List<IBasicinfoListDto> collect = list.stream().filter(e -> "01,03,04".contains(e.getReportType())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(collect)) {
                t = collect.get(0);
            }
        }

        return t;
    }

    @Override
    public String getMaxSecurityClass(String year) {
        // Scoped to the current user's id; a blank result becomes "0".
        String securityClass = iBasicinfoMapper.getMaxSecurityClass(year, AuthUtil.getUser().getUserId());
        if(StringUtils.isBlank(securityClass))securityClass = "0";
        return securityClass;
    }

    @Override
    public void check2025JobLevel(Map<String, Object> param) {

        // Two bulk statements run in a fixed order: the incomplete update comes before the
        // job-level clear. The param map is not passed on.
        iIncompleteMapper.updateBasicinfoCmpForCheck2025JobLevel();
        iBasicinfoMapper.clear2025JobLevel6241();
    }

    @Override
    public void updateTJMark(Map<String, Object> param) {
        iBasicinfoMapper.updateTJMark(param);
    }
}
