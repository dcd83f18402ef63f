/*
 * A REST controller under /API/validationStore that maintains verification situations and hands
 * all storage and calculation to ValidationStoreService. Both testRate and calculate first ask the
 * service for exchange rates that still need maintaining, and jointMsg turns any that remain into
 * a message grouped by year. calculate is synchronized on the controller instance, so batch
 * calculations run one at a time. It also applies a feedback gate for check batches, and it
 * computes only when no rates are outstanding. Other endpoints handle storing a single record,
 * reverting a batch, adding candidates or removing them, counting unmatched situations and paging
 * stored results for the current user.
 */
package com.telvirel.personalmatters.verification.api;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckFeedback;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.util.verification.ConditionEnum;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.store.dto.ParamStoreDto;
import com.telvirel.personalmatters.verification.domain.store.dto.VRateDto;
import com.telvirel.personalmatters.verification.domain.store.pojo.ValidationStorePojo;
import com.telvirel.personalmatters.verification.service.store.ValidationStoreService;
import com.telvirel.personalmatters.verification.service.util.exception.FriendlyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @package: com.telvirel.personalmatters.verification.api
 * @description: 核查验证 情形维护
 */
@RestController
@RequestMapping("/API/validationStore")
public class ValidationStoreController {

    @Autowired
    private ValidationStoreService service;
    @Autowired
    private CheckImportService checkImportServiceImpl;//核查反馈
    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * Used only by calculate, to decide whether a type "0" batch can skip the feedback check.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;//随机抽取核查方案

    /**
     * 验证规则涉及的汇率
     *
     * @param param
     * @return
     */
    @PostMapping("testRate")
    public ReturnPageMsg testRate(ParamStoreDto param) {
        // dataType is saved and then cleared, so the rate query is not narrowed by it. The saved
        // value only picks the message suffix in jointMsg.
        String dataType = param.getDataType();
        param.setDataType(null);
        List<VRateDto> list = service.testRate(param);
        // The total count is the list size, because every outstanding rate is returned in one
        // response.
        return ReturnPageMsg.consSuccess(list.size(), list, jointMsg(list, dataType));
    }

    /**
     * 验证存储
     * 批量
     *
     * @param param
     * @return
     */
    @PostMapping("calculate")
    public synchronized ReturnPageMsg calculateStoreData(ParamStoreDto param) {
    	
    	// The gate applies only to check types "0" and "1" when a batch id is given. Type "2" and
    	// calls without a batch id go straight to the rate check.
    	if((StringUtils.equals("0", param.getCheckType()) || StringUtils.equals("1", param.getCheckType())) && StringUtils.isNotBlank(param.getBatchId())) {
    		//类型为0且批次有随机抽取方案时跳过反馈判断
    		Map<String,Object> args =  new HashMap();
			args.put("fid", param.getBatchId());
			args.put("type", param.getCheckType());				
			// Type "1" always looks up feedback. Type "0" looks it up only when the batch has no
			// random scheme, so a type "0" batch with a scheme is calculated without feedback.
			if(!StringUtils.equals("0", param.getCheckType()) || !randomSchemeUtils.existsRandomSchemeByBatchId(param.getBatchId())) {
				CheckFeedback checkFeedback = checkImportServiceImpl.getCheckFeedback(args);
				// Missing feedback or feedback "0" ends the call with an empty success and no
				// calculation.
				if(null == checkFeedback || StringUtils.equals("0", checkFeedback.getFeedback())) {//反馈为空或为0时不计算
					return ReturnPageMsg.consSuccess(0, new ArrayList<ValidationStorePojo>(), "");
				}
			}
    	}
        String dataType = param.getDataType();
        param.setDataType(null);
        List<VRateDto> list = service.testRate(param);
        if (!list.isEmpty()) {
            // Rates that checkAndUpdateRateInfo accepts are collected here and removed after the
            // loop. Removing them inside the for-each loop would throw
            // ConcurrentModificationException.
            List<VRateDto> delList = new ArrayList<>();
            for (VRateDto dto : list) {
                if (reportDataUtil.checkAndUpdateRateInfo(dto.getYear(), dto.getCode(), dto.getName())) {
                    delList.add(dto);
                }
            }
            list.removeAll(delList);
        }
        // Calculation runs only when no rate is left to maintain and neither basicInfoId nor
        // nameListId is set. Otherwise the remaining rates and their message are returned instead.
        if (list.isEmpty() && StringUtils.isBlank(param.getBasicInfoId()) && StringUtils.isBlank(param.getNameListId())) {
            if (!service.checkValidationConfig()) {
                // A data value of a single -1 tells the caller that the situation parameters are
                // not configured.
                return ReturnPageMsg.consSuccess(0, Collections.singletonList(-1), "您需设置“查核验证”所需的情形参数");
            }
            try {
                // Type "2" uses the input calculation and types "0" and "1" use the check
                // calculation. Any other type computes nothing but still returns success.
                if (StringUtils.equals("2", param.getCheckType())) {
                    service.calculateStoreData4Input(param);
                } else if (StringUtils.equals("0", param.getCheckType()) || StringUtils.equals("1", param.getCheckType())) {
                    service.calculateStoreData4Check(param);
                }
            } catch (FriendlyException friendly) {
                // Service errors come back as a success envelope carrying -1 and the exception
                // message, not as an HTTP error.
                return ReturnPageMsg.consSuccess(0, Collections.singletonList(-1), friendly.getMessage());
            }
        }
        // After a calculation the list is empty, so the message here is always the "no rates to
        // maintain" text.
        return ReturnPageMsg.consSuccess(list.size(), list, jointMsg(list, dataType));
    }

