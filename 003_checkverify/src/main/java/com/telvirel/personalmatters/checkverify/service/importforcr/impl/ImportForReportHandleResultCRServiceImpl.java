/*
 * Imports an XML report of check results. excute parses the file and hands each batch_info element
 * to input as a separate asynchronous, transactional task, then waits until every task has
 * finished. input maps the element either into a list of check-result rows with their
 * family-relation items or, when it has no check_result children, into a single summary record. It
 * normalizes flag and status fields and saves through the two upload services. Both methods share
 * the data batch id, the file name and the counters held by the DataBatchUtil singleton.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumRelationUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForReportHandleResultCRService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportHandleResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportItemRelationPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportResultRelationPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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

@Service
public class ImportForReportHandleResultCRServiceImpl implements ImportForReportHandleResultCRService {

    /**
     * Persists the check-result rows, both as a list and as a single record.
     */
    @Autowired
    private CheckResulsumUploadService checkResulsumService;

    /**
     * Persists the family-relation items found under each check_result.
     */
    @Autowired
    private CheckResulsumRelationUploadService checkResultsumRelationService;

    @Lazy
    @Autowired
    private ImportForReportHandleResultCRService self;


    private static Logger logger = LoggerFactory.getLogger(ImportForReportHandleResultCRServiceImpl.class);

    @Override
    public Boolean excute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {

        LoginUser user = AuthUtil.getUser();
        // The batch id is looked up under the user id followed by "reportHandleResult", so each
        // user gets a separate entry for this kind of import. Every task from this file receives
        // the same value.
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId() + "reportHandleResult");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> batchInfos = rootElement.elementIterator("batch_info");
        List<Future<Boolean>> futureList = new ArrayList<>();
        // Keeps the part after the last backslash, so "C:\in\a.xml" gives "a.xml". With no
        // backslash, lastIndexOf returns -1 and the whole path is kept.
        String fileName = filePath.substring(filePath.lastIndexOf("\\") + 1);

        while (batchInfos.hasNext()) {
            try {
                Element next = batchInfos.next();
                // Returns at once with a Future. A failure raised while submitting is logged below
                // and that element is skipped, while failures inside the task end up in its
                // Future.
                futureList.add(self.input(next, user, dataBatch, fileName));

            } catch (Exception e) {
                logger.error("**************import history data error: 导入上报查核处理数据出错" + e.getMessage());
            }

        }
        // Poll the pending async imports, counting each one as it completes
        Future<Boolean> future = null;
        int index = 0;
        // Picks a random pending task. If it is not finished, the loop sleeps 1 ms and tries
        // again; otherwise it counts the task and drops it. With three tasks where index 1 is
        // done, the count rises by one and two remain. A Future that ended with an exception is
        // also done, so it is counted as well and its error is not read here.
        while (futureList.size() != 0) {
            index = (int) (Math.random() * futureList.size());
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
        // Reached only once the list is empty; the result is true whatever the tasks returned.
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> input(Element batchInfo, LoginUser user, String dataBatch, String fileName) throws Exception {

        // The element's own fields become the batch header pojo, whose values are copied onto
        // every row below.
        CheckReportHandleResultPojo batchInfoPojo = DockUtil.mappingBean(batchInfo, CheckReportHandleResultPojo.class, user.getUserId(), dataBatch, fileName);

        // A batch with at least one check_result child is imported as detail rows. One without any
        // is saved as a single summary record in the else branch.
        Element ifHaveElement = batchInfo.element("check_result");

        if (ifHaveElement != null) {
            Iterator<Element> checkResults = batchInfo.elementIterator("check_result");
            if (checkResults.hasNext()) {
                // Rows are read from the batch element itself and the check_result iterator is not
                // advanced here, so the loop below still visits every check_result.
                List<CheckReportResultRelationPojo> checkResultRelationPojoList = DockUtil.mappingByTableNext(batchInfo, CheckReportResultRelationPojo.class, user.getUserId(), dataBatch, fileName);
                try{
                    checkResultRelationPojoList.forEach(e ->{
                        // Each yes/no field goes through trueOrFalse: "是" becomes "0", any other
                        // text becomes "1", and blank stays "".
                        e.setCcriticism(trueOrFalse(e.getCcriticism()));
                        e.setCreview(trueOrFalse(e.getCreview()));
                        e.setCadjust(trueOrFalse(e.getCadjust()));
                        e.setCcircular(trueOrFalse(e.getCcircular()));
                        e.setCjm(trueOrFalse(e.getCjm()));
                        e.setCqxkcdxzg(trueOrFalse(e.getCqxkcdxzg()));
                        e.setCqxdyrxzg(trueOrFalse(e.getCqxdyrxzg()));
                        e.setCdlgw(trueOrFalse(e.getCdlgw()));
                        e.setCgrfldzw(trueOrFalse(e.getCgrfldzw()));
                        e.setCmz(trueOrFalse(e.getCmz()));
                        e.setCjz(trueOrFalse(e.getCjz()));
                        e.setCspr4(trueOrFalse(e.getCspr4()));

                        e.setUploadUnitName(batchInfoPojo.getUploadUnitName());
                        e.setDtBatchBegin(batchInfoPojo.getDtBatchBegin());
                        e.setDtBatchEnd(batchInfoPojo.getDtBatchEnd());
                        // A header IDelFlg of "-4" gives each row delFlag "1"; any other value,
                        // including null, gives "0".
                        e.setDelFlag("-4".equals(batchInfoPojo.getIDelFlg()) ? "1" : "0");
                        e.setReporterUnitName(batchInfoPojo.getReporterUnitName());
                        // When the row's use code matches the header unit id after trimming, the
                        // importing user's org id is stored instead, so " 100" and "100 " match.
                        // If either value is null, trim throws and the task fails.
                        e.setUnitId(e.getUseCode().trim().equals(batchInfoPojo.getUnitId().trim())? user.getOrgId(): batchInfoPojo.getUnitId());
                        e.setCreporterunittype(batchInfoPojo.getCreporterunittype());
                        e.setCheckPrsn(batchInfoPojo.getCheckPrsn());
                        e.setCheckPrsnPost(batchInfoPojo.getCheckPrsnPost());
                        e.setCheckPrsnPhone(batchInfoPojo.getCheckPrsnPhone());
                        e.setAllBatch(batchInfoPojo.getAllBatch());
                        e.setBatchBegin(batchInfoPojo.getBatchBegin());
                        e.setBatchEnd(batchInfoPojo.getBatchEnd());
                        e.setUpload(batchInfoPojo.getUpload());
                        e.setCuploadUnitId(batchInfoPojo.getCuploadUnitId());
                        e.setCUnitCode(batchInfoPojo.getCunitCode());
                        e.setUnitCodePath(batchInfoPojo.getUnitCodePath());
                        e.setClassType(batchInfoPojo.getClassType());
                        e.setCreateBy(user.getUserId());
                        // Rows for year "2019" always get "2". For other years, a row already
                        // marked "已维护" becomes "3" and everything else becomes "2".
                        if("2019".equals(batchInfoPojo.getCyear())){
                            e.setMaintainStatus("2");
                        }else {
                            e.setMaintainStatus("已维护".equals(e.getMaintainStatus())?"3":"2");
                        }
                    });
                    checkResulsumService.saveOrUpdate2(checkResultRelationPojoList);
                } catch (Exception e) {
                    // The log carries the batch id, file name, header id and the rows as JSON.
                    // Rethrowing lets the transaction roll back and fails this task's Future.
                    logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, batchInfoPojo.getId(), e.toString(), JSON.toJSON(checkResultRelationPojoList).toString());
                    throw e;
                }

                while (checkResults.hasNext()) {
                    Element next = checkResults.next();
                    // Only check_result elements with a check_result_item child are mapped, and an
                    // empty mapped list saves nothing.
                    if (null != next.element("check_result_item")) {
                        List<CheckReportItemRelationPojo> checkReportItemRelationPojoList = DockUtil.mappingByTable(next, CheckReportItemRelationPojo.class, user.getUserId(), dataBatch, fileName);
                        if (checkReportItemRelationPojoList.size() > 0) {
                            // The org id on each relation comes from the importing user, not from
                            // the file.
                            List<CheckResulsumRelationUploadPojo> checkResultsumRelationPojoList = checkReportItemRelationPojoList.stream()
                                    .map(item -> new CheckResulsumRelationUploadPojo(item.getId(),
                                            item.getCrsId(),
                                            item.getRelation(),
                                            item.getRelationCode(),
                                            item.getFmlymnbrName(),
                                            item.getFmlymnbrIdcardNo(),
                                            item.getMoveCntry(),
                                            item.getMoveType(),
                                            item.getMoveTypeCode(),
                                            item.getMoveDate(),
                                            item.getStayCntry(),
                                            item.getStayBeginDate(),
                                            user.getOrgId(),
                                            item.getOldDataBatch(),
                                            item.getOldCodeText(),
                                            item.getIsOld(),
                                            item.getSort(),
                                            item.getCbatchid(),
                                            item.getMoveType(),
                                            item.getStayCntry())).collect(Collectors.toList());
                            try{
                                checkResultsumRelationService.saveOrUpdate(checkResultsumRelationPojoList);
                            }catch (Exception e) {
                                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, batchInfoPojo.getId(), e.toString(), JSON.toJSON(checkResultsumRelationPojoList).toString());
                                throw e;
                            }

                        }
                    }
                }

            }
        } else {
            try{
                // For the summary record, a blank flag becomes "0", "-4" becomes "0", and any
                // other value becomes "1".
                if(StringUtils.isBlank(batchInfoPojo.getIDelFlg())){
                    batchInfoPojo.setIDelFlg("0");
                }else {
                    batchInfoPojo.setIDelFlg("-4".equals(batchInfoPojo.getIDelFlg())? "0": "1");
                }
                // Same maintain-status rule as the rows: year "2019" gives "2", otherwise "已维护"
                // gives "3" and anything else "2".
                if("2019".equals(batchInfoPojo.getCyear())){
                    batchInfoPojo.setMaintainStatus("2");
                }else {
                    batchInfoPojo.setMaintainStatus("已维护".equals(batchInfoPojo.getMaintainStatus())?"3":"2");
                }
                batchInfoPojo.setCreateBy(user.getUserId());
                checkResulsumService.saveOrUpdateOne(batchInfoPojo);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, batchInfoPojo.getId(), e.toString(), JSON.toJSON(batchInfoPojo).toString());
                throw e;
            }
        }
        // Counts only a batch that finished without an exception, unlike addCurCount in excute,
        // which counts every finished task.
        DataBatchUtil.getInstance().addReportCheckResultCount();
        return new AsyncResult(true);
    }

    /**
     * Maps blank input (null, empty or whitespace) to "", the exact text "是" to "0", and any other
     * text, such as "X", to "1".
     */
    private String trueOrFalse(String ccriticism) {
        if(StringUtils.isBlank(ccriticism)){
            return "";
        }else {
            return "是".equals(ccriticism) ? "0": "1";
        }
    }
}
