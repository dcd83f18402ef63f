package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import java.util.Map;

/**
 * exportZip declares a bare Exception, so callers must catch or rethrow any failure.
 */
public interface CheckCompareResultExportService {
	
	/**
	 * 
	 * <br>
	 * Description: 一键导出名录库筛选结果 
	 * 
	 * @param batchId
	 * @param checkbatchSchemeId
	 * @throws Exception
	 * @return map
	 */
	public Map<String,Object> exportZip(String batchId, String checkbatchSchemeId) throws Exception;
}
