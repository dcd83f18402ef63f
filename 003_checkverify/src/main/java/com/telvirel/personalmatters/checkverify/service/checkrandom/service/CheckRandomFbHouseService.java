package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;

import java.util.List;
import java.util.Map;

/**
 * Housing fund data for the random check. getFbExcel selects export rows by a condition map, while
 * getFbExcel2 selects them by one id; both return the same row type. updateIsSameFlag takes a raw
 * Map. modifyDataByIds and modifyDataById change rows chosen by condition, and only the first
 * reports an int.
 */
public interface CheckRandomFbHouseService {
    /**
     * 摇号新增住房公积金数据
     *
     * @param CheckFbHousePojo 数据
     * @return int
     */
    int insert(CheckFbHousePojo CheckFbHousePojo);

    /**
     * 摇号查看住房公积金单条数据
     *
     * @param id id
     * @return CheckFbHousePojo
     */
    CheckFbHousePojo getById(String id);

    /**
     * 摇号获取住房公积金列表数据
     *
     * @param condition condition
     * @return List<CheckFbHouseListDto>
     */
    List<CheckFbHouseListDto> getList(Map<String, Object> condition);

    /**
     * 摇号获取主动问询住房公积金列表数据
     *
     * @param condition condition
     * @return List<CheckRandomFbHouseDto>
     */
    List<CheckRandomFbHouseDto> getSearchDataSeven(Map<String, Object> condition);

    /**
     * 修改住房公积金开户类型
     *
     * @param condition condition
     */
    void updateIsSameFlag(Map condition);
    /**
     * 重复开户住房公积金查看
     *
     * @param condition condition
     * @return int
     */
    int modifyDataByIds(Map<String, Object> condition);
    /**
     * 住房公积金核实表导出
     *
     * @param condition condition
     * @return metadata
     */
    List<CheckRandomFbHouseListDto> getFbExcel(Map<String, Object> condition);
    /**
     * 住房公积金核实表导出
     *
     * @param id id
     * @return metadata
     */
    List<CheckRandomFbHouseListDto> getFbExcel2(String id);
    /**
     * 主动问询录入后更新该数据状态
     *
     * @param condition condition
     */
    void modifyDataById(Map<String, Object> condition);
}
