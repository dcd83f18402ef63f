/*
 * Builds and maintains the current year's list of verification candidates, either automatically
 * from the configured filter or from records a user picks by id. The automatic path clears this
 * year's auto-added rows, turns the filter config into a map, a config string and a field list,
 * and pages through candidate records 300 at a time. Each page goes through filterData and then
 * insertDbData before an encrypted batch insert. The manual path uses manualAddForSelect to list
 * records, checkData to warn about duplicates and confirmAddData to insert. Identity values are
 * AES-encrypted before every mapper query that compares them and decrypted after reading, so the
 * two forms must not be mixed.
 */
package com.telvirel.personalmatters.verification.service.candidate.impl;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;
import com.telvirel.personalmatters.verification.domain.candidate.dto.BasicInfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.CandidateMapper;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.ValidationCandidatePojoMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationFilterPojo;
import com.telvirel.personalmatters.verification.domain.config.mapper.ValidationConfigPojoMapper;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.manual.mapper.ValidationManualPojoMapper;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;
import com.telvirel.personalmatters.verification.domain.result.mapper.ValidationResultPojoMapper;
import com.telvirel.personalmatters.verification.service.candidate.ValidationCandidateService;
import com.telvirel.personalmatters.verification.service.dataConfig.DataEnum;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualService;
import com.telvirel.personalmatters.verification.util.DataHandleUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A Spring service with default singleton scope, so one instance serves every caller; its only
 * instance fields are injected beans, and each call keeps its working data in locals.
 */
@Service
public class ValidationCandidateServiceImpl extends BaseServiceImpl<ValidationCandidatePojo> implements ValidationCandidateService {

    private static final Logger log = LoggerFactory.getLogger(ValidationCandidateServiceImpl.class);

    /**
     * Runs each situation check on one candidate; filterData calls it once per enabled situation
     * key.
     */
    @Resource
    private HandleMethodService handleMethodService;

    /**
     * Used only to reset the config change flag after a changed filter is detected.
     */
    @Resource
    private ValidationConfigPojoMapper validationConfigPojoMapper;

    /**
     * Writes candidate rows, deletes this year's auto-added rows, reads condition history and
     * marks transferred rows.
     */
    @Resource
    private ValidationCandidatePojoMapper validationCandidatePojoMapper;

    /**
     * Reads the distinct source identities and candidate pages, fills the temporary table for the
     * large-list plan and drops it again.
     */
    @Resource
    private ValidationManualPojoMapper validationManualPojoMapper;

    /**
     * Finds names already holding a result for the year; checkData uses it to refuse duplicates.
     */
    @Resource
    private ValidationResultPojoMapper validationResultPojoMapper;

    /**
     * Looks up security classes and basic-info records by basicinfoId.
     */
    @Resource
    private CandidateMapper candidateMapper;

    /**
     * Supplies the filter config and maps record ids to a0184 values.
     */
    @Autowired
    private ValidationManualService validationManualService;

