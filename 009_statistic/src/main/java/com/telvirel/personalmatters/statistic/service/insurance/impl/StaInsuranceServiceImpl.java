/*
 * Carries statistic insurance records between callers and StaInsuranceMapper, passing each
 * argument to the mapper and returning its result unchanged. The exceptions are insertPojos, which
 * returns 0 without a mapper call for a null or empty list, and insert, which first puts a new id,
 * the current time and the logged-in user's id on the DTO. The serial-number methods and
 * getInsuranceListSum add no logic of their own.
 */
package com.telvirel.personalmatters.statistic.service.insurance.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.insurance.mapper.StaInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.insurance.pojo.StaInsurancePojo;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;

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
public class StaInsuranceServiceImpl implements StaInsuranceService {

    /** 保険Mapper */
    @Autowired
    private StaInsuranceMapper staInsuranceMapper;
    /**
     * StaInsurance一括登録
     * @param pojos 登録対象データリスト
     * @return 処理件数
     */
	public int insertPojos(List<StaInsurancePojo> pojos) {
		// Remains 0 when CollectionUtils.isNotEmpty is false, which covers both null and empty
		// lists.
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)){
			t_rtn = staInsuranceMapper.insertPojos(pojos);
		}
		return t_rtn;
	}
	
	/**
	 * StaInsurance既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap) {
		return staInsuranceMapper.deletePreData(paramMap);
	}

	public List<StaInsuranceDto> getInsuranceData(Map<String, Object> paramMap) {
		return staInsuranceMapper.getInsuranceData(paramMap);
	}

	public int update(StaInsuranceDto newInsurance) {
		return staInsuranceMapper.update(newInsurance);
	}

	public int delete(Map<String, Object> paramMap) {
		return staInsuranceMapper.delete(paramMap);
	}

	/**
	 * ID・作成日時・作成者を設定して登録
	 */
	public int insert(StaInsuranceDto staInsuranceDto) {
		// getUserId is called on the fetched user, so a logged-in user must be present.
		LoginUser user = AuthUtil.getUser();
		// Replaces any caller-set id; because the same DTO object is modified, the caller can read
		// the generated id after insert returns.
		staInsuranceDto.setId(GuidUtil.get());
		staInsuranceDto.setCreateDate(new Date());
		staInsuranceDto.setCreateBy(user.getUserId());
		return staInsuranceMapper.insert(staInsuranceDto);
	}

	public int getCount(Map<String, Object> paramMap) {
		return staInsuranceMapper.getCount(paramMap);
	}
	
	/**
	 * No locking or transaction handling here, so coordinating subUpdate, addUpdate and
	 * getMaxSerialNum is left to the caller.
	 */
	public int subUpdate(Map<String, Object> paramMap) {
		return staInsuranceMapper.subUpdate(paramMap);
	}

	public int addUpdate(Map<String, Object> paramMap) {
		return staInsuranceMapper.addUpdate(paramMap);
	}

	public int getMaxSerialNum(String basicinfoId) {
		return staInsuranceMapper.getMaxSerialNum(basicinfoId);
	}

	public String getInsuranceListSum(Map<String, Object> paramMap) {
		return staInsuranceMapper.getInsuranceListSum(paramMap);
	}
}
