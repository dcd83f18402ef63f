/*
 * Imports an XML file of personal reports into the database, one report_info element at a time.
 * excute parses the file and passes each element to input along with the current user, the batch
 * code and the bare file name. It then polls the returned futures and raises the shared batch
 * counter as each one finishes. input maps the element into a basic-info record, a relatives list
 * and one list per reported section, inserts each non-empty list through its mapper, and records
 * in a completeness record which sections count as complete. Insert failures are logged and
 * rethrown, so excute can mark the transaction for rollback.
 */
package com.telvirel.personalmatters.checkverify.service.importforcs.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.service.importforcs.ImportForCS;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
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
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service whose only state is injected mappers, one helper and a static logger, so a single
 * instance can serve many imports; all per-import data lives in method locals.
 */
@Service
public class ImportForCSImpl implements ImportForCS {
	/**
	 * The mappers below are used by input. Most only insert a list of rows for one section, while
	 * the completeness, stock-remark and other-matters mappers are also queried by basic-info id
	 * so that a re-import reuses the existing row id.
	 */
	@Autowired
	private IAbroadNoMapper iAbroadNoMapper;
	@Autowired
	private IAbroadMapper iAbroadMapper;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private IIncompleteMapper iIncompleteMapper;
	@Autowired
	private IBusinessMapper iBusinessMapper;
	@Autowired
	private ISpouseMapper iSpouseMapper;
	@Autowired
	private ICriminalMapper iCriminalMapper;
	@Autowired
	private IEmigrateMapper iEmigrateMapper;
	@Autowired
	private IEmployMapper iEmployMapper;
	@Autowired
	private IFundMapper iFundMapper;
	@Autowired
	private IHouseMapper iHouseMapper;
	@Autowired
	private IIncomeMapper iIncomeMapper;
	@Autowired
	private IInsuranceMapper iInsuranceMapper;
	@Autowired
	private IMarriageMapper iMarriageMapper;
	@Autowired
	private IOverseasDepositMapper iOverseasDepositMapper;
	@Autowired
	private IOverseasInvestMapper iOverseasInvestMapper;
	@Autowired
	private IPasspornoMapper iPasspornoMapper;
	@Autowired
	private IPassportMapper iPassportMapper;
	@Autowired
	private ISalaryMapper iSalaryMapper;
	@Autowired
	private IIntermarryFsMapper iIntermarryFsMapper;
	@Autowired
	private IIntermarryHmtMapper iIntermarryHmtMapper;
	@Autowired
	private IStationedAbroadMapper iStationedAbroadMapper;
	@Autowired
	private IStockMapper iStockMapper;
	@Autowired
	private IDeformityMapper iDeformityMapper;
	@Autowired
	private IStockRemarkMapper iStockRemarkMapper;
	@Autowired
	private IOtherMattersMapper iOtherMattersMapper;


	/**
	 * Gives input the report type that isAllComplete uses when deciding the basic-info
	 * completeness flag.
	 */
	@Autowired
	private ReportDataUtil reportDataUtil;

	private static Logger logger = LoggerFactory.getLogger(ImportForCSImpl.class);



