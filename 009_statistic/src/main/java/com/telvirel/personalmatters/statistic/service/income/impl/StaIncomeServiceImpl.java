/*
 * Carries statistic income records between callers and StaIncomeMapper, and most methods return
 * the mapper's result unchanged. insertPojos skips the mapper when there is nothing to insert, and
 * insert first fills in id, creation time and creator before handing the DTO on.
 */
package com.telvirel.personalmatters.statistic.service.income.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.income.mapper.StaIncomeMapper;
import com.telvirel.personalmatters.statistic.domain.income.pojo.StaIncomePojo;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;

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
public class StaIncomeServiceImpl implements StaIncomeService {

    /** 収入Mapper */
    @Autowired
    private StaIncomeMapper staIncomeMapper;
    /**
     * StaIncome一括登録
     * @param pojos 登録対象データリスト
     * @return 処理件数
     */
	public int insertPojos(List<StaIncomePojo> pojos) {
		// Kept as the result when no insert happens, so a null or empty list yields 0.
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = staIncomeMapper.insertPojos(pojos);
		}
		return t_rtn;
	}
	
	/**
	 * StaIncome既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap) {
		return staIncomeMapper.deletePreData(paramMap);
	}

	public List<StaIncomeDto> getIncomeData(Map<String, Object> paramMap) {
		return staIncomeMapper.getIncomeData(paramMap);
	}

	public int update(StaIncomeDto newIncome) {
		return staIncomeMapper.update(newIncome);
	}

	public int delete(Map<String, Object> paramMap) {
		return staIncomeMapper.delete(paramMap);
	}

	/**
	 * ID・作成日時・作成者を設定して登録
	 */
	public int insert(StaIncomeDto staIncomeDto) {
		// getUserId is called on the fetched user, so insert needs a logged-in user to be present.
		LoginUser user = AuthUtil.getUser();
		// Overwrites any id, creation time or creator the caller set; the same DTO object is
		// changed, so the caller sees these values after the call.
		staIncomeDto.setId(GuidUtil.get());
		staIncomeDto.setCreateDate(new Date());
		staIncomeDto.setCreateBy(user.getUserId());
		return staIncomeMapper.insert(staIncomeDto);
	}
}