    /**
     * 【自动添加】
     * 事件：1、点击数据仓库中“自动添加查核验证”：底层调用本方法(autoAddData)
     * 2、定时器触发：定时器类中定时触发本方法
     * 其他：任何修改“设置筛选”参数，都会删除已自动添加的查核验证对象
     * @param startTime 年龄计算起始时间
     */
    @Override
    public void autoAddData(String startTime) throws Exception {

        //删除本年度已自动添加的记录
        int delCount = validationCandidatePojoMapper.deleteAutoAdd(new HashMap<String,Object>(){{
            // The only parameter is the current calendar year, so a rerun in the same year
            // replaces that year's earlier automatic additions before new ones are inserted.
            put("verificationYear",LocalDate.now().getYear());
        }});
        log.info("-------------autoAddData-validationCandidatePojoMapper.deleteAutoAdd="+delCount);

        //1、筛选前判断“设置筛选”的配置数据是否有变动，有变动就重置变动标识,如：a102_config_valid_data的change_flag=1
        ValidationConfigPojo validationConfigPojo = validationManualService.getConfig();
        log.info("-------------autoAddData-validationConfig.changeFlag="+validationConfigPojo.getChangeFlag());
        // getChangeFlag must be non-null here because it is unboxed; a value of 1 is reset to 0 so
        // the change is only reported once.
        if(1 == validationConfigPojo.getChangeFlag().intValue()){
            validationConfigPojoMapper.updateStatus(0);
        }

        // 1 处理数据，过滤功能，筛选出复核信息
        Map<String, Object> map = new HashMap<>(1);
        String configStr ="";
        Map<String,String> selectFiledList = new HashMap<>(1);
        try {
            // All three derived forms come from the same config object: the map keys drive the
            // situation branches in filterData, configStr is stored on every inserted row, and
            // selectFiledList feeds splicingDescription. A parse failure is logged and rethrown
            // unchecked, which ends the run before any candidate query.
            map = DataHandleUtils.ObjectToMap(validationConfigPojo);
            configStr = DataHandleUtils.builderConfigStr(validationConfigPojo);
            selectFiledList = DataHandleUtils.getSelectFiledList(validationConfigPojo);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("筛选配置类解析失败，配置对象："+validationConfigPojo.toString()+"；报错信息："+e.getMessage());
            throw new RuntimeException(e);
        }

        // An empty map means no filter condition is configured, so there is nothing to match
        // candidates against.
        if(map.isEmpty()){
            throw new ApiException("请配置筛选条件");
        }

        // The current year selects which a0184 values are read from the manual table; they come
        // back encrypted, are decrypted, then de-duplicated so the size check counts each person
        // once.
        int year = LocalDate.now().getYear();

        // 1.1 获取核实列表数据
        List<String> a0184List = AesUtil.decrypt(validationManualPojoMapper.selectA0184ByDistict(year));
        //防止核实人员中就重复
        a0184List = a0184List.stream().distinct().collect(Collectors.toList());

        /**
         * 判断使用哪种查询方式
         * 方案1：把核实人员的a0184集合直接作为查询条件
         * 方案2：先把核实人员的a0184写入临时表，再通过临时表查询
         */
        boolean selectType = false;
        //如果核实人员大于300个，就使用方案2
        if (a0184List.size()>300){
            //将核实人员写入临时表
            validationManualPojoMapper.batchInsetInTemp(AesUtil.encrypt(a0184List));
            // With more than 300 distinct values the list goes into a temporary table and the
            // plan-2 queries read from there instead of taking the list as a parameter; for
            // example 301 values use the table, 300 are passed directly in encrypted form.
            selectType = true;
        }

        //4 分批量查询有效数据，先查询到总数，然后就分批量 每次300条,年龄的创建时间取值不同，所以本条sql需要传递年龄计算起始时间
        int sumCount = 0;
        // The count and page queries must use the same plan, so both branch on selectType;
        // startTime is passed to both because age is computed from it.
        if (selectType){
            sumCount = validationManualPojoMapper.selectAllByDistinctCountPlan2(startTime);
        }else{
            sumCount = validationManualPojoMapper.selectAllByDistinctCountPlan1(AesUtil.encrypt(a0184List), startTime);
        }
        // Running total of rows that passed the filter across all pages; used only in the log
        // text.
        int insertCnt = 0;

        // Page count is sumCount/300 plus one: 650 gives 3 pages at offsets 0, 300 and 600, while
        // 600 also gives 3 and the last page comes back empty, which filterData and the isEmpty
        // check pass over.
        int selectNum = (sumCount / 300)+1;

        for(int i = 0; i < selectNum; i++){
            // Offset of this page; the page size is fixed at 300 so offsets advance in steps of
            // 300.
            int startPage = (i) * 300;
            int startSize = 300;

            //获取a0184a01的拼接数据
            List<ValidationCandidatePojo> validationCandidatePojos = null;
            // Fetches one page with the same plan and startTime as the count, so each page uses
            // the same row set the count was taken from.
            if (selectType){
                validationCandidatePojos = validationManualPojoMapper.selectAllByDistinctPlan2(startPage, startSize, startTime);
            }else{
                validationCandidatePojos = validationManualPojoMapper.selectAllByDistinctPlan1(AesUtil.encrypt(a0184List), startPage, startSize, startTime);
            }

            //获取一组数据参数
            filterData(validationCandidatePojos,map,selectFiledList,validationConfigPojo);
            //使用过滤的数据筛选数据库内的数据，返回满足情形有数据集合
            List<ValidationCandidatePojo> handleDataList = insertDbData(validationCandidatePojos,configStr);

            //插入上一步集合数据
            if (!handleDataList.isEmpty()) {
                // Rows are counted before encryption; only rows that reached the final list count
                // toward the log total.
                insertCnt += handleDataList.size();
                // Encryption is applied before the security class lookup and the insert; its
                // return value is not used here, and the insert receives this same list.
                AesUtil.encryptBeans(handleDataList);
                //【安全分类】判断是否是正式版本，若是，则需要加入安全分类
                validationCandidateSecurityClass(handleDataList,validationConfigPojo);
                // One batch insert per non-empty page, so a failure on a later page leaves earlier
                // pages inserted.
                validationCandidatePojoMapper.insertListUseAllCols(handleDataList);
            }
        }

        LocalDate localDate = LocalDate.now();

        int year1 = localDate.getYear();
        // The temporary table is dropped with a statement chosen by database type, SQLite having
        // its own; this runs whichever plan was used.
        if (SysConfig.databaseType== DatabaseType.SQLITE){
            validationManualPojoMapper.deleteTable4Sqlite();
        }else{
             validationManualPojoMapper.deleteTable();
        }


        //记录日志
        String logs = "【添加查核验证对象】：新增查核验证对象，所属上报年份为" + year1 + ",自动添加" + insertCnt +"名查核验证对象。";

        // Records the action for the audit log, for example "…所属上报年份为2024,自动添加12名…" when 12 rows
        // were inserted this year.
        AuthUtil.setLogModule("3");
        AuthUtil.setLogContent(logs);
    }

