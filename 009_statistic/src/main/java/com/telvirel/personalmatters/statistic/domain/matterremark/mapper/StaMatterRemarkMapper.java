package com.telvirel.personalmatters.statistic.domain.matterremark.mapper;

import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaMatterRemarkMapper {


    /**
     * 获取事项备注信息
     *
     * @param params 分页条件和查询条件
     * @return List<StaMatterRemarkDto>
     */
    List<StaMatterRemarkDto> getMatterRemarkData(Map<String, Object> params);

    /**
     * 删除预填数据
     */
    void deletePreData(Map<String, Object> params);

    /**
     * 添加备注事项信息
     *
     * @param matterRemark 需要添加的备注事项信息实体
     * @return int
     */
    int insert(StaMatterRemarkDto matterRemark);

    /**
     * 更新备注事项信息
     *
     * @param matterRemark 需要更新的备注事项信息实体
     * @return int
     */
    int update(StaMatterRemarkDto matterRemark);

    /**
     * 删除备注事项信息
     *
     * @param params 事项备注信息id
     * @return int
     */
    int delete(Map<String, Object> params);
}
