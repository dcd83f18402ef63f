/*
 * Declares the MyBatis data-access operations for basic-information records: inserting, updating
 * and deleting IBasicinfoPojo rows, fetching them by id, and running counts, lists, copy lookups,
 * transfer queries and export queries. MyBatis builds the implementation at runtime and binds each
 * method by its name to a mapped statement. Most reads and bulk writes take a Map of named values,
 * so callers must use the key names that the statement reads. Many reads come as a count method
 * beside a list method that take the same kind of map.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDeformity;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoStaList;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicQueryList;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicinfoCheckDate;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.Datareportdto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IBasicinfoMapper {
	/**
	 * 插入数据
	 */
    int insert(IBasicinfoPojo info);

    /**
     * Takes the same pojo type as insert and also returns an int row count, so the two differ only
     * in the statement each is bound to.
     */
    int insert2(IBasicinfoPojo info);
    
    /**
     * 批量插入数据
     */
    int insertPojos(@Param("pojos") List<IBasicinfoPojo> pojos); 
    /**
     * 根据sequence id删除一条数据
     */
    int deleteById(String id);
   
    /**
     * 根据条件删除数据
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * 更新数据
     */
    int update(IBasicinfoPojo info);
    /**
     * 更新数据，允许空值
     */
    int updateAllowNull(IBasicinfoPojo info);

    /**
     * 批量更新数据
     */
    int updatePojos(@Param("pojos") List<IBasicinfoPojo> pojos); 
    /**
     * 根据sequence id获取一条数据
     */
    IBasicinfoPojo getById(String id);
    /**
     * 根据sequence id获取一条信息数据
     */
    IBasicinfoPojo findBasicinfoById(String id);
    /**
     * 根据sequence id获取一条信息历史修改记录
     */
    IBasicinfoPojo findBasicinfoLog(@Param("id") String id, @Param("table") String table);

    /**
     * 根据条件获取数据总数
     */
    int getCount(Map<String, Object> params);
    /**
     * Both return one count from a parameter map, like getCount; which filters apply depends on
     * the keys the caller puts in the map.
     */
    int getTotalCount(Map<String, Object> params);
    int getTotalCountSta(Map<String, Object> params);

    /**
     * 根据参数获取列表
     */
    List<IBasicinfoListDto> getList(Map<String, Object> params);
    
    /**
     * Another count over a parameter map; MyBatis returns the number the statement selects.
     */
    int countBasic(Map<String, Object> params);
    /**
     * 根据范围条件获取一个列表
     */
    public List<IBasicQueryListDto> getbasicQueryList(Map<String, Object> param);
    /**
     * Count that sits beside getbasicQueryList and takes the same kind of parameter map.
     */
    public int getbasicQueryListCount(Map<String, Object> param);
    /**
     * The ZZB count and list below form a second pair over the same kind of parameter map.
     */
    public int getbasicQueryListCountZZB(Map<String, Object> param);
    public List<IBasicQueryListDto> getbasicQueryListZZB(Map<String, Object> param);
    
        
    /**
     * Three CopyInfo searches, an exact one, a fuzzy one and one by standard, all driven by a
     * parameter map; getCopyCount below gives a count.
     */
    List<CopyInfo> getCopyInfoListExactSearch(Map<String, Object> param);
    List<CopyInfo> getCopyInfoListFuzzySearch(Map<String, Object> param);
    List<CopyInfo> getCopyInfoListByStandard(Map<String, Object> param);
    int getCopyCount(Map<String, Object> params);
    /**
     * Returns an int computed from the map; callers get a number, not a boolean.
     */
    int equalDatasourse(Map<String, Object> params);

    /**
     * Returns void, so callers cannot learn how many rows were removed.
     */
    void deletePreData(Map<String, Object> datasource);
    
    /**
     * A single-object return: MyBatis gives null when no row matches and throws
     * TooManyResultsException when more than one row matches.
     */
    IBasicinfoDto getNewestDate(Map<String, Object> params);

    /**
     * Returns pojos rather than bare ids, selected by the keys in the map.
     */
    List<IBasicinfoPojo> getOldIdByCopyId(Map<String, Object> params);

    /**
     * Count and list pair for identity-card data over the same kind of map.
     */
    int getIdentityCardListCount(Map<String,Object> datasource);

    List<Datareportdto> getIdentityCardList(Map<String,Object> datasource);

    int getUnconfirmedIdentityCardCount(Map<String, Object> temp);
    /**
     * Returns BasicInfoDeformity rows for an Excel export.
     */
    public List<BasicInfoDeformity> getDeformExcel(Map<String, Object> params) ;
    
    /**
     * Unreported group: a count, the fid values, a per-fid state update and a full list.
     */
    int getUnreportedCount(Map<String, Object> temp);
    List<String> getUnreportedFid(Map<String,Object> datasource);
    /**
     * With a single unannotated simple parameter, MyBatis binds fid to the statement whatever
     * placeholder name the statement uses.
     */
    int updateCompleteState(String fid);
    List<IBasicQueryListDto> getUnreportedList(Map<String, Object> temp);
    
    /**
     * Returns an int row count reported by the statement, not the copied records.
     */
    public int copyBasicInfo(Map<String, Object> param);
    
    //查看是否为空表
    public int checkReprot(IBasicinfoDto report);
    
    //根据ID获取年份
    public String getYearById(String id);
    //获取指定年份的基本信息
    public String getYearByIdAndDataType(Map<String, Object> param);
    //根据传入的条件updateResetCopy
    public int updateResetCopyId(Map<String,Object> datasource);
    //根据传入的条件updateResetCopy
    public int updateResetCopyIdById(String psid);
    
  //领导批准情况导出Excel
    public List<BasicQueryList> getBasicQueryList(Map<String, Object> param);
    /**
     * ZZB form of getBasicQueryList; the two counts below take the same kind of map.
     */
    public List<BasicQueryList> getBasicQueryListZZB(Map<String, Object> param);
    public int getBasicInfoDataCount(Map<String, Object> param);
    public int getBasicInfoIsTransferCount(Map<String, Object> param);
    
  //已报导数据导出Excel
  	public List<BasicInfoExport> getExcelBasic(Map<String, Object> param);
  //已报导含转出数据导出Excel
  	public List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> param);
  	/**
  	 * Both export queries return BasicInfoExport rows from a parameter map.
  	 */
  	public List<BasicInfoExport> getBasicInfoData(Map<String, Object> param);
  	public List<BasicInfoExport> getTurnData(Map<String, Object> param);
	//重庆市为全局单位导出Excel
	public List<BasicInfoStaList> getBasicInfoDataForSta(Map<String, Object> param);
	//获取未重复数据
	public List<BasicInfoExport> getNotRepeatList(Map<String, Object> param);
	
	/**
	 * Inserts one export row and returns the affected row count.
	 */
	int addBasicInfoExport(BasicInfoExport infoExport);

	public List<IBasicinfoListTurnDto> getTurnList(Map<String, Object> datasource);

	/**
	 * Count from a parameter map, returned as an int.
	 */
	int getCentralInputListCount(Map<String, Object> param);

	//在用户表中查询该用户选择的角色
	String getRoleTypeByUserName(@Param("userId") String createBy);
	
	/**
	 * Inserts a pojo through its own statement, separate from insert and insert2.
	 */
	int insertMerger(IBasicinfoPojo basicinfo);
	
	public List<BasicInfoDto> queryBasicinfoCopy(Map<String, Object> param);

	/**
	 * Takes no parameters, so its statement works on no caller-supplied values.
	 */
	public int flip();

	/**
	 * Count pair for transfer data; the second one also covers data included by the ContainDuly
	 * queries.
	 */
	int getTurnCount(Map<String, Object> datasource);

	int getTurnCountContainDuly(Map<String, Object> datasource);

	int updateBasicinforeportType(Map<String, Object> param);

	List<BasicInfoDto> getBasicInfoByCSIdCard(String idCard);

	List<BasicInfoDto> checkIdCardAndName(@Param("name")String name, @Param("idCard")String idCard, @Param("year")String year);

	public int getByWorkUnitId(String workUnitId);

	public BasicInfoDto queryBasicinfoId(String id);

	/**
	 * Returns one object, so the statement must match at most one row.
	 */
	public BasicinfoCheckDate queryBasicinnfoByLimit(Map<String, Object> param);

	public String queryBasicCheck(Map<String, String> datasource);

	public int updateBasicCheck(Map<String, Object> datasource);

	/**
	 * Returns long, unlike the int counts elsewhere in this interface.
	 */
	public long getCountByYears(Map<String, Object> params);
	
	public int getCountSta(Map<String, Object> datasource);

	public List<BasicInfoTurnDto> queryBasicinfoTrunList(Map<String, Object> params);

	/**
	 * Both return plain strings from a parameter map.
	 */
	List<String> getA0184AndYearByCardId(Map<String, Object> param);
	List<String> getA0184AndYearById(Map<String, Object> param);
	List<IBasicinfoDto> getBasicInfoByParam(Map<String, Object> param);
	
	/**
	 * Copy lookup keyed by the A0184 value passed in the map.
	 */
	List<CopyInfo> getCopyInfoListSearchByA0184(Map<String, Object> params);

	IBasicinfoPojo getByIdForZZB(Map<String, Object> param);

	/**
	 * Returns a Boolean wrapper; when no row comes back MyBatis yields null, so unboxing it to
	 * boolean would throw a NullPointerException.
	 */
	public Boolean getBaseInfoIdAndCopyId(String id);

	/**
	 * Returns the number of rows changed.
	 */
	int resetOnDeformByParam(Map<String, Object> param);
	
