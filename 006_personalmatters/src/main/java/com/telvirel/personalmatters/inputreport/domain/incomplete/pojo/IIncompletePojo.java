/*
 * Holds one completion flag per section of a declaration's attached tables, plus the row id and
 * the id of the attached table it belongs to. A flag counts as complete only when it equals "1".
 * The one-argument constructor seeds every section flag with a single value. isAllComplete
 * combines a common set of flags with a set chosen by report year. For 2023 and later it may add
 * two more flags, depending on BranchCache.isZZBVersion().
 */
package com.telvirel.personalmatters.inputreport.domain.incomplete.pojo;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 申报附表 完成情况表Entity
 */
@Data
@NoArgsConstructor
public class IIncompletePojo extends IBasePojo {

	private String id;

	/**附表主键ID*/
	private String basicinfoId;

	/**基本情况*/
	private String isBasicinfoCmp;

	/**配偶情况*/
	private String isSpouseCmp;

	/**婚姻变化*/
	private String isMarriageCmp;

	/**因私出境（入境）*/
	private String isAbroadNoCmp;

	/**是否出国（境）旅游、探亲或因公临时出国（境）*/
	private String isAbroadCmp;

	/**领取因私护照或港澳通行证情况*/
	private String isPassportNoCmp;

	/**因私护照、港澳通行证持有使用情况*/
	private String isPassportCmp;

	/**与外国人通婚*/
	private String isIntermarryFsCmp;

	/**与港澳台居民通婚*/
	private String isIntermarryHmtCmp;

	/**亲属移居境外*/
	private String isEmigrateCmp;

	/**亲属外派机构任职、定居或入籍*/
	private String isStationedAbroadCmp;
	
	/**从业情况*/
	private String isEmployCmp;
	
	/**被追究刑事责任情况*/
	private String isCriminalCmp;

	/**个人薪酬*/
	private String isSalaryCmp;

	/**个人年度总收入*/
	private String isIncomeCmp;

	/**个人房产情况*/
	private String isHouseCmp;

	/**个人持有股票情况*/
	private String isStockCmp;

	/**基金等金融产品*/
	private String isFundCmp;

	/**保险情况*/
	private String isInsuranceCmp;

	/**本人营利性有关情况*/
	private String isBusinessCmp;

	/**境外存款*/
	private String isOverseasDepositCmp;

	/**境外投资*/
	private String isOverseasInvestCmp;

	/**其他事项*/
	private String isOtherMattersCmp;
	
	/**
	 * 数据类型
	 */
	private String dataType;

	/**股票经营情况*/
	private String isStockBusinessCmp;

	/**中介经营情况*/
	private String isAgencyBusinessCmp;

	/**出境相关事项*/
	private String isAbroadMattersCmp;

	/**身体状况*/
	private String isBodyStatusCmp;

	/**境外出版物*/
	private String isForeignPublicationCmp;

	/**境外荣誉*/
	private String isForeignHonorCmp;
	
	/**境外房产*/
	private String isOverseasHouseCmp;
	
	/**境外股票*/
	private String isOverseasStockCmp;
	
	/**境外基金*/
	private String isOverseasFundCmp;
	
	/**境外保险*/
	private String isOverseasInsuranceCmp;

	/**
	 * Sets all 33 is...Cmp flags to noCmp but leaves id, basicinfoId and dataType null; a new row
	 * therefore starts with every section in one state, and any flag added to the class must also
	 * be added here.
	 */
	public IIncompletePojo(String noCmp) {
		this.isBasicinfoCmp = noCmp;
		this.isSpouseCmp = noCmp;
		this.isMarriageCmp = noCmp;
		this.isAbroadNoCmp = noCmp;
		this.isAbroadCmp = noCmp;
		this.isPassportNoCmp = noCmp;
		this.isPassportCmp = noCmp;
		this.isIntermarryFsCmp = noCmp;
		this.isIntermarryHmtCmp = noCmp;
		this.isEmigrateCmp = noCmp;
		this.isStationedAbroadCmp = noCmp;
		this.isEmployCmp = noCmp; 
		this.isCriminalCmp = noCmp;
		this.isSalaryCmp = noCmp;
		this.isIncomeCmp = noCmp;
		this.isHouseCmp = noCmp;
		this.isStockCmp = noCmp;
		this.isFundCmp = noCmp;
		this.isInsuranceCmp = noCmp;
		this.isBusinessCmp = noCmp;
		this.isStockBusinessCmp = noCmp;
		this.isAgencyBusinessCmp = noCmp;
		this.isOverseasDepositCmp = noCmp;
		this.isOverseasInvestCmp = noCmp;
		this.isOtherMattersCmp = noCmp;
		this.isAbroadMattersCmp = noCmp; 
		this.isBodyStatusCmp = noCmp;
		this.isForeignPublicationCmp = noCmp;
		this.isForeignHonorCmp = noCmp;
		this.isOverseasHouseCmp = noCmp;
		this.isOverseasStockCmp = noCmp; 
		this.isOverseasFundCmp = noCmp;
		this.isOverseasInsuranceCmp = noCmp;
		
	}

