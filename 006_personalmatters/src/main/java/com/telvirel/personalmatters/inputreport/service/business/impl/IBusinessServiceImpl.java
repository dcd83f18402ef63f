/*
 * Stores and reads three kinds of personal-matters report rows: business-run entries,
 * agency-business entries and stock-holding entries, each through its own mapper. Single-row
 * inserts, updates and deletes made through the form write the row first and then call
 * deformCheck.check with the row's basicinfo id and a matter code, so that check follows each
 * change. The business-run form methods also link the row to a spouse record, copying name and
 * relation, unless the relation code is "11". The special query methods pick a ZZB-specific mapper
 * query from one branch-and-switch condition, then rewrite each returned row in place with display
 * names and stripped number formats. Import and batch methods write straight through the mappers
 * with no linking, stamping or check.
 */
package com.telvirel.personalmatters.inputreport.service.business.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/*** 个人事项 - 经商办企业、代理经营及持股情况 ***/
@Service
public class IBusinessServiceImpl implements IBusinessService {

    /**
     * Mapper for business-run rows, used by the form, batch, import and special-query methods and
     * by deletePreData.
     */
    @Autowired
    private IBusinessMapper iBusinessMapper;

    /**
     * Read by insert and update to copy name and relation from the linked spouse record into a3601
     * and a3604a.
     */
    @Autowired
    private ISpouseMapper iSpouseMapper;

    /**
     * Called after a single-row change with the basicinfo id and a matter code: "13" or "13-1" for
     * business-run rows, "13-2" for agency rows, and both "13-3.1" and "13-3.2" for stock rows.
     */
    @Autowired
    private DeformCheck deformCheck;

    /**
     * Supplies display names for unitType codes in the three special list methods, looked up with
     * the current user's version.
     */
    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;

    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;

    /**
     * Its getCurrentType result for a basicinfo decides whether business-run changes are checked
     * under "13" or "13-1".
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * Fills name and relation before writing. With a3604a "11", only a blank name is defaulted to
     * "其他人员". With a spouseId, the spouse row found by spouseId and dataType overwrites name and
     * relation. Without one, spouse rows are searched by name, relation and basicinfoId, and the
     * first match's id becomes spouseId; no match leaves spouseId blank.
     */
    @Override
    public int insert(IBusinessPojo pojo) {
        // Any relation code other than "11", null included, takes the spouse-linking path.
        if (!"11".equals(pojo.getA3604a())) {
            if (StringUtils.isNotBlank(pojo.getSpouseId())) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("spouseId", pojo.getSpouseId());
                paramMap.put("dataType", pojo.getDataType());
                ISpousePojo spouse = iSpouseMapper.getByParam(paramMap);
                pojo.setA3601(spouse.getName());
                pojo.setA3604a(spouse.getRelation());
            } else {
                // Example: name "A", relation "01", basicinfo X with two matching spouse rows
                // gives the id of whichever row the mapper returns first.
                Map<String, Object> param = new HashMap<>();
                param.put("name", pojo.getA3601());
                param.put("relation", pojo.getA3604a());
                param.put("basicinfoId", pojo.getBasicinfoId());
                List<ISpouseListDto> spouse = iSpouseMapper.getAllList(param);
                if (CollectionUtils.isNotEmpty(spouse)) {
                    pojo.setSpouseId(spouse.get(0).getId());
                }
            }
        } else {
            if (StringUtils.isBlank(pojo.getA3601())) {
                pojo.setA3601("其他人员");
            }
        }

