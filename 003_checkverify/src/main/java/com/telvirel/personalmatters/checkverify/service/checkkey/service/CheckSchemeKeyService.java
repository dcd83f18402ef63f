package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.BasicinfoCheckDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.NameIdcard;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;

import java.util.List;
import java.util.Map;

/**
 * @description: 方案/名单
 */
public interface CheckSchemeKeyService {

    public int insert(CheckSchemeKeyPojo entity);

    public int saveOrUpdate(CheckSchemeKeyPojo entity);

    /**
     * Ids in this service are Strings throughout, including the schemeKeyId and keySchemeId keys
     * below.
     */
    public int deleteById(String id);

    public int update(CheckSchemeKeyPojo entity);

    /**
     * Returns the pojo itself, while getList returns CheckSchemeKeyListDto rows.
     */
    public CheckSchemeKeyPojo getById(String id);

    /**
     * Takes the same String id as getById and returns the same pojo type.
     */
    public CheckSchemeKeyPojo getHanhaoorPicihao(String id);

    /**
     * These four lookups all take a keySchemeId. Three return counts. getCheckEntrustID returns a
     * single String.
     */
    public int getCheckFeedbackCount(String keySchemeId);

    public int getCheckEntrustCount(String keySchemeId);

    public String getCheckEntrustID(String keySchemeId);

    public int getCheckNameCount(String keySchemeId);

    /**
     * getCount and getList take the same condition map type. Pass one map to both so a total
     * matches the rows it counts.
     */
    public int getCount(Map<String, Object> condition);

    public List<CheckSchemeKeyListDto> getList(Map<String, Object> condition);

    /**
     * Named condit, unlike the conditions maps elsewhere, but it is the same Map<String, Object>
     * type.
     */
    List<ComboData> getNameComboData(Map<String, Object> condit);

    /**
     * 生成名单
     * @param schemeId  方案名单对应主键
     * @param ids  排除单位
     * @param targetName     选择名单(特权人员,留痕,不上报)
     *                    选择名单(不上报时,需要配偶配偶姓名传递回来)
     * @param fileName     文件名
     * @param excPersons   不上报人名,留痕人名,专项检查指定人名
     * @param solidCkeckOtherData   可能会有其他数据 //存放时间  名单对应的巡视车ID/ 90天 核查时间 + 补充比较方式
     * @param belowPrivilegeData    下级党委生成名单随机数抽取
     * @param fileId       附件文件夹编号
     */
    void doKeyScheme(String schemeId, List<String> ids, String registeredunit, String isleaderstaff, Map<String, Object> ids_except_id, String targetName, String fileName, List<Map<String, String>> excPersons, Map<String, Object> solidCkeckOtherData, Map<String, Object> belowPrivilegeData, String fileId);

    /**
     * Goes from an id to a String number. getIdByNumber, declared further down, takes a name
     * String and returns an id.
     */
    String getNumberById(String id);

    /**
     * Despite the name, this takes a condition map and returns a list, so callers must handle zero
     * or several matches.
     */
    List<CheckSchemeKeyPojo> getBySchemeKeyId(Map<String, Object> condition);

    /**
     * Returns one pojo for one schemeKeyId, where getBySchemeKeyId can return many.
     */
    CheckSchemeKeyPojo queryCheckSchemeKey(String schemeKeyId);

    /**
     * 生成lreturnNumber 名单中的  分期提供调阅函 方案名单人员中(含配偶)证件情况审核表里面的文号
     * @param schemeKeyId
     * @return
     */
    Map<String, Object> createLetterNumber(String schemeKeyId, String unitCode, String tiaoczt,String xuhao);

    /**
     *
     * @param unitCode
     * @param tiaoczt
     * @param listType
     */
    void createNumber(String unitCode, String tiaoczt, String listType);

