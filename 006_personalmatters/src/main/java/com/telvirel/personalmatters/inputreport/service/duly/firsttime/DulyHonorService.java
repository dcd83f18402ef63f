package com.telvirel.personalmatters.inputreport.service.duly.firsttime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;

import java.util.List;
import java.util.Map;

/**
 * Service for the b2 item. excuteHonor inserts when the id is empty and updates otherwise. insert
 * writes the record as given for the redo task and fills in no id or audit fields.
 */
public interface DulyHonorService {
    /**
     * 项目的查询
     * @param paramMap
     * @return
     */
    List<DulyHonor> queryHonor(Map<String,Object> paramMap);

    /**
     * 项目的修改和新增操作
     * @param dulyHonor
     * @return
     */
    int excuteHonor(DulyHonor dulyHonor);

    /**
     * 项目的删除操作
     * @param id
     * @return
     */
    int deleteHonor(String id,String baseinfoId);

    /**
     * 重走任务对于犯规数据的删除
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 重走根据复合主键查询
     * @param param
     * @return
     */
    List<DulyHonor> queryHonorForDestage(Map<String,Object> param);

    /**
     * 按照id查询
     */
    DulyHonor queryById(String id);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insert(DulyHonor pojo);
}
