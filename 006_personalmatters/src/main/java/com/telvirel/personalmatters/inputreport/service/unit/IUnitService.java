package com.telvirel.personalmatters.inputreport.service.unit;

import com.telvirel.personalmatters.inputreport.domain.unit.dto.ICurrentUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 上报单位服务类
 * </p>
 */
public interface IUnitService {

    /**
     * 新增单位
     *
     * @param pojo
     */
    int insert(IUnitPojo pojo);

    /**
     * 一次性新增
     * @param pojos
     */
    int insertPojos(List<IUnitPojo> pojos);

    /**
     * 逻辑删除单位
     *
     * @param id
     */
    int deleteById(String id);
    /**
     * 真实删除
     *
     * @param id
     */
    int deleteTrue(String id);

    /**
     * 批量删除单位
     *
     * @param delParam
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * 修改根据id
     *
     * @param pojo
     */
    String update(IUnitPojo pojo);

    /**
     * 修改根据id 修改关联单位
     *
     * @param pojo
     */
    String updateRelationUnit(IUnitPojo pojo);

    /**
     * 判断单位是否已被使用
     * @param po
     * @return
     */
    public int checkIUnit(IUnitPojo po);

    /**
     * 修改根据id
     *
     * @param pojo
     */
    int update1(IUnitPojo pojo);

    /**
     * 一次性批量修改
     *
     * @param pojos
     */
    int updatePojos(List<IUnitPojo> pojos);

    /**
     * 根据id查询单位
     *
     * @param id
     * @return
     */
    IUnitPojo getById(String id);

    /**
     * 查询单位数量
     *
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);


    /**
     * 查询列表
     * @param queryParam
     * @return
     */
    List<IUnitListDto> getList(Map<String, Object> queryParam);

    /**
     * 查询单位列表
     * @return
     */
    List<IUnitDto> getListUnit();


    /**
     * 保存单位
     *
     * @param pojo
     */
    int savePojo(IUnitPojo pojo);

    /**
     * 根据报告人工作单位查询存在否
     * @param unitname
     * @return
     */
    IUnitDto findByName(String unitname);

    /**
     * 根据工作单位id查询单位列表
     *
     * @param param
     * @return
     */
    List<IUnitDto> getUnitListByWorkUnitId(Map<String, Object> param);

    /**
     * 编辑模式更新
     *
     * @param unit
     */
    void update4Editor(IUnitPojo unit);

    /**
     * 更新下发
     *
     * @param t
     */
    void updateIssued(String t);

    /**
     * 下发取值
     *
     * @param id
     * @return
     */
    String getIssued(String id);

    /**
     * 下调
     *
     * @param oSort
     * @param nSort
     */
    void sortDown(int oSort, int nSort);

    /**
     * 上调
     *
     * @param oSort
     * @param nSort
     */
    void sortUp(int oSort, int nSort);

    /**
     * 删除
     *
     * @param sort
     */
    void sortDelete(int sort);

    /**
     * 增加
     *
     * @param sort
     */
    void sortAdd(int sort);

    /**
     *  更新-工作单位id
     *
     * @param oUnitId
     * @param nUnitId
     */
    void updateWorkUnitId(String oUnitId, String nUnitId);

    /**
     * 查询被管理人数量
     * @param param
     * @return
     */
    int getManagedPersonCount(Map<String, Object> param);

    /**
     * 插入人员当前工作单位
     * @param dto
     * @return
     */
    int insertCurrentUnit(ICurrentUnitDto dto);

    /**
     * 更新人员当前工作单位
     * @param dto
     * @return
     */
    int updateCurrentUnit(ICurrentUnitDto dto);

    /**
     * 根据人员身份证号取当前工作单位
     * @param a0184
     * @return
     */
    ICurrentUnitDto getCurrentUnit(String a0184);

    /**
     * 同步人员的当前工作单位
     * @param a0184
     * @param dataType
     * @return
     */
    int syncCurrentUnitByA0184(String a0184, String dataType);

    /**
     * 查询所有的工作单位
     * @return
     */
    List<IUnitDto> getListUnitAll();

    /**
     * 查询被管理人所在单位
     * @param map
     * @return
     */
    List<IUnitDto> getManagedPersonUnit(Map<String, Object> map);

}