    /**
     * 根据ID查询方案反馈
     *
     * @param id 编号
     * @return 并发监督检查反馈信息
     */
    public CheckFeedbackDto getCheckSchemeDtoById(String id);


    /**
     * 名单数量
     * @param conditions
     * @return
     */
    public int getKeySchemeCount(Map<String, Object> conditions);


    /**
     * 检查方案
     * @param conditions
     * @return
     */
    List<CheckSchemeKeyDto> getKeySchemeList(Map<String, Object> conditions);


    /**
     * 所有参与随机的名单（综合查询界面）
     * @param conditions
     * @return
     */
    List<CheckSchemeKeyDto> getRandomSchemeList(Map<String, Object> conditions);


    /**
     * 随机抽取指定数量名单
     * @param conditions
     * @return
     */
    List<CheckSchemeKeyDto> getRandomSchemeListByNumber(Map<String, Object> conditions);


    /**
     * 比对任务 查询名单信息
     * @param conditions
     * @return
     */
    List<CheckNameKeyDto> getCompareNameKeyList(Map<String, Object> conditions);

    /**
     * 比对任务 查询名单信息
     * @param conditions
     * @return
     */
    int getCompareNameKeyCount(Map<String, Object> conditions);

    /**
     * eneity 比对任务获取名单所在单位
     * @param letterNumber 编号
     * @param idcard 身份证
     * @return 单位id
     */
    String getUnitIdByLetterNumberAndIdCard(String letterNumber, String idcard);

    /**
     * entrust 方案比对登记反馈 获取方案检查类型
     * @param keyId 方案编号
     * @return 检查类型
     */
    String getCheckTypeOfSchemeKey(String keyId);

    /**
     * 根据方案编号查询 ids
     *
     * @param keyId 方案保护编号
     * @return List<CheckNameKeyDto> 方案人员名单
     */
    public List<CheckNameKeyDto> queryCheckNameBySchemeId(String keyId);



    /**
     * 加强和改进同级之间相互监督委托登记备案情况
     *
     * @param id 编号
     * @return 并发监督检查反馈信息
     */
    CheckFeedbackDto getCheckSchemeDtoEntrustById(String id);

    /**
     * 加强和改进同级之间相互监督委托登记备案情况（抽查）
     *
     * @param id 编号
     * @return 并发监督检查反馈信息
     */
    CheckFeedbackDto getRandomCheckSchemeDtoEntrustById(String id);

    /**
     *  录入报备汇总表ID查询方案反馈
     * @param id
     * @return
     */
    CheckFeedbackDto getRandomCheckSchemeDtoEntrustById2(String id);

    /**
     * 根据名称查询方案对象名单的主表名单信息
     * @param schemeName
     * @return
     */
    String getIdByNumber(String schemeName);

    /**
     * 根据配偶身份证查询
     * @param conditions
     * @return
     */
    String getIdByIdCard(Map<String, Object> conditions);

    /**
     * 批量查询出拼接人员身份证号
     * @param conditions
     * @return
     */
     List<NameIdcard> getIdcardsByNames(Map<String, Object> conditions);


    /**
     * delete
     * @param checkSchemeKeyPojo
     * @param fileceshixuhao
     * @return
     */
    int removeCheckSchemeKey(CheckSchemeKeyPojo checkSchemeKeyPojo, String fileceshixuhao);

    /**
     * 方案名单序号管理手动添加的配偶信息
     * @param schemeKeyId
     * @param insData
     */
    void insertSpouseList( String schemeKeyId, List<Map<String, String>> insData);

    /**
     * 查询巡视车抽车用户信息
     * @param mapParam
     * @return
     */
    BasicinfoCheckDTO getBasicinfoForId(Map<String, Object> mapParam);

    /**
     * 手动变动名单场景查询
     * @param basicinfo 人员基本信息
     * @return
     */
    List<UpdatePersonSchemeDTO> getUpdatePersonScheme(BasicinfoCheckDTO basicinfo);
}
