package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 其他事项
 */
@Data
@Table(name = "check_other_matters")
public class IPersonOtherMatters extends IBasePojo {
	/**
	 * 信息ID
	 */
	@Docking("id")
	private String id;
	/**
	 * 所属填报ID
	 */
	@Docking("reporterid")
	private String fid;
	/**
	 * 其他事项
	 */
	@Docking("other_matters")
	private String otherMatters;
	/**
	 * 数据日期起
	 */
	@Docking("old_data_year1")
	private String oldDataYear1;
	/**
	 * 数据日期止
	 */
	@Docking("old_data_year2")
	private String oldDataYear2;
	/**
	 * 选择日期
	 */
	@Docking("old_data_year3")
	private String oldDataYear3;
	/**
	 * 录入人ID
	 */
	private String createBy;
}
