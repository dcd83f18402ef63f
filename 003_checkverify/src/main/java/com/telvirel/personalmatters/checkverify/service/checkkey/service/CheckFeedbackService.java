package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 回执	 服务类
 * </p>
 *
 */
public interface CheckFeedbackService {

    /**
     * 插入
     * @param record 实体
     * @return 影响行数
     */
    int insert(CheckFeedbackPojo record);

    /**
     * 批量存储或更新
     * @param list 实体集合
     * @return 影响行数
     */
    int saveOrUpdatePojos(List<CheckFeedbackPojo> list);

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
    int update(CheckFeedbackPojo record);

    /**
     * 查询
     * @param id 基础表的id
     * @return
     */
    CheckFeedbackPojo getById(String id);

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
    List<CheckFeedbackListDto> getList(Map<String, Object> param);

    /**
     * 个人重大事项回执查询
     * 回显
     * @param param 条件参数
     * @return 结果集合
     */
    CheckFeedbackListDto getCheckFeedback(Map<String, Object> param);

    /**
     * 个人重大事项回执更新
     * @param param 条件参数
     * @return 更新记录数
     */
    int updateFeedback(Map<String, Object> param);

    /**
     * 修改回执类型
     * @param id        基础信息表的id
     * @param feedType  回执撤回方式:0分别发送给主管领导1统一发送给核查员
     */
    public void updateFeedBackType(String id, String feedType);

}
