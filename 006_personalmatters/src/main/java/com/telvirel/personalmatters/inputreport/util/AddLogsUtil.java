/*
 * Helpers for building log text about basic-info records. They pass lookups to IBasicinfoService
 * and SysCodeService and format address and header strings.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddLogsUtil {

	@Autowired
	private IBasicinfoService iBasicinfoService;

	@Autowired
	private SysCodeService sysCodeService;

	public IBasicinfoPojo findBasicinfoById(String basicinfoId) {
		return iBasicinfoService.findBasicinfoById(basicinfoId);	}

	public String getSysCodeName(String typeFlag,String code){
		// The code name is looked up for the current user's version, taken from AuthUtil.
		return sysCodeService.getByTypeFlagAndCode(typeFlag, code, AuthUtil.getUser().getVersion()).getCodeName();
	}

	public String getSubAddress(String address){
		// Removes every ampersand; & has no special meaning in a regex, so replaceAll removes it
		// literally.
		return address.replaceAll("&","");
	}

	/**
	 * Maps 01, 02 and 03 to their report headers. Any other value, including null, gets the
	 * resignation header, because equals is called on the literal.
	 */
	public String getLogHead(String type){
		String head = null;
		if("01".equals(type)){
			head = "【年度集中报告】：";
		}else if("02".equals(type)){
			head = "【即时报告】：";
		}else if("03".equals(type)){
			head = "【首次报告】：";
		}else{
			head = "【辞职时报告】：";
		}
		return head;
	}

	public IBasicinfoPojo findBasicinfoLog(String id,String table) {
		return iBasicinfoService.findBasicinfoLog(id, table);
	}
}
