/*
 * Manages overseas fund holding records for a basic-info record and bulk-imports them from Excel.
 * Single-record writes look up a year from the basic-info record, convert the market value through
 * the rate service, and store the result as the RMB value. The RH variants then re-run the format
 * check and return its result map. Both list queries pick the ZZB or the general mapper query by
 * the same version-and-switch test. importFunds validates, merges and conflict-checks rows in
 * memory, then replaces the stored funds and refreshes the completeness and zero-declaration
 * flags, but only if no row-level error was found.
 */
package com.telvirel.personalmatters.inputreport.service.overseasFund.impl;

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
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.SpecialOverseasFund;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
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
 * Spring service whose fields are all injected collaborators. It keeps no per-call state, so
 * methods share data only through the mappers and caches they read.
 */
@Service
public class IOverseasFundServiceImpl implements IOverseasFundService {

    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private CRateService cRateService;

    @Autowired
    private CCountryMapper cCountryMapper;

    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Re-run after each RH write and delete so that the stored check result follows the current
     * set of funds.
     */
    @Autowired
    private DeformCheck deformCheck;

    @Autowired
    private ISpouseMapper iSpouseMapper;

    @Autowired
    private IIncompleteMapper incompleteMapper;
    @Autowired
    private ReportDataUtil reportDataUtil;
    /**
     * Used only by import, which applies rates itself instead of going through cRateService.
     */
    @Autowired
    private CRateMapper cRateMapper;

    /**
     * Converts before inserting, so the stored RMB value always matches the market value and
     * currency being saved. A null market value fails at toString before anything is written.
     */
    @Override
    public int insert(IOverseasFundPojo pojo) {
        //只保存rmb
        String currency = pojo.getCurrency();

        Map<String, Object> param = new HashMap<>();
        param.put("id",pojo.getBasicinfoId());
        param.put("dataType",pojo.getDataType());
        // The year is found by id plus dataType here, while update and insertRH use getYearById.
        // The same param map then also carries year and currency code into the converter.
        String year = iBasicinfoMapper.getYearByIdAndDataType(param);
        param.put("year",year);
        param.put("code",currency);

        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);

