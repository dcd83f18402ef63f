package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.InputUpdateCheckException;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 普通核查对象基础表	 服务类
 * </p>
 *
 */
public interface CheckNameListService{

    /**
     * 插入
     * @param record 实体
     * @return 影响行数
     */
    int insert(CheckNameListPojo record);

    /**
     * 批量存储或更新
     * @param list 实体集合
     * @return 影响行数
     */
    int saveOrUpdatePojos(List<CheckNameListPojo> list);

    /**
     * 删除
     * @param id 基础表的id
     * @return 影响行数
     */
    int deleteById(String id);

    /**
     * 更新
     * @param record 实体
     * @return
     */
    int update(CheckNameListPojo record);
    /**
     * Unlike the one-argument updateCheckName in CheckNameLiskeyService, this takes an extra
     * String flag. The accepted flag values are not constrained by its type.
     */
    int updateCheckName(CheckNameListPojo param, String flag);

    /**
     * 查询
     * @param id 基础表的id
     * @return
     */
    CheckNameListPojo getById(String id);

    /**
     * 根据条件查询总数
     * @param param 条件参数
     * @return 总数
     */
    int getCount(Map<String, Object> param);

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckNameListListDto> getList(Map<String, Object> param);

    /**
     * 获取add里筛选的人员
     * @param batchId
     * @param unitId
     * @return
     */
    List<CheckNameListPojo> getDialogCheckNameDtoTempList(String batchId, String unitId);
    /**
     * 获取add里已添加的人员
     * @param batchId
     * @param unitId
     * @return
     */
    List<CheckNameListPojo> getDialogCheckNameDtoList(String batchId, String unitId);

    /**
     * 获取核查名单
     * @param params
     * @return
     */
    List<CheckNameListForRandom> getCheckNameDtoTempListForPeople(Map<String,Object> params) throws IllegalArgumentException, IllegalAccessException;

    /**
     * Counterpart of getCheckNameDtoTempListForPeople above, with the same params map and
     * exceptions. IllegalArgumentException is unchecked, so declaring it forces nothing on
     * callers. IllegalAccessException is checked and must be caught or declared.
     */
    List<CheckNameListForRandom> getCheckNameDtoListForPeople(Map<String,Object> params) throws IllegalArgumentException, IllegalAccessException;
    /**
     * 获取导出身份证信息
     * @param param
     * @return
     */
    List<ExportAllIdcardDto> getExportIdCheckList(Map<String, Object> param);

    /**
     * 获取通过条件查询到的所有批次的人员
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckNameListPojo> getCheckNameDtoList(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException;

    /**
     * 查询年份
     * @param id
     * @return
     */
    int getYearById(String id);

    /**
     * 获取可勾选的各种批次id号
     * @param param
     * @return
     */
    List<CheckNameListDto> getIdCheckList(Map<String,Object> param);

    /**
     * 通过基础信息表的id
     * 查询重点人员基础信息表
     * @param basicId 基础信息表id
     * @return
     */
    List<String> getIdListByBasicId(String basicId);


    /**
     * 获取add里筛选的人员
     * @param batchId
     * @return
     */
    List<CheckNameListDto> getPersonList(String batchId);

    /**
     * The contrast flag update is driven entirely by map keys, with no typed parameter to show
     * which fields it reads.
     */
    int updateIsContrast(Map<String,Object> param);

    /**
     * Despite the parameter name, this receives a whole CheckNameListEntrustMapDto rather than an
     * id string.
     */
    int insertEntrustId(CheckNameListEntrustMapDto checkNameListId);

    /**
     * The pojo serves as the query argument, and the result is a list. Callers must handle zero,
     * one or several matches.
     */
    List<CheckNameListPojo> getByCheckNameId(CheckNameListPojo param);

    /**
     * The affect-end and idcard criteria travel as untyped map entries. A missing or misspelled
     * key is not caught at compile time.
     */
    List<CheckNameListDto> getListByAffectEndAndIdcard(Map<String, Object> map);
    /**
     * 通过核查委托流水号
     * 查询基础信息
     * @param numberChpt 核查委托流水号
     * @return
     */
    List<CheckNameListDto> getBasicIdListByNumber(String numberChpt);

    /**
     * Has the same parameter type as insert above. The signature alone does not tell the two
     * apart.
     */
    int insertNameList(CheckNameListPojo record);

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
     * 在订正对比后恢复对比结果
     * @param schemeId 方案id
     */
    void resetContrast(String schemeId);
}
