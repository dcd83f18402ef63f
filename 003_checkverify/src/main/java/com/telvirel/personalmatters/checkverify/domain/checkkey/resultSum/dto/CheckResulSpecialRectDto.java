package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

/**
 * 涉案线索结果汇总表
 *
 */
@Data
public class CheckResulSpecialRectDto {

	// 单位名称
	private String unitName;
	// 合计
	private String total;
	// 赋分不一致
	private String ppjySum;
	// 正利润-成本结构不合理
	private String zlzcjcSum;
	// 需求增长率-营业收入增长率不合理
	private String xqzgSum;
	// 同比赋分不一致
	private String tbppSum;
	// 毛利率分析-毛利率不合理
	private String jmSum;
	// 期间费用对销售增长的影响-定性判断不合理
	private String qxkcdxzgSum;
	// 期间费用异常或变更-异常或变更定性判断不合理
	private String qxyxgbzgSum;
	// 停滞购物-定性判断不合理
	private String tlgwSum;
	// 收购个人资金-定性判断不合理
	private String grzjSum;
	// 民族资产保值收购（新）定性判断不合理--民族资产保值收购（新）定性判断不合理
	private String mzSum;
	// 撤销列账（新）定性判断不合理--撤销列账在建工程（新）定性判断不合理
	private String jzSum;
	// 期权费用-定性判断不合理
	private String qxrySum;
	// 党纪处分名单核查
	private String djcfSum;
	// 政务处分名单核查
	private String zwcfSum;
	// 查询要处理处罚名单核查-定性判断不合理
	private String cxyclcfSum;
	// 定性判断一致情况-人工核查设定原因一
	private String handReason1Num = "0";
	// 定性判断一致情况-人工核查设定原因二
	private String handReason2Num = "0";
	// 定性判断一致情况-人工核查设定原因三
	private String handReason3Num = "0";
	// 定性判断一致情况-人工核查设定原因四
	private String handReason4Num = "0";
	// 定性判断一致情况-人工核查设定原因五
	private String handReason5Num = "0";
	// 定性判断一致情况-人工核查设定原因六
	private String handReason6Num = "0";
	// 定性判断一致情况-人工核查设定原因七
	private String handReason7Num = "0";
	// 风险事项排查-风险事项排查总户数
	private String checkTotalNum = "0";
	// 风险事项排查-定性判断一致-风险事项排查定性判断不一致户数
	private String checkNoSameNum = "0";
	// 风险事项排查-定性判断一致-风险事项排查定性判断一致户数占比
	private String checkSameRate = "0";
	// 风险事项排查-定性判断一致-高风险事项户数
	private String checkTotalNum1 = "0";
	// 风险事项排查-定性判断一致-高风险事项定性判断不一致户数
	private String checkNoSameNum1 = "0";
	// 风险事项排查-定性判断一致-高风险事项定性判断一致户数占比
	private String checkSameRate1 = "0";
	// 风险事项排查-定性判断一致-低风险事项户数
	private String checkTotalNum2 = "0";
	// 风险事项排查-定性判断一致-低风险事项定性判断不一致户数
	private String checkNoSameNum2 = "0";
	// 风险事项排查-定性判断一致-低风险事项定性判断一致户数占比
	private String checkSameRate2 = "0";

}
