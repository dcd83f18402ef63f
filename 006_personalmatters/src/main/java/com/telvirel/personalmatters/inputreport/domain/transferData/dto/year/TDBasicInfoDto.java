/*
 * Holds one person's yearly report as a single serializable object. It carries a block of basic
 * fields exposed to JSON under keys basicInfo01 to basicInfo18, and a set of reported matters
 * under keys beginning with "matter". Those matters are mostly lists of item DTOs or single DTOs,
 * several with a free-text ...Reamrk string beside them. Setters store values exactly as given.
 * For the coded fields, the getters turn the stored code into a display name through
 * TranslateUtil.getCodeNameForCode, and two flag getters collapse raw markers into 是 or 否. Jackson
 * serialization, equals, hashCode and toString all read through these getters, so each of them
 * sees the translated or flagged text rather than the stored code.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every field except serialVersionUID and a3921 has an explicit JsonProperty key, so the JSON keys
 * are decoupled from the Java names. Renaming a Java field leaves the JSON unchanged, while
 * changing a key changes the wire format. a0101 and a0184 are the only fields marked
 * EncryptDBColumn under this EncryptDBBean class. Each TranslateAtt typeFlag matches the flag that
 * field's getter passes to TranslateUtil: ethnic, jobLevel, Biaoqian, ZB09A, politic, unitType,
 * onJob and reportType. a3921 has no TranslateAtt, yet getA0141 still translates it under
 * "politic".
 */
@EncryptDBBean
public class TDBasicInfoDto implements Serializable {
	/**
	 * Java serialization checks this fixed value when reading an object back. Adding a field keeps
	 * older serialized forms readable, and the new field comes back null. Serializing the whole
	 * object also requires every element held in the lists and every nested DTO to be
	 * Serializable; otherwise writing fails with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 姓名
	 */
	@EncryptDBColumn
	@JsonProperty(value = "basicInfo01")
	private String a0101;
	/**
	 * 身份证号
	 */
	@EncryptDBColumn
	@JsonProperty(value = "basicInfo02")
	private String a0184;
	/**
	 * 报告日期(填报日期)
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty(value = "basicInfo03")
	private Date reportDate;
	/**
	 * 民族
	 */
	@TranslateAtt(typeFlag = "ethnic")
	@JsonProperty(value = "basicInfo04")
	private String a0117;
	/**
	 * 出生年月
	 */
	@JsonProperty(value = "basicInfo05")
	private String a0111A;
	/**
	 * （干部信息）工作单位
	 */
	@JsonProperty(value = "basicInfo06")
	private String workUnit;
	/**
	 * （干部信息）职务
	 */
	@JsonProperty(value = "basicInfo07")
	private String a0192;
	/**
	 * （干部信息）职务层次
	 */
	@TranslateAtt(typeFlag = "jobLevel")
	@JsonProperty(value = "basicInfo08")
	private String a0501B;
	//标签
	@TranslateAtt(typeFlag = "Biaoqian")
	@JsonProperty(value = "basicInfo09")
	private String classLabel;
	//级别
	@TranslateAtt(typeFlag = "ZB09A")
	@JsonProperty(value = "basicInfo10")
	private String rank;
	//政治面貌
	@TranslateAtt(typeFlag = "politic")
	@JsonProperty(value = "basicInfo11")
	private String a0141;
	/**
	 * JsonIgnore on the field removes the whole a3921 property from Jackson, so it is neither
	 * written nor read as JSON, and it can only be filled through setA3921 or other non-Jackson
	 * code. Its value still reaches JSON indirectly, because getA0141 appends its translated name
	 * to the a0141 output.
	 */
	@JsonIgnore
	private String a3921;
	//单位类别
	@TranslateAtt(typeFlag = "unitType")
	@JsonProperty(value = "basicInfo12")
	private String unitType;
	//是否在岗
	@TranslateAtt(typeFlag = "onJob")
	@JsonProperty(value = "basicInfo13")
	private String onJob;
	//报告类型
	@TranslateAtt(typeFlag = "reportType")
	@JsonProperty(value = "basicInfo14")
	private String reportType;
	//是否中管干部
	@JsonProperty(value = "basicInfo15")
	private String isNewCm;
	//权属值
	@JsonProperty(value = "basicInfo16")
	private String attirtubeValue;
	//旧数据批次（"tj" 显示为"是"）
	@JsonProperty(value = "basicInfo17")
	private String oldDataBatch;
	//年度
	@JsonProperty(value = "basicInfo18")
	private String year;
	// 1 配偶情况
	@JsonProperty(value = "matterSpouse")
	private List<TDSpouseDto> matterSpouse;
	// 婚姻情况
	@JsonProperty(value = "matter01")
	private TDMarriageDto marriageDto;
	// 2		身体状况
	@JsonProperty(value = "matter02")
	private List<TDBodyStatusDto> bodyStatusDtoList;
	// 2	身体状况备注
	@JsonProperty(value = "matter02Reamrk")
	private String bodyStatusReamrk;
	//3.1因私出国（境）定居（工作學習）的配偶和子女
	@JsonProperty(value = "matter031")
	private List<TDAbroadNoDto> abroadNoDtoList;
	//3.2 因私出国（境）定居（工作學習）的配偶和子女
	@JsonProperty(value = "matter032")
	private List<TDAbroadDto> abroadDtoList;
	//4.1 配偶子女已因私（往來港澳地區）護照
	@JsonProperty(value = "matter041")
	private List<TDPasspornoDto> passpornoDtoList;
	//4.2 因私國外護照
	@JsonProperty(value = "matter042")
	private List<TDPassportDto> passportDtoList;
	//5 境外受獎（紀念）情況
	@JsonProperty(value = "matter05")
	private List<TDForeignHonorDto> foreignHonorDtoList;
	//6		境外受赠文物和藏书情况
	@JsonProperty(value = "matter06")
	private List<TDForeignPublicationDto> foreignPublicationDtoList;
	//7 受聘任职情况
	@JsonProperty(value = "matter07")
	private List<TDEmployDto> employDtoList;
	//7	受聘任职情况备注
	@JsonProperty(value = "matter07Reamrk")
	private String employReamrk;
	//8		移居国（境）外情况
	@JsonProperty(value = "matter08")
	private List<TDEmigrateDto> emigrateDtoList;
	//9		驻外情况
	@JsonProperty(value = "matter09")
	private List<TDStationedAbroadDto> stationedAbroadDtoList;
	//	10		被追究刑事责任和刑事处罚
	@JsonProperty(value = "matter10")
	private List<TDCriminalDto> criminalDtoList;
	//		11		收入情况
	@JsonProperty(value = "matter11")
	private TDSalaryDto salaryDto;
	//		12	本人及配偶、共同生活的子女工资性收入和个人劳务报酬、偶然性所得及相关费用情况
	@JsonProperty(value = "matter12")
	private TDIncomeDto incomeDto;
	//		13	房产
	@JsonProperty(value = "matter13")
	private List<TDHouseDto> houseDtoList;
	//13	房产备注
	@JsonProperty(value = "matter13Reamrk")
	private String houseReamrk;
	//		14	境外房产
	@JsonProperty(value = "matter14")
	private List<TDOverseasHouseDto> overseasHouseDtoList;
	//14	境外房产备注
	@JsonProperty(value = "matter14Reamrk")
	private String overseasHouseReamrk;
	//		15	境内上市公司股票情况
	@JsonProperty(value = "matter15")
	private List<TDStockDto> stockDtoList;
	//15	境内上市公司股票情况备注
	@JsonProperty(value = "matter15Reamrk")
	private String stockReamrk;
	//		16	境外股票情况
	@JsonProperty(value = "matter16")
	private List<TDOverseasStockDto> overseasStockDtoList;
	//16	境外股票情况备注
	@JsonProperty(value = "matter16Reamrk")
	private String overseasStockReamrk;
	//		17	基金情况
	@JsonProperty(value = "matter17")
	private List<TDFundDto> fundDtoList;
	//17	基金情况备注
	@JsonProperty(value = "matter17Reamrk")
	private String fundReamrk;
	//		18	境外基金情况
	@JsonProperty(value = "matter18")
	private List<TDOverseasFundDto> overseasFundDtoList;
	//18	境外基金情况备注
	@JsonProperty(value = "matter18Reamrk")
	private String overseasFundReamrk;
	//		19	入寿险及养老年金保险等保险情况
	@JsonProperty(value = "matter19")
	private List<TDInsuranceDto> insuranceDtoList;
	//19	入寿险及养老年金保险等保险情况备注
	@JsonProperty(value = "matter19Reamrk")
	private String insuranceReamrk;
	//		20	境外保险情况
	@JsonProperty(value = "matter20")
	private List<TDOverseasInsuranceDto> overseasInsuranceDtoList;
	//20	境外保险情况备注
	@JsonProperty(value = "matter20Reamrk")
	private String overseasInsuranceReamrk;
	//	21	经商办企业情况
	@JsonProperty(value = "matter21")
	private List<TDBusinessDto> businessDtoList;
	//		22	委托境内外代为经营情况
	@JsonProperty(value = "matter22")
	private List<TDAgencyBusinessDto> agencyBusinessDtoList;
	//		23	任职受薪情况（经商办企业除外）
	@JsonProperty(value = "matter23")
	private List<TDStockBusinessDto> stockBusinessDtoList;
	//		24	境外存款（含银行、证券、保险机构等）情况
	@JsonProperty(value = "matter24")
	private List<TDOverseasDepositDto> overseasDepositDtoList;
	//		25	其他需要报告的事项
	@JsonProperty(value = "matterOther")
	private TDOtherMatterDto matterOther;
	//添加的境外事项
	@JsonProperty(value = "matterOverseas")
	private String matterOverseas;

