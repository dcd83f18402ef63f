/*
 * Imports a batch of parsed report XML elements into the database, one "report" element at a time.
 * Several threads may run the same instance: the chunk bookkeeping sits under synchronized(this),
 * so each thread claims the next chunk of at most IMPORT_COUNT elements from dataList. For each
 * report, run() creates a new record id and walks the report's sections in document order. The
 * basicInfo section goes through IBasicinfoService.insertMerger, and every other section's
 * children become pojos via DomUtils.formatData and are inserted with that id as basicinfoId. The
 * spouse section fills a per-report map from XML ids and relation-plus-name keys to freshly
 * generated ids, which getSpouseIdAnother and getSpouseId use to relink relatives, so it only
 * helps sections after it. Outcomes go into the caller's atomic counters, progress is pushed
 * through SyncHelper and WebSocketServer after each report, and each run() ends by counting down
 * the shared latch.
 */
package com.telvirel.personalmatters.inputreport.api.merging;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * Holds everything one import job needs: every service that writes a section, the element list
 * with its chunk cursor, the caller's counters and latch, and the importing user. havedCount and
 * chunkNo live in the instance, so threads that run the same instance split the list between them.
 * Two separate instances built over the same list would each start from index 0 and import every
 * report.
 */
public class MergingThread implements Runnable {
    /**
     * Each service field is used only for inserts from run(), one service per report section or
     * group of sections; the no-argument constructor leaves all of them null and count at 0.
     */
    private IBasicinfoService iBasicinfoService;
    private IIncompleteService iIncompleteService;
    private IAbroadNoService iAboradNoService;
    private IAbroadService iAbroadService;
    private IBusinessService iBusinessService;
    private ICriminalService iCriminalService;
    private IEmigrateService iEmigrateService;
    private IEmployService iEmployService;
    private IFundService iFundService;
    private IHouseService iHouseService;
    private IIncomeService iIncomeService;
    private IInsuranceService iInsuranceService;
    private IIntermarryFsService iIntermarryFsService;
    private IIntermarryHmtService iIntermarryHmtService;
    private IMarriageService iMarriageService;
    private IOverseasDepositService iOverseasDepositService;
    private IOtherMattersService iOtherMattersService;
    /**
     * Besides inserting, abroadMattersService is asked existTable() before each abroadMatters
     * section, and that section is ignored when the answer is false.
     */
    private IAbroadMattersService abroadMattersService;
    private IOverseasInvestService iOverseasInvestService;
    /**
     * The field has the same name as its type. Where run() writes IPassportNoService.insert, Java
     * resolves the simple name to this field rather than to the interface, so the call is an
     * ordinary instance call on the service passed to the constructor.
     */
    private IPassportNoService IPassportNoService;
    private IPassportService iPassportService;
    private ISalaryService iSalaryService;
    private IDeformityService iDeformityService;
    private ISpouseService iSpouseService;
    private IStationedAbroadService iStationedAbroadService;
    private IStockService iStockService;
    private IStockRemarkService iStockRemarkService;
    /**
     * Parsed top-level elements. run() imports only those named "report", but every entry takes a
     * slot in a chunk and in havedCount, whatever its name.
     */
    private List<Element> dataList;
    /**
     * Number of leading dataList entries to import, counted from index 0; the subList bounds in
     * run() rely on it being no larger than dataList.size().
     */
    private int count;
    /**
     * havedCount counts elements handed out and chunkNo is the 1-based number of the next chunk; both
     * are read and advanced under synchronized(this).
     */
    private int havedCount = 0;
    private int chunkNo = 1;
    /**
     * Shared with the caller; each run() call counts it down once after its loop ends, so a caller
     * waiting on N counts must start N runs.
     */
    private CountDownLatch countDownLatch;
    private Object caller;
    /**
     * Processed-report counter and the numerator of the progress percentage. It rises on a
     * successful basicInfo insert and on a report skipped because its person already exists. It
     * does not rise when insertMerger returns 0, or when a report fails before its basicInfo row
     * is saved.
     */
    private AtomicInteger atomicInteger;
    /**
     * Success counter: raised when insertMerger reports a row, lowered again if a later section of
     * the same report throws, and also lowered by the outer catch in run().
     */
    private AtomicInteger atomicInteger_success;
    /**
     * Failure counter, raised when insertMerger returns 0, when any section of a report throws,
     * and by the outer catch in run().
     */
    private AtomicInteger atomicInteger_fail;
    /**
     * Counts reports skipped because their ID card number is already in idCards; those reports
     * also count as processed but never as successes.
     */
    private AtomicInteger atomicInteger_save;
    /**
     * ID card numbers checked against each basicInfo A0184 value, where a match skips the whole
     * report. A null list turns the check off, and List.contains compares with String.equals, so
     * matching is exact and case-sensitive.
     */
    private List<String> idCards;
    private int reportCount;
    /**
     * Importing user: its user id is stamped as createBy on most rows written here, and its token
     * addresses the progress message sent through WebSocketServer.
     */
    private LoginUser user;
    /**
     * Written to each basicInfo row as its data source; this is separate from user.getUserId(),
     * which fills createBy.
     */
    private String userId;
    /**
     * Report year as text. Only the house section reads it, parsing it as an int to choose between
     * the 2022-and-later handling and the older buy/sale pairing.
     */
    private String year;
    /**
     * Denominator of the progress percentage, parsed after every report. It must be a non-zero
     * integer string, or the parse or the division throws into the outer catch of run(), and that
     * run stops claiming chunks.
     */
    private String totalCount;
    /**
     * Progress payload sent to the user after every report, with the keys importName, importStep
     * and over. It belongs to the instance, so threads sharing the instance write the same map,
     * and every write to it happens inside synchronized(this).
     */
    Map<String, Object> syn_map = new HashMap<>();
    /**
     * Chunk size for the work split in run(); each trip through the lock claims at most this many
     * elements.
     */
    public static final int IMPORT_COUNT = 200;
    /**
     * Services for the body status, foreign honor, foreign publication, overseas house, stock,
     * fund and insurance, and matter remark sections, passed as the constructor's trailing
     * arguments.
     */
    private IBodyStatusService iBodyStatusService;
    private IForeignHonorService iForeignHonorService;
    private IForeignPublicationService iForeignPublicationService;
    private IOverseasHouseService iOverseasHouseService;
    private IOverseasStockService iOverseasStockService;
    private IOverseasFundService iOverseasFundService;
    private IOverseasInsuranceService iOverseasInsuranceService;
    private IMatterRemarkService iMatterRemarkService;

    /**
     * Leaves every field at its default: services, list, latch and counters null, and count 0.
     */
    public MergingThread() {

    }