//	导入时更新是否核心领导成员
	int updateIsCheck(Map<String , Object> param);

	/**
	 * Single-row read by id; null when nothing matches.
	 */
	IBasicinfoPojo getCopyValueById(String id);

	IBasicinfoPojo getIsNewCmByIdCard(String cardNumber);

	/**
	 * Both return IBasicinfoPojoForZzbeditor rows for transfer data; the second is the Duly form.
	 */
	List<IBasicinfoPojoForZzbeditor> getTurnDataForZzbeditor(Map<String, Object> datasource);

	List<IBasicinfoPojoForZzbeditor> getDulyTurnDataForZzbeditor(Map<String, Object> datasource);

	List<IBasicinfoListDto> getLastInfoByParam(Map<String, Object> param);

	/**
	 * Both updates return void, so no affected-row count reaches the caller.
	 */
	void updateSupply(Map<String, Object> value);

	void updateHasUpdate(Map<String, Object> param);

	/**
	 * The statement reads these two values by the names year and createBy.
	 */
	String getMaxSecurityClass(@Param("year")String year,
			@Param("createBy")String createBy);

	/**
	 * Takes no parameters and returns the number of rows the statement changes.
	 */
	int clear2025JobLevel6241();

	/**
	 * Void update driven by the keys in the map.
	 */
	void updateTJMark(Map<String, Object> param);
}