		/**
		 * Returns the display name that TranslateUtil maps to the stored code under the "ethnic"
		 * flag, not the code itself, while setA0117 stores whatever it is given. Passing this
		 * getter's result back into the setter would therefore replace the code with its name.
		 * Because Jackson serializes through getters, the basicInfo04 key carries the name.
		 */
		public String getA0117() {
        return TranslateUtil.getCodeNameForCode("ethnic",a0117);
    }

    /**
     * Same translation scheme as getA0117, using the "jobLevel" flag. The basicInfo08 key in
     * serialized JSON therefore carries the name, and the raw a0501B code can only be read through
     * the field itself.
     */
    public String getA0501B() {
        return TranslateUtil.getCodeNameForCode("jobLevel",a0501B);
    }
    
    /**
     * Translates classLabel under the "Biaoqian" flag. The flag string must match the TranslateAtt
     * typeFlag on the field and the key TranslateUtil knows, including its capitalisation.
     */
    public String getClassLabel() {
		return TranslateUtil.getCodeNameForCode("Biaoqian",classLabel);
	}

    /**
     * Translates rank under the "ZB09A" flag, so basicInfo10 in JSON is the looked-up name rather
     * than the stored code.
     */
    public String getRank() {
    		return TranslateUtil.getCodeNameForCode("ZB09A",rank);
    	}
    
	/**
	 * Builds the basicInfo11 text from two codes. The a0141 code is always translated, and the
	 * a3921 code is added only when present. Both lookups use the same "politic" flag, so the two
	 * codes are expected to come from the same code table.
	 */
	public String getA0141() {
    		String politicName = TranslateUtil.getCodeNameForCode("politic",a0141);
		// StringUtils.isNotBlank rejects null, the empty string and whitespace-only strings. For
		// example, a3921 = "  " leaves the result as just the a0141 name, with no trailing comma.
		if(StringUtils.isNotBlank(a3921)) {
			// The two names are joined by a bare comma with no space. For a0141 = P1 and a3921 =
			// P2, the result is name(P1) + "," + name(P2). Anything that parses this output back
			// must split on "," alone.
			politicName = politicName + "," + TranslateUtil.getCodeNameForCode("politic",a3921);
		}
        return politicName;
    }

	/**
	 * Translates unitType under the "unitType" flag. Here the flag and the field share the same
	 * spelling, unlike getA0117 and getA0501B.
	 */
	public String getUnitType() {
    		return TranslateUtil.getCodeNameForCode("unitType",unitType);
    	}
    
    /**
     * Translates the onJob code under the "onJob" flag, so basicInfo13 carries a name rather than
     * the stored code.
     */
    public String getOnJob() {
		return TranslateUtil.getCodeNameForCode("onJob",onJob);
	}

	/**
	 * Translates reportType under the "reportType" flag, so basicInfo14 carries the looked-up
	 * name.
	 */
	public String getReportType() {
		return TranslateUtil.getCodeNameForCode("reportType",reportType);
	}

	/**
	 * Only the exact string "1" yields 是. Null, "0", " 1", "是" and every other value yield 否, so
	 * this getter never returns null or the stored value. Because the result is a fixed Chinese
	 * word, calling setIsNewCm(getIsNewCm()) stores "是" or "否", after which this getter returns 否
	 * even if the original value was "1".
	 */
	public String getIsNewCm() {
		return  "1".equals(isNewCm) ? "是" : "否";
	}

	/**
	 * The match is exact and case-sensitive: "tj" gives 是, while "TJ", " tj", null and all other
	 * values give 否. Like getIsNewCm, it never returns null, so a missing batch value is
	 * indistinguishable from any non-"tj" value once serialized.
	 */
	public String getOldDataBatch() {
		return  "tj".equals(oldDataBatch) ? "是" : "否";
	}

	/**
	 * The plain getters from here onward return the stored field unchanged, with no translation.
	 * The EncryptDBColumn marker on a0101 does nothing inside this class itself.
	 */
	public String getA0101() {
		return a0101;
	}

