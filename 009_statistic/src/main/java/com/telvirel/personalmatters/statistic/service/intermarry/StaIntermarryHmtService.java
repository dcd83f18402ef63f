package com.telvirel.personalmatters.statistic.service.intermarry;

import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryHmtPojo;

import java.util.List;
import java.util.Map;

/**
 * Service業務処理インターフェイスクラス
 *
 */
public interface StaIntermarryHmtService {
	/**
	 * StaIntermarryHmt一括登録
	 * @param pojos 登録対象データリスト
	 * @return 処理件数
	 */
	public int insertPojos(List<StaIntermarryHmtPojo> pojos);
	/**
	 * StaIntermarryHmt既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap);
	/**
	 * getIntermarryHmtData 
	 * @param paramMap 照会パラメータ
	 * @return StaIntermarryHmtリスト
	 */
	public List<StaIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> paramMap);
	/**
	 * StaIntermarryHmt更新
	 * @param newIntermarryHmt 更新値
	 * @return 処理件数
	 */
	public int update(StaIntermarryHmtDto newIntermarryHmt);
	/**
	 * StaIntermarryHmt削除
	 * @param paramMap 削除対象パラメータ
	 * @return 処理件数
	 */
	public int delete(Map<String, Object> paramMap);
	/**
	 * StaIntermarryHmt登録
	 * @param intermarryHmtDto 登録対象情報
	 * @return 処理件数
	 */
	public int insert(StaIntermarryHmtDto intermarryHmtDto);
}
