/*
 * Keeps a report's overseas stock holdings in sync with the mapper, filling in a converted value
 * from the report's year and each row's currency before single-row inserts and updates. The RH
 * variants also run a deform check for code "14-2" on the owning basic-info record after writing,
 * and return that check's map. List and count queries choose a ZZB mapper query when the branch
 * cache reports that version and the ZZB_FUNC_CUT switch is "0". The bulk path, importStocks,
 * reads an Excel sheet, validates, merges and cross-checks its rows, and either rejects the whole
 * file with messages or replaces every existing row of the report in one transaction. After a
 * successful import it also updates the report's completeness flags.
 */
package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.impl;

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
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.SpecialOverseasStock;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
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
 * Stateless apart from the injected mappers and services, so one instance is shared across calls;
 * every method works only on its arguments and on the rows the mappers return.
 */
@Service
public class IOverseasStockServiceImpl implements IOverseasStockService {

    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private CRateService cRateService;
    @Autowired
    private CCountryMapper cCountryMapper;
    @Autowired
    private SysCodeService sysCodeService;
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
     * The year comes from the basic-info row found by both id and dataType. That year, with the
     * currency code and the market value as text, goes to exchangeConverter. The double it returns
     * is stored as text before the insert, so a result of 6500 is saved as "6500.0".
     */
    @Override
    public int insert(IOverseasStockPojo pojo) {
        String currency = pojo.getCurrency();
        Map<String, Object> param = new HashMap<>();
        param.put("id", pojo.getBasicinfoId());
        param.put("dataType", pojo.getDataType());
        String year = iBasicinfoMapper.getYearByIdAndDataType(param);
        param.put("year", year);
        param.put("code", currency);
        // getMarketValue() must be non-null here, because toString() is called on it directly.
        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasStockMapper.insert(pojo);
    }

