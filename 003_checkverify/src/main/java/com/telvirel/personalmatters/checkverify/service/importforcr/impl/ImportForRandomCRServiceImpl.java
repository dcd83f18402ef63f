/*
 * Imports random-check records from an XML file into check batch, scheme, name-list, feedback and
 * check-state records. excute reads the file, passes each random_check element to input through
 * the self proxy so each element runs asynchronously in its own transaction, then polls the
 * returned futures until every one has finished, advancing the shared DataBatchUtil progress
 * counter once per finished future. input maps one element to a RandomCheckPojo, skips years after
 * 2018, and otherwise saves the batch, its schemes, its persons, their feedback and the
 * check-state rows in that order. Each save failure is logged with the data batch number, file
 * name and batch id, then rethrown so the transaction rolls back.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForRandomCRService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.random.pojo.RandomCheckClassPojo;
import com.telvirel.personalmatters.inputreport.domain.random.pojo.RandomCheckPersonPojo;
import com.telvirel.personalmatters.inputreport.domain.random.pojo.RandomCheckPojo;
import com.telvirel.personalmatters.inputreport.domain.random.pojo.RandomFeedbackPojo;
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
public class ImportForRandomCRServiceImpl implements ImportForRandomCRService {

    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;
    @Autowired
    private CheckBatchService checkBatchService;
    @Autowired
    private CheckSchemeService checkSchemeService;
    @Autowired
    private CheckNameListService checkNameListService;
    @Autowired
    private CheckFeedbackService checkFeedbackService;
    @Autowired
    @Lazy
    private ImportForRandomCRService self;

    private static Logger logger = LoggerFactory.getLogger(ImportForRandomCRServiceImpl.class);

    CheckStateMapper checkStateMapper;

    @Override
    public Boolean excute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        // The same batch number is passed to every element of this file and is stored as
        // oldDataBatch on the check-state rows.
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"random"); //本次数据批次号
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> randomChecks = rootElement.elementIterator("random_check");
        List<Future<Boolean>> futureList = new ArrayList<>();
        // Keeps the text after the last backslash: a path ending in \in\a.xml yields a.xml, while
        // a path with no backslash gives lastIndexOf -1, so the whole path is kept.
        String fileName = filePath.substring(filePath.lastIndexOf("\\")+1);

        // The catch only sees errors raised while reading an element or submitting it; an
        // exception thrown inside the async input body ends up in its Future, which this method
        // only checks for completion.
        while (randomChecks.hasNext()){
            try{
                Element next = randomChecks.next();
                futureList.add(self.input(next,user,dataBatch,fileName));
            }catch (Exception e){
                logger.error("**************import history data error: 导入随机查核数据出错"+e.getMessage());
            }
        }
        Future<Boolean> future = null;
        int index = 0;
        // Polls a random pending future: with 3 futures, index is 0, 1 or 2; an unfinished one
        // costs a 1 ms sleep and a retry, and a finished one bumps the current count and is
        // removed, so the loop ends only when every submitted element has completed.
        while (futureList.size()!=0) {
            index = (int)(Math.random()*futureList.size());
            future = futureList.get(index);
            if (!future.isDone()) {
                Thread.sleep(1);
                continue;
            }
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if (futureList.size()==0){
                break;
            }
        }

        // Returns true whatever happened to the individual elements.
        return true;
    }

    @Resource
    public void setCheckStateMapper(CheckStateMapper checkStateMapper) {
        this.checkStateMapper = checkStateMapper;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    @Async
    public Future<Boolean> input(Element randomCheck, LoginUser user, String dataBatch, String fileName) throws Exception {
        // Builds the batch header from the element, tagged with the user id, data batch number and
        // file name.
        RandomCheckPojo randomCheckPojo = DockUtil.mappingBean(randomCheck, RandomCheckPojo.class,user.getUserId(),dataBatch,fileName);
        //去除2019年之后的数据
        if(Integer.valueOf(randomCheckPojo.getYear())>2018){
            // Skipped records still advance the random-check count, so that count covers both
            // skipped and imported elements. A non-numeric year makes Integer.valueOf throw before
            // anything is saved.
            DataBatchUtil.getInstance().addRandomCheckCount();
            return new AsyncResult<>(true);
        }
        CheckBatchPojo checkBatchPojo = new CheckBatchPojo();
        BeanUtils.copyProperties(randomCheckPojo,checkBatchPojo);
        try {
            // The addition runs before the string concatenation, so year "2017" becomes 2018 and
            // then "2018".
            checkBatchPojo.setYear(Integer.valueOf(checkBatchPojo.getYear())+1+"");//汇总表的数据放在下一年
            // Values of 0 or below map to 0 and values of 1 or above map to 1: for 0, 1-0 is 1,
            // which is at least 1, so 0; for 1, 1-1 is 0, so 1.
            checkBatchPojo.setRemoveEncase(1-randomCheckPojo.getRemoveEncase()>=1?0:1);
            checkBatchPojo.setUnitId(user.getOrgId());
            checkBatchPojo.setCreateBy(user.getUserId());
            // Imported batches start sealed, with an unseal count of zero.
            checkBatchPojo.setIsSealUp("1");
            checkBatchPojo.setUnsealTimes(0);
            checkBatchService.saveOrUpdate(checkBatchPojo);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkBatchPojo.getId(),e.toString(),JSON.toJSON(checkBatchPojo).toString());
            throw e;
        }

        // Each class row becomes a scheme. Schemes carry the shifted batch year, and they are
        // sealed (1) unless the header says 未封存.
        List<RandomCheckClassPojo> randomCheckClassPojoList = DockUtil.mappingByTable(randomCheck, RandomCheckClassPojo.class,user.getUserId(),dataBatch,fileName);
        List<CheckSchemePojo> checkSchemePojoList = randomCheckClassPojoList.stream()
                .map(e -> new CheckSchemePojo(e.getId(),e.getBatchId(),e.getName(),e.getCondition(),e.getReportNum(),randomCheckPojo.getCheckAddress(),e.getCheckTotal(),user.getUserId(),e.getCheckNum(),randomCheckPojo.getOperator(),randomCheckPojo.getSupervisor(),randomCheckPojo.getOperaDate(),e.getOldDataBatch(),e.getOldCodeText(),e.getIsOld(),"未封存".equals(randomCheckPojo.getIsSealUp())?0:1,checkBatchPojo.getYear(),"1","{}",randomCheckPojo.getOperaTime()))
                .collect(Collectors.toList());
        try {
            checkSchemeService.saveOrUpdatePojos(checkSchemePojoList);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkBatchPojo.getId(),e.toString(),JSON.toJSON(checkSchemePojoList).toString());
            throw e;
        }

        List<RandomCheckPersonPojo> randomCheckPersonPojoList = DockUtil.mappingByTable(randomCheck, RandomCheckPersonPojo.class,user.getUserId(),dataBatch,fileName);
        // Person rows keep the original header year, not the shifted batch year. validate runs
        // twice per person, once for the status and once for the info.
        List<CheckNameListPojo> checkNameListPojoList = randomCheckPersonPojoList.stream()
                .map(e -> new CheckNameListPojo(e.getId(),e.getSchemeId(),randomCheckPojo.getYear(),e.getName(),e.getSex(),e.getIdCard(),IdentitycardUtil.validate(e.getIdCard()).get("status"),IdentitycardUtil.validate(e.getIdCard()).get("info"),e.getWorkUnit(),e.getPosition(),e.getRegionNow(),e.getRegionEver(),e.getLiveToge(),e.getReportDate(),e.getIsContrast(),e.getOldDataBatch(),e.getOldCodeText(),e.getIsOld(),e.getIsLight(),e.getYgsxIcode(),e.getFuturePost(),e.getFuturePostLevel(),e.getIsAppoint(),e.getCheckSituation(),e.getDealwithOpinion(),e.getDealwithDate(),e.getCompareResult(),e.getCompareRemark(),e.getCheckResultDetails(),e.getTarget(),e.getSpouseId(),e.getBasicinfoId(),e.getCheckInfo(),e.getJobLevel()))
                .collect(Collectors.toList());
        try {
            checkNameListService.saveOrUpdatePojos(checkNameListPojoList);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkBatchPojo.getId(),e.toString(),JSON.toJSON(checkNameListPojoList).toString());
            throw e;
        }

        List<RandomFeedbackPojo> randomFeedbackPojoList = DockUtil.mappingByTable(randomCheck, RandomFeedbackPojo.class,user.getUserId(),dataBatch,fileName);
        // Each feedback row is built with a fixed "0" as its third constructor argument.
        List<CheckFeedbackPojo> checkFeedbackPojoList = randomFeedbackPojoList.stream()
                .map(e -> new CheckFeedbackPojo(e.getId(),e.getFid(),"0",e.getFeedback(),e.getPassportDate(),e.getRecordDate(),e.getProblemDate(),e.getHouseDate(),e.getStockDate(),e.getFuturesDate(),e.getShareholderDate(),e.getManageDate(),e.getLegalPersonDate(),e.getRecertificationDate(),e.getSignDate(),e.getInsuranceDate(),e.getOldDataBatch(),e.getOldCodeText(),e.getIsOld()))
                .collect(Collectors.toList());
        try {
            checkFeedbackService.saveOrUpdatePojos(checkFeedbackPojoList);
        }catch (Exception e){
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkBatchPojo.getId(),e.toString(),JSON.toJSON(checkFeedbackPojoList).toString());
            throw e;
        }

        try {
            List<CheckStatePojo> checkStatePojos = new ArrayList<>();
            //同步到t_check_state历史表
            checkNameListPojoList.stream().filter(i->"01".equals(i.getTarget())).forEach(e->{
                CheckStatePojo checkState = new CheckStatePojo();
                checkState.setId(e.getId());
                checkState.setSchemeId(e.getSchemeId());
                checkState.setIdCard(e.getIdCard());
                checkState.setBasicinfoId(e.getBasicinfoId());

                Date operaTime = randomCheckPojo.getOperaTime();
                // Calendar.MONTH is zero-based, hence the +1. A time whose Calendar year is 2018
                // and MONTH is 2 gives the state 2018年3月已随机抽查, checkYear 2018 and checkEnd 2022.
                // With no operaTime, the state, year, date and end fields stay unset.
                if(operaTime!=null){
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(operaTime);
                    String state = calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月已随机抽查";
                    checkState.setCheckState(state);
                    checkState.setCheckYear(calendar.get(Calendar.YEAR));
                    checkState.setCheckDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(operaTime));
                    checkState.setCheckEnd(calendar.get(Calendar.YEAR)+4);
                }

                checkState.setIsOld("1");
                checkState.setOldDataBatch(dataBatch);
                checkState.setCheckType("01");
                checkState.setUnitName(user.getOrgName());
                checkStatePojos.add(checkState);
            });
            // Skips the mapper call when no person qualified.
            if(!checkStatePojos.isEmpty()){
                checkStateMapper.insertOlds(checkStatePojos);
            }
        }catch (Exception e){
            // Logs the table name rather than the row data, then prints the stack trace and
            // rethrows so all earlier saves roll back.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,checkBatchPojo.getId(),e.toString(),"t_check_state");
            e.printStackTrace();
            throw e;
        }

        // Counted only after every save has succeeded.
        DataBatchUtil.getInstance().addRandomCheckCount();

        return new AsyncResult<>(true);
    }

}
