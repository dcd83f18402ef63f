/*
 * Stores, edits and queries overseas insurance records attached to a basicinfo report, and imports
 * them in bulk from an Excel sheet. Single-record insert and update convert the investment into an
 * RMB value through the rate service for the report's year; the RH variants then run deformCheck
 * for the report with "14-2" and return its result map. The import reads and validates every row,
 * merges rows describing the same insurance, and, only when no row produced an error, replaces all
 * existing records of the report, computes RMB from the year's rate table and refreshes the
 * report's completeness flags. The list and count queries pick a ZZB-specific mapper query based
 * on the branch version and a per-user switch.
 */
package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.SpecialOverseasInsurance;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.mapper.CCountryMapper;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.mapper.CRateMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose fields are all injected collaborators; every method keeps its working data in
 * local variables.
 */
@Service
public class IOverseasInsuranceServiceImpl implements IOverseasInsuranceService{

    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * Used by the single-record insert and update paths to turn an investment into RMB; the Excel
     * import reads the rate table through cRateMapper instead.
     */
    @Autowired
    private CRateService cRateService;

    @Autowired
    private CCountryMapper cCountryMapper;

    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Called after the RH writes and deletes with the owning basicinfoId and "14-2"; its returned
     * map carries a boolean under "flag".
     */
    @Autowired
    private DeformCheck deformCheck;

    @Autowired
    private ISpouseMapper iSpouseMapper;

    @Autowired
    private IIncompleteMapper incompleteMapper;

    @Autowired
    private ReportDataUtil reportDataUtil;

    @Autowired
    private CRateMapper cRateMapper;

    /**
     * Looks up the declared year from basicinfoId and dataType, converts the investment with that
     * year and the currency code, stores the result as String.valueOf(double), e.g. 1500.0 becomes
     * "1500.0", then inserts. The investment must be set, or toString fails before anything is
     * written.
     */
    @Override
    public int insert(IOverseasInsurancePojo pojo) {
        // 币种
        String currency = pojo.getCurrency();
        // 申报年度
        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("id", pojo.getBasicinfoId());
        param.put("dataType", pojo.getDataType());
        // Unlike insertRH and update, the year here depends on dataType as well as the id.
        String year = iBasicinfoMapper.getYearByIdAndDataType(param);
        param.put("year", year);
        param.put("code", currency);
        String investment = pojo.getInvestment().toString();

        // The converter receives id and dataType in the same map, alongside year and code.
        double rmb = cRateService.exchangeConverter(param, investment);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasInsuranceMapper.insert(pojo);
    }

