package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.math.BigDecimal;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;
	
	private String jointOverseasInvestMax(Map<String, Object> param, String moneyText) {
		Map<String, Object> max = synthesisMapper.maxOverseasInvest(param);
		StringBuffer sb = new StringBuffer();
		if (max != null) {
			// The row needs total, jobLevel and workUnit set, or toString throws.
			BigDecimal total = new BigDecimal(max.get("total").toString());
			String jobLevel = max.get("jobLevel").toString();// 职务级别
			String workUnit = max.get("workUnit").toString();// 所在单位名称
			sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系")
			.append(workUnit).append("某").append(jobLevel).append("领导干部。");
		} else {
			// No row gives a sentence ending in "0万元。".
			sb.append(moneyText).append("0万元。");
		}
		return sb.toString();
	}
	
	private String jointOverseasInvest(Map<String, Object> param, int count) {
		StringBuffer sb = new StringBuffer();
		// The same param map is reused and changed for each of the five counts, and it keeps
		// moneyType "8" afterwards. Each code pairs with the band in the same position in the
		// sentence below.
		param.put("moneyType", "6");
		int count1 = synthesisMapper.countOverseasInvest(param);
		String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
		
		param.put("moneyType", "3");
		int count2 = synthesisMapper.countOverseasInvest(param);
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		
		param.put("moneyType", "4");
		int count3 = synthesisMapper.countOverseasInvest(param);
		String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
		
		param.put("moneyType", "7");
		int count4 = synthesisMapper.countOverseasInvest(param);
		String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
		
		param.put("moneyType", "8");
		int count5 = synthesisMapper.countOverseasInvest(param);
		String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
		
		sb.append("这").append(count).append("名领导干部中，报告国（境）外投资为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。")
		.append("报告国（境）外投资为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。")
		.append("报告国（境）外投资为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。")
		.append("报告国（境）外投资为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。")
		.append("报告国（境）外投资为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");
		return sb.toString();
	}
	
	private String addAmong(String str) {
		if (StringUtils.isNotBlank(str)) {
			str = "其中，" + str;
		}
		return str;
	}
	
	private String handNumber(Object obj) {
		if (obj == null) {
			return "";
		}
		String result = "";
		try {
			BigDecimal decimal = new BigDecimal(String.valueOf(obj));
			// Rounds half-up to two places, then drops trailing zeros; toPlainString keeps whole
			// values out of exponent form, e.g. "12.345" gives "12.35", "3.10" gives "3.1",
			// "100.00" gives "100".
			result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			e.printStackTrace();
			// Text that is not a number is returned unchanged.
			result = String.valueOf(obj);
		}
		return result;
	}

	
	/**
	 * 根据分支版本和系统切换标志，在系统未切换时给参数加上 versionFlag=tj
	 */
	
	public Map<String,Object> addVersion (Map<String,Object> param){
		
		// When no user is bound, the "LoginUser" entry in param is used; if both are null, the
		// next line throws.
		LoginUser loginUser = AuthUtil.getUser() == null ? (LoginUser) param.get("LoginUser") : AuthUtil.getUser();
		String cutValue = (String) loginUser.getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
		// A blank switch value falls back to the switch's default.
		cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
		if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)&&StringUtils.equals("0", cutValue)){//如果系统未切换
			// Only added here, never removed, so a reused map keeps the flag.
			param.put("versionFlag", "tj");
		}
		return param;
	}
	
}
