package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;

import java.util.List;
import java.util.Map;

/**
 * @description: 名单/方案序号管理
 */
public interface CheckSchemeService {

    /**
     * Takes a single entity; saveOrUpdatePojos takes a list of the same pojo type.
     */
    public int insert(CheckSchemePojo entity);

    public int saveOrUpdatePojos(List<CheckSchemePojo> entities);

    public int deleteById(String id);

    public int update(CheckSchemePojo entity);

    /**
     * Returns the pojo; getList and getCheckSchemeList return lists built from a condition map
     * instead.
     */
    public CheckSchemePojo getById(String id);

    /**
     * getCount and getList take the same condition map type. Build it once so the count and the
     * list agree.
     */
    public int getCount(Map<String, Object> condition);

    public List<CheckSchemeListDto> getList(Map<String, Object> condition);

    /**
     * unitCode, tiaoczt, keySchemeType and authInfo are four Strings in a row, told apart only by
     * position. A swapped argument compiles silently. Returns void, so failures surface only as
     * unchecked exceptions.
     */
    void editCheckScheme(CheckSchemePojo checkSchemePojo, Map<String, Object> params, String unitCode, String tiaoczt, String keySchemeType, String authInfo );

    /**
     * 根据单位编码和调阅主体查询方案名单数量
     * @param conditions
     * @return
     */
    public int getCheckSchemeCount(Map<String, Object> conditions);

    /**
     * 根据单位编码和调阅主体获取方案名单列表
     * @param conditions
     * @return
     */
    public List<CheckSchemePojo> getCheckSchemeList(Map<String, Object> conditions);


    /**
     * 更新数据补充比较
     * @param checkId 核查ID
     * @param unitCode 单位编码
     * @param tiaoczt 调阅主体
     */
    void setCheckIdOfBasicInfo(String checkId, String unitCode, String tiaoczt);

    /**
     * 方案序号拖动
     * @param id 方案名单编号
     * @param serialNum 序号
     * @param unitCode 单位
     * @param type 类型
     */
    void changeSerialNum(String id, int serialNum, String unitCode, String type);

    /**
     * 调阅提取（整改、报备 自动整改报备节点 脚本）
     * @param unitCode
     * @param tiaoczt
     * @param tiaoczc
     * @param clickName
     * @param batchId
     * @param exportType
     * @param beginDate
     * @param endDate
     */
    void extractAll(String unitCode, String tiaoczt, boolean tiaoczc, String clickName, String batchId, String exportType, String beginDate, String endDate);

    /**
     * 上报提取（整改、报备、自动整改跳过整改节点脚本）
     * @param unitCode
     * @param tiaoczt
     * @param tiaoczc
     * @param clickName
     * @param batchId
     * @param exportType
     * @param beginDate
     * @param endDate
     */
    void extractOne(String unitCode, String tiaoczt, boolean tiaoczc, String clickName, String batchId, String exportType, String beginDate, String endDate);

    /**
     * 按反馈编号获取方案主表列表信息
     * @param conditions
     * @return
     */
    List<CheckSchemeDto> getSchemeListByBatchId(Map<String, Object> conditions);

    /**
     * 根据ID查询方案反馈
     * @param id 编号
     * @return 并发监督检查反馈信息
     */
    CheckFeedbackDto getCheckSchemeDtoById(String id);

    /**
     * 根据方案编号查询方案反馈
     * @param schemeid 方案编号
     * @return 并发监督检查反馈信息
     */
    CheckFeedbackDto getCheckSchemeDtoBySchemeId(String schemeid);

    /**
     * 分期提供调阅函查询备案对象/名单混合下拉信息
     * @param unitCode 当前登录人单位编码
     * @return 调阅函查询备案对象/名单混合下拉信息
     */
    List<ComboData> getSchemeComboData(String unitCode);

    /**
     * 方案迭代 获取存在名单的方案ID
     * @param batchId 方案ID
     * @return List<String> id列表
     */
    List<String> getIdListOfBatch(String batchId);

    /**
     * 巡视车抽车随机抽取名单
     * @param conditions
     * @return 名单列表
     */
    List<CheckNameListDto> getRandomCompareList(Map<String, Object> conditions);


    /**
     * 巡视车抽车，保存比较结果
     * @param conditions
     * @param compareResult
     * @param userCode
     */
    void saveTotalResult(Map<String, Object> conditions, CheckCompareResultPojo compareResult, String userCode);
}
