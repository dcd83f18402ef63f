/*
 * Serves random-check batch records. getBatch loads the batch matching the request map, then fills
 * in display data in one of two ways. If the current user's RANDOM_SCHEME switch is "1", it sets
 * an unseal-button flag from the feedback status of that year's schemes. Otherwise it sets the
 * organ from the unit's yearly system setup, a feedback label and a download flag. The other
 * methods pass straight through to mappers, except sealUp, which stamps the current time on a
 * check batch before saving it.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.mapper.CheckRandomBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.mapper.CheckRandomFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBatchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomBatchServiceImpl implements CheckRandomBatchService {
	@Autowired
	private CheckBatchMapper checkBatchMapper;
	@Autowired
	private CheckRandomBatchMapper checkRandomBatchMapper;
	@Autowired
	private CheckSystemSetupMapper checkSystemSetupMapper;
	@Autowired
	private CheckRandomFeedbackMapper checkRandomFeedbackMapper;
	@Autowired
	private CheckRandomSchemeMapper checkRandomSchemeMapper;
	@Autowired
	private CheckProfileManager checkProfileManager;

	@Override
	public CheckRandomBatchPojo getById(String id) {
		return checkRandomBatchMapper.getById(id);
	}

	@Override
	public CheckRandomBatchPojo getBatch(Map<String, String> map) throws Exception {
		// The same map is read again below for the "unitId" and "year" keys, so callers must
		// supply both.
		CheckRandomBatchPojo checkRandomBatchPojo = checkRandomBatchMapper.getBatch(map);
		CheckSystemSetupPojo entrustInfo = checkSystemSetupMapper.getCheckSystemSetupByYear(map.get("unitId"),
				map.get("year"));
		// feedBack stays empty when no batch is found, which leads to a blank feedback label
		// further down.
		String feedBack = "";
		if (checkRandomBatchPojo != null) {
			try {
				feedBack = checkRandomFeedbackMapper.getByFid(checkRandomBatchPojo.getId());
			} catch (Exception e) {
				// Any failure from the feedback lookup is replaced by an unchecked exception whose
				// message reports duplicate feedback data and asks the user to contact support.
				throw new RuntimeException("存在重复反馈数据，请联系客服！");
			}
		} else {
			// When nothing matches, callers get an empty pojo rather than null, with only the
			// display fields below filled in.
			checkRandomBatchPojo = new CheckRandomBatchPojo();
		}
		if (checkRandomBatchPojo != null) {
			// The switch map comes from the logged-in user, so the same batch can be decorated
			// differently for different users.
			Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
			if ("1".equals(sysConfigSwitch.get("RANDOM_SCHEME"))) {
				Map<String, Object> param = new HashMap<>();
				param.put("year", map.get("year"));
				// Only the year is put in the query parameters; the unit id from the request map
				// is not passed.
				List<CheckRandomSchemePojo> checkSchemeList = checkRandomSchemeMapper.getCheckSchemeList(param);
				// The button stays "1" unless some scheme's feedback is "1" or "2". For example,
				// statuses "0" then "2" stop the loop at the second scheme and give "0". An empty
				// scheme list leaves it at "1".
				String unsealBtn = "1";
				for (CheckRandomSchemePojo pojo : checkSchemeList) {
					String feedback = checkRandomFeedbackMapper.getByFid(pojo.getId());
					if ("1".equals(feedback) || "2".equals(feedback)) {
						unsealBtn = "0";
						break;
					}
				}
				checkRandomBatchPojo.setUnsealBtn(unsealBtn);
			} else {
				if (entrustInfo != null) {
					// A null organ is stored as an empty string; if there is no setup row for the
					// year, the organ is not set at all.
					checkRandomBatchPojo.setOrgan(entrustInfo.getOrgan() != null ? entrustInfo.getOrgan() : "");
				}
				// Codes "0", "1" and "2" become labels meaning not fed back, partly fed back and
				// fully fed back. Any other non-empty code leaves the label unset.
				if (StringUtils.isNotEmpty(feedBack)) {
					if ("0".equals(feedBack)) {
						checkRandomBatchPojo.setFeedBack("未反馈");
					} else if ("1".equals(feedBack)) {
						checkRandomBatchPojo.setFeedBack("部分反馈");
					} else if ("2".equals(feedBack)) {
						checkRandomBatchPojo.setFeedBack("全部反馈");
					}
				} else {
					checkRandomBatchPojo.setFeedBack("");
				}
				// The download flag is set only in this branch, never when the scheme switch is
				// on.
				checkProfileManager.setShowDownFlagForRandomCheck(checkRandomBatchPojo);
			}
		}

		return checkRandomBatchPojo;
	}

	@Override
	public int updateType(Map<String, Object> map) {
		// Goes to CheckBatchMapper, not the random-batch mapper used by the getters.
		return checkBatchMapper.updateType(map);
	}

	@Override
	public int sealUp(String id) {
		int count = 0;
		// An unknown id skips the update and returns 0; otherwise the mapper's update count is
		// returned.
		CheckBatchPojo batch = checkBatchMapper.getById(id);
		if (batch != null) {
			batch.setSealUpTime(new Date());
			count = checkBatchMapper.sealUp(batch);
		}
		return count;
	}

	@Override
	public CheckRandomBatchPojo getBatchNo(Map<String, Object> paramMap) {
		return checkRandomBatchMapper.getBatchNo(paramMap);
	}

	@Override
	public CheckRandomBatchPojo getCheckBatch(Map<String, String> param) {
		// Runs the same mapper query as getBatch but returns the raw result, with no decoration
		// and possibly null.
		return checkRandomBatchMapper.getBatch(param);
	}

}