        // The converter's double is stored as its plain string form, so a result of 6500 is stored
        // as "6500.0".
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);


        return iOverseasFundMapper.insert(pojo);
    }
    /**
     * Saves with the same RMB conversion as update, then checks the basic-info record under the
     * key "14-2" and returns that check map to the caller.
     */
    @Override
    public Map insertRH(IOverseasFundPojo pojo) {
        //1.保存
        //只保存rmb
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();

        param.put("year",year);
        param.put("code",currency);

        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);

        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int insert = iOverseasFundMapper.insert(pojo);
        //2。校验
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        // The check map must hold a Boolean under "flag"; a missing value fails on unboxing.
        boolean flag = (boolean)check.get("flag");
        //3。结果
        if( insert!= 0 || flag){
        }else{
            check.put("flag",true);
        }
        return check;
    }
    /**
     * Inserts exactly as given, with no RMB conversion, so the caller must already have filled
     * rmb.
     */
    @Override
    public int insertForImport(IOverseasFundPojo pojo) {
        return iOverseasFundMapper.insert(pojo);
    }
    @Override
    public int insertPojos(List<IOverseasFundPojo> pojos) {
        // A null or empty list returns 0 without calling the mapper.
        int t_rtn =0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasFundMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iOverseasFundMapper.deleteById(id);
    }
    @Override
    public int deleteByIdRH(String id) {
        // The parent id is read before the delete, because the row it is read from no longer
        // exists afterwards. The check result is discarded, and only the delete count is returned.
        String basicinfoId = iOverseasFundMapper.getFidById(id);
      int i =iOverseasFundMapper.deleteById(id);
      deformCheck.check(basicinfoId, "14-2");
        return i;
    }
    @Override
    public int deleteByParam(Map<String,Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0 and never reaches the mapper's delete.
        if (null != delParam && delParam.size()>0 && !delParam.isEmpty()) {
            t_rtn = iOverseasFundMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Same conversion as insertRH, recomputing RMB from the current market value and currency so
     * an edited currency is reflected.
     */
    @Override
    public int update(IOverseasFundPojo pojo) {
        //只保存rmb
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();

        param.put("year",year);
        param.put("code",currency);

        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);

        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasFundMapper.update(pojo);
    }
    @Override
    public Map updateRH(IOverseasFundPojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();

        param.put("year",year);
        param.put("code",currency);

        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);

        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int update = iOverseasFundMapper.update(pojo);
        // Same result rule as insertRH: flag is forced to true only when no row was updated and
        // the check said false.
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean)check.get("flag");
        //3。结果
        if( update!= 0 || flag){
        }else{
            check.put("flag",true);
        }
        return check;

    }
    @Override
    public int updatePojos(List<IOverseasFundPojo> pojos) {
        int t_rtn =0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasFundMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    /**
     * The mapper result is dereferenced directly, so the id must exist. The RMB string is
     * reformatted by keepZeroDecimal before returning.
     */
    @Override
    public IOverseasFundPojo getById(String id) {
        IOverseasFundPojo pojo = iOverseasFundMapper.getById(id);
        pojo.setRmb(StringUtil.keepZeroDecimal(pojo.getRmb()));
        return pojo;
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iOverseasFundMapper.getCount(queryParam);
    }

    @Override
    public List<IOverseasFundDto> getList(Map<String, Object> queryParam) {
        List<IOverseasFundDto> t_overInverst = iOverseasFundMapper.getList(queryParam);
        return t_overInverst;
    }
    /**
     * The ZZB query runs only when the branch is the ZZB version and the switch value is exactly
     * "0"; any other or missing value uses the general query. getOverseasFundList uses the same
     * test, so counts and lists come from matching queries.
     */
    @Override
    public int getOverseasFundCount(Map<String,Object> param){
        //智中保版本且功能开关为0时使用智中保版本的查询
        if(BranchCache.isZZBVersion()&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iOverseasFundMapper.getOverseasFundCountZZB(param);
        }
        //返回通用查询结果
        return iOverseasFundMapper.getOverseasFundCount(param);
    }
    @Override
    public List<SpecialOverseasFund> getOverseasFundList(Map<String,Object> param){
        AuthUtil.getUser().getVersion();
        List<SpecialOverseasFund> specialqueryList;
        //智中保版本且功能开关为0时使用智中保版本的查询
        if(BranchCache.isZZBVersion()&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iOverseasFundMapper.getOverseasFundListZZB(param);
        }else{
            //返回通用查询结果
            specialqueryList = iOverseasFundMapper.getOverseasFundList(param);

        }
        // Elements are reformatted in place: quantity to 2 decimals, market value and RMB to 4.
        // This is the same precision importFunds rounds to.
        specialqueryList.stream().forEach(e->{
            e.setQuantity(StringUtil.stripFormatAndZeros(e.getQuantity(),2));
            e.setMarketValue(StringUtil.stripFormatAndZeros(e.getMarketValue(),4));
            e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(),4));
        });
        return specialqueryList;
    }
    @Override
    public void deletePreData(Map<String, Object> param) {
        iOverseasFundMapper.deletePreData(param);
    }

    @Override
    public List<IOverseasFundDto> getFundData(Map<String, Object> param) {
        return iOverseasFundMapper.getOverseasFundData(param);
    }

    /**
     * Spring's transaction rolls back the delete, batch insert and both flag updates together if
     * an unchecked exception escapes. Validation failures return a map instead, and they occur
     * before any write.
     */
    @Override
    @Transactional
    public Map<String, Object> importFunds(String filePath, IOverseasFundPojo saveParam) {
        String basicinfoId = saveParam.getBasicinfoId();
        Map<String, Object> resultMap = new HashMap<>();
        Set<String> info = new LinkedHashSet<>();
        // Each key names a problem category and holds the Excel row numbers joined by a separator;
        // replaceConllection turns the categories into messages.
        Map<String, String> skipMap = new HashMap<>();//存放跳过导入的序号
        // Insertion-ordered, so the funds are saved in the order their first row appeared. Each
        // value is the first row's pojo, and later identical rows are summed into it.
        Map<String, IOverseasFundPojo> repeatMap = new LinkedHashMap<>();//存放合并基金份额及市值的基金
        // Row numbers per merge key, joined with "&"; a value containing "&" means rows were
        // merged.
        Map<String, String> repeatInfoMap = new HashMap<>();//存放基金合并行提示信息
        Map<String, String> conflictMapWhole = new HashMap<>();//基金名称和代码都有，n个重复
        Map<String, String> conflictMapSingle = new HashMap<>();//基金名称和代码有一个，m个重复
        List<IOverseasFundPojo> fundList = new ArrayList<>();//待保存的基金
        // 读取Excel数据，并返回Map
        List<Map<String, Object>> excel = new ArrayList<>();
        try {
            // The sheet layout comes from the constants map. Any exception during reading or
            // header checking becomes one generic read-error message.
            excel = ExcelUtil.readExcel(filePath, (Integer) CommonConstants.OVERSEAS_FUND_EXCEL.get("titlerow"),
                                (Integer) CommonConstants.OVERSEAS_FUND_EXCEL.get("startrow"),
                                (Integer) CommonConstants.OVERSEAS_FUND_EXCEL.get("startcol"),
                                (Integer) CommonConstants.OVERSEAS_FUND_EXCEL.get("sheetnum"),
                        (Map<String, String>) CommonConstants.OVERSEAS_FUND_EXCEL.get("column"));
            if (excel == null || excel.size() == 0) {
                info.add("Excel文件解析失败或文件内无数据。");
            }else{
                //删除Excel末尾的空记录
                while(excel.size()>=1&&excel.get(excel.size()-1).isEmpty()){
                    excel.remove(excel.size()-1);
                }
                if(excel.size()==0){
                    info.add("Excel文件内无数据。");
                }else if(CommonConstants.OVERSEAS_FUND_EXCEL.get("column")!=null) {
                    //检测表格的每列名称是否与字段名称匹配
                    String keys = "";
                    // Only the keys of the last row are checked. Each must appear among the values
                    // of the configured column map, and mismatches are collected as 【key】 joined
                    // by 、.
                    for (String key : excel.get(excel.size() - 1).keySet()) {
                        if (!((Map<String, String>) CommonConstants.OVERSEAS_FUND_EXCEL.get("column")).containsValue(key)) {
                            keys += StringUtils.isNotBlank(keys) ? "、" + "【" + key + "】" : "【" + key + "】";
                        }
                    }
                    if(StringUtils.isNotBlank(keys)){
                        info.add("Excel文件模板列"+keys+"与当前事项不匹配，请确认。");
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }

        // Stops before any lookup or database write when the file could not be read or its columns
        // do not match.
        if (!info.isEmpty()) {
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        // Both lookups are built once per import and map the display text from the sheet to stored
        // codes.
        Map<String, String> currencyMap = getCurrencyMap();
        Map<String, String> countryMap = getCountryMap();
        // Rows are reported as i + 2, so the first parsed record is reported as row 2.
        for (int i=0;i<excel.size();i++    ) {
            // 将Excel数据转换为IOverseasFundPojo对象
            IOverseasFundPojo pojo = MapUtils.map2Object(excel.get(i), IOverseasFundPojo.class);
            // Name, relation, country, currency, both numeric values and at least one of product
            // code or name are required. String.valueOf on a null number yields "null", which is
            // how unparsed numbers are caught.
            if (!StringUtils.isBlank(pojo.getName()) && !StringUtils.isBlank(pojo.getRelation())
                    && !StringUtils.isBlank(pojo.getCountry()) && !StringUtils.isBlank(pojo.getCurrency())
                    && (!StringUtils.isBlank(pojo.getProductCode()) || !StringUtils.isBlank(pojo.getProductName()))
                    && !String.valueOf(pojo.getQuantity()).equals("null") && !String.valueOf(pojo.getMarketValue()).equals("null")) {

                //保留小数
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                nf.setMaximumFractionDigits(2);
                pojo.setQuantity(Double.valueOf(nf.format(pojo.getQuantity())));
                nf.setMaximumFractionDigits(4);
                pojo.setMarketValue(Double.valueOf(nf.format(pojo.getMarketValue())));

                boolean overFlag = false;
                // 校验数值长度
                if (pojo.getQuantity() >= 1e9 || pojo.getMarketValue() >= 1e11) {
                    skipMap.put("overMax", StringUtils.isBlank(skipMap.get("overMax")) ? Integer.toString(i + 2) : skipMap.get("overMax") + "," + (i + 2));
                    overFlag = true;
                }
                // 校验内容长度
                if (pojo.getName().length() > 50 || pojo.getRelation().length() > 2
                        || (StringUtils.isNotBlank(pojo.getProductCode()) && pojo.getProductCode().length() > 50)
                        || (StringUtils.isNotBlank(pojo.getProductName()) && pojo.getProductName().length() > 500)) {
                    skipMap.put("overLength", StringUtils.isBlank(skipMap.get("overLength")) ? Integer.toString(i + 2) : skipMap.get("overLength") + "," + (i + 2));
                    overFlag = true;
                }

                if (!overFlag) {
                    // 获取配偶基础关系
                    Map<String, Object> spouses = getSpouses(basicinfoId);
                    SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(pojo.getName() + "-" + pojo.getRelation());
                    // An unmatched holder gets the fixed value "11" as both spouse id and
                    // relation, and keeps the name from the sheet.
                    if (spouse == null) {
                        spouse = new SpouseRelationDto();
                        spouse.setId("11");
                        spouse.setName(pojo.getName());
                        spouse.setRelation("11");
                    }
                    // 将数据添加到IOverseasFundPojo对象中
                    pojo.setId(GuidUtil.get());
                    pojo.setBasicinfoId(basicinfoId);
                    pojo.setSpouseId(spouse.getId());
                    pojo.setRelation(spouse.getRelation());
                    pojo.setCreateBy(AuthUtil.getUser().getUserId());
                    pojo.setCreateDate(new Date());
                    pojo.setIsSupply(saveParam.getIsSupply());
                    pojo.setSupplyDate(saveParam.getSupplyDate());
                    // 校验基金份额和市值是否为零
                    if (pojo.getQuantity() == 0 || pojo.getMarketValue() == 0) {
                        skipMap.put("zero", StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i + 2) : skipMap.get("zero") + "，" + (i + 2));
                    }
                    //国家、币种转码
                    pojo.setCountry(countryMap.get(pojo.getCountry()));
                    pojo.setCurrency(currencyMap.get(pojo.getCurrency()));
                    if (pojo.getCountry() == null) {
                        skipMap.put("matchFailCountry", StringUtils.isBlank(skipMap.get("matchFailCountry")) ? String.valueOf(i + 2) : skipMap.get("matchFailCountry") + "，" + (i + 2));
                    }
                    if (pojo.getCurrency() == null) {
                        skipMap.put("matchFailCurrency", StringUtils.isBlank(skipMap.get("matchFailCurrency")) ? String.valueOf(i + 2) : skipMap.get("matchFailCurrency") + "，" + (i + 2));
                    }
                    // 处理合并基金份额和市值
                    String repeatId = pojo.getSpouseId() + "-" + pojo.getName();
                    // StringUtils.join writes null elements as empty text. Holder "11-Li" with
                    // name "FundA" and code "A01" gives "11-Li,FundA,A01"; a missing name gives
                    // "11-Li,,A01"; a missing code gives "11-Li,FundA,".
                    String repeatKey = StringUtils.join(new String[]{repeatId, pojo.getProductName(), pojo.getProductCode()}, ",");
                    IOverseasFundPojo iFundPojo = repeatMap.get(repeatKey);
                    // Identical keys merge: the values are summed into the first pojo without
                    // re-rounding, and the row number is appended with "&". The summed totals are
                    // checked against the limits again after the loop.
                    if (iFundPojo != null) {
                        // 合并基金份额和市值
                        iFundPojo.setQuantity(iFundPojo.getQuantity() + pojo.getQuantity());
                        iFundPojo.setMarketValue(iFundPojo.getMarketValue() + pojo.getMarketValue());
                        repeatMap.put(repeatKey,iFundPojo);
                        repeatInfoMap.put(repeatKey,repeatInfoMap.get(repeatKey)+"&"+(i+2));
                    } else {
                        // This branch handles rows that carry both name and code. Key1 is this
                        // row's code-only key and key2 its name-only key.
                        if(!repeatKey.contains(",,")&&!repeatKey.endsWith(",")){
                            String conflictKey1 = StringUtils.join(new String[]{repeatId, "", pojo.getProductCode()}, ",");
                            String conflictKey2 = StringUtils.join(new String[]{repeatId, pojo.getProductName(), ""}, ",");
                            // An earlier code-only row for the same holder conflicts with this
                            // full row. The row number is appended to that entry, and this row is
                            // skipped.
                            if(conflictMapSingle.containsKey(conflictKey1)){
                                conflictMapSingle.put(conflictKey1, conflictMapSingle.get(conflictKey1) + "&" + (i + 2));
                                conflictMapWhole.put(conflictKey2, Integer.toString(i + 2));
                                continue;
                            }else if(conflictMapSingle.containsKey(conflictKey2)){
                                conflictMapSingle.put(conflictKey2, conflictMapSingle.get(conflictKey2) + "&" + (i + 2));
                                conflictMapWhole.put(conflictKey1, Integer.toString(i + 2));
                                continue;
                            }

                            // The full row registers both partial keys so later rows with only the
                            // name or only the code are caught as conflicts.
                            conflictMapWhole.put(conflictKey1, Integer.toString(i + 2));
                            conflictMapWhole.put(conflictKey2, Integer.toString(i + 2));

                        }else{
                            // This branch handles rows with only a name or only a code. Row 2
                            // "11-Li,FundA,A01" registers "11-Li,,A01"="2"; row 3 "11-Li,,A01"
                            // then makes it "2&3" and is skipped, which later yields the conflict
                            // message for rows 2、3.
                            if(conflictMapWhole.containsKey(repeatKey)){
                                conflictMapWhole.put(repeatKey, conflictMapWhole.get(repeatKey) + "&" + (i + 2));
                                continue;
                            }else{
                                // The first partial row is recorded so a later full row with the
                                // same name or code can be matched against it at key1 or key2.
                                conflictMapSingle.put(repeatKey,Integer.toString(i+2));
                            }

                        }
                        // 将IOverseasFundPojo对象添加到repeatMap中
                        repeatMap.put(repeatKey, pojo);
                        repeatInfoMap.put(repeatKey,Integer.toString(i+2));
                    }
                }
            } else {
                skipMap.put("empty", StringUtils.isBlank(skipMap.get("empty")) ? Integer.toString(i + 2) : skipMap.get("empty") + "," + (i + 2));
            }
        }
        // Builds the save list in first-seen order and flags merged groups. Only merged groups are
        // re-checked for limits, because single rows were already checked before merging.
        repeatMap.forEach((k, v) -> {
            fundList.add(v);
            if (repeatInfoMap.get(k).contains("&")) {
                skipMap.put("mergeRow", StringUtils.isBlank(skipMap.get("mergeRow")) ? repeatInfoMap.get(k) : skipMap.get("mergeRow") + "，" + repeatInfoMap.get(k));
                if (v.getQuantity() >= 1e9 || v.getMarketValue() >= 1e11) {
                    skipMap.put("mergeOverMax", StringUtils.isBlank(skipMap.get("mergeOverMax")) ? repeatInfoMap.get(k) : skipMap.get("mergeOverMax") + "，" + repeatInfoMap.get(k));
                }
            }
        });
        // Only entries that collected a second row number with "&" are real conflicts; single-row
        // entries are just registrations.
        conflictMapWhole.forEach((k, v) -> {
            if (conflictMapWhole.get(k).contains("&")) {
                skipMap.put("conflict", StringUtils.isBlank(skipMap.get("conflict")) ? conflictMapWhole.get(k) : skipMap.get("conflict") + "，" + conflictMapWhole.get(k));
            }
        });
        conflictMapSingle.forEach((k, v) -> {
            if (conflictMapSingle.get(k).contains("&")) {
                skipMap.put("conflict", StringUtils.isBlank(skipMap.get("conflict")) ? conflictMapSingle.get(k) : skipMap.get("conflict") + "，" + conflictMapSingle.get(k));
            }
        });

        // Any error category aborts the whole import before the delete, so no partial data is
        // written. Warnings do not block the import.
        Map<String, Set<String>> tips = replaceConllection(skipMap);
        if(!tips.get("error").isEmpty()){
            resultMap.put("error", tips.get("error"));
            resultMap.put("result", "导入失败");
            return resultMap;
        }

        // 批量插入域外投资数据
        if (fundList.size() >0) {
            //查询年份 ;获取汇率
            Map<String, BigDecimal> rateMap = getRateMapByYear(basicinfoId);

            //删除原域外投资数据
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", basicinfoId);
            // The import is a full replacement: every stored fund of this basic-info record is
            // deleted before the new list is inserted.
            iOverseasFundMapper.deleteByParam(param);

            //插入，保存时间+1秒 防止顺序错乱
            long cdate = System.currentTimeMillis() - fundList.size() * 1000;
            for (IOverseasFundPojo fund : fundList) {
                cdate += 1000;
                fund.setCreateDate(new Date(cdate));
                //计算折合人民币
                if (StringUtils.isNotBlank(fund.getCurrency())) {
                    BigDecimal rate = rateMap.get(fund.getCurrency());
                    // The stored RMB value is market value times rate, moved two places left. For
                    // example, 1000 × 650 = 650000 becomes 6500. Funds with a blank currency,
                    // including those whose currency failed to map, or whose currency has no rate
                    // for that year, are skipped here.
                    if (rate != null) {
                        fund.setRmb(BigDecimal.valueOf(fund.getMarketValue()).multiply(rate).movePointLeft(2).toString());
                    }
                }
            }
            // All funds are written in a single batch after their RMB values are set.
            iOverseasFundMapper.insertPojos(fundList);
            // 更新资料完整性
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            // Starts as complete and drops to "0" at the first fund reported incomplete; the loop
            // stops there because one incomplete fund decides the result.
            iIncompletePojo.setIsOverseasFundCmp("1");
            iIncompletePojo.setBasicinfoId(basicinfoId);
            for (IOverseasFundPojo fund : fundList) {
                String incompleteSta = ReportDataUtil.getIncompleteSta("OverseasFund", fund, null);
                if ("0".equals(incompleteSta)) {
                    iIncompletePojo.setIsOverseasFundCmp("0");
                    break;
                }
            }
            incompleteMapper.update(iIncompletePojo);

            //修改零申报信息
            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setId(basicinfoId);
            // Funds now exist, so the zero-declaration marker is cleared. The overall incomplete
            // flag comes from the completeness record under the current report type.
            iBasicinfoPojo.setNoOverseasFund("0");
            iBasicinfoPojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
            iBasicinfoMapper.update(iBasicinfoPojo);
        }
        // The result count is distinct funds after merging, not rows read. Five rows where two
        // merge report 4.
        info.addAll(tips.get("warn"));
        resultMap.put("info", info);
        resultMap.put("result", "成功导入 " + fundList.size() + " 条");

        return resultMap;
    }

    /**
     * Turns row lists into user messages in a fixed order. The first five checks feed the error
     * set and the rest the warning set. "&" in merged or conflict lists is shown as "、". Both sets
     * are always present, possibly empty, so the caller can call isEmpty without a null check.
     */
    private Map<String, Set<String>> replaceConllection(Map<String, String> skipMap) {
        Map<String, Set<String>> result = new HashMap<>();
        Set<String> error = new LinkedHashSet<>();
        Set<String> warn = new LinkedHashSet<>();
        if(skipMap.get("empty")!=null&&skipMap.get("empty").length()>0){
            error.add("第【"+skipMap.get("empty")+"】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：基金名称与代码至少填写一项，其余项均不可为空且基金份额及净值项为合法数字）；");
        }
        if(skipMap.get("overLength")!=null&&skipMap.get("overLength").length()>0){
            error.add("第【"+skipMap.get("overLength")+"】行存在字段内容超长情况，格式有误（长度要求：基金名称500字，基金代码50字，持有人姓名50字，称谓2字）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("overMax"))) {
            error.add("第【" + skipMap.get("overMax") + "】行，基金份额或净值超过最大值（基金份额12字[9位整数+2位小数]，净值16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("mergeOverMax"))) {
            String temp = skipMap.get("mergeOverMax");
            temp = temp.replace("&","、");
            error.add("第【" + temp + "】行，持有人基金信息一致，基金份额或净值求和后超过最大值（基金份额12字[9位整数+2位小数]，净值16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("conflict"))) {
            String temp = skipMap.get("conflict");
            temp = temp.replace("&","、");
            error.add("第【" + temp + "】行，持有人基金名称或代码存在冲突；");
        }

        if(StringUtils.isNotBlank(skipMap.get("mergeRow"))){
            String temp = skipMap.get("mergeRow");
            temp = temp.replace("&","、");
            warn.add("第【" + temp + "】行，持有人基金信息一致，基金份额及净值已分别求和后保存；");
        }
        if(StringUtils.isNotBlank(skipMap.get("misMatch"))){
            warn.add("第【" + skipMap.get("misMatch") + "】行，姓名或称谓不符合录入要求，已跳过导入；");
        }
        if(StringUtils.isNotBlank(skipMap.get("zero"))){
            warn.add("第【" + skipMap.get("zero") + "】行，基金份额或净值为零，请确认文件信息；");
        }
        if(StringUtils.isNotBlank(skipMap.get("matchFailCountry"))){
            warn.add("第【" + skipMap.get("matchFailCountry") + "】行，国家（地区）填写错误，此行数据的国家（地区）需要手动维护；");

        }
        if(StringUtils.isNotBlank(skipMap.get("matchFailCurrency"))){
            warn.add("第【" + skipMap.get("matchFailCurrency") + "】行，币种填写错误，此行数据的币种需要手动维护；");

        }

        result.put("error",error);
        result.put("warn",warn);
        return result;
    }

    private Map<String, Object> getSpouses(String basicinfoId) {
        // Relation codes are turned into display text from the cached system codes. A spouse whose
        // relation code is missing from the cache fails on getCodeName.
        Map<String, SysCodePojo> relationMap = (HashMap) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "relation");
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
        if (CollectionUtils.isNotEmpty(spouseList)) {
            for (SpouseRelationDto spouse : spouseList) {
                String relationText = relationMap.get(spouse.getRelation()).getCodeName();
                // Holders with the same name and relation text overwrite each other, so the last
                // one listed wins. No spouses gives an empty map, and every row then takes the
                // placeholder holder.
                result.put(spouse.getName() + "-" + relationText, spouse);
            }
        }
        return result;
    }

    private Map<String, String> getCurrencyMap() {
        Map<String, SysCodePojo> relationMap = (HashMap) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "currency");
        // Each cached codeName is split on "|", and both parts map to the same code: "X|Y" with
        // code c gives X→c and Y→c. Every codeName must contain "|", or index 1 throws. Duplicate
        // labels keep the first code.
        Map<String, String> chineseMap = relationMap.values().stream().collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[0], SysCodePojo::getCode, (v1, v2) -> v1));
        Map<String, String> codeMap = relationMap.values().stream().collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[1], SysCodePojo::getCode, (v1, v2) -> v1));
        // Where a second-part label equals a first-part label, the second-part mapping wins.
        chineseMap.putAll(codeMap);
        return chineseMap;
    }

    private Map<String, String> getCountryMap() {
        Map<String, String> queryParam = new HashMap<>();
        // Queried with an empty condition map, and labels are matched exactly as typed in the
        // sheet.
        List<CountryList> tCountry = cCountryMapper.getCountryListByCondition(queryParam);
        //group by name,get the first row
        Map<String, String> countryMap = tCountry.stream().collect(Collectors.toMap(CountryList::getLabel, CountryList::getCode,(v1,v2)-> v1));
        return countryMap;
    }

    /**
     * 按报告类型查询汇率（报告类型为01取当年，否则取上一年）；转为map返回
     * @param basicinfoId
     * @return Map {币种代码:汇率}
     */
    private Map<String, BigDecimal> getRateMapByYear(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        // The basic-info record must exist, since its report type and year are read directly.
        IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);

        int year = "01".equalsIgnoreCase(byId.getReportType())
                ? byId.getYear():byId.getYear()-1;
        param.put("year",String.valueOf(year));

        List<CRateListDto> rateList = cRateMapper.getList(param);
        // Rates are parsed from their strings into BigDecimal, and duplicate currency codes keep
        // the first rate. A report year Y with a type other than "01" uses the rates of Y-1.
        return rateList.stream().collect(Collectors.toMap(CRateListDto::getCode, e->new BigDecimal(e.getRate()),(v1, v2)->v1));
    }

}
