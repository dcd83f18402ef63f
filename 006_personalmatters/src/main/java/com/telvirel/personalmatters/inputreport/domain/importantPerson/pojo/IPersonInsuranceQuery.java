package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 保险查询信息
 */
@Data
@Table(name = "insurance_query")
@EncryptDBBean
public class IPersonInsuranceQuery extends IBasePojo {

	/**
	 * 信息ID
	 */
	@Docking("recordid")
	private String id;

	/**
	 * 所属填报ID
	 */
	@Docking("reporterid")
	private String checkNameId;

	/**
	 * 序号1
	 */
	@Docking("relation_num")
	private String order1;

	/**
	 * 姓名
	 */
	@Docking("name")
	@EncryptDBColumn
	private String name;

	/**
	 * 证件号码
	 */
	@Docking("identity_card")
	private String identityCard;

	/**
	 * 数据日期
	 */
	@Docking("data_date")
	private String dataDate;

	/**
	 * 保险产品名称
	 */
	@Docking("insurance_name")
	private String insuranceName;

	/**
	 * 保险合同号
	 */
	@Docking("insurance_number")
	private String insuranceNumber;

	/**
	 * 保险公司名称
	 */
	@Docking("company")
	private String company;

	/**
	 * 保险金额
	 */
	@Docking("insurance_value")
	private String insuranceValue;

	/**
	 * 币种
	 */
	@Docking("currency_type")
	private String currency;

	/**
	 * 导入文件ID
	 */
	@Docking("import_file")
	private String importFile;

	/**
	 * 批次号
	 */
	@Docking("batch_number")
	private String batchNumber;

	/**
	 * 查询文号
	 */
	@Docking("letter_number")
	private String letterNumber;

	/**
	 * 查询单位代码
	 */
	@Docking("unit_code")
	private String unitCode;

	/**
	 * 查询证件号码
	 */
	@Docking("identity_card_query")
	private String identityCardQuery;

	/**
	 * 称谓
	 */
	@Docking(value = "appellation", needTranslate = true)
	private String appellation;

	/**
	 * 是否同住
	 */
	@Docking(value = "is_together_life", needTranslate = true)
	private String isTogetherLife;

	/**
	 * 创建人ID
	 */
	private String createBy;

	/**
	 * 序号
	 */
	@Docking("relation_num")
	private String relationNum;

	/**
	 * 是否系统查询
	 */
	@Docking("is_system")
	private String isSystem;

	/**
	 * 是否匹配数据
	 */
	@Docking("auto_compare")
	private String autoCompare;

	/**
	 * 查询类型
	 */
	private String checkType;


	/**
	 * 备注
	 */
	@Docking("remark")
	private String remark;

}