    /**
     * Unlike insert, the year is looked up by basic-info id alone, and dataType plays no part.
     */
    @Override
    public Map insertRH(IOverseasStockPojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int insert = iOverseasStockMapper.insert(pojo);
        //违规检查。
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean)check.get("flag");
        // When the insert wrote no row and the check came back with flag false, flag is forced to
        // true. In every other case the check map is returned exactly as deformCheck built it.
        if(insert == 0   && !flag){
            check.put("flag",true);
        }
        return check;
    }

    /**
     * Stores the pojo as given, with no year lookup and no value conversion; callers must set
     * every field themselves.
     */
    @Override
    public int insertForImport(IOverseasStockPojo pojo) {
        return iOverseasStockMapper.insert(pojo);
    }

    /**
     * A null or empty list returns 0 without reaching the mapper.
     */
    @Override
    public int insertPojos(List<IOverseasStockPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasStockMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iOverseasStockMapper.deleteById(id);
    }

    /**
     * The parent basic-info id has to be read before the delete, because the row can no longer be
     * looked up once it is gone. The check's result is dropped, and only the delete count is
     * returned.
     */
    @Override
    public int deleteByIdRH(String id) {
        String basicinfoId = iOverseasStockMapper.getFidById(id);
        int i = iOverseasStockMapper.deleteById(id);
        deformCheck.check(basicinfoId, "14-2");
        return i;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0 and never reaches the mapper, so an empty condition cannot
        // be passed through as a delete.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iOverseasStockMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Computes the converted value the same way as insertRH before updating, so a changed currency
     * or market value always gets a new stored value.
     */
    @Override
    public int update(IOverseasStockPojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasStockMapper.update(pojo);
    }

    @Override
    public Map updateRH(IOverseasStockPojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String marketValue = pojo.getMarketValue().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int update = iOverseasStockMapper.update(pojo);
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean)check.get("flag");
        // Follows the same rule as insertRH: if no row was updated and flag is false, flag is set
        // to true.
        if(update == 0   && !flag){
            check.put("flag",true);
        }
        return check;
    }

    @Override
    public int updatePojos(List<IOverseasStockPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasStockMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    /**
     * The mapper result is used with no null check. The stored value is then passed through
     * keepZeroDecimal before it is returned.
     */
    @Override
    public IOverseasStockPojo getById(String id) {
        IOverseasStockPojo pojo = iOverseasStockMapper.getById(id);
        pojo.setRmb(StringUtil.keepZeroDecimal(pojo.getRmb()));
        return pojo;
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iOverseasStockMapper.getCount(queryParam);
    }

    @Override
    public List<IOverseasStockDto> getList(Map<String, Object> queryParam) {
        List<IOverseasStockDto> t_overInverst = iOverseasStockMapper.getList(queryParam);
        return t_overInverst;
    }

    /**
     * The condition here must stay the same as in getOverseasStockList, so that the count and the
     * list come from the same query family.
     */
    @Override
    public int getOverseasStockCount(Map<String, Object> param){
        if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().
                get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iOverseasStockMapper.getOverseasStockCountZZB(param);
        }else{
            return iOverseasStockMapper.getOverseasStockCount(param);
        }
    }

    /**
     * After the query, each row's quantity is normalised to 2 places and its market value and
     * converted value to 4. These match the precisions that importStocks rounds to.
     */
    @Override
    public List<SpecialOverseasStock> getOverseasStockList(Map<String, Object> param) {
        AuthUtil.getUser().getVersion();
        List<SpecialOverseasStock> specialqueryList;
        if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().
                get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iOverseasStockMapper.getOverseasStockListZZB(param);
        }else{
            specialqueryList = iOverseasStockMapper.getOverseasStockList(param);
        }
        specialqueryList.stream().forEach(e->{
            e.setQuantity(StringUtil.stripFormatAndZeros(e.getQuantity(), 2));
            e.setMarketValue(StringUtil.stripFormatAndZeros(e.getMarketValue(), 4));
            e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(), 4));
        });
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param){
        iOverseasStockMapper.deletePreData(param);
    }

    @Override
    public List<IOverseasStockDto> getStockData(Map<String, Object> param){
        return iOverseasStockMapper.getOverseasStockData(param);
    }

    /**
     * Validation runs in a fixed order: template and emptiness, then per-row required fields,
     * limits, lengths, merging and conflicts. Any error-class finding returns "导入失败" before
     * anything is deleted. On success, the delete of the old rows and the batch insert run in this
     * one Spring transaction.
     */
    @Transactional
    @Override
    public Map<String, Object> importStocks(String filePath, IOverseasStockPojo saveParam) {
        String basicinfoId = saveParam.getBasicinfoId();
        Map<String, Object> resultMap = new HashMap<>();
        // Collects the template-level messages. A LinkedHashSet keeps them in the order they were
        // found and drops duplicates.
        Set<String> info = new LinkedHashSet<>();
        // Each category key maps to the sheet row numbers found for it. Most categories join
        // numbers with ",", while zero, matchFail and conflict lists join them with the full-width
        // "，". replaceConllection turns these lists into messages.
        Map<String, String> skipMap = new HashMap<>();
        // Merged key to first pojo. Because it is a LinkedHashMap, stockList later keeps the order
        // in which each key first appeared.
        Map<String, IOverseasStockPojo> repeatMap = new LinkedHashMap<>();
        Map<String, String> repeatInfoMap = new HashMap<>();
        // Whole holds the name-only and code-only partner keys derived from rows that gave both
        // fields. Single holds keys of rows that gave only one of them. Row numbers joined by "&"
        // inside either map mark a conflict.
        Map<String, String> conflictMapWhole = new HashMap<>();
        Map<String, String> conflictMapSingle = new HashMap<>();
        List<IOverseasStockPojo> stockList = new ArrayList<>();
        List<Map<String, Object>> excel = new ArrayList<>();
        try {
            // The title row, start row, start column, sheet number and column mapping all come
            // from the OVERSEAS_STOCK_EXCEL constants. Each map in the result is one data row.
            excel = ExcelUtil.readExcel(filePath, (Integer) CommonConstants.OVERSEAS_STOCK_EXCEL.get("titlerow"),
                (Integer) CommonConstants.OVERSEAS_STOCK_EXCEL.get("startrow"),
                (Integer) CommonConstants.OVERSEAS_STOCK_EXCEL.get("startcol"),
                (Integer) CommonConstants.OVERSEAS_STOCK_EXCEL.get("sheetnum"),
                (Map) CommonConstants.OVERSEAS_STOCK_EXCEL.get("column"));
            if (excel == null || excel.size() == 0) {
                info.add("Excel文件解析失败或文件内无数据。");
            } else {
                // Trims empty maps from the end so that trailing blank lines count neither as data
                // nor as empty-field errors. If only blank rows remain, the sheet is reported as
                // having no data.
                while (excel.size() >= 1 && excel.get(excel.size() - 1).isEmpty()) {
                    excel.remove(excel.size() - 1);
                }
                if (excel.size() == 0) {
                    info.add("Excel文件内无数据。");
                } else {
                    // The header check looks only at the keys of the last non-empty row. Any key
                    // that is not among the configured column values gets listed, so unmatched
                    // keys A and B produce "【A】、【B】".
                    if (CommonConstants.OVERSEAS_STOCK_EXCEL.get("column") != null) {
                        String keys = "";
                        for (String key : excel.get(excel.size() - 1).keySet()) {
                            if (!((Map) CommonConstants.OVERSEAS_STOCK_EXCEL.get("column")).containsValue(key)) {
                                keys += StringUtils.isNotBlank(keys) ?
                                    "、" + "【" + key + "】" :
                                    "【" + key + "】";
                            }
                        }
                        if (StringUtils.isNotBlank(keys)) {
                            info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        // Template problems stop the import before any lookup or write takes place.
        if (!info.isEmpty()) {
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        // The currency and country maps are built once per import and then shared by every row.
        Map<String, String> currencyMap = getCurrencyMap();
        Map<String, String> countryMap = getCountryMap();
        for (int i = 0; i < excel.size(); i++) {
            // The reported row number is the index plus 2, so the first parsed row shows up as row
            // 2 and the fifth as row 6.
            IOverseasStockPojo pojo = MapUtils.map2Object(excel.get(i),
                IOverseasStockPojo.class);
            // Name, relation, country and currency are all required, and so is at least one of
            // product code or product name. A quantity or market value that is null, including one
            // that could not be mapped, is recorded as an empty row.
            if (StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(pojo.getRelation()) ||
                StringUtils.isBlank(pojo.getCountry()) ||
                StringUtils.isBlank(pojo.getCurrency()) ||
                (StringUtils.isBlank(pojo.getProductCode()) && StringUtils.isBlank(pojo.getProductName())) ||
                String.valueOf(pojo.getQuantity()).equals("null") ||
                String.valueOf(pojo.getMarketValue()).equals("null")) {
                skipMap.put("empty", StringUtils.isBlank(skipMap.get("empty")) ? Integer.toString(i + 2) :
                    skipMap.get("empty") + "," + (i + 2));
                continue;
            }
            // With grouping turned off, the formatted text can be parsed back by Double.valueOf.
            // The quantity is rounded to 2 fraction digits, so 1234.5678 becomes 1234.57. The same
            // formatter is then set to 4 digits for the market value.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            nf.setMaximumFractionDigits(2);
            pojo.setQuantity(Double.valueOf(nf.format(pojo.getQuantity())));
            nf.setMaximumFractionDigits(4);
            pojo.setMarketValue(Double.valueOf(nf.format(pojo.getMarketValue())));
            boolean overFlag = false;
            // The limits are tested after rounding, so a quantity of 999999999.999 rounds to
            // 1000000000 and is rejected.
            if (pojo.getQuantity() >= 1e9 || pojo.getMarketValue() >= 1e11) {
                skipMap.put("overMax",
                    StringUtils.isBlank(skipMap.get("overMax")) ? Integer.toString(i + 2) :
                        skipMap.get("overMax") + "," + (i + 2));
                overFlag = true;
            }
            // A row can be recorded under both overMax and overLength. It is skipped only after
            // both checks have run, so its number appears in both messages.
            if (pojo.getName().length() > 50 ||
                pojo.getRelation().length() > 2 ||
                StringUtils.isNotBlank(pojo.getProductCode()) && pojo.getProductCode().length() > 50 ||
                StringUtils.isNotBlank(pojo.getProductName()) && pojo.getProductName().length() > 50) {
                skipMap.put("overLength",
                    StringUtils.isBlank(skipMap.get("overLength")) ? Integer.toString(i + 2) :
                        skipMap.get("overLength") + "," + (i + 2));
                overFlag = true;
            }
            if (overFlag) {
                continue;
            }
            // Holders are read again for every row. They are keyed by name plus the relation text
            // from the code cache, which matches the text typed in the sheet.
            Map<String, Object> spouses = getSpouses(basicinfoId);
            SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(pojo.getName() + "-" + pojo.getRelation());
            // When no holder matches, the spouse id and relation are both set to "11" and the
            // sheet's name is kept.
            if (spouse == null) {
                spouse = new SpouseRelationDto();
                spouse.setId("11");
                spouse.setName(pojo.getName());
                spouse.setRelation("11");
            }
            // Each row gets a fresh id, and the import's supply settings are copied onto it. When
            // rows are merged, the first row's id and fields are the ones that survive.
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(basicinfoId);
            pojo.setSpouseId(spouse.getId());
            pojo.setRelation(spouse.getRelation());
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setIsSupply(saveParam.getIsSupply());
            pojo.setSupplyDate(saveParam.getSupplyDate());
            // A zero quantity or market value is only a warning, so the row is still imported.
            if (pojo.getQuantity().doubleValue() == 0 || pojo.getMarketValue().doubleValue() == 0) {
                skipMap.put("zero",
                    StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i + 2) :
                        skipMap.get("zero") + "，" + (i + 2));
            }
            // Unmatched country or currency text becomes null, and the row is still imported with
            // a warning. A null currency means no converted value will be set later.
            pojo.setCountry(countryMap.get(pojo.getCountry()));
            pojo.setCurrency(currencyMap.get(pojo.getCurrency()));
            if (pojo.getCountry() == null) {
                skipMap.put("matchFailCountry",
                    StringUtils.isBlank(skipMap.get("matchFailCountry")) ? String.valueOf(i + 2) :
                        skipMap.get("matchFailCountry") + "，" + (i + 2));
            }
            if (pojo.getCurrency() == null) {
                skipMap.put("matchFailCurrency",
                    StringUtils.isBlank(skipMap.get("matchFailCurrency")) ? String.valueOf(i + 2) :
                        skipMap.get("matchFailCurrency") + "，" + (i + 2));
            }
            // The key is built from the holder id and name, the product name and the product code.
            // StringUtils.join writes a null part as empty, so holder "s1", name "Li", product
            // name "ABC" and no code give the key "s1-Li,ABC,".
            String repeatId = pojo.getSpouseId() + "-" + pojo.getName();
            String repeatKey = StringUtils.join(new String[] {repeatId, pojo.getProductName(), pojo.getProductCode()},
                ",");
            // Rows with an identical key are summed into the first one and skipped. This happens
            // before any conflict test, so identical rows never count as conflicting.
            IOverseasStockPojo iStockPojo = repeatMap.get(repeatKey);
            if (iStockPojo != null) {
                iStockPojo.setQuantity(iStockPojo.getQuantity() + pojo.getQuantity());
                iStockPojo.setMarketValue(iStockPojo.getMarketValue() + pojo.getMarketValue());
                repeatMap.put(repeatKey, iStockPojo);
                repeatInfoMap.put(repeatKey, repeatInfoMap.get(repeatKey) + "&" + (i + 2));
                continue;
            }
            // A key with an empty name or code part means the row gave only one of the two. It
            // conflicts with an earlier full row whose derived partner key is the same. If there
            // is no such row, it is recorded as a single that later full rows are checked against.
            if (repeatKey.contains(",,") || repeatKey.endsWith(",")) {
                if (conflictMapWhole.containsKey(repeatKey)) {
                    conflictMapWhole.put(repeatKey, conflictMapWhole.get(repeatKey) + "&" + (i + 2));
                    continue;
                } else {
                    conflictMapSingle.put(repeatKey, Integer.toString(i + 2));
                }
            } else {
                // A full row derives keys with only its code and only its name. If either one was
                // already seen as a single-field row, both rows are marked as conflicting and this
                // row is skipped. Otherwise both keys are recorded for later single-field rows.
                String conflictKey1 = StringUtils.join(new String[] {repeatId, "", pojo.getProductCode()}, ",");
                String conflictKey2 = StringUtils.join(new String[] {repeatId, pojo.getProductName(), ""}, ",");
                if (conflictMapSingle.containsKey(conflictKey1)) {
                    conflictMapSingle.put(conflictKey1, conflictMapSingle.get(conflictKey1) + "&" + (i + 2));
                    conflictMapWhole.put(conflictKey2, Integer.toString(i + 2));
                    continue;
                } else if (conflictMapSingle.containsKey(conflictKey2)) {
                    conflictMapSingle.put(conflictKey2, conflictMapSingle.get(conflictKey2) + "&" + (i + 2));
                    conflictMapWhole.put(conflictKey1, Integer.toString(i + 2));
                    continue;
                } else {
                    conflictMapWhole.put(conflictKey1, Integer.toString(i + 2));
                    conflictMapWhole.put(conflictKey2, Integer.toString(i + 2));
                }
            }
            repeatMap.put(repeatKey, pojo);
            repeatInfoMap.put(repeatKey, Integer.toString(i + 2));
        }
        // Each surviving key adds one pojo. When its row list contains "&", those rows were
        // merged: this produces a warning, and also an error if the summed values reach the same
        // limits as single rows.
        repeatMap.forEach((k, v) -> {
            stockList.add(v);
            if (repeatInfoMap.get(k).contains("&")) {
                skipMap.put("mergeRow",
                    StringUtils.isBlank(skipMap.get("mergeRow")) ? repeatInfoMap.get(k) :
                        skipMap.get("mergeRow") + "，" + repeatInfoMap.get(k));
                if (v.getQuantity() >= 1e9 || v.getMarketValue() >= 1e11) {
                    skipMap.put("mergeOverMax",
                        StringUtils.isBlank(skipMap.get("mergeOverMax")) ? repeatInfoMap.get(k) :
                            skipMap.get("mergeOverMax") + "，" + repeatInfoMap.get(k));
                }
            }
        });
        // Conflicting row groups from both maps feed the one "conflict" entry, so all of them show
        // up in a single error message.
        conflictMapWhole.forEach((k, v) -> {
            if (conflictMapWhole.get(k).contains("&")) {
                skipMap.put("conflict",
                    StringUtils.isBlank(skipMap.get("conflict")) ?
                        conflictMapWhole.get(k) :
                        skipMap.get("conflict") + "，" + conflictMapWhole.get(k));
            }
        });
        conflictMapSingle.forEach((k, v) -> {
            if (conflictMapSingle.get(k).contains("&")) {
                skipMap.put("conflict",
                    StringUtils.isBlank(skipMap.get("conflict")) ?
                        conflictMapSingle.get(k) :
                        skipMap.get("conflict") + "，" + conflictMapSingle.get(k));
            }
        });
        // Errors block the import completely. Warnings are returned together with the success
        // result.
        Map<String, Set<String>> tips = replaceConllection(skipMap);
        if (!tips.get("error").isEmpty()) {
            resultMap.put("error", tips.get("error"));
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        if (stockList.size() > 0) {
            // Rates are loaded once for the whole batch. A currency with no rate for the year
            // leaves that row without a converted value.
            Map<String, BigDecimal> rateMap = getRateMapByYear(basicinfoId);
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", basicinfoId);
            // Every existing row of the report is deleted before the insert, so an import replaces
            // the data rather than adding to it.
            iOverseasStockMapper.deleteByParam(param);
            // 创建时间逐条递增一秒，保持导入行的先后顺序
            long cdate = System.currentTimeMillis() - stockList.size() * 1000;
            for (IOverseasStockPojo stock : stockList) {
                cdate += 1000;
                stock.setCreateDate(new Date(cdate));
                if (StringUtils.isNotBlank(stock.getCurrency())) {
                    BigDecimal rate = rateMap.get(stock.getCurrency());
                    // Stored value is market value times rate, divided by 100: 1000 at a rate of
                    // 650 gives 6500. Rows whose currency did not map, or has no rate for the year,
                    // get no value here.
                    if (rate != null) {
                        stock.setRmb(BigDecimal.valueOf(stock.getMarketValue()).multiply(rate).movePointLeft(2).toString());
                    }
                }
            }
            iOverseasStockMapper.insertPojos(stockList);
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            // Completeness starts as "1" and drops to "0" at the first row that getIncompleteSta
            // rates "0". The remaining rows are not checked after that.
            iIncompletePojo.setIsOverseasStockCmp("1");
            iIncompletePojo.setBasicinfoId(basicinfoId);
            for (IOverseasStockPojo stock : stockList) {
                String incompleteSta = ReportDataUtil.getIncompleteSta("OverseasStock", stock, null);
                if ("0".equals(incompleteSta)) {
                    iIncompletePojo.setIsOverseasStockCmp("0");
                    break;
                }
            }
            incompleteMapper.update(iIncompletePojo);
            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setId(basicinfoId);
            iBasicinfoPojo.setNoOverseasStock("0");
            // The report is marked as having overseas stocks. Its overall incomplete flag is "1"
            // when isAllComplete holds for the current type and "0" otherwise.
            iBasicinfoPojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
            iBasicinfoMapper.update(iBasicinfoPojo);
        }
        // Template info is empty at this point, so the info set contains only the row warnings.
        info.addAll(tips.get("warn"));
        resultMap.put("info", info);
        resultMap.put("result", "成功导入 " + stockList.size() + " 条");
        return resultMap;
    }

    /**
     * Error and warning messages come out in a fixed order, one per category that has rows. The
     * "&" separators inside merged or conflicting groups are shown as "、", so "3&5" becomes "3、5".
     */
    private Map<String, Set<String>> replaceConllection(Map<String, String> skipMap) {
        Map<String, Set<String>> result = new HashMap<>();
        Set<String> error = new LinkedHashSet<>();
        Set<String> warn = new LinkedHashSet<>();
        if (skipMap.get("empty") != null && skipMap.get("empty").length() > 0) {
            error.add("第【" + skipMap.get("empty") + "】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：股票名称与代码"
                + "至少填写一项，其余项均不可为空且持股数量及市值项为合法数字）；");
        }
        if (skipMap.get("overLength") != null && skipMap.get("overLength").length() > 0) {
            error.add("第【" + skipMap.get("overLength")
                + "】行存在字段内容超长情况，格式有误（长度要求：股票名称50字，股票代码50字，持有人姓名50字，称谓2字）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("overMax"))) {
            error.add("第【" + skipMap.get("overMax") + "】行，持股数量或市值超过最大值（持股数量12字[9位整数+2位小数]，市值16字[11位整数+4位小数]））；");
        }
        if (StringUtils.isNotBlank(skipMap.get("mergeOverMax"))) {
            String temp = skipMap.get("mergeOverMax");
            temp = temp.replace("&", "、");
            error.add("第【" + temp + "】行，持有人股票信息一致，持股数量或市值求和后超过最大值"
                + "（持股数量12字[9位整数+2位小数]，市值16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("conflict"))) {
            String temp = skipMap.get("conflict");
            temp = temp.replace("&", "、");
            error.add("第【" + temp + "】行，持有人股票名称或代码存在冲突；");
        }
        // Merge notices are warnings only, because the summed rows were still saved.
        if (StringUtils.isNotBlank(skipMap.get("mergeRow"))) {
            String temp = skipMap.get("mergeRow");
            temp = temp.replace("&", "、");
            warn.add("第【" + temp + "】行，持有人股票信息一致，持股数量及市值已分别求和后保存；");
        }
        if (StringUtils.isNotBlank(skipMap.get("misMatch"))) {
            warn.add("第【" + skipMap.get("misMatch") + "】行，姓名或称谓不符合录入要求，已跳过导入；");
        }
        if (StringUtils.isNotBlank(skipMap.get("zero"))) {
            warn.add("第【" + skipMap.get("zero") + "】行，持股数量或市值为零，请确认文件信息；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCountry"))) {
            warn.add("第【" + skipMap.get("matchFailCountry") + "】行，国家（地区）填写错误，此行数据的"
                + "国家（地区）需要手动维护；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCurrency"))) {
            warn.add("第【" + skipMap.get("matchFailCurrency") + "】行，币种填写错误，此行数据的币种需要手动维护；");
        }
        result.put("error", error);
        result.put("warn", warn);
        return result;
    }

    /**
     * Key format "name-relationText". The relation code is resolved through the cached relation
     * codes, so a holder whose relation code has no cache entry cannot be turned into a key.
     */
    private Map<String, Object> getSpouses(String basicinfoId) {
        Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(
            CommonConstants.S_CODE_CACHE_KEY, "relation");
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
        if (CollectionUtils.isNotEmpty(spouseList)) {
            for (SpouseRelationDto spouse: spouseList) {
                String relationText = relationMap.get(spouse.getRelation()).getCodeName();
                result.put(spouse.getName() + "-" + relationText, spouse);
            }
        }
        return result;
    }

    /**
     * Each currency codeName is split on "|". Both the part before and the part after map to the
     * code, so "X|Y" with code "c" gives X→c and Y→c. After putAll, a second-part entry wins over
     * a first-part entry that has the same text.
     */
    private Map<String, String> getCurrencyMap() {
        Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(
            CommonConstants.S_CODE_CACHE_KEY, "currency");
        Map<String, String> chineseMap = relationMap.values().stream().collect(Collectors.toMap(
            e -> e.getCodeName().split("\\|")[0], SysCodePojo::getCode, (v1, v2)
                -> v1));
        Map<String, String> codeMap = relationMap.values().stream().collect(Collectors.toMap(
            e -> e.getCodeName().split("\\|")[1], SysCodePojo::getCode, (v1, v2)
                -> v1));
        chineseMap.putAll(codeMap);
        return chineseMap;
    }

    /**
     * Passes an empty condition map to the mapper and keys the result by label. When two labels
     * are the same, the first code is kept.
     */
    private Map<String, String> getCountryMap(){
        Map<String,String> queryParam = new HashMap<>();
        List<CountryList> tCountry = cCountryMapper.getCountryListByCondition(queryParam);
        Map<String,String> countryMap = tCountry.stream().collect(
            Collectors.toMap(CountryList::getLabel, CountryList::getCode, (v1, v2) -> v1));
        return countryMap;
    }

    /**
     * Loads the exchange rates of one year for the report, keyed by currency code. The first rate
     * wins when a code repeats.
     */
    private Map<String, BigDecimal> getRateMapByYear(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);
        // Report type "01" uses the report's own year, and any other type uses the year before it,
        // so year Y becomes Y-1.
        int year = "01".equals(byId.getReportType()) ? byId.getYear(): byId.getYear() - 1;
        param.put("year", String.valueOf(year));
        List<CRateListDto> rateList = cRateMapper.getList(param);
        Map<String, BigDecimal> collect = rateList.stream().collect(
            Collectors.toMap(CRateListDto::getCode, e -> new BigDecimal(e.getRate()),
                (v1, v2) -> v1));
        return collect;
    }
}
