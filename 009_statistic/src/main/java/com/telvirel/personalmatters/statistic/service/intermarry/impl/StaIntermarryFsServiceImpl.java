/*
 * Carries StaIntermarryFs records between callers and StaIntermarryFsMapper, with most methods
 * returning the mapper's result unchanged. insertPojos returns 0 without touching the mapper when
 * the list is null or empty. insert sets a new id, the current time and the logged-in user's id on
 * the DTO before passing it to the mapper.
 */
package com.telvirel.personalmatters.statistic.service.intermarry.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryFsMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryFsPojo;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;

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
public class StaIntermarryFsServiceImpl implements StaIntermarryFsService {

    /** StaIntermarryFs Mapper */
    @Autowired
    private StaIntermarryFsMapper staIntermarryFsMapper;
    /**
     * StaIntermarryFs一括登録
     * @param pojos 登録対象データリスト
     * @return 処理件数
     */
	public int insertPojos(List<StaIntermarryFsPojo> pojos) {
		// Stays 0 whenever the list is null or empty, since CollectionUtils.isNotEmpty is false
		// for both.
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = staIntermarryFsMapper.insertPojos(pojos);
		}
		return t_rtn;	}

	/**
	 * StaIntermarryFs既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap) {
		return staIntermarryFsMapper.deletePreData(paramMap);
	}

	public List<StaIntermarryFsDto> getIntermarryFsData(Map<String, Object> paramMap) {
		return staIntermarryFsMapper.getIntermarryFsData(paramMap);
	}

	public int update(StaIntermarryFsDto newIntermarryFs) {
		return staIntermarryFsMapper.update(newIntermarryFs);
	}

	public int delete(Map<String, Object> paramMap) {
		return staIntermarryFsMapper.delete(paramMap);
	}

	/**
	 * ID・作成日時・作成者を設定して登録
	 */
	public int insert(StaIntermarryFsDto staIntermarryFsDto) {
		// The user's id is read below without a check, so a logged-in user is required.
		LoginUser user = AuthUtil.getUser();
		// Any id, creation time or creator already on the DTO is overwritten, and the caller's
		// object holds the new values afterwards.
		staIntermarryFsDto.setId(GuidUtil.get());
		staIntermarryFsDto.setCreateDate(new Date());
		staIntermarryFsDto.setCreateBy(user.getUserId());
		return staIntermarryFsMapper.insert(staIntermarryFsDto);
	}
}
