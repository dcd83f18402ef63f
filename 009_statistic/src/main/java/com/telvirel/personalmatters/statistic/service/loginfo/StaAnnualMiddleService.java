package com.telvirel.personalmatters.statistic.service.loginfo;

/**
* @description: 年报中间信息处理服务接口
*/
public interface StaAnnualMiddleService {

	/**
	* @description: 处理基本信息
	*/
	public int procBasicInfo(String t_orgId);
	/**
	* @description: 处理涉外婚姻
	*/
	public int procMarriage(Integer t_page, String t_year);
	/**
	* @description: 处理无护照国（境）外居住
	*/
	public int procAbroadNo(Integer t_page, String t_year);
	/**
	* @description: 处理国（境）外居住
	*/
	public int procAbroad(Integer t_page, String t_year);
	/**
	* @description: 处理无护照短期出国（境）
	*/
	public int procPassportNo(Integer t_page, String t_year);
	/**
	* @description: 处理短期出国（境）
	*/
	public int procPassport(Integer t_page, String t_year);
	/**
	* @description: 处理子女与外籍人通婚
	*/
	public int procIntermarryFs(Integer t_page, String t_year);
	/**
	* @description: 处理配偶与外籍人通婚
	*/
	public int procIntermarryHmt(Integer t_page, String t_year);
	/**
	* @description: 处理移居国（境）外
	*/
	public int procEmigrate(Integer t_page, String t_year);
	/**
	* @description: 处理驻外人员
	*/
	public int procStationedAbroad(Integer t_page, String t_year);
	/**
	* @description: 处理就业（含跨区域流动）
	*/
	public int procEmploy(Integer t_page, String t_year);
	/**
	* @description: 受到刑事处罚
	*/
	public int procCriminal(Integer t_page, String t_year);
	/**
	* @description: 处理单位工资收入
	*/
	public int procSalary(Integer t_page, String t_year);
	/**
	* @description: 处理其他单位及个人
	*/
	public int procIncome(Integer t_page, String t_year);
	/**
	* @description: 处理房屋信息(含骨干人才购房地址）
	*/
	public int procHouse(Integer t_page, String t_year);
	/**
	* @description: 处理股票、基金、保险
	*/
	public int procStockFundInsurance(Integer t_page, String t_year);
	/**
	* @description: 处理从事营利性经营活动（兼职取酬）
	*/
	public int procBusiness(Integer t_page, String t_year);
	/**
	* @description: 处理从事中介活动（兼职取酬）
	*/
	public int procAgencyBusiness(Integer t_page, String t_year);
	/**
	* @description: 处理股票投资
	*/
	public int procStockBusiness(Integer t_page, String t_year);
	/**
	* @description: 处理境外存款
	*/
	public int procOverseasDeposit(Integer t_page, String t_year);
	/**
	* @description: 处理国外投资
	*/
	public int procOverseasInvest(Integer t_page, String t_year);
	/**
	* @description: 处理一般身体状况
	*/
	public int procBodyStatus(Integer t_page, String t_year);
	/**
	* @description: 处理国外房产
	*/
	public int procOverseasHouse(Integer t_page, String t_year);
	/**
	* @description: 处理国外股票
	*/
	public int procOverseasStock(Integer t_page, String t_year);
	/**
	* @description: 处理国外基金
	*/
	public int procOverseasFund(Integer t_page, String t_year);
	/**
	* @description: 处理境外保险
	*/
	public int procOverseasInsurance(Integer t_page, String t_year);

}