    //如果是正式版本，则对数据库内的个人事项数据进行安全分类赋值
    private void validationCandidateSecurityClass(List<ValidationCandidatePojo> list, ValidationConfigPojo config) {
        // Does nothing for an empty list or when SecurityUtil reports a non-FB version, so
        // security classes are set only in that version.
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        if(!SecurityUtil.isFBVersion()){
            return;
        }
        for(ValidationCandidatePojo p : list){
            String tableKey = "";
            // dataCalling "0" selects key "i" and "1" selects "sta"; any other value passes an
            // empty key. Each row costs one lookup, and the raw class value is stored as returned.
            if("0".equals(config.getDataCalling())){
                tableKey = "i";
            }else if("1".equals(config.getDataCalling())){
                tableKey = "sta";
            }
            String securityClass = candidateMapper.getSecurityClass(p.getBasicinfoId(),tableKey);
            p.setSecurityClass(securityClass);
        }
    }

    /**
     * 【手动添加】
     * 如果是正式版，加入安全分类
     * @param list
     * @param config
     */
    private void validationManualSecurityClass(List<ValidationManualPojo> list,ValidationConfigPojo config) {
        // Same lookup as the candidate variant, but the stored value is converted through
        // getSecurityClassName, so manual rows carry the display name rather than the raw class.
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        if(!SecurityUtil.isFBVersion()){
            return;
        }
        for(ValidationManualPojo p : list){
            String tableKey = "";
            if("0".equals(config.getDataCalling())){
                tableKey = "i";
            }else if("1".equals(config.getDataCalling())){
                tableKey = "sta";
            }
            String securityClass = candidateMapper.getSecurityClass(p.getBasicinfoId(),tableKey);
            p.setSecurityClass(SecurityUtil.getSecurityClassName(securityClass));
        }
    }

    /**
     * 设置筛选过滤
     * @param newList 需要过滤的数据
     * @param filterMap 过滤条件
     */
    @Override
    public void  filterData(List<ValidationCandidatePojo> newList, Map<String, Object> filterMap, Map<String,String> selectFiledList, ValidationConfigPojo validationConfigPojo){

        // A null or empty page returns without touching handleMethodService.
        if (newList == null || newList.isEmpty()){
            return;
        }

        //2   并行处理数据，可以根据CPU处理器核数来创建对应的线程数量，默认启动是CPU核数
        newList.parallelStream().forEach(item->{
             // Items are processed on the common parallel-stream pool, so each call mutates only
             // its own item, and handleMethodService and DataHandleUtils must allow concurrent
             // calls; an exception from any item ends the whole forEach.
             filterData(item,filterMap,selectFiledList,validationConfigPojo);
        });

    }