    /**
     * Keeps the caller's references as given, so the latch, the atomic counters, dataList and
     * idCards are the same objects the caller holds, and the caller sees the counts while and
     * after the threads run. The parameter order does not follow the field order, so callers must
     * match the signature position by position.
     */
    public MergingThread(IAbroadNoService iAboradNoService, IAbroadService iAbroadService, IBusinessService iBusinessService, ICriminalService iCriminalService, IEmigrateService iEmigrateService, IEmployService iEmployService, IFundService iFundService, IHouseService iHouseService, IIncomeService iIncomeService, IInsuranceService iInsuranceService, IIntermarryFsService iIntermarryFsService, IIntermarryHmtService iIntermarryHmtService, IMarriageService iMarriageService, IOverseasDepositService iOverseasDepositService, IOtherMattersService iOtherMattersService, IAbroadMattersService abroadMattersService, IOverseasInvestService iOverseasInvestService, IPassportNoService IPassportNoService, IPassportService iPassportService, ISalaryService iSalaryService, IDeformityService iDeformityService, ISpouseService iSpouseService, IStationedAbroadService iStationedAbroadService, IStockService iStockService, IStockRemarkService iStockRemarkService, IBasicinfoService iBasicinfoService, IIncompleteService iIncompleteService, List<Element> dataList, int count, CountDownLatch countDownLatch, AtomicInteger atomicInteger, AtomicInteger atomicInteger_success, AtomicInteger atomicInteger_fail, AtomicInteger atomicInteger_save, int reportCount, LoginUser user, String userId, String year, String totalCount, List<String> idCards, Object caller
        , IBodyStatusService iBodyStatusService, IForeignHonorService iForeignHonorService, IForeignPublicationService iForeignPublicationService, IOverseasHouseService iOverseasHouseService, IOverseasStockService iOverseasStockService, IOverseasFundService iOverseasFundService, IOverseasInsuranceService iOverseasInsuranceService, IMatterRemarkService iMatterRemarkService) {
        this.iBasicinfoService = iBasicinfoService;
        this.iIncompleteService = iIncompleteService;
        this.iAboradNoService = iAboradNoService;
        this.iAbroadService = iAbroadService;
        this.iBusinessService = iBusinessService;
        this.iCriminalService = iCriminalService;
        this.iEmigrateService = iEmigrateService;
        this.iEmployService = iEmployService;
        this.iFundService = iFundService;
        this.iHouseService = iHouseService;
        this.iIncomeService = iIncomeService;
        this.iInsuranceService = iInsuranceService;
        this.iIntermarryFsService = iIntermarryFsService;
        this.iIntermarryHmtService = iIntermarryHmtService;
        this.iMarriageService = iMarriageService;
        this.iOverseasDepositService = iOverseasDepositService;
        this.iOtherMattersService = iOtherMattersService;
        this.abroadMattersService = abroadMattersService;
        this.iOverseasInvestService = iOverseasInvestService;
        this.IPassportNoService = IPassportNoService;
        this.iPassportService = iPassportService;
        this.iSalaryService = iSalaryService;
        this.iDeformityService = iDeformityService;
        this.iSpouseService = iSpouseService;
        this.iStationedAbroadService = iStationedAbroadService;
        this.iStockService = iStockService;
        this.iStockRemarkService = iStockRemarkService;
        this.dataList = dataList;
        this.count = count;
        this.countDownLatch = countDownLatch;
        this.atomicInteger = atomicInteger;
        this.atomicInteger_success = atomicInteger_success;
        this.atomicInteger_fail = atomicInteger_fail;
        this.atomicInteger_save = atomicInteger_save;
        this.reportCount = reportCount;
        this.user = user;
        this.userId = userId;
        this.year = year;
        this.totalCount = totalCount;
        this.idCards = idCards;
        this.caller = caller;

        this.iBodyStatusService = iBodyStatusService;
        this.iForeignHonorService = iForeignHonorService;
        this.iForeignPublicationService = iForeignPublicationService;
        this.iOverseasHouseService = iOverseasHouseService;
        this.iOverseasStockService = iOverseasStockService;
        this.iOverseasFundService = iOverseasFundService;
        this.iOverseasInsuranceService = iOverseasInsuranceService;
        this.iMatterRemarkService = iMatterRemarkService;
    }

