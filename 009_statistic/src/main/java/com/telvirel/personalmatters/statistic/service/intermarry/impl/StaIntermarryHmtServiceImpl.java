/*
 * Carries StaIntermarryHmt records between callers and StaIntermarryHmtMapper, and most methods
 * return the mapper's result unchanged. insertPojos avoids the mapper and returns 0 for a null or
 * empty list. insert stamps the DTO with a new id, the current time and the logged-in user's id
 * before handing it to the mapper.
 */
package com.telvirel.personalmatters.statistic.service.intermarry.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryHmtMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryHmtPojo;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service業務処理実装クラス
 *
 */
@Service
public class StaIntermarryHmtServiceImpl implements StaIntermarryHmtService {

    /** StaIntermarryHmt Mapper */
    @Autowired
    private StaIntermarryHmtMapper staIntermarryHmtMapper;
    /**
     * StaIntermarryHmt一括登録
     * @param pojos 登録対象データリスト
     * @return 処理件数
     */
	public int insertPojos(List<StaIntermarryHmtPojo> pojos) {
		// Returned as is when CollectionUtils.isNotEmpty is false, so both null and empty lists
		// give 0.
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = staIntermarryHmtMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	/**
	 * StaIntermarryHmt既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap) {
		return staIntermarryHmtMapper.deletePreData(paramMap);
	}

	public List<StaIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> paramMap) {
		return staIntermarryHmtMapper.getIntermarryHmtData(paramMap);
	}

	public int update(StaIntermarryHmtDto newIntermarryHmt) {
		return staIntermarryHmtMapper.update(newIntermarryHmt);
	}

	public int delete(Map<String, Object> paramMap) {
		return staIntermarryHmtMapper.delete(paramMap);
	}

	/**
	 * ID・作成日時・作成者を設定して登録
	 */
	public int insert(StaIntermarryHmtDto staIntermarryHmtDto) {
		// getUserId is called on this user without a check, so insert requires a logged-in user.
		LoginUser user = AuthUtil.getUser();
		// Replaces any id, creation time or creator set by the caller; the same DTO object is
		// changed, so the caller can read the generated id after the call.
		staIntermarryHmtDto.setId(GuidUtil.get());
		staIntermarryHmtDto.setCreateDate(new Date());
		staIntermarryHmtDto.setCreateBy(user.getUserId());
		return staIntermarryHmtMapper.insert(staIntermarryHmtDto);
	}
}