    /**
     * 设置筛选过滤
     * @param item
     * @param filterMap
     */
    public void filterData(ValidationCandidatePojo item, Map<String, Object> filterMap, Map<String,String> selectFiledList, ValidationConfigPojo validationConfigPojo) {
        // splicingDescription runs first so the description fields are filled from selectFiledList
        // before any situation check reads the item.
        try {
            //1  拼接出生日期，性别，年龄，排序号，详细情况字段
            DataHandleUtils.splicingDescription(item,selectFiledList);


            //情形检查逻辑由handleMethodService处理
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage1.toString())){
                // Each situation follows the same rule: if its enum name is a key in filterMap,
                // the matching handleMethodService check runs with that key's value; otherwise the
                // condition is set to the select0 code. Only situation 1 also receives the whole
                // config.
                handleMethodService.filterBySituation1(item,filterMap.get(DataEnum.ManegeEnum.manage1.toString()),validationConfigPojo);
            }else{
                item.setCondition1(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage2.toString())){
                handleMethodService.filterBySituation2(item,filterMap.get(DataEnum.ManegeEnum.manage2.toString()));
            }else{
                item.setCondition2(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage3.toString())){
                handleMethodService.filterBySituation3(item,filterMap.get(DataEnum.ManegeEnum.manage3.toString()));
            }else{
                item.setCondition3(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage4.toString())){
                handleMethodService.filterBySituation4(item,filterMap.get(DataEnum.ManegeEnum.manage4.toString()));
            }else{
                item.setCondition4(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage5.toString())){
                handleMethodService.filterBySituation5(item,filterMap.get(DataEnum.ManegeEnum.manage5.toString()));
            }else{
                item.setCondition5(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage6.toString())){
                handleMethodService.filterBySituation6(item,filterMap.get(DataEnum.ManegeEnum.manage6.toString()));
            }else{
                item.setCondition6(DataEnum.SelectTypeEnum.select0.getCode());
            }
            // The lettered keys map to numbered conditions: 7b to 72, 7c to 73, 7d to 74, 7e to
            // 75, 7f to 76, and further down 7g to 77 and 7h to 78.
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7b.toString())){
                handleMethodService.filterBySituation72(item,filterMap.get(DataEnum.ManegeEnum.manage7b.toString()));
            }else{
                item.setCondition72(DataEnum.SelectTypeEnum.select0.getCode());
            }
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7c.toString())){
                handleMethodService.filterBySituation73(item,filterMap.get(DataEnum.ManegeEnum.manage7c.toString()));
            }else{
                item.setCondition73(DataEnum.SelectTypeEnum.select0.getCode());
            }
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7d.toString())){
                handleMethodService.filterBySituation74(item,filterMap.get(DataEnum.ManegeEnum.manage7d.toString()));
            }else{
                item.setCondition74(DataEnum.SelectTypeEnum.select0.getCode());
            }
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7e.toString())){
                handleMethodService.filterBySituation75(item,filterMap.get(DataEnum.ManegeEnum.manage7e.toString()));
            }else{
                item.setCondition75(DataEnum.SelectTypeEnum.select0.getCode());
            }
            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7f.toString())){
                handleMethodService.filterBySituation76(item,filterMap.get(DataEnum.ManegeEnum.manage7f.toString()));
            }else{
                item.setCondition76(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage8.toString())){
                handleMethodService.filterBySituation8(item,filterMap.get(DataEnum.ManegeEnum.manage8.toString()));
            }else{
                item.setCondition8(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage9.toString())){
                handleMethodService.filterBySituation9(item,filterMap.get(DataEnum.ManegeEnum.manage9.toString()));
            }else{
                item.setCondition9(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7g.toString())){
                handleMethodService.filterBySituation77(item,filterMap.get(DataEnum.ManegeEnum.manage7g.toString()));
            }else{
                item.setCondition77(DataEnum.SelectTypeEnum.select0.getCode());
            }

            if(filterMap.containsKey(DataEnum.ManegeEnum.manage7h.toString())){
                handleMethodService.filterBySituation78(item,filterMap.get(DataEnum.ManegeEnum.manage7h.toString()));
            }else{
                item.setCondition78(DataEnum.SelectTypeEnum.select0.getCode());
            }
        } catch (Exception e) {
            // Any failure is logged with the item and rethrown unchecked, so one bad record stops
            // the whole page and the run.
            e.printStackTrace();
            log.error("错误方法体filterData,报错功能过滤赋值，报错对象信息："+item.toString()+"；报错信息："+e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * 3 符合情形进入查核验证，并拼接情形数据，插入到数据库中集合
     * @param list
     * @return
     */
    @Override
    public List<ValidationCandidatePojo> insertDbData(List<ValidationCandidatePojo> list, String configStr){
        // A null page returns null, and an empty page yields an empty list; filterData must
        // already have run, because this method reads the condition set and filter flag it leaves
        // on each item.
        if (list == null){
            return null;
        }

        //3  情形拼接处理,拼接完成的数据继续插入数据库中
        List<ValidationCandidatePojo> firstCollect = list.stream().filter(item -> {
            //拼接符合条件数据
            try {
                // Blank entries are dropped and the rest sorted as strings before joining; for
                // example {"3", "", "1"} becomes "1,3". Items whose filter flag is false are then
                // left out of the result.
                Set<String> conditionSet = item.getConditionSet();
                List<String> newSet = conditionSet.stream().filter(node -> StringUtils.isNotBlank(node))
                        .sorted(Comparator.naturalOrder()).collect(Collectors.toList());
                String join = String.join(",", newSet);
                item.setConditionStr(join);
                return item.isFilterFlag();
            } catch (Exception e) {
                e.printStackTrace();
                log.error("错误方法体insertDbData,报错功能为符合情形拼装,过滤任何情形都不满足的对象，报错对象信息："+item.toString()+"；报错信息："+e.getMessage());
                throw new RuntimeException(e);
            }
        }).collect(Collectors.toList());

        // Every kept item is stamped the same way: a fresh GuidUtil id, the current user as
        // creator and updater, the automatic add type, the shared config string, intact flag 0,
        // one Date for both timestamps, the current year and the not-transferred code.
        firstCollect.stream().forEach(item -> {

        // A blank condition string becomes "" so the union below always receives a non-null new
        // part.
        String newStr = StringUtils.isNotBlank(item.getConditionStr()) ? item.getConditionStr() : "";
        // One history query per kept item; the merged result is stored as hisConditionStr.
        String oldStr = getOldConditions(item.getA0184());
        String unionString = DataHandleUtils.getUnionStringAll(newStr, oldStr);
        item.setHisConditionStr(unionString);
        item.setId(GuidUtil.get());
        item.setCreateBy(AuthUtil.getUser().getUserId());
        item.setUpdateBy(AuthUtil.getUser().getUserId());
        item.setAddType(DataEnum.TypeEnum.type1.getCode());
        item.setConditionList(configStr);
        item.setIntactFlag(0);
        Date date = new Date();
        item.setUpdateDate(date);
        item.setCreateDate(date);
        item.setVerificationYear(LocalDate.now().getYear());
        item.setRollOut(DataEnum.TransferOut.NOTOUT.getCode());
    });

    return firstCollect;

    }

    /**
     * Collects every condition ever recorded for one person: the a0184 is encrypted for the
     * lookup, each stored history string is split on commas, "7-a" entries are skipped, and a
     * HashSet removes duplicates. For example "1,7-a" and "1,3" give "1" and "3", joined in
     * unspecified order. Each stored history string must be non-null because split is called on
     * it.
     */
    private String getOldConditions(String a0184) {

        List<ValidationFilterPojo> list =  validationCandidatePojoMapper.selectHisCondition(AesUtil.encrypt(a0184));
        Set<String> all = new HashSet<>();
        for (ValidationFilterPojo p : list){
            String[] hisConditions = p.getHisConditionStr().split(",");
            for (String c : hisConditions){
                if("7-a".equals(c)){
                    continue;
                }
                all.add(c);
            }
        }
        return String.join(",",all);
    }

    /**
     * 【手动添加】
     *  利用条件筛选查询任免备注对象，查询完成以后，针对无正式参数信息的对象，进行2中查询
     *  2、利用第2种方式的基本情况来填补基本信息的查询
     * @param conditionMap
     * @return
     */
    @Override
    public Map<String, Object> manualAddForSelect(Map<String, Object> conditionMap) throws Exception {
        // Defaults are written into conditionMap before both queries start; after that the map is
        // read by two threads at once, so it must not be changed here.
        DataHandleUtils.setDefaultCondition(conditionMap);
        //A 获取列表数据 1
        CompletableFuture<List<ValidationManualPojo>> listCompletableFuture = CompletableFuture.supplyAsync(() -> {
            return validationManualPojoMapper.selectManualAddOfData(conditionMap);
        });
        //B 获取总条数
        CompletableFuture<Integer> integerCompletableFuture = CompletableFuture.supplyAsync(() -> {
            int validationManualPojosCount = validationManualPojoMapper.selectManualAddOfDataCount(conditionMap);
            return validationManualPojosCount;
        });

        // Blocks until the page is ready; a query failure surfaces here as an ExecutionException
        // thrown from this method.
        List<ValidationManualPojo> validationManualPojos = listCompletableFuture.get();

        //C 数据处理
            //1 处理基本信息赋值情况
        validationManualPojos.stream().forEach(item -> {
            try {
                // An IllegalAccessException from translation is only printed, and the item is
                // still returned.
                TranslateUtil.TranslateData(item);

                //判断基本信息是否存在
                String basicinfoId = item.getBasicinfoId();
                String dataCalling = item.getDataCalling();
                // haveBasicInfo is set to the basicinfoId only when a basic-info record exists for
                // that id and data source; otherwise it stays unset.
                BasicInfoDto basicInfoDto = candidateMapper.getBasicInfoDto(basicinfoId,dataCalling);
                if(basicInfoDto != null){
                    item.setHaveBasicInfo(basicinfoId);
                }


            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
        //如果是正式版本加入安全分类
        validationManualSecurityClass(validationManualPojos,validationManualService.getConfig());

        Map<String,Object> returnMap = new HashMap<>();
        returnMap.put("data",validationManualPojos);
        // The count is awaited only after the rows are processed, so the count query overlaps with
        // that work.
        returnMap.put("total",integerCompletableFuture.get());

        return returnMap;
    }

    /**
     * 根据ids来校验此对象是否在当前年度存在
     * @param ids 核实库的id数据
     * @return
     */
    @Override
    public String checkData(String ids) {

        //1 根据id去查询对象
        List<String> list = Arrays.asList(ids.split(","));
        // ids is a comma-separated list of record ids; when none map to an a0184 value the check
        // passes with "".
        List<String> a0184s = validationManualService.selectA0184sByIds(list);

        if(a0184s == null || a0184s.isEmpty()){
            return "";
        }

        int year = LocalDate.now().getYear();

        // Returns the names of people whose a0184 already has a result row for the current year.
        List<String> nameList =  validationResultPojoMapper.selectDataByA0184(AesUtil.encrypt(a0184s),year);

        if (!nameList.isEmpty()){
            // Names are joined with commas and the trailing comma is removed before the suffix;
            // for example names A and B give "A,B已在当前年份存在，无法再次添加".
            StringBuilder builder = new StringBuilder();
            for (String name : nameList) {
                builder.append(name).append(",");
            }
            builder.deleteCharAt(builder.length()-1);
            builder.append("已在当前年份存在，无法再次添加");
            return builder.toString();
        }

        return "";
    }

    /**
     * 继续添加查核校验对象
     * @param ids 核实库的id
     */
    @Override
    @Transactional
    public void confirmAddData(String ids) throws Exception {
        // Under Spring's default rule an unchecked exception rolls back the insert and the update
        // together, while a checked exception does not. The async lookup below runs on another
        // thread, outside the transaction bound to this one.
        List<String> list = Arrays.asList(ids.split(","));
        int year = LocalDate.now().getYear();

        //1 获取核实对象的人员a0184
        CompletableFuture<List<String>> listCompletableFuture = CompletableFuture.supplyAsync(() -> {
            List<String> a0184s = validationManualService.selectA0184sByIds(list);
            return a0184s;
        });

        //2 获取核实对象的人员
        List<ValidationCandidatePojo> validationCandidatePojos = validationManualPojoMapper.selectPojoByIds(list,year);

        //3 过滤移除掉已经存在年度数据的人员
        List<String> a0184List = validationCandidatePojos.stream().map(ValidationCandidatePojo::getA0184).collect(Collectors.toList());
        List<String> originList = listCompletableFuture.get();
        // removeAll drops every occurrence of each loaded a0184; for example originList [x, x, y]
        // with loaded [x] becomes [y], and only those left over are marked in step 6.
        originList.removeAll(a0184List);

        ValidationConfigPojo validationConfigPojo = validationManualService.getConfig();
         //配置条件转字符
        String configStr = DataHandleUtils.builderConfigStr(validationConfigPojo);
         //配置条件转集合
        Map<String, String> selectFiledList = DataHandleUtils.getSelectFiledList(validationConfigPojo);

        //4 赋值
        validationCandidatePojos.stream().forEach(item -> {
            try {
                // A failure while building the description is only printed, and the item is still
                // inserted.
                DataHandleUtils.splicingDescription(item,selectFiledList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Date date = new Date();
            item.setId(GuidUtil.get());
            item.setCreateBy(AuthUtil.getUser().getUserId());
            // Manually added rows pass through no situation check, so every condition field gets
            // the select0 code, and the manual add type code distinguishes them from automatic
            // rows.
            item.setCondition1(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition2(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition3(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition4(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition5(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition6(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition71(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition72(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition73(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition74(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition75(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition76(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition77(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition78(DataEnum.SelectTypeEnum.select0.getCode());
            item.setCondition76(DataEnum.SelectTypeEnum.select0.getCode());
            item.setRollOut(DataEnum.TransferOut.NOTOUT.getCode());
            item.setUpdateBy(AuthUtil.getUser().getUserId());
            item.setAddType(DataEnum.TypeEnum.type2.getCode());
            item.setConditionList(configStr);
            item.setIntactFlag(0);
            item.setUpdateDate(date);
            item.setCreateDate(date);
            item.setVerificationYear(LocalDate.now().getYear());
        });

        //5 如果集合不为空，进行插入查核校验库
        if (!validationCandidatePojos.isEmpty()){
            //【安全分类】判断是否是正式版本，若是，则需要加入安全分类
            validationCandidateSecurityClass(validationCandidatePojos,validationConfigPojo);
            //6加密处理数据
            validationCandidatePojoMapper.insertListUseAllCols(AesUtil.encryptBeans(validationCandidatePojos));
        }

        //6 核实库中同一个人的多条数据中仅1条会被查核验证库添加，设其他数据已经转入查核验证库
        if (!originList.isEmpty()){
            // Runs only when some selected records were left out of the insert.
            updateByYearAndA0184(originList,year);
        }
    }

    /**
     * 判断情形参数变动提示
     * 1 判断这次是否有参数的变动;
     * 2 判断是否有快速添加标识库，且是自动添加的来的对象
     * 3 变动参数的时候，告诉前端自动添加将被移除
     * @return
     */
    @Override
    public String automaticAddForCheck() {
        // Passes the current year, the literal 1 and the automatic add type code; any positive
        // count means this year's automatic rows will be cleared on the next automatic run.
        int year = LocalDate.now().getYear();
        int sumNum = validationCandidatePojoMapper.automaticAddForCheck(year,1,DataEnum.TypeEnum.type1.getCode());

        if(sumNum > 0){
            return "由于“设置筛选”的参数有变动，本次“自动筛选添加”将清除本年已自动添加的对象";
        }
        return "";
    }

    /**
     * 根据现实库查出同一个人选和职的所有原始数据，现在查核验证库做核实库选人的时候把选人转入处理
     * @param originList 待处理的A0184数据
     * @param year 当前核实年份
     */
    @Override
    public void updateByYearAndA0184(List<String> originList, int year) {

        // Each value is encrypted separately, because stored a0184 values are compared in
        // encrypted form.
        List<String> nList = new ArrayList<>();
        for (String s : originList){
            nList.add(AesUtil.encrypt(s));
        }

        validationCandidatePojoMapper.updateByYearAndA0184(nList,year);
    }

}