	/**
	 * Reads the XML file and submits every report_info element to input. It then waits until all
	 * submitted tasks are done. A record that fails rolls the file back and answers false.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Boolean excute(String filePath, String dataBatch) throws InterruptedException, InstantiationException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException {
		// The user is read once here and passed to every input call, so its user id and org id
		// stamp all rows of the file.
		LoginUser user = AuthUtil.getUser();
		// The whole file is loaded into one dom4j Document before any element is processed.
		Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);

		//根节点(表节点)
		Element rootElement = xmlByFilePath.getRootElement();

		// Only direct children of the root named report_info are visited; each one holds a single
		// person's report.
		Iterator<Element> report_infos = rootElement.elementIterator("report_info");

		// Holds one future per submitted element; the polling loop below removes them as they
		// finish.
		List<Future<Boolean>> futureList = new ArrayList<>();

		// Keeps the text after the last backslash or slash, for example "C:\in\a.xml" gives "a.xml". A path
		// without either is kept whole.
		String fileName = FilenameUtils.getName(filePath);

		// Elements are submitted in document order; the first one whose input throws ends the
		// method, so later elements are never submitted.
		while (report_infos.hasNext()) {
			Element next = report_infos.next();
			try {
				// rateMap is passed as null, so for 2019 reports the currency conversion in input
				// always takes its fallback and sets rmb to "0".
				futureList.add(input(next, user, dataBatch, fileName,null));
			} catch (Exception e) {
				e.printStackTrace();
				// Marks the surrounding transaction rollback-only instead of rethrowing, so the
				// method can still answer false to its caller.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return false;
			}
		}
		Future<Boolean> future = null;
		int index = 0;
		// Polls until every future has been removed; a future that never completes keeps this loop
		// running.
		while (futureList.size() != 0) {
			//随机取
			index = (int) (Math.random() * futureList.size());
			future = futureList.get(index);
			// A finished future counts once toward the batch's current count and is dropped; the
			// loop then polls again at once without sleeping.
			if (future.isDone()) {
				DataBatchUtil.getInstance().addCurCount();
				futureList.remove(index);
				// Both the break and the continue lead back to the size check, so removing the
				// last future ends the loop either way.
				if (futureList.size() == 0) {
					break;
				} else {
					continue;
				}
			}
			// Reached only when the picked future is not yet done; the 1 ms pause keeps the loop
			// from spinning at full speed.
			try {
				//睡眠1毫秒
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt flag that sleep cleared, so code further up the call
				// stack can still see the interrupt.
				Thread.currentThread().interrupt();
			}
		}
		// Reaching here means every element was submitted without an exception and every future
		// reported done; the Boolean values inside the futures are never read.
		return true;

	}

	/**
	 * Imports one report_info element. It builds the basic-info record, then the relatives and
	 * each section in a fixed order, setting a section's completeness flag when the section has
	 * rows. It finishes by writing the completeness row and then the basic-info row. Each insert
	 * failure is logged and rethrown, so the first failing section stops the rest of this element.
	 * Returns a completed future holding true.
	 */
	@Async
	@Override
	public Future<Boolean> input(Element report_info, LoginUser user, String dataBatch, String fileName,Map<String,String> rateMap) throws Exception {
		/**  基本信息开始 **/
		//基本信息实例
		IBasicinfoPojo iBasicinfoPojo = DockUtil.mappingBean(report_info, IBasicinfoPojo.class, user.getUserId(), dataBatch, fileName);
		// A report with an empty or null copy id is marked as an original ("0"); any non-empty
		// copy id marks it as a copy ("1").
		if(StringUtils.isEmpty(iBasicinfoPojo.getCopyId())){
			iBasicinfoPojo.setIsCopy("0");
		}else{
			iBasicinfoPojo.setIsCopy("1");
		}
		//不完整申报实例
		IIncompletePojo iIncompletePojo = new IIncompletePojo("0");
		//判断是否存在,主要针对增量录入
		IIncompletePojo incompletePojo = iIncompleteMapper.getByBasicId(iBasicinfoPojo.getId());
		// Reusing the stored id of an existing completeness row keeps a repeated import of the
		// same basic-info id on one id; a new GUID is drawn only when none is found.
		if (incompletePojo != null) {
			iIncompletePojo.setId(incompletePojo.getId());
		} else {
			iIncompletePojo.setId(GuidUtil.get());
		}
		iIncompletePojo.setBasicinfoId(iBasicinfoPojo.getId());
		// Must run before the section blocks. It sets flags to "1" for sections the report
		// declares empty, and later blocks only add further "1" flags, except the employment check
		// for 2019, which can write "0".
		mapping(iBasicinfoPojo, iIncompletePojo);

		// The unit id comes from the importing user's org, not from the XML.
		iBasicinfoPojo.setUnitId(user.getOrgId());
		String basicinfoId = iBasicinfoPojo.getId();
		/**  基本信息结束 **/

		/** 配偶信息开始 **/
		List<ISpousePojo> iSpousePojos = DockUtil.mappingByTable(report_info, ISpousePojo.class, user.getUserId(), dataBatch, fileName);
		// Keyed by spouse name, with the first row winning on duplicates; the map is only checked
		// for emptiness below.
		Map<String, ISpousePojo> collectI = iSpousePojos.stream().
				collect(Collectors.toMap(ISpousePojo::getSpouseName, e1 -> e1, (v1, v2) -> v1));

		// Builds a row for the reporting person with relation "01", reusing the basic-info id as
		// the row id so that other rows can point to it as a mate.
		ISpousePojo iSpousePojo = new ISpousePojo();
		iSpousePojo.setId(iBasicinfoPojo.getId());
		iSpousePojo.setBasicinfoId(basicinfoId);
		iSpousePojo.setRelation("01");
		iSpousePojo.setCreateBy(user.getUserId());
		iSpousePojo.setSex(iBasicinfoPojo.getA0104());
		// The self row always gets card type "01" and is marked old, with an empty old-code text,
		// under this batch, like the other rows input builds itself.
		iSpousePojo.setCardType("01");
		iSpousePojo.setName(iBasicinfoPojo.getA0101());
		iSpousePojo.setIdCard(iBasicinfoPojo.getA0184());
		iSpousePojo.setOldCodeText("");
		iSpousePojo.setIsOld("1");
		iSpousePojo.setOldDataBatch(dataBatch);
		iSpousePojo.setReportDate(iBasicinfoPojo.getReportDate());


		// collectI is never null here. It is empty only when the XML has no relative rows, and
		// then the self row's live-together flag is "0"; otherwise the flag is left unset.
		if(collectI == null || collectI.size() == 0 ){
			iSpousePojo.setLiveToge("0");
		}

		// Only a relation of exactly "02" or "03" passes.
		// For every passing row, the self row takes that row's name and id, so with several such
		// rows the last one wins. Each passing row gets the self row's id as its mate id.
		iSpousePojos.stream().filter(e1->"02".equals(e1.getRelation()) || "03".equals(e1.getRelation())).forEach(k->{

			iSpousePojo.setSpouseName(k.getName());
			iSpousePojo.setMateId(k.getId());
			k.setMateId(iBasicinfoPojo.getId());
			k.setSpouseName(iBasicinfoPojo.getA0101());
		});
		// The self row joins the list only after the mate-linking pass, and before the legality
		// and sex pass below, so that pass also covers it.
		iSpousePojos.add(iSpousePojo);

		// Maps names to ids of relatives outside relations 01 to 03. The test is a substring check
		// on "01,02,03": "04" passes, while a null relation becomes "", which every string
		// contains, so that row is dropped. Duplicate names keep the first id, and a row in this
		// set with a null id makes toMap throw NullPointerException.
		Map<String, String> collect = iSpousePojos.stream().filter(e1-> !"01,02,03".contains(StringUtils.defaultString(e1.getRelation())))
				.collect(Collectors.toMap(ISpousePojo::getName, ISpousePojo::getId, (v1, v2) -> v1));
		iSpousePojos.stream().forEach(e1->{
			//是否合法
			e1.setIsLegal(IdentitycardUtil.validate(e1.getIdCard()).get("status"));
			if(StringUtils.isBlank(e1.getCheckResult())) {
				e1.setCheckResult(IdentitycardUtil.validate(e1.getIdCard()).get("info"));
			}
			//如果是其他亲属，则按配偶姓名在其他亲属中查找同名的人，有则赋值其ID
			if(StringUtils.isNotEmpty(e1.getSpouseName()) && !"01,02,03".contains(StringUtils.defaultString(e1.getRelation()))) {
				e1.setMateId(collect.get(e1.getSpouseName()));
			}
			// Relation 01 copies the person's own sex code; 02, 04 and 07 give "01"; 03, 05 and 06
			// give "02"; any other non-empty relation clears sex to "". An empty or null relation
			// keeps whatever sex the XML gave.
			if(StringUtils.isNotEmpty(e1.getRelation())) {
				switch (e1.getRelation()) {
					case "01":
						e1.setSex(iBasicinfoPojo.getA0104());
						break;
					case "02":
						e1.setSex("01");
						break;
					case "04":
						e1.setSex("01");
						break;
					case "07":
						e1.setSex("01");
						break;
					case "03":
						e1.setSex("02");
						break;
					case "05":
						e1.setSex("02");
						break;
					case "06":
						e1.setSex("02");
						break;
					default:
						e1.setSex("");
				}
			}
		});

		// Always true here because the self row was added, so the spouse section is always marked
		// complete and this insert runs even for a report with no relatives.
		if (CollectionUtils.isNotEmpty(iSpousePojos)) {
			iIncompletePojo.setIsSpouseCmp("1");
			try {
				iSpouseMapper.insertPojos(iSpousePojos);
			} catch (Exception e) {
				// Logs the batch, file, the person's name, the exception and the whole list as
				// JSON, then rethrows so the caller sees the failure; every block below follows
				// the same pattern.
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iSpousePojos).toString());
				throw e;
			}
		}
		/** 配偶信息结束 **/


		/**不完整信息开始**/
		List<IAbroadNoPojo> iAbroadNoPojos = DockUtil.mappingByTable(report_info, IAbroadNoPojo.class, user.getUserId(), dataBatch, fileName);
		// A non-empty list marks the section complete; an empty one leaves whatever value mapping
		// set.
		if (CollectionUtils.isNotEmpty(iAbroadNoPojos)) {
			iIncompletePojo.setIsAbroadNoCmp("1");
			try {
				// Every imported row is flagged as revised, and a blank remark defaults to "00"
				// before the insert.
				iAbroadNoPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iAbroadNoPojos.stream().filter(i->StringUtils.isBlank(i.getRemark())).forEach(e1->{
					e1.setRemark("00");
				});
				iAbroadNoMapper.insertPojos(iAbroadNoPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iAbroadNoPojos).toString());
				throw e;
			}

		}

		// The two intermarriage lists, the abroad, emigration and passport lists only get isRevise
		// "1" before the insert, with no remark default.
		List<IIntermarryFsPojo> iIntermarryFsPojos = DockUtil.mappingByTable(report_info, IIntermarryFsPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iIntermarryFsPojos)) {
			iIncompletePojo.setIsIntermarryFsCmp("1");
			try {
				iIntermarryFsPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iIntermarryFsMapper.insertPojos(iIntermarryFsPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iIntermarryFsPojos).toString());
				throw e;
			}

		}

		List<IIntermarryHmtPojo> iIntermarryHmtPojos = DockUtil.mappingByTable(report_info, IIntermarryHmtPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iIntermarryHmtPojos)) {
			iIncompletePojo.setIsIntermarryHmtCmp("1");
			try {
				iIntermarryHmtPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iIntermarryHmtMapper.insertPojos(iIntermarryHmtPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iIntermarryHmtPojos).toString());
				throw e;
			}

		}
		List<IAbroadPojo> iAbroadPojos = DockUtil.mappingByTable(report_info, IAbroadPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iAbroadPojos)) {
			iIncompletePojo.setIsAbroadCmp("1");
			try {
				iAbroadPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iAbroadMapper.insertPojos(iAbroadPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iAbroadPojos).toString());
				throw e;
			}

		}
		// Business, criminal, fund, income, insurance, marriage, salary and stock rows are
		// inserted as mapped, with no fields changed here.
		List<IBusinessPojo> iBusinessPojos = DockUtil.mappingByTable(report_info, IBusinessPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iBusinessPojos)) {
			iIncompletePojo.setIsBusinessCmp("1");
			try {
				iBusinessMapper.insertPojos(iBusinessPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iBusinessPojos).toString());
				throw e;
			}

		}
		List<ICriminalPojo> iCriminalPojos = DockUtil.mappingByTable(report_info, ICriminalPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iCriminalPojos)) {
			iIncompletePojo.setIsCriminalCmp("1");
			try {
				iCriminalMapper.insertPojos(iCriminalPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iCriminalPojos).toString());
				throw e;
			}
		}
		List<IEmigratePojo> iEmigratePojos = DockUtil.mappingByTable(report_info, IEmigratePojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iEmigratePojos)) {
			iIncompletePojo.setIsEmigrateCmp("1");
			try {
				iEmigratePojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iEmigrateMapper.insertPojos(iEmigratePojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iEmigratePojos).toString());
				throw e;
			}
		}
		List<IEmployPojo> iEmployPojos = DockUtil.mappingByTable(report_info, IEmployPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iEmployPojos)) {
			// Links each employment row to a relative id before the insert, using iSpousePojos as
			// it stands after the self row and the mate links were added.
			iEmployPojos.stream().forEach(e1->{
				// A row whose A3604a is exactly "02" or "03" takes the id of the last relative
				// whose relation is "02" or "03". Any other row looks up its A3601 name among the
				// other relatives, and gets null when no name matches.
				if("02".equals(e1.getA3604a()) || "03".equals(e1.getA3604a())){
					iSpousePojos.stream().filter(r->"02".equals(r.getRelation()) || "03".equals(r.getRelation())).forEach(k-> e1.setSpouseId(k.getId()));
				}else{
					e1.setSpouseId(collect.get(e1.getA3601()));
				}

			});

			// For 2019 reports the section is complete only when no row has a blank isOverseas, so
			// two rows with "1" and "" give "0"; this can override a "1" set earlier by mapping.
			// Other years, a null year included, mark it complete.
			if(iBasicinfoPojo.getYear() != null && iBasicinfoPojo.getYear().equals(2019)){
				//所有数据的isOverseas均不为空则为完整
				if (iEmployPojos.stream().filter(e1 -> StringUtils.isBlank(e1.getIsOverseas())).collect(Collectors.toList()).isEmpty()){
					iIncompletePojo.setIsEmployCmp("1");
				}else {
					iIncompletePojo.setIsEmployCmp("0");
				}
			}else {
				iIncompletePojo.setIsEmployCmp("1");
			}
			try {

				iEmployMapper.insertPojos(iEmployPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iEmployPojos).toString());
				throw e;
			}
		}
		List<IFundPojo> iFundPojos = DockUtil.mappingByTable(report_info, IFundPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iFundPojos)) {
			iIncompletePojo.setIsFundCmp("1");
			try {
				iFundMapper.insertPojos(iFundPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iFundPojos).toString());
				throw e;
			}
		}
		List<IHousePojo> iHousePojos = DockUtil.mappingByTable(report_info, IHousePojo.class, user.getUserId(), dataBatch, fileName);
		// Drops rows whose stored code text has the nature "无房产" (no property), so such rows are
		// never inserted.
		iHousePojos = iHousePojos.stream().filter(e1->{
			JSONObject oldCodeText = JSONObject.parseObject(e1.getOldCodeText());
			return !"无房产".equals(oldCodeText.get("nature"));
		}).collect(Collectors.toList());
		// Set to complete unconditionally, even when every row was filtered out or none existed.
		iIncompletePojo.setIsHouseCmp("1");
		if (CollectionUtils.isNotEmpty(iHousePojos)) {
			try {
				iHouseMapper.insertPojos(iHousePojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iHousePojos).toString());
				throw e;
			}
		}

		List<IIncomePojo> iIncomePojos = DockUtil.mappingByTable(report_info, IIncomePojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iIncomePojos)) {
			iIncompletePojo.setIsIncomeCmp("1");
			try {
				iIncomeMapper.insertPojos(iIncomePojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iIncomePojos).toString());
				throw e;
			}
		}
		List<IInsurancePojo> iInsurancePojos = DockUtil.mappingByTable(report_info, IInsurancePojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iInsurancePojos)) {
			iIncompletePojo.setIsInsuranceCmp("1");
			try {
				iInsuranceMapper.insertPojos(iInsurancePojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iInsurancePojos).toString());
				throw e;
			}
		}
		List<IMarriagePojo> iMarriagePojos = DockUtil.mappingByTable(report_info, IMarriagePojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iMarriagePojos)) {
			iIncompletePojo.setIsMarriageCmp("1");
			try {
				iMarriageMapper.insertPojos(iMarriagePojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iMarriagePojos).toString());
				throw e;
			}
		}
		List<IOverseasDepositPojo> iOverseasDepositPojos = DockUtil.mappingByTable(report_info, IOverseasDepositPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iOverseasDepositPojos)) {
			iIncompletePojo.setIsOverseasDepositCmp("1");
			try {
				//对于2019年的数据需要按汇率计算rmb字段
				if(iBasicinfoPojo.getYear() != null && iBasicinfoPojo.getYear().equals(2019)) {

					// For 2019 reports rmb is sumMoney times the currency's rate divided by 100,
					// stored as a string: 500 at rate "680" gives "3400.0". A null map or a blank
					// rate for the currency gives "0". Other years keep rmb as mapped.
					iOverseasDepositPojos.stream().forEach(e1->{
						if(rateMap != null && StringUtils.isNotBlank(rateMap.get(e1.getCurrency()))){
							e1.setRmb(e1.getSumMoney().doubleValue() * Double.parseDouble(rateMap.get(e1.getCurrency())) / 100 + "");
						}else{
							e1.setRmb("0");
						}
					});
				}
				iOverseasDepositMapper.insertPojos(iOverseasDepositPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iOverseasDepositPojos).toString());
				throw e;
			}
		}
		List<IOverseasInvestPojo> iOverseasInvestPojos = DockUtil.mappingByTable(report_info, IOverseasInvestPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iOverseasInvestPojos)) {
			iIncompletePojo.setIsOverseasInvestCmp("1");
			try {
				//对于2019年的数据需要按汇率计算rmb字段
				if(iBasicinfoPojo.getYear() != null && iBasicinfoPojo.getYear().equals(2019)) {
					// Same conversion as for deposits, applied to the investment rows.
					iOverseasInvestPojos.stream().forEach(e1->{
						if(rateMap != null && StringUtils.isNotBlank(rateMap.get(e1.getCurrency()))){
							e1.setRmb(e1.getSumMoney().doubleValue() * Double.parseDouble(rateMap.get(e1.getCurrency())) / 100 + "");
						}else{
							e1.setRmb("0");
						}
					});
				}
				iOverseasInvestMapper.insertPojos(iOverseasInvestPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iOverseasInvestPojos).toString());
				throw e;
			}
		}
		// These rows get the same isRevise flag and "00" remark default as the IAbroadNoPojo rows.
		List<IPasspornoPojo> iPasspornoPojos = DockUtil.mappingByTable(report_info, IPasspornoPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iPasspornoPojos)) {
			iIncompletePojo.setIsPassportNoCmp("1");
			try {
				iPasspornoPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iPasspornoPojos.stream().filter(i->StringUtils.isBlank(i.getRemark())).forEach(e1->{
					e1.setRemark("00");
				});
				iPasspornoMapper.insertPojos(iPasspornoPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iPasspornoPojos).toString());
				throw e;
			}
		}
		List<IPassportPojo> iPassportPojos = DockUtil.mappingByTable(report_info, IPassportPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iPassportPojos)) {
			iIncompletePojo.setIsPassportCmp("1");
			try {
				iPassportPojos.stream().forEach(e1->{
					e1.setIsRevise("1");
				});
				iPassportMapper.insertPojos(iPassportPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iPassportPojos).toString());
				throw e;
			}
		}
		List<ISalaryPojo> iSalaryPojos = DockUtil.mappingByTable(report_info, ISalaryPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iSalaryPojos)) {
			iIncompletePojo.setIsSalaryCmp("1");
			try {
				iSalaryMapper.insertPojos(iSalaryPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iSalaryPojos).toString());
				throw e;
			}
		}
		List<IStationedAbroadPojo> iStationedAbroadPojos = DockUtil.mappingByTable(report_info, IStationedAbroadPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iStationedAbroadPojos)) {
			iIncompletePojo.setIsStationedAbroadCmp("1");
			try {
				// A blank emigSta defaults to "03" before the insert; other values are kept.
				iStationedAbroadPojos.stream().forEach(i->{
					if(StringUtils.isBlank(i.getEmigSta())){
						i.setEmigSta("03");
					}
				});
				iStationedAbroadMapper.insertPojos(iStationedAbroadPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iStationedAbroadPojos).toString());
				throw e;
			}
		}
		List<IStockPojo> iStockPojos = DockUtil.mappingByTable(report_info, IStockPojo.class, user.getUserId(), dataBatch, fileName);
		if (CollectionUtils.isNotEmpty(iStockPojos)) {
			iIncompletePojo.setIsStockCmp("1");
			try {
				iStockMapper.insertPojos(iStockPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iStockPojos).toString());
				throw e;
			}
		}
		//增加变更项编码属性
		List<IDeformityPojo> iDeformityPojos = DockUtil.mappingByTable(report_info, IDeformityPojo.class, user.getUserId(), dataBatch, fileName);
		// Strips the two marker characters around the item number, so a matter of "第3项" becomes
		// code "3". A null matter throws NullPointerException here. Running before the emptiness
		// check does no harm on an empty list.
		iDeformityPojos.stream().forEach(e1->{
			e1.setMatterCode(e1.getMatter().replace("第","").replace("项",""));
		});
		// Variance rows set no completeness flag; they only feed the isDeform fields further down.
		if (CollectionUtils.isNotEmpty(iDeformityPojos)) {
			try {
				iDeformityMapper.insertPojos(iDeformityPojos);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iDeformityPojos).toString());
				throw e;
			}
		}

		/** 股票信息开始 **/
		//关联股票相关信息
		IStockRemarkPojo iStockRemarkPojo = new IStockRemarkPojo();
		// Reuses the id of the first stored remark row for this basic-info id, or draws a new GUID
		// when there is none.
		List<IStockRemarkPojo> stockRemarkPojos = iStockRemarkMapper.getByBasicinfoId(basicinfoId);
		if (stockRemarkPojos.isEmpty()) {
			iStockRemarkPojo.setId(GuidUtil.get());
		} else {
			iStockRemarkPojo.setId(stockRemarkPojos.get(0).getId());
		}
		iStockRemarkPojo.setBasicinfoId(basicinfoId);
		iStockRemarkPojo.setRemark(iBasicinfoPojo.getStockRemark());
		iStockRemarkPojo.setCreateBy(user.getUserId());
		iStockRemarkPojo.setIsOld("1");
		iStockRemarkPojo.setOldCodeText("");
		iStockRemarkPojo.setOldDataBatch(dataBatch);
		// The remark row is written only when the basic info carries a non-empty stock remark;
		// otherwise the object built above is discarded.
		if(StringUtils.isNotEmpty(iBasicinfoPojo.getStockRemark())){
			try {
				iStockRemarkMapper.insert(iStockRemarkPojo);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iStockRemarkPojo).toString());
				throw e;
			}
		}
		/** 股票信息结束 **/
		/** 其他信息备注开始 **/
		//关联其他事项信息
		IOtherMattersPojo iOtherMattersPojo = new IOtherMattersPojo();
		// Same id reuse as for the stock remark.
		List<IOtherMattersPojo> otherMattersPojos = iOtherMattersMapper.getByBasicinfoId(iBasicinfoPojo.getId());
		if (otherMattersPojos.isEmpty()) {
			iOtherMattersPojo.setId(GuidUtil.get());
		} else {
			iOtherMattersPojo.setId(otherMattersPojos.get(0).getId());
		}
		iOtherMattersPojo.setBasicinfoId(basicinfoId);
		iOtherMattersPojo.setOtherMatters(iBasicinfoPojo.getOtherMatters());
		iOtherMattersPojo.setCreateBy(user.getUserId());
		iOtherMattersPojo.setOldCodeText("");
		iOtherMattersPojo.setIsOld("1");
		iOtherMattersPojo.setOldDataBatch(dataBatch);
		// The other-matters section counts as complete whether or not any text is written.
		iIncompletePojo.setIsOtherMattersCmp("1");
		if(StringUtils.isNotEmpty(iBasicinfoPojo.getOtherMatters())){
			try {
				iOtherMattersMapper.insert(iOtherMattersPojo);
			} catch (Exception e) {
				logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iOtherMattersPojo).toString());
				throw e;
			}
		}
		//根据变更情况中的数据设置基本信息中的相关信息
		iBasicinfoPojo.setIsDeform("0");
		// With variance rows, isDeform becomes "1". deformConfirm is "1" unless some row's checked
		// value is "否", and deformRemark joins every non-null checkResult with no separator, so
		// "A" and "B" give "AB". Without rows only isDeform "0" is set.
		if(!CollectionUtils.isEmpty(iDeformityPojos)) {
			iBasicinfoPojo.setIsDeform("1");
			//变更确认
			List<IDeformityPojo> no = iDeformityPojos.stream().filter(e1 -> e1.getChecked() != null)
					.filter(e1 -> "否".equals(e1.getChecked()))
					.collect(Collectors.toList());
			iBasicinfoPojo.setDeformConfirm(CollectionUtils.isEmpty(no) ? "1" : "0");
			//审核结果
			List<String> collect1 = iDeformityPojos.stream().filter(e1 -> e1.getCheckResult() != null)
					.map(IDeformityPojo::getCheckResult)
					.collect(Collectors.toList());
			String text = "";
			if (!CollectionUtils.isEmpty(collect1)) {
				Iterator<String> iterator = collect1.iterator();
				while (iterator.hasNext()) {
					text += iterator.next();
				}
			}
			iBasicinfoPojo.setDeformRemark(text);
		}

		/** 基本信息,不完整信息结束 **/
		try {
			//如果是2019年数据，基本信息完整性置为0
			if(iBasicinfoPojo.getYear() != null && iBasicinfoPojo.getYear().equals(2019)){
				// A 2019 report is always stored with basic info incomplete and unchecked; other
				// years, a null year included, mark it complete.
				iIncompletePojo.setIsBasicinfoCmp("0");
				iBasicinfoPojo.setBasicinfoCheck("0");
			}else {
				iIncompletePojo.setIsBasicinfoCmp("1");
			}
			iIncompletePojo.setIsOld("1");
			iIncompletePojo.setOldDataBatch(dataBatch);
			// Written only after every section flag above is final, so a section block moved below
			// this line would leave its flag out of the stored row.
			iIncompleteMapper.insert(iIncompletePojo);
		} catch (Exception e) {
			logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iIncompletePojo).toString());
			throw e;
		}

		// The flag is "1" when isAllComplete, given the report type, returns true, and "0"
		// otherwise; it reads the in-memory flags, not the stored row.
		iBasicinfoPojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
		try {
			// A null English name becomes ""; any other value is stored upper-cased.
			iBasicinfoPojo.setA0101EN(iBasicinfoPojo.getA0101EN() == null ? "" : iBasicinfoPojo.getA0101EN().toUpperCase());
			// The basic-info row goes in last, so a failure in any earlier section stops this
			// element before its basic-info row is written.
			iBasicinfoMapper.insert2(iBasicinfoPojo);
		} catch (Exception e) {
			logger.error("导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,fileName,iBasicinfoPojo.getA0101(),e.toString(),JSON.toJSON(iBasicinfoPojo).toString());
			throw e;
		}

		// Counts this element as imported in the shared batch tracker, a separate counter from the
		// current count that excute raises.
		DataBatchUtil.getInstance().addInputReportCount();
		// AsyncResult is already complete, so isDone is true as soon as the caller holds the
		// future.
		return new AsyncResult<>(true);
	}

	/**
	 * Marks a section complete for each declared-empty flag that equals exactly "1"; any other
	 * value, null included, leaves that flag untouched. Spouse, salary, marriage, other matters
	 * and basic info have no flag here and are set only by input.
	 */
	private void mapping(IBasicinfoPojo iBasicinfoPojo, IIncompletePojo iIncompletePojo) {
		if ("1".equals(iBasicinfoPojo.getNoPassport())) {
			//没有证件未上报
			iIncompletePojo.setIsAbroadNoCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoabroad())) {
			//因私出国（境）
			iIncompletePojo.setIsAbroadCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoPass())) {
			//港澳居住证
			iIncompletePojo.setIsPassportNoCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoExit())) {
			//因私护照
			iIncompletePojo.setIsPassportCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoIntermarry())) {
			//与外国人
			iIncompletePojo.setIsIntermarryFsCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoGensmarry())) {
			//内地女性
			iIncompletePojo.setIsIntermarryHmtCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoEmigrate())) {
			//移居国（境）外
			iIncompletePojo.setIsEmigrateCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoUnemigrate())) {
			//本人所在单位驻外
			iIncompletePojo.setIsStationedAbroadCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoEmploy())) {
			//国（境）外工作取酬
			iIncompletePojo.setIsEmployCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoCriminal())) {
			iIncompletePojo.setIsCriminalCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoIncome())) {
			//取薪收入
			iIncompletePojo.setIsIncomeCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoHouse())) {
			//房产
			iIncompletePojo.setIsHouseCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoStock())) {
			//持有证券、股权
			iIncompletePojo.setIsStockCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoFund())) {
			//基金
			iIncompletePojo.setIsFundCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoInsurance())) {
			//保险
			iIncompletePojo.setIsInsuranceCmp("1");
		}

		if ("1".equals(iBasicinfoPojo.getNoBusiness())) {
			//包含董事（理事）、监事、高级管理人员、注册会计师等兼职情况
			iIncompletePojo.setIsBusinessCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoOverseasDeposit())) {
			//包含国（境）外存款
			iIncompletePojo.setIsOverseasDepositCmp("1");
		}
		if ("1".equals(iBasicinfoPojo.getNoOverseasInvest())) {
			//包含基金、理财、保险
			iIncompletePojo.setIsOverseasInvestCmp("1");
		}
	}
}
