package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Service for basic-info records tied to a check batch (checkId). Most queries take an untyped Map
 * of filters, so the implementation and its mapper fix the accepted keys, not this signature.
 * Counts and lists come in pairs: getCount/getList, getUnclassifiedCount/getUnclassifiedList,
 * getClassifieCount/getClassifiedList and getALLDataCountOfUnit/getALLDataOfUnit. Pass the same
 * map to both methods of a pair so a total matches its list. deleteById and setCheckIdOfBasicInfo
 * take ids as a single String rather than a list. synchronousData declares IOException and
 * InterruptedException, so callers must handle an interrupted wait; if it is caught, the thread's
 * interrupt flag is usually restored. The classified and unclassified list methods declare
 * IllegalArgumentException and IllegalAccessException, the exceptions thrown by reflective field
 * access. updateCheckSign and clearCheckSign return nothing, so callers get no count of changed
 * rows.
 */
public interface CheckBasicinfoService {
	
	/**
     * 功能描述：添加<br/><br/>
     * 
     * @param checkBasicinfo 实体类
     * @return  受影响的记录数
	 */
	public int insert(CheckBasicinfoPojo checkBasicinfo);
	
	
	/**
     * 功能描述：通过一个ID删除<br/><br/>
     * 
     * @param ids
     * @return  受影响的记录数
	 */
	public int deleteById(String ids);
	
	/**
     * 功能描述：更新<br/><br/>
     * 
     * @param checkBasicinfo 实体类
     * @return 受影响的记录数
	 */
	public int update(CheckBasicinfoPojo checkBasicinfo);
	
	/**
     * 功能描述：根据ID获取实体类<br/><br/>
     * 
     * @param id
     * @return  实体类
	 */ 
    public CheckBasicinfoPojo getById(String id);

    /**
     * 按被查人员所在名单表（tableName）取其基本信息
     */
    public CheckBasicinfoPojo getBasicinfoById(String id, String tableName);
    
	/**
     * 功能描述：获取实体类数量<br/><br/>
     * 
     * @param map
     * @return  检索到的数量
	 */ 
    public int getCount(Map<String,Object> map);
    
	/**
     * 功能描述：获取检索对象列表<br/><br/>
     * 
     * @param map
     * @return  检索到的列表
	 */ 
    public List<CheckBasicinfoListDto> getList(Map<String,Object> map);
	
    /**
     * 功能描述：同步数据<br/><br/>
     * 
     * @param unitId
     * @param checkId
     * @param ptzh
     * @return
     * @throws InterruptedException 
     * @throws IOException 
	 */ 
    public int synchronousData(String unitId, String checkId, String ptzh) throws IOException, InterruptedException;
    
    /**
     * 功能描述：更新关联抽查对象到当前批次号<br/><br/>
     * 
     * @param ids 当前用户所选的对象
     * @param checkId 批次号 
     * @param unitId
	 */ 
    public void setCheckIdOfBasicInfo(String ids, String checkId, String unitId);
    
    /**
     * 功能描述：获取未分类的信息总条数<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getUnclassifiedCount(Map<String,Object> map);
	
	/**
     * 功能描述：获取未分类的信息列表<br/><br/>
     * 
     * @param map
     * @return
 * @throws IllegalAccessException 
 * @throws IllegalArgumentException 
	 */
	public List<CheckBasicinfoListDto> getUnclassifiedList(Map<String,Object> map) throws IllegalArgumentException, IllegalAccessException;
	
	/**
     * 功能描述：获取未分类批次号列表<br/><br/>
     * 
     * @param year
     * @return
	 */
	public List<String> getUnclassifiedWorkUnit(String year);
	
	/**
     * 功能描述：获取全部检查数量<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getCheckNum(Map<String,Object> map);
	
	/**
     * 功能描述：获取已分类的信息总条数<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getClassifieCount(Map<String,Object> map);
	
	/**
     * 功能描述：获取已分类的信息列表<br/><br/>
     * 
     * @param map
     * @return
 * @throws IllegalAccessException 
 * @throws IllegalArgumentException 
	 */
	public List<CheckBasicinfoPojo> getClassifiedList(Map<String,Object> map) throws IllegalArgumentException, IllegalAccessException;
	
	/**
     * 功能描述：重置<br/><br/>
     * 
     * @param checkId
     * @return
	 */
	public int clearCheckId(String checkId);
	
	/**
     * 功能描述：获取对应关键字的批次数量<br/><br/>
     * 
     * @param checkId
     * @return
	 */
	public int getCheckTotalCountById(String checkId);
	
	/**
     * 功能描述：获取对应关键字的检查对象列表<br/><br/>
     * 
     * @param checkId
     * @param unitId
     * @return
	 */
	public List<CheckBasicinfoPojo> getCheckTotalList(String checkId, String unitId);
	
	/**
     * 功能描述：获取计划业务量<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getCheckTotalOfScheme(Map<String,Object> map);
	
	/**
     * 功能描述：获取对应工作单位的档案信息数量<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getALLDataCountOfUnit(Map<String,Object> map);
	
	/**
     * 功能描述：获取对应工作单位的档案信息<br/><br/>
     * 
     * @param map
     * @return
	 */
	public List<CheckBasicinfoListDto> getALLDataOfUnit(Map<String,Object> map);
	
	/**
     * 功能描述：获取已签名的数量<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getSignedCount(Map<String,Object> map);
	
	/**
     * 功能描述：获取未签名的数量<br/><br/>
     * 
     * @param map
     * @return
	 */
	public int getUnsignCount(Map<String,Object> map);
		
	/**
     * 功能描述：更新签名<br/><br/>
     * 
     * @param checkBasicinfo
     * @param signUserId
	 */
	public void updateCheckSign(CheckBasicinfoPojo checkBasicinfo, String signUserId);
	
	/**
     * 功能描述：清除签名<br/><br/>
     * 
     * @param checkBasicinfo
     * @param signUserId
	 */
	public void clearCheckSign(CheckBasicinfoPojo checkBasicinfo, String signUserId);
	
	/**
     * 功能描述：获取未分类批次的类型<br/><br/>
     * 
     * @param paramMap
     * @return
	 */
	public String getReportTypeById(Map<String, Object> paramMap);
	
	/**
     * 功能描述：根据参数map获取id<br/><br/>
     * 
     * @param map
     * @return
	 */
	public String getIdByParam(Map<String,Object> map);
	
	
	/**
     * 功能描述：根据参数map获取对象id<br/><br/>
     * 
     * @param queryMap
     * @return
	 */
	public List<CheckBasicinfoPojo> getIdListByParam(Map<String, Object> queryMap);
	
	
	/**
     * 功能描述：获取房产信息列表<br/><br/>
     * 
     * @param map
     * @return
	 */
	public List<IHouseListDto> getHouseList(Map<String,Object> map);

	/**
     * 功能描述：获取房产备注<br/><br/>
     * 
     * @param houseMap
     * @return
	 */
	public String getHouseRemark(Map<String, Object> houseMap);
}