	/**
	 * 判断完成情况表，是否全部填写完成
	 * @param reportYear 填报年度
	 * @return 全部完成为true
	 */
	public Boolean isAllComplete(String reportYear) {
		// 2023及以后年度统一按2023处理
		reportYear = ("2023".compareTo(reportYear)<=0) ?
				"2023" : reportYear;
		// These 19 flags are required in every year; "1".equals(...) makes a null or any other
		// value count as incomplete. isOtherMattersCmp and isAbroadMattersCmp are not checked for
		// any year.
		Boolean allComplete = "1".equals(isBasicinfoCmp)
				&& "1".equals(isSpouseCmp)
				&& "1".equals(isMarriageCmp)
				&& "1".equals(isAbroadNoCmp)
				&& "1".equals(isAbroadCmp)
				&& "1".equals(isPassportNoCmp)
				&& "1".equals(isPassportCmp)
				&& "1".equals(isEmigrateCmp)
				&& "1".equals(isStationedAbroadCmp)
				&& "1".equals(isEmployCmp)
				&& "1".equals(isCriminalCmp)
				&& "1".equals(isSalaryCmp)
				&& "1".equals(isIncomeCmp)
				&& "1".equals(isHouseCmp)
				&& "1".equals(isStockCmp)
				&& "1".equals(isFundCmp)
				&& "1".equals(isInsuranceCmp)
				&& "1".equals(isBusinessCmp)
				&& "1".equals(isOverseasDepositCmp)
				;
		// reportYear was normalized by string comparison, which orders four-digit years correctly:
		// "2025" becomes "2023" and "2022" stays "2022". A null year throws at compareTo before
		// this point.
		switch (reportYear) {
			// For 2020, the two intermarriage flags and overseas investment are also required.
			case "2020":
				allComplete = allComplete
                        && "1".equals(isIntermarryFsCmp)
                        && "1".equals(isIntermarryHmtCmp)
                        && "1".equals(isOverseasInvestCmp)
                ;
				break;
			// For 2021, the same three flags as 2020 are required, plus stock business and agency
			// business.
			case "2021":
				allComplete = allComplete
                        && "1".equals(isIntermarryFsCmp)
                        && "1".equals(isIntermarryHmtCmp)
                        && "1".equals(isOverseasInvestCmp)
                        && "1".equals(isStockBusinessCmp)
                        && "1".equals(isAgencyBusinessCmp)
                ;
				break;
			// For 2023 and later, intermarriage and overseas investment are no longer required.
			// Instead, stock and agency business, body status, and the four overseas asset flags
			// are required.
			case "2023":
				allComplete = allComplete
                        && "1".equals(isStockBusinessCmp)
                        && "1".equals(isAgencyBusinessCmp)
                        && "1".equals(isBodyStatusCmp)
                        && "1".equals(isOverseasHouseCmp)
                        && "1".equals(isOverseasStockCmp)
                        && "1".equals(isOverseasFundCmp)
                        && "1".equals(isOverseasInsuranceCmp)
                ;
				// Foreign honor and foreign publication are required only when this branch check
				// is true, so the same flags can give different results in different deployments.
				if(BranchCache.isZZBVersion()) {
					allComplete = allComplete
							&& "1".equals(isForeignHonorCmp)
							&& "1".equals(isForeignPublicationCmp)
							;
				}
				break;
			// Years with no case, such as "2019" or "2022", are judged on the common 19 flags
			// alone.
			default:
				break;
		}
		// Always returns non-null because the value is built only from && of boolean comparisons.
		return allComplete;
	}
}
