/*
 * Provides CRUD and list queries on feedback records through CheckFeedbackMapper, and recomputes a
 * record's feedback status. That recompute reads key rows and matters data through the entrust or
 * name-list key mappers, judges the status with CheckImportHandler and writes it back. It may then
 * start CheckAutoCompareService. The same id is used as the feedback id, the entrust id and the
 * scheme id in those lookups.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckMattersDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.mapper.CheckFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckAutoCompareService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.branch.BranchCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:重点方案反馈表(check_feedback)表数据服务层接口实现
 */
@Service

public class CheckFeedbackServiceImpl implements CheckFeedbackService {

    @Autowired
    private CheckFeedbackMapper checkFeedbackMapper;

    @Autowired
    private CheckEntrustMapper checkEntrustMapper;

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;

    @Autowired
    private CheckAutoCompareService checkAutoCompareService;

    @Override
    public int insert(final CheckFeedbackPojo pojo) {
        return this.checkFeedbackMapper.insert(pojo);
    }

    @Override
    public int saveOrUpdatePojos(final List<CheckFeedbackPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper, so the batch upsert never
        // receives an empty collection.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = this.checkFeedbackMapper.saveOrUpdatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(final String id) {
        return this.checkFeedbackMapper.deleteById(id);
    }

    @Override
    public int update(final CheckFeedbackPojo pojo) {
        return this.checkFeedbackMapper.update(pojo);
    }

    @Override
    public CheckFeedbackPojo getById(final String id) {
        return this.checkFeedbackMapper.getById(id);
    }

    @Override
    public int getCount(final Map<String, Object> queryParam) {
        return this.checkFeedbackMapper.getCount(queryParam);
    }

    @Override
    public List<CheckFeedbackListDto> getList(final Map<String, Object> queryParam) {
		return this.checkFeedbackMapper.getList(queryParam);
    }

	@Override
	public CheckFeedbackListDto getCheckFeedback(Map<String, Object> map) {
		return this.checkFeedbackMapper.getCheckFeedback(map);
	}

	@Override
	public int updateFeedback(Map<String, Object> hash) {
		return this.checkFeedbackMapper.updateFeedback(hash);
	}

	/**
	 * Returns true when the mapper reports a non-blank data version for this id; a null, empty or
	 * whitespace-only value counts as no version. The result feeds both isFeedbackDone and
	 * isFeedbackNone.
	 */
	private boolean hasDataVersion(String id) {
		String version = this.checkFeedbackMapper.getDataVersion(id);
		return StringUtils.isNotBlank(version);
	}

	/**
	 * Sets the record's feedback to "2" when CheckImportHandler judges it done, to "0" when it
	 * judges nothing was fed back, and to "1" otherwise, then saves it.
	 */
	@Override
	public void updateFeedBackType(String id , String type) {
		Map<String, Object> pa = Maps.newHashMap();
		// The record is looked up under the key fid; if none is found, the method returns without
		// writing anything.
		pa.put("fid", id);
		CheckFeedbackListDto checkFeedback = this.checkFeedbackMapper.getCheckFeedback(pa);
		if (checkFeedback == null) {
			return;
		}
		// This value is read once, up front, and passed to both handler checks in whichever branch
		// runs.
		boolean hasDataVersion = this.hasDataVersion(id);
		// 重点反馈
		if (!"0".equals(type) && !"3".equals(type)) {
			System.out.println("~~~更新重点反馈状态表，类型：" + type);
			List<CheckNameListDto> list = null;
			CheckMattersDto checkMattersDto = null;
			// The stored record's own type, not the type argument, picks the source. A value of
			// "2" reads the key list and matters from the entrust tables, and any other value
			// reads them from the name-list key tables.
			if ("2".equals(checkFeedback.getType())) {
				Map<String, Object> param = Maps.newHashMap();
				param.put("entrustId", id);
				list = this.checkEntrustMapper.getKeyByEntrustId(param);
				checkMattersDto = this.checkEntrustMapper.getCheckMattersByEntrustId(id);
			} else {// 其他类别重点
				list = this.checkNameLiskeyMapper.getListBySemId(id);
				checkMattersDto = this.checkNameLiskeyMapper.getCheckMattersBySchemeId(id);
			}
			// With no key rows, the method returns before any status is written, so the stored
			// feedback value stays as it was.
			if (CollectionUtils.isEmpty(list)) {
				return;
			}
			// Done is tested first, so a record that both checks would accept is marked "2".
			if (CheckImportHandler.isFeedbackDone(checkFeedback, checkMattersDto, hasDataVersion)) {
				checkFeedback.setFeedback("2");
			} else if (CheckImportHandler.isFeedbackNone(checkFeedback, checkMattersDto, hasDataVersion)) {
				checkFeedback.setFeedback("0");
				// When nothing has been fed back, each listed key row is reset to isContrast "0"
				// through a pojo that carries only its id and that flag.
				for (CheckNameListDto checkNameListDto : list) {
					CheckNameLiskeyPojo checkNameLiskeyPojo = new CheckNameLiskeyPojo();
					checkNameLiskeyPojo.setId(checkNameListDto.getId());
					checkNameLiskeyPojo.setIsContrast("0");
					this.checkNameLiskeyMapper.update(checkNameLiskeyPojo);
				}
			} else {
				checkFeedback.setFeedback("1");
			}
		}
		// 随机反馈
		else {
			System.out.println("~~~更新随机反馈状态表，类型：" + type);
			// Random feedback has no matters data, so null is passed in its place, and no key rows
			// are touched.
			if (CheckImportHandler.isFeedbackDone(checkFeedback, null, hasDataVersion)) {
				checkFeedback.setFeedback("2");
			} else if (CheckImportHandler.isFeedbackNone(checkFeedback, null, hasDataVersion)) {
				checkFeedback.setFeedback("0");
			} else {
				checkFeedback.setFeedback("1");
			}
		}
		// A fresh pojo holding only the id and the feedback is handed to update, so the other
		// fields of the fetched record are not copied into it.
		CheckFeedbackPojo checkFeedbackPojo = new CheckFeedbackPojo();
		checkFeedbackPojo.setId(checkFeedback.getId());
		checkFeedbackPojo.setFeedback(checkFeedback.getFeedback());
		this.checkFeedbackMapper.update(checkFeedbackPojo);
		// Auto-compare runs only after a done status, under the ZZB branch version, and for type
		// "0" or "1". For example, type "3" marked done is saved but not compared. Both lists are
		// passed empty, and the feedback id is passed as the last argument.
		if ("2".equals(checkFeedback.getFeedback())) {
			if (BranchCache.isZZBVersion()) {
				if ("0".equals(type) || "1".equals(type)) {
					List<String> idList = new ArrayList<>();
					List<String> idBasicIds = new ArrayList<>();
					this.checkAutoCompareService.autoCompare(idList, idBasicIds, type, id);
				}
			}
		}
	}
}
