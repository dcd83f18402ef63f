package com.telvirel.personalmatters.statistic.domain.loginfo.mapper;

import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统操作日志信息表
 *
 */
@Mapper
public interface SysOperLoginfoMapper {

    /**
     * 插入单条记录
     *
     * @param operLoginfoDto
     * @return int
     */
    int insert(SysOperLoginfo operLoginfoDto);

    /**
     * 查询操作日志信息
     *
     * @param params 分页信息
     * @return List<SysOperLoginfo>
     */
    List<SysOperLoginfo> getOperLoginfo(Map<String, Object> params);

    /**
     * 删除
     *
     * @param params
     * @return int
     */
    int delete(Map<String, Object> params);

    /**
     * 获取对应时间
     *
     * @param params
     * @return List<SysOperLoginfo>
     */
    List<SysOperLoginfo> getList(Map<String, Object> params);

    /**
     * 根据单位获取操作记录
     *
     * @param params
     * @return List<String>
     */
    List<String> getReportUnit(Map<String, Object> params);
}
