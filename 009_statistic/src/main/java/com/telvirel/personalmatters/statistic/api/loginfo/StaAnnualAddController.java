/*
 * Adds one annual-report entry of a given category to a person's basic-info record, one POST
 * endpoint per category. Each handler inserts the DTO through its category service and then loads
 * the person's StaBasicinfoDto by the DTO's basicinfoId. Only when the insert reports at least one
 * row does it build a readable log line, write two log records through insertSysOperLoginfo, and
 * call the StaAnnualMiddleService method for that category with the person's year. Otherwise it
 * returns consFail. The stock, fund and insurance handlers adjust serial numbers before inserting,
 * the two house handlers fill in the owner name from family-member ids, and the overseas asset
 * handlers default a null rmb amount to zero.
 */
package com.telvirel.personalmatters.statistic.api.loginfo;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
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
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.loginfo.StaAnnualMiddleService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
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
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import io.swagger.annotations.Api;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "汇总年度集中填报项添加")
@RestController
@RequestMapping("/API/staAnnualAdd")
public class StaAnnualAddController {

	/**
	 * Loads the person's record after each insert. Its year, unitId, A0101 and A0184 feed both log
	 * records, and its year is passed to the annual middle service.
	 */
	@Autowired
	private StaBasicinfoService staBasicinfoService;
	
	/**
	 * Used only in insertSysOperLoginfo, to look up the source unit id that is stored on the
	 * reporting log.
	 */
	@Autowired
	private StaImportUnitService staImportUnitService;
	/**
	 * Persists the SysOperLoginfo reporting-log record that insertSysOperLoginfo builds for each
	 * successful add.
	 */
	@Autowired
	private SysOperLoginfoService sysOperLoginfoService;
	
	//家庭成员
	@Autowired
	private StaSpouseService staSpouseService;
	//普通护照
	@Autowired
	private StaAboradNoService staAboradNoService;
	
	/**
	 * Each service below handles inserts for one category and is called first in its handler,
	 * before any lookup or logging.
	 */
	@Autowired
	private StaAbroadService staAbroadService;
	
	@Autowired
	private StaPasspornoService staPasspornoService;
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
	 * One service serves three endpoints through separate methods: insertBusiness,
	 * insertAgencyBusiness and insertStockBusiness.
	 */
	@Autowired
	private StaBusinessService staBusinessService;
	@Autowired
	private StaOverseasDepositService staOverseasDepositService;
	@Autowired
	private StaOverseasInvestService staOverseasInvestService;
	
	/**
	 * Persists the per-user operation log entry, the second of the two log writes in
	 * insertSysOperLoginfo.
	 */
	@Autowired
	private SysLoginfoService sysLoginfoService;
	
	/**
	 * Called after the logs of every successful add except addSpouse, always with the year from
	 * the basic-info record and the DTO's basicinfoId. Stock, fund and insurance share
	 * procStockFundInsurance.
	 */
	@Autowired
	private StaAnnualMiddleService staAnnualMiddleService;
	
	/**
	 * Notified at the start of insertSysOperLoginfo, so it fires once per successful add and never
	 * on a failed insert.
	 */
	@Autowired
	private DBDataMonitor dbDataMonitor;	//数据库操作监控
	
	@Autowired
	private StaBodyStatusService staBodyStatusService;
	
	@Autowired
	private StaOverseasHouseService staOverseasHouseService;
	@Autowired
	private StaOverseasStockService staOverseasStockService;
	
	@Autowired
	private StaOverseasFundService staOverseasFundService;
	@Autowired
	private StaOverseasInsuranceService staOverseasInsuranceService;
	
