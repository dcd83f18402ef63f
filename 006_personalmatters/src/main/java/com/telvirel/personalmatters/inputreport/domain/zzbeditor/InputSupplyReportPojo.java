/*
 * Holds one supplementary report as a plain serializable bean: four fields describe the supplement
 * (type, target entry, detail and date), and the rest carry each reported section, either as a
 * single object or as a list of entries, often with a separate remark object beside it. The class
 * has no logic of its own; Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString that callers use to fill and read it. No field has an initializer, so any section the
 * caller never sets stays null rather than an empty list, and readers must check for null before
 * iterating.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroad.IAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroadno.IAbroadNoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.agencybusiness.IAgencyBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.bodystatus.IBodyStatusPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.business.IBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.criminal.ICriminalPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.emigrate.IEmigratePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.employ.IEmployPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.fund.IFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.house.IHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.income.IIncomePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.incomplete.IIncompletePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.insurance.IInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.marriage.IMarriagePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.matterRemark.IMatterRemarkPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.other.IOtherMattersPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseas.IOverseasDepositPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasFund.IOverseasFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasHouse.IOverseasHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasInsurance.IOverseasInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasStock.IOverseasStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passport.IPassportPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passportno.IPassportnoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.salary.ISalaryPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.spouse.ISpousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stationed.IStationedAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stock.IStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockbusiness.IStockBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockremark.IStockRemarkPojoForZzbeditor;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok builds equals and hashCode from every non-static field, including each list, so two
 * reports are equal only when all sections match element by element, and the hash changes whenever
 * a section is replaced or a list is modified. Storing an instance in a hash-based set or map and
 * then changing it will therefore lose it. Java serialization of an instance succeeds only if
 * every object held in these fields, including list elements, is itself serializable.
 */
@Data
public class InputSupplyReportPojo implements Serializable {
	
	/**
	 * Fixed at 1L, so serialized instances stay readable across builds. Changing the value makes
	 * any previously serialized report fail to deserialize with an InvalidClassException, even if
	 * the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	// 補充情報種別
	private String supplyType;
	// 補充情報登録先
	private String supplyEntry;
	// 補充の詳細対象
	private String supplyDetail;
	// 補充日付
	private Date supplyDate;
	
	// 基本情報
	private IBasicinfoPojoForZzbeditor basicinfo;
	/**
	 * A single object held next to basicinfo rather than a list, so only one such record fits per
	 * report. It has no accompanying remark field, unlike most sections below. Lombok exposes it
	 * as getIncompletePojo and setIncompletePojo.
	 */
	private IIncompletePojoForZzbeditor incompletePojo;
	// 配偶者情報
	private List<ISpousePojoForZzbeditor> spouseList;
	// 結婚
	private IMarriagePojoForZzbeditor marriage;
	// 結婚・離婚 - 備考
	private IMatterRemarkPojoForZzbeditor marriageRemark;
	// 身体状況
	private List<IBodyStatusPojoForZzbeditor> bodyStatusList;
	// 身体状況 - 備考
	private IMatterRemarkPojoForZzbeditor bodyStatusRemark;
	/**
	 * Kept as a separate list of its own type instead of being merged into abroadList. The two
	 * lists are set and read independently, and either can be null while the other holds entries.
	 * Both take part in equals and hashCode.
	 */
	private List<IAbroadNoPojoForZzbeditor> abroadNoList;
	// 渡航
	private List<IAbroadPojoForZzbeditor> abroadList;
	/**
	 * Like abroadNoList, this is a distinct list of its own type held alongside passportList. Code
	 * filling the passport section must set the two fields separately, and leaving one unset
	 * leaves it null.
	 */
	private List<IPassportnoPojoForZzbeditor> passportnoList;
	// パスポート
	private List<IPassportPojoForZzbeditor> passportList;
	// 就職
	private List<IEmployPojoForZzbeditor> employList;
	// 移住
	private List<IEmigratePojoForZzbeditor> emigrateList;
	// 駐在
	private List<IStationedAbroadPojoForZzbeditor> stationedAbroadList;
	 // 刑事処罰
	private List<ICriminalPojoForZzbeditor> criminalList;
	// 給与・報酬
	private ISalaryPojoForZzbeditor salaryPojo;
	// 給与・報酬 - 備考
	private IMatterRemarkPojoForZzbeditor salaryRemark;
	// 所得
	private IIncomePojoForZzbeditor incomePojo;
	// 所得 - 備考
	private IMatterRemarkPojoForZzbeditor incomeRemark;
	// 国内の不動産
	private List<IHousePojoForZzbeditor> houseList;
	// 国内の不動産 - 備考
	private IMatterRemarkPojoForZzbeditor houseRemark;
	// 海外の不動産
	private List<IOverseasHousePojoForZzbeditor> overseasHouseList;
	// 海外の不動産 - 備考
	private IMatterRemarkPojoForZzbeditor overseasHouseRemark;
	// 国内の株式
	private List<IStockPojoForZzbeditor> stockList;
	// 国内の株式 - 備考
	private IStockRemarkPojoForZzbeditor stockRemark;
	// 海外の株式
	private List<IOverseasStockPojoForZzbeditor> overseasStockList;
	// 海外の株式 - 備考
	private IMatterRemarkPojoForZzbeditor overseasStockRemark;
	// 国内の投資信託
	private List<IFundPojoForZzbeditor> fundList;
	// 国内の投資信託 - 備考
	private IMatterRemarkPojoForZzbeditor fundRemark;
	// 海外の投資信託
	private List<IOverseasFundPojoForZzbeditor> overseasFundList;
	// 海外の投資信託 - 備考
	private IMatterRemarkPojoForZzbeditor overseasFundRemark;
	// 国内の保険
	private List<IInsurancePojoForZzbeditor> iInsuranceList;
	// 国内の保険 - 備考
	private IMatterRemarkPojoForZzbeditor iInsuranceRemark;
	// 海外の保険
	private List<IOverseasInsurancePojoForZzbeditor> overseasInsuranceList;
	// 海外の保険 - 備考
	private IMatterRemarkPojoForZzbeditor overseasInsuranceRemark;
	// 業務
	private List<IBusinessPojoForZzbeditor> businessList;
	// 代理等業務
	private List<IAgencyBusinessPojoForZzbeditor> agencyBusinessList;
	// 株式業務の対価
	private List<IStockBusinessPojoForZzbeditor> stockBusinessList;
	// 海外預貯金
	private List<IOverseasDepositPojoForZzbeditor> overseasDepositList;
	// その他の事項
	private IOtherMattersPojoForZzbeditor otherMattersPojo;

}
