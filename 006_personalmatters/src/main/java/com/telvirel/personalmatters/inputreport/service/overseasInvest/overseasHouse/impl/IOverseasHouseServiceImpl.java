/*
 * Keeps the overseas-house rows that belong to one report (basicinfoId), together with an RMB
 * value worked out from each row's total price and currency. The insert and update methods look up
 * the report's year, turn totalPrice into rmb through CRateService, then write through the mapper.
 * The "RH" variants also run deformCheck on the report with "14-2" and return its result map. List
 * queries switch to ZZB mapper variants under a version and switch test, then format each row for
 * display. importHouses reads an Excel sheet, checks and maps each row, replaces all of the
 * report's existing rows in one transaction, and updates the report's completeness flags.
 */
package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 境外房产信息 实现类
 * */
@Service
public class IOverseasHouseServiceImpl implements IOverseasHouseService {

    /**
     * Mapper for the overseas-house rows; every read and write in this class goes through it.
     */
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;

    /**
     * Gives the report year used for rate conversion, and is updated with the report flags after
     * an import.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private CRateService cRateService;

    @Autowired
    private CCountryMapper cCountryMapper;

    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Runs the "14-2" check on a report after single-row changes in the RH methods.
     */
    @Autowired
    private DeformCheck deformCheck;

    @Autowired
    private ISpouseMapper iSpouseMapper;

    /**
     * Receives the overseas-house completeness flag after an import.
     */
    @Autowired
    private IIncompleteMapper incompleteMapper;

    @Autowired
    private ReportDataUtil reportDataUtil;

    @Autowired
    private CRateMapper cRateMapper;

    @Override
    public int insert(IOverseasHousePojo pojo) {
        // The year is looked up by both id and dataType, and id, dataType, year and code all go to
        // exchangeConverter in one map. totalPrice must be non-null because toString is called on
        // it. rmb is stored as String.valueOf(double).
        String currency = pojo.getCurrency();
        Map<String,Object> param=new HashMap<>();
        param.put("id",pojo.getBasicinfoId());
        param.put("dataType",pojo.getDataType());
        String year = iBasicinfoMapper.getYearByIdAndDataType(param);
        param.put("year",year);
        param.put("code",currency);
        String marketValue = pojo.getTotalPrice().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasHouseMapper.insert(pojo);
    }

