package com.telvirel.personalmatters.verification.service.store;

import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.store.dto.ParamStoreDto;
import com.telvirel.personalmatters.verification.domain.store.dto.VRateDto;
import com.telvirel.personalmatters.verification.domain.store.pojo.ValidationStorePojo;

import java.util.List;
import java.util.Map;

/**
 * 差额车编制、主要领导的有关事项汇总表计算服务类接口
 *
 */
public interface ValidationStoreService extends IBaseService<ValidationStorePojo> {

    /**
     * 计算待差额(车)候选人的未核实核查结果数量
     *
     * @param  params      待差额（车）查询参数
     */
    Map<String,String> CheckNoSatisfyCount(Map<String, Object> params);

    /**
     *  被选中的单位绑定的待差额（车）数量
     *
     * @param params 待差额（车）查询参数
     */
    int getStoreCount(Map<String,Object> params);

    /**
     *  被选中的单位绑定的待差额（车）列表
     *
     * @param params 待差额（车）查询参数
     */
    List<ValidationStorePojo> getStoreList(Map<String,Object> params);

    /**
     * 计算单位测试待差额车比率
     *
     * @param rateDto  测试所需参数
     */
    List<VRateDto> testRate(ParamStoreDto rateDto);

    /**
     * 计算单位待差额（车）情况，填充到单位表
     *
     * @param dto  计算所需参数
     */
    void calculateStoreData4Check(ParamStoreDto dto);

    /**
     * 录入时计算单位待差额（车）情况，填充到单位表
     *
     * @param dto  计算所需参数
     */
    void calculateStoreData4Input(ParamStoreDto dto);

    /**
     * 重新计算单位待差额车情况
     *
     * @param unitId  重新计算所需参数
     */
    ValidationCandidatePojo calculateStoreData(String unitId,String year);

    /**
     * 重新计算单位待差额车历史记录信息
     *
     * @param candidate  重新计算所需参数
     */
    List<String> checkHis( ValidationCandidatePojo candidate);

    /**
     * 添加到待差额车名单
     *
     * @param candidate  计算所需参数
     */
    void addToCandidate( ValidationCandidatePojo candidate );

    /**
     * 将 车的差缺回退回车的差缺
     *
     * @param unitId,year  回退所需参数
     */
    void revertStore( String unitId ,String year);

    /**
     * 校验 验证的配置
     *
     */
    boolean checkValidationConfig();

    /**
     * 获取验证状态改变信息
     *
     * @param  candidate  验证状态比较所需参数
     */
    boolean getValidationChangeStatus( ValidationCandidatePojo candidate );
}
