package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;

import java.util.List;
import java.util.Map;

/**
 * Marks and their review state. getcheckCount and clearCheckId work on the review side;
 * clearCheckId is keyed by the review id (checkMarkNO). getList returns basic-info rows, not mark
 * rows.
 */
public interface CheckMarkService {

    /**
     * 新增接口.
     *
     * @param CheckMarkPojo 数据
     * @return int
     */
    int insert(CheckMarkPojo CheckMarkPojo);

    /**
     * 删除接口.
     *
     * @param id id
     * @return int
     */
    int deleteById(String id);

    /**
     * 更新接口.
     *
     * @param CheckMarkPojo 数据
     * @return int
     */
    int update(CheckMarkPojo CheckMarkPojo);

    /**
     * 查询接口.
     *
     * @param id id
     * @return CheckMarkPojo
     */
    CheckMarkPojo getById(String id);

    /**
     * 查询标记表中已添加的条数.
     *
     * @param condition condition
     * @return int
     */
    int getCount(Map<String, Object> condition);


    /**
     * 查询该batchid的私人事项和账户信息.
     *
     * @param map 传递sql条件
     * @return list
     */
    List<CheckRandomBasicinfoListDto> getList(Map<String, Object> map);

      /**
     * 查询导出列表数据接口.
     *
     * @param condition condition
     * @return List
     */
    List<CheckMarkListDto> getExportList(Map<String, Object> condition);
    /**
     *查询标记复核表里面是否是第一次复核.
     * @param condition condition
     * @return int
     */
    int getcheckCount(Map<String, Object> condition);
    /**
     *清除标记里面的该问题的核查人.
     * @param checkMarkNO 复核的ID
     * @return int
     */
    int clearCheckId(String checkMarkNO);

    /**
     *标记复核里面的列表.
     * @param condition condition
     * @return List
     */
    List<CheckMarkListDto> getCheckStateList (Map<String, Object> condition);

    /**
     * Refreshes the marks named in ids according to type. ids is a single string rather than a
     * list, so all ids are passed together in one call.
     */
    void refreshMark(String ids, String type);


}
