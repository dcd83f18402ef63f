/*
 * Declares the MyBatis mapper for units. It covers single and batch inserts and updates, several
 * kinds of delete, lookups by id, name or parameter map, and count and list queries. It also has
 * two counts keyed by unit name, sort-position changes, and reads and writes of a separate
 * current-unit record keyed by unit id. For methods with an int return on insert, update or
 * delete, MyBatis reports the number of affected rows.
 */
package com.telvirel.personalmatters.inputreport.domain.unit.mapper;

import com.telvirel.personalmatters.inputreport.domain.unit.dto.ICurrentUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 
 * <p>类名: IUnitMapper</p>
 * <p>所属模块: 单位信息</p>
 */
@Mapper	
public interface IUnitMapper {
	
	public int insert(IUnitPojo iUnitPojo);
	
	public int savePojo(IUnitPojo iUnitPojo);
	
	public int insertPojos(@Param("pojos") List<IUnitPojo> pojos);
	
	public int deleteById(String id);

	public int deleteTrue(String id);

	public int deleteByParam(Map<String,Object> delParam);
	
	public int update(IUnitPojo iUnitPojo);
	
	/**
	 * Raw Map types are used for both the argument and the result rows, so neither key names nor
	 * row shape are checked at compile time.
	 */
	public List<Map> checkUnitUsed(Map id);
	
	public int updateUnitName(Map map);
	
    public int updatePojos(@Param("pojos") List<IUnitPojo> pojos);
	
	public IUnitPojo getById(String id);

	public int getByattirtubeCode(String data);
	
	public int getCount(Map<String,Object> queryParam);
	
	public List<IUnitListDto> getList(Map<String,Object> queryParam);
	
	public List<IUnitDto> getListUnit();
	
	public IUnitDto findByName(String unitName);

	/**查询单位*/
	public List<IUnitDto> getUnitListByWorkUnitId(Map<String,Object> queryParam);

	public int usedByCheckResultSum(String unitName);

	public int usedByDulyReport(String unitName);

	public int updateSort(Map<String, Object> queryParam);

    void update4Editor(IUnitPojo unit);

	public void updateIssued(@Param("id") String id);

	public String getIssued(@Param("id") String id);

	/**
	 * The old and new positions reach the statement as oSort and nSort; the void return gives the
	 * caller no count of moved rows.
	 */
	public void sortUp(@Param("oSort") int oSort, @Param("nSort") int nSort);

	public void sortDown(@Param("oSort") int oSort, @Param("nSort") int nSort);

	/**
	 * sortDelete and sortAdd each pass a single position, named sort.
	 */
	public void sortDelete(@Param("sort") int sort);

	public void sortAdd(@Param("sort") int sort);

	/**获取已管理单位下人员数量*/
	public int getManagedPersonCount(Map<String, Object> queryParam);

	/**
	 * The current-unit methods work on an ICurrentUnitDto record looked up by unit id, separate
	 * from the IUnitPojo rows handled above.
	 */
	public int insertCurrentUnit(ICurrentUnitDto currentUnit);

	public int updateCurrentUnit(ICurrentUnitDto currentUnit);

	public ICurrentUnitDto getCurrentUnit(String unitId);

	/**单位同步姓名关联的A0184字段*/
	public int syncCurrentUnitByA0184(String unitId);


	public List<IUnitDto> getListUnitAll();

	/**获取已管理人员所在单位*/
	public List<IUnitDto> getManagedPersonUnit(Map<String,Object> queryParam);

}
