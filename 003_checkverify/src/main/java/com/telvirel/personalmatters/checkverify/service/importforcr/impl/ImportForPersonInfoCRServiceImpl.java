/*
 * Imports an XML file of check reports, turning each report_info element under the root into a
 * basic-info record, a compare summary and many detail lists, all written through
 * IPersonInfoMapper. excute parses the file and hands every element to input through the injected
 * self proxy, so each element runs asynchronously in its own transaction. It then polls the
 * returned futures until all have finished, advancing a shared batch counter for each one. input
 * maps beans out of the element with DockUtil, normalises codes and links paired rows. It inserts
 * the compare row first, then each non-empty detail list, the stock remark and finally the basic
 * info, and rethrows any insert failure after logging it, so that element's writes roll back
 * together.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForPersonInfoCRService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.dto.IPersonCompareDTO;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.mapper.IPersonInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonAbroadQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonAbroadReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonCompare;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEmigrateReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEnterpriseQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEnterpriseReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonFundQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonFundReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonHouseQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonHouseReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonInsuranceQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonInsuranceReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOutboundQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOutboundReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassCheckQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassCheckReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportRecord;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonQueryManager;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonReplacePassport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSharesQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSharesReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSpouse;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonStationedReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonStockRemark;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no per-call state besides the injected mapper, the self proxy and a static logger, so one
 * instance can serve many concurrent input calls; everything about a single element lives in local
 * variables, and only DataBatchUtil counters are shared across tasks.
 */
@Service
public class ImportForPersonInfoCRServiceImpl implements ImportForPersonInfoCRService {

    /**
     * Every insert and the lookup of an existing compare row go through this mapper, and each call
     * made inside input joins the transaction opened around that call.
     */
    @Autowired
    IPersonInfoMapper iPersonInfoMapper;

    @Autowired
    @Lazy
    private ImportForPersonInfoCRService self;

    /**
     * Used only by input, to record the batch number, file name, record id, exception text and the
     * JSON of the rows whose insert failed.
     */
    private static Logger logger = LoggerFactory.getLogger(ImportForPersonInfoCRServiceImpl.class);

    /**
     * Reads the file, submits one asynchronous input task per report_info element, then blocks
     * until every submitted task has finished; whenever it returns, it returns true, so failures
     * inside tasks show up only in the logs and in the batch counters, not in the result.
     */
    @Override
    public Boolean excute(String filePath, String dataBatch)
        throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException {
        // Read once on the calling thread and passed into every task, so all tasks stamp their
        // rows with the same user id and organisation id.
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        // Keeps only the text after the last backslash: D:\in\batch.xml gives batch.xml, while a
        // path with no backslash gives lastIndexOf -1, so the whole path is used as the file name
        // in rows and logs.
        String fileName = filePath.substring(filePath.lastIndexOf("\\") + 1);
        //提出ROOT结点
        Element rootElement = xmlByFilePath.getRootElement();
        //获取ROOT的所有元素名称为report_info的子元素
        Iterator<Element> importantChecks = rootElement.elementIterator("report_info");
        // Holds one future per element whose submission succeeded; elements whose submission threw
        // never get a future, so the wait loop below neither waits for them nor counts them.
        List<Future<Boolean>> futureList = new ArrayList<Future<Boolean>>();


        Future<Boolean> future = null;
        // All elements are submitted before any waiting starts, so the tasks can run concurrently,
        // up to whatever the executor allows.
        while (importantChecks.hasNext()) {
            try {
                //取出子元素report_info
                Element next = importantChecks.next();
                // Returns at once with a future; an exception thrown inside input is captured in
                // that future rather than reaching this catch, which only sees errors raised while
                // submitting the task.
                futureList.add(self.input(next, user, dataBatch, fileName));
            } catch (Exception e) {
                // A failed submission is printed and skipped, and the loop goes on with the next
                // element.
                e.printStackTrace();
            }
        }

        int i = 0;

        // Polls until the list is empty: a randomly picked future that is done is counted and
        // removed, while one that is not done costs a 1 ms sleep before the next pick. With 3
        // futures of which only index 2 is done, a pick of 0 or 1 just sleeps, and a pick of 2
        // counts it and leaves 2 futures.
        while( futureList.size() != 0){
            //生成一个随机数
            i = (int)(Math.random() * futureList.size());
            future = futureList.get(i);

            // isDone is true after normal completion, after an exception and after cancellation,
            // and get is never called, so a task that failed is counted here the same as one that
            // succeeded.
            if( ! future.isDone() ) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that catching InterruptedException cleared; the
                    // loop then keeps waiting instead of returning early.
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            // Progress counter advanced on this waiting thread once per finished task, whereas
            // input advances a separate check-list counter only after all of its inserts have
            // succeeded.
            DataBatchUtil.getInstance().addCurCount();
            // Removing by index shifts later entries down, which is harmless here because the next
            // index is drawn at random from the new size.
            futureList.remove(i);
            if (futureList.size() == 0){
                break;
            }
        }


        return true;
    }

