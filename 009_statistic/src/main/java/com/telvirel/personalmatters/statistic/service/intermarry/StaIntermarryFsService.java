package com.telvirel.personalmatters.statistic.service.intermarry;

import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.pojo.StaIntermarryFsPojo;

import java.util.List;
import java.util.Map;

/**
 * Service業務処理インターフェイスクラス
 *
 */
public interface StaIntermarryFsService {
	/**
	 * StaIntermarryFs一括登録
	 * @param pojos 登録対象データリスト
	 * @return 処理件数
	 */
	public int insertPojos(List<StaIntermarryFsPojo> pojos);
	/**
	 * StaIntermarryFs既存データ削除
	 * @param paramMap 削除対象パラメータ
	 */
	public int deletePreData(Map<String, Object> paramMap);
	/**
	 * getIntermarryFsData
	 * @param paramMap 照会パラメータ
	 * @return StaIntermarryFsリスト
	 */
	public List<StaIntermarryFsDto> getIntermarryFsData(Map<String, Object> paramMap);
	/**
	 * StaIntermarryFs更新
	 * @param newIntermarryFs 更新値
	 * @return 処理件数
	 */
	public int update(StaIntermarryFsDto newIntermarryFs);
	/**
	 * StaIntermarryFs削除
	 * @param paramMap 削除対象パラメータ
	 * @return 処理件数
	 */
	public int delete(Map<String, Object> paramMap);
	/**
	 * StaIntermarryFs登録
	 * @param intermarryFsDto 登録対象情報
	 * @return 処理件数
	 */
	public int insert(StaIntermarryFsDto intermarryFsDto);
}
