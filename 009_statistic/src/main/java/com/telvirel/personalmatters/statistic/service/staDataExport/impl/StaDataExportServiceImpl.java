/*
 * Builds a yearly personal-matters export as an XML document and writes it to a file under the
 * class path. createDocumentByYearOptimization loads the basic-info rows for the requested unit
 * and year, fetches each subset once for all those people, groups the subset rows by basicinfoId,
 * and writes one report element per person, then unit info and a head summary. downloadData wraps
 * that build with file writing and counts down a caller-supplied latch, either on the reportAsync
 * executor or on the caller's thread. When the login user's unit id equals one fixed code, a
 * separate fetch path and the reset…ForGA helpers overwrite names, ids, dates and free text with
 * placeholders, and collapse domestic stock, fund and insurance rows into one summed row per
 * person. Progress lives in two AtomicIntegers supplied by the caller and is pushed over WebSocket
 * each time the whole percentage rises.
 */
package com.telvirel.personalmatters.statistic.service.staDataExport.impl;

import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.deformity.dto.StaDeformityDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;
import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;
import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.deformity.StaDeformityService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.foreignhonor.StaForeignHonorService;
import com.telvirel.personalmatters.statistic.service.foreignpublication.StaForeignPublicationService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.matterremark.StaMatterRemarkService;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasDepositService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;
import com.telvirel.personalmatters.statistic.service.overseasfund.StaOverseasFundService;
import com.telvirel.personalmatters.statistic.service.overseashouse.StaOverseasHouseService;
import com.telvirel.personalmatters.statistic.service.overseasinsurance.StaOverseasInsuranceService;
import com.telvirel.personalmatters.statistic.service.overseasstock.StaOverseasStockService;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;
import com.telvirel.personalmatters.statistic.service.staDataExport.StaDataExportService;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

/**
 * Declared as a Spring service with no scope annotation, so one instance and its injected fields
 * serve every export request. All per-export state (the param map, both counters, the latch, the
 * user) comes in as method arguments. The one exception is the monitor that isNotifyProgress
 * locks: it is this shared instance, so progress checks from parallel exports wait on each other.
 */
@Service
public class StaDataExportServiceImpl implements StaDataExportService {

    /**
     * Every phase logs the thread name together with epoch milliseconds at its start and end, so
     * the timing of parallel parts can be compared from the log alone.
     */
    private static Logger logger = LoggerFactory.getLogger(StaDataExportServiceImpl.class);

    @Autowired
    private IMergeRecordingService iMergeRecordingService;

    /**
     * Each subset has its own injected query service. Each service is called once per export with
     * the same shared param map, and the rows it returns are grouped by basicinfoId afterwards
     * instead of being queried person by person.
     */
    @Autowired
    private StaMarriageService staMarriageService;
    @Autowired
    private StaSpouseService staSpouseService;
    @Autowired
    private StaAbroadService staAbroadService;
    @Autowired
    private StaAboradNoService staAboradNoService;
    @Autowired
    private StaPassportService staPassportService;
    @Autowired
    private StaPasspornoService staPasspornoService;
    @Autowired
    private StaIntermarryFsService staIntermarryFsService;
    @Autowired
    private StaIntermarryHmtService staIntermarryHmtService;
    @Autowired
    private StaStationedAbroadService staStationedAbroadService;
    @Autowired
    private StaEmigrateService staEmigrateService;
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
    /**
     * This one service answers three separate queries: ordinary business rows, agency business
     * rows and stock business rows. Each query becomes its own subset in the export.
     */
    @Autowired
    private StaBusinessService staBusinessService;
    @Autowired
    private StaOverseasDepositService staOverseasDepositService;
    @Autowired
    private StaOverseasInvestService staOverseasInvestService;
    @Autowired
    private StaOtherMattersService staOtherMattersService;
    @Autowired
    private StaDeformityService staDeformityService;
    @Autowired
	private StaStockRemarkService staStockRemarkService;

	@Autowired
	private StaBasicinfoService staBasicinfoService;
	
	@Resource
	private StaImportUnitService staImportUnitService;

	@Autowired
	private StaBodyStatusService staBodyStatusService;

	@Autowired
	private StaForeignHonorService staForeignHonorService;

	@Autowired
	private StaForeignPublicationService staForeignPublicationService;

	@Autowired
	private StaOverseasHouseService staOverseasHouseService;

	@Autowired
	private StaOverseasStockService staOverseasStockService;

	@Autowired
	private StaOverseasFundService staOverseasFundService;

	@Autowired
	private StaOverseasInsuranceService staOverseasInsuranceService;

	@Autowired
	private StaMatterRemarkService staMatterRemarkService;
	


    
    @Override
    @Async("reportAsync")
    public Future<Void> downloadDataAsync(int index, Map<String, Object> param, LoginUser user, AtomicInteger atomicInteger, AtomicInteger progress, String sysVersion, CountDownLatch countDownLatch) throws FileNotFoundException, UnsupportedEncodingException {
        return downloadData(index, param, user, atomicInteger, progress, sysVersion, countDownLatch);
    }

    /**
     * Same work as downloadDataAsync, but run on the caller's thread. The returned AsyncResult is
     * already complete when the method returns, so waiting on it does not block.
     */
    @Override
    public Future<Void> downloadDataNoAsync(int index, Map<String, Object> param, LoginUser user, AtomicInteger atomicInteger, AtomicInteger progress, String sysVersion, CountDownLatch countDownLatch) throws FileNotFoundException, UnsupportedEncodingException {
        return downloadData(index, param, user, atomicInteger, progress, sysVersion, countDownLatch);
    }