	/**
	 * Adds a family member. It is the only handler here that makes no annual middle service call
	 * after logging.
	 */
	@PostMapping("/addSpouse")
	public ReturnMsg addSpouse(StaSpouseDto staSpouseDto){
		int count=staSpouseService.insert(staSpouseDto);
		// The basic-info lookup runs even when the insert wrote nothing, though its result is used
		// only on the success path.
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staSpouseDto.getBasicinfoId());
		// A count of zero means nothing was stored, so no log is written and the generic failure
		// message is returned.
		if(count>0){
			// The relation code is turned into its display name through the "relation" dictionary
			// and joined directly to the member's name, with no separator between them.
			String logDetail="添加【家庭成员】"+TranslateExcelUtil.getCodeNameForCode("relation", staSpouseDto.getRelation())+staSpouseDto.getName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staSpouseDto), logDetail);		//添加日志详情
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addAbroadNo")
	public ReturnMsg addAbroadNo(StaAboradNoDto staAbroadNoDto){
		// Adds an ordinary passport, and the log records only the card number.
		int count=staAboradNoService.insert(staAbroadNoDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staAbroadNoDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【普通护照】，护照号："+staAbroadNoDto.getCardNo();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staAbroadNoDto), logDetail);		//添加日志详情
			// The year comes from the stored basic-info record, not from the DTO, so the middle
			// service works on the person's reporting year.
			staAnnualMiddleService.procAbroadNo(sysBasicinfoDto.getYear(), staAbroadNoDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addAbroad")
	public ReturnMsg addAbroad(StaAbroadDto staAbroadDto){
		// Adds a trip abroad. The log shows the start date as yyyy-MM-dd and the destination
		// exactly as stored in toArea.
		int count=staAbroadService.insert(staAbroadDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staAbroadDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【出国情况】，起始日期："+DateUtils.format(staAbroadDto.getStartDate(), "yyyy-MM-dd")+"，所到国家："+staAbroadDto.getToArea();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staAbroadDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procAbroad(sysBasicinfoDto.getYear(), staAbroadDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addPassportNo")
	public ReturnMsg addPassportNo(StaPasspornoDto staPassporNoDto){
		// Adds an exit document. The pass type code is translated through the "passType"
		// dictionary for the log.
		int count=staPasspornoService.insert(staPassporNoDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staPassporNoDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【出境证件】，证件名称："+TranslateExcelUtil.getCodeNameForCode("passType", staPassporNoDto.getPassType())+"，证件号码："+staPassporNoDto.getCardNo();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staPassporNoDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procPassportNo(sysBasicinfoDto.getYear(), staPassporNoDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addPassport")
	public ReturnMsg addPassport(StaPassportDto staPassportDto){
		// Adds an exit record. Unlike addAbroad, the destination code here is translated through
		// the "specialReg" dictionary before it is logged.
		int count=staPassportService.insert(staPassportDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staPassportDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【出境情况】，起始日期："+DateUtils.format(staPassportDto.getStartDate(), "yyyy-MM-dd")+"，所到地区："+TranslateExcelUtil.getCodeNameForCode("specialReg", staPassportDto.getToArea());
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staPassportDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procPassport(sysBasicinfoDto.getYear(), staPassportDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addIntermarryFs")
	public ReturnMsg addIntermarryFs(StaIntermarryFsDto staIntermarryFsDto){
		// In this handler and the next four, A3604a is translated through the "relation"
		// dictionary and A3601 is appended directly after it in the log text.
		int count=staIntermarryFsService.insert(staIntermarryFsDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staIntermarryFsDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【外国人通婚】，"+TranslateExcelUtil.getCodeNameForCode("relation", staIntermarryFsDto.getA3604a())+staIntermarryFsDto.getA3601();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staIntermarryFsDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procIntermarryFs(sysBasicinfoDto.getYear(), staIntermarryFsDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addIntermarryHmt")
	public ReturnMsg addIntermarryHmt(StaIntermarryHmtDto staIntermarryHmtDto){
		// Same flow as addIntermarryFs, but the insert and the middle service call go to the Hmt
		// variants.
		int count=staIntermarryHmtService.insert(staIntermarryHmtDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staIntermarryHmtDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【港澳台通婚】，"+TranslateExcelUtil.getCodeNameForCode("relation", staIntermarryHmtDto.getA3604a())+staIntermarryHmtDto.getA3601();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staIntermarryHmtDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procIntermarryHmt(sysBasicinfoDto.getYear(), staIntermarryHmtDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addEmigrate")
	public ReturnMsg addEmigrate(StaEmigrateDto staEmigrateDto){
		// Same relation-plus-A3601 log prefix, followed by the emigrate middle service call.
		int count=staEmigrateService.insert(staEmigrateDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staEmigrateDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【移居国境外】，"+TranslateExcelUtil.getCodeNameForCode("relation", staEmigrateDto.getA3604a())+staEmigrateDto.getA3601();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staEmigrateDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procEmigrate(sysBasicinfoDto.getYear(), staEmigrateDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addStationedAbroad")
	public ReturnMsg addStationedAbroad(StaStationedAbroadDto staStationedAbroadDto){
		// Appends the region after the relation-plus-A3601 prefix in the log.
		int count=staStationedAbroadService.insert(staStationedAbroadDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staStationedAbroadDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【长住国境外】，"+TranslateExcelUtil.getCodeNameForCode("relation", staStationedAbroadDto.getA3604a())+staStationedAbroadDto.getA3601()
			+"，所在国家（地区）："+staStationedAbroadDto.getRegion();	
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staStationedAbroadDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procStationedAbroad(sysBasicinfoDto.getYear(), staStationedAbroadDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	
	@PostMapping("/addCriminal")
	public ReturnMsg addCriminal(StaCriminalDto staCriminalDto){
		// Appends the investigate date, formatted as yyyy-MM-dd, after the relation-plus-A3601
		// prefix.
		int count=staCriminalService.insert(staCriminalDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staCriminalDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【留置刑事情况】，"+TranslateExcelUtil.getCodeNameForCode("relation", staCriminalDto.getA3604a())+staCriminalDto.getA3601()
			+"，被追究时间："+DateUtils.format(staCriminalDto.getInvestigateDate(), "yyyy-MM-dd");
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staCriminalDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procCriminal(sysBasicinfoDto.getYear(), staCriminalDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addSalary")
	public ReturnMsg addSalary(StaSalaryDto staSalaryDto){
		// Salary and income logs carry only the category label. The full DTO is still stored as
		// JSON in the reporting log's new-data field.
		int count=staSalaryService.insert(staSalaryDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staSalaryDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【工资情况】";
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staSalaryDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procSalary(sysBasicinfoDto.getYear(), staSalaryDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addIncome")
	public ReturnMsg addIncome(StaIncomeDto staIncomeDto){
		// Same flow as addSalary, ending with procIncome.
		int count=staIncomeService.insert(staIncomeDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staIncomeDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【劳务所得】";
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staIncomeDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procIncome(sysBasicinfoDto.getYear(), staIncomeDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addHouse")
	public ReturnMsg addHouse(StaHouseDto staHouseDto){
		// When family-member ids are supplied, the owner name is rebuilt from those members and
		// overrides any name sent in the request. When the ids are blank, the submitted name is
		// kept.
		if (StringUtils.isNotBlank(staHouseDto.getSpouseId())) {
			//通过家庭成员的ID来获取产权人姓名
			String name=staSpouseService.getNameByIds(staHouseDto.getSpouseId());
			// The "@@其他@@" placeholder in the returned names is replaced by the free-text owner. A
			// null ownerInput becomes an empty string, so with input "X" the placeholder turns
			// into X, and with no input it is simply removed.
			name=name.replace("@@其他@@", StringUtils.defaultString(staHouseDto.getOwnerInput()));
			staHouseDto.setName(name);
		}
		// The name is set before the insert, so the stored row and the log both carry the resolved
		// owner name.
		int count=staHouseService.insert(staHouseDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staHouseDto.getBasicinfoId());
		if(count>0){
			// The "&&" markers are removed only from the logged address. The stored row and the
			// JSON in the reporting log keep them, because both use the DTO unchanged.
			String logDetail="添加【境内房产】，产权人姓名："+staHouseDto.getName()+"，房产地址："+staHouseDto.getAddress().replaceAll("&&", "");
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staHouseDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procHouse(sysBasicinfoDto.getYear(), staHouseDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addStock")
	public ReturnMsg addStock(StaStockDto staStockDto){
		// A null serial number skips the renumbering, and the row is inserted with whatever the
		// service assigns.
		if (staStockDto.getSerialNum()!=null) {
			//判断序号，太小导致数据库序号紊乱，表示一样的话则修改序号
			int oldSerialNum=staStockDto.getSerialNum();
			// The current maximum serial number is taken only among rows with the same
			// basicinfoId, so numbering is per person.
			int maxNum=staStockService.getMaxSerialNum(staStockDto.getBasicinfoId());
			// The range call runs whenever the requested number does not lie beyond the current
			// maximum. With max 5, a request of 3 or 5 sends minNum 3 or 5 and maxNum 6, while a
			// request of 6 or more makes no call.
			if (oldSerialNum<maxNum+1) {
				Map<String,Object> param=new HashMap<String,Object>();
				param.put("basicinfoId", staStockDto.getBasicinfoId());
				param.put("minNum", staStockDto.getSerialNum());
				param.put("maxNum", maxNum+1);
				// addUpdate receives the person, the requested number and max+1, and it runs
				// before the insert, so any change it makes to existing rows happens before the
				// new row is written.
				staStockService.addUpdate(param);
			}
		}
		int count=staStockService.insert(staStockDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staStockDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【境内股票】，"+TranslateExcelUtil.getCodeNameForCode("relation", staStockDto.getRelation())+staStockDto.getName()+"，股票代码："+staStockDto.getStockCode()+"，股票名称："+staStockDto.getStockName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staStockDto), logDetail);		//添加日志详情
			// Stock, fund and insurance all trigger the same combined middle service call.
			staAnnualMiddleService.procStockFundInsurance(sysBasicinfoDto.getYear(), staStockDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addFund")
	public ReturnMsg addFund(StaFundDto staFundDto){
		// Same serial-number check as addStock, applied to fund rows of the same person.
		if (staFundDto.getSerialNum()!=null) {
			//判断序号，太小导致数据库序号紊乱，表示一样的话则修改序号
			int oldSerialNum=staFundDto.getSerialNum();
			// A fund request of 4 with max 4 gives 4 < 5, so addUpdate gets minNum 4 and maxNum 5.
			int maxNum=staFundService.getMaxSerialNum(staFundDto.getBasicinfoId());
			if (oldSerialNum<maxNum+1) {
				Map<String,Object> param=new HashMap<String,Object>();
				param.put("basicinfoId", staFundDto.getBasicinfoId());
				param.put("minNum", staFundDto.getSerialNum());
				param.put("maxNum", maxNum+1);
				staFundService.addUpdate(param);
			}
		}
		int count=staFundService.insert(staFundDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staFundDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【境内基金】，"+TranslateExcelUtil.getCodeNameForCode("relation", staFundDto.getRelation())+staFundDto.getName()+"，基金代码："+staFundDto.getFundCode()+"，基金名称："+staFundDto.getFundName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staFundDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procStockFundInsurance(sysBasicinfoDto.getYear(), staFundDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addInsurance")
	public ReturnMsg addInsurance(StaInsuranceDto staInsuranceDto){
		// Same serial-number check as addStock and addFund, applied to insurance rows.
		if (staInsuranceDto.getSerialNum()!=null) {
			//判断序号，太小导致数据库序号紊乱，表示一样的话则修改序号
			int oldSerialNum=staInsuranceDto.getSerialNum();
			// The maximum comes from the insurance service, so each category's numbering is
			// independent of the others.
			int maxNum=staInsuranceService.getMaxSerialNum(staInsuranceDto.getBasicinfoId());
			if (oldSerialNum<maxNum+1) {
				Map<String,Object> param=new HashMap<String,Object>();
				param.put("basicinfoId", staInsuranceDto.getBasicinfoId());
				param.put("minNum", staInsuranceDto.getSerialNum());
				param.put("maxNum", maxNum+1);
				staInsuranceService.addUpdate(param);
			}
		}
		int count=staInsuranceService.insert(staInsuranceDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staInsuranceDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【境内投资型保险】，"+TranslateExcelUtil.getCodeNameForCode("relation", staInsuranceDto.getRelation())+staInsuranceDto.getName()+"，保险产品全称："+staInsuranceDto.getInsuranceName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staInsuranceDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procStockFundInsurance(sysBasicinfoDto.getYear(), staInsuranceDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addBusiness")
	public ReturnMsg addBusiness(StaBusinessDto staBusinessDto){
		// Uses the business service's insertBusiness. The log pairs the relation-plus-A3601 prefix
		// with the business name.
		int count=staBusinessService.insertBusiness(staBusinessDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staBusinessDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【投资企业】，"+TranslateExcelUtil.getCodeNameForCode("relation", staBusinessDto.getA3604a())+staBusinessDto.getA3601()+"，企业或其他市场主体名称："+staBusinessDto.getBusinessName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staBusinessDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procBusiness(sysBasicinfoDto.getYear(), staBusinessDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	@PostMapping("/addAgencyBusiness")
	public ReturnMsg addAgencyBusiness(StaAgencyBusinessDto staAgencyBusinessDto){
		// Same shared service via insertAgencyBusiness. This DTO uses relation and name in place
		// of A3604a and A3601.
		int count=staBusinessService.insertAgencyBusiness(staAgencyBusinessDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staAgencyBusinessDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【投资有偿中介机构】，"+TranslateExcelUtil.getCodeNameForCode("relation", staAgencyBusinessDto.getRelation())+staAgencyBusinessDto.getName()+"，开办或者所在机构名称："+staAgencyBusinessDto.getBusinessName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staAgencyBusinessDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procAgencyBusiness(sysBasicinfoDto.getYear(), staAgencyBusinessDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addStockBusiness")
	public ReturnMsg addStockBusiness(StaStockBusinessDto staStockBusinessDto){
		// Same shared service via insertStockBusiness, followed by procStockBusiness.
		int count=staBusinessService.insertStockBusiness(staStockBusinessDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staStockBusinessDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【投资私募股权基金】，"+TranslateExcelUtil.getCodeNameForCode("relation", staStockBusinessDto.getRelation())+staStockBusinessDto.getName();
			// The product name and the manager name are each appended only when non-blank, so the
			// log may hold neither, either or both.
			if (!StringUtils.isBlank(staStockBusinessDto.getStockName())) {
				logDetail=logDetail+"，投资的私募股权投资基金产品名称："+staStockBusinessDto.getStockName();
			}
			if (!StringUtils.isBlank(staStockBusinessDto.getManagerName())) {
				logDetail=logDetail+"，私募股权投资基金管理人名称："+staStockBusinessDto.getManagerName();
			}
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staStockBusinessDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procStockBusiness(sysBasicinfoDto.getYear(), staStockBusinessDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	
	/**
	 * 添加国外存款
	 * @param staOverseasDepositDto
	 * @return
	 */
	@PostMapping("/addOverseasDeposit")
	public ReturnMsg addOverseasDeposit(StaOverseasDepositDto staOverseasDepositDto){
		// Adds an overseas deposit. The log names the relation, the holder and the bank.
		int count=staOverseasDepositService.insert(staOverseasDepositDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasDepositDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【国境外存款】，"+TranslateExcelUtil.getCodeNameForCode("relation", staOverseasDepositDto.getRelation())+staOverseasDepositDto.getName()+"，开户银行或金融机构全称："+staOverseasDepositDto.getBank();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasDepositDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasDeposit(sysBasicinfoDto.getYear(), staOverseasDepositDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addOverseasInvest")
	public ReturnMsg addOverseasInvest(StaOverseasInvestDto staOverseasInvestDto){
		// Both the relation and the investment type are translated through their dictionaries. The
		// investment situation is logged as free text.
		int count=staOverseasInvestService.insert(staOverseasInvestDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasInvestDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【国境外投资】，"+TranslateExcelUtil.getCodeNameForCode("relation", staOverseasInvestDto.getRelation())+staOverseasInvestDto.getName()+"，投资类型："+TranslateExcelUtil.getCodeNameForCode("investType", staOverseasInvestDto.getInvestType())
			+"，投资情况："+staOverseasInvestDto.getInvestSituation();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasInvestDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasInvest(sysBasicinfoDto.getYear(), staOverseasInvestDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	
	@PostMapping("/addBodyStatus")
	public ReturnMsg addBodyStatus(StaBodyStatusDto staBodyStatusDto){
		// Adds a health record, and the log records only the illness name.
		int count=staBodyStatusService.insert(staBodyStatusDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staBodyStatusDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【健康状况】，疾病名称："+staBodyStatusDto.getIllnessName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staBodyStatusDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procBodyStatus(sysBasicinfoDto.getYear(), staBodyStatusDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addOverseasHouse")
	public ReturnMsg addOverseasHouse(StaOverseasHouseDto staOverseasHouseDto){
		// Resolves the owner name exactly as addHouse does, with the same placeholder replacement.
		if (StringUtils.isNotBlank(staOverseasHouseDto.getSpouseId())) {
			//通过家庭成员的ID来获取产权人姓名
			String name=staSpouseService.getNameByIds(staOverseasHouseDto.getSpouseId());
			name=name.replace("@@其他@@", StringUtils.defaultString(staOverseasHouseDto.getOwnerInput()));
			staOverseasHouseDto.setName(name);
		}
		// A missing rmb amount is stored as 0.0 instead of null. The same default is applied in
		// the next three handlers.
		if (staOverseasHouseDto.getRmb()==null) {
			staOverseasHouseDto.setRmb(0d);
		}
		int count=staOverseasHouseService.insert(staOverseasHouseDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasHouseDto.getBasicinfoId());
		if(count>0){
			// Unlike addHouse, the address is logged unchanged, without removing "&&".
			String logDetail="添加【国境外不动产】，产权人姓名："+staOverseasHouseDto.getName()+"，房产地址："+staOverseasHouseDto.getAddress();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasHouseDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasHouse(sysBasicinfoDto.getYear(), staOverseasHouseDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addOverseasStock")
	public ReturnMsg addOverseasStock(StaOverseasStockDto staOverseasStockDto){
		// Defaults a null rmb to 0.0 before the insert, so the stored row and the logged JSON both
		// show zero.
		if (staOverseasStockDto.getRmb()==null) {
			staOverseasStockDto.setRmb(0d);
		}
		int count=staOverseasStockService.insert(staOverseasStockDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasStockDto.getBasicinfoId());
		if(count>0){
			// The product code and product name are logged under the stock code and stock name
			// labels.
			String logDetail="添加【国境外股票】，"+TranslateExcelUtil.getCodeNameForCode("relation", staOverseasStockDto.getRelation())+staOverseasStockDto.getName()+"，股票代码："+staOverseasStockDto.getProductCode()+"，股票名称："+staOverseasStockDto.getProductName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasStockDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasStock(sysBasicinfoDto.getYear(), staOverseasStockDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	
	@PostMapping("/addOverseasFund")
	public ReturnMsg addOverseasFund(StaOverseasFundDto staOverseasFundDto){
		// Same rmb default and product-code logging as addOverseasStock, under the fund labels.
		if (staOverseasFundDto.getRmb()==null) {
			staOverseasFundDto.setRmb(0d);
		}
		int count=staOverseasFundService.insert(staOverseasFundDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasFundDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【国境外基金】，"+TranslateExcelUtil.getCodeNameForCode("relation", staOverseasFundDto.getRelation())+staOverseasFundDto.getName()+"，基金代码："+staOverseasFundDto.getProductCode()+"，基金名称："+staOverseasFundDto.getProductName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasFundDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasFund(sysBasicinfoDto.getYear(), staOverseasFundDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	@PostMapping("/addOverseasInsurance")
	public ReturnMsg addOverseasInsurance(StaOverseasInsuranceDto staOverseasInsuranceDto){
		// Same rmb default. The log names only the insurance product.
		if (staOverseasInsuranceDto.getRmb()==null) {
			staOverseasInsuranceDto.setRmb(0d);
		}
		int count=staOverseasInsuranceService.insert(staOverseasInsuranceDto);
		StaBasicinfoDto sysBasicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasInsuranceDto.getBasicinfoId());
		if(count>0){
			String logDetail="添加【国境外投资型保险】，"+TranslateExcelUtil.getCodeNameForCode("relation", staOverseasInsuranceDto.getRelation())+staOverseasInsuranceDto.getName()+"，保险产品全称："+staOverseasInsuranceDto.getProductName();
			insertSysOperLoginfo(sysBasicinfoDto, JSON.toJSONString(staOverseasInsuranceDto), logDetail);		//添加日志详情
			staAnnualMiddleService.procOverseasInsurance(sysBasicinfoDto.getYear(), staOverseasInsuranceDto.getBasicinfoId());
			return ReturnMsg.consSuccess(count, "添加成功！");
		}
		return ReturnMsg.consFail();
	}
	
	
	/**
	 * Called only after a successful insert, with the person's record, the DTO serialized as JSON
	 * and the readable detail. It writes the reporting log first and the per-user operation log
	 * second.
	 */
	private void insertSysOperLoginfo(StaBasicinfoDto sysBasicinfoDto,String jsonStr,String logDetail){
		// Runs before either log write, so the monitor is notified even if a later step fails.
		dbDataMonitor.notifyDataChange();	//通知数据变更
		//添加到上报日志里
		SysOperLoginfo sysOperLoginfo=new SysOperLoginfo();
		sysOperLoginfo.setOperKind("1");  //1表示 新增
		sysOperLoginfo.setOperType("1");	//1表示 一般操作日志
		sysOperLoginfo.setOperMenu("1");	//1表示 规范事项
		// The year, the name from A0101 and the id number from A0184 all come from the basic-info
		// record loaded by the handler, not from the submitted DTO.
		sysOperLoginfo.setYear(sysBasicinfoDto.getYear());
		sysOperLoginfo.setName(sysBasicinfoDto.getA0101());
		sysOperLoginfo.setIdCard(sysBasicinfoDto.getA0184());
		sysOperLoginfo.setNewData(jsonStr);	//封装新的数据
		sysOperLoginfo.setLogDetail(logDetail);	//详情
		//获取来源单位编码
		String souceUnitId=staImportUnitService.getSouceUnitId(sysBasicinfoDto.getUnitId(), "1", sysBasicinfoDto.getYear());
		sysOperLoginfo.setSourceUnitId(souceUnitId);
		// The reporting log is stored before the current user is read, so it is already written if
		// the user lookup fails.
		sysOperLoginfoService.insert(sysOperLoginfo);
		//添加记录入日志表
		LoginUser user = AuthUtil.getUser();
		// Each operation-log entry gets a fresh GUID as its id.
		SysLoginfoPojo pojo = new SysLoginfoPojo().setId(GuidUtil.get()).setUserId(user.getUserId()).setUserName(user.getUsername());
		// The client IP is taken from the current request.
		String ip = RequestUtils.getIp();
		// The entry is always marked successful with kind and type "1", and its detail is the same
		// text as the reporting log with an annual-report prefix.
		pojo.setIp(ip).setTime(new Date()).setExpMessage("成功").setOperKind("1").setOperType("1").setLogDetail("【年度集中报告】："+sysOperLoginfo.getLogDetail());
		//消息类型为11时才记录姓名
		if (SysConfig.messageType==11) {
			pojo.setFullName(user.getShowname());
		}
		// The operation log is the last write, so a failure here leaves the reporting log and the
		// category row already stored.
		sysLoginfoService.insert(pojo);
	}
}
