package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 【摘要】：抽查导出业务<br/>
 */
public interface CheckExportService {

	/**
	 * <br/>
	 * Description:导出WTH <br/>
	 * 
	 * @param map
	 * @return
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	public String exportWTHExcel(Map<String, Object> map) throws IllegalArgumentException, IOException;
	
	/**
	 * <br/>
	 * Description:导出检查信息委托函 <br/>
	 * 
	 * @param map
	 * @return
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	public String exportCheckInfoEntrustLetter(Map<String, Object> map) throws IllegalArgumentException, IOException;

	/**
	 * <br/>
	 * Description:导出Excel信用网数据 <br/>
	 * 
	 * @param map
	 * @return
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	public String exportJBXXExcel(Map<String, Object> map) throws IllegalArgumentException, IOException;

	/**
	 * <br/>
	 * Description: 生成XML原始数据 <br/>
	 * 
	 * @param paramMap
	 * @param fileList
	 * @throws IOException 
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	public Map<String, Object> createXmlData(Map<String, Object> paramMap, List<String> fileList)
			throws IllegalArgumentException, IllegalAccessException, IOException;
		
	/**
	 * 获取导出年报数据
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<CheckExport> selDataByYear(Map<String, Object> map);
	
	/**
	 * 获取导出工商年检日程报表数据
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<CheckExport> selExportWorkData(Map<String, Object> map);
	
	/**
	 * 获取抽查委托书
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<CheckEntrustDto> getByLetterNumber(Map<String, Object> map);
	
	/**
	 * <br/>
	 * Description:通过信函编号获取批次对象 <br/>
	 * 
	 * @param letterNumber
	 * @return
	 */
	public CheckBatchPojo getBatchIdByUnitId(String letterNumber);
	
	/**
	 * 
	 * <br>
	 * Description:通过信函编号获取批次对象（协查） 
	 * 
	 * @param letterNumber
	 * @return
	 */
	public CheckBatchPojo getBatchIdByUnitIdForAssist(String letterNumber);
	
	/**
	 * <br/>
	 * Description:根据抽查单位id获取方案列表 <br/>
	 * 
	 * @param map
	 * @return
	 */
	public List<CheckSchemeDto> selCheckSchemeList(Map<String, Object> map);
	
	/**
	 * 根据batchId获取人员类型
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<CheckExport> getPersonByCheckId(Map<String, Object> map);
	
	/**
	 * 获取普通人员的信息
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<CheckNameListDto> getByEntrustId(Map<String, Object> map);
	
	 /**
     * 获取重要人员的信息
     * 
     *
     * @param map
     * @return
     */
	public List<CheckNameListDto> getKeyByEntrustId(Map<String, Object> map);
	
	/**
	 * 根据单位id获取委托信息
	 */
	public CheckExport selEntrustByUnitId(Map<String, Object> map);
	
	/**
     * 获取抽查事项
     * 
     *
     * @param map
     * @return
     */
	public List<CheckEntrustPojo> checkoutType(Map<String, Object> map);
	
	/**
	 * 获取提示人员
	 * 
	 *
	 * @param map
	 * @return
	 */
	public List<String> getFunctionNumList(Map<String, Object> map);
	
	/**
     * 获取抽查单位的对象
     * 
     *
     * @param map
     * @return
     */
	public List<CheckEntrustPojo> checkoutList(Map<String, Object> map);
	
	/**
	 * 生成公函九宫格文件
	 * @param queryList
	 * @param nameList
	 * @param unitId
	 * @param otherName
	 * @param objectName
	 * @return
	 * @throws Exception 
	 */
	public String createNineCC(List<String> queryList, List<String> nameList, String unitId, String otherName, 
			String objectName) throws Exception;

	/**
	 * 获取重要人员的信息
	 * 
	 * @param paramMap
	 * @return
	 */
	public List<CheckNameListDto> getByEntrustIdForTianJin(Map<String, Object> paramMap);
	
	/**
	 * 获取相同信函编号的检查单位总数和检查名单重要人员总数
	 * @param paramMap
	 * @return
	 */
	public List<CheckNameListDto> getKeyByEntrustIdForTianJin(Map<String, Object> paramMap);
	
	/**
	 * 保存之前校验信函编号是否存在
	 * 
	 * @param paramMap
	 * @return
	 */
	public int verifyLetterNumber(Map<String, Object> paramMap);

}
