package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import static com.telvirel.personalmatters.inputreport.util.ParamToMap.paramToMapDefault;
import static com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil.addJobUnitType;
import static com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil.addVersion;

/*
 * Service that builds the synthesis statistics. The abroad-no and abroad reports group
 * counts by party, institution, enterprise, label, unit type, politics and job status.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the abroad-no figures from getAbroadNo. getAbroadSum repeats every step with
     * getAbroad, so a change here belongs there too.
     */
    @Override
    public SumData getAboradNoSum(SynthesisQueryDTO synthesisQueryDTO) {
        // Party, institution and enterprise rows group on the same a0501B column but filter on
        // different job unit type lists, "1,2,5", "3,4,6" and "7,8", which share no value.
        List<Map<String, Object>> aboradNoJOBLEVEL4Party = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // The return value of mergeData is not used, so it can only take effect through changes to
        // the list it is given.
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Party);
        List<Map<String, Object>> synthesisMapperAboradNo4Party = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")),"1,2,5"));
        // The rank rows are appended only after mergeData has run on the a0501B rows, so they are
        // left out of that merge. Moving this above the mergeData call would merge them too.
        aboradNoJOBLEVEL4Party.addAll(synthesisMapperAboradNo4Party);
        List<Map<String, Object>> aboradNoJOBLEVEL4Institution = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"3,4,6"));
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Institution);
        List<Map<String, Object>> aboradNoJOBLEVEL4Enterprise = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"7,8"));
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Enterprise);
        // 标签
        List<Map<String, Object>> aboradNoBiaoQian = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        // 单位性质
        List<Map<String, Object>> aboradNoUnitType = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        // 政治面貌
        List<Map<String, Object>> aboradNoPolitic =  sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // Only the politics list goes through transientList. The variable is reassigned, so the
        // result holds the list transientList returns, not the one the mapper returned.
        aboradNoPolitic = SumSynthesisUtil.transientList(aboradNoPolitic);
        // 在岗情况
        List<Map<String, Object>> aboradNoOnJob = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // 最终返回的数据
        SumData sumData = new SumData();
        // 保存小分类的数据
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(aboradNoJOBLEVEL4Party);
        sumDataSub.setInstitution(aboradNoJOBLEVEL4Institution);
        sumDataSub.setEnterprise(aboradNoJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(aboradNoBiaoQian);
        sumDataSub.setUnitType(aboradNoUnitType);
        sumDataSub.setOnJob(aboradNoOnJob);
        sumDataSub.setPolitic(aboradNoPolitic);
        // 获取总人数
        List<Map<String, Object>> sum = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, null)));
        // The total comes from the same query with no grouping column and no job unit type filter.
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        // The label, unit type, politics and on-job lists carry no job unit type filter.
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * Mirrors getAboradNoSum step for step, using getAbroad, so the two should be kept in step.
     */
    @Override
    public SumData getAbroadSum(SynthesisQueryDTO synthesisQueryDTO) {
        // 政党之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Party = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"1,2,5"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Party);
        List<Map<String, Object>> sumSynthesisMapperAbroad4Party = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")),"1,2,5"));
        // As in getAboradNoSum, the rank rows join the party list after the merge, not before it.
        abroadJOBLEVEL4Party.addAll(sumSynthesisMapperAbroad4Party);
        // 机构之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Institution = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"3,4,6"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Institution);
        // 企业之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Enterprise = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"7,8"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Enterprise);
        // 标签
        List<Map<String, Object>> abroadBiaoQian = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        // 单位性质
        List<Map<String, Object>> abroadUnitType = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        // 政治面貌
        List<Map<String, Object>> abroadPolitic =  sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // As in getAboradNoSum, only the politics rows are replaced by the result of
        // transientList.
        abroadPolitic = SumSynthesisUtil.transientList(abroadPolitic);
        // 在岗情况
        List<Map<String, Object>> abroadOnJob = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // 最终返回的数据
        SumData sumData = new SumData();
        // 保存小分类的数据
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(abroadJOBLEVEL4Party);
        sumDataSub.setInstitution(abroadJOBLEVEL4Institution);
        sumDataSub.setEnterprise(abroadJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(abroadBiaoQian);
        sumDataSub.setUnitType(abroadUnitType);
        sumDataSub.setOnJob(abroadOnJob);
        sumDataSub.setPolitic(abroadPolitic);
        // 获取总人数
        List<Map<String, Object>> sum = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, null)));
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        sumData.setCols(sumDataSub);
        return sumData;
    }

}