    @Override
    public Map insertRH(IOverseasHousePojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String,Object> param=new HashMap<>();
        param.put("year",year);
        param.put("code",currency);
        String marketValue = pojo.getTotalPrice().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int insert = iOverseasHouseMapper.insert(pojo);
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean) check.get("flag");
        if (insert == 0&&!flag){
            check.put("flag",true);
        }
        return check;
    }

    /** 导入专用 */
    @Override
    public int insertForImport(IOverseasHousePojo pojo) {
        return iOverseasHouseMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IOverseasHousePojo> pojos) {
        // A null or empty list returns 0 and never reaches the mapper.
        int t_rtn=0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iOverseasHouseMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iOverseasHouseMapper.deleteById(id);
    }

    @Override
    public int deleteByIdRH(String id) {
        // The owning report id has to be read before the delete, because the row cannot be found
        // afterwards. The check result is not used; only the deleted-row count is returned.
        String basicinfoId = iOverseasHouseMapper.getFidById(id);
        int i = iOverseasHouseMapper.deleteById(id);
        deformCheck.check(basicinfoId, "14-2");
        return i;
    }

    @Override
    public int deleteByParam(Map<String,Object> delParam) {
        int t_rtn=0;
        // An empty or null parameter map returns 0 without calling the mapper.
        if(null!=delParam&&delParam.size()>0&&!delParam.isEmpty()){
            t_rtn = iOverseasHouseMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IOverseasHousePojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String,Object> param=new HashMap<>();
        param.put("year",year);
        param.put("code",currency);
        String marketValue = pojo.getTotalPrice().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        return iOverseasHouseMapper.update(pojo);
    }

    @Override
    public Map updateRH(IOverseasHousePojo pojo) {
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String,Object> param=new HashMap<>();
        param.put("year",year);
        param.put("code",currency);
        String marketValue = pojo.getTotalPrice().toString();
        double rmb = cRateService.exchangeConverter(param, marketValue);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);
        int update = iOverseasHouseMapper.update(pojo);
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag = (boolean) check.get("flag");
        if (update == 0&&!flag){
            check.put("flag",true);
        }
        return check;
    }

    @Override
    public int updatePojos(List<IOverseasHousePojo> pojos) {
        // A null or empty list returns 0 without a mapper call.
        int t_rtn=0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iOverseasHouseMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IOverseasHousePojo getById(String id) {
        return iOverseasHouseMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iOverseasHouseMapper.getCount(queryParam);
    }

    @Override
    public List<IOverseasHouseDto> getList(Map<String, Object> queryParam) {
        List<IOverseasHouseDto> t_overInverst = iOverseasHouseMapper.getList(queryParam);
        return t_overInverst;
    }

    @Override
    public int getOverseasHouseCount(Map<String, Object> param) {
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iOverseasHouseMapper.getOverseasHouseCountZZB(param);
        }
        return iOverseasHouseMapper.getOverseasHouseCount(param);
    }

    @Override
    public List<SpecialOverseasHouse> getOverseasHouseList(Map<String, Object> param) {
        List<SpecialOverseasHouse> specialqueryList;
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iOverseasHouseMapper.getOverseasHouseListZZB(param);
        } else {
            specialqueryList = iOverseasHouseMapper.getOverseasHouseList(param) ;
        }
        // Each row is changed in place before it is returned. Area is trimmed at 2 places, and
        // totalPrice and rmb at 4, matching the rounding importHouses applies.
        specialqueryList.stream().forEach(e->{
            //处理面积、市场价格小数点位数
            e.setArea(StringUtil.stripFormatAndZeros(e.getArea(),2));
            e.setTotalPrice(StringUtil.stripFormatAndZeros(e.getTotalPrice(),4));
            e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(),4));
            String tradeTime = e.getTradeTime();
            if (StringUtils.isNotBlank(tradeTime)) {
                // Keeps the first seven characters, so "2024-01-15" becomes "2024-01". A non-blank
                // value shorter than seven characters would throw StringIndexOutOfBoundsException.
                String substring = tradeTime.substring(0, 7);
                e.setTradeTime(substring);
            }
            //处理取得方式
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("houseIn",e.getSource(),null);
            if (t_codePojo != null) {
                if (StringUtils.isNotBlank(e.getSource()) && "其他来源".equals(t_codePojo.getCodeName())) {
                    e.setSource(t_codePojo.getCodeName()+"："+e.getSourceEntry());
                } else {
                    e.setSource(t_codePojo.getCodeName());
                }
            }
        });
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iOverseasHouseMapper.deletePreData(param);
    }

    @Override
    public List<IOverseasHouseDto> getHouseData(Map<String, Object> param) {
        return iOverseasHouseMapper.getOverseasHouseData(param);
    }

    /** 导入功能入口 */
    @Transactional
    @Override
    public Map<String, Object> importHouses(String filePath, IOverseasHousePojo saveParam) {
        /** 填报数据报主键id */
        String basicinfoId = saveParam.getBasicinfoId();

        //返回结果
        Map<String, Object> resultMap = new HashMap<>();
        //提示信息
        Set<String> info = new LinkedHashSet<>();
        // Maps each problem category to a comma-joined list of sheet row numbers. Entry i is
        // reported as row i+2, so the first data entry shows as row 2.
        Map<String,String> skipMap = new HashMap<>();
        // Rows that pass every blocking check; only these are written.
        List<IOverseasHousePojo> houseList = new ArrayList<>();

        List<Map<String, Object>> excel = new ArrayList<>();
        //读取Excel表内容
        try{
            // Title row, start row, start column, sheet number and column map all come from the
            // OVERSEAS_HOUSE_EXCEL config map.
            excel = ExcelUtil.readExcel(filePath,(int)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("titlerow"),
                    (int)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("startrow"),
                    (int)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("startcol"),
                    (int)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("sheetnum"),
                    (Map)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("column"));
            if(excel == null || excel.size()==0){
                info.add("Excel文件解析失败或文件内无数据。");
            }else{
                //去掉数据尾部的空行
                while(excel.size()>=1&&excel.get(excel.size()-1).isEmpty()){
                    excel.remove(excel.size()-1);
                }
                if(excel.size()==0){
                    info.add("Excel文件内无数据。");
                }else{
                    //检验表头内容
                    if(CommonConstants.OVERSEAS_HOUSE_EXCEL.get("column")!=null){
                        // The keys of the last remaining row are checked against the values of the
                        // column map. Each unknown header is wrapped as 【key】 and joined with 、
                        // into one error message.
                        String keys = "";
                        for(String key:excel.get(excel.size()-1).keySet()){
                            if(!((Map)CommonConstants.OVERSEAS_HOUSE_EXCEL.get("column")).containsValue(key)){
                                keys += StringUtils.isNotBlank(keys) ? "、【"+key+"】" : "【"+key+"】";
                            }
                        }
                        if(StringUtils.isNotBlank(keys)){
                            info.add("Excel文件模板列"+keys+"与当前事项不匹配，请确认。");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        // Any read or template problem ends the import here, before any database work, with
        // "error" and result "导入失败".
        if(!info.isEmpty()){
            resultMap.put("error",info);
            resultMap.put("result","导入失败");
            return resultMap;
        }
        //币种、国家地区、来源的名称和编码匹配map
        Map<String, String> currencyMap = getCurrencyMap();
        Map<String, String> countryMap = getCountryMap();
        Map<String,String> sourceMap = getsourceMap();
        for (int i = 0; i < excel.size(); i++) {
            IOverseasHousePojo pojo = MapUtils.map2Object(excel.get(i), IOverseasHousePojo.class);
            // When the parsed map is non-empty, the first six characters of its "text" are read as
            // yyyyMM; for example, "202401..." gives January 2024. Shorter text sets tradeTime to
            // null. On ParseException, tradeTime keeps whatever map2Object set.
            Map<String, Object> dd = DateUtils.parse(pojo.getTradeTimeText());
            if (!dd.isEmpty()) {
                try {
                    String text = dd.get("text").toString();
                    text = text.length() >= 6 ? text.substring(0, 6) : null;
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMM");
                    Date tradeTime = text == null ? null : sdfDate.parse(text);
                    pojo.setTradeTime(tradeTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Any missing required field skips the row under "empty". String.valueOf on a null
            // area or totalPrice gives "null", so these lines also catch numbers that did not
            // parse.
            if (StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(pojo.getSource()) || StringUtils.isBlank(pojo.getAddress())
                    || StringUtils.isBlank(pojo.getCountry()) || StringUtils.isBlank(pojo.getCurrency()) || pojo.getTradeTime() == null
                    || String.valueOf(pojo.getArea()).equals("null") || String.valueOf(pojo.getTotalPrice()).equals("null")) {
                skipMap.put("empty", StringUtils.isBlank(skipMap.get("empty")) ? Integer.toString(i + 2) : skipMap.get("empty")+"," + (i + 2));
                continue;
            }
            //处理面积、市场价小数点位数
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            nf.setMaximumFractionDigits(2);
            pojo.setArea(new Double(nf.format(pojo.getArea())));
            nf.setMaximumFractionDigits(4);
            pojo.setTotalPrice(new Double(nf.format(pojo.getTotalPrice())));

            //面积、市场价是否超过最大值；面积最大值:13位+小数点2位；房产市值最大值:11位+小数点4位
            boolean overFlag = false;
            // The area must stay below 10^13 and the price below 10^11. Both limit checks and the
            // length checks run before the skip, so one row can be listed under both overMax and
            // overLength.
            if (pojo.getArea() >= 10000000000000.00 || pojo.getTotalPrice() >= 100000000000.0000) {
                skipMap.put("overMax", StringUtils.isBlank(skipMap.get("overMax")) ? Integer.toString(i + 2) : skipMap.get("overMax") + "," + (i + 2));
                overFlag = true;
            }

            //异常值：产权人姓名、具体地址、来源过长
            if (pojo.getName().length() > 200 || pojo.getAddress().length() > 100 ||pojo.getSource().length() > 100) {
                skipMap.put("overLength", StringUtils.isBlank(skipMap.get("overLength")) ? Integer.toString(i + 2) : skipMap.get("overLength") + "," + (i + 2));
                overFlag = true;
            }

            if (overFlag) {
                continue;
            }
            //用逗号隔开，循环出来比对，匹配不上的放到ownerInput
            Map<String, Object> spouses = getSpouses(basicinfoId);
            String[] split = pojo.getName().split(",|，");
            StringBuffer name = new StringBuffer();
            StringBuffer relation = new StringBuffer();
            StringBuffer spouseId = new StringBuffer();
            StringBuffer ownerInput = new StringBuffer();
            for (String singleName : split) {
                // For example, a cell "张三，李四" where only 张三 matches gives name "张三，李四", relation
                // "<relation>,11", spouseId "<id>,11" and ownerInput "李四". Unmatched pieces keep
                // their raw text, spaces included.
                SpouseRelationDto spouse = (SpouseRelationDto) spouses.get(singleName.replaceAll(" ", "").toLowerCase());
                if (spouse == null) {
                    ownerInput.append(ownerInput.length() == 0 ? "" : "，").append(singleName);
                } else {
                    name.append(name.length() == 0 ? "" : "，").append(spouse.getName());
                    relation.append(relation.length() == 0 ? "" : ",").append(spouse.getRelation());
                    spouseId.append(spouseId.length() == 0 ? "" : ",").append(spouse.getId());
                }
            }
            // However many names are unmatched, a single "11" is appended to relation and to
            // spouseId. name joins with full-width "，", while relation and spouseId use ASCII ",".
            if (ownerInput.length() > 0) {
                name.append(name.length() == 0 ? "" : "，").append(ownerInput);
                relation.append(relation.length() == 0 ? "" : ",").append("11");
                spouseId.append(spouseId.length() == 0 ? "" : ",").append("11");
            }
            //来源名称和编码匹配，匹配不上的作为其他来源录入
            if(sourceMap.get(pojo.getSource())!=null && !"其他来源".equals(pojo.getSource())){
                pojo.setSource(sourceMap.get(pojo.getSource()));
            }else{
                pojo.setSourceEntry(pojo.getSource());
                pojo.setSource(sourceMap.get("其他来源"));
            }
            // Each accepted row gets a new GUID. The createDate set here is replaced later by the
            // staggered value.
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(basicinfoId);
            pojo.setName(name.toString());
            pojo.setRelation(relation.toString());
            pojo.setSpouseId(spouseId.toString());
            pojo.setOwnerInput(ownerInput.toString());
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setIsSupply(saveParam.getIsSupply());
            pojo.setSupplyDate(saveParam.getSupplyDate());


            //用于提示0值数据
            if (pojo.getArea().doubleValue() == 0.0000 || pojo.getTotalPrice().doubleValue() == 0.0000) {//面积、市场价格为0的提示
                skipMap.put("zero", StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i + 2) : skipMap.get("zero")+"，"+(i + 2));
            }
            // Country and currency text is replaced by its code. An unmatched value becomes null,
            // adds a warning, and the row is still imported with that field empty.
            pojo.setCountry(countryMap.get(pojo.getCountry()));
            pojo.setCurrency(currencyMap.get(pojo.getCurrency()));
            if (pojo.getCountry() == null) {
                skipMap.put("matchFailCountry", StringUtils.isBlank(skipMap.get("matchFailCountry")) ? String.valueOf(i + 2) : skipMap.get("matchFailCountry")+"，"+(i + 2));
            }
            if (pojo.getCurrency() == null) {
                skipMap.put("matchFailCurrency", StringUtils.isBlank(skipMap.get("matchFailCurrency")) ? String.valueOf(i + 2) : skipMap.get("matchFailCurrency")+"，"+(i + 2));
            }
            houseList.add(pojo);
        }
        // The empty, overLength and overMax categories block the whole import with no database
        // change. Zero and unmatched-name categories only become warnings.
        Map<String, Set<String>> tips = replaceConllection(skipMap);
        if(!tips.get("error").isEmpty()){
            resultMap.put("error",tips.get("error"));
            resultMap.put("result","导入失败");
            return resultMap;
        }
        // Only when at least one row passed are all of the report's existing rows deleted and
        // replaced. With no passing rows nothing is deleted, and the result reads 0 imported.
        if(houseList.size()>0){
            Map<String,BigDecimal> rateMap = getRateMapByYear(basicinfoId);
            Map<String,Object> param = new HashMap<>();
            param.put("basicinfoId",basicinfoId);
            iOverseasHouseMapper.deleteByParam(param);
            // createDate values are spaced one second apart and end at the current time, so rows
            // keep sheet order. For 3 rows at time T they get T-2s, T-1s and T.
            long cdate = System.currentTimeMillis() - houseList.size() * 1000;
            for (IOverseasHousePojo house : houseList) {
                cdate += 1000;
                house.setCreateDate(new Date(cdate));
                // A row whose currency failed to match, or has no rate for the year, is inserted
                // without an rmb value.
                if(StringUtils.isNotBlank(house.getCurrency())){
                    BigDecimal rate = rateMap.get(house.getCurrency());
                    // rmb is totalPrice × rate with the decimal point moved two places left. For
                    // example, 500000 × 650 gives 325000000, stored as "3250000.00". It is only
                    // set when the currency matched a code that has a rate for that year.
                    if (rate != null) {
                        house.setRmb(BigDecimal.valueOf(house.getTotalPrice()).multiply(rate).movePointLeft(2).toString());
                    }
                }
            }
            iOverseasHouseMapper.insertPojos(houseList);

            //更新完整性
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            iIncompletePojo.setIsOverseasHouseCmp("1");
            iIncompletePojo.setBasicinfoId(basicinfoId);
            for (IOverseasHousePojo house : houseList) {
                String incompleteSta = ReportDataUtil.getIncompleteSta("OverseasHouse", house, null);
                if ("0".equals(incompleteSta)) {
                    iIncompletePojo.setIsOverseasHouseCmp("0");
                    break;
                }
            }
            incompleteMapper.update(iIncompletePojo);
            // The report is marked as having overseas houses, and isIncomplete is set to "1" when
            // isAllComplete returns true for the report's current type, otherwise "0".
            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setId(basicinfoId);
            iBasicinfoPojo.setNoOverseasHouse("0");
            iBasicinfoPojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo))? "1":"0");
            iBasicinfoMapper.update(iBasicinfoPojo);
        }
        // info is empty here, because every earlier error returned, so the result carries only the
        // warnings.
        info.addAll(tips.get("warn"));
        resultMap.put("info",info);
        resultMap.put("result","成功导入 "+houseList.size()+" 条");
        return resultMap;
    }

    /**
     * Turns skipMap into two ordered message sets. Errors come in the order empty, overLength,
     * overMax, and warnings in the order zero, country, currency. Both the "error" and "warn" keys
     * are always present, even when empty, so callers can read them without null checks.
     */
    private Map<String,Set<String>> replaceConllection(Map<String, String> skipMap) {
        Map<String,Set<String>> result = new HashMap<>();
        Set<String> error = new LinkedHashSet<>();
        Set<String> warn = new LinkedHashSet<>();
        if (skipMap.get("empty") != null && skipMap.get("empty").length() > 0) {
            error.add("第【"+skipMap.get("empty")+"】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：各项不能为空且面积、交易价格为合法数字，购买时间为带格式日期，例如2024-01）；");
        }
        if (skipMap.get("overLength") != null && skipMap.get("overLength").length() > 0) {
            error.add("第【"+skipMap.get("overLength")+"】行存在字段内容超长情况，格式有误（长度要求：产权人姓名200字，具体地址100字，来源100字）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("overMax"))) {
            error.add("第【"+skipMap.get("overMax")+"】行，面积或交易价格超过最大值（面积16字[13位整数+2位小数]，交易价格16字[11位整数+4位小数]）；");
        }
        if (StringUtils.isNotBlank(skipMap.get("zero"))) {
            warn.add("第【"+skipMap.get("zero")+"】行，面积或交易价格为零，请确认文件信息；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCountry"))) {
            warn.add("第【"+skipMap.get("matchFailCountry")+"】行，国家（地区）填写错误，此行数据的国家（地区）需要手动维护；");
        }
        if (StringUtils.isNotBlank(skipMap.get("matchFailCurrency"))) {
            warn.add("第【"+skipMap.get("matchFailCurrency")+"】行，币种填写错误，此行数据的币种需要手动维护；");
        }
        result.put("error",error);
        result.put("warn",warn);
        return result;
    }

    /**
     * Relations of the report, keyed by name with spaces removed and lower case. When two names
     * collapse to the same key, the later one wins. If there are none, the map is empty.
     */
    private Map<String, Object> getSpouses(String basicinfoId) {
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
        if (CollectionUtils.isNotEmpty(spouseList)) {
            for (SpouseRelationDto spouse : spouseList) {
                result.put(spouse.getName().replaceAll(" ", "").toLowerCase(), spouse);
            }
        }
        return result;
    }


    /**
     * Reads the cached "currency" codes. Each codeName is split on "|", and both parts map to the
     * code, so "X|Y" makes both X and Y resolve. A codeName without "|" would throw at index 1.
     * The putAll lets second-part keys overwrite first-part keys that are equal.
     */
    private Map<String, String> getCurrencyMap() {
        Map<String, SysCodePojo> sysCodeMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "currency");
        Map<String, String> chineseMap = sysCodeMap.values().stream().collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[0], SysCodePojo::getCode, (v1, v2) -> v1));
        Map<String, String> codeMap = sysCodeMap.values().stream().collect(Collectors.toMap(e -> e.getCodeName().split("\\|")[1], SysCodePojo::getCode, (v1, v2) -> v1));
        chineseMap.putAll(codeMap);
        return chineseMap;
    }

    /**
     * Maps each full "houseIn" code name to its code, keeping the first code on duplicates.
     */
    private Map<String, String> getsourceMap() {
        Map<String, SysCodePojo> sysCodeMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "houseIn");
        Map<String, String> codeMap = sysCodeMap.values().stream().collect(Collectors.toMap(e->e.getCodeName(), SysCodePojo::getCode, (v1, v2) -> v1));
        return codeMap;
    }

    /**
     * An empty condition loads every country; label maps to code, and the first one wins on
     * duplicate labels.
     */
    private Map<String, String> getCountryMap() {
        Map<String, String> queryParam = new HashMap<>();
        List<CountryList> tCountry = cCountryMapper.getCountryListByCondition(queryParam);
        Map<String, String> countryMap = tCountry.stream().collect(Collectors.toMap(CountryList::getLabel, CountryList::getCode, (v1, v2) -> v1));
        return countryMap;
    }

    /**
     * The rate year is the report year when the report type is "01", otherwise the year before; a
     * 2024 report of another type uses the 2023 rates. Rate strings are parsed to BigDecimal, and
     * the first rate wins on duplicate codes. The report must exist, because getYear is read from
     * it.
     */
    private Map<String, BigDecimal> getRateMapByYear(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);
        int year = "01".equalsIgnoreCase(byId.getReportType()) ? byId.getYear() : byId.getYear() - 1;//按报告类型确定汇率年份
        param.put("year", String.valueOf(year));
        List<CRateListDto> rateList = cRateMapper.getList(param);
        return rateList.stream().collect(Collectors.toMap(CRateListDto::getCode, e -> new BigDecimal(e.getRate()), (v1, v2) -> v1));
    }

}
