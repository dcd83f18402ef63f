/*
 * Stores and queries one report's securities holdings, keyed by its basic-info id, on top of
 * IStockMapper. Single-row insert, update and delete call deformCheck.check with the owning
 * basic-info id and item code "12-1" after writing; the batch, import-only and copy variants do
 * not. Count and list queries pick ZZB-specific mapper statements when the branch is the ZZB
 * version and the user's ZZB_FUNC_CUT switch is "0". copyStock moves holdings from an old report
 * to a new one. importStocks validates an Excel sheet, merges duplicates, flags conflicts and,
 * only if no error remains, replaces every holding of the report and updates its completion flag.
 */
package com.telvirel.personalmatters.inputreport.service.stock.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.SpecialStock;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockList;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IStockServiceImpl implements IStockService {

    @Autowired
    private IStockMapper iStockMapper;

    @Autowired
    private DeformCheck deformCheck;

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private IIncompleteService iIncompleteService;

    @Autowired
    private ISpouseMapper iSpouseMapper;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private IIncompleteMapper incompleteMapper;

    @Autowired
    private ReportDataUtil reportDataUtil;

    /**实体增加record*/
    @Override
    public int insert(IStockPojo pojo) {
        // The row is written before the check runs, so deformCheck sees the new record under the
        // same basic-info id.
        int i = iStockMapper.insert(pojo);

        deformCheck.check(pojo.getBasicinfoId(),"12-1");//个人有价证券
        return i;
    }

    /**
     * 实体增加record
     * @param pojo
     * @return
     */
    @Override
    public int insertForImport(IStockPojo pojo) {
        // Import path: unlike insert, no deformCheck runs, so the caller must run the check once
        // the batch is done.
        return iStockMapper.insert(pojo);
    }

    /**
     * 增加record（List）
     * @param pojos
     * @return
     */
    @Override
    public int insertPojos(List<IStockPojo> pojos){
        // A null or empty list returns 0 without reaching the mapper.
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iStockMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**删除指定id的record*/
    @Override
    @Transactional
    public int deleteById(String id) {
        // The owning basic-info id is read before the delete because the row, and with it the id,
        // is gone afterwards; the transaction keeps the lookup, delete and check together.
        String basicinfoId = iStockMapper.getFidById(id);
        int i = iStockMapper.deleteById(id);
        deformCheck.check(basicinfoId,"12-1");
        return i;
    }

    /**
     * 根据条件删除record
     * @param delParam
     * @return
     */
    @Override
    public int deleteByParam(Map<String,Object> delParam){
        int t_rtn = 0;
        // A null or empty map returns 0 without reaching the mapper; the size and isEmpty tests
        // say the same thing.
        if(null != delParam && delParam.size() > 0 && !delParam.isEmpty()){
            t_rtn = iStockMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**更新指定对象的属性*/
    @Override
    public int update(IStockPojo pojo) {
        int i = iStockMapper.update(pojo);
        // The check needs the owning id, so a partial update that leaves basicinfoId blank skips
        // it.
        if (StringUtils.isNotBlank(pojo.getBasicinfoId())){
            deformCheck.check(pojo.getBasicinfoId(),"12-1");
        }
        return i;
    }

    @Override
    public int updatePojos(List<IStockPojo> pojos){
        int t_rtn = 0;
        // As with insertPojos, a null or empty list returns 0 and issues no statement.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iStockMapper.updatePojos(pojos);
        }
        return t_rtn;
    }
    /**根据ID查询指定的record*/
    @Override
    public IStockPojo getById(String id) {
        return iStockMapper.getById(id);
    }

    /**
     * 获取统计总数
     * @param param
     * @return
     */
    @Override
    public int getCount(Map<String,Object> param){
        return iStockMapper.getCount(param);
    }
    /*** 查询列表*/
    @Override
    public List<IStockListDto> getList(Map<String, Object> param) {
        return iStockMapper.getList(param);
    }

    /*** 查询个人填报数据（消业报送人和中智报送人根据参数查询）*/
    @Override
    public int getStockCount(Map<String, Object> param) {
        // Both conditions must hold to use the ZZB count; any other switch value, or a missing
        // one, falls back to the general statement. getStockList uses the same test, so counts and
        // lists stay in step.
        if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iStockMapper.getStockCountZZB(param);
        } else{
            return iStockMapper.getStockCount(param);
        }
    }

    /**
     * 查询个人填报数据列表（消业报送人和中智报送人根据参数查询）
     * @param param
     * @return
     */
    @Override
    public List<SpecialStock> getStockList(Map<String, Object> param) {
        // The user's version selects which code table resolves unit types in the loop below.
        String version = AuthUtil.getUser().getVersion();

        List<SpecialStock> specialqueryList;
        if(BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iStockMapper.getStockListZZB(param);
        } else{
            specialqueryList = iStockMapper.getStockList(param);
        }

        for(SpecialStock row : specialqueryList){
            // Quantity is normalised at scale 2 and market value at scale 4, the same scales
            // importStocks rounds to before saving.
            row.setQuantity(StringUtil.stripFormatAndZeros(row.getQuantity(),2));
            row.setMarketValue(StringUtil.stripFormatAndZeros(row.getMarketValue(),4));
            // The stored unit type is a code; it is replaced by its display name, and left as the
            // raw code when no code entry matches.
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType",row.getUnitType(),version);
            if(t_codePojo!=null){
                row.setUnitType(t_codePojo.getCodeName());
            }
        }
        return specialqueryList;
    }

    /**
     * 查询个人填报数据
     *
     * @param param
     * @return
     */
    @Override
    public List<StockList> getStockListForBt(Map<String, Object> param) {
        return iStockMapper.getStockListForBt(param);
    }

    /**
     * 查询个人填报数据
     *
     * @param param
     * @return
     */
    @Override
    public int getStockListCountForBt(Map<String, Object> param) {
        return iStockMapper.getStockListCountForBt(param);
    }

    /**
     * 查询个人填报数据总和
     *
     * @param param
     * @return
     */
    @Override
    public String getStockListSum(Map<String, Object> param) {
        return iStockMapper.getStockListSum(param);
    }

    /**
     * 删除上期数据
     * @param param
     */
    @Override
    public void deletePreData(Map<String, Object> param){
        iStockMapper.deletePreData(param);
    }

    /**
     * 导出有价证券excel数据
     *
     * @param param
     * @return
     */
    @Override
    public List<IStockDto> getStockData(Map<String, Object> param){
        return iStockMapper.getStockData(param);
    }

    /**
     * copy表数据从旧id生成新id
     *
     * @param param
     * @return
     */
    @Override
    public int copyStock(Map<String, Object> param) {
        // 获取旧人填报数据
        IBasicinfoPojo oldBasicinfo = iBasicinfoMapper.getById(param.get("oldId").toString());
        // 查询某人上报数据
        List<IStockPojo> stockList = iStockMapper.getStockListByParam(param);
        // A null result from the mapper counts as zero rows.
        int i = stockList == null ? 0 : stockList.size();
        // Fallback for report type "02" with no rows under oldId: the newest match is looked up
        // through getCopyInfoListFuzzySearch by id card (A0184), report date and creator, and its
        // id replaces oldId in the caller's param map, so copyStockList below also reads from that
        // report. If nothing matches, 0 is returned and the new report is left untouched.
        if ("02".equals(oldBasicinfo.getReportType()) && i ==0 ) {
            Map<String, Object> b_param = new HashMap<>();
            b_param.put("reportTypeTL","02");
            b_param.put("idCardTL", oldBasicinfo.getA0184());
            b_param.put("reportDate", param.get("reportDate"));
            b_param.put("createBy", param.get("createBy"));
            List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
            if (copyInfo == null || copyInfo.size() == 0) {
                return 0;
            }
            param.put("oldId",copyInfo.get(0).getId());
            stockList = iStockMapper.getStockListByParam(param);
        }
        // Recounted because the fallback may have replaced the list.
        i = stockList == null ? 0 : stockList.size();
        // With nothing to copy, the new report's rows are not deleted and 0 is returned.
        if(i > 0) {
            // 删除原始数据
            Map<String,Object> t_param = new HashMap<>();
            t_param.put("basicinfoId",param.get("newId"));
            // Existing rows of the new report are removed first so the copy does not add to them.
            int j = iStockMapper.deleteByParam(t_param);
            // The completion flag is reset to "0" only when rows were actually deleted; a new
            // report with no prior rows keeps its flag.
            if(j > 0){
                // 修改个填有价证券的状态信息
                IIncompletePojo iIncompletePojo = new IIncompletePojo();
                iIncompletePojo.setBasicinfoId(param.get("newId").toString());
                iIncompletePojo.setIsStockCmp("0");
                iIncompleteService.update(iIncompletePojo);
            }
            // The method returns copyStockList's count, not the size of the source list.
            i = iStockMapper.copyStockList(param);
        }

        return i;
    }

    /**
     * 有价证券表数据导入
     *
     * @param filePath
     * @param saveParam
     * @return
     */
    @Transactional
    @Override
    public Map<String, Object> importStocks(String filePath, IStockPojo saveParam) throws Exception {
        // Collects row numbers per problem kind in skipMap, merges repeated holdings in repeatMap,
        // and tracks stock code versus stock name clashes in the two conflict maps; nothing is
        // written until every row has passed.
        String basicinfoId = saveParam.getBasicinfoId();
        Map<String, Object> resultMap = new HashMap<>();
        Set<String> info = new LinkedHashSet<>();
        Map<String,String> skipMap = new HashMap<>();//提示信息MAP
        Map<String,IStockPojo> repeatMap = new LinkedHashMap<>();//重复信息MAP
        Map<String,String> repeatInfoMap = new HashMap<>();//重复信息提示Map
        Map<String,String> conflictMapWhole = new HashMap<>();//证券代码和名称都相同的冲突信息提示Map
        Map<String,String> conflictMapSingle = new HashMap<>();//证券代码和名称单项相同的冲突信息提示Map
        List<IStockPojo> stockList = new ArrayList<>();
        List<Map<String, Object>> excel = new ArrayList<>();
        try {
            /*读取excel*/
            excel = ExcelUtil.readExcel(filePath,(Integer)CommonConstants.STOCK_EXCEL.get("titlerow"),(Integer)CommonConstants.STOCK_EXCEL.get("startrow"),
                    (Integer)CommonConstants.STOCK_EXCEL.get("startcol"),(Integer)CommonConstants.STOCK_EXCEL.get("sheetnum"),
                    (Map)CommonConstants.STOCK_EXCEL.get("column"));
            // Trailing empty rows are trimmed from the end only: with five rows whose last two are
            // empty, three remain. Empty rows in the middle are kept and skipped by the row loop.
            if(excel!=null && excel.size()!=0){
                while (excel.size() >= 1){
                    if(excel.get(excel.size()-1).isEmpty()){
                        excel.remove(excel.size()-1);
                    }else {
                        break;
                    }
                }
                // A sheet made only of empty rows ends up size 0 and is reported as having no
                // data.
                if(excel.size()==0){
                    info.add("Excel文件内无数据。");
                }else {
                    //判断导入数据excel模板是否正确
                    if(CommonConstants.STOCK_EXCEL.get("column")!=null){
                        String keys = "";
                        // The template check reads the headers of the last non-empty row only; any
                        // key that is not a value of the configured column map is listed in the
                        // error.
                        for( String key:excel.get(excel.size()-1).keySet()){
                            if(!((Map)CommonConstants.STOCK_EXCEL.get("column")).containsValue(key)){
                                keys = keys + (StringUtils.isNotBlank(keys)?"、【"+key+"】":"【"+key+"】");
                            }
                        }
                        if(StringUtils.isNotBlank(keys)){
                            info.add("Excel文件模板列"+keys+"与当前事项不匹配，请确认。");
                        }
                    }
                }
            }else{
                info.add("Excel文件解析失败或文件内无数据。");
            }
        } catch(Exception e) {
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        // Read or template errors stop the import before any row is parsed or written.
        if(!info.isEmpty()){
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        }
        String currentType = reportDataUtil.getCurrentType(basicinfoId);
        // Rows are reported as i+2, so index 0 appears as row 2 in every message.
        for (int i = 0 ; i < excel.size(); i++){
            if(!excel.get(i).isEmpty()) {
                IStockPojo pojo = MapUtils.map2Object(excel.get(i), IStockPojo.class);
                // A row must have a name, a relation text, at least one of stock code and stock
                // name, and both numbers; a null Double prints as "null", which is how unparsable
                // numbers are caught.
                if (StringUtils.isBlank(pojo.getName()) || StringUtils.isBlank(pojo.getRelationText())
                        || ((StringUtils.isBlank(pojo.getStockCode()) && StringUtils.isBlank(pojo.getStockName()))) || String.valueOf(pojo.getQuantity()).equals("null")
                        || String.valueOf(pojo.getMarketValue()).equals("null")) {
                    skipMap.put("empty", StringUtils.isBlank(skipMap.get("empty")) ? Integer.toString(i+2) : skipMap.get("empty")+","+(i+2));//填报人数据为空记录至skipMap
                    continue;
                }
                // Rounding goes through NumberFormat's default HALF_EVEN mode: quantity 12.345
                // becomes 12.34, while 12.355 becomes 12.36. Grouping is off so the formatted text
                // can be parsed back by Double.valueOf.
                NumberFormat nf = NumberFormat.getInstance();

                nf.setGroupingUsed(false);//去除,
                nf.setMaximumFractionDigits(2);//持股数量保留小数点后2位
                pojo.setQuantity(Double.valueOf(nf.format(pojo.getQuantity())));

                nf.setMaximumFractionDigits(4);//市值保留小数点后4位
                pojo.setMarketValue(Double.valueOf(nf.format(pojo.getMarketValue())));

                //判断字段长度是否在合理范围内
                boolean overFlag = false;
                // The limits follow the column widths given in replaceConllection: quantity below
                // 1E09 (9 integer digits) and market value below 1E11 (11 integer digits).
                if (pojo.getQuantity() >= 1E09 || pojo.getMarketValue() >= 1E11){
                    skipMap.put("overMax", StringUtils.isBlank(skipMap.get("overMax")) ? Integer.toString(i+2) : skipMap.get("overMax")+","+(i+2));//数值超过最大值记录至skipMap
                    overFlag = true;
                }
                // Length limits: name, stock code and stock name up to 50 characters, relation
                // text up to 2.
                if (pojo.getName().length() > 50 || pojo.getRelationText().length() > 2 || (StringUtils.isNotBlank(pojo.getStockCode()) && pojo.getStockCode().length() > 50)
                        || (StringUtils.isNotBlank(pojo.getStockName()) && pojo.getStockName().length() > 50)){
                    skipMap.put("overLength", StringUtils.isBlank(skipMap.get("overLength")) ? Integer.toString(i+2) : skipMap.get("overLength")+","+(i+2));//字段长度超过最大长度记录至skipMap
                    overFlag = true;
                }
                // The value and length tests both run first, so a row can be listed under both
                // overMax and overLength before it is skipped.
                if(overFlag)
                    continue;
                // The holder lookup map is rebuilt from the database for every row; its keys are
                // "name-relation display name".
                Map<String, Object> spouses = getSpouses(basicinfoId);//获取配偶信息
                SpouseRelationDto spouse = spouses.get(pojo.getName()+"-"+ pojo.getRelationText()) == null ? null : (SpouseRelationDto)spouses.get(pojo.getName()+"-"+ pojo.getRelationText());
                // The string comparison decides the case: currentType "2022" gives
                // "2023".compareTo(...) > 0 and an unmatched holder is skipped as misMatch; "2023"
                // or "2024" gives a value <= 0 and the holder is accepted with id and relation
                // both set to "11".
                if (spouse == null && "2023".compareTo(currentType) > 0  ){
                    skipMap.put("misMatch", StringUtils.isBlank(skipMap.get("misMatch")) ? Integer.toString(i+2) : skipMap.get("misMatch")+","+(i+2));//填报人与持股人不匹配记录至skipMap
                    continue;
                }else if (spouse == null && "2023".compareTo(currentType) <=0 ){
                    spouse = new SpouseRelationDto();
                    spouse.setId("11");
                    spouse.setName(pojo.getName());
                    spouse.setRelation("11");
                }
                pojo.setId(GuidUtil.get());
                pojo.setBasicinfoId(basicinfoId);
                pojo.setSpouseId(spouse.getId());
                pojo.setRelation(spouse.getRelation());
                pojo.setCreateBy(AuthUtil.getUser().getUserId());
                pojo.setCreateDate(new Date());
                pojo.setIsSupply(saveParam.getIsSupply());
                pojo.setSupplyDate(saveParam.getSupplyDate());
                // Zero values only produce a warning; the row is still imported. This list is
                // joined with a full-width comma, unlike the empty, overMax and overLength lists.
                if(pojo.getQuantity()==0 || pojo.getMarketValue()==0){
                    skipMap.put("zero", StringUtils.isBlank(skipMap.get("zero")) ? String.valueOf(i+2) : skipMap.get("zero")+"，"+(i+2));//市值持股数量为0记录到skipMap
                }
                String repeatId = pojo.getName()+"-"+ pojo.getRelationText();
                // StringUtils.join writes null elements as empty strings, so holder N-R with name
                // S and code C gives "N-R,S,C", name only gives "N-R,S," and code only gives
                // "N-R,,C".
                String repeatKey = StringUtils.join(new String[]{repeatId, pojo.getStockName(), pojo.getStockCode()}, ",");
                IStockPojo iStockPojo = repeatMap.get(repeatKey);
                // A repeated key adds quantity and market value into the first row's pojo, and
                // "&row" is appended to the key's row list; the later pojo is dropped.
                if(iStockPojo != null) {
                    iStockPojo.setQuantity(iStockPojo.getQuantity() + pojo.getQuantity());
                    iStockPojo.setMarketValue(iStockPojo.getMarketValue() + pojo.getMarketValue());
                    repeatMap.put(repeatKey, iStockPojo);
                    repeatInfoMap.put(repeatKey,repeatInfoMap.get(repeatKey)+"&"+(i+2));
                }else{
                    // A key containing ",," (no name) or ending in "," (no code) means only one
                    // field was filled; otherwise both were.
                    if(!repeatKey.contains(",,") && !repeatKey.endsWith(",")){
                        //证券名称和代码均已填写时,拆分为单项键判断冲突
                        String conflictKey1 = StringUtils.join(new String[]{repeatId, "", pojo.getStockCode()}, ",");
                        String conflictKey2 = StringUtils.join(new String[]{repeatId, pojo.getStockName(), ""}, ",");
                        // A full row whose code-only or name-only form was already imported by a
                        // single-field row conflicts with it: the row number is appended there,
                        // the other single form is registered in the whole map, and the row is not
                        // imported.
                        if(conflictMapSingle.containsKey(conflictKey1)){
                            conflictMapSingle.put(conflictKey1, conflictMapSingle.get(conflictKey1)+"&"+(i+2));
                            conflictMapWhole.put(conflictKey2, Integer.toString(i+2));
                            continue;
                        }else if(conflictMapSingle.containsKey(conflictKey2)){
                            conflictMapSingle.put(conflictKey2, conflictMapSingle.get(conflictKey2)+"&"+(i+2));
                            conflictMapWhole.put(conflictKey1,Integer.toString(i+2));
                            continue;
                        }else{
                            // A full row with no earlier single-field clash claims both single
                            // forms, so later single-field rows with the same code or name are
                            // caught below.
                            conflictMapWhole.put(conflictKey1,Integer.toString(i+2));
                            conflictMapWhole.put(conflictKey2,Integer.toString(i+2));
                        }
                    }else{
                        //证券名称或代码只填写一项时,与已填写两项的记录判断冲突
                        if(conflictMapWhole.containsKey(repeatKey)){
                            conflictMapWhole.put(repeatKey, conflictMapWhole.get(repeatKey)+"&"+(i+2));
                            continue;
                        }else{
                            conflictMapSingle.put(repeatKey,Integer.toString(i+2));
                        }
                    }
                    // Only rows that got this far are kept, with their row number as the start of
                    // the merge list.
                    repeatMap.put(repeatKey, pojo);
                    repeatInfoMap.put(repeatKey,Integer.toString(i+2));
                }
            }
        }
        //汇总待导入记录
        repeatMap.forEach((k,v) -> {
            stockList.add(v);
            if(repeatInfoMap.get(k).contains("&")){
                //检测重复记录是否合并过，记录至skipMap
                skipMap.put("mergeRow",StringUtils.isBlank(skipMap.get("mergeRow"))?repeatInfoMap.get(k):skipMap.get("mergeRow")+"，"+repeatInfoMap.get(k));
                // Merged sums are rechecked against the same limits; rows over them remain in
                // stockList but the resulting error stops the import before insertion.
                if(v.getQuantity() >= 1E09 || v.getMarketValue() >= 1E11){
                    //检测重复记录合并后是否超过最大值，记录至skipMap
                    skipMap.put("mergeOverMax", StringUtils.isBlank(skipMap.get("mergeOverMax"))?repeatInfoMap.get(k):skipMap.get("mergeOverMax")+"，"+repeatInfoMap.get(k));
                }
            }
        });

        // Only keys that collected a second row number ("&") are conflicts; both maps feed the
        // same conflict message.
        conflictMapWhole.forEach((k,v) -> {
            //检测冲突记录，记录至skipMap
            if(conflictMapWhole.get(k).contains("&"))
                skipMap.put("conflict", StringUtils.isBlank(skipMap.get("conflict"))?conflictMapWhole.get(k):skipMap.get("conflict")+"，"+conflictMapWhole.get(k));
        });

        conflictMapSingle.forEach((k,v) -> {
            //检测冲突记录，记录至skipMap
            if(conflictMapSingle.get(k).contains("&"))
                skipMap.put("conflict", StringUtils.isBlank(skipMap.get("conflict"))?conflictMapSingle.get(k):skipMap.get("conflict")+"，"+conflictMapSingle.get(k));
        });

        Map<String, Set<String>> tips = replaceConllection(skipMap);
        //校验信息中含有错误提示，报错返回（格式、字段长度）
        if(!tips.get("error").isEmpty()){
            resultMap.put("error", tips.get("error"));
            resultMap.put("result", "导入失败");
            return resultMap;
        }

        // The import replaces all of the report's holdings; when no row survives, existing rows
        // stay untouched and the result reports 0 imported.
        if(stockList.size() > 0){
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", basicinfoId);
            iStockMapper.deleteByParam(param);
            // Serial numbers restart at 1 for the new set.
            int serialNum = 1;
            for(IStockPojo stock : stockList){
                stock.setSerialNum(serialNum++);
            }
            iStockMapper.insertPojos(stockList);
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            // The flag starts at "1" and drops to "0" at the first stock that getIncompleteSta
            // marks "0" for item "12-1".
            iIncompletePojo.setIsStockCmp("1");
            iIncompletePojo.setBasicinfoId(basicinfoId);
            for(IStockPojo stock : stockList){
                String incompleteSta = ReportDataUtil.getIncompleteSta("12-1", stock, null);
                if ("0".equals(incompleteSta)){
                    iIncompletePojo.setIsStockCmp("0");
                    break;
                }
            }
            incompleteMapper.update(iIncompletePojo);
            // The check runs once for the whole batch, as insertPojos does not run it.
            deformCheck.check(basicinfoId,"12-1");
        }
        //存在自动处理的情况同时提示，原则不影响正常导入
        info.addAll(tips.get("warn"));
        resultMap.put("info",info);
        resultMap.put("result", "成功导入 "+stockList.size()+" 条");
        return resultMap;
    }

    /**
     * 自加方法
     * @param param
     * @return
     */
    @Override
    public int subUpdate(Map<String, Object> param) {
        return iStockMapper.subUpdate(param);
    }

    /**
     * 自加方法
     * @param param
     * @return
     */
    @Override
    public int addUpdate(Map<String, Object> param) {
        return iStockMapper.addUpdate(param);
    }

    @Override
    public int getMaxSerialNum(String basicinfoId){
        return iStockMapper.getMaxSerialNum(basicinfoId);
    }

    /**
     * 重复记录及冲突记录合并提示替换
     * @param skipMap
     * @return 提示集合
     */
    private Map<String, Set<String>> replaceConllection(Map<String,String> skipMap){
        // Both "error" and "warn" keys are always present, so callers can test tips.get("error")
        // without a null check.
        Map<String, Set<String>> result = new HashMap<>();
        Set<String> error = new LinkedHashSet<>();
        Set<String> warn = new LinkedHashSet<>();
        //1.excel非正常提示
        if(skipMap.get("empty")!=null && skipMap.get("empty").length() > 0){
            error.add("第【"+skipMap.get("empty")+"】行存在字段内容为空或数值列无法解析情况，格式有误（格式要求：股票名称与代码至少填写一项，其余项均不可为空且持股数量及市值项为合法数字）；");
        }
        //2.字段长度超长
        if(skipMap.get("overLength")!=null && skipMap.get("overLength").length() > 0){
            error.add("第【"+skipMap.get("overLength")+"】行存在字段内容超长情况，格式有误（长度要求：股票名称50字，股票代码50字，持有人姓名50字，称谓2字）；");
        }
        //3.导入信息中数值超过最大值
        if(StringUtils.isNotBlank(skipMap.get("overMax"))){
            error.add("第【"+skipMap.get("overMax")+"】行，持股数量或市值超过最大值（持股数量12字[9位整数+2位小数]，市值16字[11位整数+4位小数]））；");
        }
        //4.重复记录合并后超过最大值
        if(StringUtils.isNotBlank(skipMap.get("mergeOverMax"))){
            String temp = skipMap.get("mergeOverMax");
            // Merged row lists are stored as "2&5"; the ampersand is shown as "、", giving "2、5".
            temp = temp.replace("&", "、");
            error.add("第【"+temp+"】行，持有人股票信息一致，持股数量或市值求和后超过最大值（持股数量12字[9位整数+2位小数]，市值16字[11位整数+4位小数]）；");
        }
        //5.证券代码和名称单项相同的冲突
        if(StringUtils.isNotBlank(skipMap.get("conflict"))){
            String temp = skipMap.get("conflict");
            temp = temp.replace("&", "、");
            error.add("第【"+temp+"】行，持有人股票名称或代码存在冲突；");
        }
        //6.重复记录合并提示
        if(StringUtils.isNotBlank(skipMap.get("mergeRow"))){
            String temp = skipMap.get("mergeRow");
            temp = temp.replace("&", "、");
            warn.add("第【"+temp+"】行，持有人股票信息一致，持股数量及市值已分别求和后保存；");
        }
        //7.姓名或称谓不匹配
        if(StringUtils.isNotBlank(skipMap.get("misMatch"))){
            warn.add("第【"+skipMap.get("misMatch")+"】行，姓名或称谓不符合录入要求，已跳过导入；");
        }
        //8.持股数量或市值为零
        if(StringUtils.isNotBlank(skipMap.get("zero"))){
            warn.add("第【"+skipMap.get("zero")+"】行，持股数量或市值为零，请确认文件信息；");
        }
        result.put("error", error);
        result.put("warn", warn);
        return result;
    }

    /**
     * 获得所有人员数据map
     * @param basicinfoId
     * @return 以"姓名-称谓"为键的配偶信息
     */
    private Map<String, Object> getSpouses(String basicinfoId){
        // Relation codes are turned into display names from the cached code table; every relation
        // stored for a spouse must have an entry there.
        Map<String, SysCodePojo> relationMap = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "relation");
        Map<String, Object> result = new HashMap<>();
        Map<String,Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<SpouseRelationDto> spouseList = iSpouseMapper.getBasicinfoList(param);
        if(CollectionUtils.isNotEmpty(spouseList)){
            for(SpouseRelationDto spouse : spouseList){
                String relationText = relationMap.get(spouse.getRelation()).getCodeName();
                // Two holders with the same name and relation share a key, and the later one
                // overwrites the earlier.
                result.put(spouse.getName()+"-"+relationText, spouse);
            }
        }
        return result;
    }

}
