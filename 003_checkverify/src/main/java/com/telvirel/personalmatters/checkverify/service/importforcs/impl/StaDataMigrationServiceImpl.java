/*
 * Imports records from XML files into the statistics tables. saveUnitList turns each danwei
 * element into one unit record, and savePojoList turns each report_info element into a declarant
 * record plus its many detail tables. For every element, the save method calls inputUnit or
 * inputPojo, which are annotated @Async and @Transactional and return a Future; the save method
 * then polls the collected futures until all are done, bumping the shared DataBatchUtil progress
 * counter once per finished task. inputPojo maps one table at a time with DockUtil, rewrites codes
 * and links rows through the private translate helpers, and inserts in a fixed order, logging and
 * rethrowing any failure so the record's transaction is rolled back. The static maps turn text
 * values found in the files into stored codes.
 */
package com.telvirel.personalmatters.checkverify.service.importforcs.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.service.importforcs.StaDataMigrationService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.pojo.StaAboradNoPojo;
import com.telvirel.personalmatters.statistic.domain.abroad.pojo.StaAbroadPojo;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.business.pojo.StaBusinessPojo;
import com.telvirel.personalmatters.statistic.domain.criminal.pojo.StaCriminalPojo;
import com.telvirel.personalmatters.statistic.domain.deformity.pojo.StaDeformityPojo;
import com.telvirel.personalmatters.statistic.domain.emigrate.pojo.StaEmigratePojo;
import com.telvirel.personalmatters.statistic.domain.employ.pojo.StaEmployPojo;
import com.telvirel.personalmatters.statistic.domain.fund.pojo.StaFundPojo;
import com.telvirel.personalmatters.statistic.domain.house.pojo.StaHousePojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImporunitPojo;
import com.telvirel.personalmatters.statistic.domain.income.pojo.StaIncomePojo;
import com.telvirel.personalmatters.statistic.domain.insurance.pojo.StaInsurancePojo;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryFsPojo;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryHmtPojo;
import com.telvirel.personalmatters.statistic.domain.marriage.pojo.StaMarriagePojo;
import com.telvirel.personalmatters.statistic.domain.other.pojo.StaOtherMattersPojo;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasDepositPojo;
import com.telvirel.personalmatters.statistic.domain.overseas.pojo.StaOverseasInvestPojo;
import com.telvirel.personalmatters.statistic.domain.passporno.pojo.StaPasspornoPojo;
import com.telvirel.personalmatters.statistic.domain.passport.pojo.StaPassportPojo;
import com.telvirel.personalmatters.statistic.domain.salary.pojo.StaSalaryPojo;
import com.telvirel.personalmatters.statistic.domain.spouse.pojo.IdCheck;
import com.telvirel.personalmatters.statistic.domain.spouse.pojo.StaSpousePojo;
import com.telvirel.personalmatters.statistic.domain.stationed.pojo.StaStationedAbroadPojo;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockPojo;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.deformity.StaDeformityService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImporunitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasDepositService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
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
public class StaDataMigrationServiceImpl implements StaDataMigrationService {

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private StaImporunitService staImporunitService;

    @Autowired
    private StaBasicinfoService staBasicinfoService;

    @Autowired
    private StaSpouseService staSpouseService;

    @Autowired
    private StaMarriageService staMarriageService;

    @Autowired
    private StaAboradNoService staAboradNoService;

    @Autowired
    private StaPasspornoService staPasspornoService;

    @Autowired
    private StaAbroadService staAbroadService;

    @Autowired
    private StaPassportService staPassportService;

    @Autowired
    private StaIntermarryFsService staIntermarryFsService;

    @Autowired
    private StaIntermarryHmtService staIntermarryHmtService;

    @Autowired
    private StaEmigrateService staEmigrateService;

    @Autowired
    private StaStationedAbroadService staStationedAbroadService;

    @Autowired
    private StaEmployService staEmployService;

    @Autowired
    private StaCriminalService staCriminalService;

    @Autowired
    private StaSalaryService staSalaryService;

    @Autowired
    private StaIncomeService staIncomeService;

    @Autowired
    private StaHouseService staHouseService;

    @Autowired
    private StaStockService staStockService;

    @Autowired
    private StaFundService staFundService;

    @Autowired
    private StaInsuranceService staInsuranceService;

    @Autowired
    private StaBusinessService staBusinessService;

    @Autowired
    private StaOverseasDepositService staOverseasDepositService;

    @Autowired
    private StaOverseasInvestService staOverseasInvestService;

    @Autowired
    private StaDeformityService staDeformityService;

    @Autowired
    private StaOtherMattersService staOtherMattersService;

    @Autowired
    private StaStockRemarkService staStockRemarkService;

    @Autowired
    @Lazy
    private StaDataMigrationService self;

    private static Logger logger = LoggerFactory.getLogger(StaDataMigrationServiceImpl.class);

