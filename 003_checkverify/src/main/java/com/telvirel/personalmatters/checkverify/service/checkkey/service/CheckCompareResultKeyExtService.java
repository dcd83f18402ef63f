package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultExportListDto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

/**
 * 
 * <br>
 * Description:关键名录库筛选 
 *
 */
public interface CheckCompareResultKeyExtService {
	/**
	 * 导出筛选目录库结果
	 * 
	 * @param map
	 * @return
	 */
	public List<CheckCompareResultExportListDto> getExportList(Map<String, Object> map);
	
	/**
	 * 导出筛选失败的名录库数据为EXCEL
	 * 
	 * @param checkId
	 * @param ptzh
	 * @param userId
	 * @return
	 * @throws IOException
	 * @throws ZipException
	 */
	public String getCheckCompareResulextAllFile(String checkId, String ptzh, String userId) throws IOException, ZipException;
	
	/**
	 * 
	 * <br>
	 * Description: 生成文件 
	 * 
	 * @param exportList
	 * @throws Exception 
	 */
	public String createFile(List<CheckCompareResultExportListDto> exportList) throws Exception;
	
	/**
	 * 
	 * <br>
	 * Description:导出抽查人员Excel 
	 * 
	 * @param map
	 * @throws Exception
	 */
	public String getDownFilePath(Map<String, Object> map) throws Exception;
	
	/**
	 * 获取导出的名录库筛选结果数据
	 * 
	 * @param paramMap
	 * @return
	 */
	public String getRamdomDownFilePath(Map<String, Object> paramMap)throws Exception;
	
	/**
	 * 
	 * <br>
	 * Description: 导出为压缩文件
	 * 
	 * @param checkRecorId
	 * @param checkId
	 * @param registcapName
	 * @throws IOException
	 * @throws ZipException
	 */
	public String exportCheckCompareResulExtAllFile(String checkRecorId, String checkId, String registcapName) throws IOException, ZipException;
	
	
	/**
	 * 随机抽查导出筛选结果
	 * 
	 * @param map
	 * @return
	 */
	public List<CheckCompareResultExportListDto> getRamdomExportList(Map<String, Object> map);
}