    /**
     * Same RMB conversion as insert, but the year comes from getYearById alone; after inserting,
     * the deformCheck map is returned to the caller instead of a row count.
     */
    @Override
    public Map insertRH(IOverseasInsurancePojo pojo) {
        // 币种
        String currency = pojo.getCurrency();
        // 申报年度
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("year", year);
        param.put("code", currency);
        String investment = pojo.getInvestment().toString();

        double rmb = cRateService.exchangeConverter(param, investment);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int insert = iOverseasInsuranceMapper.insert(pojo);
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean)check.get("flag");
        // Forces flag to true when nothing was inserted and the check reported false; e.g. insert
        // 0 with flag false gives true, insert 1 with flag false stays false. "flag" must be
        // present as a Boolean or the cast fails.
        if (insert==0 && !flag) {
            check.put("flag",true);
        }
        return check;
    }

    /**
     * Excel导入插入
     *
     * @param pojo
     * @return
     */
    @Override
    public int insertForImport(IOverseasInsurancePojo pojo) {
        // Writes the pojo as given with no RMB conversion, so the caller must already have set
        // rmb.
        return iOverseasInsuranceMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IOverseasInsurancePojo> pojos) {
        int t_rtn=0;
        // A null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn=iOverseasInsuranceMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iOverseasInsuranceMapper.deleteById(id);
    }

    @Override
    public int deleteByIdRH(String id) {
        // 获取basicinfoId
        String basicinfoId = iOverseasInsuranceMapper.getFidById(id);
        int i = iOverseasInsuranceMapper.deleteById(id);
        // The check result is discarded; only the mapper's delete count is returned.
        deformCheck.check(basicinfoId, "14-2");
        return i;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn=0;
        // A null or empty map returns 0 without reaching the mapper.
        if (null!=delParam && delParam.size()>0 && !delParam.isEmpty()) {
            t_rtn=iOverseasInsuranceMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * RMB is recomputed on each update, so a change of amount or currency is reflected in the
     * stored value.
     */
    @Override
    public int update(IOverseasInsurancePojo pojo) {
        // 币种
        String currency = pojo.getCurrency();
        // 申报年度
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());

        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("year", year);
        param.put("code", currency);
        String investment = pojo.getInvestment().toString();

        double rmb = cRateService.exchangeConverter(param, investment);
        String rmbValue = String.valueOf(rmb);

        pojo.setRmb(rmbValue);

        return iOverseasInsuranceMapper.update(pojo);
    }

    @Override
    public Map updateRH(IOverseasInsurancePojo pojo) {
        // 币种
        String currency = pojo.getCurrency();
        // 申报年度
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());

        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("year", year);
        param.put("code", currency);
        String investment = pojo.getInvestment().toString();

        double rmb = cRateService.exchangeConverter(param, investment);
        String rmbValue = String.valueOf(rmb);

        pojo.setRmb(rmbValue);

        int update = iOverseasInsuranceMapper.update(pojo);
        // Same flag override as insertRH: when no row was updated and the check says false, flag
        // becomes true.
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean)check.get("flag");
        if (update==0 && !flag) {
            check.put("flag",true);
        }
        return check;
    }

    @Override
    public int updatePojos(List<IOverseasInsurancePojo> pojos) {
        int t_rtn=0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn=iOverseasInsuranceMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IOverseasInsurancePojo getById(String id) {
        IOverseasInsurancePojo pojo = iOverseasInsuranceMapper.getById(id);
        // The mapper is expected to return a row; rmb is normalised by keepZeroDecimal before
        // returning.
        pojo.setRmb(StringUtil.keepZeroDecimal(pojo.getRmb()));
        return pojo;
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iOverseasInsuranceMapper.getCount(queryParam);
    }

    @Override
    public List<IOverseasInsuranceDto> getList(Map<String, Object> queryParam) {
        List<IOverseasInsuranceDto> t_overInverst = iOverseasInsuranceMapper.getList(queryParam);
        return t_overInverst;
    }

    @Override
    public int getOverseasInsuranceCount(Map<String, Object> param) {
        // The ZZB query is used only when the branch is the ZZB version and the current user's
        // ZZB_FUNC_CUT switch equals "0"; otherwise the default count runs, so the result can
        // differ between users.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iOverseasInsuranceMapper.getOverseasInsuranceCountZZB(param);
        } else {
        return iOverseasInsuranceMapper.getOverseasInsuranceCount(param);
        }
    }

    @Override
    public List<SpecialOverseasInsurance> getOverseasInsuranceList(Map<String, Object> param) {
        AuthUtil.getUser().getVersion();
        List<SpecialOverseasInsurance> specialqueryList;
        // Same version and switch test as the count, so list and count always come from matching
        // queries.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList= iOverseasInsuranceMapper.getOverseasInsuranceListZZB(param);
        } else{
            specialqueryList= iOverseasInsuranceMapper.getOverseasInsuranceList(param);
        }
        // Mutates the returned elements in place, formatting investment and rmb with
        // stripFormatAndZeros to at most 4 decimals.
        specialqueryList.stream().forEach(e->{
            e.setInvestment(StringUtil.stripFormatAndZeros(e.getInvestment(),4));
            e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(),4));
        });
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iOverseasInsuranceMapper.deletePreData(param);
    }

    @Override
    public List<IOverseasInsuranceDto> getInsuranceData(Map<String, Object> param) {
        return iOverseasInsuranceMapper.getOverseasInsuranceData(param);
    }

    /***
     * 导入保险信息
     * @param filePath
     * @param saveParam
     * @return
     */
    @Transactional
    @Override
    public Map<String, Object> importInsurances(String filePath, IOverseasInsurancePojo saveParam) {
        // Runs in one transaction, so the delete of old rows, the batch insert and the incomplete
        // and basicinfo updates commit or roll back together.
        String basicinfoId = saveParam.getBasicinfoId();
        Map<String, Object> resultMap = new HashMap<>();
        // Ordered, de-duplicated messages; anything here after reading the file aborts the import.
        Set<String> info = new LinkedHashSet<>();
        // Maps a problem category such as "empty", "overMax" or "zero" to a joined list of row
        // numbers, later turned into messages by replaceConllection.
        Map<String, String> skipMap = new HashMap<>();

        // Linked so records are inserted in file order; holds the first pojo for each duplicate
        // key, into which later duplicates are summed.
        Map<String, IOverseasInsurancePojo> repeatMap = new LinkedHashMap<>();
        // Per duplicate key, the row numbers joined with "&"; an "&" marks that a merge happened.
        Map<String, String> repeatInfoMap = new HashMap<>();
        // conflictMapWhole holds partial keys produced by rows carrying both product name and
        // code; conflictMapSingle holds keys of rows lacking one of them.
        Map<String, String> conflictMapWhole = new HashMap<>();
        Map<String, String> conflictMapSingle = new HashMap<>();

        List<IOverseasInsurancePojo> insuranceList = new ArrayList<>();
        List<Map<String, Object>> excel = new ArrayList<>();
        // 通过 ExcelUtil 读取Excel文件
        try{
            // Reads the sheet with the layout (title row, start row, start column, sheet, column
            // map) configured for this import; each row comes back as a map.
            excel = ExcelUtil.readExcel(filePath,
                    (int)CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("titlerow"),
                    (int)CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("startrow"),
                    (int)CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("startcol"),
                    (int)CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("sheetnum"),
                    (Map) CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("column"));
            if (excel == null || excel.size() == 0) {
                info.add("Excel文件解析失败或文件内无数据。");
            } else {
                // 剔除空数据行
                while (excel.size() >= 1 && excel.get(excel.size() - 1).isEmpty())
                    excel.remove(excel.size() - 1);
                if (excel.size() == 0) {
                    info.add("Excel文件内无数据。");
                } else if (CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("column") != null) {
                    // 需要检查表头是否一致
                    String keys = "";
                    // The header check uses the keys of the last row: each key must appear among
                    // the values of the configured column map, otherwise it is listed, e.g.
                    // 【A】、【B】.
                    for (String key : excel.get(excel.size() - 1).keySet()) {
                        if (!((Map) CommonConstants.OVERSEAS_INSURANCE_EXCEL.get("column")).containsValue(key)) {
                            keys += StringUtils.isNotBlank(keys) ? "、【" + key + "】" : "【" + key + "】";
                        }
                    }
                    if (StringUtils.isNotBlank(keys)) {
                        info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        // Failure result carries "error" and "result"; a success result instead carries "info" and
        // "result".
        if (!info.isEmpty()) {
            resultMap.put("error",info);
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        // Label-to-code lookups are built once and reused for every row.
        Map<String,String> currencyMap = getCurrencyMap();
        Map<String,String> countryMap = getCountryMap();

        for (int i = 0;i<excel.size();i++){
            // Rows are reported as i+2, so the first data row, i=0, appears as row 2 in every
            // message.
            IOverseasInsurancePojo pojo = MapUtils.map2Object(excel.get(i), IOverseasInsurancePojo.class);

            // Every listed text field is required and investment must be present; a missing
            // investment prints as "null". Such rows are recorded under "empty" and skipped.
            if (StringUtils.isBlank(pojo.getName())|| StringUtils.isBlank(pojo.getRelation())
                    ||StringUtils.isBlank(pojo.getCountry())|| StringUtils.isBlank(pojo.getCurrency())
                    ||StringUtils.isBlank(pojo.getProductCode())|| StringUtils.isBlank(pojo.getProductName())
                    ||StringUtils.isBlank(pojo.getProductCompany())|| String.valueOf(pojo.getInvestment()).equals("null")){
                skipMap.put("empty",StringUtils.isBlank(skipMap.get("empty")) ?
                        Integer.toString(i+2) : skipMap.get("empty")+","+(i+2));
                continue;
            }
            // Rounds the investment to at most 4 fraction digits without grouping, e.g. 1234.56789
            // is formatted as "1234.5679" and parsed back.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            nf.setMaximumFractionDigits(4);
            pojo.setInvestment(Double.valueOf(nf.format(pojo.getInvestment())));
            boolean overFlag = false;
            // The limit is 1e11, so 99999999999.9999 passes and 100000000000 fails. The length
            // check still runs so a row can appear in both lists before it is skipped.
            if(pojo.getInvestment()>=100000000000D){
                skipMap.put("overMax",StringUtils.isBlank(skipMap.get("overMax")) ?
                        Integer.toString(i+2) : skipMap.get("overMax")+","+(i+2));
                overFlag = true;
            }
            // 长度验证
            if(pojo.getName().length()>50 || pojo.getRelation().length() > 2 ||
                (StringUtils.isNotBlank(pojo.getProductCode()) && pojo.getProductCode().length() > 50) ||
                (StringUtils.isNotBlank(pojo.getProductName()) && pojo.getProductName().length() > 500) ||
                pojo.getProductCompany().length() > 200){
                skipMap.put("overLength",StringUtils.isBlank(skipMap.get("overLength")) ?
                        Integer.toString(i+2) : skipMap.get("overLength")+","+(i+2));
                overFlag = true;
            }
            if (overFlag){
                continue;
            }
            // 验证亲属关系     如果不是亲属，亲属类型默认为其他（11）
            Map<String, Object> spouses = getSpouses(basicinfoId);
            SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(pojo.getName() + "-" + pojo.getRelation());
            // An unmatched person becomes a placeholder with id and relation "11" and the file's
            // name; the row is still imported.
            if (spouse == null){
                spouse = new SpouseRelationDto();
                spouse.setId("11");
                spouse.setName(pojo.getName());
                spouse.setRelation("11");
            }
            // 填充数据
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(basicinfoId);
            pojo.setSpouseId(spouse.getId());
            pojo.setRelation(spouse.getRelation());
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setIsSupply(saveParam.getIsSupply());
            pojo.setSupplyDate(saveParam.getSupplyDate());
            // 插入金额为0 提示
            if (pojo.getInvestment().doubleValue()==0){
                skipMap.put("zero",StringUtils.isBlank(skipMap.get("zero")) ?
                        String.valueOf(i+2) : skipMap.get("zero")+"，"+(i+2));
            }
            // 获得国家和币种
            pojo.setCountry(countryMap.get(pojo.getCountry()));
            pojo.setCurrency(currencyMap.get(pojo.getCurrency()));
            if (pojo.getCountry() == null){
                skipMap.put("matchFailCountry",StringUtils.isBlank(skipMap.get("matchFailCountry")) ?
                        String.valueOf(i+2) : skipMap.get("matchFailCountry")+"，"+(i+2));
            }
            if (pojo.getCurrency() == null){
                skipMap.put("matchFailCurrency",StringUtils.isBlank(skipMap.get("matchFailCurrency")) ?
                        String.valueOf(i+2) : skipMap.get("matchFailCurrency")+"，"+(i+2));
            }

            // 检查是否与前面的数据一致
            String repeatId = "11".equals(spouse.getId())?spouse.getName():spouse.getId();
            String repeatKey = StringUtils.join(new String[]{repeatId,pojo.getProductName(),pojo.getProductCode()},",");
            IOverseasInsurancePojo iInsurancePojo = repeatMap.get(repeatKey);
            // A repeated key adds this row's investment into the first record and appends the row
            // number, e.g. "3&5"; the later row's other fields are dropped.
            if (iInsurancePojo!=null){
                iInsurancePojo.setInvestment(iInsurancePojo.getInvestment()+pojo.getInvestment());
                repeatMap.put(repeatKey,iInsurancePojo);
                repeatInfoMap.put(repeatKey,repeatInfoMap.get(repeatKey)+"&"+(i+2));
            }else{
                // 是否只有其中之一为空
                if (!repeatKey.contains(",,")&&!repeatKey.endsWith(",")){
                    String conflictKey1 = StringUtils.join(new String[]{repeatId, "", pojo.getProductCode()}, ",");
                    String conflictKey2 = StringUtils.join(new String[]{repeatId, pojo.getProductName(), ""}, ",");
                    if (conflictMapSingle.containsKey(conflictKey1)){
                        conflictMapSingle.put(conflictKey1,conflictMapSingle.get(conflictKey1)+"&"+(i+2));
                        conflictMapWhole.put(conflictKey2,Integer.toString(i+2));
                        continue;
                    }else if(conflictMapSingle.containsKey(conflictKey2)){
                        conflictMapSingle.put(conflictKey2,conflictMapSingle.get(conflictKey2)+"&"+(i+2));
                        conflictMapWhole.put(conflictKey1,Integer.toString(i+2));
                        continue;
                    }else {
                        conflictMapWhole.put(conflictKey1,Integer.toString(i+2));
                        conflictMapWhole.put(conflictKey2,Integer.toString(i+2));
                    }
                }else{
                    // A key missing the name or code: if an earlier full row registered the same
                    // partial key, this row is appended and skipped; otherwise it is recorded as a
                    // single entry.
                    if(conflictMapWhole.containsKey(repeatKey)){
                        conflictMapWhole.put(repeatKey,conflictMapWhole.get(repeatKey)+"&"+(i+2));
                        continue;
                    }else{
                        conflictMapSingle.put(repeatKey,Integer.toString(i+2));
                    }
                }
                repeatMap.put(repeatKey,pojo);
                repeatInfoMap.put(repeatKey,Integer.toString(i+2));
            }
        }
        // 保险汇总、超过最大值
        repeatMap.forEach((k,v)->{
            insuranceList.add(v);
            if (repeatInfoMap.get(k).contains("&")){
                skipMap.put("mergeRow",StringUtils.isBlank(skipMap.get("mergeRow")) ?
                        repeatInfoMap.get(k) : skipMap.get("mergeRow")+"，"+repeatInfoMap.get(k));

                if (v.getInvestment()>= 100000000000D){
                    skipMap.put("mergeOverMax",StringUtils.isBlank(skipMap.get("mergeOverMax")) ?
                            repeatInfoMap.get(k) : skipMap.get("mergeOverMax")+"，"+repeatInfoMap.get(k));
                }
            }
        });
        // 是否存在判定为其中之一为空的保险
        conflictMapWhole.forEach((k,v)->{
            if (conflictMapWhole.get(k).contains("&")){
                skipMap.put("conflict",StringUtils.isBlank(skipMap.get("conflict")) ?
                        conflictMapWhole.get(k) : skipMap.get("conflict")+"，"+conflictMapWhole.get(k));
            }
        });
        // 是否存在两个为空的保险
        conflictMapSingle.forEach((k,v)->{
            if (conflictMapSingle.get(k).contains("&")){
                skipMap.put("conflict",StringUtils.isBlank(skipMap.get("conflict")) ?
                        conflictMapSingle.get(k) : skipMap.get("conflict")+"，"+conflictMapSingle.get(k));
            }
        });

        Map<String, Set<String>> tips = replaceConllection(skipMap);
        // 存在错误时不导入
        if (!tips.get("error").isEmpty()){
            resultMap.put("error",tips.get("error"));
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        // 插入数据
        if (insuranceList.size()>0) {
            Map<String, BigDecimal> rateMap = getRateMapByYear(basicinfoId);

            Map<String , Object> param = new HashMap<>();
            param.put("basicinfoId",basicinfoId);
            // All existing records of the report are deleted, so the import replaces rather than
            // appends.
            iOverseasInsuranceMapper.deleteByParam(param);
            // Spaces creation times one second apart ending near now, preserving file order; with
            // 3 records at time T they get T-2000, T-1000 and T milliseconds.
            long cdate = System.currentTimeMillis()-1000*(insuranceList.size());
            for (IOverseasInsurancePojo insurance : insuranceList) {
                cdate += 1000;
                insurance.setCreateDate(new Date(cdate));
                // rmb
                if (StringUtils.isNotBlank(insurance.getCurrency())){
                    BigDecimal rate = rateMap.get(insurance.getCurrency());
                    if (rate != null) {
                        insurance.setRmb(BigDecimal.valueOf(insurance.getInvestment()).multiply(rate).movePointLeft(2).toString());
                    }
                }
            }
            iOverseasInsuranceMapper.insertPojos(insuranceList);

            // 更新incomplete
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            iIncompletePojo.setIsOverseasInsuranceCmp("1");
            iIncompletePojo.setBasicinfoId(basicinfoId);
            for (IOverseasInsurancePojo insurance : insuranceList) {
                String incompleteSta = ReportDataUtil.getIncompleteSta("OverseasInsurance", insurance, null);
                if ("0".equals(incompleteSta)){
                    iIncompletePojo.setIsOverseasInsuranceCmp("0");
                    break;
                }
            }
            incompleteMapper.update(iIncompletePojo);
            // 更新Basicinfo (isIncomplete、noOverseasInsurance)
            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setId(basicinfoId);
            iBasicinfoPojo.setNoOverseasInsurance("0");
            iBasicinfoPojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo))?"1":"0");
            iBasicinfoMapper.update(iBasicinfoPojo);
        }
        // Warnings are only returned on success; the count includes rows imported with a missing
        // country or currency.
        info.addAll(tips.get("warn"));
        // 处理错误提示集合
        resultMap.put("info",info);
        resultMap.put("result","成功导入 " + insuranceList.size() + " 条");
        return resultMap;
    }

    /**
     * Turns skipMap categories into messages: empty, overLength, overMax and mergeOverMax are
     * errors; mergeRow, misMatch, zero, matchFailCountry and matchFailCurrency are warnings.
     * Messages appear in this fixed order.
     */
    private Map<String,Set<String>> replaceConllection(Map<String, String> skipMap) {
        Map<String,Set<String>> result = new HashMap<>();
        Set<String> error = new LinkedHashSet<>();
        Set<String> warn = new LinkedHashSet<>();

        if (skipMap.get("empty")!=null&&skipMap.get("empty").length()>0){
            error.add("第【"+skipMap.get("empty")+"】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：各项均不可为空且累计缴纳保费、投资金项为合法数字）；");
        }

        if (skipMap.get("overLength")!=null&&skipMap.get("overLength").length()>0){
            error.add("第【"+skipMap.get("overLength")+"】行存在字段内容超长情况，格式有误（长度要求：保险名称500字，保险代码50字，投保人姓名50字，称谓2字，保险公司名称200字）；");
        }

        if (StringUtils.isNotBlank(skipMap.get("overMax"))){
            error.add("第【"+skipMap.get("overMax")+"】行，累计缴纳保费、投资金数值超过最大值（累计缴纳保费、投资金16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("mergeOverMax"))){
            String temp = skipMap.get("mergeOverMax");
            // "3&5" is shown as "3、5" so merged groups read as one list.
            temp = temp.replace("&","、");
            error.add("第【"+temp+"】行，保险信息一致，累计缴纳保费、投资金数值求和后超过最大值（累计缴纳保费、投资金16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("mergeRow"))){
            String temp = skipMap.get("mergeRow");
            temp = temp.replace("&","、");
            warn.add("第【"+temp+"】行，保险信息一致，累计缴纳保费、投资金已求和后保存；");
        }
        if (StringUtils.isNotBlank(skipMap.get("misMatch"))){
            warn.add("第【"+skipMap.get("misMatch")+"】行，姓名或称谓不符合录入要求，已跳过导入；");
        }
        if (StringUtils.isNotBlank(skipMap.get("zero"))){
            warn.add("第【"+skipMap.get("zero")+"】行，累计缴纳保费、投资金为零，请确认文件信息；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCountry"))){
            warn.add("第【"+skipMap.get("matchFailCountry")+"】行，国家（地区）填写错误，此行数据的国家（地区）需要手动维护；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCurrency"))){
            warn.add("第【"+skipMap.get("matchFailCurrency")+"】行，币种填写错误，此行数据的币种需要手动维护；");
        }
        result.put("error",error);
        result.put("warn",warn);
        return result;
    }

    /**
     * Maps "name-relationText" to each relative of the report, translating relation codes through
     * the cached "relation" codes so the key matches the text written in the file.
     */
    private Map<String, Object> getSpouses(String basicinfoId) {
        // 获得亲属
        Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "relation");
        Map<String, Object> result = new HashMap<>();
        Map<String,Object> param = new HashMap<>();
        param.put("basicinfoId",basicinfoId);
        List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
        if (CollectionUtils.isNotEmpty(spouseList)){
            for (SpouseRelationDto spouse : spouseList) {
                String relationText = relationMap.get(spouse.getRelation()).getCodeName();
                result.put(spouse.getName()+"-"+relationText,spouse);
            }
        }
        return result;
    }

    /**
     * Each currency codeName is split on "|"; both the first and second parts map to the same
     * code, so the file may use either label. On duplicate labels the first wins, and second-part
     * labels override first-part ones on collision.
     */
    private Map<String,String> getCurrencyMap() {
        // 获得币种
        Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "currency");
        Map<String, String> chineseMap = relationMap.values().stream().
                collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[0], SysCodePojo::getCode, (v1, v2) -> v1));
        Map<String, String> codeMap = relationMap.values().stream().
                collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[1], SysCodePojo::getCode, (v1, v2) -> v1));
        chineseMap.putAll(codeMap);
        return chineseMap;
    }

    /**
     * Loads all countries with an empty condition and maps each label to its code; the first of
     * any duplicate labels wins.
     */
    private Map<String,String> getCountryMap() {
        // 获得国家
        Map<String, String> queryParam = new HashMap<>();
        List<CountryList> tCountry = cCountryMapper.getCountryListByCondition(queryParam);
        Map<String, String> countryMap = tCountry.stream().
                collect(Collectors.toMap(CountryList::getLabel, CountryList::getCode, (v1, v2) -> v1));
        return countryMap;
    }

    /**
     * Report type "01" uses the report's own year, any other type the year before, e.g. year Y
     * becomes Y-1. Rate strings are parsed to BigDecimal and keyed by currency code, first
     * duplicate winning.
     */
    private Map<String,BigDecimal> getRateMapByYear(String basicinfoId){
        // 获得汇率
        Map<String,Object> param = new HashMap<>();
        IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);
        int year = "01".equalsIgnoreCase(byId.getReportType()) ? byId.getYear().intValue() : byId.getYear().intValue() - 1;
        param.put("year", String.valueOf(year));
        List<CRateListDto> rateList = cRateMapper.getList(param);
        Map<String, BigDecimal> collect = rateList.stream().
                collect(Collectors.toMap(CRateListDto::getCode, e -> new BigDecimal(e.getRate()), (v1, v2) -> v1));
        return collect;

    }

}
