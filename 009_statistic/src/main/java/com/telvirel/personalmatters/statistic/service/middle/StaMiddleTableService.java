package com.telvirel.personalmatters.statistic.service.middle;

import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTable;

import java.util.List;
import java.util.Map;

/**
 * 統計匯出資料Service
 *
 * @Description 統計匯出資料Service interface
 *
 */
public interface StaMiddleTableService {
    /**
     * 刪除middle table data
     *
     * @param param param:
     */
    void deleteByParam(Map<String, Object> param);

    /**
     * 判斷是否存在此表格
     *
     * @param name name
     * @return 存在的數量
     */
    int hasYearTable(String name);

    /**
     * 判斷是否存在此表格(新)
     * @param tableName tableName
     * @return 存在的數量(新
     */
    int judgeMiddleTable(String tableName);

    /**
     *  create middle_tb
     *
     * @param year year:
     */
    void createTable(String year);

    /**
     * 寫入匯出過的middle_table
     *
     * @param year           year
     * @param middleTableList middleTableList
     * @return insert 數量
     */
    int insertList(String year, List<StaMiddleTable> middleTableList);
}
