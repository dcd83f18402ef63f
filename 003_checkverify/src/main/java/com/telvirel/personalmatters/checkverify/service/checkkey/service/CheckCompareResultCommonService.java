package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;

/**
 * Per its doc, one call both updates screening status and moves failed entries into the
 * random-check results.
 */
public interface CheckCompareResultCommonService {
	/**
	 * 
	 * <br>
	 * Description: 处理名录库筛选结果加载成功后回传的数据<br>
	 * 更新检查名单的筛选结果状态<br>
	 * 将筛选结果状态为 "未通过" 自动排除至随机抽查结果中去
	 * 
	 * @param receiveDto
	 * @return
	 */
	public int disposeCheckCompareResultExt(CheckCompareResultRecevieDto receiveDto);
	
}