	/**
	 * Returns the stored value as-is. Like a0101, this field is marked EncryptDBColumn, and it
	 * appears in toString output.
	 */
	public String getA0184() {
		return a0184;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Because java.util.Date is mutable, a
	 * caller changing the returned object changes this DTO's date. On output, JsonFormat writes
	 * only year-month-day as seen in the Asia/Shanghai zone, so the time of day is dropped.
	 */
	public Date getReportDate() {
		return reportDate;
	}

	/**
	 * Returned as the raw string. No date parsing or formatting happens here, unlike reportDate,
	 * which is a Date with a JsonFormat pattern.
	 */
	public String getA0111A() {
		return a0111A;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	/**
	 * Raw string, not translated; only the fields listed with TranslateAtt pass through
	 * TranslateUtil.
	 */
	public String getA0192() {
		return a0192;
	}

	/**
	 * Returns the raw a3921 code without translation, unlike getA0141, which shows its translated
	 * name. Jackson ignores this getter because the field is JsonIgnore'd.
	 */
	public String getA3921() {
		return a3921;
	}

	/**
	 * Raw value passed straight through to basicInfo16 in JSON; nothing in this class interprets
	 * it.
	 */
	public String getAttirtubeValue() {
		return attirtubeValue;
	}

	/**
	 * Kept as a string rather than a number, so values such as a leading-zero or blank year stay
	 * exactly as stored.
	 */
	public String getYear() {
		return year;
	}

	/**
	 * Returns the list reference itself, so adding to or removing from it changes this DTO. The
	 * field is never initialised here, so the result is null until a setter or Jackson fills it,
	 * rather than an empty list.
	 */
	public List<TDSpouseDto> getMatterSpouse() {
		return matterSpouse;
	}

	/**
	 * Single nested object under matter01 rather than a list. It is null when matter01 is absent
	 * from the incoming JSON.
	 */
	public TDMarriageDto getMarriageDto() {
		return marriageDto;
	}

	/**
	 * The list for matter02. Its free-text companion is held separately in bodyStatusReamrk and
	 * serialized under matter02Reamrk.
	 */
	public List<TDBodyStatusDto> getBodyStatusDtoList() {
		return bodyStatusDtoList;
	}

	/**
	 * Remark strings such as this one are independent of their lists: a remark can be set while
	 * its list is null or empty, and the other way round.
	 */
	public String getBodyStatusReamrk() {
		return bodyStatusReamrk;
	}

	/**
	 * matter031 and matter032 use two different element types, TDAbroadNoDto and TDAbroadDto, so
	 * they are separate lists rather than one list with a flag.
	 */
	public List<TDAbroadNoDto> getAbroadNoDtoList() {
		return abroadNoDtoList;
	}

	public List<TDAbroadDto> getAbroadDtoList() {
		return abroadDtoList;
	}

	/**
	 * matter041 and matter042 likewise use two distinct element types, TDPasspornoDto and
	 * TDPassportDto.
	 */
	public List<TDPasspornoDto> getPasspornoDtoList() {
		return passpornoDtoList;
	}

	public List<TDPassportDto> getPassportDtoList() {
		return passportDtoList;
	}

	public List<TDForeignHonorDto> getForeignHonorDtoList() {
		return foreignHonorDtoList;
	}

	public List<TDForeignPublicationDto> getForeignPublicationDtoList() {
		return foreignPublicationDtoList;
	}

	public List<TDEmployDto> getEmployDtoList() {
		return employDtoList;
	}

	public String getEmployReamrk() {
		return employReamrk;
	}

	public List<TDEmigrateDto> getEmigrateDtoList() {
		return emigrateDtoList;
	}

	public List<TDStationedAbroadDto> getStationedAbroadDtoList() {
		return stationedAbroadDtoList;
	}

	public List<TDCriminalDto> getCriminalDtoList() {
		return criminalDtoList;
	}

	/**
	 * matter11 and matter12 hold single objects, TDSalaryDto and TDIncomeDto, rather than lists,
	 * so each report has at most one of each.
	 */
	public TDSalaryDto getSalaryDto() {
		return salaryDto;
	}

	public TDIncomeDto getIncomeDto() {
		return incomeDto;
	}

	public List<TDHouseDto> getHouseDtoList() {
		return houseDtoList;
	}

	public String getHouseReamrk() {
		return houseReamrk;
	}

	public List<TDOverseasHouseDto> getOverseasHouseDtoList() {
		return overseasHouseDtoList;
	}

	public String getOverseasHouseReamrk() {
		return overseasHouseReamrk;
	}

	public List<TDStockDto> getStockDtoList() {
		return stockDtoList;
	}

	public String getStockReamrk() {
		return stockReamrk;
	}

	public List<TDOverseasStockDto> getOverseasStockDtoList() {
		return overseasStockDtoList;
	}

	public String getOverseasStockReamrk() {
		return overseasStockReamrk;
	}

	public List<TDFundDto> getFundDtoList() {
		return fundDtoList;
	}

	public String getFundReamrk() {
		return fundReamrk;
	}

	public List<TDOverseasFundDto> getOverseasFundDtoList() {
		return overseasFundDtoList;
	}

	public String getOverseasFundReamrk() {
		return overseasFundReamrk;
	}

	public List<TDInsuranceDto> getInsuranceDtoList() {
		return insuranceDtoList;
	}

	public String getInsuranceReamrk() {
		return insuranceReamrk;
	}

	public List<TDOverseasInsuranceDto> getOverseasInsuranceDtoList() {
		return overseasInsuranceDtoList;
	}

	public String getOverseasInsuranceReamrk() {
		return overseasInsuranceReamrk;
	}

	public List<TDBusinessDto> getBusinessDtoList() {
		return businessDtoList;
	}

	public List<TDAgencyBusinessDto> getAgencyBusinessDtoList() {
		return agencyBusinessDtoList;
	}

	public List<TDStockBusinessDto> getStockBusinessDtoList() {
		return stockBusinessDtoList;
	}

	public List<TDOverseasDepositDto> getOverseasDepositDtoList() {
		return overseasDepositDtoList;
	}

	/**
	 * The matterOther key holds one TDOtherMatterDto, not a list.
	 */
	public TDOtherMatterDto getMatterOther() {
		return matterOther;
	}

	/**
	 * Unlike the other matter fields, matterOverseas is a plain String, so whatever structure it
	 * carries is opaque to this class.
	 */
	public String getMatterOverseas() {
		return matterOverseas;
	}

	/**
	 * Stores the value as given. Nothing in this class transforms or checks it, which also applies
	 * to all the setters below.
	 */
	public void setA0101(String a0101) {
		this.a0101 = a0101;
	}

	public void setA0184(String a0184) {
		this.a0184 = a0184;
	}

	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	/**
	 * Stores the raw ethnic code; the translation happens only on the way out, in getA0117.
	 */
	public void setA0117(String a0117) {
		this.a0117 = a0117;
	}

	public void setA0111A(String a0111A) {
		this.a0111A = a0111A;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public void setA0192(String a0192) {
		this.a0192 = a0192;
	}

	/**
	 * Stores the raw jobLevel code, which getA0501B translates when read.
	 */
	public void setA0501B(String a0501B) {
		this.a0501B = a0501B;
	}

	public void setClassLabel(String classLabel) {
		this.classLabel = classLabel;
	}

	/**
	 * Stores the raw code that getRank looks up under "ZB09A".
	 */
	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * Stores the first politic code. getA0141 combines it with a3921 when that field is not blank.
	 */
	public void setA0141(String a0141) {
		this.a0141 = a0141;
	}

	/**
	 * The only way to fill a3921 from outside Jackson; its value then shows up inside getA0141's
	 * comma-joined result.
	 */
	public void setA3921(String a3921) {
		this.a3921 = a3921;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public void setOnJob(String onJob) {
		this.onJob = onJob;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	/**
	 * Stores any string unchanged, but the getter recognises only "1". For example,
	 * setIsNewCm("true") still reads back as 否.
	 */
	public void setIsNewCm(String isNewCm) {
		this.isNewCm = isNewCm;
	}

	public void setAttirtubeValue(String attirtubeValue) {
		this.attirtubeValue = attirtubeValue;
	}

	/**
	 * Stores the raw batch marker; only the exact value "tj" makes getOldDataBatch return 是.
	 */
	public void setOldDataBatch(String oldDataBatch) {
		this.oldDataBatch = oldDataBatch;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show through
	 * this DTO. The same holds for every list setter below.
	 */
	public void setMatterSpouse(List<TDSpouseDto> matterSpouse) {
		this.matterSpouse = matterSpouse;
	}

	public void setMarriageDto(TDMarriageDto marriageDto) {
		this.marriageDto = marriageDto;
	}

	public void setBodyStatusDtoList(List<TDBodyStatusDto> bodyStatusDtoList) {
		this.bodyStatusDtoList = bodyStatusDtoList;
	}

	public void setBodyStatusReamrk(String bodyStatusReamrk) {
		this.bodyStatusReamrk = bodyStatusReamrk;
	}

	public void setAbroadNoDtoList(List<TDAbroadNoDto> abroadNoDtoList) {
		this.abroadNoDtoList = abroadNoDtoList;
	}

	public void setAbroadDtoList(List<TDAbroadDto> abroadDtoList) {
		this.abroadDtoList = abroadDtoList;
	}

	public void setPasspornoDtoList(List<TDPasspornoDto> passpornoDtoList) {
		this.passpornoDtoList = passpornoDtoList;
	}

	public void setPassportDtoList(List<TDPassportDto> passportDtoList) {
		this.passportDtoList = passportDtoList;
	}

	public void setForeignHonorDtoList(List<TDForeignHonorDto> foreignHonorDtoList) {
		this.foreignHonorDtoList = foreignHonorDtoList;
	}

	public void setForeignPublicationDtoList(List<TDForeignPublicationDto> foreignPublicationDtoList) {
		this.foreignPublicationDtoList = foreignPublicationDtoList;
	}

	public void setEmployDtoList(List<TDEmployDto> employDtoList) {
		this.employDtoList = employDtoList;
	}

	public void setEmployReamrk(String employReamrk) {
		this.employReamrk = employReamrk;
	}

	public void setEmigrateDtoList(List<TDEmigrateDto> emigrateDtoList) {
		this.emigrateDtoList = emigrateDtoList;
	}

	public void setStationedAbroadDtoList(List<TDStationedAbroadDto> stationedAbroadDtoList) {
		this.stationedAbroadDtoList = stationedAbroadDtoList;
	}

	public void setCriminalDtoList(List<TDCriminalDto> criminalDtoList) {
		this.criminalDtoList = criminalDtoList;
	}

	public void setSalaryDto(TDSalaryDto salaryDto) {
		this.salaryDto = salaryDto;
	}

	public void setIncomeDto(TDIncomeDto incomeDto) {
		this.incomeDto = incomeDto;
	}

	public void setHouseDtoList(List<TDHouseDto> houseDtoList) {
		this.houseDtoList = houseDtoList;
	}

	public void setHouseReamrk(String houseReamrk) {
		this.houseReamrk = houseReamrk;
	}

	public void setOverseasHouseDtoList(List<TDOverseasHouseDto> overseasHouseDtoList) {
		this.overseasHouseDtoList = overseasHouseDtoList;
	}

	public void setOverseasHouseReamrk(String overseasHouseReamrk) {
		this.overseasHouseReamrk = overseasHouseReamrk;
	}

	public void setStockDtoList(List<TDStockDto> stockDtoList) {
		this.stockDtoList = stockDtoList;
	}

	public void setStockReamrk(String stockReamrk) {
		this.stockReamrk = stockReamrk;
	}

	public void setOverseasStockDtoList(List<TDOverseasStockDto> overseasStockDtoList) {
		this.overseasStockDtoList = overseasStockDtoList;
	}

	public void setOverseasStockReamrk(String overseasStockReamrk) {
		this.overseasStockReamrk = overseasStockReamrk;
	}

	public void setFundDtoList(List<TDFundDto> fundDtoList) {
		this.fundDtoList = fundDtoList;
	}

	public void setFundReamrk(String fundReamrk) {
		this.fundReamrk = fundReamrk;
	}

	public void setOverseasFundDtoList(List<TDOverseasFundDto> overseasFundDtoList) {
		this.overseasFundDtoList = overseasFundDtoList;
	}

	public void setOverseasFundReamrk(String overseasFundReamrk) {
		this.overseasFundReamrk = overseasFundReamrk;
	}

	public void setInsuranceDtoList(List<TDInsuranceDto> insuranceDtoList) {
		this.insuranceDtoList = insuranceDtoList;
	}

	public void setInsuranceReamrk(String insuranceReamrk) {
		this.insuranceReamrk = insuranceReamrk;
	}

	public void setOverseasInsuranceDtoList(List<TDOverseasInsuranceDto> overseasInsuranceDtoList) {
		this.overseasInsuranceDtoList = overseasInsuranceDtoList;
	}

	public void setOverseasInsuranceReamrk(String overseasInsuranceReamrk) {
		this.overseasInsuranceReamrk = overseasInsuranceReamrk;
	}

	public void setBusinessDtoList(List<TDBusinessDto> businessDtoList) {
		this.businessDtoList = businessDtoList;
	}

	public void setAgencyBusinessDtoList(List<TDAgencyBusinessDto> agencyBusinessDtoList) {
		this.agencyBusinessDtoList = agencyBusinessDtoList;
	}

	public void setStockBusinessDtoList(List<TDStockBusinessDto> stockBusinessDtoList) {
		this.stockBusinessDtoList = stockBusinessDtoList;
	}

	public void setOverseasDepositDtoList(List<TDOverseasDepositDto> overseasDepositDtoList) {
		this.overseasDepositDtoList = overseasDepositDtoList;
	}

	public void setMatterOther(TDOtherMatterDto matterOther) {
		this.matterOther = matterOther;
	}

	public void setMatterOverseas(String matterOverseas) {
		this.matterOverseas = matterOverseas;
	}

	/**
	 * Two reports are equal when every getter result matches. Because coded fields are compared
	 * after translation, two different codes that TranslateUtil maps to the same name compare
	 * equal, and the result depends on what TranslateUtil returns at the moment of the call.
	 */
	@Override
	public boolean equals(Object o) {
		// Fast path: the same instance is always equal to itself, without running any
		// translations.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check.
		if (!(o instanceof TDBasicInfoDto)) return false;
		TDBasicInfoDto other = (TDBasicInfoDto) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass overrides
		// canEqual to reject plain TDBasicInfoDto instances.
		if (!other.canEqual(this)) return false;
		Object this$a0101 = this.getA0101();
		Object other$a0101 = other.getA0101();
		// Each pair is compared null-safely: both null counts as a match, exactly one null as a
		// mismatch, otherwise the value's own equals decides.
		if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
		Object this$a0184 = this.getA0184();
		Object other$a0184 = other.getA0184();
		if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
		Object this$reportDate = this.getReportDate();
		Object other$reportDate = other.getReportDate();
		if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
			return false;
		// getA0117 returns translated names, so equality here is on ethnic names, not on the
		// stored codes.
		Object this$a0117 = this.getA0117();
		Object other$a0117 = other.getA0117();
		if (this$a0117 == null ? other$a0117 != null : !this$a0117.equals(other$a0117)) return false;
		Object this$a0111A = this.getA0111A();
		Object other$a0111A = other.getA0111A();
		if (this$a0111A == null ? other$a0111A != null : !this$a0111A.equals(other$a0111A)) return false;
		Object this$workUnit = this.getWorkUnit();
		Object other$workUnit = other.getWorkUnit();
		if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
		Object this$a0192 = this.getA0192();
		Object other$a0192 = other.getA0192();
		if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
		Object this$a0501B = this.getA0501B();
		Object other$a0501B = other.getA0501B();
		if (this$a0501B == null ? other$a0501B != null : !this$a0501B.equals(other$a0501B)) return false;
		Object this$classLabel = this.getClassLabel();
		Object other$classLabel = other.getClassLabel();
		if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
			return false;
		Object this$rank = this.getRank();
		Object other$rank = other.getRank();
		if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
		// getA0141 already includes the a3921 name when a3921 is not blank, so a3921 influences
		// equality twice: here and again in the raw comparison that follows.
		Object this$a0141 = this.getA0141();
		Object other$a0141 = other.getA0141();
		if (this$a0141 == null ? other$a0141 != null : !this$a0141.equals(other$a0141)) return false;
		// a3921 is compared raw through getA3921, unlike the translated politic text above.
		Object this$a3921 = this.getA3921();
		Object other$a3921 = other.getA3921();
		if (this$a3921 == null ? other$a3921 != null : !this$a3921.equals(other$a3921)) return false;
		Object this$unitType = this.getUnitType();
		Object other$unitType = other.getUnitType();
		if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
		Object this$onJob = this.getOnJob();
		Object other$onJob = other.getOnJob();
		if (this$onJob == null ? other$onJob != null : !this$onJob.equals(other$onJob)) return false;
		Object this$reportType = this.getReportType();
		Object other$reportType = other.getReportType();
		if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
			return false;
		// getIsNewCm collapses values, so isNewCm = "0" on one side and null on the other both
		// give 否 and compare equal.
		Object this$isNewCm = this.getIsNewCm();
		Object other$isNewCm = other.getIsNewCm();
		if (this$isNewCm == null ? other$isNewCm != null : !this$isNewCm.equals(other$isNewCm)) return false;
		Object this$attirtubeValue = this.getAttirtubeValue();
		Object other$attirtubeValue = other.getAttirtubeValue();
		if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
			return false;
		// Same collapse as isNewCm: "TJ" and null both read as 否 and match each other, while only
		// exactly "tj" differs.
		Object this$oldDataBatch = this.getOldDataBatch();
		Object other$oldDataBatch = other.getOldDataBatch();
		if (this$oldDataBatch == null ? other$oldDataBatch != null : !this$oldDataBatch.equals(other$oldDataBatch))
			return false;
		Object this$year = this.getYear();
		Object other$year = other.getYear();
		if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
		// List.equals requires the same size and pairwise equal elements in the same order, so the
		// same items in a different order make two reports unequal. Element equality rests on
		// TDSpouseDto's own equals.
		Object this$matterSpouse = this.getMatterSpouse();
		Object other$matterSpouse = other.getMatterSpouse();
		if (this$matterSpouse == null ? other$matterSpouse != null : !this$matterSpouse.equals(other$matterSpouse))
			return false;
		// Nested DTO comparison uses TDMarriageDto.equals. Every other nested and list field below
		// likewise relies on its element type's equals.
		Object this$marriageDto = this.getMarriageDto();
		Object other$marriageDto = other.getMarriageDto();
		if (this$marriageDto == null ? other$marriageDto != null : !this$marriageDto.equals(other$marriageDto))
			return false;
		Object this$bodyStatusDtoList = this.getBodyStatusDtoList();
		Object other$bodyStatusDtoList = other.getBodyStatusDtoList();
		if (this$bodyStatusDtoList == null ? other$bodyStatusDtoList != null : !this$bodyStatusDtoList.equals(other$bodyStatusDtoList))
			return false;
		Object this$bodyStatusReamrk = this.getBodyStatusReamrk();
		Object other$bodyStatusReamrk = other.getBodyStatusReamrk();
		if (this$bodyStatusReamrk == null ? other$bodyStatusReamrk != null : !this$bodyStatusReamrk.equals(other$bodyStatusReamrk))
			return false;
		Object this$abroadNoDtoList = this.getAbroadNoDtoList();
		Object other$abroadNoDtoList = other.getAbroadNoDtoList();
		if (this$abroadNoDtoList == null ? other$abroadNoDtoList != null : !this$abroadNoDtoList.equals(other$abroadNoDtoList))
			return false;
		Object this$abroadDtoList = this.getAbroadDtoList();
		Object other$abroadDtoList = other.getAbroadDtoList();
		if (this$abroadDtoList == null ? other$abroadDtoList != null : !this$abroadDtoList.equals(other$abroadDtoList))
			return false;
		Object this$passpornoDtoList = this.getPasspornoDtoList();
		Object other$passpornoDtoList = other.getPasspornoDtoList();
		if (this$passpornoDtoList == null ? other$passpornoDtoList != null : !this$passpornoDtoList.equals(other$passpornoDtoList))
			return false;
		Object this$passportDtoList = this.getPassportDtoList();
		Object other$passportDtoList = other.getPassportDtoList();
		if (this$passportDtoList == null ? other$passportDtoList != null : !this$passportDtoList.equals(other$passportDtoList))
			return false;
		Object this$foreignHonorDtoList = this.getForeignHonorDtoList();
		Object other$foreignHonorDtoList = other.getForeignHonorDtoList();
		if (this$foreignHonorDtoList == null ? other$foreignHonorDtoList != null : !this$foreignHonorDtoList.equals(other$foreignHonorDtoList))
			return false;
		Object this$foreignPublicationDtoList = this.getForeignPublicationDtoList();
		Object other$foreignPublicationDtoList = other.getForeignPublicationDtoList();
		if (this$foreignPublicationDtoList == null ? other$foreignPublicationDtoList != null : !this$foreignPublicationDtoList.equals(other$foreignPublicationDtoList))
			return false;
		Object this$employDtoList = this.getEmployDtoList();
		Object other$employDtoList = other.getEmployDtoList();
		if (this$employDtoList == null ? other$employDtoList != null : !this$employDtoList.equals(other$employDtoList))
			return false;
		Object this$employReamrk = this.getEmployReamrk();
		Object other$employReamrk = other.getEmployReamrk();
		if (this$employReamrk == null ? other$employReamrk != null : !this$employReamrk.equals(other$employReamrk))
			return false;
		Object this$emigrateDtoList = this.getEmigrateDtoList();
		Object other$emigrateDtoList = other.getEmigrateDtoList();
		if (this$emigrateDtoList == null ? other$emigrateDtoList != null : !this$emigrateDtoList.equals(other$emigrateDtoList))
			return false;
		Object this$stationedAbroadDtoList = this.getStationedAbroadDtoList();
		Object other$stationedAbroadDtoList = other.getStationedAbroadDtoList();
		if (this$stationedAbroadDtoList == null ? other$stationedAbroadDtoList != null : !this$stationedAbroadDtoList.equals(other$stationedAbroadDtoList))
			return false;
		Object this$criminalDtoList = this.getCriminalDtoList();
		Object other$criminalDtoList = other.getCriminalDtoList();
		if (this$criminalDtoList == null ? other$criminalDtoList != null : !this$criminalDtoList.equals(other$criminalDtoList))
			return false;
		// The single salary and income objects are compared with their own equals, just like the
		// list elements.
		Object this$salaryDto = this.getSalaryDto();
		Object other$salaryDto = other.getSalaryDto();
		if (this$salaryDto == null ? other$salaryDto != null : !this$salaryDto.equals(other$salaryDto)) return false;
		Object this$incomeDto = this.getIncomeDto();
		Object other$incomeDto = other.getIncomeDto();
		if (this$incomeDto == null ? other$incomeDto != null : !this$incomeDto.equals(other$incomeDto)) return false;
		Object this$houseDtoList = this.getHouseDtoList();
		Object other$houseDtoList = other.getHouseDtoList();
		if (this$houseDtoList == null ? other$houseDtoList != null : !this$houseDtoList.equals(other$houseDtoList))
			return false;
		Object this$houseReamrk = this.getHouseReamrk();
		Object other$houseReamrk = other.getHouseReamrk();
		if (this$houseReamrk == null ? other$houseReamrk != null : !this$houseReamrk.equals(other$houseReamrk))
			return false;
		Object this$overseasHouseDtoList = this.getOverseasHouseDtoList();
		Object other$overseasHouseDtoList = other.getOverseasHouseDtoList();
		if (this$overseasHouseDtoList == null ? other$overseasHouseDtoList != null : !this$overseasHouseDtoList.equals(other$overseasHouseDtoList))
			return false;
		Object this$overseasHouseReamrk = this.getOverseasHouseReamrk();
		Object other$overseasHouseReamrk = other.getOverseasHouseReamrk();
		if (this$overseasHouseReamrk == null ? other$overseasHouseReamrk != null : !this$overseasHouseReamrk.equals(other$overseasHouseReamrk))
			return false;
		Object this$stockDtoList = this.getStockDtoList();
		Object other$stockDtoList = other.getStockDtoList();
		if (this$stockDtoList == null ? other$stockDtoList != null : !this$stockDtoList.equals(other$stockDtoList))
			return false;
		Object this$stockReamrk = this.getStockReamrk();
		Object other$stockReamrk = other.getStockReamrk();
		if (this$stockReamrk == null ? other$stockReamrk != null : !this$stockReamrk.equals(other$stockReamrk))
			return false;
		Object this$overseasStockDtoList = this.getOverseasStockDtoList();
		Object other$overseasStockDtoList = other.getOverseasStockDtoList();
		if (this$overseasStockDtoList == null ? other$overseasStockDtoList != null : !this$overseasStockDtoList.equals(other$overseasStockDtoList))
			return false;
		Object this$overseasStockReamrk = this.getOverseasStockReamrk();
		Object other$overseasStockReamrk = other.getOverseasStockReamrk();
		if (this$overseasStockReamrk == null ? other$overseasStockReamrk != null : !this$overseasStockReamrk.equals(other$overseasStockReamrk))
			return false;
		Object this$fundDtoList = this.getFundDtoList();
		Object other$fundDtoList = other.getFundDtoList();
		if (this$fundDtoList == null ? other$fundDtoList != null : !this$fundDtoList.equals(other$fundDtoList))
			return false;
		Object this$fundReamrk = this.getFundReamrk();
		Object other$fundReamrk = other.getFundReamrk();
		if (this$fundReamrk == null ? other$fundReamrk != null : !this$fundReamrk.equals(other$fundReamrk))
			return false;
		Object this$overseasFundDtoList = this.getOverseasFundDtoList();
		Object other$overseasFundDtoList = other.getOverseasFundDtoList();
		if (this$overseasFundDtoList == null ? other$overseasFundDtoList != null : !this$overseasFundDtoList.equals(other$overseasFundDtoList))
			return false;
		Object this$overseasFundReamrk = this.getOverseasFundReamrk();
		Object other$overseasFundReamrk = other.getOverseasFundReamrk();
		if (this$overseasFundReamrk == null ? other$overseasFundReamrk != null : !this$overseasFundReamrk.equals(other$overseasFundReamrk))
			return false;
		Object this$insuranceDtoList = this.getInsuranceDtoList();
		Object other$insuranceDtoList = other.getInsuranceDtoList();
		if (this$insuranceDtoList == null ? other$insuranceDtoList != null : !this$insuranceDtoList.equals(other$insuranceDtoList))
			return false;
		Object this$insuranceReamrk = this.getInsuranceReamrk();
		Object other$insuranceReamrk = other.getInsuranceReamrk();
		if (this$insuranceReamrk == null ? other$insuranceReamrk != null : !this$insuranceReamrk.equals(other$insuranceReamrk))
			return false;
		Object this$overseasInsuranceDtoList = this.getOverseasInsuranceDtoList();
		Object other$overseasInsuranceDtoList = other.getOverseasInsuranceDtoList();
		if (this$overseasInsuranceDtoList == null ? other$overseasInsuranceDtoList != null : !this$overseasInsuranceDtoList.equals(other$overseasInsuranceDtoList))
			return false;
		Object this$overseasInsuranceReamrk = this.getOverseasInsuranceReamrk();
		Object other$overseasInsuranceReamrk = other.getOverseasInsuranceReamrk();
		if (this$overseasInsuranceReamrk == null ? other$overseasInsuranceReamrk != null : !this$overseasInsuranceReamrk.equals(other$overseasInsuranceReamrk))
			return false;
		Object this$businessDtoList = this.getBusinessDtoList();
		Object other$businessDtoList = other.getBusinessDtoList();
		if (this$businessDtoList == null ? other$businessDtoList != null : !this$businessDtoList.equals(other$businessDtoList))
			return false;
		Object this$agencyBusinessDtoList = this.getAgencyBusinessDtoList();
		Object other$agencyBusinessDtoList = other.getAgencyBusinessDtoList();
		if (this$agencyBusinessDtoList == null ? other$agencyBusinessDtoList != null : !this$agencyBusinessDtoList.equals(other$agencyBusinessDtoList))
			return false;
		Object this$stockBusinessDtoList = this.getStockBusinessDtoList();
		Object other$stockBusinessDtoList = other.getStockBusinessDtoList();
		if (this$stockBusinessDtoList == null ? other$stockBusinessDtoList != null : !this$stockBusinessDtoList.equals(other$stockBusinessDtoList))
			return false;
		Object this$overseasDepositDtoList = this.getOverseasDepositDtoList();
		Object other$overseasDepositDtoList = other.getOverseasDepositDtoList();
		if (this$overseasDepositDtoList == null ? other$overseasDepositDtoList != null : !this$overseasDepositDtoList.equals(other$overseasDepositDtoList))
			return false;
		Object this$matterOther = this.getMatterOther();
		Object other$matterOther = other.getMatterOther();
		if (this$matterOther == null ? other$matterOther != null : !this$matterOther.equals(other$matterOther))
			return false;
		// matterOverseas is a plain String, so this last check is an ordinary string comparison.
		Object this$matterOverseas = this.getMatterOverseas();
		Object other$matterOverseas = other.getMatterOverseas();
		if (this$matterOverseas == null ? other$matterOverseas != null : !this$matterOverseas.equals(other$matterOverseas))
			return false;
		// Reached only when every field pair above matched.
		return true;
	}

	/**
	 * Subclasses that add state can override this to return false for objects that are not of the
	 * subclass, which equals consults on the other side.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof TDBasicInfoDto;
	}

	/**
	 * Built from the same getters as equals, so objects that equals treats as the same, including
	 * ones whose different codes translate to the same name, also get the same hash.
	 */
	@Override
	public int hashCode() {
		// Each field's hash is folded in by multiplying the running result by 59 and adding the
		// field's hash. Int overflow simply wraps around in Java, which is harmless for a hash.
		final int PRIME = 59;
		int result = 1;
		Object $a0101 = this.getA0101();
		// A null field contributes 43. For example, with a0101 and a0184 both null, the result
		// goes from 1 to 1*59+43 = 102, and then to 102*59+43 = 6061.
		result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
		Object $a0184 = this.getA0184();
		result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
		Object $reportDate = this.getReportDate();
		result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
		Object $a0117 = this.getA0117();
		// Uses the translated ethnic name, so the hash changes if TranslateUtil's mapping for the
		// code changes while the object sits in a hash-based collection.
		result = result * PRIME + ($a0117 == null ? 43 : $a0117.hashCode());
		Object $a0111A = this.getA0111A();
		result = result * PRIME + ($a0111A == null ? 43 : $a0111A.hashCode());
		Object $workUnit = this.getWorkUnit();
		result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
		Object $a0192 = this.getA0192();
		result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
		Object $a0501B = this.getA0501B();
		result = result * PRIME + ($a0501B == null ? 43 : $a0501B.hashCode());
		Object $classLabel = this.getClassLabel();
		result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
		Object $rank = this.getRank();
		result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
		Object $a0141 = this.getA0141();
		result = result * PRIME + ($a0141 == null ? 43 : $a0141.hashCode());
		Object $a3921 = this.getA3921();
		result = result * PRIME + ($a3921 == null ? 43 : $a3921.hashCode());
		Object $unitType = this.getUnitType();
		result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
		Object $onJob = this.getOnJob();
		result = result * PRIME + ($onJob == null ? 43 : $onJob.hashCode());
		Object $reportType = this.getReportType();
		result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
		Object $isNewCm = this.getIsNewCm();
		// The 是/否 text feeds the hash, not the raw isNewCm value.
		result = result * PRIME + ($isNewCm == null ? 43 : $isNewCm.hashCode());
		Object $attirtubeValue = this.getAttirtubeValue();
		result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
		Object $oldDataBatch = this.getOldDataBatch();
		result = result * PRIME + ($oldDataBatch == null ? 43 : $oldDataBatch.hashCode());
		Object $year = this.getYear();
		result = result * PRIME + ($year == null ? 43 : $year.hashCode());
		Object $matterSpouse = this.getMatterSpouse();
		// List.hashCode depends on element order and on each element's hashCode, so reordering a
		// list changes this report's hash.
		result = result * PRIME + ($matterSpouse == null ? 43 : $matterSpouse.hashCode());
		Object $marriageDto = this.getMarriageDto();
		result = result * PRIME + ($marriageDto == null ? 43 : $marriageDto.hashCode());
		Object $bodyStatusDtoList = this.getBodyStatusDtoList();
		result = result * PRIME + ($bodyStatusDtoList == null ? 43 : $bodyStatusDtoList.hashCode());
		Object $bodyStatusReamrk = this.getBodyStatusReamrk();
		result = result * PRIME + ($bodyStatusReamrk == null ? 43 : $bodyStatusReamrk.hashCode());
		Object $abroadNoDtoList = this.getAbroadNoDtoList();
		result = result * PRIME + ($abroadNoDtoList == null ? 43 : $abroadNoDtoList.hashCode());
		Object $abroadDtoList = this.getAbroadDtoList();
		result = result * PRIME + ($abroadDtoList == null ? 43 : $abroadDtoList.hashCode());
		Object $passpornoDtoList = this.getPasspornoDtoList();
		result = result * PRIME + ($passpornoDtoList == null ? 43 : $passpornoDtoList.hashCode());
		Object $passportDtoList = this.getPassportDtoList();
		result = result * PRIME + ($passportDtoList == null ? 43 : $passportDtoList.hashCode());
		Object $foreignHonorDtoList = this.getForeignHonorDtoList();
		result = result * PRIME + ($foreignHonorDtoList == null ? 43 : $foreignHonorDtoList.hashCode());
		Object $foreignPublicationDtoList = this.getForeignPublicationDtoList();
		result = result * PRIME + ($foreignPublicationDtoList == null ? 43 : $foreignPublicationDtoList.hashCode());
		Object $employDtoList = this.getEmployDtoList();
		result = result * PRIME + ($employDtoList == null ? 43 : $employDtoList.hashCode());
		Object $employReamrk = this.getEmployReamrk();
		result = result * PRIME + ($employReamrk == null ? 43 : $employReamrk.hashCode());
		Object $emigrateDtoList = this.getEmigrateDtoList();
		result = result * PRIME + ($emigrateDtoList == null ? 43 : $emigrateDtoList.hashCode());
		Object $stationedAbroadDtoList = this.getStationedAbroadDtoList();
		result = result * PRIME + ($stationedAbroadDtoList == null ? 43 : $stationedAbroadDtoList.hashCode());
		Object $criminalDtoList = this.getCriminalDtoList();
		result = result * PRIME + ($criminalDtoList == null ? 43 : $criminalDtoList.hashCode());
		Object $salaryDto = this.getSalaryDto();
		result = result * PRIME + ($salaryDto == null ? 43 : $salaryDto.hashCode());
		Object $incomeDto = this.getIncomeDto();
		result = result * PRIME + ($incomeDto == null ? 43 : $incomeDto.hashCode());
		Object $houseDtoList = this.getHouseDtoList();
		result = result * PRIME + ($houseDtoList == null ? 43 : $houseDtoList.hashCode());
		Object $houseReamrk = this.getHouseReamrk();
		result = result * PRIME + ($houseReamrk == null ? 43 : $houseReamrk.hashCode());
		Object $overseasHouseDtoList = this.getOverseasHouseDtoList();
		result = result * PRIME + ($overseasHouseDtoList == null ? 43 : $overseasHouseDtoList.hashCode());
		Object $overseasHouseReamrk = this.getOverseasHouseReamrk();
		result = result * PRIME + ($overseasHouseReamrk == null ? 43 : $overseasHouseReamrk.hashCode());
		Object $stockDtoList = this.getStockDtoList();
		result = result * PRIME + ($stockDtoList == null ? 43 : $stockDtoList.hashCode());
		Object $stockReamrk = this.getStockReamrk();
		result = result * PRIME + ($stockReamrk == null ? 43 : $stockReamrk.hashCode());
		Object $overseasStockDtoList = this.getOverseasStockDtoList();
		result = result * PRIME + ($overseasStockDtoList == null ? 43 : $overseasStockDtoList.hashCode());
		Object $overseasStockReamrk = this.getOverseasStockReamrk();
		result = result * PRIME + ($overseasStockReamrk == null ? 43 : $overseasStockReamrk.hashCode());
		Object $fundDtoList = this.getFundDtoList();
		result = result * PRIME + ($fundDtoList == null ? 43 : $fundDtoList.hashCode());
		Object $fundReamrk = this.getFundReamrk();
		result = result * PRIME + ($fundReamrk == null ? 43 : $fundReamrk.hashCode());
		Object $overseasFundDtoList = this.getOverseasFundDtoList();
		result = result * PRIME + ($overseasFundDtoList == null ? 43 : $overseasFundDtoList.hashCode());
		Object $overseasFundReamrk = this.getOverseasFundReamrk();
		result = result * PRIME + ($overseasFundReamrk == null ? 43 : $overseasFundReamrk.hashCode());
		Object $insuranceDtoList = this.getInsuranceDtoList();
		result = result * PRIME + ($insuranceDtoList == null ? 43 : $insuranceDtoList.hashCode());
		Object $insuranceReamrk = this.getInsuranceReamrk();
		result = result * PRIME + ($insuranceReamrk == null ? 43 : $insuranceReamrk.hashCode());
		Object $overseasInsuranceDtoList = this.getOverseasInsuranceDtoList();
		result = result * PRIME + ($overseasInsuranceDtoList == null ? 43 : $overseasInsuranceDtoList.hashCode());
		Object $overseasInsuranceReamrk = this.getOverseasInsuranceReamrk();
		result = result * PRIME + ($overseasInsuranceReamrk == null ? 43 : $overseasInsuranceReamrk.hashCode());
		Object $businessDtoList = this.getBusinessDtoList();
		result = result * PRIME + ($businessDtoList == null ? 43 : $businessDtoList.hashCode());
		Object $agencyBusinessDtoList = this.getAgencyBusinessDtoList();
		result = result * PRIME + ($agencyBusinessDtoList == null ? 43 : $agencyBusinessDtoList.hashCode());
		Object $stockBusinessDtoList = this.getStockBusinessDtoList();
		result = result * PRIME + ($stockBusinessDtoList == null ? 43 : $stockBusinessDtoList.hashCode());
		Object $overseasDepositDtoList = this.getOverseasDepositDtoList();
		result = result * PRIME + ($overseasDepositDtoList == null ? 43 : $overseasDepositDtoList.hashCode());
		Object $matterOther = this.getMatterOther();
		result = result * PRIME + ($matterOther == null ? 43 : $matterOther.hashCode());
		Object $matterOverseas = this.getMatterOverseas();
		// The last field folded in; reordering these steps would change every computed hash value,
		// though not which objects are equal.
		result = result * PRIME + ($matterOverseas == null ? 43 : $matterOverseas.hashCode());
		return result;
	}

	/**
	 * Reads through the getters, so coded fields print as translated names, the two flag fields
	 * print as 是 or 否, and a3921 prints both raw and inside a0141. Nested DTOs and lists print via
	 * their own toString.
	 */
	@Override
	public String toString() {
		// Every getter runs here, including the eight TranslateUtil lookups. The translations in
		// getA0141 are a3921-dependent, so building this string costs several lookups.
		return "TDBasicInfoDto(a0101=" + this.getA0101() + ", a0184=" + this.getA0184() + ", reportDate=" + this.getReportDate() + ", a0117=" + this.getA0117() + ", a0111A=" + this.getA0111A() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501B=" + this.getA0501B() + ", classLabel=" + this.getClassLabel() + ", rank=" + this.getRank() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", unitType=" + this.getUnitType() + ", onJob=" + this.getOnJob() + ", reportType=" + this.getReportType() + ", isNewCm=" + this.getIsNewCm() + ", attirtubeValue=" + this.getAttirtubeValue() + ", oldDataBatch=" + this.getOldDataBatch() + ", year=" + this.getYear() + ", matterSpouse=" + this.getMatterSpouse() + ", marriageDto=" + this.getMarriageDto() + ", bodyStatusDtoList=" + this.getBodyStatusDtoList() + ", bodyStatusReamrk=" + this.getBodyStatusReamrk() + ", abroadNoDtoList=" + this.getAbroadNoDtoList() + ", abroadDtoList=" + this.getAbroadDtoList() + ", passpornoDtoList=" + this.getPasspornoDtoList() + ", passportDtoList=" + this.getPassportDtoList() + ", foreignHonorDtoList=" + this.getForeignHonorDtoList() + ", foreignPublicationDtoList=" + this.getForeignPublicationDtoList() + ", employDtoList=" + this.getEmployDtoList() + ", employReamrk=" + this.getEmployReamrk() + ", emigrateDtoList=" + this.getEmigrateDtoList() + ", stationedAbroadDtoList=" + this.getStationedAbroadDtoList() + ", criminalDtoList=" + this.getCriminalDtoList() + ", salaryDto=" + this.getSalaryDto() + ", incomeDto=" + this.getIncomeDto() + ", houseDtoList=" + this.getHouseDtoList() + ", houseReamrk=" + this.getHouseReamrk() + ", overseasHouseDtoList=" + this.getOverseasHouseDtoList() + ", overseasHouseReamrk=" + this.getOverseasHouseReamrk() + ", stockDtoList=" + this.getStockDtoList() + ", stockReamrk=" + this.getStockReamrk() + ", overseasStockDtoList=" + this.getOverseasStockDtoList() + ", overseasStockReamrk=" + this.getOverseasStockReamrk() + ", fundDtoList=" + this.getFundDtoList() + ", fundReamrk=" + this.getFundReamrk() + ", overseasFundDtoList=" + this.getOverseasFundDtoList() + ", overseasFundReamrk=" + this.getOverseasFundReamrk() + ", insuranceDtoList=" + this.getInsuranceDtoList() + ", insuranceReamrk=" + this.getInsuranceReamrk() + ", overseasInsuranceDtoList=" + this.getOverseasInsuranceDtoList() + ", overseasInsuranceReamrk=" + this.getOverseasInsuranceReamrk() + ", businessDtoList=" + this.getBusinessDtoList() + ", agencyBusinessDtoList=" + this.getAgencyBusinessDtoList() + ", stockBusinessDtoList=" + this.getStockBusinessDtoList() + ", overseasDepositDtoList=" + this.getOverseasDepositDtoList() + ", matterOther=" + this.getMatterOther() + ", matterOverseas=" + this.getMatterOverseas() + ")";
	}
}
