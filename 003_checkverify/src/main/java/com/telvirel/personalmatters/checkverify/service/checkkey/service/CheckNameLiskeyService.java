package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckKeyAndRandomPersonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.InputUpdateCheckException;

import java.util.List;
import java.util.Map;

/**
 * Key-person name-list service. Checked exceptions differ by method. deleteById declares
 * IllegalAccessException and returns void. removeCheckNameListKey returns a boolean and declares
 * nothing. In the update group, only checkNameListForUpdate declares InputUpdateCheckException;
 * removeDataForUpdate and handleNameListForUpdate declare none, so a failed check reaches the
 * caller only through that method. selectFeedBackInfo, deleteFeedBackInfo and deleteFeedBack take
 * a raw Map, so neither key nor value types are checked. handleBasicinfo and handleOther take the
 * old batch id as a separate argument beside the map.
 */
public interface CheckNameLiskeyService {

    /**
     * 插入
     * @param record 实体
     * @return 影响行数
     */
    int insert(CheckNameLiskeyPojo record);

    /**
     * 批量存储或更新
     * @param list 实体集合
     * @return 影响行数
     */
    int saveOrUpdatePojos(List<CheckNameLiskeyPojo> list);

    /**
     * 导出验证
     * 查询姓名下的交易所等信息
     * @param params 基础表的id
     * @return
     */
    int selectFeedBackInfo(Map params);
    /**
     * 导出验证
     * 删除姓名下的交易所等信息
     * @param params 基础表的id
     * @return
     */
    int deleteFeedBackInfo(Map params);
    /**
     * 导出验证
     * 删除姓名下的交易所等信息
     * @param params 基础表的id
     * @return
     */
    int deleteFeedBack(Map params);
    /**
     * 删除
     * @param id 基础表的id
     * @param batchId
     * @param unitId
     */
    void deleteById(String id, String batchId, String unitId) throws IllegalAccessException;

    /**
     * 更新
     * @param record 实体
     * @return
     */
    int update(CheckNameLiskeyPojo record);

    /**
     * 更新,单独字段
     * @param record 实体
     * @return
     */
    int updateForCheck(CheckNameLiskeyPojo record);
    /**
     * 查询
     * @param id 基础表的id
     * @return
     */
    CheckNameLiskeyPojo getById(String id);

    /**
     * 获取重点人员处于关系期的信息
     * @param param
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getRelationData(Map<String, Object> param);

    /**
     * 从输入条件的批次中查找关系期内的核查对象
     * @param param
     * @return
     */
    List<CheckNameKeyDto> getIdCheckList(Map<String, Object> param);

    /**
     * 获取可勾选的各种批次id号
     * @param param
     * @return
     */
    CheckNameKeyDto getCheckOptions(Map<String, Object> param);

    /**
     * 获取已被导入的核查对象
     * @param param
     * @return
     */
    int getEntrustCount(Map<String, Object> param);

    /**
     * 更新基础表的核查名单
     * @param record
     * @return
     */
    int updateCheckName(CheckNameLiskeyPojo record);

    /**
     * 获取核查名单
     * @param param
     * @return
     */
    List<CheckNameKeyDto> getCheckNameKeyList(Map<String, Object> param);

    /**
     * Takes the key-person record itself. The matching method in CheckNameListService,
     * insertEntrustId, takes a CheckNameListEntrustMapDto instead.
     */
    int insertNameListEntrustMap(CheckNameLiskeyPojo record);


    /**
     * Returns a boxed Integer, so a null result can occur. Assigning it to an int throws
     * NullPointerException in that case. CheckNameListService.getYearById returns a primitive int
     * instead.
     */
    Integer getYearById(String s);

    /**
     * 通过基础信息表的id
     * 查询重点人员基础信息表
     * @param basicId 基础信息表id
     * @return
     */
    List<String> getIdListByBasicId(String basicId);

    /**
     * 获取add里筛选的人员
     * @param param
     * @return
     */
    List<CheckNameKeyDto> getpersonList(Map<String, Object> param);


    /**
     * 获取add筛选出的重点人员
     * @param param
     * @return
     */
    List<CheckNameKeyDto> getKeyPersonList(Map<String, Object> param);


    /**
     * 更新核查委托的id，代表重点人员一个属于一个核查委托
     * @param entrustId
     * @return
     */
    int deleteEntrustId(String entrustId);


    /**
     * 通过核查类型，确定核查名单的类型
     * @param id
     * @return
     */
    String getKeyCheckType(String id);

    /***
     * 获取重点人员或者随机抽查核查对象
     * @param params
     * @return
     */
    List<CheckKeyAndRandomPersonDto> getPersonKeyAndRandomList(Map<String, Object> params);

    /**
     * 获取重点人员列表总数
     * @param params
     * @return
     */
    int getCheckNameListKeyCount(Map<String, Object> params);

    /**
     * 获取重点人员列表
     * @param params
     * @return
     */
    List<CheckNameKeyBasicinfoDto> getCheckNameList(Map<String, Object> params);

    /**
     * 更新批次号
     * @param params
     */
    void updateBatchNo(Map<String, Object> params);

    /**
     * 删除名单库的数据
     * @param id
     */
    boolean removeCheckNameListKey(String id,String batchId,String unitId,String schemeId);

    /**
     * 删除订正对比所需要的数据
     * @param dto
     */
    void removeDataForUpdate(UpdatePersonSchemeDTO dto);

    /**
     * 校验名单库数据
     * @param dto
     * @param unitId
     */
    void checkNameListForUpdate(UpdatePersonSchemeDTO dto, String unitId) throws InputUpdateCheckException;

    /**
     * 对于订正的处理
     * @param dto
     * @param unitId
     */
    void handleNameListForUpdate(UpdatePersonSchemeDTO dto, String unitId);

    /**
     * 对于名单库基础表的处理
     * @param basicinfo
     */
    void handleBasicinfo(Map<String,Object> basicinfo,String oldBatchId,String unitId);

    /**
     * 对于名单库其它数据的处理
     * @param dto
     * @param unitId
     */
    void handleOther(Map<String,Object> dto,String oldBatchId,String unitId);

    /**
     * 在订正对比后恢复对比结果
     * @param schemeKeyId 重点方案id
     */
    void resetContrast(String schemeKeyId);
}
