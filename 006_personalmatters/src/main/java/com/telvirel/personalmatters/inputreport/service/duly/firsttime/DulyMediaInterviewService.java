package com.telvirel.personalmatters.inputreport.service.duly.firsttime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;

import java.util.List;
import java.util.Map;

/**
 * Offers the same operations as the other item services in this package: a list query, execute for
 * add or edit, delete by id plus the owning basicinfo id, lookup by id, and query, delete and
 * insert for the redo task.
 */
public interface DulyMediaInterviewService {
    /**
     * 接受媒体采访查询
     *
     * @param paramMap
     * @return
     */
    List<DulyMediaInterview> queryMediaInterview(Map<String, Object> paramMap);

    /**
     * 接受媒体采访新增或者修改操作
     * @param dulyMediaInterview
     * @return
     */
    int excuteMediaInterview(DulyMediaInterview dulyMediaInterview);

    /**
     * 接受媒体采访删除操作
     * @param id
     * @param baseinfoId
     * @return
     */
    int deleteMediaInterview(String id,String baseinfoId);

    /**
     * 重走任务对于犯规数据的删除
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 按照id查询
     * @param id
     * @return
     */
    DulyMediaInterview queryById(String id);

    /**
     * 重走根据复合主键查询
     * @param param
     * @return
     */
    List<DulyMediaInterview> queryMediaInterviewForDestage(Map<String,Object> param);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insert(DulyMediaInterview pojo);
}
