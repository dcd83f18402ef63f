/*
 * Imports an XML file of important-check records into the database. excute reads the file and
 * hands each important_check element to input through the self proxy, so each element is saved
 * asynchronously in its own transaction. It then polls the returned futures until all are done.
 * input maps one element to a scheme record, its name list, check-state history rows and feedback
 * rows, saving them in that order. Both methods share the DataBatchUtil singleton's counters and
 * the batch id that excute computes once per file.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForImportantCRService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.important.pojo.CheckListPojo;
import com.telvirel.personalmatters.inputreport.domain.important.pojo.ImportantCheckPojo;
import com.telvirel.personalmatters.inputreport.domain.important.pojo.ImportantFeedbackPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.annotation.Resource;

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
public class ImportForImportantCRServiceImpl implements ImportForImportantCRService {

    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;
    @Autowired
    private CheckFeedbackService checkFeedbackService;
    @Autowired
    @Lazy
    private ImportForImportantCRService self;

    private static Logger logger = LoggerFactory.getLogger(ImportForImportantCRServiceImpl.class);

    CheckStateKeyMapper checkStateKeyMapper;

    @Override
    public Boolean excute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {
        // The user is read once on the calling thread and passed to every task, rather than being
        // looked up inside input.
        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId() + "important");
        //2.读取XML文件，遍历每一个important_check节点
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> importantChecks = rootElement.elementIterator("important_check");
        List<Future<Boolean>> futureList = new ArrayList<>();
        // Keeps the text after the last backslash, so "C:\data\a.xml" becomes "a.xml". With no
        // backslash, lastIndexOf gives -1, the start index is 0, and the whole path is kept.
        String fileName = filePath.substring(filePath.lastIndexOf("\\") + 1);
        while (importantChecks.hasNext()){
            // This only catches failures while submitting a task. An exception thrown inside the
            // async input is held in its future and never reaches this catch.
            try {
                Element next = importantChecks.next();
                //2.1 填充ImportantCheck功能和里面的命名单
                futureList.add(self.input(next, user, dataBatch, fileName));
            }catch (Exception e) {
                logger.error("**************import history data error: 导入重点查核数据出错" + e.getMessage());
            }
        }
        Future<Boolean> future = null;
        int index = 0;
        // Polls the pending futures until the list is empty. A future that is not yet done costs a
        // 1 ms sleep before another one is tried. A future that ended by exception still reports
        // isDone, so it is counted and removed like a successful one.
        while (futureList.size() != 0) {
            // Math.random() is below 1, so with 3 pending futures the index is 0, 1 or 2, which is
            // always a valid position.
            index = (int) (Math.random() * futureList.size());
            future = futureList.get(index);
            if (!future.isDone()) {
                //未完成则睡眠，之后随机选取一项重新判断
                Thread.sleep(1);
                continue;
            }
            //如果线程运行结束，计数器+1，并从future集合中删除这一项，继续判断下一个
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if (futureList.size() == 0) {
                break;
            }
        }
        // Returns true once every task has finished, whatever their outcomes; the futures' values
        // are never read.
        return true;
    }

    @Resource
    public void setCheckStateKeyMapper(CheckStateKeyMapper checkStateKeyMapper){
        this.checkStateKeyMapper = checkStateKeyMapper;
    }

    /**
     * Runs on an async executor inside one transaction per element. Any exception from the steps
     * below rolls back everything saved for this element, and the future then completes
     * exceptionally instead of with true.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public  Future<Boolean> input(Element importantCheck, LoginUser user, String dataBatch, String fileName) throws Exception {
        //1.封装ImportantCheckPojo
        ImportantCheckPojo importantCheckPojo = (ImportantCheckPojo) DockUtil.mappingBean(importantCheck, ImportantCheckPojo.class, user.getUserId(),dataBatch, fileName);
        CheckSchemeKeyPojo checkSchemeKeyPojo = new CheckSchemeKeyPojo();
        // Copies the properties whose names match between the two pojos. createBy is then
        // overwritten with the user's org id, not the user id.
        BeanUtils.copyProperties(importantCheckPojo, checkSchemeKeyPojo);
        checkSchemeKeyPojo.setCreateBy(user.getOrgId());
        try {
            // Each save step logs the batch, the file name, the scheme id and the data before
            // rethrowing the exception, so the rollback still happens.
            checkSchemeKeyService.saveOrUpdate(checkSchemeKeyPojo);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkSchemeKeyPojo.getId(),e.toString(), JSON.toJSON(checkSchemeKeyPojo).toString());
            throw e;
        }

        List<CheckListPojo> checkList = DockUtil.mappingByTableNext(importantCheck, CheckListPojo.class, user.getUserId(), dataBatch, fileName);

        // Each check-list row becomes a name-list pojo tied to this scheme's id and year.
        // IdentitycardUtil.validate is called twice per row, once to read the "status" entry of
        // its result map and once to read the "info" entry.
        List<CheckNameLiskeyPojo> checkNameLiskeyPojoList = checkList.stream().map(e -> {
            return new CheckNameLiskeyPojo(
                    e.getId(), importantCheckPojo.getId(), importantCheckPojo.getYear(),
                    e.getTarget(), e.getReportDate(), e.getName(),
                    e.getSex(), e.getOldDataBatch(), e.getOldCodeText(),
                    e.getIsOld(), e.getIdCard(),
                    (String) IdentitycardUtil.validate(e.getIdCard()).get("status"),
                    (String) IdentitycardUtil.validate(e.getIdCard()).get("info"),
                    e.getCheckInfo(), e.getWorkUnit(), e.getPosition(),
                    e.getNowWorkplace(), e.getBeforeWorkplace(), e.getLiveToge(), e.getIsPassport(),
                    e.getIsPass(), e.getIsAbroad(), e.getIsExit(), e.getIsEmigrate(), e.getBasicinfoId(), e.getIsUnemigrate(),
                    e.getIsHouse(), e.getIsInvest(), e.getIsBusiness(), e.getIsLight(), e.getEthnic(), e.getPlaceofdomicile(),
                    e.getCheckItem(), e.getIsDelete(), e.getReporterid(),
                    e.getFuturePost(), e.getFuturePostLevel(), e.getCheckRemark(), e.getIsAppoint(), e.getCheckSituation(),
                    e.getDealwithOpinion(), e.getDealwithDate(), e.getAppellation(), e.getCheckResultDetails(),
                    e.getPolitics1(), e.getSpouseId(), e.getIsContrast(),
                    e.getUnitTypeCode(), e.getJobLevel());
        }).collect(Collectors.toList());

        try {
            checkNameLiskeyService.saveOrUpdatePojos(checkNameLiskeyPojoList);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkSchemeKeyPojo.getId(),e.toString(), JSON.toJSON(checkNameLiskeyPojoList).toString());
            throw e;
        }


        //遍历目标为01的名单,生成CheckStateKeyPojo查核历史记录,直接调mapper
        try {
        List<CheckStateKeyPojo> checkStatePojos = new ArrayList<CheckStateKeyPojo>();

        // Only entries whose target is exactly "01" get a history row; the constant comes first,
        // so a null target is simply skipped.
        checkNameLiskeyPojoList.stream().filter(e -> "01".equals(e.getTarget())).forEach(e -> {
            CheckStateKeyPojo checkState = new CheckStateKeyPojo();
            checkState.setId(e.getId());
            checkState.setSchemeId(e.getSchemeKeyId());
            checkState.setIdCard(e.getIdCard());
            checkState.setBasicinfoId(e.getBasicinfoId());

            // All rows take the scheme's key check date. Calendar.MONTH counts from zero, so a
            // March date gives 2, and the state text reads "<year>年3月已重点查核".
            Date operaTime = importantCheckPojo.getKeyCheckDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(operaTime);
            String state = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月已重点查核";
            checkState.setCheckState(state);
            checkState.setCheckYear(calendar.get(Calendar.YEAR));
            checkState.setCheckDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(operaTime));
            // These fields mark the row as imported in this batch. checkYear and checkEnd both
            // hold the year of the key check date.
            checkState.setIsOld("1");
            checkState.setOldDataBatch(dataBatch);
            checkState.setCheckType(importantCheckPojo.getKeyCheckType());
            checkState.setCheckEnd(calendar.get(Calendar.YEAR));
            checkState.setUnitName(user.getOrgName());

            checkStatePojos.add(checkState);
        });
        //批量新增
            if(!checkStatePojos.isEmpty()) {
                checkStateKeyMapper.insertOlds(checkStatePojos);
            }
        }catch (Exception e){
            // Unlike the other save steps, this log entry records the table name instead of the
            // row data.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkSchemeKeyPojo.getId(),e.toString(), "t_check_state");
            throw e;
        }

        //3.填充反馈单位信息
        List<ImportantFeedbackPojo> importantFeedbackPojoList = DockUtil.mappingByTableNext(importantCheck, ImportantFeedbackPojo.class, user.getUserId(), dataBatch, fileName);

        // Every feedback pojo gets the fixed type value "1" as its third argument; the remaining
        // fields are copied from the mapped feedback rows.
        List<CheckFeedbackPojo> checkFeedbackPojoList = importantFeedbackPojoList.stream().map(e -> {

            return new CheckFeedbackPojo(
                    e.getId(), e.getFid(), "1", e.getFeedback(),
                    e.getPassportDate(), e.getRecordDate(), e.getProblemDate(),
                    e.getHouseDate(), e.getStockDate(), e.getFuturesDate(),
                    e.getShareholderDate(), e.getManageDate(),
                    e.getLegalPersonDate(), e.getRecertificationDate(), e.getSignDate(),
                    e.getInsuranceDate(), e.getOldDataBatch(), e.getOldCodeText(),
                    e.getIsOld());
        }).collect(Collectors.toList());

        try {
            checkFeedbackService.saveOrUpdatePojos(checkFeedbackPojoList);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkSchemeKeyPojo.getId(),e.toString(), JSON.toJSON(importantFeedbackPojoList).toString());
            throw e;
        }

        //4.计数器+1
        DataBatchUtil.getInstance().addImportCheckCount();

        // Wraps the result in an already completed future, which the async proxy passes back to
        // the caller of excute.
        return new AsyncResult<>(true);
    }
}
