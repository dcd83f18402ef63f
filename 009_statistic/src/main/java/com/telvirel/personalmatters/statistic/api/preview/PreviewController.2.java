package com.telvirel.personalmatters.statistic.api.preview;

import com.aspose.words.Bookmark;
import com.aspose.words.BookmarkCollection;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.LayoutCollector;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.editor.service.IManagedPersonService;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ICriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignHonorWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignPublicationWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasDepositWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInvestWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasStockWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;
import com.telvirel.personalmatters.inputreport.service.preview.PreviewService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

	@Resource
	private IManagedPersonService managedPersonService;

	@Autowired
	private PreviewService previewService;

	@Autowired
	private DulyBasicInfoMapper dulyBasicInfoMapper;

	@Autowired
	private SystemSwitchService systemSwitchService;

	/**
	 * 预览报告列表
	 *
	 * @param basicInfoId 外键
	 * @param typeFlag    调用该接口模块 0:录入上报 1:汇总统计
	 * @param type        调用模板标记 1:默认(全部信息模板) 2:隐藏说明 3:填报显示
	 * @param dataType    是否中管
	 */
	@ApiOperation("预览报告列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicInfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "typeFlag", paramType = "query", value = "调用该接口模块 0:录入上报 1:汇总统计", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "调用模板标记 1:默认(全部信息模板) 2:隐藏说明 3:填报显示", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "是否中管", required = true, dataTypeClass = String.class)
	})
	@PostMapping(value = "/getPreviewReportForEditorDuly")
	@Loginfo(operKind = "4", operType = "0", operContent = "预览报告人的信息", operatorFlag = true)
	public ReturnMsg getPreviewReportForDuly(String basicInfoId, String typeFlag, String type, String dataType)
			throws Exception {
		try {

			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", basicInfoId);
			paramMap.put("dataType", dataType);
			DulyBasicInfo saveParam = dulyBasicInfoMapper.get(paramMap);
			// Only records whose fromEditor is "1" or "2" have a stored report to show. Any other
			// value, including null, gets the "未找到文件" failure.
			if (Arrays.asList("1", "2").contains(saveParam.getFromEditor())) {

				String storedPdf = managedPersonService.getStoredReport(basicInfoId, saveParam.getYear() + "");

				Map<String, Object> map = new HashMap<String, Object>();
				// When the print-preview switch is "1", the print viewer is used regardless of
				// branch. Otherwise the RH version gets its own viewer page.
				String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
				if ("1".equals(switchValue)) {
					map.put("componentPath", "/static/previewPdf/web/viewerprint.html");
				} else {
					// 特殊机构专用后端预览文件viewer_rh.html
					if (BranchCache.isRHVersion()) {
						map.put("componentPath", "/static/previewPdf/web/viewer_rh.html");
					} else {
						map.put("componentPath", "/static/previewPdf/web/viewer.html");
					}
				}
				// Backslashes are turned into forward slashes so the path can be used by the web
				// viewer, for example "a\\b.pdf" becomes "a/b.pdf".
				map.put("filePath", storedPdf.replace("\\", "/"));

				return ReturnMsg.consSuccess(map, "生成预览文件成功。");
			}
			return ReturnMsg.consFail("未找到文件。");

		} catch (Exception e) {
			// The exception is printed and then rethrown, so the caller still receives the failure
			// rather than a ReturnMsg.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Fills the report template in place. It loads each section for basicInfoId, pads fixed-size
	 * tables, translates dictionary codes, writes each section, and finally numbers pages when
	 * isNewReport is set. Sections and the page bookmark count depend on isNewReport and isZZB,
	 * and some body-status output depends on year.
	 */
	private void generateDoc(String basicInfoId, String typeFlag, String type, Document doc, DocumentBuilder builder,
							 String dataType, int year, boolean isZZB, boolean isNewReport) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("basicInfoId", basicInfoId);
		// isInputSub is true only when typeFlag is exactly "0". A null or any other value gives
		// false.
		paramMap.put("isInputSub", "0".equals(typeFlag) ? true : false);
		paramMap.put("dataType", dataType);
		IBasicinfoWord basicinfoWord = this.previewService.getBasicinfo(paramMap);
		List<IMarriageWord> marriageList = this.previewService.getMarriageList(paramMap);
		List<IAboradNoWord> aboradNoList = this.previewService.getAboradNoList(paramMap);
		List<IAbroadWord> abroadList = this.previewService.getAbroadList(paramMap);
		// Pads the list to at least three entries so the template table always gets that many
		// rows. Blank objects stand in for missing data, and longer lists are kept whole. The
		// other while loops below do the same with their own minimum counts.
		while (abroadList.size() < 3) {
			abroadList.add(new IAbroadWord());
		}
		List<IPassportNoWord> passportNoList = this.previewService.getPassportNoList(paramMap);
		List<IPassportWord> passportList = this.previewService.getPassportList(paramMap);
		while (passportList.size() < 3) {
			passportList.add(new IPassportWord());
		}
		List<IIntermarryFsWord> intermarryFsList = this.previewService.getIntermarryFsList(paramMap);
		List<IIntermarryHmtWord> intermarryHmtList = this.previewService.getIntermarryHmtList(paramMap);
		List<IEmigrateWord> emigrateList = this.previewService.getEmigrateList(paramMap);
		while (emigrateList.size() < 2) {
			emigrateList.add(new IEmigrateWord());
		}
		List<IStationedAbroadWord> stationedAbroadList = this.previewService.getStationedAbroadList(paramMap);
		while (stationedAbroadList.size() < 3) {
			stationedAbroadList.add(new IStationedAbroadWord());
		}
		List<IEmployWord> employList = this.previewService.getEmployList(paramMap);
		List<ISpouseWord> spouseList = this.previewService.getSpouseList(paramMap);
		List<ICriminalWord> criminalList = this.previewService.getCriminalList(paramMap);
		while (criminalList.size() < 2) {
			criminalList.add(new ICriminalWord());
		}
		List<ISalaryWord> salaryList = this.previewService.getSalaryList(paramMap);
		List<IIncomeWord> incomeList = this.previewService.getIncomeList(paramMap);
		List<IHouseWord> houseList = this.previewService.getHouseList(paramMap);
		while (houseList.size() < 6) {
			houseList.add(new IHouseWord());
		}
		List<IStockWord> stockList = this.previewService.getStockList(paramMap);
		while (stockList.size() < 10) {
			stockList.add(new IStockWord());
		}
		List<IStockRemarkWord> stockRemarkList = this.previewService.getStockRemarkList(paramMap);
		List<IFundWord> fundList = this.previewService.getFundList(paramMap);
		while (fundList.size() < 12) {
			fundList.add(new IFundWord());
		}
		List<IInsuranceWord> insuranceList = this.previewService.getInsuranceList(paramMap);
		while (insuranceList.size() < 12) {
			insuranceList.add(new IInsuranceWord());
		}
		List<IBusinessWord> businessList = this.previewService.getBusinessList(paramMap);
		List<IAgencyBusinessWord> agencyBusinessList = this.previewService.getAgencyBusinessList(paramMap);
		List<IStockBusinessWord> stockBusinessList = this.previewService.getStockBusinessList(paramMap);
		List<IOverseasDepositWord> overseasDepositList = this.previewService.getOverseasDepositList(paramMap);
		while (overseasDepositList.size() < 5) {
			overseasDepositList.add(new IOverseasDepositWord());
		}
		List<IOverseasInvestWord> overseasInvestList = this.previewService.getOverseasInvestList(paramMap);
		List<IOtherMattersWord> otherMattersList = this.previewService.getOtherMattersList(paramMap);

		// 与数据字典进行转换
		TranslateUtil.TranslateData(basicinfoWord);
		TranslateUtil.TranslateData(marriageList);
		TranslateUtil.TranslateData(intermarryFsList);
		TranslateUtil.TranslateData(intermarryHmtList);
		TranslateUtil.TranslateData(emigrateList);
		TranslateUtil.TranslateData(stationedAbroadList);
		TranslateUtil.TranslateData(employList);
		TranslateUtil.TranslateData(spouseList);
		TranslateUtil.TranslateData(criminalList);
		TranslateUtil.TranslateData(businessList);
		TranslateUtil.TranslateData(overseasDepositList);
		TranslateUtil.TranslateData(overseasInvestList);
		// 移居情况：有通婚类型时将其追加到备注后面
		for (IEmigrateWord w : emigrateList) {
			// The intermarriage type is added to the remark only when it is non-empty and is
			// neither "无" nor "0". It goes on a new line after an existing remark, for example
			// "备注" + "\r\n" + type. Otherwise it becomes the whole remark. This runs after
			// TranslateData, so the type is appended in its translated form.
			if (StringUtils.isNotEmpty(w.getIntermarryType()) && !"无".equals(w.getIntermarryType()) && !"0".equals(w.getIntermarryType())) {
				if (StringUtils.isNotEmpty(w.getRemark())) {
					String r = w.getRemark() + "\r\n" + w.getIntermarryType();
					w.setRemark(r);
				} else {
					w.setRemark(w.getIntermarryType());
				}
			}
		}

		// 基本信息
		basicinfoWord.setYear(year);
		basicInfo(basicinfoWord, doc, builder, isNewReport);
		// 配偶子女、近亲属及其配偶情况
		marriage(marriageList, doc, builder, basicinfoWord);
		// 配偶和子女移居国（境）外情况
		fillTableByList(emigrateList, new IEmigrateWord(), doc, null);
		// 配偶、子女从事经商、营利性活动和在国（境）外工作情况
		fillTableByList(stationedAbroadList, new IStationedAbroadWord(), doc, null);
		// 受过刑事处罚、开除党籍、开除公职、被录用或任职国有企事业单位、提拔职务时有不如实填报、涉案、违法犯罪等情况
		fillTableByList(criminalList, new ICriminalWord(), doc, null);
		// 工资基金收入
		salary(salaryList, doc);
		// 工作岗位以外劳务所得情况
		income(incomeList, doc);
		// 股票
		stock(stockList, stockRemarkList, doc);
		// 基金
		fund(fundList, doc);
		// 保险
		insurance(insuranceList, doc, builder);
		// 本人或他人从事营利性活动情况
		fillTableByList(businessList, new IBusinessWord(), doc, year);
		// 经（学）代理、外为入境等营利性故情况
		fillTableByList(agencyBusinessList, new IAgencyBusinessWord(), doc, null);
		// 股票等投资行为情况
		fillTableByList(stockBusinessList, new IStockBusinessWord(), doc, null);
		// 境外存款
		fillTableByList(overseasDepositList, new IOverseasDepositWord(), doc, null);
		// 其他与个人事项、个人财产、投资等有关的需要向上级党组织报告的重大情况
		otherMatters(otherMattersList, builder);

		// 读取“其他需要报告的情况备注”中身体状况（BodyStatus）的说明
		List<IMatterRemarkWord> matterRemarkList = this.previewService.getMatterRemarkList(paramMap);
		// Holds the first BodyStatus remark only; it stays "" when none exists. It is read before
		// the isNewReport branch, and the same matterRemarkList is later passed to matterRemark.
		String remarkB = "";
		for (IMatterRemarkWord w : matterRemarkList) {
			if ("BodyStatus".equals(w.getMatterFlag())) {
				remarkB = w.getRemark();
				break;
			}
		}

		if (isNewReport) {

			// 身体状况
			List<IBodyStatusWord> bodyStatusList = this.previewService.getBodyStatusList(paramMap);

			String noBodyStatus = basicinfoWord.getNoBodyStatus();

			// For 2024 and later, "无" is written only when no BodyStatus remark exists, because a
			// remark explains the situation instead. Every type and LZ option placeholder gets
			// setBusinessType's rendering of an empty value. Before 2024, "无" is always written.
			if ("1".equals(noBodyStatus)) {
				// 无身体状况记录：无备注说明时勾选【无】，并清空各类型选择框
				if (year >= 2024) {
					if (StringUtils.isBlank(remarkB)) {
						doc.getRange().replace("$bodyStatus$", "无", true, false);
					} else {
						doc.getRange().replace("$bodyStatus$", "", true, false);
					}
					doc.getRange().replace("$bodyStatusType$", "", true, false);
					doc.getRange().replace("$bodyStatusType01$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType02$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType03$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType04$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType05$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(""), true, false);
				} else {
					doc.getRange().replace("$bodyStatus$", "无", true, false);
				}
			} else {
				this.bodyStatus(bodyStatusList, doc, builder, year);
			}

//        限制本人及直系亲属不得经商、办企业和在国（境）外工作（经营）的有关情况
			aboradNo(aboradNoList, doc);
//        因私出国（境）情况
			abroad(abroadList, doc);
//        护照及港澳通行证、大陆居民往来台湾证件的持有及管理情况
			passportNo(passportNoList, doc);
			// Translation for the passport and passportNo lists happens inside these helpers,
			// after their code substitution, not in the bulk translation above.
			passport(passportList, doc);
			// 是否中组部报告
			if (isZZB) {
				// 境外荣誉
				List<IForeignHonorWord> honorList = this.previewService.getForeignHonorList(paramMap);
				fillTableByList(honorList, new IForeignHonorWord(), doc, null);
				// 出版物、网络文章
				List<IForeignPublicationWord> publicationList = this.previewService.getForeignPublicationList(paramMap);
				fillTableByList(publicationList, new IForeignPublicationWord(), doc, null);
			}
			// 其他需要报告的情况备注
			this.matterRemark(matterRemarkList, doc, builder);
			employNew(employList, spouseList, doc, builder);
			// 房产
			house(houseList, doc);
			// 境外房产
			List<IOverseasHouseWord> overseasHouseList = this.previewService.getOverseasHouseList(paramMap);
			while (overseasHouseList.size() < 3) {
				overseasHouseList.add(new IOverseasHouseWord());
			}
			// The overseas house list is translated only in the new layout, just before it is
			// filled.
			TranslateUtil.TranslateData(overseasHouseList);
				fillTableByList(overseasHouseList, new IOverseasHouseWord(), doc, null);

			List<IOverseasStockWord> overseasStockList = this.previewService.getOverseasStockList(paramMap);
			while (overseasStockList.size() < 5) {
				overseasStockList.add(new IOverseasStockWord());
			}
			List<IOverseasFundWord> overseasFundList = this.previewService.getOverseasFundList(paramMap);
			while (overseasFundList.size() < 5) {
				overseasFundList.add(new IOverseasFundWord());
			}
			List<IOverseasInsuranceWord> overseasInsuranceList = this.previewService.getOverseasInsuranceList(paramMap);
			while (overseasInsuranceList.size() < 5) {
				overseasInsuranceList.add(new IOverseasInsuranceWord());
			}

			TranslateUtil.TranslateData(overseasStockList);
			TranslateUtil.TranslateData(overseasFundList);
			TranslateUtil.TranslateData(overseasInsuranceList);
			// The "/" prefix is added after TranslateData, so the translation step receives the
			// bare code. Blank codes get no slash, for example "600000" becomes "/600000" and ""
			// stays "".
			for (IOverseasStockWord stock : overseasStockList) {
				if (StringUtils.isNotBlank(stock.getProductCode())) {
					stock.setProductCode("/" + stock.getProductCode());
				}
			}
			fillTableByList(overseasStockList, new IOverseasStockWord(), doc, null);
			for (IOverseasFundWord fund : overseasFundList) {
				if (StringUtils.isNotBlank(fund.getProductCode())) {
					fund.setProductCode("/" + fund.getProductCode());
				}
			}
			fillTableByList(overseasFundList, new IOverseasFundWord(), doc, null);
			fillTableByList(overseasInsuranceList, new IOverseasInsuranceWord(), doc, null);
		} else {
			// The old report translates and fills these lists directly, with no "08"/"04"
			// free-text substitution. The intermarriage, overseas investment and old-style
			// employ/house tables are filled only in this branch.
			TranslateUtil.TranslateData(aboradNoList);
			TranslateUtil.TranslateData(abroadList);
			TranslateUtil.TranslateData(passportNoList);
			TranslateUtil.TranslateData(passportList);
			fillTableByList(aboradNoList, new IAboradNoWord(), doc, null);
			fillTableByList(abroadList, new IAbroadWord(), doc, null);
			fillTableByList(passportNoList, new IPassportNoWord(), doc, null);
			fillTableByList(passportList, new IPassportWord(), doc, null);
			fillTableByList(intermarryFsList, new IIntermarryFsWord(), doc, null);
			fillTableByList(intermarryHmtList, new IIntermarryHmtWord(), doc, null);
			fillTableByList(overseasInvestList, new IOverseasInvestWord(), doc, null);
			// 子女和配偶从事有偿中介业务、有偿经济鉴证和金融证券咨询、顾问等
			employ(employList, spouseList, doc, builder, year);
			//房产
			TranslateUtil.TranslateData(houseList);
			fillTableByList(houseList, new IHouseWord(), doc, null);
		}
		// The donation section is added for ZZB reports in both the new and old layouts.
		if (isZZB) {
			// 对外捐赠信息
			List<IAbroadMattersWord> abroadMattersList = this.previewService.getAbroadMattersList(paramMap);
			abroadMatters(abroadMattersList, builder);
		}
		// This runs after all section tables, so any text it adds is already in place when page
		// positions are measured.
		changeAndSituation(basicinfoWord, type, doc, builder, isZZB, isNewReport);

		// 获取文档中所有书签
		// 确定文档中每个书签的页码
		if (isNewReport) {
			LayoutCollector layoutCollector = new LayoutCollector(doc);
			List<String> bookmarkList = new ArrayList<String>();
			// The base report has bookmarks p0 to p24. A ZZB report has two more, p25 and p26.
			int totalPage = 24;
			if (isZZB) {
				totalPage += 2;
			}
			// Page numbering runs only after every table and text block is filled, because
			// bookmark page positions depend on the final content. Bookmarks p0 to p24 are read
			// (p0 to p26 for ZZB), and each result replaces the $pN$ placeholder with the same
			// index.
			for (int i = 0; i <= totalPage; i++) {
				bookmarkList.add("p" + i);
			}
			List<Integer> pageNumList = new ArrayList<>();
			BookmarkCollection bms = doc.getRange().getBookmarks();
			int sub = 0;
			for (String bookmark : bookmarkList) {
				Bookmark bm = bms.get(bookmark);
				int page = layoutCollector.getEndPageIndex(bm.getBookmarkStart());
				// p0 comes first in the list, so sub is fixed before any other bookmark is
				// measured. Numbers are shifted so that p0's page counts as 1. For example, if p0
				// ends on page 3, sub is 2 and a bookmark on page 7 prints as 5. If p0's page is
				// not positive, sub stays 0 and page indexes print as they are.
				if ("p0".equals(bookmark) && page > 0) {
					sub = page - 1;
				}
				// 输出页码
				int pageNumber = page - sub;
				pageNumList.add(pageNumber);
			}
			for (int p = 0; p < pageNumList.size(); p++) {
				int pn = pageNumList.get(p);
				// Index p matches the bookmark order built above, so $p3$ receives the page of
				// bookmark p3.
				doc.getRange().replace("$p" + p + "$", String.valueOf(pn), true, false);
			}
		}
	}

	/**
	 * Writes the passport table. Entries with cause "08" show the text the user typed in place of
	 * the option name.
	 */
	private void passport(List<IPassportWord> passportList, Document doc) throws Exception {
		//报告事项为“8.所持有的其他护照及港澳通行证、大陆居民往来台湾证件等”时,返回文档应取录入原文而非选项的汉字
		for (IPassportWord passport : passportList) {
			// The "08" code is swapped for the free-text entry before TranslateData runs. If the
			// order were reversed, the code would already be turned into the option text and the
			// check would no longer match.
			if ("08".equals(passport.getCause())) {
				passport.setCause(passport.getCauseEntry());
			}
		}
		TranslateUtil.TranslateData(passportList);
		fillTableByList(passportList, new IPassportWord(), doc, null);

	}

	/**
	 * Writes the passportNo table. Entries with remark "04" show the text the user typed in place
	 * of the option name.
	 */
	private void passportNo(List<IPassportNoWord> passportNoList, Document doc) throws Exception {
		//报告事项为“4.留存其他证件”时,返回文档应取录入原文而非选项的汉字
		for (IPassportNoWord passportNo : passportNoList) {
			// The "04" check must come before TranslateData, while the remark still holds the raw
			// code.
			if ("04".equals(passportNo.getRemark())) {
				passportNo.setRemark(passportNo.getRemarkEntry());
			}
		}
		TranslateUtil.TranslateData(passportNoList);
		fillTableByList(passportNoList, new IPassportNoWord(), doc, null);
	}

	/**
	 * Writes the abroad table. Entries with cause "08" show the text the user typed in place of
	 * the option name.
	 */
	private void abroad(List<IAbroadWord> abroadList, Document doc) throws Exception {
		//报告事项为“8.其他”时,返回文档应取录入原文而非选项的汉字
		for (IAbroadWord abroad : abroadList) {
			if ("08".equals(abroad.getCause())) {
				abroad.setCause(abroad.getCauseEntry());
			}
		}
		TranslateUtil.TranslateData(abroadList);
		fillTableByList(abroadList, new IAbroadWord(), doc, null);
	}

}
