/*
 * Imports historical check-result records from an XML file into the check-result summary tables.
 * excute parses the file and hands each check_result element to input through the self proxy, so
 * Spring applies @Async and @Transactional to every call. It then polls the returned futures until
 * all are done, bumping DataBatchUtil's shared completion counter once per future. input maps an
 * element into a main record and its relation rows, normalises the main record with
 * translateCheckResultsumPojo and the static lookup maps, and saves both, logging and rethrowing
 * any save failure.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableMap;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForHandleResultCRService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckResultRelationPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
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

/**
 * 导入查核处理结果历史数据
 */
@Service
public class ImportForHandleResultCRServiceImpl implements ImportForHandleResultCRService {
    @Autowired
    private CheckResulsumService checkResulsumService;
    @Autowired
    private CheckResultsumRelationService checkResultsumRelationService;
    @Autowired
    @Lazy
    private ImportForHandleResultCRService self;
    private static Logger logger = LoggerFactory.getLogger(ImportForHandleResultCRServiceImpl.class);
    @Override
    public Boolean excute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, ExecutionException, InterruptedException  {
        // The user is read once here and passed into every input call, which takes the user id and
        // organisation fields from it.
        LoginUser user = AuthUtil.getUser();
        // One batch identifier, keyed on the user id plus "handleResult", is shared by every
        // record of this import and passed to the mappers and the error logs.
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId() + "handleResult");
        // 1.解析XML文件
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> checkResults = rootElement.elementIterator("check_result");
        //2.遍历要导入的主表数据
        List<Future<Boolean>> futureList = new ArrayList<>();
        // Keeps only the text after the last backslash, e.g. "D:\\in\\hr.xml" gives "hr.xml"; a
        // path with no backslash gives -1 + 1 = 0 and is kept whole.
        String fileName = filePath.substring(filePath.lastIndexOf("\\")+1);
        while (checkResults.hasNext()) {
           try {
               Element next = checkResults.next();
               // Each element is submitted to run asynchronously in its own transaction, so one
               // bad record does not roll back the others.
               futureList.add(self.input(next,user,dataBatch,fileName));
           }catch (Exception e){
               // Only the exception message is logged; the loop goes on with the next element.
               logger.error("**************import history data error: 导入查核处理数据出错"+ e.getMessage());
           };
        }
        Future<Boolean> future =null;
        int index=0;
        // Busy-waits on the pending futures: a random one is checked, and if it is not done the
        // thread sleeps 1 ms and tries again; a done one is counted and removed, and the loop ends
        // when the list is empty.
        while (futureList.size()!=0){
            // Math.random() lies in [0, 1), so the index is always valid, e.g. size 3 and 0.72
            // give (int) 2.16 = 2.
            index =  (int)(Math.random() * futureList.size());
            future = futureList.get(index);
            if (!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            // Counted for every finished future, whether input succeeded or threw.
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if (futureList.size()==0){
                break;
            }
        }
        return true;
    }
    /**
     * 导入主表数据
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> input(Element checkResult, LoginUser user, String dataBatch, String fileName) throws Exception{
        // 1.解析主表数据
        CheckResultPojo checkResultPojo = DockUtil.mappingBean(checkResult, CheckResultPojo.class,user.getUserId(),dataBatch,fileName);
        // 2.解析关系人数据
        List<CheckResultRelationPojo> checkResultRelationPojoList = DockUtil.mappingByTable(checkResult,CheckResultRelationPojo.class,user.getUserId(),dataBatch, fileName);
        // Properties are copied by matching name from the parsed main record; the summary pojo is
        // then normalised in place before saving.
        CheckResulsumPojo checkResulsumPojo = new CheckResulsumPojo();
        BeanUtils.copyProperties(checkResultPojo,checkResulsumPojo);
        translateCheckResultsumPojo(checkResulsumPojo,user);
        try {
            checkResulsumService.saveOrUpdate(checkResulsumPojo);
        } catch (Exception e) {
            // Logs batch, file, record id and the full record as JSON, then rethrows so the
            // transaction rolls back on any Exception and the returned future carries the failure.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", new Object[]{dataBatch, fileName, checkResulsumPojo.getId(), e.toString(), JSON.toJSON(checkResulsumPojo).toString()});
            throw e;
        }
        //转换关系人数据
        List<CheckResultsumRelationPojo> checkResultsumRelationPojoList = checkResultRelationPojoList.stream().map(e -> new CheckResultsumRelationPojo(
                e.getId(),e.getCrsId(),e.getRelation(),
                e.getRelationCode(),e.getFmlymnbrName(),e.getFmlymnbrIdcardNo(),
                e.getMoveCntry(),e.getMoveCntryCode(),e.getMoveType(),
                e.getMoveTypeCode(),e.getMoveDate(),e.getStayCntry(),
                e.getStayCntryCode(),e.getStayBeginDate(),e.getSort(),
                e.getOldCodeText(),e.getIsOld(),e.getOldDataBatch()
        )).collect(Collectors.toList());
        try {
            // Relation rows with a blank family-member name are dropped; the remaining ones are
            // marked not deleted and saved together.
            checkResultsumRelationPojoList=checkResultsumRelationPojoList.stream().filter(k->StringUtils.isNotBlank(k.getFmlymnbrName())).collect(Collectors.toList());
            checkResultsumRelationPojoList.forEach(e-> e.setDelFlag("0"));
            checkResultsumRelationService.saveOrUpdatePojos(checkResultsumRelationPojoList);
        }catch (Exception e){
            // Logs the id of the first relation row plus the whole list as JSON, then rethrows so
            // the main record saved above is rolled back as well.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", new Object[]{dataBatch, fileName, checkResultsumRelationPojoList.get(0).getId(), e.toString(), JSON.toJSON(checkResultsumRelationPojoList).toString()});
            throw e;
        }
        // Reached only when both the main record and its relation rows were saved, unlike the
        // completion counter in excute.
        DataBatchUtil.getInstance().addCheckResultCount();
        // Spring's async proxy hands the caller its own future, which completes with this value.
        return new AsyncResult(true);
    }

    /**
     * Mutates the record in place: sets the organisation fields from the user, copies the reporter
     * fields into the leader fields, converts region names, yes/no flags and result and type
     * wording to stored values and codes, and sets the maintenance status for 2019 checks.
     */
    private void translateCheckResultsumPojo(CheckResulsumPojo checkResulsumPojo,LoginUser user) {
        checkResulsumPojo.setDelFlag("0");
        checkResulsumPojo.setCuploadunitid(user.getOrgId());
        checkResulsumPojo.setUnitName(user.getOrgName());
        checkResulsumPojo.setUnitId(user.getOrgId());
        // The leader name and code are taken from the reporter values copied in from the parsed
        // record.
        checkResulsumPojo.setZwccleader(checkResulsumPojo.getCreporterzj());
        checkResulsumPojo.setZwccleadercode(checkResulsumPojo.getCreporterzjcode());
        //将港澳台地区名称转换为编码
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCgo2gat())) {
            // Maps each comma-separated region name to its code and joins the codes again.
            // Example: "香港,台湾" becomes "1,3". A name missing from CGO2GAT_MAP is skipped.
            String[] cgo2gatArr = checkResulsumPojo.getCgo2gat().split(",");
            StringBuilder cgo2gatBuilder = new StringBuilder();
            if (cgo2gatArr != null && cgo2gatArr.length > 0) {
                for (String cgo : cgo2gatArr) {
                    String cgoCode = CGO2GAT_MAP.get(cgo);
                    if (cgoCode != null) {
                        cgo2gatBuilder.append(cgoCode).append(",");
                    }
                }
            }
            String cgoResults = cgo2gatBuilder.toString();
            // Drops the trailing comma the loop leaves, e.g. "1,2," becomes "1,2"; when no name
            // matched, the code is set to null instead of an empty string.
            checkResulsumPojo.setCgo2gatCode(cgoResults.isEmpty() ? null : cgoResults.substring(0, cgoResults.length() - 1));
        }
        // 将“是/否”转换为1/0
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCcriticism()) && "是".equals(checkResulsumPojo.getCcriticism())) {
            checkResulsumPojo.setCcriticism("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCcriticism()) && "否".equals(checkResulsumPojo.getCcriticism())) {
            checkResulsumPojo.setCcriticism("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCreview()) && "是".equals(checkResulsumPojo.getCreview())) {
            checkResulsumPojo.setCreview("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCreview()) && "否".equals(checkResulsumPojo.getCreview())) {
            checkResulsumPojo.setCreview("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCadjust()) && "是".equals(checkResulsumPojo.getCadjust())) {
            checkResulsumPojo.setCadjust("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCadjust()) && "否".equals(checkResulsumPojo.getCadjust())) {
            checkResulsumPojo.setCadjust("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCcircular()) && "是".equals(checkResulsumPojo.getCcircular())) {
            checkResulsumPojo.setCcircular("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCcircular()) && "否".equals(checkResulsumPojo.getCcircular())) {
            checkResulsumPojo.setCcircular("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCjm()) && "是".equals(checkResulsumPojo.getCjm())) {
            checkResulsumPojo.setCjm("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCjm()) && "否".equals(checkResulsumPojo.getCjm())) {
            checkResulsumPojo.setCjm("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCqxkcdxzg()) && "是".equals(checkResulsumPojo.getCqxkcdxzg())) {
            checkResulsumPojo.setCqxkcdxzg("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCqxkcdxzg()) && "否".equals(checkResulsumPojo.getCqxkcdxzg())) {
            checkResulsumPojo.setCqxkcdxzg("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCqxdyrxzg()) && "是".equals(checkResulsumPojo.getCqxdyrxzg())) {
            checkResulsumPojo.setCqxdyrxzg("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCqxdyrxzg()) && "否".equals(checkResulsumPojo.getCqxdyrxzg())) {
            checkResulsumPojo.setCqxdyrxzg("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCdlgw()) && "是".equals(checkResulsumPojo.getCdlgw())) {
            checkResulsumPojo.setCdlgw("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCdlgw()) && "否".equals(checkResulsumPojo.getCdlgw())) {
            checkResulsumPojo.setCdlgw("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCgrfldzw()) && "是".equals(checkResulsumPojo.getCgrfldzw())) {
            checkResulsumPojo.setCgrfldzw("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCgrfldzw()) && "否".equals(checkResulsumPojo.getCgrfldzw())) {
            checkResulsumPojo.setCgrfldzw("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCmz()) && "是".equals(checkResulsumPojo.getCmz())) {
            checkResulsumPojo.setCmz("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCmz()) && "否".equals(checkResulsumPojo.getCmz())) {
            checkResulsumPojo.setCmz("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCjz()) && "是".equals(checkResulsumPojo.getCjz())) {
            checkResulsumPojo.setCjz("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCjz()) && "否".equals(checkResulsumPojo.getCjz())) {
            checkResulsumPojo.setCjz("0");
        }
        if (StringUtils.isNotEmpty(checkResulsumPojo.getCspr4()) && "是".equals(checkResulsumPojo.getCspr4())) {
            checkResulsumPojo.setCspr4("1");
        } else if (StringUtils.isNotEmpty(checkResulsumPojo.getCspr4()) && "否".equals(checkResulsumPojo.getCspr4())) {
            checkResulsumPojo.setCspr4("0");
        }
        //设置核查结论内容
        String cresult = checkResulsumPojo.getCresult();
        // Two-step lookup: the imported wording is replaced through CRESULT_MAP, then the code is
        // looked up by the new wording, e.g. "瞒报" gives "隐瞒不报" and code "4". An unknown wording
        // sets both fields to null.
        if (StringUtils.isNotEmpty(cresult)) {
            checkResulsumPojo.setCresult(CRESULT_MAP.get(cresult));
            checkResulsumPojo.setCspr2code(CRESULT_CODE_MAP.get(checkResulsumPojo.getCresult()));
        }
        //设置核查类型内容
        String cchecktype = checkResulsumPojo.getCchecktype();
        // Same two-step lookup for the check type, e.g. "重点查核" gives "其他需要查核对象" and type code "8";
        // an unknown type sets both fields to null.
        if (StringUtils.isNotEmpty(cchecktype)) {
            checkResulsumPojo.setCchecktype(CCHECK_RESULT_MAP.get(cchecktype));
            checkResulsumPojo.setCchecktypecode(CCHECK_RESULT_MAP_CODE.get(checkResulsumPojo.getCchecktype()));
        }
        //查核日期在2019年时设置维护状态
        Date dtcheck = checkResulsumPojo.getDtcheck();
        if (dtcheck != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String formatDate = format.format(dtcheck);
            try {
                format.parse(formatDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Records checked in 2019 get maintenance status "2"; records with any other year or
            // no check date keep their status as copied.
            int year = DateUtils.getYear(dtcheck);
            if (2019 == year) {
                checkResulsumPojo.setMaintainStatus("2");
            }
        }
    }



    /**
     * Imported check-type wording to stored wording; its keys must match the XML text exactly.
     */
    public static final Map<String, String> CCHECK_RESULT_MAP = ImmutableMap.<String, String>builder()
            .put("重点查核", "其他需要查核对象")
            .put("随机抽查", "随机抽查对象").build();
    /**
     * Type codes keyed by the stored wording that CCHECK_RESULT_MAP produces, not by the imported
     * wording.
     */
    public static final Map<String, String> CCHECK_RESULT_MAP_CODE = ImmutableMap.<String, String>builder()
            .put("其他需要查核对象", "8")
            .put("随机抽查对象", "1").build();
    /**
     * Hong Kong, Macao and Taiwan region names to the codes joined into cgo2gatCode.
     */
    public static final Map<String, String> CGO2GAT_MAP = ImmutableMap.<String, String>builder()
            .put("香港", "1")
            .put("澳门", "2")
            .put("台湾", "3").build();
    /**
     * Imported conclusion wording to stored wording. Entries that map to themselves are still
     * needed, because a wording missing from this map is replaced by null.
     */
    public static final Map<String, String> CRESULT_MAP = ImmutableMap.<String, String>builder()
            .put("基本一致", "如实报告或基本一致")
            .put("漏报情节较轻", "漏报情节较轻")
            .put("漏报情节较重", "漏报情节较重")
            .put("瞒报", "隐瞒不报")
            .put("正在处理中", "正在认定中").build();

    /**
     * Conclusion codes keyed by the stored wording from CRESULT_MAP, read right after that map has
     * been applied.
     */
    public static final Map<String, String> CRESULT_CODE_MAP = ImmutableMap.<String, String>builder()
            .put("如实报告或基本一致", "1")
            .put("漏报情节较轻", "2")
            .put("漏报情节较重", "3")
            .put("隐瞒不报", "4")
            .put("正在认定中", "6").build();
}
