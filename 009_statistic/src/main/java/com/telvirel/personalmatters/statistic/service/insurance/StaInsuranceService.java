package com.telvirel.personalmatters.statistic.service.insurance;

import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.insurance.pojo.StaInsurancePojo;

import java.util.List;
import java.util.Map;

/**
 * Service業務処理インターフェイスクラス
 *
 */
public interface StaInsuranceService {
	/**
	 * StaInsurance一括登録
	 * @param pojos 登録対象データリスト
	 * @return 処理件数
	 */
	public int insertPojos(List<StaInsurancePojo> pojos);
	/**
	 * StaInsurance既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap);
	/**
	 * getInsuranceData データ取得
	 * @param paramMap 照会パラメータ
	 * @return 保険リスト
	 */
	public List<StaInsuranceDto> getInsuranceData(Map<String, Object> paramMap);
	/**
	 * 保険更新
	 * @param newInsurance 更新値
	 * @return 処理件数
	 */
	public int update(StaInsuranceDto newInsurance);
	/**
	 * 保険削除
	 * @param paramMap 削除対象パラメータ
	 * @return 処理件数
	 */
	public int delete(Map<String, Object> paramMap);
	/**
	 * 保険登録
	 * @param insuranceDto 登録対象情報
	 * @return 処理件数
	 */
	public int insert(StaInsuranceDto insuranceDto);
	
	/**
	 * getCount 件数取得
	 * @param paramMap 照会パラメータ
	 * @return 件数
	 */
	public int getCount(Map<String, Object> paramMap);
	/**
	 * 保険情報のserialNumを減らす
	 * @param paramMap serialNumと基本情報ID
	 */
	public int subUpdate(Map<String, Object> paramMap);
	/**
	 * 保険情報のserialNumを増やす
	 * @param paramMap serialNumと基本情報ID
	 */
	public int addUpdate(Map<String, Object> paramMap);
	/**
	 * 最大のSerialNumを取得する
	 * @param basicinfoId 基本情報ID
	 * @return 最大のSerialNum
	 */
	public int getMaxSerialNum(String basicinfoId);
	/**
	 * 合計保険料算出
	 * @param paramMap
	 * @return 合計保険料
	 */
	public String getInsuranceListSum(Map<String, Object> paramMap);
}
