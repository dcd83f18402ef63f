/*
 * Supports operation logging for the duly report module. It finds the table a controller method
 * works on from the simple name of the method's declaring class and the method's own name. It also
 * loads a basic-info record, either by id or from a given table, and fetches a matter row with its
 * snake-case keys renamed to camel case. The lookups go through the injected DulyBasicInfoService.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddDulyLogsUtil {

	@Autowired
	private DulyBasicInfoService dulyBasicinfoService;
	
	/**
	 * Returns an empty string when the declaring class is not in the map. Example: saveHmtInfo in
	 * DulyIntermarryController does not contain FS but does contain HMT, so it gives
	 * t_i_duly_intermarry_hmt.
	 */
	public String getTable(Method method){
		// The map is rebuilt on every call. Each value is either a table name or, for controllers
		// that write to several tables, an ordered map from a method-name fragment to a table.
		Map<String,Object> tableInfo = new HashMap<String,Object>();
		tableInfo.put("DulyReportController", "t_i_duly_basicinfo");												//申报管理
		tableInfo.put("DulyBasicInfoController", "t_i_duly_basicinfo");											//基本信息
		tableInfo.put("DulySpouseController", "t_i_duly_spouse");														//是否有配偶（在内地）
		tableInfo.put("DulyOverdueController", "t_i_duly_overdue");														//是否有逾期不报
		tableInfo.put("DulyMarriageController", "t_i_duly_marriage");													//婚姻状况
		tableInfo.put("DulyFamilyChangeController", "t_i_duly_family_change");									//家庭状况变化
		tableInfo.put("DulyIntermarryController", new LinkedHashMap<String,String>(){{
			put("Fs","t_i_duly_intermarry_fs");																									//从事管理职务配偶、子女婚丧嫁娶大操大办
			put("Hmt","t_i_duly_intermarry_hmt");																								//港、澳、台婚丧嫁娶大操大办
		}});
		// Insertion order matters: AbroadNo is tested before Abroad because any name containing
		// AbroadNo also contains Abroad, and the same holds for PassportNo before Passport.
		tableInfo.put("DulyAbroadController", new LinkedHashMap<String,String>(){{
			put("AbroadNo","t_i_duly_abroad_no");																								//是否无因私出国
			put("Abroad","t_i_duly_abroad");																										//因私出国(境)
		}});
		tableInfo.put("DulyPassportController", new LinkedHashMap<String,String>(){{
			put("PassportNo","t_i_duly_passport_no");																						//持有因私出国(境)证件
			put("Passport","t_i_duly_passport");																								//持有目的国护照或身份证件及外国永久居留
		}});
		tableInfo.put("DulyEmigrateController", "t_i_duly_emigrate");													//申请移居国(境)外
		tableInfo.put("DulyStationedAbroadController", "t_i_duly_stationed_abroad");					//驻外机构
		tableInfo.put("DulyEmployController", "t_i_duly_employ");															//配偶子女就业
		tableInfo.put("DulyBusinessController", new LinkedHashMap<String,String>(){{
			put("Stock", "t_i_duly_stock_business");                                                    //股票
			put("Agency", "t_i_duly_agency_business");                                                  //委托理财
			put("Business", "t_i_duly_business");                                                    		//从事经商办企业等营利事业
		}});
		tableInfo.put("DulyWorkAvoidController", "t_i_duly_work_avoid");															//工作地回避
		tableInfo.put("DulySeriousIllnessController", "t_i_duly_serious_illness");										//重大疾病
		tableInfo.put("DulyCriminalController", "t_i_duly_criminal");																	//刑事处罚
		tableInfo.put("DulyCriminalResultController", "t_i_duly_criminal_result");										//刑事处罚处理结果
		tableInfo.put("DulyLoseTrustController", "t_i_duly_lose_trust");														//失信
		tableInfo.put("DulySocialAccountController", "t_i_duly_social_account");                            //个人社交账号
		tableInfo.put("DulyMatterController", new LinkedHashMap<String,String>(){{
			put("First", "t_i_duly_first_matter");																										//有首次事项 
			put("No", "t_i_duly_no_matter");																														//无首次事项
		}});
		tableInfo.put("DulyMediaInterviewController", "t_i_duly_media_interview");                   //媒体采访报道
		tableInfo.put("DulyHonorController", "t_i_duly_honor");																				//荣誉授予
		tableInfo.put("DulyInvitationController", "t_i_duly_invitation");															//出席重要活动及会见
		tableInfo.put("DulyInstigateController", "t_i_duly_instigate");																//怂恿和干扰营商环境
		
		String className = method.getDeclaringClass().getSimpleName();
		String methodName = method.getName();
		Object tableValue = tableInfo.get(className);
		String tableName = "";
		if(tableValue!=null){
			// The anonymous LinkedHashMap subclasses are HashMap instances, so this branch takes
			// the fragment maps and the else branch takes the plain strings.
			if(tableValue instanceof HashMap){
				LinkedHashMap<String,String> methodMap = (LinkedHashMap<String,String>)tableValue;
				String lastName = "";
				// Fragments are matched as substrings, ignoring case, and the first match wins;
				// lastName keeps the final entry so it can serve as the default.
				for (String key : methodMap.keySet()){
					lastName = methodMap.get(key);
					if(methodName.toUpperCase().contains(key.toUpperCase())){
						tableName = methodMap.get(key);
						break;
					}
				}
				// When no fragment matched, the last table is used, for example t_i_duly_business
				// for DulyBusinessController or t_i_duly_no_matter for DulyMatterController.
				if(StringUtils.isBlank(tableName)){
					tableName = lastName;
				}
			}else{
				tableName = tableValue.toString();
			}
		}
		return tableName;
	}

	/**
	 * Returns null when id is blank. With a blank table it queries basic info by id alone;
	 * otherwise it passes both id and table to the service's findBasicinfoLog.
	 */
	public DulyBasicInfo findBasicinfoLog(String id,String table) {
		DulyBasicInfo pojo = null;
		if(StringUtils.isBlank(table)&&StringUtils.isNotBlank(id)){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("id", id);
			pojo = dulyBasicinfoService.queryBasicinfo(map);
		}else if(StringUtils.isNotBlank(table)&&StringUtils.isNotBlank(id)){
			pojo = dulyBasicinfoService.findBasicinfoLog(id, table);
		}
		return pojo;
	}

	/**
	 * 获取事项信息，并将下划线键名转为驼峰
	 * @param basicinfoId
	 * @param table
	 */
	public Map<String, Object> findMatterInfo(String basicinfoId, String table) {
		Map<String, Object> matterInfo = dulyBasicinfoService.findMatterInfo(basicinfoId,table);
		// The keys are copied first so the map can be changed while the loop runs.
		Set<String> keySet = new HashSet<>();
		keySet.addAll(matterInfo.keySet());
		for(String key:keySet){
			if(key.contains("_")){
				Object value = matterInfo.get(key);
				String newKey = key;
				// Each pass upper-cases the letter after the first remaining underscore and drops
				// that underscore, so apply_date_time becomes applyDate_time and then
				// applyDateTime.
				while(newKey.contains("_")){
					int i = newKey.indexOf("_");
					String str = newKey.substring(i,i+2);
					String upper = str.replace("_","").toUpperCase();
					newKey = newKey.replace(str, upper);
				}
				// The snake-case entry is replaced; if the camel-case key already exists, its
				// value is overwritten.
				matterInfo.remove(key);
				matterInfo.put(newKey, value);
			}
		}
		return matterInfo;
	}
}