        // The check is reached only after the write returns; an exception from the insert skips
        // it.
        int result = iBusinessMapper.insert(pojo);
        String matterCode = "13";
        IBasicinfoPojo basic = new IBasicinfoPojo();
        basic.setId(pojo.getBasicinfoId());
        basic.setDataType(pojo.getDataType());
        // Plain string comparison: the result is at most zero when the current type sorts at or
        // after "2021". "2020" gives a positive value and keeps "13"; "2021" gives zero and "2022"
        // a negative value, both switching to "13-1".
        if("2021".compareTo(reportDataUtil.getCurrentType(basic)) <= 0){
            matterCode = "13-1";
        }
        deformCheck.check(pojo.getBasicinfoId(), matterCode);
        return result;
    }

    /**
     * Writes the row as given: no spouse linking, no name default and no check.
     */
    @Override
    public int insertForImport(IBusinessPojo pojo) {
        return iBusinessMapper.insert(pojo);
    }

    /**
     * A null or empty list returns 0 without calling the mapper; otherwise the mapper's count is
     * returned.
     */
    @Override
    public int insertPojos(List<IBusinessPojo> pojos) {
        int t_rtn = 0;
        // 先判断该对象集合是否为空
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iBusinessMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     * Runs in a transaction, so an unchecked exception from the check rolls the delete back under
     * Spring's default rollback rule.
     */
    @Override
    @Transactional
    public int deleteById(String id) {
        // Must come before the delete, because it reads the parent id from the row being removed.
        String basicinfoId = iBusinessMapper.getFidById(id);
        int result = iBusinessMapper.deleteById(id);
        String matterCode = "13";
        // Only the id is set on this probe; dataType is left unset here, unlike in insert.
        IBasicinfoPojo basic = new IBasicinfoPojo();
        basic.setId(basicinfoId);
        if("2021".compareTo(reportDataUtil.getCurrentType(basic)) <= 0){
            matterCode = "13-1";
        }
        deformCheck.check(basicinfoId, matterCode);
        return result;
    }

    /**
     * A null or empty map returns 0 and reaches no mapper, so this method never issues a delete
     * without parameters.
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // 先判断Map是否为空
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iBusinessMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Form update with the same name handling as insert's "11" path, but a non-"11" row is looked
     * up only by spouseId.
     */
    @Override
    public int update(IBusinessPojo pojo) {
        // Null or "" becomes two spaces; a value made only of spaces is kept as is, since isEmpty
        // does not treat whitespace as empty.
        if (StringUtils.isEmpty(pojo.getRegisterType())) {
            pojo.setRegisterType("  ");
        }
        // When a3604a is not "11", the name and relation are replaced from the spouse record with
        // the given spouseId, whatever the caller sent. Without a matching record they are kept.
        if (!"11".equals(pojo.getA3604a())) {
            ISpousePojo spouse = iSpouseMapper.getById(pojo.getSpouseId());
            if (spouse != null) {
                pojo.setA3601(spouse.getName());
                pojo.setA3604a(spouse.getRelation());
            }
        } else {
            if (StringUtils.isBlank(pojo.getA3601())) {
                pojo.setA3601("其他人员");
            }
        }
        // Written before the check, with the same year rule as insert choosing "13" or "13-1".
        int result = iBusinessMapper.update(pojo);
        String matterCode = "13";
        IBasicinfoPojo basic = new IBasicinfoPojo();
        basic.setId(pojo.getBasicinfoId());
        if("2021".compareTo(reportDataUtil.getCurrentType(basic)) <= 0){
            matterCode = "13-1";
        }
        deformCheck.check(pojo.getBasicinfoId(), matterCode);
        return result;
    }

    /**
     * Same empty-list rule as insertPojos: null or empty returns 0 without a mapper call.
     */
    @Override
    public int updatePojos(List<IBusinessPojo> pojos) {
        int t_rtn = 0;
        // 先判断该对象集合是否为空
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iBusinessMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IBusinessPojo getById(String id) {
        return iBusinessMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iBusinessMapper.getCount(queryParam);
    }

    @Override
    public List<IBusinessListDto> getList(Map<String, Object> queryParam) {
        List<IBusinessListDto> t_business = iBusinessMapper.getList(queryParam);

        return t_business;
    }

    /**
     * The ZZB count query is used only when BranchCache reports the ZZB version and the user's
     * ZZB_FUNC_CUT switch is exactly "0"; any other value, a missing key included, takes the
     * general query. getBusinessList uses the same test, so count and list come from matching
     * queries.
     */
    @Override
    public int getBusinessCount(Map<String, Object> param) {
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iBusinessMapper.getBusinessCountZZB(param);
        }
        return  iBusinessMapper.getBusinessCount(param);
    }

    /**
     * Rows from the chosen query are changed in place and the same list is returned. unitType
     * becomes its code name when a sysCode entry exists for the user's version, and otherwise
     * stays as the stored code.
     */
    @Override
    public List<SpecialBusiness> getBusinessList(Map<String, Object> param) {
        String version = AuthUtil.getUser().getVersion();
        List<SpecialBusiness> specialqueryList;
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iBusinessMapper.getBusinessListZZB(param);
        } else {
            specialqueryList = iBusinessMapper.getBusinessList(param);
        }
        specialqueryList.stream().forEach(specialBusiness -> {
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", specialBusiness.getUnitType(), version);
            if (t_codePojo != null) {
                specialBusiness.setUnitType(t_codePojo.getCodeName());
            }
            // The register type is rewritten only when an entry text exists and the code's name is
            // "其他". For example, entry "X" gives "其他：X"; every other case keeps the stored code.
            if (StringUtils.isNotBlank(specialBusiness.getRegisterEntry())) {
                String registerType = TranslateExcelUtil.getCodeNameForCode("regType", specialBusiness.getRegisterType());
                if ("其他".equals(registerType)) {
                    specialBusiness.setRegisterType(registerType + "：" + specialBusiness.getRegisterEntry());
                }
            }
            // "其他" with a nonblank entry becomes "其他：entry". Otherwise code "07" on a report whose
            // derived type is exactly "2020" gets the fixed label. Any other code is left
            // untranslated.
            String businessType = TranslateExcelUtil.getCodeNameForCode("bizType", specialBusiness.getBusinessType());
            if ("其他".equals(businessType) && StringUtils.isNotBlank(specialBusiness.getBusinessEntry())) {
                specialBusiness.setBusinessType(businessType + "：" + specialBusiness.getBusinessEntry());
            }else if ("07".equals(specialBusiness.getBusinessType()) && "2020".equals(ReportDataUtil.getCurrentType(specialBusiness.getReportType(),
                    specialBusiness.getYear(), specialBusiness.getReportDate()))) {
                specialBusiness.setBusinessType("在国（境）外注册公司或者投资入股");
            }
            //去除格式
            specialBusiness.setRegisterCapital(StringUtil.stripFormatAndZeros(specialBusiness.getRegisterCapital(), 4));
            specialBusiness.setPersonalCapital(StringUtil.stripFormatAndZeros(specialBusiness.getPersonalCapital(), 4));
            specialBusiness.setReceivedCapital(StringUtil.stripFormatAndZeros(specialBusiness.getReceivedCapital(), 4));
            specialBusiness.setProportion(StringUtil.stripFormatAndZeros(specialBusiness.getProportion(), 2));
        });
        return specialqueryList;
    }

    /**
     * One parameter map goes to all three mappers inside one transaction, so an unchecked failure
     * in a later delete also undoes the earlier ones.
     */
    @Override
    @Transactional
    public void deletePreData(Map<String, Object> param) {
        iBusinessMapper.deletePreData(param);
        iAgencyBusinessMapper.deletePreData(param);
        iStockBusinessMapper.deletePreData(param);

    }

    @Override
    public List<IBusinessDto> getBusinessData(Map<String, Object> param) {
        return iBusinessMapper.getBusinessData(param);
    }

    @Override
    @Transactional
    public void deletePreDataForStockBusiness(Map<String, Object> param) {
        // Clears only stock rows for the given parameters; business-run and agency rows are
        // untouched.
        iStockBusinessMapper.deletePreData(param);

    }

    @Override
    public List<IStockBusinessPojo> queryStockBusinessForDestage(Map<String, Object> param) {
        return iStockBusinessMapper.getListForDestage(param);
    }

    @Override
    @Transactional
    public void deletePreDataForAgencyBusiness(Map<String, Object> param) {
        // Clears only agency rows for the given parameters.
        iAgencyBusinessMapper.deletePreData(param);

    }

    @Override
    public List<IAgencyBusinessPojo> queryAgencyBusinessForDestage(Map<String, Object> param) {
        return iAgencyBusinessMapper.getListForDestage(param);
    }

    @Override
    public List<IAgencyBusinessPojo> queryAgencyBusiness(Map<String, Object> paramMap) {
        return iAgencyBusinessMapper.getList(paramMap);
    }

    /**
     * Reuses the list query with an id filter; returns the first row, or null when nothing
     * matches.
     */
    @Override
    public IAgencyBusinessPojo getAgencyById(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<IAgencyBusinessPojo> agencyBusinessList = iAgencyBusinessMapper.getList(paramMap);
        if (agencyBusinessList != null && agencyBusinessList.size() > 0) {
            return agencyBusinessList.get(0);
        }
        return null;
    }

    @Override
    public int getAgencyCountByBasicId(Map<String, Object> param) {
        return iAgencyBusinessMapper.getCount(param);
    }

    /**
     * A blank id means insert, with a new GUID and create and update stamps from the current user.
     * Otherwise the row is updated with only update stamps. An insert exception is printed and
     * swallowed, so the result stays 0, the check is skipped and 0 is returned; update exceptions
     * propagate.
     */
    @Override
    @Transactional
    public int excuteAgencyBusiness(IAgencyBusinessPojo pojo) {
        int result = 0;
        if (StringUtils.isEmpty(pojo.getId())) {
            try {
                pojo.setId(GuidUtil.get());
                pojo.setCreateDate(new Date());
                pojo.setUpdateDate(new Date());
                pojo.setCreateBy(AuthUtil.getUser().getUserId());
                pojo.setUpdateBy(AuthUtil.getUser().getUserId());
                result = iAgencyBusinessMapper.insert(pojo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pojo.setUpdateDate(new Date());
            pojo.setUpdateBy(AuthUtil.getUser().getUserId());
            result = iAgencyBusinessMapper.update(pojo);
        }
        // The "13-2" check runs only when the mapper reports an affected row.
        if (result != 0) {
            deformCheck.check(pojo.getBasicinfoId(), "13-2");
        }
        return result;
    }

    /**
     * Reads the row first to learn its basicinfo id. An unknown id returns 0 with no delete and no
     * check. Any exception is rethrown wrapped, so the transaction rolls back.
     */
    @Override
    @Transactional
    public int deleteAgencyBusiness(String id) {
        int result = 0;
        String basicinfoId = null;
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            List<IAgencyBusinessPojo> list = iAgencyBusinessMapper.getList(paramMap);
            if (CollectionUtils.isNotEmpty(list)) {
                basicinfoId = list.get(0).getBasicinfoId();
                result = iAgencyBusinessMapper.delete(paramMap);
            }
            if (result != 0) {
                deformCheck.check(basicinfoId, "13-2");
            }
        } catch (Exception e) {
            // Any exception, including one from the check, is printed and passed on to the
            // caller.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return result;
    }

    @Override
    public List<IStockBusinessPojo> queryStockBusiness(Map<String, Object> paramMap) {
        return iStockBusinessMapper.getList(paramMap);
    }

    @Override
    public int getStockCountByBasicId(Map<String, Object> param) {
        return iStockBusinessMapper.getCount(param);
    }

    /**
     * Same insert-or-update rule and swallowed insert exception as excuteAgencyBusiness, but a
     * stock change triggers two checks.
     */
    @Override
    @Transactional
    public int excuteStockBusiness(IStockBusinessPojo pojo) {
        int result = 0;
        if (StringUtils.isEmpty(pojo.getId())) {
            try {
                pojo.setId(GuidUtil.get());
                pojo.setCreateDate(new Date());
                pojo.setUpdateDate(new Date());
                pojo.setCreateBy(AuthUtil.getUser().getUserId());
                pojo.setUpdateBy(AuthUtil.getUser().getUserId());
                result = iStockBusinessMapper.insert(pojo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pojo.setUpdateDate(new Date());
            pojo.setUpdateBy(AuthUtil.getUser().getUserId());
            result = iStockBusinessMapper.update(pojo);
        }
        if (result != 0) {
            // Both codes run on every successful stock change, "13-3.1" first.
            deformCheck.check(pojo.getBasicinfoId(), "13-3.1");
            deformCheck.check(pojo.getBasicinfoId(), "13-3.2");
        }
        return result;
    }

    /**
     * Same lookup as getAgencyById: the first row for the id, or null.
     */
    @Override
    public IStockBusinessPojo getStockById(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<IStockBusinessPojo> stockBusinessList = iStockBusinessMapper.getList(paramMap);
        if (stockBusinessList != null && stockBusinessList.size() > 0) {
            return stockBusinessList.get(0);
        }
        return null;
    }

    /**
     * Same flow as deleteAgencyBusiness, with both stock checks after a row is removed.
     */
    @Override
    @Transactional
    public int deleteStockBusiness(String id) {

        int result = 0;
        String basicinfoId = null;
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            List<IStockBusinessPojo> list = iStockBusinessMapper.getList(paramMap);
            if (CollectionUtils.isNotEmpty(list)) {
                basicinfoId = list.get(0).getBasicinfoId();
                result = iStockBusinessMapper.delete(paramMap);
            }
            if (result != 0) {
                deformCheck.check(basicinfoId, "13-3.1");
                deformCheck.check(basicinfoId, "13-3.2");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Import path: the caller supplies id and stamps; no check runs.
     */
    @Override
    public void insertAgencyBusinessForImport(IAgencyBusinessPojo agencyBusinessPojo) {
        iAgencyBusinessMapper.insert(agencyBusinessPojo);

    }

    /**
     * Import path for stock rows, also with no id, stamps or check set here.
     */
    @Override
    public void insertStockBusinessForImport(IStockBusinessPojo stockBusinessPojo) {
        iStockBusinessMapper.insert(stockBusinessPojo);


    }

    /**
     * Same ZZB branch-and-switch test as getAgencyBusinessList, so the count matches the list
     * query.
     */
    @Override
    public int getAgencyBusinessCount(Map<String, Object> param) {
        if (BranchCache.isZZBVersion()  && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iAgencyBusinessMapper.getAgencyBusinessCountZZB(param);
        }
        return iAgencyBusinessMapper.getAgencyBusinessCount(param);
    }

    /**
     * Like getBusinessList, but agency type and operation type are each rewritten to "其他：entry"
     * only when their entry is nonblank and the code name is "其他"; there is no "07" case.
     */
    @Override
    public List<SpecialAgencyBusiness> getAgencyBusinessList(Map<String, Object> param) {
        String version = AuthUtil.getUser().getVersion();
        List<SpecialAgencyBusiness> specialqueryList;
        if (BranchCache.isZZBVersion()  && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iAgencyBusinessMapper.getAgencyBusinessListZZB(param);
        } else {
            specialqueryList = iAgencyBusinessMapper.getAgencyBusinessList(param);
        }
        specialqueryList.stream().forEach(specialBusiness -> {
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", specialBusiness.getUnitType(), version);
            if (t_codePojo != null) {
                specialBusiness.setUnitType(t_codePojo.getCodeName());
            }
            if (StringUtils.isNotBlank(specialBusiness.getAgencyEntry())) {
                String agencyType = TranslateExcelUtil.getCodeNameForCode("agencyType", specialBusiness.getAgencyType());
                if ("其他".equals(agencyType)) {
                    specialBusiness.setAgencyType(agencyType + "：" + specialBusiness.getAgencyEntry());
                }
            }
            if (StringUtils.isNotBlank(specialBusiness.getOperationEntry())) {
                String operationType = TranslateExcelUtil.getCodeNameForCode("operationType", specialBusiness.getOperationType());
                if ("其他".equals(operationType)) {
                    specialBusiness.setOperationType(operationType + "：" + specialBusiness.getOperationEntry());
                }
            }
            //去除格式
            specialBusiness.setRegisterCapital(StringUtil.stripFormatAndZeros(specialBusiness.getRegisterCapital(), 4));
            specialBusiness.setPersonalCapital(StringUtil.stripFormatAndZeros(specialBusiness.getPersonalCapital(), 4));
            specialBusiness.setReceivedCapital(StringUtil.stripFormatAndZeros(specialBusiness.getReceivedCapital(), 4));
            specialBusiness.setProportion(StringUtil.stripFormatAndZeros(specialBusiness.getProportion(), 2));
        });
        return specialqueryList;
    }

    @Override
    public int getStockBusinessCount(Map<String, Object> param) {
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iStockBusinessMapper.getStockBusinessCountZZB(param);
        }
        return iStockBusinessMapper.getStockBusinessCount(param);
    }

    /**
     * Only unitType is translated here; the five numeric fields are stripped, with 4 for money and
     * 2 for the proportion.
     */
    @Override
    public List<SpecialStockBusiness> getStockBusinessList(Map<String, Object> param) {
        String version = AuthUtil.getUser().getVersion();
        List<SpecialStockBusiness> specialqueryList;
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iStockBusinessMapper.getStockBusinessListZZB(param);
        } else {
            specialqueryList = iStockBusinessMapper.getStockBusinessList(param);
        }
        specialqueryList.stream().forEach(specialBusiness -> {
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", specialBusiness.getUnitType(), version);
            if (t_codePojo != null) {
                specialBusiness.setUnitType(t_codePojo.getCodeName());
            }
            //去除格式
            specialBusiness.setStockCapital(StringUtil.stripFormatAndZeros(specialBusiness.getStockCapital(), 4));
            specialBusiness.setPaidCapital(StringUtil.stripFormatAndZeros(specialBusiness.getPaidCapital(), 4));
            specialBusiness.setPersonalCapital(StringUtil.stripFormatAndZeros(specialBusiness.getPersonalCapital(), 4));
            specialBusiness.setReceivedCapital(StringUtil.stripFormatAndZeros(specialBusiness.getReceivedCapital(), 4));
            specialBusiness.setProportion(StringUtil.stripFormatAndZeros(specialBusiness.getProportion(), 2));
        });
        return specialqueryList;
    }

    /**
     * Returns mapper rows without any code translation or number stripping.
     */
    @Override
    public List<IAgencyBusinessPojo> getAgencyBusinessData(Map<String, Object> param) {
        return iAgencyBusinessMapper.getAgencyBusinessData(param);
    }

    @Override
    public List<IStockBusinessPojo> getStockBusinessData(Map<String, Object> param) {
        return iStockBusinessMapper.getStockBusinessData(param);
    }

    /**
     * Unlike excuteAgencyBusiness, sets no id or stamps and runs no check.
     */
    @Override
    public int insertAgencyBusiness(IAgencyBusinessPojo agencyBusiness) {
        return iAgencyBusinessMapper.insert(agencyBusiness);
    }

    /**
     * Unlike excuteStockBusiness, sets no id or stamps and runs no check.
     */
    @Override
    public int insertStockBusiness(IStockBusinessPojo stockBusiness) {
        return iStockBusinessMapper.insert(stockBusiness);
    }
}
