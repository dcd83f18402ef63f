package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo.CheckResulsumVo;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

/**
 * <p>
 * 核查结果汇总	 服务类
 * </p>
 *
 */
public interface CheckResulsumService {

    /**
     * 插入
     * @param param
     */
    void insert(CheckResulsumVo param);

    /**
     * 根据主键ID判断新增或者更新
     * @param casePojo
     * @return
     */
    int saveOrUpdate(CheckResulsumPojo casePojo);

    /**
     * 批量存储或更新
     * @param list 实体集合
     * @return 影响行数
     */
    int insertPojos(List<CheckResulsumPojo> list);

    /**
     * 删除核查结果汇总
     * @param id 基础表的id
     * @return
     */
    int deleteTrue(String id);

    /**
     * 更新核查结果汇总
     * @param param 基础表的id
     * @param unitId
     * @return
     */
    int update(CheckResulsumVo param, String unitId)throws Exception;

    /**
     * 通过id查询核查结果汇总
     * @param id 基础表的id
     * @return
     */
    CheckResulsumListDto getById(String id) throws IllegalAccessException;

    /**
     * 通过id查询核查结果汇总
     * @param id 基础表的id
     * @return
     */
    CheckResulsumListDto getByIdAndCreatBy(String id, String creatBy) throws IllegalAccessException;

    /**
     * 查询核查上报列表总数
     * @param param 核查上报列表参数
     * @return
     */
    int getCount(Map<String, Object> param);

    /**
     * 查询核查上报列表
     * @param param 核查上报列表参数
     * @return
     */
    List<CheckResulsumListDto> getList(Map<String, Object> param) throws IllegalAccessException;

    /**
     * 查询核查上报列表,无关联数据
     * @param param 核查上报列表参数
     * @return
     */
    List<CheckResulsumListDto> getListNoRelation(Map<String, Object> param);

    /**
     * 删除核查结果汇总表的
     * @param params 基础表的id
     * @return
     */
    int deleteHistory(Map<String, Object> params);

    /**
     * 同步已上报结果到结果汇总中
     * @param year 当前年份
     * @return ReturnMsg
     */
    ReturnMsg syncCheckResultSum(Integer year);

    /**
     * 结果汇总上报统计
     * @param params
     * @return  统计结果
     */
    CheckResulsumUploadStatisticDto getCheckResulsumInfo(Map<String, Object> params);

    /**
     * 信息核查结果上报  查询所有基础信息集合(有关联)
     * @param params  查询参数
     * @return 查询结果集合
     */
    List<CheckResulsumTempListDto> checkGetListWithRealnation(Map<String, Object> params) throws IllegalAccessException;

    /**
     * 信息核查结果上报  查询所有基础信息数量(有关联)
     * @param params  查询参数
     * @return 查询总数量
     */
    int getCheckResulsumCountWithRealnation(Map<String, Object> params);

    /**
     * 查询所有基础信息集合
     * @param params  查询参数
     * @return 查询结果集合
     */
    List<CheckResulsumListDto> checkGetList(Map<String, Object> params) throws IllegalAccessException;

    /**
     * 查询所有基础信息数量
     * @param params  查询参数
     * @return 查询总数量
     */
    int getCheckResulsumCount(Map<String, Object> params);

    /**
     * 导出核查情况汇总表
     * @param params
     * @return  导出状态
     */
    Map<String, Object> exportCheckResulsum(Map<String, Object> params) throws IOException, InvalidFormatException;

    /**
     * 导出干部核查情况登记表-吉林
     * @param params
     * @return  导出状态
     */
    Map<String, Object> exportCheckResulsumDetailForJilin(Map<String, Object> params) throws IOException;

    /**
     * 导出核查信息上报情况汇总表
     * @param params
     * @return  导出状态
     */
    Map<String, Object> exportCheckResulsumDetail(Map<String, Object> params) throws IOException;

    /**
     * 导出对开县上报的核查结果汇总
     * @param batchId 批次ID
     * @param unitId 当前所属单位ID
     * @param tableName 导出所需要的表格名称
     * @param year 批次下的人员对照年份，用于提供导出数据
     * @param funRelationUnitId 关联核查单位ID
     * @param fzId 如果是辅助人员，那么辅助人员对应的上报记录id（case_id）不为空
     */
    String syncCheckResultSum(String batchId, String unitId, String funRelationUnitId, Date createDate, String tableName, int year, List<Integer> excel, int fzId);

    /**
     * Same shape as exportCheckResulsumDetail: a loose parameter map in, a status map out, and
     * IOException as the only checked exception. Unlike exportCheckResulsum, it does not declare
     * InvalidFormatException. Any caller switching between these export methods must adjust its
     * catch clauses.
     */
    Map<String, Object> exportCheckResulsumDetailBlk(Map<String, Object> param) throws IOException;
}