    /**
     * Parses the whole file up front, starts one inputPojo task per report_info element, then
     * blocks until every started task reports done. It returns true whenever it reaches the end. A
     * task that failed inside still counts as done, because only isDone is checked and the Boolean
     * in the future is never read.
     */
    @Override
    public Boolean savePojoList(String filePath, String dataBatch) throws Exception {
        List<Future<Boolean>> futureList = new ArrayList<Future<Boolean>>();

        // Read once here, on the calling thread, and passed explicitly into every task so each
        // task records the same user, organisation and unit.
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        // 获取根节点下的所有report_info子节点
        Iterator<Element> report_infos = rootElement.elementIterator("report_info");
        // Only the part after the last backslash or slash is kept. For example, "C:\in\a.xml" gives
        // "a.xml". A path with neither is kept whole.
        String fileName = FilenameUtils.getName(filePath);

        // Elements are submitted in document order, but the tasks may finish in any order, so
        // nothing below may rely on one report_info being stored before another.
        while (report_infos.hasNext()) {
            Element next = report_infos.next();

            try {
                // Going through self rather than this is what lets inputPojo run asynchronously in
                // its own transaction and hand back a Future to wait on.
                futureList.add(self.inputPojo(next, user, dataBatch, fileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 处理返回结果
        Future<Boolean> future = null;
        int index = 0;
        // Busy-wait over the pending futures, removing each one as it completes. An empty list,
        // such as a file with no report_info, skips the loop entirely.
        while (futureList.size() != 0) {
            // Math.random() lies in [0, 1), so after the int cast the index stays within
            // 0..size-1. For example, size 3 and a draw of 0.7 give 2.1, which truncates to 2.
            index = (int) (Math.random() * futureList.size());// 随机获取要处理的任务
            future = futureList.get(index);
            if (!future.isDone()) {// 任务未完成,继续循环
                try {
                    // A one-millisecond pause between picks of an unfinished task, so the loop
                    // does not poll continuously while the tasks run.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that InterruptedException cleared, so code
                    // further up the call chain can still see the interruption.
                    Thread.currentThread().interrupt();//抛异常将线程中断标识中断
                }
                continue;
            }
            // One increment per completed element, so the shared counter tracks progress across
            // the file as tasks finish.
            DataBatchUtil.getInstance().addCurCount();// 任务数+1
            futureList.remove(index);// 删除已完成的任务
            if (futureList.size() == 0) {// 全部任务处理完成
                break;
            }
        }

        return true;
    }

    /**
     * Same flow as savePojoList, but for danwei elements and inputUnit. The tasks are counted the
     * same way once each future is done.
     */
    @Override
    public Boolean saveUnitList(String filePath, String dataBatch) throws Exception {
        List<Future<Boolean>> futureList = new ArrayList<Future<Boolean>>();

        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        // 获取根节点下的所有danwei子节点
        Iterator<Element> danweis = rootElement.elementIterator("danwei");
        String fileName = FilenameUtils.getName(filePath);

        while (danweis.hasNext()) {
            Element next = danweis.next();

            try {
                // Called on this, not through self, so under Spring's default proxy-based advice
                // the @Async and @Transactional on inputUnit are not applied. Each unit is then
                // inserted on the calling thread, and the returned future is already done when it
                // is added.
                futureList.add(this.inputUnit(next, user, dataBatch, fileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 处理返回结果
        Future<Boolean> future = null;
        int index = 0;
        while (futureList.size() != 0) {
            index = (int) (Math.random() * futureList.size());// 随机获取要处理的任务
            future = futureList.get(index);
            if (!future.isDone()) {// 任务未完成,继续循环
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();//抛异常将线程中断标识中断
                }
                continue;
            }
            // The counter moves once per unit whose future completed. Units whose import threw
            // before a future was returned are not included.
            DataBatchUtil.getInstance().addCurCount();// 任务数+1
            futureList.remove(index);// 删除已完成的任务
            if (futureList.size() == 0) {// 全部任务处理完成
                break;
            }
        }

        return true;
    }

    /**
     * 单位数据导入
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> inputUnit(Element next, LoginUser user, String dataBatch, String fileName) throws Exception {
        // DockUtil fills a unit record from the danwei element, using the user id, batch number
        // and file name passed in.
        StaImporunitPojo staImporunitPojo = DockUtil.mappingBean(next, StaImporunitPojo.class, user.getUserId(), dataBatch, fileName);

        // Codes must be rewritten before the insert, because the insert stores the record exactly
        // as left by translateStaImporunit.
        translateStaImporunit(staImporunitPojo, user);

        try {
            staImporunitService.insertImportHistoryUnit(staImporunitPojo);
        } catch (Exception e) {
            // Logs the batch, file, unit name and the full record as JSON, then rethrows. With
            // rollbackFor Exception, any exception thrown here undoes the transaction when the
            // advice is active.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staImporunitPojo.getUnitName(), e.toString(), JSON.toJSON(staImporunitPojo).toString());
            throw e;
        }

        // Reached only after a successful insert, so this shared counter counts stored units,
        // while addCurCount in saveUnitList counts processed ones.
        DataBatchUtil.getInstance().addSummaryStatisticsUnitCount();
        return new AsyncResult<Boolean>(true);
    }

    private void translateStaImporunit(StaImporunitPojo staImporunitPojo, LoginUser user) {
        // Every imported unit gets a fresh GUID, so the id from the file, if any, is not kept.
        staImporunitPojo.setId(GuidUtil.get());
        staImporunitPojo.setIsReport("1");
        //如果单位代码等于我用代码
        if (staImporunitPojo.getUseCode().equals(staImporunitPojo.getUnitCode())) {
            // Own unit: the id and both code parts are taken from the logged-in user, replacing
            // whatever the file carried.
            staImporunitPojo.setUnitId(user.getOrgId());
            staImporunitPojo.setUnitCode(user.getUnit().getUnitCode());
            staImporunitPojo.setUnitCodeSub(user.getUnit().getUnitCodeSub());
        }
        //如果单位代码不等于我用代码并且我用代码等于上级备案单位代码
        else if (!staImporunitPojo.getUseCode().equals(staImporunitPojo.getUnitCode()) && staImporunitPojo.getUseCode().equals(staImporunitPojo.getParentCode())) {
            // Child unit: a nine-character code is split into an eight-character code and a
            // one-character sub code. For example, "123456789" becomes "12345678" and "9". A
            // non-empty code shorter than nine characters makes substring throw
            // StringIndexOutOfBoundsException, which fails the whole unit.
            if (StringUtils.isNotEmpty(staImporunitPojo.getUnitCode())) {
                String unitCode = staImporunitPojo.getUnitCode();
                staImporunitPojo.setUnitCode(unitCode.substring(0, 8));
                staImporunitPojo.setUnitCodeSub(unitCode.substring(8, 9));
            }
            //上级备案代码改为本单位备案代码
            staImporunitPojo.setParentCode(user.getUnit().getUnitCode());
            staImporunitPojo.setParentCodeSub(user.getUnit().getUnitCodeSub());
        }
        //其他情况拆分单位代码和上级代码
        else {
            // Any other unit: both its own code and its parent code are split the same
            // eight-plus-one way, with the same nine-character minimum. Empty codes are left as
            // they are.
            String unitCode = staImporunitPojo.getUnitCode();
            String parentCode = staImporunitPojo.getParentCode();
            if (StringUtils.isNotEmpty(unitCode)) {
                staImporunitPojo.setUnitCode(unitCode.substring(0, 8));
                staImporunitPojo.setUnitCodeSub(unitCode.substring(8, 9));
            }
            if (StringUtils.isNotEmpty(parentCode)) {
                staImporunitPojo.setParentCode(parentCode.substring(0, 8));
                staImporunitPojo.setParentCodeSub(parentCode.substring(8, 9));
            }
        }

        //翻译种类字段
        switch (staImporunitPojo.getVersion()) {
            // Version codes are renumbered one to one, for example "00" to "01" and "02" to "07".
            // Any value outside "00" to "06" passes through unchanged, and a null version makes
            // the String switch throw NullPointerException.
            case "00":
                staImporunitPojo.setVersion("01");
                break;
            case "01":
                staImporunitPojo.setVersion("04");
                break;
            case "02":
                staImporunitPojo.setVersion("07");
                break;
            case "03":
                staImporunitPojo.setVersion("05");
                break;
            case "04":
                staImporunitPojo.setVersion("06");
                break;
            case "05":
                staImporunitPojo.setVersion("02");
                break;
            case "06":
                staImporunitPojo.setVersion("03");
                break;
            default:
                break;
        }
    }

    /**
     * 迁移数据导入
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public Future<Boolean> inputPojo(Element report_info, LoginUser user, String dataBatch, String fileName) throws Exception {

        // The declarant's base record is mapped from the report_info element itself. Its id
        // becomes the basicinfoId of the other-matters and stock-remark rows built below, and the
        // id of the declarant row added to the spouse list.
        StaBasicinfoPojo staBasicinfoPojo = DockUtil.mappingBean(report_info, StaBasicinfoPojo.class, user.getUserId(), dataBatch, fileName);
        SysUnitinfoPojo unit = user.getUnit();
        Map param = Maps.newHashMap();
        param.put("id", staBasicinfoPojo.getDataSources());
        param.put("year", staBasicinfoPojo.getYear());

        // Rewrites fields in place (merged posts, review flags, data source, unit type) before
        // anything is stored.
        translateStaBasicinfo(staBasicinfoPojo, unit, user);
        //重大事项表
        List<StaDeformityPojo> staDeformityPojoList = DockUtil.mappingByTable(report_info, StaDeformityPojo.class, user.getUserId(), dataBatch, fileName);
        // The flags this sets on staBasicinfoPojo are stored by the basicinfo insert below.
        translateStaDeformityPojo(staDeformityPojoList, staBasicinfoPojo);
        // The ownership fields are overwritten with the importing user's organisation and user id,
        // whatever the mapping produced.
        staBasicinfoPojo.setUnitId(user.getOrgId());
        staBasicinfoPojo.setCreateBy(user.getUserId());
        staBasicinfoPojo.setUpdateBy(user.getUserId());
        try {
            // The base record is inserted before any detail table. If a later insert fails, its
            // rethrown exception rolls this row back together with the rest of the record.
            staBasicinfoService.insert(staBasicinfoPojo);
        } catch (Exception e) {
            // Each failure is logged with the batch, file name, the declarant's A0101 value and
            // the data as JSON, then rethrown. Every table below repeats this pattern.
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staBasicinfoPojo).toString());
            throw e;
        }
        //DockUtil to do the parse and get pojo
        //StaSpousePojo  and IDCheck  from table
        List<StaSpousePojo> staSpousePojoList = DockUtil.mappingByTable(report_info, StaSpousePojo.class, user.getUserId(), dataBatch, fileName);
        // IdCheck rows carry external ID-number check results. They are not inserted themselves;
        // they only adjust the spouse rows in translateStaSpouse.
        List<IdCheck> idCheckList = DockUtil.mappingByTable(report_info, IdCheck.class, user.getUserId(), dataBatch, fileName);
        // Adds the declarant's own row to staSpousePojoList and links spouses by name, so the list
        // must be mutable. Later steps, the employment linking among them, depend on that added
        // row.
        translateStaSpouse(staSpousePojoList, staBasicinfoPojo, idCheckList, dataBatch);
        try {
            staSpouseService.insertPojos(staSpousePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staSpousePojoList).toString());
            throw e;
        }
        //婚姻
        List<StaMarriagePojo> staMarriagePojoList = DockUtil.mappingByTable(report_info, StaMarriagePojo.class, user.getUserId(), dataBatch, fileName);
        // Tables whose rows need no rewriting, such as this one, are inserted exactly as DockUtil
        // mapped them. Each one runs only after every earlier insert has succeeded.
        try {
            staMarriageService.insertPojos(staMarriagePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staMarriagePojoList).toString());
            throw e;
        }


        //拟出国（境）定居
        List<StaAboradNoPojo> staAboradNoPojoList = DockUtil.mappingByTable(report_info, StaAboradNoPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staAboradNoService.insertPojos(staAboradNoPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staAboradNoPojoList).toString());
            throw e;
        }

        //因私护照
        List<StaPasspornoPojo> staPasspornoPojoList = DockUtil.mappingByTable(report_info, StaPasspornoPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staPasspornoService.insertPojos(staPasspornoPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staPasspornoPojoList).toString());
            throw e;
        }


        //拟出入境定居配偶情况
        List<StaAbroadPojo> staAbroadPojoList = DockUtil.mappingByTable(report_info, StaAbroadPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staAbroadService.insertPojos(staAbroadPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staAbroadPojoList).toString());
            throw e;
        }

        //其他因私证件
        List<StaPassportPojo> staPassportPojoList = DockUtil.mappingByTable(report_info, StaPassportPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staPassportService.insertPojos(staPassportPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staPassportPojoList).toString());
            throw e;
        }


        //配偶婚前财产公证
        List<StaIntermarryFsPojo> staIntermarryFsPojoList = DockUtil.mappingByTable(report_info, StaIntermarryFsPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staIntermarryFsService.insertPojos(staIntermarryFsPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staIntermarryFsPojoList).toString());
            throw e;
        }

        //配偶港澳台通婚情况
        List<StaIntermarryHmtPojo> staIntermarryHmtPojoList = DockUtil.mappingByTable(report_info, StaIntermarryHmtPojo.class, user.getUserId(), dataBatch, fileName);
        // Replaces the marriage-status text with a code before the insert.
        translateStaIntermarryHmt(staIntermarryHmtPojoList);
        try {
            staIntermarryHmtService.insertPojos(staIntermarryHmtPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staIntermarryHmtPojoList).toString());
            throw e;
        }


        //申报人司处级以上领导干部移居国（境）外情况表
        List<StaEmigratePojo> staEmigratePojoList = DockUtil.mappingByTable(report_info, StaEmigratePojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staEmigrateService.insertPojos(staEmigratePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staEmigratePojoList).toString());
            throw e;
        }


        //驻外机构职务相当于司处级以上干部情况
        List<StaStationedAbroadPojo> staStationedAbroadPojoList = DockUtil.mappingByTable(report_info, StaStationedAbroadPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staStationedAbroadService.insertPojos(staStationedAbroadPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staStationedAbroadPojoList).toString());
            throw e;
        }

        List<StaEmployPojo> staEmployPojoList = DockUtil.mappingByTable(report_info, StaEmployPojo.class, user.getUserId(), dataBatch, fileName);
        // Must run after translateStaSpouse: employment rows are matched by name against the final
        // spouse list, which then includes the declarant's own row and carries the ids the spouse
        // insert stored.
        translateStaEmploy(staEmployPojoList, staSpousePojoList);
        try {
            staEmployService.insertPojos(staEmployPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staEmployPojoList).toString());
            throw e;
        }


        //本人及其配偶、共同生活的子女违法犯罪处理情况
        List<StaCriminalPojo> staCriminalPojoList = DockUtil.mappingByTable(report_info, StaCriminalPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staCriminalService.insertPojos(staCriminalPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staCriminalPojoList).toString());
            throw e;
        }

        //工资表
        List<StaSalaryPojo> staSalaryPojoList = DockUtil.mappingByTable(report_info, StaSalaryPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staSalaryService.insertPojos(staSalaryPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staSalaryPojoList).toString());
            throw e;
        }


        //奖金、补贴、津贴、劳务所得等收入表
        List<StaIncomePojo> staIncomePojoList = DockUtil.mappingByTable(report_info, StaIncomePojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staIncomeService.insertPojos(staIncomePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staIncomePojoList).toString());
            throw e;
        }

        List<StaHousePojo> staHousePojoList = DockUtil.mappingByTable(report_info, StaHousePojo.class, user.getUserId(), dataBatch, fileName);
        // Converts house source text to codes and cross-links sale pairs before the insert, so the
        // stored saleId values point at sibling house ids.
        translateStaHouse(staHousePojoList);
        try {
            staHouseService.insertPojos(staHousePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staHousePojoList).toString());
            throw e;
        }

        //股票
        List<StaStockPojo> staStockPojoList = DockUtil.mappingByTable(report_info, StaStockPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staStockService.insertPojos(staStockPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staStockPojoList).toString());
            throw e;
        }


        //基金表
        List<StaFundPojo> staFundPojoList = DockUtil.mappingByTable(report_info, StaFundPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staFundService.insertPojos(staFundPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staFundPojoList).toString());
            throw e;
        }

        //投资型保险表
        List<StaInsurancePojo> staInsurancePojoList = DockUtil.mappingByTable(report_info, StaInsurancePojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staInsuranceService.insertPojos(staInsurancePojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staInsurancePojoList).toString());
            throw e;
        }
        //投资企业及商事登记经商办企业情况
        List<StaBusinessPojo> staBusinessPojoList = DockUtil.mappingByTable(report_info, StaBusinessPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staBusinessService.insertPojos(staBusinessPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staBusinessPojoList).toString());
            throw e;
        }

        //配偶境外存款表
        List<StaOverseasDepositPojo> staOverseasDepositPojoList = DockUtil.mappingByTable(report_info, StaOverseasDepositPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staOverseasDepositService.insertPojos(staOverseasDepositPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staOverseasDepositPojoList).toString());
            throw e;
        }

        //境外投资（经商办企业）及房产情况表
        List<StaOverseasInvestPojo> staOverseasInvestPojoList = DockUtil.mappingByTable(report_info, StaOverseasInvestPojo.class, user.getUserId(), dataBatch, fileName);
        try {
            staOverseasInvestService.insertPojos(staOverseasInvestPojoList);
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staOverseasInvestPojoList).toString());
            throw e;
        }

        //重大事项表
        try {
            // Deformity rows are inserted last among the tables, although their flags were already
            // put on the base record before its insert.
            staDeformityService.insertPojos(staDeformityPojoList);

            // Gathers the basicinfoId of every deformity row. If any matches this declarant's id,
            // isDeform is written as "1" again through updateByRecordid. An empty list skips the
            // update.
            ArrayList<String> basicinfoIds = new ArrayList<>();
            if (staDeformityPojoList != null && staDeformityPojoList.size() > 0) {
                for (StaDeformityPojo staDeformityPojo : staDeformityPojoList) {
                    basicinfoIds.add(staDeformityPojo.getBasicinfoId());
                }
                if (basicinfoIds.contains(staBasicinfoPojo.getId())) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", staBasicinfoPojo.getId());
                    params.put("isDeform", "1");
                    staBasicinfoService.updateByRecordid(params);
                }
            }
        } catch (Exception e) {
            logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staDeformityPojoList).toString());
            throw e;
        }

        //其他事项申明
        StaOtherMattersPojo staOtherMattersPojo = new StaOtherMattersPojo();
        // One GUID serves as the id of both the other-matters row and the stock-remark row below;
        // the two go to different services.
        String id = GuidUtil.get();
        staOtherMattersPojo.setId(id);
        staOtherMattersPojo.setBasicinfoId(staBasicinfoPojo.getId());
        staOtherMattersPojo.setOtherMatters(staBasicinfoPojo.getOtherMatters());

        // The other-matters row is only inserted when the text is not blank, so declarants without
        // such text get no row.
        if (!(StringUtils.isBlank(staOtherMattersPojo.getOtherMatters()))) {
            try {
                staOtherMattersService.insert(staOtherMattersPojo);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staOtherMattersPojo).toString());
                throw e;
            }
        }
        //股票补充信息
        StaStockRemarkPojo staStockRemarkPojo = new StaStockRemarkPojo();
        staStockRemarkPojo.setId(id);
        staStockRemarkPojo.setBasicinfoId(staBasicinfoPojo.getId());

        // Same rule as other matters: a blank stock remark stores nothing.
        staStockRemarkPojo.setRemark(staBasicinfoPojo.getStockRemark());
        if (!(StringUtils.isBlank(staStockRemarkPojo.getRemark()))) {
            try {
                staStockRemarkService.insert(staStockRemarkPojo);
            } catch (Exception e) {
                logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}", dataBatch, fileName, staBasicinfoPojo.getA0101(), e.toString(), JSON.toJSON(staStockRemarkPojo).toString());
                throw e;
            }
        }

        // Reached only when every insert above succeeded, so this shared counter counts fully
        // stored declarants.
        DataBatchUtil.getInstance().addSummaryStatisticsPersonCount();// 记录数增加
        return new AsyncResult<Boolean>(true);
    }

    /**
     * Rewrites the mapped base record in place before it is inserted. The second and third
     * unit/post pairs are folded into workUnit and A0192, review flags and the reviewer are set, a
     * data source equal to the record's useCode is swapped for the importer's organisation id, and
     * the unit-type code is turned into a unit type.
     */
    private void translateStaBasicinfo(StaBasicinfoPojo staBasicinfoPojo, SysUnitinfoPojo unit, LoginUser user) throws Exception {
        //合并第二、第三任职单位及职务
        if (!StringUtils.isBlank(staBasicinfoPojo.getUnit2()) || !StringUtils.isBlank(staBasicinfoPojo.getPresent_post2())) {
            // Runs if either value of the pair is non-blank, and then appends both sides. For
            // example, workUnit "A", unit2 "B", post "X" and an empty post2 give "A,B" and "X,",
            // so the positions of units and posts stay aligned.
            staBasicinfoPojo.setWorkUnit(staBasicinfoPojo.getWorkUnit() + "," + staBasicinfoPojo.getUnit2());
            staBasicinfoPojo.setA0192(staBasicinfoPojo.getA0192() + "," + staBasicinfoPojo.getPresent_post2());
        }

        // The third pair is appended after the second in the same way, so two filled extra pairs
        // give "A,B,C".
        if (!StringUtils.isBlank(staBasicinfoPojo.getUnit3()) || !StringUtils.isBlank(staBasicinfoPojo.getPresent_post3())) {
            staBasicinfoPojo.setWorkUnit(staBasicinfoPojo.getWorkUnit() + "," + staBasicinfoPojo.getUnit3());
            staBasicinfoPojo.setA0192(staBasicinfoPojo.getA0192() + "," + staBasicinfoPojo.getPresent_post3());
        }
        //copyId 不为空的设置为复制填报上一条的数据
        staBasicinfoPojo.setIsCopy(StringUtils.isBlank(staBasicinfoPojo.getCopyId()) ? "0" : "1");
        //设置审核状态为待审核
        staBasicinfoPojo.setIsReview("2");
        // Every imported record starts untransferred, with the reviewer of the importer's unit.
        staBasicinfoPojo.setIsTransfer(0);
        staBasicinfoPojo.setReviewer(unit.getReviewer());
        //是否填报完全默认填报
        staBasicinfoPojo.setIsIncomplete("1");

        //数据来源与我用代码相同时改为本单位ID
        if (StringUtils.isNotEmpty(staBasicinfoPojo.getDataSources().trim()) && StringUtils.isNotEmpty(staBasicinfoPojo.getUseCode().trim()) && staBasicinfoPojo.getDataSources().trim().equals(staBasicinfoPojo.getUseCode().trim())) {
            // Both values are trimmed before the comparison, so " ABC" and "ABC " match and the
            // data source becomes the importer's organisation id.
            staBasicinfoPojo.setDataSources(user.getOrgId());
        }
        //翻译单位性质字段
        if (StringUtils.isNotEmpty(staBasicinfoPojo.getUnitTypeCode())) {
            // Only "01", "02", "04", "05" and "06" set a unit type ("01" and "02" both give "1").
            // "03", "08" and any other code leave unitType as the mapping set it.
            switch (staBasicinfoPojo.getUnitTypeCode()) {
                case "01":
                    staBasicinfoPojo.setUnitType("1");
                    break;
                case "02":
                    staBasicinfoPojo.setUnitType("1");
                    break;
                case "03":
                    break;
                case "04":
                    staBasicinfoPojo.setUnitType("8");
                    break;
                case "05":
                    staBasicinfoPojo.setUnitType("7");
                    break;
                case "06":
                    staBasicinfoPojo.setUnitType("4");
                    break;
                case "08":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns the mapped family rows into the full member list for one declarant. It appends a row
     * for the declarant, sets mateId on every row that names a spouse, and fills each row's
     * ID-check status and sex, with results from the IdCheck table taking priority over the local
     * check.
     */
    private void translateStaSpouse(List<StaSpousePojo> staSpousePojoList, StaBasicinfoPojo staBasicinfoPojo, List<IdCheck> idCheckList, String dataBatch) throws Exception {
        // Keyed by spouseName. When two rows name the same spouse, the first is kept.
        Map<String, StaSpousePojo> collectI = staSpousePojoList.stream().collect(Collectors.toMap(StaSpousePojo::getSpouseName, e -> e, (v1, v2) -> v1));
        //填充申报人数据
        StaSpousePojo staSpousePojoBr = new StaSpousePojo();
        // The declarant's own row reuses the basicinfo id, so other rows can reach the declarant
        // through mateId and the employment linking can match the declarant's name.
        staSpousePojoBr.setId(staBasicinfoPojo.getId());
        staSpousePojoBr.setBasicinfoId(staBasicinfoPojo.getId());
        staSpousePojoBr.setName(staBasicinfoPojo.getA0101());
        staSpousePojoBr.setRelation("01");
        staSpousePojoBr.setSex(staBasicinfoPojo.getA0104());
        staSpousePojoBr.setCardType("01");
        staSpousePojoBr.setIdCard(staBasicinfoPojo.getA0184());
        staSpousePojoBr.setOldCodeText("");
        staSpousePojoBr.setIsOld("1");
        staSpousePojoBr.setOldDataBatch(dataBatch);
        staSpousePojoBr.setReportDate(staBasicinfoPojo.getReportDate());
        //如果有成员的配偶是申报人,则补充申报人的配偶信息
        if (collectI != null && collectI.size() > 0) {
            // A member whose spouseName equals the declarant's name is treated as the declarant's
            // spouse. Their name, id and liveToge are copied onto the declarant's row.
            StaSpousePojo staSpousePojo1 = collectI.get(staBasicinfoPojo.getA0101());
            if (staSpousePojo1 != null) {
                staSpousePojoBr.setSpouseName(staSpousePojo1.getName());
                staSpousePojoBr.setMateId(staSpousePojo1.getId());
                staSpousePojoBr.setLiveToge(staSpousePojo1.getLiveToge());
            }
        }
        // Appended after the spouse lookup, so the declarant's row is part of the name-to-id map
        // built next.
        staSpousePojoList.add(staSpousePojoBr);
        //按配偶姓名填充配偶ID
        Map<String, String> collect = staSpousePojoList.stream().collect(Collectors.toMap(StaSpousePojo::getName, StaSpousePojo::getId, (v1, v2) -> v1));
        staSpousePojoList.stream().forEach(e -> {
            if (StringUtils.isNotEmpty(e.getSpouseName())) {
                e.setMateId(collect.get(e.getSpouseName()));
            }
        });

        //校验身份证号只基本校验
        for (StaSpousePojo staSpousePojo : staSpousePojoList) {
            // IdentitycardUtil gives a first status and message. A matching IdCheck row below can
            // overwrite both.
            Map<String, String> map = IdentitycardUtil.validate(staSpousePojo.getIdCard());
            staSpousePojo.setIsLegal(map.get("status"));
            staSpousePojo.setCheckResult(map.get("info"));
            if (StringUtils.isNotBlank(staSpousePojo.getRelation())) {
                // Sex is set from the relation code: "01" copies the declarant's sex, "02", "04"
                // and "07" set "01", "03", "05" and "06" set "02", and any other code keeps the
                // mapped value.
                switch (staSpousePojo.getRelation()) {
                    case "01":
                        staSpousePojo.setSex(staBasicinfoPojo.getA0104());
                        break;
                    case "02":
                    case "04":
                    case "07":
                        {
                            staSpousePojo.setSex("01");
                        }
                        break;
                    case "03":
                    case "05":
                    case "06":
                        {
                            staSpousePojo.setSex("02");
                        }
                        break;
                    default:
                        break;
                }
            }

            // Every IdCheck row with the same ID number is applied in turn, so if several match,
            // the last one's content and result stay.
            for (IdCheck idCheck : idCheckList) {
                if (staSpousePojo.getIdCard().equals(idCheck.getIdNo())) {
                    //校验结果合法性
                    staSpousePojo.setCheckResult(idCheck.getCheckContent());
                    staSpousePojo.setCheckInfo(idCheck.getCheckResult());
                    // The status is found by substring: each key contained in the check text sets
                    // isLegal. Keys are tried in the map's insertion order, so when more than one
                    // matches, the later key wins. A text containing none of them keeps the status
                    // from IdentitycardUtil.
                    for (String key : IDENTIFYNO_MAP.keySet()) {
                        if (staSpousePojo.getCheckResult().contains(key)) {
                            staSpousePojo.setIsLegal(IDENTIFYNO_MAP.get(key));
                        }
                    }
                }
            }
        }
    }

    /**
     * Check-message fragments mapped to isLegal codes. translateStaSpouse matches them against an
     * IdCheck result with contains, not equals, in the order listed here.
     */
    public static final Map<String, String> IDENTIFYNO_MAP = ImmutableMap.<String, String>builder()
            .put("身份证号号码无效(含有非数字和X的字符)", "2")
            .put("身份证号合法", "0")
            .put("身份证号不是18位", "1")
            .put("身份证号码无效:校验位", "3")
            .build();

    /**
     * Only exact matches of the two listed texts get their specific codes. Note that the lookup
     * keys differ from the input text (通婚 in the input, 结婚 in the key). Any other non-empty value
     * gets the code for "离异、丧偶等", and empty or null values are left alone.
     */
    private void translateStaIntermarryHmt(List<StaIntermarryHmtPojo> staIntermarryHmtPojoList) throws Exception {
        for (StaIntermarryHmtPojo staIntermarryHmtPojo : staIntermarryHmtPojoList) {

            if (StringUtils.isNotEmpty(staIntermarryHmtPojo.getInterMarSt())) {
                if (StringUtils.equals("与港澳居民通婚", staIntermarryHmtPojo.getInterMarSt())) {
                    staIntermarryHmtPojo.setInterMarSt(CommonConstants.INTER_MARST_MAP.get("与港澳居民结婚"));
                } else {
                    if (StringUtils.equals("与台湾居民通婚", staIntermarryHmtPojo.getInterMarSt())) {
                        staIntermarryHmtPojo.setInterMarSt(CommonConstants.INTER_MARST_MAP.get("与台湾居民结婚"));
                    } else {
                        staIntermarryHmtPojo.setInterMarSt(CommonConstants.INTER_MARST_MAP.get("离异、丧偶等"));
                    }
                }

            }

        }
    }

    public static final Map<String, String> EMIG_MARK_MAP = ImmutableMap.<String, String>builder()
            .put("已移居", "01")
            .put("已放弃", "02")
            .put("正在放弃", "03")
            .put("无法放弃但已经被列为公安机关登记备案人员", "04")
            .build();

    /**
     * Links each employment row to the first family member whose non-empty name equals its A3601
     * value. Rows with no match keep whatever spouseId they were mapped with. The work is one pass
     * over the spouse list per employment row.
     */
    private void translateStaEmploy(List<StaEmployPojo> staEmployPojoList, List<StaSpousePojo> staSpousePojoList) throws Exception {

        for (StaEmployPojo staEmployPojo : staEmployPojoList) {
            for (StaSpousePojo spouse : staSpousePojoList) {

                if (StringUtils.isNotEmpty(spouse.getName()) && spouse.getName().equals(staEmployPojo.getA3601())) {
                    staEmployPojo.setSpouseId(spouse.getId());
                    break;
                }
            }
        }
    }


    /**
     * House source and disposal texts mapped to two-digit codes, used by translateStaHouse.
     */
    public static final Map<String, String> SOURECE_TYPE_MAP = ImmutableMap.<String, String>builder()
            .put("购买", "01")
            .put("继承", "02")
            .put("接受赠与", "03")
            .put("其他来源", "04")
            .put("出售", "05")
            .put("赠与他人", "06")
            .put("其他去向", "07")
            .build();


    /**
     * For each house, the source text becomes its code. Text that is not a key here, null
     * included, becomes null.
     */
    private void translateStaHouse(List<StaHousePojo> staHousePojoList) throws Exception {
        for (StaHousePojo staHousePojo : staHousePojoList) {
            // Each house is translated when it becomes the outer row; the inner loop only touches
            // saleId, so the order does not matter for source.
            staHousePojo.setSource(SOURECE_TYPE_MAP.get(staHousePojo.getSource()));
            //saleId相同的两条房产互相关联
            for (StaHousePojo house : staHousePojoList) {
                //两个saleId不为空  两个id不一样 两个saleId相等  则互相设置对方的id为saleId;
                if (!(StringUtils.isBlank(staHousePojo.getSaleId())) && !(StringUtils.isBlank(house.getSaleId())) && !(staHousePojo.getId().equals(house.getId())) && staHousePojo.getSaleId().equals(house.getSaleId())) {
                    // Two houses with different ids and the same non-blank saleId end up pointing
                    // at each other's id. For example, h1 and h2 both with saleId "S" become
                    // h1→"h2" and h2→"h1". A third house h3 with "S" then stays "S", because h1
                    // and h2 no longer hold "S", so pairing stops at the first two.
                    staHousePojo.setSaleId(house.getId());
                    house.setSaleId(staHousePojo.getId());
                }
            }
        }

    }

    /**
     * Deformity content texts mapped to an item name (index 0) and a matter code (index 1). Only
     * rows whose content is exactly one of these keys get both fields and take part in the
     * confirmation check.
     */
    public static final Map<String, List<String>> DEFORM_CHECK_MAP = ImmutableMap.<String, List<String>>builder()
            .put("工资填报大于等于2百万元", Lists.newArrayList("工资情况", "9"))
            .put("劳务所得填报大于等于2百万元", Lists.newArrayList("劳务所得", "10"))
            .put("房产填报存在2套及以上福利房", Lists.newArrayList("房产情况", "11-1"))
            .put("总房产填报5套及以上（不包括车库、车位、储藏间）", Lists.newArrayList("房产情况", "11-2"))
            .put("持有股票、基金、投资型保险填报大于等于1千万元", Lists.newArrayList("股票、基金、投资型保险", "12"))
            .put("经商办企业填报出资额大于等于1千万元", Lists.newArrayList("经商办企业", "13"))
            .build();

    /**
     * Sets item and matter code on the deformity rows and derives three fields of the base record.
     * isDeform is "1" if the list has any row; deformConfirm stays "1" unless a row with a known
     * content is not checked "是"; deformRemark joins the non-blank checkInfo values. An empty list
     * gives isDeform "0" and deformConfirm "1" and leaves deformRemark untouched.
     */
    private void translateStaDeformityPojo(List<StaDeformityPojo> staDeformityPojoList, StaBasicinfoPojo staBasicinfoPojo) throws Exception {
        boolean isDeform = false;//是否有重大事项
        boolean deformConfirm = true;//重大事项确认
        StringBuilder checkInfo = new StringBuilder();
        for (StaDeformityPojo staDeformityPojo : staDeformityPojoList) {
            isDeform = true;
            // Rows whose content is not a key keep their mapped item and code and cannot clear
            // deformConfirm.
            if (!CollectionUtils.isEmpty(DEFORM_CHECK_MAP.get(staDeformityPojo.getContent()))) {
                staDeformityPojo.setItem(DEFORM_CHECK_MAP.get(staDeformityPojo.getContent()).get(0));
                staDeformityPojo.setMatterCode(DEFORM_CHECK_MAP.get(staDeformityPojo.getContent()).get(1));
                if (deformConfirm) {
                    // Once one known row lacks "是", the flag stays false for the remaining rows.
                    if (!"是".equals(staDeformityPojo.getChecked())) {
                        deformConfirm = false;
                    }
                }
            }
            // Each non-blank checkInfo is added with a trailing ";".
            if (!(StringUtils.isBlank(staDeformityPojo.getCheckInfo()))) {
                checkInfo.append(staDeformityPojo.getCheckInfo() + ";");
            }
        }
        //设置完成后更新staBasicinfoPojo
        staBasicinfoPojo.setIsDeform(isDeform ? "1" : "0");
        staBasicinfoPojo.setDeformConfirm(deformConfirm ? "1" : "0");
        if (checkInfo.length() != 0) {
            // Drops only the final separator. For example, "a;b;" becomes "a;b".
            staBasicinfoPojo.setDeformRemark(checkInfo.toString().substring(0, checkInfo.length() - 1));
        }
    }

    private String getSysCode(String codeName, String typeFlag) throws Exception {
        if (StringUtils.isBlank(codeName)) {
            return "";
        }
        Map paramMap = Maps.newHashMap();
        paramMap.put("codeName", codeName);
        paramMap.put("typeFlag", typeFlag);
        List<SysCodeListDto> sysCodeList = sysCodeService.getList(paramMap);
        if (CollectionUtils.isEmpty(sysCodeList)) {
            return "";
        }
        return sysCodeList.get(0).getCode();
    }

}