    /**
     * 撤回数据
     *
     * @param batchId
     * @param checkType 验证来源
     * @return
     */
    @PostMapping("revertStore")
    public ReturnMsg revertStore(String batchId, String checkType) {
        service.revertStore(batchId, checkType);
        return ReturnMsg.consSuccess();
    }

    /**
     * 验证存储
     * 单条
     *
     * @param param
     * @return
     */
    @PostMapping("store")
    public ReturnMsg storeData(ParamStoreDto param) {
        ValidationCandidatePojo pojo;
        try {
            // When the record's dataCalling is "0", the result is kept only if the service reports
            // a change. Otherwise pojo becomes null, and both the data and the message come back
            // empty.
            pojo = service.calculateStoreData(param.getDataType(), param.getId());
            if (pojo != null && "0".equals(pojo.getDataCalling())) {
                //数据来源为0时，仅在有变更时返回
                boolean isChange = service.getValidationChangeStatus(pojo);
                pojo = isChange ? pojo : null;
            }
        } catch (FriendlyException friendly) {
            // -1 as the data marks a failed calculation for the caller.
            return ReturnMsg.consSuccess(-1).setMsg(friendly.getMessage());
        }
        String msg = jointMsg(pojo);
        return ReturnMsg.consSuccess(pojo).setMsg(msg);
    }

    /**
     * 剔除候选库
     *
     * @param checkedIds 剔除的id
     * @param data       验证参数 ValidationCandidatePojo
     * @return
     */
    @PostMapping("checkHis")
    public ReturnMsg checkHis(String checkedIds, String data) {
        ValidationCandidatePojo pojo;
        // Blank data gives an empty pojo, so only checkedIds drive the call. Otherwise the JSON is
        // parsed with fastjson.
        if (StringUtils.isBlank(data)) {
            pojo = new ValidationCandidatePojo();
        } else {
            pojo = JSONObject.parseObject(data, ValidationCandidatePojo.class);
        }
        pojo.setCheckedIds(checkedIds);
        // Returns the list of error strings that the service produces for the removal.
        List<String> errors = service.checkHis(pojo);
        return ReturnMsg.consSuccess().setData(errors);
    }

    /**
     * 添加到候选库
     *
     * @param checkedIds 添加到候选库的id
     * @param data       验证参数 ValidationCandidatePojo
     * @return
     */
    @PostMapping("addToCandidate")
    public ReturnMsg addToCandidate(String checkedIds, String data) {
        ValidationCandidatePojo pojo;
        // This uses the same data handling as checkHis, but the service returns nothing to pass
        // back.
        if (StringUtils.isBlank(data)) {
            pojo = new ValidationCandidatePojo();
        } else {
            pojo = JSONObject.parseObject(data, ValidationCandidatePojo.class);
        }
        pojo.setCheckedIds(checkedIds);
        service.addToCandidate(pojo);
        return ReturnMsg.consSuccess();
    }

