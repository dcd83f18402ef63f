package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto.CheckBatchListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Batch records for checks. Several lookups return a single value: getById, getHanhaoorPicihao,
 * getIdByNumber, getUnitIdByLetterNumber and getTermDate. Callers must therefore handle the case
 * of no match, whose result this interface does not define. getBatch takes Map<String, String>,
 * while the other map methods take Map<String, Object>; per its doc it needs the planned volume,
 * the year and the unit id. sealUp and unseal form a pair, but unseal returns nothing and so
 * reports no row count. refreshScheme receives the number as a String.
 */
public interface CheckBatchService {
	/**
	 * 功能描述：添加<br/>
	 * <br/>
	 * @param checkBatch 实体类
	 * @return 受影响的记录数
	 */
	public int insert(CheckBatchPojo checkBatch);

	/**
	 * 保存或更新
	 * 
	 * @param checkBatch
	 * @return
	 */
	public int saveOrUpdate(CheckBatchPojo checkBatch);

	/**
	 * 功能描述：通过一个ID删除<br/>
	 * <br/>
	 * @param ids
	 * @return 受影响的记录数
	 */
	public int deleteById(String ids);

	/**
	 * 功能描述：更新<br/>
	 * <br/>
	 * @param checkBatch 实体类
	 * @return 受影响的记录数
	 */
	public int update(CheckBatchPojo checkBatch);

	/**
	 * 功能描述：根据ID获取实体类<br/>
	 * <br/>
	 * @param id
	 * @return 实体类
	 */
	public CheckBatchPojo getById(String id);
	
	/**
	 * 功能描述：根据批号获取实体类<br/>
	 * <br/>
	 * @return 实体类
	 */
	public CheckBatchPojo getHanhaoorPicihao(String ylString);
	
	/**
	 * 根据抽查计划获取批次信息
	 * 
	 * 
	 * @param schemeId
	 * @return
	 */
	public CheckBatchPojo getHanhaoorPicihaoByScheme(String schemeId);

	/**
	 * 功能描述：获取实体类数量<br/>
	 * <br/>
	 * @param map
	 * @return 检索到的数量
	 */
	public int getCount(Map<String, Object> map);

	/**
	 * 功能描述：获取检索对象列表<br/>
	 * <br/>
	 * @param map
	 * @return 检索到的列表
	 */
	public List<CheckBatchListDto> getList(Map<String, Object> map);
	
	/**
	 * 生成批号和批次名称
	 *
	 * @param map
	 *            计划业务量、年度、开展单位id
	 */
	public CheckBatchPojo getBatch(Map<String, String> map);
	
	/**
     * 封存
     * 
     * @param id
     * @return
     */
    public int sealUp(String id);
    /**
     * 解封
     * 
     * @param checkId
     * @param checkRecorId
     * @param mainbodyType
     * @param checkType
     */
    public void unseal(String checkId,String checkRecorId,String mainbodyType,String checkType);
    
    /**
	 * 功能描述：部分更新<br/><br/>
	 * @param paramMap<br/>
	 * @return 受影响的记录数<br/>
	 */
	public int updateNumber(Map<String, Object> paramMap);
	
	/**
	 * 获取单位id
	 * 
	 * @param letterNumber
	 * @return
	 */
	public String getUnitIdByLetterNumber(String letterNumber);
	
	
	/**
	 * 获取单位id
	 * 
	 * @param letterNumber
	 * @param idCard
	 * @return
	 */
	public String getUnitIdByLetterNumberAndIdCard(String letterNumber,String idCard);
	
	/**
     * 根据年度和单位ID获取批次对象
     * @param paramMap
     * @return
     */
    public CheckBatchPojo selectBatchByYeatAndUnitId(Map<String, Object> paramMap);
    
    /**
     * 根据批号获取批次id
     */
    public String getIdByNumber(String batchNum);
    
    /**
     * 获取期限日期
     */
    public Date getTermDate(Map<String, Object> termMap);
    
    /**
	 * 清空当前批次抽查名录和随机抽查数据
	 * 
	 * @param workUnitList
	 */
	public void clearRandomData(List<String> workUnitList);
	
	/**
	 * 刷新抽查计划的抽查数量
	 * 
	 * @param schemeList
	 * @param number
	 */
	public void refreshScheme(List<CheckRandomSchemePojo> schemeList, String number);
	
}
