/*
 * Builds XML report packages of personal-matter records, writes each to a per-user file under the
 * class path, and pushes progress messages to the requesting client over a WebSocket. downloadData
 * picks a file name, opens a UTF-8 writer and calls createDocumentType, which runs the by-year
 * build (typeNum 1 or 3) or the by-id-card build (typeNum 2). Both builds loop over basic-info
 * rows; for each row, getForeignData fetches the person's related record lists and
 * writeForeignData adds them under a report element. The param map is shared and changed along the
 * way: filePath, loginUser, basicinfoId and, in the id-card path, totalCount are written into it.
 * An AtomicInteger passed in by the caller carries row progress across calls, while sendProcess
 * runs its own timed progress loop.
 */
package com.telvirel.personalmatters.inputreport.service.dataReporting.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.dataReporting.ConfirmationReportService;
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
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections4.CollectionUtils;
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

@Service
public class ConfirmationReportServiceImpl implements ConfirmationReportService{
	
	/**
	 * Both loggers are bound to this class, so whichever one a method uses, its output appears
	 * under the same logger name.
	 */
	private final static Logger log = LoggerFactory.getLogger(ConfirmationReportServiceImpl.class);
	private static Logger logger = LoggerFactory.getLogger(ConfirmationReportServiceImpl.class);

	/**
	 * Used here only to read the system version (the "version" entry of getSysVersionID), which
	 * goes into the header of every package.
	 */
	@Autowired
	private SysUserMapper sysUserMapper;
	@Autowired
	private IBasicinfoService iBasicinfoService;
	@Autowired
	private ISpouseService iSpouseService;
	@Autowired
	private IMarriageService iMarriageService;
	/**
	 * This field has the same name as its interface. In a call such as
	 * IPassportNoService.getPassportNoData, Java resolves the name to this field rather than to
	 * the type.
	 */
	@Autowired
	private IPassportNoService IPassportNoService;
	@Autowired
	private IPassportService iPassporService;
	@Autowired
	private IAbroadService iAbroadService;
	@Autowired
	private IAbroadNoService iAboradNoService;
	@Autowired
	private IEmigrateService iEmigrateService;
	@Autowired
	private IStationedAbroadService iStationedAbroadService;
	@Autowired
	private IIntermarryFsService iIntermarryFsService;
	@Autowired
	private IEmployService iEmployService;
	@Autowired
	private IIntermarryHmtService iIntermarryHmtService;
	@Autowired
	private ICriminalService iCriminalService;
	@Autowired
	private ISalaryService iSalaryService;
	@Autowired
	private IIncomeService iIncomeService;
	@Autowired
	private IHouseService iHouseService;
	@Autowired
	private IStockService iStockService;
	@Autowired
	private IFundService iFundService;
	@Autowired
	private IInsuranceService iInsuranceService;
	@Autowired
	private IBusinessService iBusinessService;
	@Autowired
	private IOverseasDepositService iOverseasDepositService;
	@Autowired
	private IOverseasInvestService iOverseasInvestService;
	@Autowired
	private IDeformityService iDeformityService;
	@Autowired
	private IOtherMattersService iOtherMattersService;
	/**
	 * Queried only when its existTable() reports true; see getForeignData.
	 */
	@Autowired
	private IAbroadMattersService abroadMattersService;
	@Autowired
	private IStockRemarkService iStockRemarkService;
	@Autowired
	private IIncompleteService iIncompleteService;

    @Autowired
	private IBodyStatusService iBodyStatusService;

    @Autowired
	private IForeignHonorService iForeignHonorService;

    @Autowired
	private IForeignPublicationService iForeignPublicationService;

    @Autowired
	private IOverseasHouseService iOverseasHouseService;

    @Autowired
	private IOverseasStockService iOverseasStockService;

    @Autowired
	private IOverseasFundService iOverseasFundService;

    @Autowired
	private IOverseasInsuranceService iOverseasInsuranceService;

    @Autowired
    private IMatterRemarkService iMatterRemarkService;

    /**
     * Used in the by-year build to replace an address full name with its city code.
     */
    @Autowired
	private CCityMapper cCityMapper;