    /**
     * Builds the document first, then streams it as pretty-printed UTF-8 XML into
     * static/dataExport/<userDir>/ beneath the class path. The param map must hold unitName,
     * unitId, year, token, userId, version, unitCode and unitCodeSub, plus totalCount as an
     * Integer. Any exception is caught and printed, never rethrown. The latch is therefore the
     * caller's only completion signal.
     */
    private Future<Void> downloadData(int index, Map<String, Object> param, LoginUser user, AtomicInteger atomicInteger, AtomicInteger progress, String sysVersion, CountDownLatch countDownLatch) throws FileNotFoundException, UnsupportedEncodingException {
        logger.info("downloadData start, tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
        Writer out = null;
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> documentResult = null;
        // The class path can come back URL-encoded, for example with a space as %20. Decoding it
        // as UTF-8 turns such escapes back into real characters before the string is used as a
        // file system path.
        String resultPath = PathUtils.getClassPath();
        resultPath = URLDecoder.decode(resultPath, "utf-8");
        // Relative directory made of the platform separator, the fixed folders and the user's own
        // folder name. It ends with a separator so that the file name can be appended directly.
        String dirPath = "static" +
                File.separator +
                "dataExport" +
                File.separator +
                user.userDir() +
                File.separator;
        // Second-resolution timestamp. Two parts started in the same second would share it, and it
        // is the index appended next that keeps their file names apart, e.g. "…转出的数据-<14
        // digits>-0.oxx" and "…-1.oxx".
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String filePath = user.getOrgName() + "转出的数据-"+ time + "-" + index + ".oxx";
        try {
            File dir = new File(resultPath + File.separator + dirPath);
            // The boolean result of mkdirs is not checked. If the directory cannot be created, the
            // FileOutputStream below throws, and the catch records the failure.
            dir.mkdirs();
            // The whole document is built in memory before the output file is opened. A failure
            // during querying or masking therefore leaves no file behind.
            documentResult = createDocumentByYearOptimization(param, atomicInteger, progress, user, sysVersion);

            result.put("totalRecordCount", documentResult.get("totalRecordCount"));
            logger.info("downloadData write file start , tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
            OutputFormat format = OutputFormat.createPrettyPrint();
            // Both the writer's charset and the format's declared encoding are UTF-8. This keeps
            // the encoding named in the XML declaration in line with the bytes actually written.
            out = new OutputStreamWriter(new FileOutputStream(resultPath + File.separator + dirPath + filePath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            // The document arrives untyped inside the map returned by
            // createDocumentByYearOptimization and is cast back to a dom4j Document here.
            writer.write((Document)documentResult.get("document"));
            writer.flush();
            logger.info("downloadData write file end , tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            result.put("success", false);
        } finally {
            // Counted down as the first step of finally, so every path releases a waiting caller:
            // normal completion, a build failure, and an open failure. This happens before the
            // writer is closed.
            countDownLatch.countDown();
            // The writer is null when the failure happened before the file was opened. In that
            // case no path, filename or count is recorded for the part.
            if (out != null) {
                try {
                    // Success, path, filename and count are recorded only after close returns
                    // without an IOException. A close failure flips success back to false.
                    out.close();
                    result.put("success", true);
                    result.put("path", dirPath + filePath);
                    result.put("filename", documentResult.get("filename"));
                    result.put("count", documentResult.get("count"));
                } catch (IOException e) {
                    e.printStackTrace();
                    result.put("success", false);
                }
            }
        }
        logger.info("downloadData end, tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
        // Returns a completed AsyncResult holding null for both the async and the synchronous
        // entry points.
        return new AsyncResult(null);

    }
    
    /**
     * 写入人员各子集信息
     */
    private void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException {
        // 婚姻状况
        Element marriage = report.addElement("marriage");
        // Appends one child element per subset under report and hands the matching list from
        // foreignMap to DomUtils.addAttributes. The child order written here is the order that
        // appears in the file. Each key must match one put by getForeignDataOptimization or its
        // masked twin. Both of those put every key with at least an empty list, so every child
        // element is created even for a person with no rows in that subset. The casts are
        // unchecked.
        DomUtils.addAttributes(marriage, (List<StaMarriageDto>)foreignMap.get("marriage_list"));

        // 配偶
        Element spouse = report.addElement("spouse");
        DomUtils.addAttributes(spouse, (List<StaSpouseDto>)foreignMap.get("spouse_list"));

        // 因私出国(境) 证照无
        Element passportNo = report.addElement("passportNo");
        // The two private-travel subsets are written with the no-document case first and the
        // document case second, the reverse of the order in which they are fetched.
        DomUtils.addAttributes(passportNo, (List<StaPasspornoDto>)foreignMap.get("passportno_list"));
        
        // 因私出国(境) 证照有
        Element passport = report.addElement("passport");
        DomUtils.addAttributes(passport, (List<StaPassportDto>)foreignMap.get("passport_list"));
        
        // 因公出国(境) 证照有
        Element abroad = report.addElement("abroad");
        // In the masked export these two official-travel lists, like the two private-travel lists
        // above, are always empty. The elements are still added and receive an empty list.
        DomUtils.addAttributes(abroad, (List<StaAbroadDto>)foreignMap.get("abroad_list"));
        
        // 因公出国(境) 证照无
        Element abroadNo = report.addElement("abroadNo");
        DomUtils.addAttributes(abroadNo, (List<StaAboradNoDto>)foreignMap.get("abroadno_list"));
        
        
        // 通婚（外籍）
        Element intermarryFs = report.addElement("intermarryFs");
        DomUtils.addAttributes(intermarryFs, (List<StaIntermarryFsDto>)foreignMap.get("intermarryfs_list"));
        
        // 通婚（港澳台）
        Element intermarryHmt = report.addElement("intermarryHmt");
        DomUtils.addAttributes(intermarryHmt, (List<StaIntermarryHmtDto>)foreignMap.get("intermarryhmt_list"));
        
        // 亲属移民
        Element emigrate = report.addElement("emigrate");
        DomUtils.addAttributes(emigrate, (List<StaEmigrateDto>)foreignMap.get("emigrate_list"));
        
        // 任(就)职境外机构
        Element stationed = report.addElement("stationed");
        DomUtils.addAttributes(stationed, (List<StaStationedAbroadDto>)foreignMap.get("stationed_abroad_list"));
        
        // 境外人员利用、收买、勾结与因私出国(境)
        Element employ = report.addElement("employ");
        DomUtils.addAttributes(employ, (List<StaEmployDto>)foreignMap.get("employ_list"));
        
        // 有境外犯罪记录
        Element criminal = report.addElement("criminal");
        DomUtils.addAttributes(criminal, (List<StaCriminalDto>)foreignMap.get("criminal_list"));
        
        // 工资收入
        Element salary = report.addElement("salary");
        DomUtils.addAttributes(salary, (List<StaSalaryDto>)foreignMap.get("salary_list"));
        
        // 其他收入
        Element income = report.addElement("income");
        DomUtils.addAttributes(income, (List<StaIncomeDto>)foreignMap.get("income_list"));
        
        // 房权证信息
        Element house = report.addElement("house");
        DomUtils.addAttributes(house, (List<StaHouseDto>)foreignMap.get("house_list"));
        
        // 境内股票信息
        Element stock = report.addElement("stock");
        // In the masked export this list holds at most one synthetic row per person, carrying the
        // summed market value, rather than the real holdings.
        DomUtils.addAttributes(stock, (List<StaStockDto>)foreignMap.get("stock_list"));

		// 非上市公司、企业(即没有股票代码)
		Element stockRemark = report.addElement("stockRemark");
		DomUtils.addAttributes(stockRemark, (List<StaStockRemarkDto>)foreignMap.get("stockRemark_list"));
        
        // 境内基金信息
        Element fund = report.addElement("fund");
        DomUtils.addAttributes(fund, (List<StaFundDto>)foreignMap.get("fund_list"));

        // 有价证券、投资型保险
        Element insurance = report.addElement("insurance");
        DomUtils.addAttributes(insurance, (List<StaInsuranceDto>)foreignMap.get("insurance_list"));

        // 境内注册经商办企业（法人登记）
        Element business = report.addElement("business");
        // These three business subsets come from the same service but are kept as separate element
        // names and map keys.
        DomUtils.addAttributes(business, (List<StaBusinessDto>)foreignMap.get("business_list"));

		// 代理出国(境)中介机构在境内注册的办企业
		Element agencyBusiness = report.addElement("agencyBusiness");
		DomUtils.addAttributes(agencyBusiness, (List<StaAgencyBusinessDto>)foreignMap.get("agencyBusiness_list"));

		// 股票中介机构在境内注册的办企业
		Element stockBusiness = report.addElement("stockBusiness");
		DomUtils.addAttributes(stockBusiness, (List<StaStockBusinessDto>)foreignMap.get("stockBusiness_list"));

        // 境外存款(银行)
        Element deposit = report.addElement("deposit");
        DomUtils.addAttributes(deposit, (List<StaOverseasDepositDto>)foreignMap.get("deposit_list"));
        

        // 境外投资
        Element invest = report.addElement("invest");
        DomUtils.addAttributes(invest, (List<StaOverseasInvestDto>)foreignMap.get("invest_list"));

		// 其他重要信息
		Element matters = report.addElement("matters");
		DomUtils.addAttributes(matters, (List<StaOtherMattersDto>)foreignMap.get("matters_list"));

		// 残疾情况
		Element deformity = report.addElement("deformity");
		DomUtils.addAttributes(deformity, (List<StaDeformityDto>)foreignMap.get("deformity_list"));


		// 身体状况
		Element bodyStatus = report.addElement("bodyStatus");
		// The body-status, foreign honor, foreign publication and overseas subsets below use
		// snake_case map keys, while several earlier ones use camelCase. The key strings must be
		// copied exactly from the fetch methods.
		DomUtils.addAttributes(bodyStatus, (List<StaBodyStatusDto>)foreignMap.get("body_status_list"));

		// 获奖情况（国(境)外组织或外国政府勋(奖)章、奖励情况、获奖名称）
		Element foreignHonor = report.addElement("foreignHonor");
		DomUtils.addAttributes(foreignHonor, (List<StaForeignHonorDto>)foreignMap.get("foreign_honor_list"));

		// 被外国新闻传媒披露、评论有关负面信息（出版发表作品、文章名称）
		Element foreignPublication = report.addElement("foreignPublication");
		DomUtils.addAttributes(foreignPublication, (List<StaForeignPublicationDto>)foreignMap.get("foreign_publication_list"));

		// 在国外房产(境外)
		Element overseasHouse = report.addElement("overseasHouse");
		DomUtils.addAttributes(overseasHouse, (List<StaOverseasHouseDto>)foreignMap.get("overseas_house_list"));

		// 持有境外债券及股票（境外）
		Element overseasStock = report.addElement("overseasStock");
		DomUtils.addAttributes(overseasStock, (List<StaOverseasStockDto>)foreignMap.get("overseas_stock_list"));

		// 境外基金（境外）
		Element overseasFund = report.addElement("overseasFund");
		DomUtils.addAttributes(overseasFund, (List<StaOverseasFundDto>)foreignMap.get("overseas_fund_list"));

		// 境外分红保险（境外）
		Element overseasInsurance = report.addElement("overseasInsurance");
		DomUtils.addAttributes(overseasInsurance, (List<StaOverseasInsuranceDto>)foreignMap.get("overseas_insurance_list"));

		// 备注（主列子集以外人员信息）
		Element matterRemark = report.addElement("matterRemark");
		// Last child of every report element. Its placeholder remark text in the masked path is
		// set by resetMatterRemarkForGA.
		DomUtils.addAttributes(matterRemark, (List<StaMatterRemarkDto>)foreignMap.get("matter_remark_list"));

        
    }

    /**
     * Assembles the full dom4j tree and returns it in a map under "document", together with
     * "totalRecordCount" (the sum of subset rows), "count" (the number of people) and "filename".
     * Both counters are shared with the caller. atomicInteger numbers people across the whole
     * export and feeds the percentage. progress holds the highest whole percent already pushed.
     * param is read for unit, year and head fields, and a basicInfoIds entry is added to it by the
     * fetch step.
     */
    public Map<String, Object> createDocumentByYearOptimization(Map<String, Object> param, AtomicInteger atomicInteger,
            AtomicInteger progress, LoginUser user, String sysVersion)
            throws IllegalArgumentException, IllegalAccessException {
        logger.info("createDocumentByYearOptimization start, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());
        // The head element is added before any report element although it is only filled at the
        // end. This keeps head first in the written XML.
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        String time = DateUtils.format(new Date(), "yyyyMMddHHmmss");
        // Example: unitName "A", unitId "7" and a year value Y give "A[7]" + Y + "年度数据" + a
        // 14-digit time + ".oxx". This name is returned to the caller; it is not the name of the
        // file on disk.
        String filename = param.get("unitName").toString() + "[" + param.get("unitId").toString() + "]"
                + param.get("year").toString() + "年度数据" + time + ".oxx";

        // subUnitList and unitInfo are created here so that they sit between head and the report
        // elements. Their content is added after the loop.
        Element subUnitList = root.addElement("subUnitList");
        Element theUnitList = root.addElement("unitInfo");
        // The order of this list fixes the order of the report elements. It must also line up
        // index by index with the list returned by the fetch step, because both are driven by the
        // ids taken from it.
        List<StaBasicinfoDto> basicInfoByYear = this.staBasicinfoService.getStaBasicInfoData(param);
        logger.info("createDocumentByYearOptimization staBasicinfoService.getStaBasicInfoData, tname:"
                + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
        int totalRecordCount = 0;
        Set<String> unitIds = new HashSet<>();

        List<String> ids = basicInfoByYear.stream().map(k -> k.getId()).collect(Collectors.toList());
        List<Map<String, Object>> foreignDataOptimization = null;
        // A single fixed unit id selects the masked fetch path. The same comparison is repeated
        // later for the basic-info fields and for the unit lists, so all parts of one document are
        // either masked or left as they are.
        if ("000013135".equals(user.getUnit().getId())) {
            // 该单位导出的数据需脱敏
            foreignDataOptimization = this.getForeignDataOptimizationForGA(ids, param);
        } else {
            foreignDataOptimization = this.getForeignDataOptimization(ids, param);
        }
        logger.info("writeForeignData start, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());
        // The loop bound is the size of the fetched list. That size equals ids.size(), because one
        // map is added per id, so index j also addresses the matching basic-info row.
        for (int j = 0; j < foreignDataOptimization.size(); j++) {
            Map<String, Object> reportData = foreignDataOptimization.get(j);
            StaBasicinfoDto b = basicInfoByYear.get(j);

            if ("000013135".equals(user.getUnit().getId())) {
                // The shared counter is read before it is incremented below, so the first person
                // exported gets its starting value. The padding gives a seven-character code for
                // counters of one to six digits. For example, 7 becomes "Z000007" and 1234 becomes
                // "Z001234".
                int nameCount = atomicInteger.get();
                if (String.valueOf(nameCount).length() == 1) {
                    b.setA0101("Z00000" + nameCount);
                } else if (String.valueOf(nameCount).length() == 2) {
                    b.setA0101("Z0000" + nameCount);
                } else if (String.valueOf(nameCount).length() == 3) {
                    b.setA0101("Z000" + nameCount);
                } else if (String.valueOf(nameCount).length() == 4) {
                    b.setA0101("Z00" + nameCount);
                } else if (String.valueOf(nameCount).length() == 5) {
                    b.setA0101("Z0" + nameCount);
                } else if (String.valueOf(nameCount).length() == 6) {
                    b.setA0101("Z" + nameCount);
                }

                // Overwrites identity, unit and remark fields of the basic-info row with fixed
                // placeholders. The counter-based code set above is the only value that differs
                // from one person to the next.
                b.setA0104("X");
                b.setA0117("XXXX");
                b.setWorkUnit("GJAQB");
                b.setA0192("XXXX");
                b.setA0184("000000000000000000");
                b.setA0111A("XXXX");
                b.setUnitName("XXXX");
                b.setDeformPerson("xxxxxx");
                b.setDeformRemark("xxxxxx");
                // The three date setters share one try block. If the first throws, the other two
                // keep their original values, and the failure is only printed.
                try {
                    b.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
                    b.setUpdateDate(CommonConstants.GJAQB_CURRENT_DATE);
                    b.setReportDate(CommonConstants.GJAQB_CURRENT_DATE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // For one fixed unit, every "&&" after the first is removed from this address field.
            // Example: "A&&B&&C" keeps "A&&" and appends "BC", giving "A&&BC". An address with no
            // "&&" is unchanged, since the computed index becomes 1 and the remainder contains
            // nothing to remove.
            if ("005184005".equals(user.getUnit().getId())) {
                String address = b.getA0111A();
                if (StringUtils.isNotEmpty(address)) {

                    address = address.substring(0, address.indexOf("&&") + 2)
                            + address.substring(address.indexOf("&&") + 2).replaceAll("&&", "");
                    b.setA0111A(address);
                }
            }

            Element report = root.addElement("report");

            // Collects the distinct non-blank data sources of the people exported. They end up as
            // the comma-joined unitIdList in the head.
            if (StringUtils.isNotBlank(b.getDataSources())) {
                unitIds.add(b.getDataSources());
            }

            // Every map produced by the fetch step stores an Integer under this key. Going through
            // toString and parseInt accepts that Integer or any numeric string.
            totalRecordCount += Integer.parseInt(reportData.get("totalRecordCount").toString());
            // Leading and trailing whitespace is trimmed from the unit type before it is written.
            // A null stays null.
            b.setUnitType(StringUtils.trim(b.getUnitType()));
            Element basicInfo = report.addElement("basicInfo");
            // The basic-info row is wrapped in a one-element list because DomUtils.addAttributes
            // takes a list.
            DomUtils.addAttributes(basicInfo, Collections.singletonList(b));
            writeForeignData(report, reportData);

            String token = param.get("token").toString();
            // The counter is incremented only after the masked code above has used its old value,
            // so the percentage counts this person as done. When callers pass one AtomicInteger to
            // several parts, numbering and percentage continue across those parts instead of
            // restarting.
            atomicInteger.getAndIncrement();
            // Percentage of people done with two decimals, using totalCount from param, which must
            // be an Integer. Example: counter 3 with totalCount 8 gives 3*100/8 = "37.50". When
            // the counter reaches totalCount the string is "100.00".
            String synchronousStep = String.format("%.2f", new Object[] { Double.valueOf(Double
                    .valueOf(atomicInteger.get()).doubleValue() * 100.0D / ((Integer) param.get("totalCount")).intValue()) });
            String synchronousName = b.getA0101();
            // Returns true only when the whole-number part of the percentage is higher than any
            // value already recorded in progress. This keeps the WebSocket traffic to about one
            // message per percent.
            Boolean isSend = isNotifyProgress(progress, synchronousStep);
            if (isSend.booleanValue()) {
                // The name sent with the message is the current A0101 value. In the masked path
                // that is already the placeholder code set above.
                notifyProgress(token, synchronousName, synchronousStep);
            }
        }
        logger.info("writeForeignData end, tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
        
		// The exporting unit goes into unitInfo as a one-element list. On the masked path its
		// contact fields and name are overwritten before writing.
		List<StaImportUnit> sibUnit_list = new ArrayList<StaImportUnit>();
		sibUnit_list.add(this.staImportUnitService.getSysUnit());
		if("000013135".equals(user.getUnit().getId())) {
			this.resetSibUnitForGA(sibUnit_list);
		}
		// The sub units of the requested unit for the requested year. The year is parsed from the
		// param value's string form.
		List<StaImportUnit> subUnit_list = this.staImportUnitService.getSubUnits(param.get("unitId").toString(), 1, Integer.parseInt(param.get("year").toString()));
		logger.info("createDocumentByYearOptimization getUnits, tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());
		if("000013135".equals(user.getUnit().getId())) {
			this.resetSubUnitForGA(subUnit_list);
		}
		
		DomUtils.addAttributes(theUnitList, sibUnit_list);
		DomUtils.addAttributes(subUnitList, subUnit_list);

        HeadMsg headMsg = new HeadMsg();
        // totalCount is copied from the caller, while reportCount is the number of people actually
        // placed in this document.
        headMsg.setTotalCount(param.get("totalCount").toString());
        headMsg.setReportCount(basicInfoByYear.size() + "");
        headMsg.setSysVersion(sysVersion);
        headMsg.setFileCode("2");
        headMsg.setYear(param.get("year").toString());
        headMsg.setUserId(param.get("userId").toString());
        headMsg.setUnitId(param.get("unitId").toString());
        headMsg.setVersion(param.get("version").toString());
        headMsg.setUnitCode(param.get("unitCode").toString());
        headMsg.setUnitCodeSub(param.get("unitCodeSub").toString());
        headMsg.setReportType("1");
        headMsg.setReportTime(new Date());
        // unitIdList is set only when at least one person was exported. The HashSet gives no fixed
        // order, so the joined list may differ between runs with the same data.
        if (basicInfoByYear != null && basicInfoByYear.size() > 0) {
            headMsg.setUnitIdList(StringUtils.join(unitIds, ","));
        }
        // The sum of per-person subset row counts gathered in the loop. The same number is
        // returned below as "totalRecordCount".
        headMsg.setTotalRecordCount(totalRecordCount + "");

        DomUtils.addAttributes(head, Collections.singletonList(headMsg));

        logger.info("createDocumentByYearOptimization end, tname:" + Thread.currentThread().getName() + " -- " + System.currentTimeMillis());

        // downloadData takes totalRecordCount, document, count and filename from this map by these
        // exact keys.
        Map<String, Object> map = new HashMap<>();
        map.put("totalRecordCount", Integer.valueOf(totalRecordCount));
        map.put("document", document);
        map.put("count", Integer.valueOf(basicInfoByYear.size()));
        map.put("filename", filename);
        return map;
    }

	/**
	 * Replaces the contact, phone and mobile fields of the exporting unit with "XXXX" and its name
	 * with a fixed placeholder. A null or empty list is left alone.
	 */
	private void resetSibUnitForGA(List<StaImportUnit> sibUnit_list) {
		if(sibUnit_list != null && sibUnit_list.size() > 0) {
			for (StaImportUnit staImporunitPojo : sibUnit_list) {
				staImporunitPojo.setContact("XXXX");
				staImporunitPojo.setPhone("XXXX");
				staImporunitPojo.setMobile("XXXX");
				staImporunitPojo.setUnitName("GJAQB");
			}
		}
	}
	
	/**
	 * Sub units get the same contact placeholders, but each unit name becomes "Z" plus its own
	 * unit id, so distinct sub units stay distinguishable. For example, unit id "123" becomes
	 * "Z123".
	 */
	private void resetSubUnitForGA(List<StaImportUnit> subUnit_list) {
		if(subUnit_list != null && subUnit_list.size() > 0) {
			for (StaImportUnit staSubImporunitPojo : subUnit_list) {
				staSubImporunitPojo.setContact("XXXX");
				staSubImporunitPojo.setPhone("XXXX");
				staSubImporunitPojo.setMobile("XXXX");
				staSubImporunitPojo.setUnitName("Z" + staSubImporunitPojo.getUnitId());
			}
		}
		
	}



	/**
     * 过程进度提醒
     */
    private void notifyProgress(String token, String synchronousName, String synchronousStep) {
        // Pushes one progress message to the WebSocket session identified by token. Its payload
        // holds the step string, the current person's name and an over flag of 0.
        Map<String, Object> syn_map = new HashMap<>();
        syn_map.put("exportStep", synchronousStep);
        syn_map.put("exportName", synchronousName);
        syn_map.put("over", 0);

        try {
            // Only the exact string "100.00" counts as finished. That message reports the step as
            // "100" and sets over to 1, which marks the end of the export for the receiver.
            if (!"100.00".equals(synchronousStep)) {
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            } else {
                syn_map.put("exportStep", "100");
                syn_map.put("over", 1);
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }
        } catch (Exception exception) {}
    }

    /**
     * Declared synchronized because the compare against progress and the following set must happen
     * as one step when several threads report at once. Example: with progress at 37, step "37.99"
     * yields 37 and returns false, while "38.00" stores 38 and returns true. If the step cannot be
     * parsed, the exception is printed and the result stays true.
     */
    private synchronized Boolean isNotifyProgress(AtomicInteger progress, String synchronousStep) {
        Boolean isSend = true;
        try {
            int p = Integer.parseInt(synchronousStep.substring(0, synchronousStep.indexOf(".")));
            if (p > progress.intValue()) {
                progress.set(p);
            } else {
                isSend = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSend;
    }

    private void clearUnnecessaryExportFields(Map<String, ? extends Collection> dataMap) {
    }

    /**
     * Calls a public method named methodName that takes one String, passing args. getMethod also
     * finds inherited public methods. A missing method, a failed access or an exception thrown by
     * the method is printed and otherwise ignored.
     */
    private void invokeMethod(Object obj, String methodName, String args) {
        try {
            Method method = obj.getClass().getMethod(methodName, new Class[] { String.class });
            method.invoke(obj, new Object[] { args });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one query per subset for all given ids and groups each result by basicinfoId. It then
     * returns one map per id, in the order of basicInfoIds, holding every subset list under its
     * fixed key plus that person's totalRecordCount. Ids with no rows in a subset get a fresh
     * empty list rather than null. createDocumentByYearOptimization relies on both the order and
     * the absence of nulls.
     */
    private List<Map<String, Object>> getForeignDataOptimization(List<String> basicInfoIds, Map<String, Object> param)
            throws IllegalArgumentException, IllegalAccessException {

        logger.info("getForeignDataOptimization start, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());
        // Adds the id list to the caller's param map so that every following query receives it.
        // The entry stays in that map after the method returns.
        param.put("basicInfoIds", basicInfoIds);
        List<Map<String, Object>> result = new ArrayList<>();

        // 婚姻状况
        List<StaMarriageDto> marriage_list = this.staMarriageService.getMarriageData(param);
        // Collectors.groupingBy throws a NullPointerException if any row's basicinfoId is null.
        // Within each group the rows keep the order in which the service returned them.
        Map<String, List<StaMarriageDto>> marriage_map = marriage_list.stream()
                .collect(Collectors.groupingBy(StaMarriageDto::getBasicinfoId));
        clearUnnecessaryExportFields(marriage_map);
        logger.info("getForeignDataOptimization marriage_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 配偶
        List<StaSpouseDto> spouse_list = this.staSpouseService.getSpouseData(param);
        Map<String, List<StaSpouseDto>> spouse_map = spouse_list.stream().collect(Collectors.groupingBy(StaSpouseDto::getBasicinfoId));
        clearUnnecessaryExportFields(spouse_map);
        logger.info("getForeignDataOptimization spouse_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 因公出国（境）有
        List<StaAbroadDto> abroad_list = this.staAbroadService.getAbroadData(param);
        Map<String, List<StaAbroadDto>> abroad_map = abroad_list.stream().collect(Collectors.groupingBy(StaAbroadDto::getBasicinfoId));
        clearUnnecessaryExportFields(abroad_map);
        logger.info("getForeignDataOptimization abroad_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 因公出国（境）无
        List<StaAboradNoDto> abroadno_list = this.staAboradNoService.getAbroadNoData(param);
        Map<String, List<StaAboradNoDto>> abroadno_map = abroadno_list.stream()
                .collect(Collectors.groupingBy(StaAboradNoDto::getBasicinfoId));
        clearUnnecessaryExportFields(abroadno_map);
        logger.info("getForeignDataOptimization abroadno_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 因私出国（境）证件情况有
        List<StaPassportDto> passport_list = this.staPassportService.getPassportData(param);
        Map<String, List<StaPassportDto>> passport_map = passport_list.stream()
                .collect(Collectors.groupingBy(StaPassportDto::getBasicinfoId));
        clearUnnecessaryExportFields(passport_map);
        logger.info("getForeignDataOptimization passport_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 因私出国（境）证件情况无
        List<StaPasspornoDto> passportno_list = this.staPasspornoService.getPassportNoData(param);
        Map<String, List<StaPasspornoDto>> passportno_map = passportno_list.stream()
                .collect(Collectors.groupingBy(StaPasspornoDto::getBasicinfoId));
        clearUnnecessaryExportFields(passportno_map);
        logger.info("getForeignDataOptimization passportno_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 通婚（外籍）
        List<StaIntermarryFsDto> intermarryfs_list = this.staIntermarryFsService.getIntermarryFsData(param);
        Map<String, List<StaIntermarryFsDto>> intermarryfs_map = intermarryfs_list
                .stream().collect(Collectors.groupingBy(StaIntermarryFsDto::getBasicinfoId));
        clearUnnecessaryExportFields(intermarryfs_map);
        logger.info("getForeignDataOptimization intermarryfs_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 通婚（港澳台）
        List<StaIntermarryHmtDto> intermarryhmt_list = this.staIntermarryHmtService.getIntermarryHmtData(param);
        Map<String, List<StaIntermarryHmtDto>> intermarryhmt_map = intermarryhmt_list
                .stream().collect(Collectors.groupingBy(StaIntermarryHmtDto::getBasicinfoId));
        clearUnnecessaryExportFields(intermarryhmt_map);
        logger.info("getForeignDataOptimization intermarryhmt_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 任（就）职境外机构情况
        List<StaStationedAbroadDto> stationed_abroad_list = this.staStationedAbroadService.getStationedAbroadData(param);
        // Stationed-abroad rows are grouped like the others and reach the assembly loop unchanged.
        Map<String, List<StaStationedAbroadDto>> stationed_abroad_map = stationed_abroad_list.stream()
                .collect(Collectors.groupingBy(StaStationedAbroadDto::getBasicinfoId));
        logger.info("getForeignDataOptimization stationed_abroad_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 亲属移民情况
        List<StaEmigrateDto> emigrate_list = this.staEmigrateService.getEmigrateData(param);
        Map<String, List<StaEmigrateDto>> emigrate_map = emigrate_list.stream()
                .collect(Collectors.groupingBy(StaEmigrateDto::getBasicinfoId));
        clearUnnecessaryExportFields(emigrate_map);
        logger.info("getForeignDataOptimization emigrate_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 境外人员是否利用、收买、勾结其因私出境
        List<StaEmployDto> employ_list = this.staEmployService.getEmployData(param);
        Map<String, List<StaEmployDto>> employ_map = employ_list.stream().collect(Collectors.groupingBy(StaEmployDto::getBasicinfoId));
        clearUnnecessaryExportFields(employ_map);
        logger.info("getForeignDataOptimization employ_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 有境外犯罪记录情况
        List<StaCriminalDto> criminal_list = this.staCriminalService.getCriminalData(param);
        Map<String, List<StaCriminalDto>> criminal_map = criminal_list.stream()
                .collect(Collectors.groupingBy(StaCriminalDto::getBasicinfoId));
        clearUnnecessaryExportFields(criminal_map);
        logger.info("getForeignDataOptimization criminal_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 工资收入情况
        List<StaSalaryDto> salary_list = this.staSalaryService.getSalaryData(param);
        Map<String, List<StaSalaryDto>> salary_map = salary_list.stream().collect(Collectors.groupingBy(StaSalaryDto::getBasicinfoId));
        clearUnnecessaryExportFields(salary_map);
        logger.info("getForeignDataOptimization salary_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 其他相关收入情况
        List<StaIncomeDto> income_list = this.staIncomeService.getIncomeData(param);
        Map<String, List<StaIncomeDto>> income_map = income_list.stream().collect(Collectors.groupingBy(StaIncomeDto::getBasicinfoId));
        clearUnnecessaryExportFields(income_map);
        logger.info("getForeignDataOptimization income_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 房权证信息
        List<StaHouseDto> house_list = this.staHouseService.getHouseData(param);
        // This subset applies the same address rewrite as the basic-info rows, but here it is
        // keyed on the unitId from param rather than on the login user's unit. For example,
        // "A&&B&&C" becomes "A&&BC".
        if ("005184005".equals(param.get("unitId"))) {
        	for (StaHouseDto staHouseDto : house_list) {
        		String address = staHouseDto.getAddress();
        		if (StringUtils.isNotEmpty(address)) {
        			 
        			address = address.substring(0, address.indexOf("&&") + 2)
        	        + address.substring(address.indexOf("&&") + 2)
        	                .replaceAll("&&", "");
        			staHouseDto.setAddress(address);
        		}
        	}
        }
        Map<String, List<StaHouseDto>> house_map = house_list.stream().collect(Collectors.groupingBy(StaHouseDto::getBasicinfoId));
        clearUnnecessaryExportFields(house_map);
        logger.info("getForeignDataOptimization house_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 股票信息
        List<StaStockDto> stock_list = this.staStockService.getStockData(param);
        Map<String, List<StaStockDto>> stock_map = stock_list.stream().collect(Collectors.groupingBy(StaStockDto::getBasicinfoId));
        clearUnnecessaryExportFields(stock_map);
        logger.info("getForeignDataOptimization stock_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 基金信息
        List<StaFundDto> fund_list = this.staFundService.getFundData(param);
        Map<String, List<StaFundDto>> fund_map = fund_list.stream().collect(Collectors.groupingBy(StaFundDto::getBasicinfoId));
        clearUnnecessaryExportFields(fund_map);
        logger.info("getForeignDataOptimization fund_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 有价证券、投资型保险
        List<StaInsuranceDto> insurance_list = this.staInsuranceService.getInsuranceData(param);
        Map<String, List<StaInsuranceDto>> insurance_map = insurance_list.stream()
                .collect(Collectors.groupingBy(StaInsuranceDto::getBasicinfoId));
        clearUnnecessaryExportFields(insurance_map);
        logger.info("getForeignDataOptimization insurance_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 境内注册经商办企业（法人登记）
        List<StaBusinessDto> business_list = this.staBusinessService.getBusinessData(param);
        Map<String, List<StaBusinessDto>> business_map = business_list.stream()
                .collect(Collectors.groupingBy(StaBusinessDto::getBasicinfoId));
        clearUnnecessaryExportFields(business_map);
        logger.info("getForeignDataOptimization business_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

		// 代理出国(境)中介机构在境内注册的办企业
		List<StaAgencyBusinessDto> agencyBusiness_list = this.staBusinessService.getAgencyBusinessData(param);
		Map<String, List<StaAgencyBusinessDto>> agencyBusiness_map = agencyBusiness_list.stream()
				.collect(Collectors.groupingBy(StaAgencyBusinessDto::getBasicinfoId));
		logger.info("getForeignDataOptimization agencyBusiness_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 股票中介机构在境内注册的办企业
		List<StaStockBusinessDto> stockBusiness_list = this.staBusinessService.getStockBusinessData(param);
		Map<String, List<StaStockBusinessDto>> stockBusiness_map = stockBusiness_list.stream()
				.collect(Collectors.groupingBy(StaStockBusinessDto::getBasicinfoId));
		logger.info("getForeignDataOptimization stockBusiness_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

        // 境外存款
        List<StaOverseasDepositDto> deposit_list = this.staOverseasDepositService.getDepositData(param);
        Map<String, List<StaOverseasDepositDto>> deposit_map = deposit_list.stream()
                .collect(Collectors.groupingBy(StaOverseasDepositDto::getBasicinfoId));
        clearUnnecessaryExportFields(deposit_map);
        logger.info("getForeignDataOptimization deposit_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        // 境外投资
        List<StaOverseasInvestDto> invest_list = this.staOverseasInvestService.getInvestData(param);
        Map<String, List<StaOverseasInvestDto>> invest_map = invest_list.stream()
                .collect(Collectors.groupingBy(StaOverseasInvestDto::getBasicinfoId));
        clearUnnecessaryExportFields(invest_map);
        logger.info("getForeignDataOptimization invest_map, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

		// 其他重要信息
		List<StaOtherMattersDto> matters_list = this.staOtherMattersService.getMattersData(param);
		// Other-matters rows are grouped by basicinfoId like the rest and stored under
		// matters_list in the assembly loop.
		Map<String, List<StaOtherMattersDto>> matters_map = matters_list.stream()
				.collect(Collectors.groupingBy(StaOtherMattersDto::getBasicinfoId));
		clearUnnecessaryExportFields(marriage_map);
		logger.info("getForeignDataOptimization matters_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 残疾情况
		List<StaDeformityDto> deformity_list = this.staDeformityService.getDeformityData(param);
		Map<String, List<StaDeformityDto>> deformity_map = deformity_list.stream()
				.collect(Collectors.groupingBy(StaDeformityDto::getBasicinfoId));
		clearUnnecessaryExportFields(deformity_map);
		logger.info("getForeignDataOptimization deformity_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 非上市公司、企业 (即没有股票代码)
		List<StaStockRemarkDto> stockRemark_list = this.staStockRemarkService.getStockRemarkData(param);
		Map<String, List<StaStockRemarkDto>> stockRemark_map = stockRemark_list.stream()
				.collect(Collectors.groupingBy(StaStockRemarkDto::getBasicinfoId));
		clearUnnecessaryExportFields(stockRemark_map);
		logger.info("getForeignDataOptimization stockRemark_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());
		
		// 身体状况
		List<StaBodyStatusDto> body_status_list = this.staBodyStatusService.getBodyStatusData(param);
		Map<String, List<StaBodyStatusDto>> body_status_map = body_status_list.stream()
				.collect(Collectors.groupingBy(StaBodyStatusDto::getBasicinfoId));
		clearUnnecessaryExportFields(body_status_map);
		logger.info("getForeignDataOptimization body_status_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 获奖情况（国(境)外组织或外国政府勋(奖)章、奖励情况、获奖名称）
		List<StaForeignHonorDto> foreign_honor_list = this.staForeignHonorService.getForeignHonorData(param);
		Map<String, List<StaForeignHonorDto>> foreign_honor_map = foreign_honor_list.stream()
				.collect(Collectors.groupingBy(StaForeignHonorDto::getBasicinfoId));
		clearUnnecessaryExportFields(foreign_honor_map);
		logger.info("getForeignDataOptimization foreign_honor_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 被外国新闻传媒披露、评论有关负面信息（出版发表作品、文章名称）
		List<StaForeignPublicationDto> foreign_publication_list = this.staForeignPublicationService.getForeignPublicationData(param);
		Map<String, List<StaForeignPublicationDto>> foreign_publication_map = foreign_publication_list.stream()
				.collect(Collectors.groupingBy(StaForeignPublicationDto::getBasicinfoId));
		clearUnnecessaryExportFields(foreign_publication_map);
		logger.info("getForeignDataOptimization foreign_publication_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 在国外房产(境外)
		List<StaOverseasHouseDto> overseas_house_list = this.staOverseasHouseService.getOverseasHouseData(param);
		Map<String, List<StaOverseasHouseDto>> overseas_house_map = overseas_house_list.stream()
				.collect(Collectors.groupingBy(StaOverseasHouseDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_house_map);
		logger.info("getForeignDataOptimization overseas_house_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 持有境外债券及股票（境外）
		List<StaOverseasStockDto> overseas_stock_list = this.staOverseasStockService.getOverseasStockData(param);
		Map<String, List<StaOverseasStockDto>> overseas_stock_map = overseas_stock_list.stream()
				.collect(Collectors.groupingBy(StaOverseasStockDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_stock_map);
		logger.info("getForeignDataOptimization overseas_stock_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 境外基金（境外）
		List<StaOverseasFundDto> overseas_fund_list = this.staOverseasFundService.getOverseasFundData(param);
		Map<String, List<StaOverseasFundDto>> overseas_fund_map = overseas_fund_list.stream()
				.collect(Collectors.groupingBy(StaOverseasFundDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_fund_map);
		logger.info("getForeignDataOptimization overseas_fund_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 境外分红保险（境外）
		List<StaOverseasInsuranceDto> overseas_insurance_list = this.staOverseasInsuranceService
				.getOverseasInsuranceData(param);
		Map<String, List<StaOverseasInsuranceDto>> overseas_insurance_map = overseas_insurance_list.stream()
				.collect(Collectors.groupingBy(StaOverseasInsuranceDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_insurance_map);
		logger.info("getForeignDataOptimization overseas_insurance_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

		// 备注（主列子集以外人员信息）
		List<StaMatterRemarkDto> matter_remark_list = this.staMatterRemarkService.getMatterRemarkData(param);
		Map<String, List<StaMatterRemarkDto>> matter_remark_map = matter_remark_list.stream()
				.collect(Collectors.groupingBy(StaMatterRemarkDto::getBasicinfoId));
		clearUnnecessaryExportFields(matter_remark_map);
		logger.info("getForeignDataOptimization matter_remark_map, tname:" + Thread.currentThread().getName() + " -- "
				+ System.currentTimeMillis());

        // The grouped lists are placed into the result map by reference, not copied. Any change
        // made to the grouping maps before this loop is what gets exported.
        for (int i = 0; i < basicInfoIds.size(); i++) {

            Map<String, Object> temp = new HashMap<>();
            String basicInfoId = basicInfoIds.get(i);

            List<StaMarriageDto> staMarriageDtos = marriage_map.get(basicInfoId);
            if (staMarriageDtos == null) {
                staMarriageDtos = new ArrayList<>();
            }
            temp.put("marriage_list", staMarriageDtos);

            List<StaSpouseDto> staSpouseDtos = spouse_map.get(basicInfoId);
            if (staSpouseDtos == null) {
                staSpouseDtos = new ArrayList<>();
            }
            temp.put("spouse_list", staSpouseDtos);

            List<StaAbroadDto> staAbroadDtos = abroad_map.get(basicInfoId);
            if (staAbroadDtos == null) {
                staAbroadDtos = new ArrayList<>();
            }
            temp.put("abroad_list", staAbroadDtos);

            List<StaAboradNoDto> staAboradNoDtos = abroadno_map.get(basicInfoId);
            if (staAboradNoDtos == null) {
                staAboradNoDtos = new ArrayList<>();
            }
            temp.put("abroadno_list", staAboradNoDtos);

            List<StaPassportDto> staPassportDtos = passport_map.get(basicInfoId);
            if (staPassportDtos == null) {
                staPassportDtos = new ArrayList<>();
            }
            temp.put("passport_list", staPassportDtos);

            List<StaPasspornoDto> staPasspornoDtos = passportno_map.get(basicInfoId);
            if (staPasspornoDtos == null) {
                staPasspornoDtos = new ArrayList<>();
            }
            temp.put("passportno_list", staPasspornoDtos);

            List<StaIntermarryFsDto> staIntermarryFsDtos = intermarryfs_map.get(basicInfoId);
            if (staIntermarryFsDtos == null) {
                staIntermarryFsDtos = new ArrayList<>();
            }
            temp.put("intermarryfs_list", staIntermarryFsDtos);

            List<StaIntermarryHmtDto> staIntermarryHmtDtos = intermarryhmt_map.get(basicInfoId);
            if (staIntermarryHmtDtos == null) {
                staIntermarryHmtDtos = new ArrayList<>();
            }
            temp.put("intermarryhmt_list", staIntermarryHmtDtos);

            List<StaStationedAbroadDto> staStationedAbroadDtos = stationed_abroad_map.get(basicInfoId);
            if (staStationedAbroadDtos == null) {
                staStationedAbroadDtos = new ArrayList<>();
            }
            temp.put("stationed_abroad_list", staStationedAbroadDtos);

            List<StaEmigrateDto> staEmigrateDtos = emigrate_map.get(basicInfoId);
            if (staEmigrateDtos == null) {
                staEmigrateDtos = new ArrayList<>();
            }
            temp.put("emigrate_list", staEmigrateDtos);

            List<StaEmployDto> staEmployDtos = employ_map.get(basicInfoId);
            if (staEmployDtos == null) {
                staEmployDtos = new ArrayList<>();
            }
            temp.put("employ_list", staEmployDtos);

            List<StaCriminalDto> staCriminalDtos = criminal_map.get(basicInfoId);
            if (staCriminalDtos == null) {
                staCriminalDtos = new ArrayList<>();
            }
            temp.put("criminal_list", staCriminalDtos);

            List<StaSalaryDto> staSalaryDtos = salary_map.get(basicInfoId);
            if (staSalaryDtos == null) {
                staSalaryDtos = new ArrayList<>();
            }
            temp.put("salary_list", staSalaryDtos);

            List<StaIncomeDto> staIncomeDtos = income_map.get(basicInfoId);
            if (staIncomeDtos == null) {
                staIncomeDtos = new ArrayList<>();
            }
            temp.put("income_list", staIncomeDtos);

            List<StaHouseDto> staHouseDtos = house_map.get(basicInfoId);
            if (staHouseDtos == null) {
                staHouseDtos = new ArrayList<>();
            }
            temp.put("house_list", staHouseDtos);

            List<StaStockDto> staStockDtos = stock_map.get(basicInfoId);
            if (staStockDtos == null) {
                staStockDtos = new ArrayList<>();
            }
            temp.put("stock_list", staStockDtos);

            List<StaFundDto> staFundDtos = fund_map.get(basicInfoId);
            if (staFundDtos == null) {
                staFundDtos = new ArrayList<>();
            }
            temp.put("fund_list", staFundDtos);

            List<StaInsuranceDto> staInsuranceDtos = insurance_map.get(basicInfoId);
            if (staInsuranceDtos == null) {
                staInsuranceDtos = new ArrayList<>();
            }
            temp.put("insurance_list", staInsuranceDtos);

            List<StaBusinessDto> staBusinessDtos = business_map.get(basicInfoId);
            if (staBusinessDtos == null) {
                staBusinessDtos = new ArrayList<>();
            }
            temp.put("business_list", staBusinessDtos);

			List<StaAgencyBusinessDto> staAgencyBusinessDtos = agencyBusiness_map.get(basicInfoId);
			if (staAgencyBusinessDtos == null) {
				staAgencyBusinessDtos = new ArrayList<>();
			}
			temp.put("agencyBusiness_list", staAgencyBusinessDtos);

			List<StaStockBusinessDto> staStockBusinessDtos = stockBusiness_map.get(basicInfoId);
			if (staStockBusinessDtos == null) {
				staStockBusinessDtos = new ArrayList<>();
			}
			temp.put("stockBusiness_list", staStockBusinessDtos);

			List<StaOverseasDepositDto> staOverseasDepositDtos = deposit_map.get(basicInfoId);
            if (staOverseasDepositDtos == null) {
                staOverseasDepositDtos = new ArrayList<>();
            }
            temp.put("deposit_list", staOverseasDepositDtos);

            List<StaOverseasInvestDto> staOverseasInvestDtos = invest_map.get(basicInfoId);
            if (staOverseasInvestDtos == null) {
                staOverseasInvestDtos = new ArrayList<>();
            }
            temp.put("invest_list", staOverseasInvestDtos);

			List<StaOtherMattersDto> staOtherMattersDtos = matters_map.get(basicInfoId);
			if (staOtherMattersDtos == null) {
				staOtherMattersDtos = new ArrayList<>();
			}
			temp.put("matters_list", staOtherMattersDtos);

			List<StaDeformityDto> staDeformityDtos = deformity_map.get(basicInfoId);
			if (staDeformityDtos == null) {
				staDeformityDtos = new ArrayList<>();
			}
			temp.put("deformity_list", staDeformityDtos);

			List<StaStockRemarkDto> staStockRemarkDtos = stockRemark_map.get(basicInfoId);
			if (staStockRemarkDtos == null) {
				staStockRemarkDtos = new ArrayList<>();
			}
			temp.put("stockRemark_list", staStockRemarkDtos);
				
			List<StaBodyStatusDto> staBodyStatusDtos = body_status_map.get(basicInfoId);
			if(staBodyStatusDtos == null) {
				staBodyStatusDtos = new ArrayList<>();
			}
			temp.put("body_status_list", staBodyStatusDtos);
			
			List<StaForeignHonorDto> staForeignHonorDtos = foreign_honor_map.get(basicInfoId);
			if(staForeignHonorDtos == null) {
				staForeignHonorDtos = new ArrayList<>();
			}
			temp.put("foreign_honor_list", staForeignHonorDtos);

			List<StaForeignPublicationDto> staForeignPublicationDtos = foreign_publication_map.get(basicInfoId);
			if(staForeignPublicationDtos == null) {
				staForeignPublicationDtos = new ArrayList<>();
			}
			temp.put("foreign_publication_list", staForeignPublicationDtos);

			List<StaOverseasHouseDto> staOverseasHouseDtos = overseas_house_map.get(basicInfoId);
			if(staOverseasHouseDtos == null) {
				staOverseasHouseDtos = new ArrayList<>();
			}
			temp.put("overseas_house_list", staOverseasHouseDtos);

			List<StaOverseasStockDto> staOverseasStockDtos = overseas_stock_map.get(basicInfoId);
			if(staOverseasStockDtos == null) {
				staOverseasStockDtos = new ArrayList<>();
			}
			temp.put("overseas_stock_list", staOverseasStockDtos);

			List<StaOverseasFundDto> staOverseasFundDtos = overseas_fund_map.get(basicInfoId);
			if(staOverseasFundDtos == null) {
				staOverseasFundDtos = new ArrayList<>();
			}
			temp.put("overseas_fund_list", staOverseasFundDtos);

			List<StaOverseasInsuranceDto> staOverseasInsuranceDtos = overseas_insurance_map.get(basicInfoId);
			if(staOverseasInsuranceDtos == null) {
				staOverseasInsuranceDtos = new ArrayList<>();
			}
			temp.put("overseas_insurance_list", staOverseasInsuranceDtos);

			List<StaMatterRemarkDto> staMatterRemarkDtos = matter_remark_map.get(basicInfoId);
			if(staMatterRemarkDtos == null) {
				staMatterRemarkDtos = new ArrayList<>();
			}
			temp.put("matter_remark_list", staMatterRemarkDtos);
            
			// Counts every subset row attached to this person. Example: two marriage rows, one
			// spouse row and nothing else give 3. createDocumentByYearOptimization adds these
			// per-person values into the head's totalRecordCount.
			int totalRecordCount = staForeignHonorDtos.size() + staForeignPublicationDtos.size()
					+ staOverseasHouseDtos.size() + staOverseasStockDtos.size() + staOverseasFundDtos.size()
					+ staOverseasInsuranceDtos.size() + staMatterRemarkDtos.size() + staStockRemarkDtos.size()
					+ staDeformityDtos.size() + staOtherMattersDtos.size() + staOverseasInvestDtos.size()
					+ staOverseasDepositDtos.size() + staBusinessDtos.size() + staAgencyBusinessDtos.size()
					+ staStockBusinessDtos.size() + staInsuranceDtos.size()
					+ staFundDtos.size() + staStockDtos.size() + staHouseDtos.size() + staIncomeDtos.size()
					+ staSalaryDtos.size() + staCriminalDtos.size() + staEmployDtos.size() + staEmigrateDtos.size()
					+ staStationedAbroadDtos.size() + staIntermarryHmtDtos.size() + staIntermarryFsDtos.size()
					+ staPasspornoDtos.size() + staPassportDtos.size() + staAboradNoDtos.size() + staAbroadDtos.size()
					+ staSpouseDtos.size() + staBodyStatusDtos.size() + staMarriageDtos.size();
			temp.put("totalRecordCount", totalRecordCount);

            result.add(temp);
        }
        logger.info("getForeignDataOptimization end, tname:" + Thread.currentThread().getName() + " -- "
                + System.currentTimeMillis());

        return result;
    }
    
    /**
     * 获取各子集数据并对敏感字段脱敏
     */
    private List<Map<String, Object>> getForeignDataOptimizationForGA(List<String> basicInfoIds, Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException {
    	
        // Produces the same key layout and id order as getForeignDataOptimization, with three
        // differences. Each grouped map is passed through its reset…ForGA helper before assembly,
        // so the loop below picks up masked or collapsed lists. The two official-travel and two
        // private-travel subsets are never queried and always come out empty. No per-subset timing
        // is logged.
        param.put("basicInfoIds", basicInfoIds);
        List<Map<String, Object>> result = new ArrayList<>();

        // 婚姻状况
        List<StaMarriageDto> marriage_list = this.staMarriageService.getMarriageData(param);
        Map<String, List<StaMarriageDto>> marriage_map = marriage_list.stream()
                .collect(Collectors.groupingBy(StaMarriageDto::getBasicinfoId));
        clearUnnecessaryExportFields(marriage_map);
        // Masking is applied to the grouped map, and so to the very row objects the assembly loop
        // will place into the result.
        resetStaMarriageDtosForGA(marriage_map);

        // 配偶
        List<StaSpouseDto> spouse_list = this.staSpouseService.getSpouseData(param);
        Map<String, List<StaSpouseDto>> spouse_map = spouse_list.stream().collect(Collectors.groupingBy(StaSpouseDto::getBasicinfoId));
        clearUnnecessaryExportFields(spouse_map);
        resetStaSpouseDtosForGA(spouse_map);
        // 因公出国（境）有
        List<StaAbroadDto> abroad_list = new ArrayList<>();
        Map<String, List<StaAbroadDto>> abroad_map = abroad_list.stream().collect(Collectors.groupingBy(StaAbroadDto::getBasicinfoId));
        clearUnnecessaryExportFields(abroad_map);

        // 因公出国（境）无
        List<StaAboradNoDto> abroadno_list = new ArrayList<>();
        Map<String, List<StaAboradNoDto>> abroadno_map = abroadno_list.stream()
                .collect(Collectors.groupingBy(StaAboradNoDto::getBasicinfoId));
        clearUnnecessaryExportFields(abroadno_map);

        // 因私出国（境）证件情况有
        List<StaPassportDto> passport_list = new ArrayList<>();
        Map<String, List<StaPassportDto>> passport_map = passport_list.stream()
                .collect(Collectors.groupingBy(StaPassportDto::getBasicinfoId));
        clearUnnecessaryExportFields(passport_map);

        // 因私出国（境）证件情况无
        List<StaPasspornoDto> passportno_list = new ArrayList<>();
        Map<String, List<StaPasspornoDto>> passportno_map = passportno_list.stream()
                .collect(Collectors.groupingBy(StaPasspornoDto::getBasicinfoId));
        clearUnnecessaryExportFields(passportno_map);

        // 通婚（外籍）
        List<StaIntermarryFsDto> intermarryfs_list = this.staIntermarryFsService.getIntermarryFsData(param);
        Map<String, List<StaIntermarryFsDto>> intermarryfs_map = intermarryfs_list
                .stream().collect(Collectors.groupingBy(StaIntermarryFsDto::getBasicinfoId));
        clearUnnecessaryExportFields(intermarryfs_map);
        resetIntermarryfsForGA(intermarryfs_map);

        // 通婚（港澳台）
        List<StaIntermarryHmtDto> intermarryhmt_list = this.staIntermarryHmtService.getIntermarryHmtData(param);
        Map<String, List<StaIntermarryHmtDto>> intermarryhmt_map = intermarryhmt_list
                .stream().collect(Collectors.groupingBy(StaIntermarryHmtDto::getBasicinfoId));
        clearUnnecessaryExportFields(intermarryhmt_map);
        resetIntermarryhmtForGA(intermarryhmt_map);
        
        // 任（就）职境外机构情况
        List<StaStationedAbroadDto> stationed_abroad_list = this.staStationedAbroadService.getStationedAbroadData(param);
        Map<String, List<StaStationedAbroadDto>> stationed_abroad_map = stationed_abroad_list.stream()
                .collect(Collectors.groupingBy(StaStationedAbroadDto::getBasicinfoId));
        // Only stationed-abroad rows go straight from grouping to masking, with no other call
        // between the two steps.
        resetStationedAbroadForGA(stationed_abroad_map);

        // 亲属移民情况
        List<StaEmigrateDto> emigrate_list = this.staEmigrateService.getEmigrateData(param);
        Map<String, List<StaEmigrateDto>> emigrate_map = emigrate_list.stream()
                .collect(Collectors.groupingBy(StaEmigrateDto::getBasicinfoId));
        clearUnnecessaryExportFields(emigrate_map);
        resetEmigrateForGA(emigrate_map);

        // 境外人员是否利用、收买、勾结其因私出境
        List<StaEmployDto> employ_list = this.staEmployService.getEmployData(param);
        Map<String, List<StaEmployDto>> employ_map = employ_list.stream().collect(Collectors.groupingBy(StaEmployDto::getBasicinfoId));
        clearUnnecessaryExportFields(employ_map);
        resetEmployForGA(employ_map);
        
        // 有境外犯罪记录情况
        List<StaCriminalDto> criminal_list = this.staCriminalService.getCriminalData(param);
        Map<String, List<StaCriminalDto>> criminal_map = criminal_list.stream()
                .collect(Collectors.groupingBy(StaCriminalDto::getBasicinfoId));
        clearUnnecessaryExportFields(criminal_map);
        resetCriminalForGA(criminal_map);

        // 工资收入情况
        List<StaSalaryDto> salary_list = this.staSalaryService.getSalaryData(param);
        Map<String, List<StaSalaryDto>> salary_map = salary_list.stream().collect(Collectors.groupingBy(StaSalaryDto::getBasicinfoId));
        clearUnnecessaryExportFields(salary_map);
        resetStaSalaryForGA(salary_map);

        // 其他相关收入情况
        List<StaIncomeDto> income_list = this.staIncomeService.getIncomeData(param);
        Map<String, List<StaIncomeDto>> income_map = income_list.stream().collect(Collectors.groupingBy(StaIncomeDto::getBasicinfoId));
        clearUnnecessaryExportFields(income_map);
        resetStaIncomeForGA(income_map);

        // 房权证信息
        List<StaHouseDto> house_list = this.staHouseService.getHouseData(param);
        Map<String, List<StaHouseDto>> house_map = house_list.stream().collect(Collectors.groupingBy(StaHouseDto::getBasicinfoId));
        clearUnnecessaryExportFields(house_map);
        resetHouseForGA(house_map);

        // 股票信息
        List<StaStockDto> stock_list = this.staStockService.getStockData(param);
        Map<String, List<StaStockDto>> stock_map = stock_list.stream().collect(Collectors.groupingBy(StaStockDto::getBasicinfoId));
        clearUnnecessaryExportFields(stock_map);
        // After this call each person with stock rows has exactly one synthetic row. The record
        // count below and in the head counts that person's stock as 1, whatever the real number of
        // holdings.
        resetStockForGA(stock_map);

        // 基金信息
        List<StaFundDto> fund_list = this.staFundService.getFundData(param);
        Map<String, List<StaFundDto>> fund_map = fund_list.stream().collect(Collectors.groupingBy(StaFundDto::getBasicinfoId));
        clearUnnecessaryExportFields(fund_map);
        resetFundForGA(fund_map);

        // 有价证券、投资型保险
        List<StaInsuranceDto> insurance_list = this.staInsuranceService.getInsuranceData(param);
        Map<String, List<StaInsuranceDto>> insurance_map = insurance_list.stream()
                .collect(Collectors.groupingBy(StaInsuranceDto::getBasicinfoId));
        clearUnnecessaryExportFields(insurance_map);
        resetInsuranceForGA(insurance_map);

        // 境内注册经商办企业（法人登记）
        List<StaBusinessDto> business_list = this.staBusinessService.getBusinessData(param);
        Map<String, List<StaBusinessDto>> business_map = business_list.stream()
                .collect(Collectors.groupingBy(StaBusinessDto::getBasicinfoId));
        clearUnnecessaryExportFields(business_map);
        resetBusinessForGA(business_map);

		// 代理出国(境)中介机构在境内注册的办企业
		List<StaAgencyBusinessDto> agencyBusiness_list = this.staBusinessService.getAgencyBusinessData(param);
		Map<String, List<StaAgencyBusinessDto>> agencyBusiness_map = agencyBusiness_list.stream()
				.collect(Collectors.groupingBy(StaAgencyBusinessDto::getBasicinfoId));
		clearUnnecessaryExportFields(agencyBusiness_map);
		// Agency and stock business rows are masked by helpers that work on their own DTO types,
		// separate from resetBusinessForGA.
		resetAgencyBusinessForGA(agencyBusiness_map);
		
		// 股票中介机构在境内注册的办企业
		List<StaStockBusinessDto> stockBusiness_list = this.staBusinessService.getStockBusinessData(param);
		Map<String, List<StaStockBusinessDto>> stockBusiness_map = stockBusiness_list.stream()
				.collect(Collectors.groupingBy(StaStockBusinessDto::getBasicinfoId));
		clearUnnecessaryExportFields(stockBusiness_map);
		resetStockBusinessForGA(stockBusiness_map);
		
        // 境外存款
        List<StaOverseasDepositDto> deposit_list = this.staOverseasDepositService.getDepositData(param);
        Map<String, List<StaOverseasDepositDto>> deposit_map = deposit_list.stream()
                .collect(Collectors.groupingBy(StaOverseasDepositDto::getBasicinfoId));
        clearUnnecessaryExportFields(deposit_map);
        resetDepositForGA(deposit_map);
        
        
        // 境外投资
        List<StaOverseasInvestDto> invest_list = this.staOverseasInvestService.getInvestData(param);
        Map<String, List<StaOverseasInvestDto>> invest_map = invest_list.stream()
                .collect(Collectors.groupingBy(StaOverseasInvestDto::getBasicinfoId));
        clearUnnecessaryExportFields(invest_map);
        resetInvestForGA(invest_map);

		// 其他重要信息
		List<StaOtherMattersDto> matters_list = this.staOtherMattersService.getMattersData(param);
		Map<String, List<StaOtherMattersDto>> matters_map = matters_list.stream()
				.collect(Collectors.groupingBy(StaOtherMattersDto::getBasicinfoId));
		clearUnnecessaryExportFields(marriage_map);
		resetMattersForGA(matters_map);

		// 残疾情况
		List<StaDeformityDto> deformity_list = this.staDeformityService.getDeformityData(param);
		Map<String, List<StaDeformityDto>> deformity_map = deformity_list.stream()
				.collect(Collectors.groupingBy(StaDeformityDto::getBasicinfoId));
		clearUnnecessaryExportFields(deformity_map);
		resetDeformityForGA(deformity_map);

		// 非上市公司、企业 (即没有股票代码)
		List<StaStockRemarkDto> stockRemark_list = this.staStockRemarkService.getStockRemarkData(param);
		Map<String, List<StaStockRemarkDto>> stockRemark_map = stockRemark_list.stream()
				.collect(Collectors.groupingBy(StaStockRemarkDto::getBasicinfoId));
		clearUnnecessaryExportFields(stockRemark_map);
		resetStockRemarkForGA(stockRemark_map);

		// 身体状况
		List<StaBodyStatusDto> body_status_list = this.staBodyStatusService.getBodyStatusData(param);
		Map<String, List<StaBodyStatusDto>> body_status_map = body_status_list.stream()
				.collect(Collectors.groupingBy(StaBodyStatusDto::getBasicinfoId));
		clearUnnecessaryExportFields(body_status_map);
		resetBodyStatusForGA(body_status_map);

		// 获奖情况（国(境)外组织或外国政府勋(奖)章、奖励情况、获奖名称）
		List<StaForeignHonorDto> foreign_honor_list = this.staForeignHonorService.getForeignHonorData(param);
		Map<String, List<StaForeignHonorDto>> foreign_honor_map = foreign_honor_list.stream()
				.collect(Collectors.groupingBy(StaForeignHonorDto::getBasicinfoId));
		// Foreign honor and publication rows are grouped here and then passed to their resets.
		clearUnnecessaryExportFields(foreign_honor_map);
		resetForeignHonorForGA(foreign_honor_map);

		// 被外国新闻传媒披露、评论有关负面信息（出版发表作品、文章名称）
		List<StaForeignPublicationDto> foreign_publication_list = this.staForeignPublicationService.getForeignPublicationData(param);
		Map<String, List<StaForeignPublicationDto>> foreign_publication_map = foreign_publication_list.stream()
				.collect(Collectors.groupingBy(StaForeignPublicationDto::getBasicinfoId));
		clearUnnecessaryExportFields(foreign_publication_map);
		resetForeignPublicationForGA(foreign_publication_map);

		// 在国外房产(境外)
		List<StaOverseasHouseDto> overseas_house_list = this.staOverseasHouseService.getOverseasHouseData(param);
		Map<String, List<StaOverseasHouseDto>> overseas_house_map = overseas_house_list.stream()
				.collect(Collectors.groupingBy(StaOverseasHouseDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_house_map);
		resetOverseasHouseForGA(overseas_house_map);

		// 持有境外债券及股票（境外）
		List<StaOverseasStockDto> overseas_stock_list = this.staOverseasStockService.getOverseasStockData(param);
		Map<String, List<StaOverseasStockDto>> overseas_stock_map = overseas_stock_list.stream()
				.collect(Collectors.groupingBy(StaOverseasStockDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_stock_map);
		resetOverseasStockForGA(overseas_stock_map);

		// 境外基金（境外）
		List<StaOverseasFundDto> overseas_fund_list = this.staOverseasFundService.getOverseasFundData(param);
		Map<String, List<StaOverseasFundDto>> overseas_fund_map = overseas_fund_list.stream()
				.collect(Collectors.groupingBy(StaOverseasFundDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_fund_map);
		resetOverseasFundForGA(overseas_fund_map);

		// 境外分红保险（境外）
		List<StaOverseasInsuranceDto> overseas_insurance_list = this.staOverseasInsuranceService
				.getOverseasInsuranceData(param);
		Map<String, List<StaOverseasInsuranceDto>> overseas_insurance_map = overseas_insurance_list.stream()
				.collect(Collectors.groupingBy(StaOverseasInsuranceDto::getBasicinfoId));
		clearUnnecessaryExportFields(overseas_insurance_map);
		resetOverseasInsuranceForGA(overseas_insurance_map);

		// 备注（主列子集以外人员信息）
		List<StaMatterRemarkDto> matter_remark_list = this.staMatterRemarkService.getMatterRemarkData(param);
		Map<String, List<StaMatterRemarkDto>> matter_remark_map = matter_remark_list.stream()
				.collect(Collectors.groupingBy(StaMatterRemarkDto::getBasicinfoId));
		clearUnnecessaryExportFields(matter_remark_map);
		resetMatterRemarkForGA(matter_remark_map);

        // Same assembly as the other fetch path: one map per id in the order of basicInfoIds, with
        // an empty list where a person has no rows in a subset.
        for (int i = 0; i < basicInfoIds.size(); i++) {
            Map<String, Object> temp = new HashMap<>();
            String basicInfoId = basicInfoIds.get(i);

            List<StaMarriageDto> staMarriageDtos = marriage_map.get(basicInfoId);
            if (staMarriageDtos == null) {
                staMarriageDtos = new ArrayList<>();
            }
            temp.put("marriage_list", staMarriageDtos);

            List<StaSpouseDto> staSpouseDtos = spouse_map.get(basicInfoId);
            if (staSpouseDtos == null) {
                staSpouseDtos = new ArrayList<>();
            }
            temp.put("spouse_list", staSpouseDtos);

            List<StaAbroadDto> staAbroadDtos = abroad_map.get(basicInfoId);
            if (staAbroadDtos == null) {
                staAbroadDtos = new ArrayList<>();
            }
            temp.put("abroad_list", staAbroadDtos);

            List<StaAboradNoDto> staAboradNoDtos = abroadno_map.get(basicInfoId);
            if (staAboradNoDtos == null) {
                staAboradNoDtos = new ArrayList<>();
            }
            temp.put("abroadno_list", staAboradNoDtos);

            List<StaPassportDto> staPassportDtos = passport_map.get(basicInfoId);
            if (staPassportDtos == null) {
                staPassportDtos = new ArrayList<>();
            }
            temp.put("passport_list", staPassportDtos);

            List<StaPasspornoDto> staPasspornoDtos = passportno_map.get(basicInfoId);
            if (staPasspornoDtos == null) {
                staPasspornoDtos = new ArrayList<>();
            }
            temp.put("passportno_list", staPasspornoDtos);

            List<StaIntermarryFsDto> staIntermarryFsDtos = intermarryfs_map.get(basicInfoId);
            if (staIntermarryFsDtos == null) {
                staIntermarryFsDtos = new ArrayList<>();
            }
            temp.put("intermarryfs_list", staIntermarryFsDtos);

            List<StaIntermarryHmtDto> staIntermarryHmtDtos = intermarryhmt_map.get(basicInfoId);
            if (staIntermarryHmtDtos == null) {
                staIntermarryHmtDtos = new ArrayList<>();
            }
            temp.put("intermarryhmt_list", staIntermarryHmtDtos);

            List<StaStationedAbroadDto> staStationedAbroadDtos = stationed_abroad_map.get(basicInfoId);
            if (staStationedAbroadDtos == null) {
                staStationedAbroadDtos = new ArrayList<>();
            }
            temp.put("stationed_abroad_list", staStationedAbroadDtos);

            List<StaEmigrateDto> staEmigrateDtos = emigrate_map.get(basicInfoId);
            if (staEmigrateDtos == null) {
                staEmigrateDtos = new ArrayList<>();
            }
            temp.put("emigrate_list", staEmigrateDtos);

            List<StaEmployDto> staEmployDtos = employ_map.get(basicInfoId);
            if (staEmployDtos == null) {
                staEmployDtos = new ArrayList<>();
            }
            temp.put("employ_list", staEmployDtos);

            List<StaCriminalDto> staCriminalDtos = criminal_map.get(basicInfoId);
            if (staCriminalDtos == null) {
                staCriminalDtos = new ArrayList<>();
            }
            temp.put("criminal_list", staCriminalDtos);

            List<StaSalaryDto> staSalaryDtos = salary_map.get(basicInfoId);
            if (staSalaryDtos == null) {
                staSalaryDtos = new ArrayList<>();
            }
            temp.put("salary_list", staSalaryDtos);

            List<StaIncomeDto> staIncomeDtos = income_map.get(basicInfoId);
            if (staIncomeDtos == null) {
                staIncomeDtos = new ArrayList<>();
            }
            temp.put("income_list", staIncomeDtos);

            List<StaHouseDto> staHouseDtos = house_map.get(basicInfoId);
            if (staHouseDtos == null) {
                staHouseDtos = new ArrayList<>();
            }
            temp.put("house_list", staHouseDtos);

            List<StaStockDto> staStockDtos = stock_map.get(basicInfoId);
            if (staStockDtos == null) {
                staStockDtos = new ArrayList<>();
            }
            temp.put("stock_list", staStockDtos);

            List<StaFundDto> staFundDtos = fund_map.get(basicInfoId);
            if (staFundDtos == null) {
                staFundDtos = new ArrayList<>();
            }
            temp.put("fund_list", staFundDtos);

            List<StaInsuranceDto> staInsuranceDtos = insurance_map.get(basicInfoId);
            if (staInsuranceDtos == null) {
                staInsuranceDtos = new ArrayList<>();
            }
            temp.put("insurance_list", staInsuranceDtos);

            List<StaBusinessDto> staBusinessDtos = business_map.get(basicInfoId);
            if (staBusinessDtos == null) {
                staBusinessDtos = new ArrayList<>();
            }
            temp.put("business_list", staBusinessDtos);

			List<StaAgencyBusinessDto> staAgencyBusinessDtos = agencyBusiness_map.get(basicInfoId);
			if (staAgencyBusinessDtos == null) {
				staAgencyBusinessDtos = new ArrayList<>();
			}
			temp.put("agencyBusiness_list", staAgencyBusinessDtos);

			List<StaStockBusinessDto> staStockBusinessDtos = stockBusiness_map.get(basicInfoId);
			if (staStockBusinessDtos == null) {
				staStockBusinessDtos = new ArrayList<>();
			}
			temp.put("stockBusiness_list", staStockBusinessDtos);

			List<StaOverseasDepositDto> staOverseasDepositDtos = deposit_map.get(basicInfoId);
            if (staOverseasDepositDtos == null) {
                staOverseasDepositDtos = new ArrayList<>();
            }
            temp.put("deposit_list", staOverseasDepositDtos);

            List<StaOverseasInvestDto> staOverseasInvestDtos = invest_map.get(basicInfoId);
            if (staOverseasInvestDtos == null) {
                staOverseasInvestDtos = new ArrayList<>();
            }
            temp.put("invest_list", staOverseasInvestDtos);

			List<StaOtherMattersDto> staOtherMattersDtos = matters_map.get(basicInfoId);
			if (staOtherMattersDtos == null) {
				staOtherMattersDtos = new ArrayList<>();
			}
			temp.put("matters_list", staOtherMattersDtos);

			List<StaDeformityDto> staDeformityDtos = deformity_map.get(basicInfoId);
			if (staDeformityDtos == null) {
				staDeformityDtos = new ArrayList<>();
			}
			temp.put("deformity_list", staDeformityDtos);

			List<StaStockRemarkDto> staStockRemarkDtos = stockRemark_map.get(basicInfoId);
			if (staStockRemarkDtos == null) {
				staStockRemarkDtos = new ArrayList<>();
			}
			temp.put("stockRemark_list", staStockRemarkDtos);
				
			List<StaBodyStatusDto> staBodyStatusDtos = body_status_map.get(basicInfoId);
			if(staBodyStatusDtos == null) {
				staBodyStatusDtos = new ArrayList<>();
			}
			temp.put("body_status_list", staBodyStatusDtos);
			
			List<StaForeignHonorDto> staForeignHonorDtos = foreign_honor_map.get(basicInfoId);
			if(staForeignHonorDtos == null) {
				staForeignHonorDtos = new ArrayList<>();
			}
			temp.put("foreign_honor_list", staForeignHonorDtos);

			List<StaForeignPublicationDto> staForeignPublicationDtos = foreign_publication_map.get(basicInfoId);
			if(staForeignPublicationDtos == null) {
				staForeignPublicationDtos = new ArrayList<>();
			}
			temp.put("foreign_publication_list", staForeignPublicationDtos);

			List<StaOverseasHouseDto> staOverseasHouseDtos = overseas_house_map.get(basicInfoId);
			if(staOverseasHouseDtos == null) {
				staOverseasHouseDtos = new ArrayList<>();
			}
			temp.put("overseas_house_list", staOverseasHouseDtos);

			List<StaOverseasStockDto> staOverseasStockDtos = overseas_stock_map.get(basicInfoId);
			if(staOverseasStockDtos == null) {
				staOverseasStockDtos = new ArrayList<>();
			}
			temp.put("overseas_stock_list", staOverseasStockDtos);

			List<StaOverseasFundDto> staOverseasFundDtos = overseas_fund_map.get(basicInfoId);
			if(staOverseasFundDtos == null) {
				staOverseasFundDtos = new ArrayList<>();
			}
			temp.put("overseas_fund_list", staOverseasFundDtos);

			List<StaOverseasInsuranceDto> staOverseasInsuranceDtos = overseas_insurance_map.get(basicInfoId);
			if(staOverseasInsuranceDtos == null) {
				staOverseasInsuranceDtos = new ArrayList<>();
			}
			temp.put("overseas_insurance_list", staOverseasInsuranceDtos);

			List<StaMatterRemarkDto> staMatterRemarkDtos = matter_remark_map.get(basicInfoId);
			if(staMatterRemarkDtos == null) {
				staMatterRemarkDtos = new ArrayList<>();
			}
			temp.put("matter_remark_list", staMatterRemarkDtos);
            
			// The same sum over every subset list as the other fetch path. Here the always-empty
			// travel lists contribute 0, and collapsed stock, fund and insurance lists contribute
			// at most 1 each.
			int totalRecordCount = staForeignHonorDtos.size() + staForeignPublicationDtos.size()
					+ staOverseasHouseDtos.size() + staOverseasStockDtos.size() + staOverseasFundDtos.size()
					+ staOverseasInsuranceDtos.size() + staMatterRemarkDtos.size() + staStockRemarkDtos.size()
					+ staDeformityDtos.size() + staOtherMattersDtos.size() + staOverseasInvestDtos.size()
					+ staOverseasDepositDtos.size() + staBusinessDtos.size() + staAgencyBusinessDtos.size()
					+ staStockBusinessDtos.size() + staInsuranceDtos.size() + staFundDtos.size() + staStockDtos.size()
					+ staHouseDtos.size() + staIncomeDtos.size() + staSalaryDtos.size() + staCriminalDtos.size()
					+ staEmployDtos.size() + staEmigrateDtos.size() + staStationedAbroadDtos.size()
					+ staIntermarryHmtDtos.size() + staIntermarryFsDtos.size() + staPasspornoDtos.size()
					+ staPassportDtos.size() + staAboradNoDtos.size() + staAbroadDtos.size() + staSpouseDtos.size()
					+ staMarriageDtos.size();
			temp.put("totalRecordCount", totalRecordCount);

            result.add(temp);
        }

        return result;
    }
    
	/**
	 * Only the creation date of income rows is replaced; amounts and other fields are exported as
	 * they are. A failing setter is printed and the loop moves on to the next row.
	 */
	private void resetStaIncomeForGA(Map<String, List<StaIncomeDto>> income_map) {
		income_map.forEach((k,v) -> {
			for (StaIncomeDto staIncomeDto : v) {
				try {
					staIncomeDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * As with income, salary rows keep their values and only get the fixed creation date.
	 */
	private void resetStaSalaryForGA(Map<String, List<StaSalaryDto>> salary_map) {
		
		salary_map.forEach((k,v) -> {
			for (StaSalaryDto staSalaryDto : v) {
				try {
					staSalaryDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Marriage rows only get the fixed creation date; every other field is left unchanged.
	 */
	private void resetStaMarriageDtosForGA(Map<String, List<StaMarriageDto>> marriage_map) {
		
		marriage_map.forEach((k,v) -> {
			for (StaMarriageDto staMarriageDto : v) {
				try {
					staMarriageDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * The remark is overwritten before the date setter runs, so the placeholder text is kept even
	 * if setting the date fails.
	 */
	private void resetStockRemarkForGA(Map<String, List<StaStockRemarkDto>> stockRemark_map) {
		
		stockRemark_map.forEach((k,v) -> {
			for (StaStockRemarkDto staStockRemarkDto : v) {
				staStockRemarkDto.setRemark("xxxxxx");
				try {
					staStockRemarkDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Replaces the four text fields of each disability row with "xxxxxx". Its dates are left as
	 * they are.
	 */
	private void resetDeformityForGA(Map<String, List<StaDeformityDto>> deformity_map) {
		
		deformity_map.forEach((k,v) -> {
			for (StaDeformityDto staDeformityDto : v) {
				staDeformityDto.setMatter("xxxxxx");
				staDeformityDto.setItem("xxxxxx");
				staDeformityDto.setContent("xxxxxx");
				staDeformityDto.setCheckInfo("xxxxxx");
			}
		});
		
	}

	/**
	 * Masks every relative row and then re-links pairs by writing each partner's placeholder into
	 * the other's spouseName. The re-linking runs separately within each person's group.
	 */
	private void resetStaSpouseDtosForGA(Map<String, List<StaSpouseDto>> spouse_map) {
		
		spouse_map.forEach((k, v) -> {
			// The counter restarts at 0 for each person, so relatives are numbered Z0001, Z0002
			// and so on within one person only. The padding covers counters of one to four digits;
			// for example, 12 becomes "Z0012".
			int spouseCountNum = 0;
			for (StaSpouseDto staSpouseDto : v) {
				spouseCountNum +=1;
				int nameCount = spouseCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					// Both name and spouseName get the same placeholder first. Rows that are not
					// paired below therefore carry their own code as spouseName.
					staSpouseDto.setName("Z000" + nameCount);
					staSpouseDto.setSpouseName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staSpouseDto.setName("Z00" + nameCount);
					staSpouseDto.setSpouseName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staSpouseDto.setName("Z0" + nameCount);
					staSpouseDto.setSpouseName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staSpouseDto.setName("Z" + nameCount);
					staSpouseDto.setSpouseName("Z" + nameCount);
				}
				staSpouseDto.setCardType("X");
				staSpouseDto.setIdCard("000000000000000000");
				staSpouseDto.setCheckResult("xxxxxx");
				staSpouseDto.setCheckInfo("xxxxxx");
				// createDate and updateDate share one try block. If the first setter throws, the
				// second is skipped.
				try {
					staSpouseDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
					staSpouseDto.setUpdateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			List<StaSpouseDto> resetSpouseIdList = new ArrayList<>();
			List<StaSpouseDto> spouseBr = new ArrayList<>();
			List<StaSpouseDto> spousePo = new ArrayList<>();
			List<StaSpouseDto> resetMadeIdSpouseZnList = new ArrayList<>();           
			List<StaSpouseDto> resetMadeIdSpouseZnpoList = new ArrayList<>();
			// Rows are sorted by relation code using String.contains on two-code strings. A
			// relation matches when it is a substring: "02" or "03" lands in the first bucket, and
			// so does an empty string. A null relation makes contains throw.
			for (StaSpouseDto staSpouseDto : v) {
				if ("02,03".contains(staSpouseDto.getRelation())) {
					spousePo.add(staSpouseDto);
				} else if ("04,05".contains(staSpouseDto.getRelation())) {
					resetMadeIdSpouseZnList.add(staSpouseDto);
				} else if ("06,07".contains(staSpouseDto.getRelation())) {
					resetMadeIdSpouseZnpoList.add(staSpouseDto);
				} else {
					spouseBr.add(staSpouseDto);
				}
            }
           
			// Pairs rows by position, not by any id: the first remaining row of the fallback
			// bucket is linked with the first remaining row of the first bucket, then the second
			// with the second, and so on. Example: Z0001 and Z0002 get each other's code as
			// spouseName.
			Iterator<StaSpouseDto> spouseBrIterator = spouseBr.iterator();
            while (spouseBrIterator.hasNext()){
				StaSpouseDto nextMateId =  spouseBrIterator.next();
                if (nextMateId != null) {
                    Iterator<StaSpouseDto> spousePoIterator = spousePo.iterator();
                    while (spousePoIterator.hasNext()) {
                        StaSpouseDto nextMateIdRelation = spousePoIterator.next();
                        if (nextMateIdRelation != null) {
                        	String nextMateName = nextMateId.getName();
                        	String nextMateIdRelationName = nextMateIdRelation.getName();
                        	nextMateId.setSpouseName(nextMateIdRelationName);
                        	nextMateIdRelation.setSpouseName(nextMateName);
                        	resetSpouseIdList.add(nextMateId);
                        	resetSpouseIdList.add(nextMateIdRelation);
  
                        	// The removals act on the local bucket lists only. The rows stay in v
                        	// and therefore in the export; removing them just stops a row from
                        	// being paired twice.
                        	spouseBrIterator.remove();
                        	spousePoIterator.remove();
                        	break;
                        }
                    }
                }
			}
            
			// This second pass links rows only when one row's id equals the other's mateId and
			// both are non-empty. Each matched row is removed from its bucket, so every row is
			// paired at most once.
			Iterator<StaSpouseDto> spouseMateIdIterator = resetMadeIdSpouseZnList.iterator();
            while (spouseMateIdIterator.hasNext()){
            	StaSpouseDto nextMateId =  spouseMateIdIterator.next();
                if (nextMateId != null) {
                    Iterator<StaSpouseDto> spouseMateRelationIdIterator = resetMadeIdSpouseZnpoList.iterator();
                    while (spouseMateRelationIdIterator.hasNext()){
                    	StaSpouseDto nextMateIdRelation =  spouseMateRelationIdIterator.next();
                        if (nextMateIdRelation != null &&
                                StringUtils.isNotEmpty(nextMateId.getId()) && 
                                StringUtils.isNotEmpty(nextMateIdRelation.getMateId()) && 
                                nextMateId.getId().equals(nextMateIdRelation.getMateId())) {
                        	String nextMateName = nextMateId.getName();
                        	String nextMateIdRelationName = nextMateIdRelation.getName();
                        	nextMateId.setSpouseName(nextMateIdRelationName);
                        	nextMateIdRelation.setSpouseName(nextMateName);
                        	resetSpouseIdList.add(nextMateId);
                        	resetSpouseIdList.add(nextMateIdRelation);
                            spouseMateIdIterator.remove();
                            spouseMateRelationIdIterator.remove();
                            break;
                        }
                    }
                }
			}
		});
	}

	/**
	 * Each row uses two counter values, the first for A3601 and the next for spouseName, and the
	 * counter restarts for each person. Example: row 1 gets Z0001 and Z0002, row 2 gets Z0003 and
	 * Z0004.
	 */
	private void resetIntermarryfsForGA(Map<String, List<StaIntermarryFsDto>> intermarryfs_map) {
		
		intermarryfs_map.forEach((k, v) -> {
			int intermarryfsCountNum = 0;
			for (StaIntermarryFsDto staIntermarryFsDto : v) {
				intermarryfsCountNum +=1;
				int nameCount = intermarryfsCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staIntermarryFsDto.setA3601("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staIntermarryFsDto.setA3601("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staIntermarryFsDto.setA3601("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staIntermarryFsDto.setA3601("Z" + nameCount);
				} 
				intermarryfsCountNum +=1;
				int spouseNameCount = intermarryfsCountNum;
				if (String.valueOf(spouseNameCount).length() == 1) {
					staIntermarryFsDto.setSpouseName("Z000" + spouseNameCount);
				} else if (String.valueOf(spouseNameCount).length() == 2) {
					staIntermarryFsDto.setSpouseName("Z00" + spouseNameCount);
				} else if (String.valueOf(spouseNameCount).length() == 3) {
					staIntermarryFsDto.setSpouseName("Z0" + spouseNameCount);
				} else if (String.valueOf(spouseNameCount).length() == 4) {
					staIntermarryFsDto.setSpouseName("Z" + spouseNameCount);
				}
				
				
				// Work unit and position become "XXXX". The register date is replaced by the
				// empty-date constant and the creation date by the fixed current-date constant.
				staIntermarryFsDto.setWorkUnit("XXXX");
				staIntermarryFsDto.setPosition("XXXX");
				try {
					staIntermarryFsDto.setRegisterDate(CommonConstants.GJAQB_EMPTY_DATE);
					staIntermarryFsDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Same two-values-per-row numbering as the foreign intermarriage rows. Example: the third row
	 * of a person gets A3601 Z0005 and spouseName Z0006.
	 */
	private void resetIntermarryhmtForGA(Map<String, List<StaIntermarryHmtDto>> intermarryhmt_map) {
		
		intermarryhmt_map.forEach((k, v) -> {
			int intermarryhmtCountNum = 0;
			for (StaIntermarryHmtDto staIntermarryHmtDto : v) {
				intermarryhmtCountNum += 1;
				int nameCount = intermarryhmtCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staIntermarryHmtDto.setA3601("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staIntermarryHmtDto.setA3601("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staIntermarryHmtDto.setA3601("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staIntermarryHmtDto.setA3601("Z" + nameCount);
				} 
				intermarryhmtCountNum += 1;
				int spouseNameCount = intermarryhmtCountNum;
				if (String.valueOf(spouseNameCount).length() == 1) {
					staIntermarryHmtDto.setSpouseName("Z000" + String.valueOf(spouseNameCount));
				} else if (String.valueOf(spouseNameCount).length() == 2) {
					staIntermarryHmtDto.setSpouseName("Z00" + String.valueOf(spouseNameCount));
				} else if (String.valueOf(spouseNameCount).length() == 3) {
					staIntermarryHmtDto.setSpouseName("Z0" + String.valueOf(spouseNameCount));
				} else if (String.valueOf(spouseNameCount).length() == 4) {
					staIntermarryHmtDto.setSpouseName("Z" + String.valueOf(spouseNameCount));
				}
				
				staIntermarryHmtDto.setWorkUnit("XXXX");
				staIntermarryHmtDto.setPosition("XXXX");
				try {
					staIntermarryHmtDto.setRegisterDate(CommonConstants.GJAQB_EMPTY_DATE);
					staIntermarryHmtDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * One counter value per row goes into A3601, restarting for each person. The location, remark
	 * and entry text become "XXXX", and the emigration date becomes the empty-date constant.
	 */
	private void resetStationedAbroadForGA(Map<String, List<StaStationedAbroadDto>> stationed_abroad_map) {
		
		stationed_abroad_map.forEach((k, v) -> {
			int stationedAbroadCountNum = 0;
			for (StaStationedAbroadDto staStationedAbroadDto : v) {
				stationedAbroadCountNum += 1;
				int nameCount = stationedAbroadCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staStationedAbroadDto.setA3601("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staStationedAbroadDto.setA3601("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staStationedAbroadDto.setA3601("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staStationedAbroadDto.setA3601("Z" + nameCount);
				} 
				
				staStationedAbroadDto.setCity("XXXX");
				staStationedAbroadDto.setRemark("XXXX");
				staStationedAbroadDto.setEmigStaEntry("XXXX");
				try {
					staStationedAbroadDto.setEmigDate(CommonConstants.GJAQB_EMPTY_DATE);
					staStationedAbroadDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Emigrate rows get a per-person counter code in A3601. City, card number and both remark
	 * fields become "XXXX", and the emigration date becomes the empty-date constant.
	 */
	private void resetEmigrateForGA(Map<String, List<StaEmigrateDto>> emigrate_map) {
		
		emigrate_map.forEach((k, v) -> {
			int emigrateCountNum = 0;
			for (StaEmigrateDto staEmigrateDto : v) {
				emigrateCountNum += 1;
				int nameCount = emigrateCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staEmigrateDto.setA3601("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staEmigrateDto.setA3601("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staEmigrateDto.setA3601("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staEmigrateDto.setA3601("Z" + nameCount);
				} 
				staEmigrateDto.setCity("XXXX");
				staEmigrateDto.setCardNo("XXXX");
				staEmigrateDto.setRemark("XXXX");
				staEmigrateDto.setRemarkEntry("XXXX");
				try {
					staEmigrateDto.setEmigDate(CommonConstants.GJAQB_EMPTY_DATE);
					staEmigrateDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Unlike the other subset helpers, this one pads A3601 to seven characters, the same width as
	 * the basic-info code, for counters of one to six digits. For example, 3 becomes "Z000003".
	 */
	private void resetEmployForGA(Map<String, List<StaEmployDto>> employ_map) {
		
		employ_map.forEach((k, v) -> {
			int employCountNum = 0;
			for (StaEmployDto staEmployDto : v) {
				employCountNum +=1;
				int nameCount = employCountNum;
				if(String.valueOf(employCountNum).length()==1){
					staEmployDto.setA3601("Z00000" + nameCount);
				}else if(String.valueOf(nameCount).length()==2){
					staEmployDto.setA3601("Z0000" + nameCount);
				}else if(String.valueOf(nameCount).length()==3){
					staEmployDto.setA3601("Z000" + nameCount);
			    }else if(String.valueOf(nameCount).length()==4){
					staEmployDto.setA3601("Z00" + nameCount);
			    }else if(String.valueOf(nameCount).length()==5){
					staEmployDto.setA3601("Z0" + nameCount);
			    }else if(String.valueOf(nameCount).length()==6){
					staEmployDto.setA3601("Z" + nameCount);
			    }
				staEmployDto.setWorkUnit("XXXX");
				staEmployDto.setPosition("XXXX");
				// Card type, id number and spouse name are replaced with fixed placeholders. The
				// id number is a run of zeros of fixed length.
				staEmployDto.setCardType("X");
				staEmployDto.setIdCard("000000000000000000");
				staEmployDto.setSpouseName("XXXX");
				try {
					staEmployDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * A3601 gets the usual four-digit-padded counter code. The reason text becomes "XXXX", and the
	 * investigation date becomes the empty-date constant.
	 */
	private void resetCriminalForGA(Map<String, List<StaCriminalDto>> criminal_map) {
		
		criminal_map.forEach((k, v) -> {
			int criminalCountNum = 0;
			for (StaCriminalDto staCriminalDto : v) {
				criminalCountNum +=1;
				int nameCount = criminalCountNum;
				if(String.valueOf(nameCount).length()==1){
					staCriminalDto.setA3601("Z000" + nameCount);
				}else if(String.valueOf(nameCount).length()==2){
					staCriminalDto.setA3601("Z00" + nameCount);
				}else if(String.valueOf(nameCount).length()==3){
					staCriminalDto.setA3601("Z0" + nameCount);
			    }else if(String.valueOf(nameCount).length()==4){
					staCriminalDto.setA3601("Z" + nameCount);
			    }
				staCriminalDto.setReason("XXXX");
				try {
					staCriminalDto.setInvestigateDate(CommonConstants.GJAQB_EMPTY_DATE);
					staCriminalDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The owner name gets a per-person counter code and the address becomes "XXXX". This overrides
	 * the address rewrite applied on the unmasked path. The trade date becomes the empty-date
	 * constant.
	 */
	private void resetHouseForGA(Map<String, List<StaHouseDto>> house_map) {
		
		house_map.forEach((k, v) -> {
			int houseCountNum = 0;
			for (StaHouseDto staHouseDto : v) {
				houseCountNum += 1;
				int nameCount = houseCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staHouseDto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staHouseDto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staHouseDto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staHouseDto.setName("Z" + nameCount);
				}
				
				staHouseDto.setAddress("XXXX");
				try {
					staHouseDto.setTradeTime(CommonConstants.GJAQB_EMPTY_DATE);
					staHouseDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Collapses each person's stock rows into one new row whose market value is the sum of theirs.
	 * Example: 1200.5 and 300 give 1500.5. Each market value is unboxed, so a null value throws.
	 * Grouping never yields an empty list, so every person with stock rows ends up with exactly
	 * one row.
	 */
	private void resetStockForGA(Map<String, List<StaStockDto>> stock_map) {
		
		stock_map.forEach((k, v)-> {
			Double totalMarkValue = new Double(0.0);
			for (StaStockDto staStockDto : v) {
				totalMarkValue = totalMarkValue + staStockDto.getMarketValue();
			}
			// The replacement row is created here, and only the setters called below fill it.
			// Nothing else is carried over from the original rows.
			StaStockDto staStockDto = new StaStockDto();
			staStockDto.setName("Z0001");
			staStockDto.setStockName("G00000");
			staStockDto.setStockCode("");
			staStockDto.setQuantity(0D);
			staStockDto.setMarketValue(totalMarkValue);
			// Clearing and refilling v changes the list held by the grouping map, which is the
			// list the assembly loop reads.
			v.clear();
			v.add(staStockDto);
		});
	}

	/**
	 * Fund rows are collapsed the same way as stock rows: one new row per person carrying the
	 * summed market value and a share of 0.
	 */
	private void resetFundForGA(Map<String, List<StaFundDto>> fund_map) {
		
		fund_map.forEach((k, v) -> {
			Double totalFundMarkValue = new Double(0.0);
			for (StaFundDto staFundDto : v) {
				totalFundMarkValue = totalFundMarkValue + staFundDto.getMarketValue();
			}
			StaFundDto staFundDto = new StaFundDto();
			staFundDto.setName("Z0001");
			staFundDto.setFundName("J00000");
			staFundDto.setFundCode("");
			staFundDto.setShare(0D);
			staFundDto.setMarketValue(totalFundMarkValue);
			v.clear();
			v.add(staFundDto);
		});
	}

	/**
	 * Insurance rows are collapsed to one new row per person whose premium is the sum of that
	 * person's premiums. Each premium is unboxed, so a null premium throws.
	 */
	private void resetInsuranceForGA(Map<String, List<StaInsuranceDto>> insurance_map) {
		
		insurance_map.forEach((k, v) -> {
			Double totalinusPremium = new Double(0D);
			for (StaInsuranceDto staInsuranceDto : v) {
				totalinusPremium = totalinusPremium + staInsuranceDto.getPremium();
			}
			
			StaInsuranceDto staInsuranceDto = new StaInsuranceDto();
			staInsuranceDto.setName("Z0001");
			staInsuranceDto.setInsuranceName("XXXXXX");
			staInsuranceDto.setInsuranceCode("BX00000000");
			staInsuranceDto.setInsuranceCo("XXXXXX");
			staInsuranceDto.setPremium(totalinusPremium);
			v.clear();
			v.add(staInsuranceDto);
		});
	}

	/**
	 * Besides the counter code in A3601 and a fixed credit code, every text field of the business
	 * row is overwritten. Three dates become the empty-date constant. The text setters sit after
	 * the date try block, so they run even if a date setter throws.
	 */
	private void resetBusinessForGA(Map<String, List<StaBusinessDto>> business_map) {
		
		business_map.forEach((k, v) -> {
			int businessCountNum = 0;
			for (StaBusinessDto staBusinessDto : v) {
				businessCountNum += 1;
				int nameCount = businessCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staBusinessDto.setA3601("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staBusinessDto.setA3601("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staBusinessDto.setA3601("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staBusinessDto.setA3601("Z" + nameCount);
				} 
				
				staBusinessDto.setCreditCode("H0000000000");
				staBusinessDto.setBusinessName("XXXXXX");
				try {
					staBusinessDto.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setPositionDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setEstablishDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				staBusinessDto.setOperateScope("XXXXXX");
				staBusinessDto.setRegisterPlace("XXXXXX");
				staBusinessDto.setCity("XXXXXX");
				staBusinessDto.setOperatePlace("XXXXXX");
				staBusinessDto.setPosition("XXXXXX");
				staBusinessDto.setRemark("XXXXXX");
			}
		});
		
	}

	/**
	 * Agency business rows use name rather than A3601 for the counter code. Their text fields and
	 * three dates are replaced in the same way as ordinary business rows.
	 */
	private void resetAgencyBusinessForGA(Map<String, List<StaAgencyBusinessDto>> business_map) {
		
		business_map.forEach((k, v) -> {
			int businessCountNum = 0;
			for (StaAgencyBusinessDto staBusinessDto : v) {
				businessCountNum += 1;
				int nameCount = businessCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staBusinessDto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staBusinessDto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staBusinessDto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staBusinessDto.setName("Z" + nameCount);
				}

				
				staBusinessDto.setBusinessName("XXXXXX");
				staBusinessDto.setCreditCode("H0000000000");
				staBusinessDto.setOperateScope("XXXXXX");
				try {
					staBusinessDto.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setEntryDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setEstablishDate(CommonConstants.GJAQB_EMPTY_DATE);
					staBusinessDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				staBusinessDto.setRegion("XXXXXX");
				staBusinessDto.setCity("XXXXXX");
				staBusinessDto.setOperatePlace("XXXXXX");
				staBusinessDto.setPosition("XXXXXX");
				staBusinessDto.setDetail("XXXXXX");
			}
		});
		
	}

	/**
	 * Stock fields and their two dates are masked only when stockState equals "1", and manager
	 * fields and their two dates only when managerState equals "1". The detail text and the
	 * creation date are replaced in every case.
	 */
	private void resetStockBusinessForGA(Map<String, List<StaStockBusinessDto>> business_map) {
		
		business_map.forEach((k, v) -> {
			int businessCountNum = 0;
			for (StaStockBusinessDto staBusinessDto : v) {
				businessCountNum += 1;
				int nameCount = businessCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staBusinessDto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staBusinessDto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staBusinessDto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staBusinessDto.setName("Z" + nameCount);
				}
				
				if ("1".equals(staBusinessDto.getStockState())) {
					staBusinessDto.setStockName("XXXXXX");
					staBusinessDto.setStockCode("XXXXXX");
					staBusinessDto.setStockTo("XXXXXX");
				}
				
				if ("1".equals(staBusinessDto.getManagerState())) {					
					staBusinessDto.setManagerName("XXXXXX");
					staBusinessDto.setManagerCode("XXXXXX");
					staBusinessDto.setPosition("XXXXXX");
					staBusinessDto.setManagerScope("XXXXXX");
				}
				staBusinessDto.setDetail("XXXXXX");
				try {
					if ("1".equals(staBusinessDto.getStockState())) {
						staBusinessDto.setSignDate(CommonConstants.GJAQB_EMPTY_DATE);
						staBusinessDto.setDueDate(CommonConstants.GJAQB_EMPTY_DATE);
					}
					if ("1".equals(staBusinessDto.getManagerState())) {
						staBusinessDto.setPaidDate(CommonConstants.GJAQB_EMPTY_DATE);
						staBusinessDto.setPositionDate(CommonConstants.GJAQB_EMPTY_DATE);
					}
					staBusinessDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
	}

	/**
	 * Deposit rows get a per-person counter code as name. Country and city become "XXX", and bank
	 * and remark become "XXXXXX".
	 */
	private void resetDepositForGA(Map<String, List<StaOverseasDepositDto>> deposit_map) {
		
		deposit_map.forEach((k ,v) -> {
			int depositCountNum = 0;
			for (StaOverseasDepositDto staOverseasDepositDto : v) {
				depositCountNum += 1;
				int nameCount = depositCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staOverseasDepositDto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staOverseasDepositDto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staOverseasDepositDto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staOverseasDepositDto.setName("Z" + nameCount);
				}
				staOverseasDepositDto.setCountry("XXX");
				staOverseasDepositDto.setCity("XXX");
				staOverseasDepositDto.setBank("XXXXXX");
				staOverseasDepositDto.setRemark("XXXXXX");
				try {
					staOverseasDepositDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Investment rows are masked like deposits: a counter code as name, with placeholders for
	 * country, city, investment situation and remark.
	 */
	private void resetInvestForGA(Map<String, List<StaOverseasInvestDto>> invest_map) {
		
		invest_map.forEach((k ,v) -> {
			int investCountNum = 0;
			for (StaOverseasInvestDto staOverseasInvestDto : v) {
				investCountNum += 1;
				int nameCount = investCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					staOverseasInvestDto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					staOverseasInvestDto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					staOverseasInvestDto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					staOverseasInvestDto.setName("Z" + nameCount);
				}
				staOverseasInvestDto.setCountry("XXX");
				staOverseasInvestDto.setCity("XXX");
				staOverseasInvestDto.setInvestSituation("XXXXXX");
				staOverseasInvestDto.setRemark("XXXXXX");
				try {
					staOverseasInvestDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The other-matters text becomes "xxxxxx" before the date is set, so the text stays masked
	 * even if the date setter fails.
	 */
	private void resetMattersForGA(Map<String, List<StaOtherMattersDto>> matters_map) {
		
		matters_map.forEach((k, v) -> {
			for (StaOtherMattersDto staOtherMattersDto : v) {
				staOtherMattersDto.setOtherMatters("xxxxxx");
				try {
					staOtherMattersDto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	
	/**
	 * Only the actuality text and the creation date of body-status rows are replaced.
	 */
	private void resetBodyStatusForGA(Map<String, List<StaBodyStatusDto>> body_status_map) {
		
		body_status_map.forEach((k, v) -> {
			for (StaBodyStatusDto dto : v) {
				dto.setActuality("XXXXX");
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}

	/**
	 * Foreign honor rows keep all fields except the remark, which becomes "xxxxxx", and the
	 * creation date.
	 */
	private void resetForeignHonorForGA(Map<String, List<StaForeignHonorDto>> foreign_honor_map) {
		
		foreign_honor_map.forEach((k, v) -> {
			for (StaForeignHonorDto dto : v) {
				dto.setRemark("xxxxxx");
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}


	/**
	 * Only the creation date of foreign publication rows is replaced; every other field is
	 * exported as it is.
	 */
	private void resetForeignPublicationForGA(Map<String, List<StaForeignPublicationDto>> foreign_publication_map) {
		
		foreign_publication_map.forEach((k, v) -> {
			for (StaForeignPublicationDto dto : v) {
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}

	/**
	 * Overseas house rows get a per-person counter code as name. Address and country become
	 * "XXXX", and the trade date becomes the empty-date constant.
	 */
	private void resetOverseasHouseForGA(Map<String, List<StaOverseasHouseDto>> overseas_house_map) {
		
		overseas_house_map.forEach((k, v) -> {
			int houseCountNum = 0;
			for (StaOverseasHouseDto dto : v) {
				houseCountNum +=1;
				int nameCount = houseCountNum;
				if (String.valueOf(nameCount).length() == 1) {
					dto.setName("Z000" + nameCount);
				} else if (String.valueOf(nameCount).length() == 2) {
					dto.setName("Z00" + nameCount);
				} else if (String.valueOf(nameCount).length() == 3) {
					dto.setName("Z0" + nameCount);
				} else if (String.valueOf(nameCount).length() == 4) {
					dto.setName("Z" + nameCount);
				}
				
				dto.setAddress("XXXX");
				dto.setCountry("XXXX");
				try {
					dto.setTradeTime(CommonConstants.GJAQB_EMPTY_DATE);
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Every row gets the same name "Z0001". The product code is "G000" plus a per-person position,
	 * so 1 gives "G0001" and 12 gives "G00012". Quantity is zeroed, but the rows are not collapsed
	 * and their values stay.
	 */
	private void resetOverseasStockForGA(Map<String, List<StaOverseasStockDto>> overseas_stock_map) {
		
		overseas_stock_map.forEach((k, v) -> {
			int i = 0;
			for (StaOverseasStockDto dto : v) {
				i += 1;
				dto.setName("Z0001");
				dto.setProductName("XXX");
				dto.setProductCode("G000"+i);
				dto.setCountry("XXXX");
				dto.setQuantity(0D);
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Overseas fund rows are masked exactly like overseas stock rows: a shared name,
	 * position-based product codes and a zero quantity.
	 */
	private void resetOverseasFundForGA(Map<String, List<StaOverseasFundDto>> overseas_fund_map) {
		
		overseas_fund_map.forEach((k, v) -> {
			int i = 0;
			for (StaOverseasFundDto dto : v) {
				i += 1;
				dto.setName("Z0001");
				dto.setProductName("XXX");
				dto.setProductCode("G000"+i);
				dto.setCountry("XXXX");
				dto.setQuantity(0D);
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Overseas insurance rows get the shared name and position-based codes, and their company
	 * becomes "XX". Quantity is left as it is for this subset.
	 */
	private void resetOverseasInsuranceForGA(Map<String, List<StaOverseasInsuranceDto>> overseas_insurance_map) {
		
		overseas_insurance_map.forEach((k, v) -> {
			int i = 0;
			for (StaOverseasInsuranceDto dto : v) {
				i += 1;
				dto.setName("Z0001");
				dto.setProductName("XXX");
				dto.setProductCode("G000"+i);
				dto.setCountry("XXXX");
				dto.setProductCompany("XX");
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The remark of each matter-remark row becomes "XXXX" and its creation date the fixed
	 * constant.
	 */
	private void resetMatterRemarkForGA(Map<String, List<StaMatterRemarkDto>> matter_remark_map) {
		
		matter_remark_map.forEach((k, v) -> {
			for (StaMatterRemarkDto dto : v) {
				dto.setRemark("XXXX");
				try {
					dto.setCreateDate(CommonConstants.GJAQB_CURRENT_DATE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