    /**
     * Claims chunks until none remain and imports every report element in them. A failure inside
     * one report is caught for that report, and the loop moves on. An exception outside that
     * per-report catch ends the loop for this thread. Either way, the latch is counted down at the
     * end.
     */
    @Override
    public void run() {

        try {
            List<Element> sublist = null;
            // count - havedCount is read here without the lock, so it is only a hint, and the lock
            // block checks again. If two threads both see 50 elements left, the first claims them.
            // The second finds nothing inside the lock, keeps sublist null and leaves on its next
            // check.
            while (count - havedCount > 0) {
                // Reset on each pass so a thread that claims nothing does not re-import the chunk
                // it handled the time before.
                sublist = null;
                //取出需要处理的数据，是200条还是剩余的数量,更新标记
                synchronized (this) {
                    if (count - havedCount != 0) {
                        // Chunk bounds assume havedCount always equals IMPORT_COUNT * (chunkNo - 1),
                        // which holds because every chunk but the last is full. With count 450 the
                        // chunks are [0,200), [200,400) and [400,450). The result is a view backed
                        // by dataList, so count must not exceed dataList.size().
                        sublist = dataList.subList(IMPORT_COUNT * (chunkNo - 1), count - havedCount > IMPORT_COUNT ? IMPORT_COUNT * chunkNo : (IMPORT_COUNT * (chunkNo - 1) + (count - havedCount)));
                        // chunkNo and havedCount move together inside the same lock, which keeps
                        // the chunk bounds above in step; changing one without the other would
                        // produce overlapping or skipped chunks.
                        chunkNo++;
                        havedCount += sublist.size();
                    }
                }
                //如果有数据就开始工作
                if (sublist != null) {
                    // The chunk is imported outside the lock, so threads sharing the instance work
                    // on their chunks in parallel and meet again only at the synchronized blocks
                    // for basicInfo and for progress.
                    for (int j = 0; j < sublist.size(); j++) {
                        // Elements with any other name are passed over without touching a counter
                        // or sending a progress message.
                        if ("report".equals(sublist.get(j).getName())) {
                            // New key of this report's basicInfo row and the basicinfoId of every
                            // row from its other sections. It is made before any section is read,
                            // so sections that come before basicInfo in the XML are still linked
                            // to it.
                            String id = GuidUtil.get();
                            //配偶id重置映射
                            Map<String, String> spouseIdConvert = new HashMap();
                            // Children of the report element, one per section, handled in document
                            // order. The spouseIdConvert map declared above is per report and
                            // starts empty: the spouse section fills it, and any section read
                            // before spouse resolves relatives against an empty map.
                            List<Element> list = DomUtils.getChildElements(sublist.get(j));
                            // Records whether this report's basicInfo already added to the success
                            // counter, so the report's catch takes that count back only when one
                            // was added.
                            boolean successCounted = false;
                            // Any exception thrown by a section lands in the catch after the loop,
                            // which counts this report as failed; rows already inserted by earlier
                            // sections are not removed by this code.
                            try {
                            // Breaking to this label ends the section loop for the current report
                            // only; control then reaches the progress update and the next report
                            // in the chunk.
                            reportLoop:
                            for (Element dataEls : list) {
                                // 进行分类
                                switch (dataEls.getName()) {
                                    // 保存主表
                                    case "basicInfo":
                                        // Every child of basicInfo is saved with the same id, so a
                                        // report carrying several children would insert several
                                        // rows with that key and count a success for each.
                                        List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : basicInfoEl) {
                                            IBasicinfoPojo basicInfo = DomUtils.formatData(dataEl, new IBasicinfoPojo());
                                            //安全等级设置为默认等级
                                            if (StringUtils.isBlank(basicInfo.getSecurityClass())) {
                                                // isBlank treats null, empty and whitespace-only
                                                // values alike, so all three get the default class.
                                                basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                                            }
                                            //报备人已存在，跳过该报告的其余内容
                                            if (null != idCards && idCards.contains(basicInfo.getA0184())) {
                                                // A person already present ends the report here: it
                                                // counts as saved and processed, no basicInfo row is
                                                // written, and sections after basicInfo are ignored.
                                                // Sections placed before basicInfo in the XML have
                                                // already been inserted under the new id.
                                                atomicInteger_save.getAndIncrement();
                                                atomicInteger.getAndIncrement();
                                                break reportLoop;
                                            }

                                            // The insert and the syn_map write run under the
                                            // instance lock, so threads sharing the instance
                                            // insert basicInfo rows one at a time and never write
                                            // syn_map at the same moment as the progress block.
                                            synchronized (this) {
                                                String copyId = basicInfo.getCopyId();
                                                Map<String, Object> param = new HashMap<>();
                                                param.put("idCard", basicInfo.getA0184());
                                                param.put("year", basicInfo.getYear());
                                                param.put("createBy", this.user.getUserId());
                                                // Creator, creation time, the new id, the data
                                                // source and the review flag are set here and
                                                // override any values of those fields parsed from
                                                // the XML.
                                                basicInfo.setCreateBy(this.user.getUserId());
                                                basicInfo.setCreateDate(new Date());
                                                basicInfo.setId(id);
                                                basicInfo.setDataSources(this.userId);
                                                basicInfo.setIsReview("2");
                                                basicInfo.setCopyId(copyId);
                                                // A positive row count counts the report as
                                                // processed and successful. That success is
                                                // provisional: if a later section throws, the
                                                // report's catch turns it into a failure.
                                                int num = iBasicinfoService.insertMerger(basicInfo);
                                                if (num > 0) {
                                                    atomicInteger.getAndIncrement();
                                                    atomicInteger_success.getAndIncrement();
                                                    successCounted = true;
                                                    // The name appears in the next progress message;
                                                    // with several threads sharing syn_map, another
                                                    // report's name may replace it before that message
                                                    // is sent.
                                                    syn_map.put("importName", basicInfo.getA0101());
                                                } else {
                                                    // Zero rows: the report is counted as failed and its
                                                    // remaining sections are skipped. atomicInteger is
                                                    // left unchanged, so this report never adds to the
                                                    // progress percentage.
                                                    atomicInteger_fail.getAndIncrement();
                                                    break reportLoop;
                                                }
                                            }
                                        }
                                        break;
                                    // 保存家庭
                                    case "spouse":
                                        HashMap<String, Object> resetSpouseIdMap = new HashMap<>();
                                        List<ISpousePojo> resetSpouseIdList = new ArrayList<>();

                                        List<ISpousePojo> parents = new ArrayList<>();//父母
                                        List<ISpousePojo> child = new ArrayList<>();//子女

                                        // Relatives are handled in two passes: the first gives
                                        // every relative a new id and records how to find it, the
                                        // second sets mate links and inserts. A single pass would
                                        // leave mateId unable to point at relatives that appear
                                        // later in the section.
                                        List<Element> spouseEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : spouseEl) {
                                            ISpousePojo spouse = DomUtils.formatData(dataEl, new ISpousePojo());
                                            // A null result from formatData is skipped and gets no
                                            // entry in the map.
                                            if (spouse != null) {
                                                // The XML id is kept before it is replaced so that
                                                // references elsewhere in the report that use it can
                                                // be mapped to the new id.
                                                String oldId = spouse.getId();
                                                spouse.setId(GuidUtil.get());
                                                resetSpouseIdList.add(spouse);
                                                resetSpouseIdMap.put(oldId, spouse);
                                                //1.0 使用xml文件中id重置映射
                                                spouseIdConvert.put(oldId, spouse.getId());

                                                //2.0 使用名字替换
                                                if ("01,02,03".contains(spouse.getRelation())) {
                                                    //本人配偶特殊处理
                                                    spouseIdConvert.put("01".equals(spouse.getRelation()) ? "oneself" : "spouse", spouse.getId());
                                                } else {
                                                    // Other relatives are also keyed by relation code
                                                    // plus name, for later rows that name a relative
                                                    // instead of giving an id: relation 05 and name B
                                                    // give the key 05B, and two relatives with the same
                                                    // pair share a key, the later one winning. The check
                                                    // above uses String.contains, so a null relation
                                                    // throws and fails the report. Relation 01 is stored
                                                    // under oneself, and 02 and 03 both under spouse,
                                                    // where a later entry replaces an earlier one.
                                                    spouseIdConvert.put(spouse.getRelation() + spouse.getName(), spouse.getId());
                                                }
                                            }
                                        }

                                        // Runs only after every relative is mapped, so a mate link
                                        // can name someone listed later in the section.
                                        for (ISpousePojo spousePojo : resetSpouseIdList) {
                                            try {
                                                spousePojo.setBasicinfoId(id);
                                                // Self and spouse are linked to each other by role.
                                                // With new id X for the 01 row and Y for the 02 row,
                                                // the 01 row gets mateId Y and the 02 row gets
                                                // mateId X, whatever mateId the XML carried.
                                                if ("01,02,03".contains(spousePojo.getRelation())) {
                                                    spousePojo.setMateId(spouseIdConvert.get("01".equals(spousePojo.getRelation()) ? "spouse" : "oneself"));
                                                } else if (StringUtils.isNotBlank(spousePojo.getMateId())) {
                                                    // Other relatives keep their link only through the
                                                    // XML id map; a mateId that names no relative in
                                                    // this section becomes null.
                                                    spousePojo.setMateId(spouseIdConvert.get(spousePojo.getMateId()));
                                                }
                                                // Rows are inserted in XML order, each under this
                                                // report's id.
                                                iSpouseService.insert(spousePojo);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // Rethrown after logging, so the report's catch counts
                                                // the report as failed.
                                                throw e;
                                            }
                                        }

                                        break;
                                    // 保存离异、结婚
                                    case "marriage":
                                        // Like most sections below, each child element becomes a
                                        // pojo via DomUtils.formatData and is stamped with the
                                        // importing user, the current time, a fresh id and the
                                        // report id before it is inserted; an empty section
                                        // inserts nothing.
                                        List<Element> marriageEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : marriageEl) {
                                            IMarriagePojo marriage = DomUtils.formatData(dataEl, new IMarriagePojo());
                                            marriage.setCreateBy(this.user.getUserId());
                                            marriage.setCreateDate(new Date());
                                            marriage.setId(GuidUtil.get());
                                            marriage.setBasicinfoId(id);
                                            iMarriageService.insert(marriage);
                                        }
                                        break;
                                    // 保存护照信息
                                    case "passport":
                                        List<Element> passportEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : passportEl) {
                                            IPassportPojo passport = DomUtils.formatData(dataEl, new IPassportPojo());
                                            passport.setCreateBy(this.user.getUserId());
                                            passport.setCreateDate(new Date());
                                            passport.setId(GuidUtil.get());
                                            passport.setBasicinfoId(id);
                                            iPassportService.insert(passport);
                                        }
                                        break;
                                    // 保存证件信息
                                    case "passportNo":
                                        // Same stamping as for marriage rows; the insert goes
                                        // through the field that shares its interface's name.
                                        List<Element> passportnoEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : passportnoEl) {
                                            IPasspornoPojo passportno = DomUtils.formatData(dataEl, new IPasspornoPojo());
                                            passportno.setCreateBy(this.user.getUserId());
                                            passportno.setCreateDate(new Date());
                                            passportno.setId(GuidUtil.get());
                                            passportno.setBasicinfoId(id);
                                            IPassportNoService.insert(passportno);
                                        }
                                        break;
                                    // 保存出入境通行证
                                    case "abroad":
                                        List<Element> abroadEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : abroadEl) {
                                            IAbroadPojo abroad = DomUtils.formatData(dataEl, new IAbroadPojo());
                                            abroad.setCreateBy(this.user.getUserId());
                                            abroad.setCreateDate(new Date());
                                            abroad.setId(GuidUtil.get());
                                            abroad.setBasicinfoId(id);
                                            iAbroadService.insert(abroad);
                                        }
                                        break;
                                    // 保存出入境证件
                                    case "abroadNo":
                                        List<Element> abroadnoEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : abroadnoEl) {
                                            IAbroadNoPojo abroad = DomUtils.formatData(dataEl, new IAbroadNoPojo());
                                            abroad.setCreateBy(this.user.getUserId());
                                            abroad.setCreateDate(new Date());
                                            abroad.setId(GuidUtil.get());
                                            abroad.setBasicinfoId(id);
                                            // iAboradNoService holds the IAbroadNoService passed
                                            // as the constructor's first argument.
                                            iAboradNoService.insert(abroad);
                                        }
                                        break;

                                    // 保存与他方采用法律方式登记婚姻
                                    case "intermarryFs":
                                        List<Element> intermarryFsEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : intermarryFsEl) {
                                            IIntermarryFsPojo intermarry = DomUtils.formatData(dataEl, new IIntermarryFsPojo());
                                            intermarry.setCreateBy(this.user.getUserId());
                                            intermarry.setCreateDate(new Date());
                                            intermarry.setId(GuidUtil.get());
                                            intermarry.setBasicinfoId(id);
                                            // The relative link comes from the row's own spouseId
                                            // when that is present. Otherwise it comes from the
                                            // row's A3604a value as the relation and its A3601
                                            // value as the name; see getSpouseIdAnother.
                                            intermarry.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    intermarry.getSpouseId(), intermarry.getA3604a(), intermarry.getA3601()));
                                            iIntermarryFsService.insert(intermarry);
                                        }
                                        break;
                                    // 保存与他方采用社会方式登记婚姻
                                    case "intermarryHmt":
                                        // Same handling as intermarryFs, written through its own
                                        // service.
                                        List<Element> intermarryHmtEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : intermarryHmtEl) {
                                            IIntermarryHmtPojo intermarry = DomUtils.formatData(dataEl, new IIntermarryHmtPojo());
                                            intermarry.setCreateBy(this.user.getUserId());
                                            intermarry.setCreateDate(new Date());
                                            intermarry.setId(GuidUtil.get());
                                            intermarry.setBasicinfoId(id);
                                            intermarry.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    intermarry.getSpouseId(), intermarry.getA3604a(), intermarry.getA3601()));
                                            iIntermarryHmtService.insert(intermarry);
                                        }
                                        break;
                                    // 保存移民、申请护照
                                    case "emigrate":
                                        // Emigrate, stationed, employ and criminal rows follow the
                                        // intermarry pattern, resolving relatives through A3604a
                                        // and A3601 when spouseId is blank.
                                        List<Element> emigrateEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : emigrateEl) {
                                            IEmigratePojo emigrate = DomUtils.formatData(dataEl, new IEmigratePojo());
                                            emigrate.setCreateBy(this.user.getUserId());
                                            emigrate.setCreateDate(new Date());
                                            emigrate.setId(GuidUtil.get());
                                            emigrate.setBasicinfoId(id);
                                            emigrate.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    emigrate.getSpouseId(), emigrate.getA3604a(), emigrate.getA3601()));
                                            iEmigrateService.insert(emigrate);
                                        }
                                        break;
                                    // 保存国（境）外驻外
                                    case "stationed":
                                        List<Element> stationedEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : stationedEl) {
                                            IStationedAbroadPojo stationed = DomUtils.formatData(dataEl, new IStationedAbroadPojo());
                                            stationed.setCreateBy(this.user.getUserId());
                                            stationed.setCreateDate(new Date());
                                            stationed.setId(GuidUtil.get());
                                            stationed.setBasicinfoId(id);
                                            stationed.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    stationed.getSpouseId(), stationed.getA3604a(), stationed.getA3601()));
                                            iStationedAbroadService.insert(stationed);
                                        }
                                        break;
                                    // 保存亲属及其配偶子女任境内外职
                                    case "employ":
                                        List<Element> employEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : employEl) {
                                            IEmployPojo employ = DomUtils.formatData(dataEl, new IEmployPojo());
                                            employ.setCreateBy(this.user.getUserId());
                                            employ.setCreateDate(new Date());
                                            employ.setId(GuidUtil.get());
                                            employ.setBasicinfoId(id);
                                            employ.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    employ.getSpouseId(), employ.getA3604a(), employ.getA3601()));
                                            iEmployService.insert(employ);
                                        }
                                        break;
                                    // 保存因财产或经济问题
                                    case "criminal":
                                        List<Element> criminalEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : criminalEl) {
                                            ICriminalPojo criminal = DomUtils.formatData(dataEl, new ICriminalPojo());
                                            criminal.setCreateBy(this.user.getUserId());
                                            criminal.setCreateDate(new Date());
                                            criminal.setId(GuidUtil.get());
                                            criminal.setBasicinfoId(id);
                                            criminal.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    criminal.getSpouseId(), criminal.getA3604a(), criminal.getA3601()));
                                            iCriminalService.insert(criminal);
                                        }
                                        break;
                                    // 保存工资
                                    case "salary":
                                        // Salary rows go through insertForImport and carry no
                                        // relative link.
                                        List<Element> salaryEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : salaryEl) {
                                            ISalaryPojo salary = DomUtils.formatData(dataEl, new ISalaryPojo());
                                            salary.setCreateBy(this.user.getUserId());
                                            salary.setCreateDate(new Date());
                                            salary.setId(GuidUtil.get());
                                            salary.setBasicinfoId(id);
                                            iSalaryService.insertForImport(salary);
                                        }
                                        break;
                                    // 收入
                                    case "income":
                                        List<Element> incomeEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : incomeEl) {
                                            IIncomePojo income = DomUtils.formatData(dataEl, new IIncomePojo());
                                            income.setCreateBy(this.user.getUserId());
                                            income.setCreateDate(new Date());
                                            income.setId(GuidUtil.get());
                                            income.setBasicinfoId(id);
                                            // A row whose total is null or numerically zero, such
                                            // as 0 or 0.00, is dropped before insert. Only that
                                            // row is skipped; the rest of the section continues,
                                            // and the id generated for the dropped row is
                                            // discarded.
                                            if (income.getTotal() == null || income.getTotal().doubleValue() == 0.00) {
                                                continue;
                                            }
                                            iIncomeService.insertForImport(income);
                                        }
                                        break;
                                    // 房产
                                    case "house":
                                        // year must be numeric; a NumberFormatException fails this
                                        // report through the report's catch.
                                        if (Integer.parseInt(this.year) >= 2022) {
                                            //2022及以后年度导入，增加权属性质字段，字段为01，02，03，04，09表示购买，05，06，07，08表示出售
                                            List<Element> houseEl = DomUtils.getChildElements(dataEls);
                                            // From 2022 on, each house is saved as it stands, with
                                            // no pairing between purchases and sales.
                                            for (Element dataEl : houseEl) {
                                                IHousePojo house = DomUtils.formatData(dataEl, new IHousePojo());
                                                house.setCreateBy(this.user.getUserId());
                                                house.setCreateDate(new Date());
                                                String houseId =  GuidUtil.get();
                                                house.setId(houseId);
                                                //设置关联ID，区分购入还是出售的房产
                                                if(StringUtils.isNotEmpty(house.getSource())){
                                                    // A source in neither list keeps the saleId parsed
                                                    // from the XML. Code 09 counts as buying here but is
                                                    // absent from the pre-2022 buy list.
                                                    if("01,02,03,04,09".contains(house.getSource())){
                                                        house.setSaleId("0");
                                                    }else if("05,06,07,08".contains(house.getSource())){
                                                        // A sale points at itself: its saleId is its own new
                                                        // id.
                                                        house.setSaleId(houseId);
                                                    }
                                                }
                                                house.setBasicinfoId(id);
                                                // Houses link relatives by their relation and name
                                                // fields when spouseId is blank.
                                                house.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                        house.getSpouseId(), house.getRelation(), house.getName()));
                                                iHouseService.insertForImport(house);
                                            }
                                        } else {
                                            // Before 2022 the purchase/sale link is rebuilt by
                                            // pairing. A house whose source is blank or in neither
                                            // code list goes into neither list and is not saved.
                                            // spouseId is remapped as in the 2022+ branch.
                                            List<Element> houseEl = DomUtils.getChildElements(dataEls);

                                            // Houses are sorted by source code into buys (01, 02,
                                            // 03, 04) and sales (05, 06, 07, 08) before any id is
                                            // replaced, because the pairing below compares the ids
                                            // from the XML.
                                            List<IHousePojo> houseBuyList = new ArrayList<>();
                                            List<IHousePojo> houseSaleList = new ArrayList<>();
                                            for (Element dataEl : houseEl) {
                                                IHousePojo house = DomUtils.formatData(dataEl, new IHousePojo());
                                                //区分购入还是出售的房产
                                                if (StringUtils.isNotEmpty(house.getSource())) {
                                                    if ("01,02,03,04".contains(house.getSource())) {
                                                        houseBuyList.add(house);
                                                    } else if ("05,06,07,08".contains(house.getSource())) {
                                                        houseSaleList.add(house);
                                                    }
                                                }
                                            }
                                            List<IHousePojo> resultList = new ArrayList<>();
                                            //匹配购入出售的房子
                                            if (!houseBuyList.isEmpty()) {
                                                // Each buy takes the first remaining sale that
                                                // matches and then moves on. A fresh sale iterator
                                                // per buy means removed sales are no longer offered,
                                                // so each sale pairs with at most one buy.
                                                Iterator<IHousePojo> iteratorBuy = houseBuyList.iterator();
                                                while (iteratorBuy.hasNext()) {
                                                    Iterator<IHousePojo> iteratorSale = houseSaleList.iterator();
                                                    IHousePojo nextBuy = iteratorBuy.next();
                                                    while (iteratorSale.hasNext()) {
                                                        IHousePojo nextSale = iteratorSale.next();
                                                        // Areas become BigDecimal so compareTo compares
                                                        // values regardless of scale; a null area on either
                                                        // side rules out the field match but not the id
                                                        // match.
                                                        BigDecimal areaBuy = nextBuy.getArea() == null ? null : BigDecimal.valueOf(nextBuy.getArea().doubleValue());
                                                        BigDecimal areaSale = nextSale.getArea() == null ? null : BigDecimal.valueOf(nextSale.getArea().doubleValue());
                                                        // Two ways to match: the same address, area, name
                                                        // and nature, or XML ids pointing at each other (buy
                                                        // id equals sale saleId, and sale id equals buy
                                                        // saleId). The buy's address is read first without a
                                                        // null check, so a buy with no address throws and
                                                        // fails the report. A null name or nature on the buy
                                                        // throws once addresses and areas agree. A null buy
                                                        // id throws when the field match fails.
                                                        if ((nextBuy != null && nextSale != null) && ((nextBuy.getAddress().equals(nextSale.getAddress())
                                                                && areaBuy != null && areaSale != null && areaBuy.compareTo(areaSale) == 0
                                                                && nextBuy.getName().equals(nextSale.getName())
                                                                && nextBuy.getNature().equals(nextSale.getNature()))
                                                                || (nextBuy.getId().equals(nextSale.getSaleId()) && nextSale.getId().equals(nextBuy.getSaleId())))) {
                                                            // A matched pair gets two new ids that point at each
                                                            // other: with new ids g1 and g2, the buy becomes id
                                                            // g1 with saleId g2, and the sale becomes id g2 with
                                                            // saleId g1.
                                                            String buyId = GuidUtil.get();
                                                            String saleId = GuidUtil.get();
                                                            nextBuy.setId(buyId);
                                                            nextBuy.setSaleId(saleId);
                                                            nextSale.setId(saleId);
                                                            nextSale.setSaleId(buyId);
                                                            resultList.add(nextBuy);
                                                            resultList.add(nextSale);
                                                            // Both are removed through their own iterators,
                                                            // which is what permits removal during the loops;
                                                            // the break then moves on to the next buy.
                                                            iteratorBuy.remove();
                                                            iteratorSale.remove();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            //剩下的购入和出售
                                            for (IHousePojo o : houseSaleList) {
                                                // Unmatched sales get a new id but keep the saleId
                                                // parsed from the XML.
                                                o.setId(GuidUtil.get());
                                            }
                                            for (IHousePojo o : houseBuyList) {
                                                // Unmatched buys are marked with saleId "0", like
                                                // buys in the 2022 branch.
                                                o.setSaleId("0");
                                                o.setId(GuidUtil.get());
                                            }
                                            // Insert order is matched pairs first, then unmatched
                                            // buys, then unmatched sales.
                                            resultList.addAll(houseBuyList);
                                            resultList.addAll(houseSaleList);
                                            // The relative link, creator and time are applied only
                                            // now, to every house that reached resultList.
                                            for (IHousePojo housePojo : resultList) {
                                                try {
                                                    housePojo.setBasicinfoId(id);
                                                    housePojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                            housePojo.getSpouseId(), housePojo.getRelation(), housePojo.getName()));
                                                    housePojo.setCreateBy(this.user.getUserId());
                                                    housePojo.setCreateDate(new Date());
                                                    iHouseService.insertForImport(housePojo);
                                                } catch (Exception e) {
                                                    // Logged and rethrown as in the spouse section, so a
                                                    // failed house insert fails the whole report.
                                                    e.printStackTrace();
                                                    throw e;
                                                }
                                            }
                                        }
                                        break;
                                    // 保存股票
                                    case "stock":
                                        // Stock, fund, insurance, deposit and invest rows resolve
                                        // relatives through their relation and name fields when
                                        // spouseId is blank.
                                        List<Element> stockEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : stockEl) {
                                            IStockPojo stock = DomUtils.formatData(dataEl, new IStockPojo());
                                            stock.setCreateBy(this.user.getUserId());
                                            stock.setCreateDate(new Date());
                                            stock.setId(GuidUtil.get());
                                            stock.setBasicinfoId(id);
                                            stock.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    stock.getSpouseId(), stock.getRelation(), stock.getName()));
                                            iStockService.insertForImport(stock);
                                        }
                                        break;
                                    // 保存股票备注
                                    case "stockRemark":
                                        // Stock remarks carry no relative link and are written
                                        // through insertStorkRemark.
                                        List<Element> stockRemarkEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : stockRemarkEl) {
                                            IStockRemarkPojo stockRemark = DomUtils.formatData(dataEl, new IStockRemarkPojo());
                                            stockRemark.setCreateBy(this.user.getUserId());
                                            stockRemark.setCreateDate(new Date());
                                            stockRemark.setId(GuidUtil.get());
                                            stockRemark.setBasicinfoId(id);
                                            iStockRemarkService.insertStorkRemark(stockRemark);
                                        }
                                        break;
                                    // 保存基金
                                    case "fund":
                                        List<Element> fundEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : fundEl) {
                                            IFundPojo fund = DomUtils.formatData(dataEl, new IFundPojo());
                                            fund.setCreateBy(this.user.getUserId());
                                            fund.setCreateDate(new Date());
                                            fund.setId(GuidUtil.get());
                                            fund.setBasicinfoId(id);
                                            fund.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    fund.getSpouseId(), fund.getRelation(), fund.getName()));
                                            iFundService.insertForImport(fund);
                                        }
                                        break;
                                    // 保存保险
                                    case "insurance":
                                        List<Element> insuranceEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : insuranceEl) {
                                            IInsurancePojo insurance = DomUtils.formatData(dataEl, new IInsurancePojo());
                                            insurance.setCreateBy(this.user.getUserId());
                                            insurance.setCreateDate(new Date());
                                            insurance.setId(GuidUtil.get());
                                            insurance.setBasicinfoId(id);
                                            insurance.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    insurance.getSpouseId(), insurance.getRelation(), insurance.getName()));
                                            iInsuranceService.insertForImport(insurance);
                                        }
                                        break;
                                    // 保存股权投资
                                    case "business":
                                        // Business rows use A3604a and A3601 for the fallback
                                        // lookup, while agencyBusiness and stockBusiness use
                                        // relation and name. All three are written by
                                        // iBusinessService through different insert methods.
                                        List<Element> businessEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : businessEl) {
                                            IBusinessPojo business = DomUtils.formatData(dataEl, new IBusinessPojo());
                                            business.setCreateBy(this.user.getUserId());
                                            business.setCreateDate(new Date());
                                            business.setId(GuidUtil.get());
                                            business.setBasicinfoId(id);
                                            business.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    business.getSpouseId(), business.getA3604a(), business.getA3601()));
                                            iBusinessService.insertForImport(business);
                                        }
                                        break;
                                    // 保存代表人投资
                                    case "agencyBusiness":
                                        List<Element> agencyBusinessEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : agencyBusinessEl) {
                                            IAgencyBusinessPojo agencyBusinessPojo = DomUtils.formatData(dataEl, new IAgencyBusinessPojo());
                                            agencyBusinessPojo.setCreateBy(this.user.getUserId());
                                            agencyBusinessPojo.setCreateDate(new Date());
                                            agencyBusinessPojo.setId(GuidUtil.get());
                                            agencyBusinessPojo.setBasicinfoId(id);
                                            agencyBusinessPojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    agencyBusinessPojo.getSpouseId(), agencyBusinessPojo.getRelation(), agencyBusinessPojo.getName()));
                                            iBusinessService.insertAgencyBusinessForImport(agencyBusinessPojo);
                                        }
                                        break;
                                    // 保存个人证券投资
                                    case "stockBusiness":
                                        List<Element> stockBusinessEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : stockBusinessEl) {
                                            IStockBusinessPojo stockBusinessPojo = DomUtils.formatData(dataEl, new IStockBusinessPojo());
                                            stockBusinessPojo.setCreateBy(this.user.getUserId());
                                            stockBusinessPojo.setCreateDate(new Date());
                                            stockBusinessPojo.setId(GuidUtil.get());
                                            stockBusinessPojo.setBasicinfoId(id);
                                            stockBusinessPojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    stockBusinessPojo.getSpouseId(), stockBusinessPojo.getRelation(), stockBusinessPojo.getName()));
                                            iBusinessService.insertStockBusinessForImport(stockBusinessPojo);
                                        }
                                        break;
                                    // 保存存款
                                    case "deposit":
                                        List<Element> depositEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : depositEl) {
                                            IOverseasDepositPojo deposit = DomUtils.formatData(dataEl, new IOverseasDepositPojo());
                                            deposit.setCreateBy(this.user.getUserId());
                                            deposit.setCreateDate(new Date());
                                            deposit.setId(GuidUtil.get());
                                            deposit.setBasicinfoId(id);
                                            deposit.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    deposit.getSpouseId(), deposit.getRelation(), deposit.getName()));
                                            iOverseasDepositService.insertForImport(deposit);
                                        }
                                        break;
                                    // 保存境外投资
                                    case "invest":
                                        List<Element> investEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : investEl) {
                                            IOverseasInvestPojo invest = DomUtils.formatData(dataEl, new IOverseasInvestPojo());
                                            invest.setCreateBy(this.user.getUserId());
                                            invest.setCreateDate(new Date());
                                            invest.setId(GuidUtil.get());
                                            invest.setBasicinfoId(id);
                                            invest.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    invest.getSpouseId(), invest.getRelation(), invest.getName()));
                                            iOverseasInvestService.insertForImport(invest);
                                        }
                                        break;
                                    // 保存其他事项
                                    case "matters":
                                        List<Element> mattersEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : mattersEl) {
                                            IOtherMattersPojo matters = DomUtils.formatData(dataEl, new IOtherMattersPojo());
                                            // The XML carries line breaks as the two characters
                                            // backslash and n. They are turned into real newlines
                                            // before saving, so the text a\nb becomes two lines.
                                            // Blank text is left as it is.
                                            String otherMatters = matters.getOtherMatters();
                                            if (StringUtils.isNotBlank(otherMatters)) {
                                                otherMatters = otherMatters.replace("\\n", "\n");
                                                matters.setOtherMatters(otherMatters);
                                            }
                                            matters.setCreateBy(this.user.getUserId());
                                            matters.setCreateDate(new Date());
                                            matters.setId(GuidUtil.get());
                                            matters.setBasicinfoId(id);
                                            iOtherMattersService.insert(matters);
                                        }
                                        break;
                                    // 保存出国（境）事项
                                    case "abroadMatters":
                                        // existTable() is asked for every report that has this
                                        // section; when the answer is false the section's children
                                        // are not read and the report is not marked as failed.
                                        if (abroadMattersService.existTable()) {
                                            List<Element> abroadMattersEl = DomUtils.getChildElements(dataEls);
                                            for (Element dataEl : abroadMattersEl) {
                                                IAbroadMattersPojo matters = DomUtils.formatData(dataEl, new IAbroadMattersPojo());
                                                String otherMatters = matters.getAbroadMatters();
                                                if (StringUtils.isNotBlank(otherMatters)) {
                                                    otherMatters = otherMatters.replace("\\n", "\n");
                                                    matters.setAbroadMatters(otherMatters);
                                                }
                                                matters.setCreateBy(this.user.getUserId());
                                                matters.setCreateDate(new Date());
                                                matters.setId(GuidUtil.get());
                                                matters.setBasicinfoId(id);
                                                abroadMattersService.insert(matters);
                                            }
                                        }
                                        break;
                                    // 残疾情况
                                    case "deformity":
                                        // Deformity and incomplete rows get only an id and the
                                        // report id; createBy and createDate are not set here.
                                        List<Element> deformityEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : deformityEl) {
                                            IDeformityPojo deformity = DomUtils.formatData(dataEl, new IDeformityPojo());
                                            deformity.setId(GuidUtil.get());
                                            deformity.setBasicinfoId(id);
                                            iDeformityService.insert(deformity);
                                        }
                                        break;
                                    // 信息不全
                                    case "incomplete":
                                        List<Element> incompleteEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : incompleteEl) {
                                            IIncompletePojo incomplete = DomUtils.formatData(dataEl, new IIncompletePojo());
                                            incomplete.setId(GuidUtil.get());
                                            incomplete.setBasicinfoId(id);
                                            iIncompleteService.insert(incomplete);
                                        }
                                        break;
                                    // 填报主体
                                    case "bodyStatus":
                                        // Body status, foreign honor, foreign publication and
                                        // matter remark rows are stamped and inserted without a
                                        // relative link.
                                        List<Element> bodyStatusEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : bodyStatusEl) {
                                            IBodyStatusPojo pojo = DomUtils.formatData(dataEl, new IBodyStatusPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            iBodyStatusService.insert(pojo);
                                        }
                                        break;
                                    case "foreignHonor":
                                        // 国(境）外荣誉
                                        List<Element> foreignHonorEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : foreignHonorEl) {
                                            IForeignHonorPojo pojo = DomUtils.formatData(dataEl, new IForeignHonorPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            iForeignHonorService.insert(pojo);
                                        }
                                        break;
                                    case "foreignPublication":
                                        // 国(境）外专著、发明成果
                                        List<Element> foreignPublicationEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : foreignPublicationEl) {
                                            IForeignPublicationPojo pojo = DomUtils.formatData(dataEl, new IForeignPublicationPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            iForeignPublicationService.insert(pojo);
                                        }
                                        break;
                                    case "overseasHouse":
                                        // 境外房产
                                        List<Element> overseasHouseEl = DomUtils.getChildElements(dataEls);
                                        // The four overseas sections each resolve relatives
                                        // through relation and name before insert, when spouseId
                                        // is blank.
                                        for (Element dataEl : overseasHouseEl) {
                                            IOverseasHousePojo pojo = DomUtils.formatData(dataEl, new IOverseasHousePojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    pojo.getSpouseId(), pojo.getRelation(), pojo.getName()));
                                            iOverseasHouseService.insert(pojo);
                                        }
                                        break;
                                    case "overseasStock":
                                        // 境外股票
                                        List<Element> overseasStockEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : overseasStockEl) {
                                            IOverseasStockPojo pojo = DomUtils.formatData(dataEl, new IOverseasStockPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    pojo.getSpouseId(), pojo.getRelation(), pojo.getName()));
                                            iOverseasStockService.insert(pojo);
                                        }
                                        break;
                                    case "overseasFund":
                                        // 境外基金
                                        List<Element> overseasFundEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : overseasFundEl) {
                                            IOverseasFundPojo pojo = DomUtils.formatData(dataEl, new IOverseasFundPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    pojo.getSpouseId(), pojo.getRelation(), pojo.getName()));
                                            iOverseasFundService.insert(pojo);
                                        }
                                        break;
                                    case "overseasInsurance":
                                        // 境外保险
                                        List<Element> overseasInsuranceEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : overseasInsuranceEl) {
                                            IOverseasInsurancePojo pojo = DomUtils.formatData(dataEl, new IOverseasInsurancePojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert,
                                                    pojo.getSpouseId(), pojo.getRelation(), pojo.getName()));
                                            iOverseasInsuranceService.insert(pojo);
                                        }
                                        break;
                                    case "matterRemark":
                                        // 事项备注
                                        List<Element> matterRemarkEl = DomUtils.getChildElements(dataEls);
                                        for (Element dataEl : matterRemarkEl) {
                                            IMatterRemarkPojo pojo = DomUtils.formatData(dataEl, new IMatterRemarkPojo());
                                            pojo.setCreateBy(this.user.getUserId());
                                            pojo.setCreateDate(new Date());
                                            pojo.setId(GuidUtil.get());
                                            pojo.setBasicinfoId(id);
                                            iMatterRemarkService.insert(pojo);
                                        }
                                        // A section whose name matches no case falls through the
                                        // switch and is ignored without error.
                                        break;
                                }
                            }
                            } catch (Exception e) {
                                // Any section failure ends up here: the report is counted as
                                // failed and its provisional success is withdrawn. atomicInteger
                                // is not touched, so a report that failed after its basicInfo
                                // insert stays in the progress count, while one that failed
                                // earlier does not.
                                e.printStackTrace();
                                if (successCounted) {
                                    atomicInteger_success.getAndDecrement();
                                }
                                atomicInteger_fail.getAndIncrement();
                            }
                            // Runs once for every report element, whether it was saved, skipped or
                            // failed, and holds the instance lock so that two threads do not write
                            // syn_map at once.
                            synchronized (this) {
                            //导入步骤
                            String synchronousStep = String.valueOf(atomicInteger.get() * 100 / Integer.valueOf(totalCount));
                            syn_map.put("importStep", synchronousStep);
                            syn_map.put("over", 0);
                            // over becomes 1 only when the percentage is exactly 100; a processed
                            // count above the total gives more than 100 and leaves over at 0.
                            if ("100".equals(synchronousStep)) {
                                syn_map.put("over", 1);
                            }
                            //同步step
                            SyncHelper.updateSyncStep(Integer.parseInt(synchronousStep), caller);
                            //弹出
                            try {
                                // A failed send is swallowed, so a closed or missing socket does
                                // not stop the import.
                                WebSocketServer.sendInfoToOne(user.getToken(), syn_map);
                            } catch (Exception ignored) {
                            }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The basicInfo row is counted as a success before its child sections are inserted, so
            // a failure later in the report moves one count from success to fail. An exception
            // from outside a report's sections also ends this run's loop, so the chunks it would
            // still have taken are not processed by it.
            atomicInteger_success.getAndDecrement();
            atomicInteger_fail.getAndIncrement();
        }
        // Reached once per run(), after a normal exit or after any caught Exception; it is not in
        // a finally block, so an Error leaving run() skips it.
        countDownLatch.countDown();
    }

    /**
     * Resolves a row's relative reference to this report's new relative ids. A non-blank oId wins:
     * it is split on commas, and each XML id is replaced by its mapped id, except the literal 11,
     * which passes through. With p1 mapped to X, oId "p1,11" becomes "X,11". Otherwise the lookup
     * falls back to getSpouseId with the row's relation and name.
     */
    private String getSpouseIdAnother(Map<String, String> spouseIdConvert, String oId, String relation, String name) {
        if (StringUtils.isNotBlank(oId)) {
            String spouseIds = "";
            String[] ss = oId.split(",");
            for (int i = 0; i < ss.length; i++) {
                String spouseId = ss[i];
                if (!StringUtils.equals("11", spouseId)) {
                    // An id with no entry in the map comes back as null, and the concatenation
                    // below writes it as the text null.
                    spouseId = spouseIdConvert.get(spouseId);
                }
                spouseIds += spouseId + ",";
            }
            // Needed because a non-blank oId made only of commas, such as ",", splits into no
            // parts and leaves spouseIds empty; otherwise this strips the trailing comma.
            if (spouseIds.length() > 0) {
                spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
            }
            return spouseIds;
        }

        // getSpouseId returns null when relation or name is blank, so a row with no id, relation
        // or name gets no link.
        return getSpouseId(name, relation, spouseIdConvert);
    }

    /**
     * Resolves relatives by relation code and name when no XML ids are given. Names and relations
     * are paired by position: name "A，B" with relation "01,05" looks up "oneself" and "05B".
     * Names beyond the last relation entry are left out. Returns null when either argument is
     * blank.
     */
    private String getSpouseId(String name, String relation, Map<String, String> spouseIdConvert) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(relation)) {
            return null;
        }

        // A relation of exactly 11 is returned as is, before any names are split; an 11 inside a
        // list is handled entry by entry below.
        if (StringUtils.equals("11", relation)) {
            return relation;
        }

        // Full-width commas in names are turned into ASCII commas before splitting; relations are
        // split on ASCII commas only.
        name = name.replace("，", ",");
        String[] names = name.split(",");
        String[] relations = relation.split(",");

        String spouseIds = "";
        // Relation entries beyond the last name are ignored too, so the result has as many entries
        // as the shorter list.
        for (int i = 0; i < names.length && i < relations.length; i++) {
            String n = names[i];
            String r = relations[i];

            String spouseId = "";
            // String.contains makes this a substring test against "01,02,03": entry 01 looks up
            // oneself, and 02 or 03 looks up spouse.
            if ("01,02,03".contains(r)) {
                //本人配偶特殊处理
                spouseId = spouseIdConvert.get("01".equals(r) ? "oneself" : "spouse");
            } else if (StringUtils.equals("11", r)) {
                spouseId = r;
            } else {
                // Any other relation uses the relation-plus-name key; a pair not present in the
                // map is joined as an empty entry.
                spouseId = spouseIdConvert.get(r + n);
            }

            // A null from the oneself or spouse lookup is also written as an empty entry, so
            // positions stay aligned: names A,B,C with relation 05 each, where only 05B maps to Y,
            // give ",Y,".
            spouseIds += (spouseId == null ? "" : spouseId) + ",";
        }

        // Drops the trailing comma; the check covers the case where no pair was processed, for
        // example a name of ",", which splits into no entries and leaves the result empty.
        if (spouseIds.length() > 0) {
            spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
        }

        return spouseIds;
    }

}