    /**
     * Runs on an executor thread inside a single transaction that rolls back on any Exception,
     * checked ones included; since every insert failure is rethrown, all of this element's inserts
     * roll back together. Both annotations apply only when the call comes through the proxy held
     * in self. On success the returned AsyncResult holds true; on failure the exception travels
     * inside the future instead.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> input(Element importantCheck, LoginUser user, String dataBatch,String fileName) throws Exception {

        // Maps the element's own fields into the basic info; its id is reused below as the compare
        // row's checkNameId and reporterid and as the stock remark's id and fid, which ties every
        // row of this element to it.
        IPersonBasicInfo iPersonBasicInfo = DockUtil.mappingBean(importantCheck, IPersonBasicInfo.class,
            user.getUserId(), dataBatch,fileName);
        // 设置创建人和单位
        iPersonBasicInfo.setCreateBy(user.getUserId());
        // Creator is the user id and unit is the organisation id, both taken from the user that
        // excute read once for the whole file.
        iPersonBasicInfo.setUnitId(user.getOrgId());
        // 区分调核查
        String checkType = "0".equals(iPersonBasicInfo.getCctype()) ? "1" : "0";
        // checkType inverts the imported cctype: "0" becomes "1", while "1", any other value or
        // null becomes "0"; the inverted code is written back onto the basic info and later
        // stamped onto every query row.
        iPersonBasicInfo.setCctype(checkType);
        // base对比结果
        IPersonCompareDTO iPersonCompareDTO = new IPersonCompareDTO();
        // checkType "0" sends the compare row to t_check_compare_result, and any other code sends
        // it to t_check_compare_result_key.
        if ("0".equals(checkType)) {
            iPersonCompareDTO.setTableName("t_check_compare_result");
        }
        else {
            iPersonCompareDTO.setTableName("t_check_compare_result_key");
        }
        iPersonCompareDTO.setCheckNameId(iPersonBasicInfo.getId());

        // getCompare is queried with this DTO, which at this point carries only the table name and
        // the two basic-info ids.
        iPersonCompareDTO.setReporterid(iPersonBasicInfo.getId());// 设置reportId
        // 判断是否已经推送过, 有则沿用原id, 无则生成新id
        List<Map<String, String>> compareList = iPersonInfoMapper.getCompare(iPersonCompareDTO);

        // When rows come back, the first row's id is reused, so an element imported again keeps
        // its earlier compare id; otherwise a fresh GUID is generated.
        if (!compareList.isEmpty()) {
            iPersonCompareDTO.setId(compareList.get(0).get("id"));
        }
        else {
            iPersonCompareDTO.setId(GuidUtil.get());
        }
        iPersonCompareDTO.setTotalContent(iPersonBasicInfo.getCompareRemark());
        // totalResult takes the first match in this order: the compareResult wording (not matching
        // gives "3", basically consistent gives "2"), then isLight (lit gives "3", not lit gives
        // "2"), else the empty string. For example, a null compareResult with isLight "亮灯" yields
        // "3", and a basically-consistent compareResult yields "2" even when the light flag says
        // lit.
        if ("查核结果与本人填报情况不相符".equals(iPersonBasicInfo.getCompareResult())) {
            iPersonCompareDTO.setTotalResult("3");
        }
        else if ("查核结果与本人填报情况基本一致".equals(iPersonBasicInfo.getCompareResult())) {
            iPersonCompareDTO.setTotalResult("2");
        }
        else if ("亮灯".equals(iPersonBasicInfo.getIsLight())) {
            iPersonCompareDTO.setTotalResult("3");
        }
        else if ("不亮灯".equals(iPersonBasicInfo.getIsLight())) {
            iPersonCompareDTO.setTotalResult("2");
        }
        else {
            iPersonCompareDTO.setTotalResult("");
        }
        // Only the compareResult entry of the previous filing's JSON text is carried over, renamed
        // to totalResult, so oldCodeText has to be JSON object text for this line to succeed.
        JSONObject compareJson = new JSONObject();
        // 取上次填报数据
        compareJson.put("totalResult", JSONObject.parseObject(iPersonBasicInfo.getOldCodeText()).get("compareResult"));
        iPersonCompareDTO.setOldCodeText(compareJson.toJSONString());
        // The isOld flag "1" and the old batch are set the same way on the stock remark at the end
        // of input.
        iPersonCompareDTO.setIsOld("1");
        iPersonCompareDTO.setOldDataBatch(iPersonBasicInfo.getOldDataBatch());
        // 护照和其他旅行证件(有效)
        IPersonCompare passport = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "passport",fileName));
        // Each of the eight sections below follows one pattern: DockUtil reads the element's
        // section named by the tag (passport, go_abroad and so on) into an IPersonCompare,
        // setComResult turns its compResult into "2", "3" or "", and five values are copied into
        // that section's fields of the DTO.
        iPersonCompareDTO.setPassportCompareResult(passport.getCompareResult());
        iPersonCompareDTO.setPassportContent(passport.getCompareResultManual());
        iPersonCompareDTO.setPassportQueryData(passport.getQueryData());
        iPersonCompareDTO.setPassportReportData(passport.getReportData());
        iPersonCompareDTO.setPassportResult(passport.getCompResult());
        // 出境入境证件
        IPersonCompare abroad = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "go_abroad",fileName));
        iPersonCompareDTO.setAbroadCompareResult(abroad.getCompareResult());
        iPersonCompareDTO.setAbroadContent(abroad.getCompareResultManual());
        iPersonCompareDTO.setAbroadQueryData(abroad.getQueryData());
        iPersonCompareDTO.setAbroadReportData(abroad.getReportData());
        iPersonCompareDTO.setAbroadResult(abroad.getCompResult());
        // 港澳台通行证
        IPersonCompare passCheck = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "pass_check",fileName));
        // Field names do not always follow the tag: pass_check fills the ExitCard fields, outbound
        // fills the Exit fields, stationed_abroad fills the Unemigrate fields and enterprise fills
        // the Business fields.
        iPersonCompareDTO.setExitCardCompareResult(passCheck.getCompareResult());
        iPersonCompareDTO.setExitCardContent(passCheck.getCompareResultManual());
        iPersonCompareDTO.setExitCardQueryData(passCheck.getQueryData());
        iPersonCompareDTO.setExitCardReportData(passCheck.getReportData());
        iPersonCompareDTO.setExitCardResult(passCheck.getCompResult());
        // 出入境记录
        IPersonCompare outbound = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "outbound",fileName));
        iPersonCompareDTO.setExitCompareResult(outbound.getCompareResult());
        iPersonCompareDTO.setExitContent(outbound.getCompareResultManual());
        iPersonCompareDTO.setExitQueryData(outbound.getQueryData());
        iPersonCompareDTO.setExitReportData(outbound.getReportData());
        iPersonCompareDTO.setExitResult(outbound.getCompResult());
        // 移民情况
        IPersonCompare emigrate = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "emigrate",fileName));
        iPersonCompareDTO.setEmigrateCompareResult(emigrate.getCompareResult());
        iPersonCompareDTO.setEmigrateContent(emigrate.getCompareResultManual());
        iPersonCompareDTO.setEmigrateQueryData(emigrate.getQueryData());
        iPersonCompareDTO.setEmigrateReportData(emigrate.getReportData());
        iPersonCompareDTO.setEmigrateResult(emigrate.getCompResult());
        // 驻外机构情况
        IPersonCompare stationedAbroad = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class,
            user.getUserId(), dataBatch, "stationed_abroad",fileName));
        iPersonCompareDTO.setUnemigrateCompareResult(stationedAbroad.getCompareResult());
        iPersonCompareDTO.setUnemigrateContent(stationedAbroad.getCompareResultManual());
        iPersonCompareDTO.setUnemigrateQueryData(stationedAbroad.getQueryData());
        iPersonCompareDTO.setUnemigrateReportData(stationedAbroad.getReportData());
        iPersonCompareDTO.setUnemigrateResult(stationedAbroad.getCompResult());
        // 房地产情况
        IPersonCompare house = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class, user.getUserId(),
            dataBatch, "house",fileName));
        iPersonCompareDTO.setHouseCompareResult(house.getCompareResult());
        iPersonCompareDTO.setHouseContent(house.getCompareResultManual());
        iPersonCompareDTO.setHouseQueryData(house.getQueryData());
        iPersonCompareDTO.setHouseReportData(house.getReportData());
        iPersonCompareDTO.setHouseResult(house.getCompResult());
        // 股票投资情况
        IPersonCompare investment = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class,
            user.getUserId(), dataBatch, "investment",fileName));
        iPersonCompareDTO.setInvestCompareResult(investment.getCompareResult());
        iPersonCompareDTO.setInvestContent(investment.getCompareResultManual());
        iPersonCompareDTO.setInvestQueryData(investment.getQueryData());
        iPersonCompareDTO.setInvestReportData(investment.getReportData());
        iPersonCompareDTO.setInvestResult(investment.getCompResult());
        // 对外投资情况
        IPersonCompare enterprise = setComResult(DockUtil.mappingBeanByTable(importantCheck, IPersonCompare.class,
            user.getUserId(), dataBatch, "enterprise",fileName));
        iPersonCompareDTO.setBusinessCompareResult(enterprise.getCompareResult());
        iPersonCompareDTO.setBusinessContent(enterprise.getCompareResultManual());
        iPersonCompareDTO.setBusinessQueryData(enterprise.getQueryData());
        iPersonCompareDTO.setBusinessReportData(enterprise.getReportData());
        iPersonCompareDTO.setBusinessResult(enterprise.getCompResult());
        // The compare row is written before any detail list, so it already exists in this
        // transaction when the detail inserts run; on failure the whole DTO is logged as JSON.
        try {
            iPersonInfoMapper.insertCompare(iPersonCompareDTO);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(iPersonCompareDTO).toString());
            // Every catch in input has this shape: log the batch, file name, basic-info id,
            // exception text and the failed data as JSON, then rethrow, because swallowing the
            // exception would let the transaction commit a partly written element.
            throw e;
        }
        // 护照/其他旅行证件有效
        List<IPersonPassportReport> passportReports = DockUtil.mappingByTable(importantCheck, IPersonPassportReport.class,
            user.getUserId(), dataBatch, fileName);
        // Each detail list is inserted only when it is non-empty, so an element without that
        // section issues no insert for it; report lists go in as mapped or lightly adjusted, while
        // query lists are also stamped with createBy and checkType.
        if (!passportReports.isEmpty()) {
            try {
                iPersonInfoMapper.insertPassportReport(passportReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(passportReports).toString());
                throw e;
            }
        }
        List<IPersonPassportQuery> passportQueries = DockUtil.mappingByTable(importantCheck, IPersonPassportQuery.class,
            user.getUserId(), dataBatch,fileName);
        if (!passportQueries.isEmpty()) {
            passportQueries.stream().forEach(e -> {
                // Query rows take the organisation id as createBy, whereas the basic info and the
                // stock remark take the user id.
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertPassportQuery(passportQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(passportQueries).toString());
                throw e;
            }
        }
        // 出国(境)证件有效
        List<IPersonAbroadReport> abroadReports = DockUtil.mappingByTable(importantCheck, IPersonAbroadReport.class,
            user.getUserId(), dataBatch,fileName);
        if (!abroadReports.isEmpty()) {
            try {
                // Country ids are derived from the country text before the insert; this happens
                // inside the try, so a failure in getCountryIds is logged and rethrown just like
                // an insert failure.
                abroadReports.stream().forEach(e -> {
                    e.setCountryIds(DockUtil.getCountryIds(e.getCountry()));
                });
                iPersonInfoMapper.insertAbroadReport(abroadReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(abroadReports).toString());
                throw e;
            }
        }
        List<IPersonAbroadQuery> abroadQueries = DockUtil.mappingByTable(importantCheck, IPersonAbroadQuery.class,
            user.getUserId(), dataBatch,fileName);
        if (!abroadQueries.isEmpty()) {
            // Rows are grouped by checkNameId, name and passport number joined as plain strings; a
            // null part appears as the text "null" in the key.
            Map<String, List<IPersonAbroadQuery>> abroadMap = abroadQueries.stream()
                .collect(Collectors.groupingBy(i -> i.getCheckNameId() + i.getName() + i.getPassportNo()));

            // Within a group, rows are sorted by the joined date and time strings, compared as
            // text, so the order is chronological only while both parts use fixed-width formats.
            for (String k : abroadMap.keySet()) {
                //同一个人员按时间排序，然后把相邻的两条记录互相关联
                List<IPersonAbroadQuery> list = abroadMap.get(k).stream()
                    .sorted(Comparator.comparing(i -> i.getExitEntryDate() + i.getExitEntryTime()))
                    .collect(Collectors.toList());
                // Links rows in disjoint pairs (0,1), (2,3) and so on, each row pointing its
                // relationId at the other's id; with 5 rows, row 4 stays unlinked, and a group of
                // one row gets no relation at all.
                for (int i = 0; i < list.size() - 1; i++) {
                    if (i % 2 == 0) {
                        list.get(i).setRelationId(list.get(i + 1).getId());
                        list.get(i + 1).setRelationId(list.get(i).getId());
                    }
                }
            }
            // The sorted lists hold the same objects as abroadQueries, so the relation ids set
            // above are already present when this list is stamped and inserted.
            abroadQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertAbroadQuery(abroadQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(abroadQueries).toString());
                throw e;
            }
        }
        // Pass-check reports go in as mapped, with no stamping, because only the query lists carry
        // createBy and checkType here.
        List<IPersonPassCheckReport> passCheckReports = DockUtil.mappingByTable(importantCheck, IPersonPassCheckReport.class,
            user.getUserId(), dataBatch,fileName);
        if (!passCheckReports.isEmpty()) {
            try {
                iPersonInfoMapper.insertPassCheckReport(passCheckReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(passCheckReports).toString());
                throw e;
            }
        }
        List<IPersonPassCheckQuery> passCheckQueries = DockUtil.mappingByTable(importantCheck, IPersonPassCheckQuery.class,
            user.getUserId(), dataBatch,fileName);
        if (!passCheckQueries.isEmpty()) {
            passCheckQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertPassCheckQuery(passCheckQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(passCheckQueries).toString());
                throw e;
            }
        }
        // Outbound reports get country ids derived the same way as the abroad reports above.
        List<IPersonOutboundReport> outboundReports = DockUtil.mappingByTable(importantCheck, IPersonOutboundReport.class,
            user.getUserId(), dataBatch, fileName);
        if (!outboundReports.isEmpty()) {
            try {
                outboundReports.stream().forEach(e -> {
                    e.setCountryIds(DockUtil.getCountryIds(e.getCountry()));
                });
                iPersonInfoMapper.insertOutboundReport(outboundReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(outboundReports).toString());
                throw e;
            }
        }
        List<IPersonOutboundQuery> outboundQueries = DockUtil.mappingByTable(importantCheck, IPersonOutboundQuery.class,
            user.getUserId(), dataBatch, fileName);
        if (!outboundQueries.isEmpty()) {
            // Outbound query rows get the same grouping, text-ordered sort and pairwise relationId
            // linking as the abroad queries above.
            Map<String, List<IPersonOutboundQuery>> outMap = outboundQueries.stream()
                .collect(Collectors.groupingBy(i -> i.getCheckNameId() + i.getName() + i.getPassportNo()));

            for (String k : outMap.keySet()) {
                //同一个人员按时间排序，然后把相邻的两条记录互相关联
                List<IPersonOutboundQuery> list = outMap.get(k).stream()
                    .sorted(Comparator.comparing(i -> i.getExitEntryDate() + i.getExitEntryTime()))
                    .collect(Collectors.toList());
                for (int i = 0; i < list.size() - 1; i++) {
                    if (i % 2 == 0) {
                        list.get(i).setRelationId(list.get(i + 1).getId());
                        list.get(i + 1).setRelationId(list.get(i).getId());
                    }
                }
            }
            outboundQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertOutboundQuery(outboundQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(outboundQueries).toString());
                throw e;
            }
        }
        // Emigration reports are inserted exactly as DockUtil mapped them.
        List<IPersonEmigrateReport> emigrateReports = DockUtil.mappingByTable(importantCheck, IPersonEmigrateReport.class,
            user.getUserId(), dataBatch, fileName);
        if (!emigrateReports.isEmpty()) {
            try {
                iPersonInfoMapper.insertEmigrateReport(emigrateReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(emigrateReports).toString());
                throw e;
            }
        }
        // 更换国籍/国籍证件/归化加入他国国籍
        List<IPersonReplacePassport> replacePassports = DockUtil.mappingByTable(importantCheck, IPersonReplacePassport.class,
            user.getUserId(), dataBatch, fileName);
        // Replacement-passport rows, and the passport records that follow, are stamped with the
        // organisation id and checkType but are not otherwise changed.
        if (!replacePassports.isEmpty()) {
            replacePassports.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertReplacePassports(replacePassports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(replacePassports).toString());
                throw e;
            }
        }
        // 护照证件使用情况
        List<IPersonPassportRecord> passportRecords = DockUtil.mappingByTable(importantCheck, IPersonPassportRecord.class,
            user.getUserId(), dataBatch, fileName);
        if (!passportRecords.isEmpty()) {
            passportRecords.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                iPersonInfoMapper.insertPassportRecord(passportRecords);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(passportRecords).toString());
                throw e;
            }
        }
        // 查询情况（驻外机构）有效
        List<IPersonStationedReport> stationedReports = DockUtil.mappingByTable(importantCheck, IPersonStationedReport.class,
            user.getUserId(), dataBatch, fileName);
        // Stationed-abroad reports are inserted as mapped, with no stamping.
        if (!stationedReports.isEmpty()) {
            try {
                iPersonInfoMapper.insertStationedReport(stationedReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(stationedReports).toString());
                throw e;
            }
        }
        // 房地产情况
        List<IPersonHouseReport> houseReports = DockUtil.mappingByTable(importantCheck, IPersonHouseReport.class,
            user.getUserId(), dataBatch, fileName);
        if (!houseReports.isEmpty()) {
            try {
                // 设置sell_tag相等的2条记录为同一个
                Map<String, String> houseMap = new HashMap<>();
                // houseMap maps each sellTag to the id of the first record that carries it, and
                // houseIdMap maps that first id to the id of the latest later record with the same
                // tag.
                Map<String, String> houseIdMap = new HashMap<>();
                // sell_tag相同为一条数据
                houseReports.stream().forEach(e -> {
                    // A later record with a tag already seen gets the first record's id as its
                    // sellTag, while blank tags are ignored. Example: A (id a) and B (id b) both
                    // tagged "x" give B.sellTag = a and houseIdMap {a: b}.
                    if (StringUtils.isNotBlank(e.getSellTag())) {
                        if (houseMap.containsKey(e.getSellTag())) {
                            String houseId = houseMap.get(e.getSellTag());
                            e.setSellTag(houseId);
                            houseIdMap.put(houseId, e.getId());
                        }
                        else {
                            houseMap.put(e.getSellTag(), e.getId());
                        }
                    }
                });
                // 设置被对比id
                houseReports.stream().forEach(e -> {
                    // Completes the pair: A's id is a key in houseIdMap, so A.sellTag becomes b
                    // and the two records point at each other. A third record C tagged "x" would
                    // get C.sellTag = a and change the map to {a: c}, leaving A pointing at C and
                    // B at A; a tag seen only once keeps its original text.
                    if (houseIdMap.containsKey(e.getId()) && !houseIdMap.isEmpty()) {
                        e.setSellTag(houseIdMap.get(e.getId()));
                    }
                });
                // 来源不为05时，以sellTag作为saleId，其余为0
                houseReports.stream().filter(i -> StringUtils.isNotBlank(i.getSellTag()))
                    .filter(i -> !"05".equals(i.getSource())).forEach(e -> {
                        // For sources other than "05", the resolved sellTag becomes the saleId;
                        // afterwards any record still without a saleId, including every "05"
                        // record that arrived without one, gets "0".
                        e.setSaleId(e.getSellTag());
                    });
                houseReports.stream().filter(i -> StringUtils.isBlank(i.getSaleId())).forEach(e -> {
                    e.setSaleId("0");
                });

                // Rows with a blank relationNum lose isSystem and keep autoCompare only when it is
                // exactly "1"; the house queries and the shares, fund, insurance and enterprise
                // lists below get the same cleanup.
                houseReports.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertHouseReport(houseReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(houseReports).toString());
                throw e;
            }
        }
        List<IPersonHouseQuery> houseQueries = DockUtil.mappingByTable(importantCheck, IPersonHouseQuery.class, user.getUserId(),
            dataBatch, fileName);
        if (!houseQueries.isEmpty()) {
            houseQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
                // The query result becomes a sign: the decrease wording "减少" maps to "-1", and any
                // other value, null included, maps to "1".
                if ("减少".equals(e.getQueryResult())) {
                    e.setQueryResult("-1");
                }
                else {
                    e.setQueryResult("1");
                }
            });
            try {

                houseQueries.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertHouseQuery(houseQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(houseQueries).toString());
                throw e;
            }
        }

        // 股票基金交易填报数据
        List<IPersonSharesReport> sharesReports = DockUtil.mappingByTable(importantCheck, IPersonSharesReport.class,
            user.getUserId(), dataBatch, fileName);
        // Shares, fund, insurance and enterprise data each come as a report list inserted after
        // the relationNum cleanup, followed by a query list that is stamped first and then cleaned
        // the same way.
        if (!sharesReports.isEmpty()) {
            try {
                sharesReports.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertSharesReport(sharesReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(sharesReports).toString());
                throw e;
            }
        }
        List<IPersonSharesQuery> sharesQueries = DockUtil.mappingByTable(importantCheck, IPersonSharesQuery.class,
            user.getUserId(), dataBatch, fileName);
        if (!sharesQueries.isEmpty()) {
            sharesQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                sharesQueries.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertSharesQuery(sharesQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(sharesQueries).toString());
                throw e;
            }
        }
        List<IPersonFundReport> fundReports = DockUtil.mappingByTable(importantCheck, IPersonFundReport.class, user.getUserId(),
            dataBatch, fileName);

        if (!fundReports.isEmpty()) {
            try {
                fundReports.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertFundReport(fundReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(fundReports).toString());
                throw e;
            }
        }
        List<IPersonFundQuery> fundQueries = DockUtil.mappingByTable(importantCheck, IPersonFundQuery.class, user.getUserId(), dataBatch, fileName);
        if (!fundQueries.isEmpty()) {
            fundQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                fundQueries.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertFundQuery(fundQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(fundQueries).toString());
                throw e;
            }
        }
        List<IPersonInsuranceReport> insuranceReports = DockUtil.mappingByTable(importantCheck, IPersonInsuranceReport.class,
            user.getUserId(), dataBatch, fileName);
        if (!insuranceReports.isEmpty()) {
            try {
                insuranceReports.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertInsuranceReport(insuranceReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(insuranceReports).toString());
                throw e;
            }
        }
        List<IPersonInsuranceQuery> insuranceQueries = DockUtil.mappingByTable(importantCheck, IPersonInsuranceQuery.class,
            user.getUserId(), dataBatch, fileName);
        if (!insuranceQueries.isEmpty()) {
            insuranceQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                insuranceQueries.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertInsuranceQuery(insuranceQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(insuranceQueries).toString());
                throw e;
            }
        }
        List<IPersonEnterpriseReport> enterpriseReports = DockUtil.mappingByTable(importantCheck, IPersonEnterpriseReport.class,
            user.getUserId(), dataBatch, fileName);
        if (!enterpriseReports.isEmpty()) {
            try {
                enterpriseReports.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertEnterpriseReport(enterpriseReports);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(enterpriseReports).toString());
                throw e;
            }
        }
        List<IPersonEnterpriseQuery> enterpriseQueries = DockUtil.mappingByTable(importantCheck, IPersonEnterpriseQuery.class,
            user.getUserId(), dataBatch, fileName);
        if (!enterpriseQueries.isEmpty()) {
            enterpriseQueries.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
            });
            try {
                enterpriseQueries.stream().filter(i -> StringUtils.isBlank(i.getRelationNum())).forEach(e -> {
                    e.setIsSystem(null);
                    if (!"1".equals(e.getAutoCompare())) {
                        e.setAutoCompare(null);
                    }
                });
                iPersonInfoMapper.insertEnterpriseQuery(enterpriseQueries);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(enterpriseQueries).toString());
                throw e;
            }
        }
        List<IPersonQueryManager> queryManagers = DockUtil.mappingByTable(importantCheck, IPersonQueryManager.class,
            user.getUserId(), dataBatch, fileName);
        if (!queryManagers.isEmpty()) {
            queryManagers.stream().forEach(e -> {
                e.setCreateBy(user.getOrgId());
                e.setCheckType(checkType);
                // Manager rows are routed by tab: the legal-person tab "法人" selects
                // t_check_fb_legal_person, and any other tab, null included, selects
                // t_check_fb_manage.
                if ("法人".equals(e.getTab())) {// 区分法人
                    e.setTableName("t_check_fb_legal_person");
                }
                else {
                    e.setTableName("t_check_fb_manage");// 区分经营
                }
            });

            try {
                iPersonInfoMapper.insertQueryManager(queryManagers);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(queryManagers).toString());
                throw e;
            }
        }
        List<IPersonSpouse> spouses = DockUtil.mappingByTable(importantCheck, IPersonSpouse.class, user.getUserId(), dataBatch, fileName);
        if (!spouses.isEmpty()) {
            try {
                spouses.stream().forEach(e -> {
                    // isLegal holds the "status" entry of the map that IdentitycardUtil.validate
                    // returns for the spouse's id card; the validation runs inside the try, so its
                    // failure is logged like an insert failure.
                    e.setIsLegal(IdentitycardUtil.validate(e.getIdCard()).get("status"));
                });
                iPersonInfoMapper.insertSpouse(spouses);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(spouses).toString());
                throw e;
            }
        }
        // Other matters are inserted as mapped, with no stamping or cleanup.
        List<IPersonOtherMatters> otherMatters = DockUtil.mappingByTable(importantCheck, IPersonOtherMatters.class, user.getUserId(),
            dataBatch, fileName);
        if (!otherMatters.isEmpty()) {
            try {

                iPersonInfoMapper.insertOtherMatters(otherMatters);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                    iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(otherMatters).toString());
                throw e;
            }

        }
        // Exactly one stock remark is written per element, even when sharesRemark is empty, and it
        // carries the basic-info id as both its id and its fid.
        IPersonStockRemark stockRemark = new IPersonStockRemark();
        stockRemark.setId(iPersonBasicInfo.getId());
        stockRemark.setFid(iPersonBasicInfo.getId());
        stockRemark.setRemark(iPersonBasicInfo.getSharesRemark());
        stockRemark.setCreateBy(user.getUserId());
        stockRemark.setIsOld("1");
        stockRemark.setOldDataBatch(iPersonBasicInfo.getOldDataBatch());
        try {
            iPersonInfoMapper.insertStockRemark(stockRemark);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(stockRemark).toString());
            throw e;
        }
        try {
            // The basic info is inserted last, after all child rows, so it is written only once
            // every earlier insert for this element has succeeded.
            iPersonInfoMapper.insertBasicInfo(iPersonBasicInfo);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName,
                iPersonBasicInfo.getId(), e.toString(), JSON.toJSON(iPersonBasicInfo).toString());
            throw e;
        }
        // Advanced before the method returns and so before the surrounding transaction commits; it
        // counts elements whose inserts all ran without throwing.
        DataBatchUtil.getInstance().addCheckListCount();
        return new AsyncResult<Boolean>(true);
    }
    /**
     * Normalises compResult in place and returns the same object, so the call can wrap the mapping
     * call directly: exactly "True" gives "2", exactly "False" gives "3", and anything else,
     * including "true", blanks or null, gives the empty string.
     */
    private IPersonCompare setComResult(IPersonCompare compare){
        if ("True".equals(compare.getCompResult())) {
            compare.setCompResult("2");
        }
        else if ("False".equals(compare.getCompResult())) {
            compare.setCompResult("3");
        }
        else {
            compare.setCompResult("");
        }

        return compare;
    }

}
