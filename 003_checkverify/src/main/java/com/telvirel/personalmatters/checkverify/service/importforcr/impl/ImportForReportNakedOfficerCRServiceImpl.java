/*
 * Imports an XML report where each Naked_official element holds one person record plus a table of
 * family-member rows, saved through the two family-member upload services. excute parses the file,
 * submits each element to input as a separate asynchronous, transactional task, and polls until
 * every task is done. input saves the person record first and then its rows, so a failure in
 * either rolls back both. Both methods share the batch id, the file name and the DataBatchUtil
 * counters.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForReportNakedOfficerCRService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.domain.reportNakedOfficer.pojo.NakedOfficerPojo;
import com.telvirel.personalmatters.inputreport.domain.reportNakedOfficer.pojo.NakedOfficialItemPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberRelationUploadPojo;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberUploadPojo;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberRelationUploadService;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberUploadService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ImportForReportNakedOfficerCRServiceImpl implements ImportForReportNakedOfficerCRService {

    @Autowired
    private IFamilyMemberUploadService iFamilyMemberUploadService;

    @Autowired
    private IFamilyMemberRelationUploadService iFamilyMemberRelationUploadService;

    @Autowired
    @Lazy
    private ImportForReportNakedOfficerCRService self;

    private static Logger logger = LoggerFactory.getLogger(ImportForReportNakedOfficerCRServiceImpl.class);

    @Override
    public Boolean excute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {

        LoginUser user = AuthUtil.getUser();

        // Keyed by the user id followed by "reportNakedOfficer", so this import keeps its own
        // batch entry per user.
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId() + "reportNakedOfficer");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> nakedOfficials = rootElement.elementIterator("Naked_official");
        List<Future<Boolean>> futureList = new ArrayList<>();
        // Text after the last backslash, or the whole path when there is none.
        String fileName = filePath.substring(filePath.lastIndexOf("\\") + 1);

        while (nakedOfficials.hasNext()) {
            try {
                Element next = nakedOfficials.next();
                // Submission failures are logged and that element is skipped. Errors inside the
                // task are held in its Future instead.
                futureList.add(self.input(next, user, dataBatch, fileName));
            } catch (Exception e) {
                logger.error("**************import history data error: 导入上报裸官数据出错" + e.getMessage());
            }
        }
        // Poll the pending async imports, counting each one as it completes
        Future<Boolean> future = null;
        int index = 0;
        // Randomly samples pending tasks, sleeping 1 ms on an unfinished one. A finished task,
        // whether it succeeded or threw, is counted and removed until none are left.
        while (futureList.size() != 0){
            index = (int)(Math.random() * futureList.size());
            future = futureList.get(index);
            if (!future.isDone()) {
                Thread.sleep(1);
                continue;
            } else {
                DataBatchUtil.getInstance().addCurCount();
                futureList.remove(index);
                if (futureList.size() == 0) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> input(Element nakedOfficial,LoginUser user,String dataBatch,String fileName) throws Exception{
        // The element's fields, plus the user id, batch id and file name, become the person pojo.
        NakedOfficerPojo nakedOfficerPojo = DockUtil.mappingBean(nakedOfficial, NakedOfficerPojo.class,user.getUserId(),dataBatch,fileName);
        IFamilyMemberUploadPojo iFamilyMemberUploadPojo = new IFamilyMemberUploadPojo();
        // Spring BeanUtils copies properties whose names and types match. Target properties with
        // no counterpart keep their defaults.
        BeanUtils.copyProperties(nakedOfficerPojo,iFamilyMemberUploadPojo);
        try{
            // Saved before its rows, inside the same transaction, so a later failure on the rows
            // also undoes this save.
            iFamilyMemberUploadService.saveOrUpdate(iFamilyMemberUploadPojo);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iFamilyMemberUploadPojo.getId(),e.toString(),JSON.toJSON(iFamilyMemberUploadPojo).toString());
            throw e;
        }

        // Rows come from the same element's table. There is no size check, so the save below runs
        // even with an empty list.
        List<NakedOfficialItemPojo> nakedOfficialItemPojoList = DockUtil.mappingByTable(nakedOfficial,NakedOfficialItemPojo.class,user.getUserId(),dataBatch,fileName);
        List<IFamilyMemberRelationUploadPojo> iFamilyMemberRelationUploadPojoList = nakedOfficialItemPojoList.stream().map(item ->
            new IFamilyMemberRelationUploadPojo(item.getId(),
                    item.getStfId(),
                    item.getRelationCode(),
                    item.getRelation(),
                    item.getFmlymnbrName(),
                    item.getFmlymnbrIdcardNo(),
                    item.getMoveCntryCode(),
                    item.getMoveCntry(),
                    item.getMoveTypeCode(),
                    item.getMoveType(),
                    item.getMoveDate(),
                    item.getMoveCityWorkUnit(),
                    item.getPromiseGiveUp(),
                    item.getUnGiveUp(),
                    item.getIsOld(),
                    item.getOldDataBatch(),
                    item.getOldCodeText())).collect(Collectors.toList());
        try{
            iFamilyMemberRelationUploadService.saveOrUpdatePojos(iFamilyMemberRelationUploadPojoList);
        }catch (Exception e){
            // Logs the parent record's id with the rows as JSON, then rethrows so the transaction
            // rolls back.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iFamilyMemberUploadPojo.getId(),e.toString(),JSON.toJSON(iFamilyMemberRelationUploadPojoList).toString());
            throw e;
        }

        // Reached only when both saves succeeded, so it counts successful imports rather than
        // finished tasks.
        DataBatchUtil.getInstance().addReportNakedOfficerCount();
        return new AsyncResult(true);
    }
}