	/**
	 * Runs on an async executor and reports progress every 100 ms to the user's WebSocket session.
	 * The loop stops when its own counter reaches count, when DataBatchUtil reports completion, or
	 * after more than 300 failures in a row. The counter advances once per tick whatever work is
	 * done elsewhere, so with count 50 the step reaches 100 after about 50 ticks (about 5 s). With
	 * count 0, the division throws on every tick and is caught as a failure, so the loop ends
	 * after 301 ticks.
	 */
	@Override
	@Async
	public Future<Boolean> sendProcess(LoginUser user, int count) throws Exception {
		int failCount = 0;
		Map<String,Object> websocket = Maps.newHashMap();
		Integer sum = count;
		boolean processFlag = true;
		AtomicInteger counter = new AtomicInteger(0);
		while (processFlag){
			try {
				int atomicIndex = counter.incrementAndGet();
				System.out.println("totalCount===" + count
						+ "     index==" + atomicIndex + "   synchronousStep==="+String.valueOf((atomicIndex*100)/sum));
				// Integer percent, rounded down: tick 3 of count 8 gives 300/8 = 37.
				websocket.put("exportStep", String.valueOf((atomicIndex*100)/sum));
				websocket.put("over",0);
				// On the final tick, over=1 tells the client to stop waiting. When the index
				// equals sum, the step sent is 100.
				if(atomicIndex>= sum){
					websocket.put("exportStep", String.valueOf((atomicIndex*100)/sum));
					websocket.put("over",1);
					processFlag = false;
				}else {
					// Before the count is reached, the DataBatchUtil singleton's completion flag
					// can end the loop early. In that case the last message sent still carries
					// over=0.
					if (DataBatchUtil.getInstance().getComplateFlag()){
						processFlag = false;
					}
				}
				// A successful send resets failCount, so only consecutive failures count towards
				// the limit of 300.
				WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(),websocket);
				failCount = 0;
			}catch (Exception e){
				failCount++;
				// More than 300 failed ticks at 100 ms each is about 30 seconds without a
				// successful send.
				if (failCount > 300){
					processFlag = false;
					logger.error("websocket 异常断开，同步进度发送失败");
				}
			}finally {
				// The sleep is in finally so that failed ticks are paced as well. An interrupt
				// here throws out of the method, which declares Exception.
				Thread.sleep(100);
			}
		}
		// The Future always holds true; it completes when the loop ends.
		return new AsyncResult<Boolean>(true);
	}

	/**
	 * Writes one package file and returns a Future that is already done. The map in it holds
	 * success, path (relative, under static/dataExport/<userId>/), filename and count. The file
	 * number comes from param's "index" entry.
	 */
	private Future<Map<String,Object>> downloadData(int typeNum,Map<String, Object> param,LoginUser user,int index,AtomicInteger atomicIndex)
			throws FileNotFoundException, UnsupportedEncodingException, InterruptedException, IllegalAccessException{
		Writer out = null;
		File dir = null;
		Map<String,Object> map = new HashMap<String, Object>();
		Map<String,Object> result = new HashMap<String,Object>();
		// The class path is URL-decoded so that percent escapes in it, such as %20, become real
		// characters before it is used as a directory.
		String t_dir = PathUtils.getClassPath();
		t_dir = URLDecoder.decode(t_dir, "utf-8");
		String dirPath = "static" + File.separator + "dataExport"
				+ File.separator + user.getUserId() + File.separator;
		// The time stamp and param's "index" are both part of the name, so files created in the
		// same second still get different names.
		String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
		String filePath = "";
		// typeNum 3 names the file from unitName, year, a fixed label, the time and the index.
		// Other types use a different fixed label. The name is stored in param as filePath because
		// createDocumentByYear reads it back as the filename it returns.
		filePath = typeNum == 3 ? param.get("unitName").toString()+
                param.get("year").toString()+"年度数据上报文件"+time+"-"+param.get("index")+".oxx" :
				"报告表数据"+time+"-"+param.get("index")+".oxx";
		try {
			// 如果文件没有，则新建
			param.put("filePath", filePath);
			dir = new File(t_dir + File.separator + dirPath);
			// If the folder cannot be created, the FileOutputStream below throws and the catch
			// records success=false.
			dir.mkdirs();
			// 指定存储编码格式
			OutputFormat format = OutputFormat.createPrettyPrint();

			// Opening the stream creates or truncates the file before the document is built. If
			// the build then fails, an empty file is left at that path.
			out = new OutputStreamWriter(new FileOutputStream(t_dir + File.separator + dirPath + filePath), "UTF-8");
			// Setting the encoding on the format makes the XML declaration name UTF-8, matching
			// the writer's charset.
			format.setEncoding("UTF-8");
			// dom4j提供了一个专门写document到xml文件的工具类
			XMLWriter writer = new XMLWriter(out, format);
			// createDocumentByYear uses this entry for the user id when param has no "userId".
			param.put("loginUser",user);
			// The whole document is built in memory here; only after that is it written out in one
			// go.
			result  = createDocumentType(param,typeNum,atomicIndex);
			// 开始写文件了
			writer.write(result.get("document"));
			writer.flush();
		} catch (Exception e) {
			log.error("an error occurred", e);
			// putIfAbsent in finally keeps this false, so a failed build is never reported as a
			// success.
			map.put("success", false);
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
		} finally {
			// The metadata is filled in only when the writer was opened. If opening failed, the
			// map holds just success=false.
			if (out != null) {
				try {
					out.close();
					// After a failed build, path is still recorded, but filename and count may be
					// null because result can be empty.
					map.putIfAbsent("success", true);
					map.put("path", dirPath + filePath);
					// For types other than 3, the user's display name is put in front of the
					// filename the builder returned.
					map.put("filename", typeNum == 3 ? result.get("filename")
							: user.getShowname() + result.get("filename"));
					map.put("count", result.get("count"));
				} catch (IOException e) {
					e.printStackTrace();
					map.put("success", false);
				}
			}
		}
		System.err.println("方法执行完成-----》"+map.toString());
		// AsyncResult wraps a value that has already been computed, so the caller's Future is
		// complete when this returns.
		return new AsyncResult<Map<String,Object>>(map);
	}
	
	@Override
	@Async("reportAsync")
	public Future<Map<String, Object>> downloadDataAsync(int typeNum, Map<String, Object> param, LoginUser user,int index,AtomicInteger atomicIndex)
			throws FileNotFoundException, UnsupportedEncodingException,
			InterruptedException, IllegalAccessException {
		return downloadData(typeNum, param, user, index, atomicIndex);
	}

	/**
	 * Does the same work on the caller's thread; the returned Future is already complete.
	 */
	@Override
	public Future<Map<String, Object>> downloadDataNoAsync(int typeNum, Map<String, Object> param, LoginUser user,int index,AtomicInteger atomicIndex)
			throws FileNotFoundException, UnsupportedEncodingException,
			InterruptedException, IllegalAccessException {
		return downloadData(typeNum, param, user, index, atomicIndex);
	}

	/**
	 * Chooses the builder by typeNum. For any value other than 1, 2 or 3 it returns null.
	 */
	public Map<String,Object> createDocumentType(Map<String,Object> param,int typeNum,AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{
		Map<String,Object> map = null;
		if(typeNum==1||typeNum==3){
			map = this.createDocumentByYear(typeNum,param,atomicIndex);
		}else if(typeNum==2){
			map = createDocumentByIdCard(param,atomicIndex);
		}
		return map;
	}

	/**
	 * Builds a document whose root holds head, then unitInfo, then one report per basic-info row.
	 * It reads year, unitId, totalCount (cast to int, so it must be an Integer) and token from
	 * param; typeNum 3 also needs version, unitCode, unitCodeSub and unitInfo. The head attributes
	 * are written last because the id cards and unit ids are known only after the loop.
	 */
	public Map<String,Object> createDocumentByYear(int typeNum,Map<String,Object> param,AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{
		// Asks the JVM for a garbage collection before a possibly large build; the JVM may ignore
		// the request.
		System.gc();
		// One message map is reused for every progress send; each row overwrites its keys.
		Map<String, Object> syn_map = new ConcurrentHashMap<>();
		String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();

		Map<String, Object> map = new HashMap<String, Object>();

		// 新建document
		Document document = DocumentHelper.createDocument();
		// 设置root
		Element root = document.addElement("reports");
		// 头部信息
		Element head = root.addElement("head");
		// The head element was added first, so it comes first in the XML even though its
		// attributes are filled in at the end.
		HeadMsg headmsg = new HeadMsg();
		headmsg.setYear(param.get("year").toString());
        // A "userId" entry in param takes precedence; otherwise the id of the login user that
        // downloadData stored is used.
        if (param.get("userId") == null){
            headmsg.setUserId(((LoginUser)param.get("loginUser")).getUserId());
        }else{
            headmsg.setUserId(param.get("userId").toString());
        }
		headmsg.setUnitId(param.get("unitId").toString());
		headmsg.setSysVersion(sysVersion);
		headmsg.setReportTime(new Date());

		// reportCount comes from a count query run on the same param, while both total fields copy
		// the caller's totalCount, so the two numbers can differ.
		if(typeNum==3){			
			headmsg.setFileCode("2");
			headmsg.setVersion(param.get("version").toString());
			headmsg.setUnitCode(param.get("unitCode").toString());
			headmsg.setUnitCodeSub(param.get("unitCodeSub").toString());
			int count = iBasicinfoService.getBasicInfoDataCount(param);
			headmsg.setReportCount(String.valueOf(count));
			headmsg.setTotalCount( param.get("totalCount").toString());
			headmsg.setTotalRecordCount(param.get("totalCount").toString());
		}else if(typeNum==1){
			headmsg.setFileCode("1");
			int count = iBasicinfoService.getBasicInfoDataCount(param);
			headmsg.setReportCount(String.valueOf(count));
			headmsg.setTotalCount(param.get("totalCount").toString());
			headmsg.setTotalRecordCount(param.get("totalCount").toString());
		}
		// This is the name downloadData stored under filePath; it is returned as the package's
		// filename.
		String filename = (String)param.get("filePath");
		// 基本表信息
		List<BasicInfoExport> basicInfoByYear = iBasicinfoService.getBasicInfoData(param);
		// A one-element scratch list: each row is added, written and then cleared, so every
		// basicInfo element holds only its own row.
		List<BasicInfoExport> basicInfo_list = new ArrayList<BasicInfoExport>();
		StringBuffer sb = new StringBuffer();

		Element unitInfo = root.addElement("unitInfo");

		int i = 0;
		// The receivers (DataMergingController) read the package's id cards from the header.
		Set<String> idCardList = new LinkedHashSet<>();
		for(BasicInfoExport b : basicInfoByYear) {
			idCardList.add(b.getA0184());
			// When the caller supplies a list under this key, the id of every exported row is
			// appended to it. The list must accept additions.
			if (param.containsKey("yearReportIdList")){
				((List)param.get("yearReportIdList")).add(b.getId());
			}
			b.setUnitName(param.get("unitName") == null ? "" : param.get("unitName").toString());

			Element report = root.addElement("report");
			if(typeNum==3){
				// sb holds unit ids, each followed by a comma. Searching for ",id," in "," + sb
				// matches whole ids only. Example: sb "12,3," and id 2 gives a search for ",2," in
				// ",12,3,", which fails, so "2," is appended.
				if (("," + sb).indexOf("," + b.getUnitId() + ",") == -1){
					sb.append(b.getUnitId()+",");
				}
			}
			// The three attribute fields are kept only for typeNum 1 when
			// BranchCache.isZZBVersion() is true; otherwise they are set to null before writing.
			if (!BranchCache.isZZBVersion() || typeNum != 1){
				b.setIsNewCm(null);
				b.setAttirtubeCode(null);
				b.setAttirtubeValue(null);
			}
			// Only rows whose fromEditor is "1" or "2" go through the address conversion.
			if (Arrays.asList("1", "2").contains(b.getFromEditor())) {
				// 地址名称转换为城市编码
				try {
					// A0111A is split on "&&", and the first part is passed to getByCode. When the
					// returned city's full name equals that part and its code does not, the part
					// is replaced by the code: "X&&Y" becomes "code&&Y" and "X" becomes "code&&".
					// Values with more parts are left as they are.
					String[] arr = b.getA0111A().split("&&");
					String domicileAdd = arr[0];
					CCityPojo city = cCityMapper.getByCode(domicileAdd);
					if (city != null && domicileAdd.equals(city.getFullName()) && !domicileAdd.equals(city.getCode())) {
						domicileAdd = city.getCode();
						if (arr.length == 2){
							b.setA0111A(domicileAdd + "&&" + arr[1]);
						}else if (arr.length == 1){
							b.setA0111A(domicileAdd + "&&");
						}
					}
				}catch (Exception e){
					System.out.println(b.getA0104() +"====" + b.getA0111A());
					e.printStackTrace();
				}
			}
			// StringUtils.trim returns null for null, so a missing unitType stays null.
			b.setUnitType(StringUtils.trim(b.getUnitType()));
			basicInfo_list.add(b);
			// basicinfoId selects whose related records getForeignData returns. It is overwritten
			// on each row, so after the loop param holds the last row's id.
			param.put("basicinfoId", b.getId());
			Map<String, Object> foreignMap = getForeignData(param);
			
			Element basicInfo = report.addElement("basicInfo");
			DomUtils.addAttributes(basicInfo, basicInfo_list);
            basicInfo_list.clear();
			// 写入信息集
			writeForeignData(report, foreignMap);

			// token must be present, or toString throws and the build stops.
			String token = param.get("token").toString();
			String synchronousStep = "";
			// The counter may be shared by several package files of one job, so the percent runs
			// over the whole job's totalCount. Example: totalCount 200 and counter 50 gives "25".
			// With no counter, the step stays "" and over stays 0.
			if (atomicIndex != null) {
				atomicIndex.getAndIncrement();
				synchronousStep = String.valueOf((atomicIndex.get()*100)/(int)param.get("totalCount"));
			}
			System.out.println("totalCount===" + (int)param.get("totalCount")
					+ "     index==" + (atomicIndex == null ? 0 : atomicIndex.get()) + "   synchronousStep==="+synchronousStep);

			String synchronousName = b.getA0101();
			syn_map.put("exportStep", synchronousStep);
			syn_map.put("exportName", synchronousName);
			syn_map.put("over",0);
			// over=1 is sent only when the integer percent is exactly "100". For totalCount 100,
			// counter 101 gives "101" and over stays 0.
			if("100".equals(synchronousStep)){
				syn_map.put("over",1);
			}
			// Send failures are ignored so that a dropped WebSocket does not stop the export.
			try {
                WebSocketServer.sendInfoToOneAddLock(token,syn_map);
                i++;
            } catch (Exception e) {
            }
		}

		// The LinkedHashSet keeps first-seen order and drops repeated id cards.
		headmsg.setIdCards(String.join(",", idCardList));
		// Removes the trailing comma ("12,3," becomes "12,3"). The check for at least one row
		// keeps deleteCharAt off an empty buffer, and only typeNum 3 fills sb.
		if((basicInfoByYear!=null)&&(basicInfoByYear.size()>0)&&typeNum==3){
			sb.deleteCharAt(sb.length()-1);
			headmsg.setUnitIdList(sb.toString());
		}

		// With no records the loop sends nothing, so over=1 is sent here on its own to end the
		// client's wait. exportStep and exportName are not included.
		if (basicInfoByYear == null || basicInfoByYear.size() == 0){
			String token = param.get("token").toString();
			syn_map.put("over",1);
			try {
				WebSocketServer.sendInfoToOneAddLock(token,syn_map);
			} catch (Exception e) {
			}
		}

		// unitInfo gets attributes only for typeNum 3; for typeNum 1 the element is present but
		// empty.
		if(typeNum == 3){
			SysUnitinfoDto unitinfoDto = (SysUnitinfoDto)param.get("unitInfo");
			List<SysUnitinfoDto> unitInfoList = new ArrayList<SysUnitinfoDto>();
			unitInfoList.add(unitinfoDto);
			DomUtils.addAttributes(unitInfo, unitInfoList);
		}

		
		List<HeadMsg> head_list = new ArrayList<HeadMsg>();
		head_list.add(headmsg);
		DomUtils.addAttributes(head, head_list);
		// 返回document
		map.put("document", document);
		// count is the number of report elements written.
		map.put("count", basicInfoByYear==null ? 0 : basicInfoByYear.size());
		map.put("filename", filename);
		return map;
	}

	/**
	 * Builds a typeNum 2 package (fileCode 3) from the rows getTurnData returns. It needs userId,
	 * unitId, sourceType and token in param. Each row is marked in the database with the current
	 * year as isTransfer while the document is built, before downloadData writes the file.
	 */
	public Map<String,Object> createDocumentByIdCard(Map<String,Object> param,AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{
		Map<String, Object> map = new HashMap<String, Object>();
		String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
		String token = param.get("token").toString();
		Map<String, Object> syn_map = new ConcurrentHashMap<>();
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement("reports");
		Element head = root.addElement("head");
		List<HeadMsg> head_list = new ArrayList<HeadMsg>();
		HeadMsg headmsg = new HeadMsg();
		headmsg.setSysVersion(sysVersion);
		headmsg.setFileCode("3");
		headmsg.setUserId(param.get("userId").toString());
		headmsg.setUnitId(param.get("unitId").toString());
		headmsg.setSourceType(param.get("sourceType").toString());
		headmsg.setReportTime(new Date());

		// The filename returned here uses its own yyyyMMddHHmmss stamp and no index, so it can
		// differ from the name downloadData used on disk.
		Date date = new Date();
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = dateformat.format(date);
		String filename = "报告表数据"+time+".oxx";
		
		// One object is reused for every row's update; only isTransfer and id are set on it.
		IBasicinfoPojo bac = new IBasicinfoPojo();
		StringBuffer idCards = new StringBuffer();
		List<BasicInfoExport> basicInfoById = iBasicinfoService.getTurnData(param);
		List<BasicInfoExport> basicInfo_list=new ArrayList<BasicInfoExport>();
		// The package's own row count replaces totalCount in param as an Integer, so the progress
		// percent and the int cast below use this file's size.
		String totalCount = String.valueOf(basicInfoById.size());
		headmsg.setTotalCount(totalCount);
		param.put("totalCount",basicInfoById.size());

		// The zero-row over=1 message is sent before the loop here, unlike the by-year path, which
		// sends it after.
		if(basicInfoById.size() == 0){
			syn_map.put("over",1);
			try {
				WebSocketServer.sendInfoToOneAddLock(token,syn_map);
			} catch (Exception e) {
			}
		}

		// The contains check keeps the first occurrence of each id card in order, as the by-year
		// path does with a set.
		List idCardList = new ArrayList();
		for(BasicInfoExport b:basicInfoById){
			if (!idCardList.contains(b.getA0184())){
				idCardList.add(b.getA0184());
			}
			// 用户信息
			Element report = root.addElement("report");
			basicInfo_list.add(b);
			param.put("basicinfoId", b.getId());
			Map<String, Object> foreignMap = getForeignData(param);
			
			Element basicInfo = report.addElement("basicInfo");
			DomUtils.addAttributes(basicInfo, basicInfo_list);
			
			Calendar calendar=Calendar.getInstance();
			int year=calendar.get(Calendar.YEAR);
			bac.setIsTransfer(year);
			bac.setId(b.getId());
			// One update per exported row, made while the document is still being built.
			iBasicinfoService.update(bac);

            basicInfo_list.clear();

			writeForeignData(report, foreignMap);
			
			String synchronousStep = "";
			if (atomicIndex != null) {
				atomicIndex.getAndIncrement();
				System.out.println("---------------"+param.get("totalCount"));
				synchronousStep = String.valueOf((atomicIndex.get()*100)/(int)param.get("totalCount"));
			}
			log.info("totalCount===" + param.get("totalCount")
					+ "     index==" + (atomicIndex == null ? 0 : atomicIndex.get()) + "   synchronousStep==="+synchronousStep);

			String synchronousName = b.getA0101();
			syn_map.put("exportStep", synchronousStep);
			syn_map.put("exportName", synchronousName);
			syn_map.put("over",0);
			if("100".equals(synchronousStep)){
				syn_map.put("over",1);
			}
			try {
				WebSocketServer.sendInfoToOneAddLock(token,syn_map);
			} catch (Exception e) {
			}
		}
		
		// Joins the id cards with commas; the next step drops the trailing comma. The blank check
		// keeps deleteCharAt off an empty buffer.
		if (!idCardList.isEmpty()){
			idCardList.stream().forEach(e -> idCards.append(e + ","));
		}
		if (StringUtils.isNotBlank(idCards)){
			idCards.deleteCharAt(idCards.length() - 1);
		}
		headmsg.setIdCards(idCards.toString());
		head_list.add(headmsg);
		DomUtils.addAttributes(head, head_list);
		map.put("document", document);
		map.put("count", basicInfoById.size());
		map.put("filename", filename);
		return map;
	}

	/**
	 * Adds one child element per related-record category under report, always in this order. The
	 * element names must stay paired with the keys that getForeignData puts; a missing key passes
	 * null to DomUtils.
	 */
	public void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException {
		Element marriage = report.addElement("marriage");
		DomUtils.addAttributes(marriage, (List) foreignMap.get("marriage_list"));
		
		Element spouse = report.addElement("spouse");
		List<ISpouseDto> spouseList = (List) foreignMap.get("spouse_list");
		//移除配偶数据中的空元素
		if (CollectionUtils.isNotEmpty(spouseList)){
			// removeAll with a singleton null removes every null entry, not just the first. The
			// guard keeps it off a null list.
			spouseList.removeAll(Collections.singleton(null));
		}
		DomUtils.addAttributes(spouse, spouseList);
		
		Element passportNo = report.addElement("passportNo");
		DomUtils.addAttributes(passportNo, (List) foreignMap.get("passport_no_list"));

		Element passport = report.addElement("passport");
		DomUtils.addAttributes(passport, (List) foreignMap.get("passport_list"));

		Element abroad = report.addElement("abroad");
		DomUtils.addAttributes(abroad, (List) foreignMap.get("abroad_list"));

		Element abroadNo = report.addElement("abroadNo");
		DomUtils.addAttributes(abroadNo, (List) foreignMap.get("abroad_no_list"));

		Element intermarryFs = report.addElement("intermarryFs");
		DomUtils.addAttributes(intermarryFs, (List) foreignMap.get("intermarry_fs_list"));

		Element intermarryHmt = report.addElement("intermarryHmt");
		DomUtils.addAttributes(intermarryHmt, (List) foreignMap.get("intermarry_hmt_list"));

		Element emigrate = report.addElement("emigrate");
		DomUtils.addAttributes(emigrate, (List) foreignMap.get("emigrate_list"));

		Element stationed = report.addElement("stationed");
		DomUtils.addAttributes(stationed, (List) foreignMap.get("stationed_abroad_list"));

		Element employ = report.addElement("employ");
		DomUtils.addAttributes(employ, (List) foreignMap.get("employ_list"));

		Element criminal = report.addElement("criminal");
		DomUtils.addAttributes(criminal, (List) foreignMap.get("criminal_list"));

		Element salary = report.addElement("salary");
		DomUtils.addAttributes(salary, (List) foreignMap.get("salary_list"));

		Element income = report.addElement("income");
		DomUtils.addAttributes(income, (List) foreignMap.get("income_list"));

		Element house = report.addElement("house");
		DomUtils.addAttributes(house, (List) foreignMap.get("house_list"));

		Element stock = report.addElement("stock");
		DomUtils.addAttributes(stock, (List) foreignMap.get("stock_list"));

		Element stockRemark = report.addElement("stockRemark");
		DomUtils.addAttributes(stockRemark,(List) foreignMap.get("stockRemark_list"));

		Element fund = report.addElement("fund");
		DomUtils.addAttributes(fund, (List) foreignMap.get("fund_list"));

		Element insurance = report.addElement("insurance");
		DomUtils.addAttributes(insurance, (List) foreignMap.get("insurance_list"));

		Element business = report.addElement("business");
		DomUtils.addAttributes(business, (List) foreignMap.get("business_list"));

		Element agencyBusiness = report.addElement("agencyBusiness");
		DomUtils.addAttributes(agencyBusiness, (List) foreignMap.get("agencyBusiness_list"));

		Element stockBusiness = report.addElement("stockBusiness");
		DomUtils.addAttributes(stockBusiness, (List) foreignMap.get("stockBusiness_list"));

		Element deposit = report.addElement("deposit");
		DomUtils.addAttributes(deposit, (List) foreignMap.get("deposit_list"));

		Element invest = report.addElement("invest");
		DomUtils.addAttributes(invest, (List) foreignMap.get("invest_list"));

		// getForeignData has already turned newlines into backslash-n, so this replace normally
		// finds none. A failure in this block is caught and logged at debug, so the later elements
		// are still written.
		Element matters = report.addElement("matters");
		List<IOtherMattersDto> iOtherMattersDtoList = (List)foreignMap.get("matters_list");
		try {
			for(IOtherMattersDto iOtherMattersDto :iOtherMattersDtoList){
				String matter = iOtherMattersDto.getOtherMatters();
				if(StringUtils.isNotBlank(matter)) {
					matter = matter.replace("\n", "\\n");
				}
				iOtherMattersDto.setOtherMatters(matter);
			}
			DomUtils.addAttributes(matters, iOtherMattersDtoList);
		} catch (Exception e) {
			e.printStackTrace();
			logger.debug("出现异常:{}",e);
		}

		// Same handling as matters. A null list makes the loop throw; the exception is caught and
		// the element stays empty.
		Element abroadMatters = report.addElement("abroadMatters");
		List<IAbroadMattersPojo> abroadMattersDtoList = (List) foreignMap.get("abroadMatters_list");
		try {
			for (IAbroadMattersPojo iOtherMattersDto :abroadMattersDtoList){
				String matter = iOtherMattersDto.getAbroadMatters();
				if (StringUtils.isNotBlank(matter)){
					matter = matter.replace("\n", "\\n");
				}
				iOtherMattersDto.setAbroadMatters(matter);
			}
			DomUtils.addAttributes(abroadMatters, abroadMattersDtoList);
		} catch (Exception e) {
			e.printStackTrace();
			logger.debug("出现异常:{}",e);
		}

		Element deformity = report.addElement("deformity");
		DomUtils.addAttributes(deformity, (List) foreignMap.get("deformity_list"));

		Element incomplete = report.addElement("incomplete");
		DomUtils.addAttributes(incomplete, (List) foreignMap.get("incomplete_list"));

        Element bodyStatus = report.addElement("bodyStatus");
        DomUtils.addAttributes(bodyStatus, (List) foreignMap.get("body_status_list"));

        Element foreignHonor = report.addElement("foreignHonor");
        DomUtils.addAttributes(foreignHonor, (List) foreignMap.get("foreign_honor_list"));

        Element foreignPublication = report.addElement("foreignPublication");
        DomUtils.addAttributes(foreignPublication, (List) foreignMap.get("foreign_publication_list"));

        Element overseasHouse = report.addElement("overseasHouse");
        DomUtils.addAttributes(overseasHouse, (List) foreignMap.get("overseas_house_list"));

        Element overseasStock = report.addElement("overseasStock");
        DomUtils.addAttributes(overseasStock, (List) foreignMap.get("overseas_stock_list"));

        Element overseasFund = report.addElement("overseasFund");
        DomUtils.addAttributes(overseasFund, (List) foreignMap.get("overseas_fund_list"));

        Element overseasInsurance = report.addElement("overseasInsurance");
        DomUtils.addAttributes(overseasInsurance, (List) foreignMap.get("overseas_insurance_list"));

        Element matterRemark = report.addElement("matterRemark");
        DomUtils.addAttributes(matterRemark, (List) foreignMap.get("matter_remark_list"));
	}
	
	/**
	 * Runs every related-record query with the same param, so basicinfoId decides whose data comes
	 * back. All puts come after all queries, so if any query throws, the exception is printed and
	 * an empty map is returned. ConcurrentHashMap rejects null values: a null list throws at its
	 * put, leaving only the earlier keys in the map.
	 */
	@Override
	public Map<String, Object> getForeignData(Map<String, Object> param){
		Map<String, Object> foreignDataMap =new ConcurrentHashMap<String, Object>();
		try {
			List<IMarriageDto> marriage_list = iMarriageService.getMarriageData(param);
			List<ISpouseDto> spouse_list = iSpouseService.getSpouseData(param);
			List<IPassportDto> passport_list = iPassporService.getPassportData(param);
			List<IPasspornoDto> passport_no_list = IPassportNoService.getPassportNoData(param);
			List<IAbroadDto> abroad_list = iAbroadService.getAbroadData(param);
			List<IAbroadNoDto> abroad_no_list = iAboradNoService.getAbroadNoData(param);
			List<IIntermarryFsDto> intermarry_fs_list = iIntermarryFsService.getIntermarryFsData(param);
			List<IIntermarryHmtDto> intermarry_hmt_list = iIntermarryHmtService.getIntermarryHmtData(param);
			List<IEmigrateDto> emigrate_list = iEmigrateService.getEmigrateData(param);
			List<IStationedAbroadDto> stationed_abroad_list = iStationedAbroadService.getStationedAbroadData(param);
			List<IEmployDto> employ_list = iEmployService.getEmployData(param);
			List<ICriminalDto> criminal_list = iCriminalService.getCriminalData(param);
			List<ISalaryDto> salary_list = iSalaryService.getSalaryData(param);
			List<IIncomeDto> income_list = iIncomeService.getIncomeData(param);
			List<IHouseDto> house_list = iHouseService.getHouseData(param);
			List<IStockDto> stock_list = iStockService.getStockData(param);
			List<IStockRemarkDto> stockRemark_list = iStockRemarkService.getStockRemarkData(param);
			List<IFundDto> fund_list = iFundService.getFundData(param);
			List<IInsuranceDto> insurance_list = iInsuranceService.getInsuranceData(param);
			List<IBusinessDto> business_list = iBusinessService.getBusinessData(param);
			// Line breaks in business remarks and in agency and stock business details are
			// converted by FormatUtils before export.
			business_list.forEach(e -> e.setRemark(FormatUtils.handleLineBreakForExport(e.getRemark())));
			List<IAgencyBusinessPojo> agencyBusiness_list = iBusinessService.queryAgencyBusiness(param);
			agencyBusiness_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
			List<IStockBusinessPojo> stockBusiness_list = iBusinessService.queryStockBusiness(param);
			stockBusiness_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
			List<IOverseasDepositDto> deposit_list = iOverseasDepositService.getDepositData(param);
			List<IOverseasInvestDto> invest_list = iOverseasInvestService.getInvestData(param);
			// Each newline becomes the two characters backslash and n, so "a\nb" is written as one
			// line, a\nb. Carriage returns are left as they are.
			List<IOtherMattersDto> matters_list = Lists.newArrayList();
			List<IOtherMattersDto> iOtherMattersDtoList = iOtherMattersService.getMattersData(param);
				for (IOtherMattersDto matters :iOtherMattersDtoList){
					String otherMatters = matters.getOtherMatters();
					if(StringUtils.isNotBlank(otherMatters)) {
						otherMatters = otherMatters.replace("\n", "\\n");
						matters.setOtherMatters(otherMatters);
					}
					matters_list.add(matters);
				}

			List<IAbroadMattersPojo> abroadMatters_list = Lists.newArrayList();
			// If the table is missing, an empty list is still stored, so writeForeignData gets a
			// non-null list under this key.
			if (abroadMattersService.existTable()){
				List<IAbroadMattersPojo> abroadMattersDtoList = abroadMattersService.getMattersData(param);
				for (IAbroadMattersPojo matters :abroadMattersDtoList){
					String otherMatters = matters.getAbroadMatters();
					if(StringUtils.isNotBlank(otherMatters)) {
						otherMatters = otherMatters.replace("\n", "\\n");
						matters.setAbroadMatters(otherMatters);
					}
					abroadMatters_list.add(matters);
				}
			}
			List<IDeformityDto> deformity_list = iDeformityService.getDeformityData(param);
			List<IIncompleteDto> incomplete_list = iIncompleteService.getIncompleteData(param);

            List<IBodyStatusDto> body_status_list = iBodyStatusService.getBodyStatusData(param);

            List<IForeignHonorDto> foreign_honor_list = iForeignHonorService.getForeignHonorData(param);

            List<IForeignPublicationDto> foreign_publication_list = iForeignPublicationService.getForeignPublicationData(param);

            List<IOverseasHouseDto> overseas_house_list = iOverseasHouseService.getHouseData(param);

            List<IOverseasStockDto> overseas_stock_list = iOverseasStockService.getStockData(param);

            List<IOverseasFundDto> overseas_fund_list = iOverseasFundService.getFundData(param);

            List<IOverseasInsuranceDto> overseas_insurance_list = iOverseasInsuranceService.getInsuranceData(param);

            List<IMatterRemarkDto> matter_remark_list = iMatterRemarkService.getMattersData(param);

			foreignDataMap.put("marriage_list", marriage_list);
			foreignDataMap.put("spouse_list", spouse_list);
			foreignDataMap.put("passport_list", passport_list);
			foreignDataMap.put("abroad_list", abroad_list);
			foreignDataMap.put("passport_no_list", passport_no_list);
			foreignDataMap.put("abroad_no_list", abroad_no_list);
			foreignDataMap.put("intermarry_fs_list", intermarry_fs_list);
			foreignDataMap.put("intermarry_hmt_list", intermarry_hmt_list);
			foreignDataMap.put("emigrate_list", emigrate_list);
			foreignDataMap.put("stationed_abroad_list", stationed_abroad_list);
			foreignDataMap.put("employ_list", employ_list);
			foreignDataMap.put("criminal_list", criminal_list);
			foreignDataMap.put("salary_list", salary_list);
			foreignDataMap.put("income_list", income_list);
			foreignDataMap.put("house_list", house_list);
			foreignDataMap.put("stock_list", stock_list);
			foreignDataMap.put("stockRemark_list", stockRemark_list);
			foreignDataMap.put("fund_list", fund_list);
			foreignDataMap.put("insurance_list", insurance_list);
			foreignDataMap.put("business_list", business_list);
			foreignDataMap.put("agencyBusiness_list", agencyBusiness_list);
			foreignDataMap.put("stockBusiness_list", stockBusiness_list);
			foreignDataMap.put("deposit_list", deposit_list);
			foreignDataMap.put("invest_list", invest_list);
			foreignDataMap.put("matters_list", matters_list);
			foreignDataMap.put("abroadMatters_list", abroadMatters_list);
			foreignDataMap.put("deformity_list", deformity_list);
			foreignDataMap.put("incomplete_list", incomplete_list);

            foreignDataMap.put("body_status_list",body_status_list);
            foreignDataMap.put("foreign_honor_list",foreign_honor_list);
            foreignDataMap.put("foreign_publication_list",foreign_publication_list);
            foreignDataMap.put("overseas_house_list",overseas_house_list);
            foreignDataMap.put("overseas_stock_list",overseas_stock_list);
            foreignDataMap.put("overseas_fund_list",overseas_fund_list);
            foreignDataMap.put("overseas_insurance_list",overseas_insurance_list);
            foreignDataMap.put("matter_remark_list",matter_remark_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return foreignDataMap;
	}
}