    private String jointMsg(List<VRateDto> list, String dataType) {
        // When nothing needs maintaining, this fixed text is returned and no suffix is added.
        if (list.isEmpty()) {
            return "无待维护的汇率信息";
        }
        String suffix = "，如点击“取消”则不计算查核验证情形";
        // For data types "3", "4" and "5" the hint about pressing cancel is dropped.
        if (Objects.equals(dataType, "3")
                || Objects.equals(dataType, "4")
                || Objects.equals(dataType, "5")) {
            suffix = "";
        }

        StringBuilder sb = new StringBuilder();

        // Rate names are grouped per year, and each set removes duplicate names within a year.
        Map<String, Set<String>> map = new HashMap();
        for (VRateDto vRateDto : list) {
            String year = vRateDto.getYear();

            Set<String> vRateSet = map.get(year);
            if (vRateSet == null) {
                vRateSet = new HashSet<>();
            }
            vRateSet.add(vRateDto.getName());

            map.put(year, vRateSet);
        }

        // HashMap and HashSet give no fixed order, so the order of years and names in the message
        // can vary between calls.
        for (String year : map.keySet()) {
            Set<String> set = map.get(year);
            sb.append(year).append("年度").append(StringUtils.join(set, "、")).append("，");
        }

        // The last full-width comma is cut before the tail is added. For example, year 2021 with
        // names X and Y gives "2021年度X、Y需维护汇率" followed by the suffix.
        return sb.substring(0, sb.lastIndexOf("，")) + "需维护汇率" + suffix;
    }

    private String jointMsg(ValidationCandidatePojo pojo) {
        StringBuilder sb = new StringBuilder();

        // A null pojo yields an empty message.
        if (pojo != null) {
            Set<String> set = pojo.getConditionSet();
            // Each condition key is mapped to its label, and the TreeSet sorts the labels and
            // merges duplicates.
            Set<String> setStr = new TreeSet<>();
            for (String s : set) {
                setStr.add(ConditionEnum.typeByKey(s));
            }
            sb.append("该报告人符合查核验证").append(StringUtils.join(setStr, "、")).append("，是否添加到查核验证对象");
        }

        return sb.toString();
    }
    
    /**
    * @description:  获取不符合情形的数量
    * @param param
    * @return: ReturnMsg
     */
    @PostMapping("/getNoSatisfyCount")
	public ReturnMsg getNoSatisfyCount(ParamStoreDto param) throws ApiException {
		// A null param or checkType is rejected before any query runs.
		if(param == null || null == param.getCheckType()) {
			throw new ApiException("参数错误");
		}
		Map<String,Object> queryParam = new HashMap<String,Object>();
		queryParam.put("batchId", param.getBatchId());
		queryParam.put("year", param.getYear());
		queryParam.put("checkType", param.getCheckType());
		Map<String,String> Map1 = new HashMap<>();
		// The service result replaces the empty map that was created just above.
		Map1 = this.service.CheckNoSatisfyCount(queryParam);
    	return ReturnMsg.consSuccess(Map1);
	}


	/**
	 * 查询不符合情形的存储
	 * @param param
	 * @param page
	 * @return ReturnPageMsg
	 * @throws ApiException
	 */
	@PostMapping("/showValidationStore")
	public ReturnPageMsg showValidationStore(ParamStoreDto param, Pager page) throws ApiException {
		if(param == null || null == param.getCheckType()) {
			throw new ApiException("参数错误");
		}
		Map<String ,Object> map = new HashMap<>();
		map.put("batchId", param.getBatchId());
		map.put("year", param.getYear());
		map.put("checkType", param.getCheckType());
		map.put("numeration", param.getNumeration());
		// Results are limited to records created by the logged-in user.
		String userId=AuthUtil.getUser().getUserId();
		map.put("createBy", userId);
		int count = 0;
		List<ValidationStorePojo> valStoreList = null;
		// The count query runs first. Paging parameters are added and the list is fetched only
		// when the count is positive, so a zero count returns a null list.
		count = this.service.getStoreCount(map);
		if(count > 0) {
			map.putAll(page.initPage());
			valStoreList = this.service.getStoreList(map);
		}
		return ReturnPageMsg.consSuccess(count,valStoreList,"查询成功");
	}

	
}
