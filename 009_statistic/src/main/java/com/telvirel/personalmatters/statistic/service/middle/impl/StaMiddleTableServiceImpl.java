/*
 * Service over the middle tables used for statistic exports. It checks whether a table exists,
 * creates one for a given year, bulk-inserts rows and deletes rows matched by a parameter map.
 * Each method is a single pass-through to a mapper: table creation uses the management module's
 * MiddleTableMapper, and every other call uses StaMiddleTableMapper.
 */
package com.telvirel.personalmatters.statistic.service.middle.impl;

import com.telvirel.personalmatters.management.domain.datamigration.mapper.MiddleTableMapper;
import com.telvirel.personalmatters.statistic.domain.middle.mapper.StaMiddleTableMapper;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTable;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 統計匯出資料Service
 *
 * @Description 統計匯出資料Service implements
 *
 */
@Service
public class StaMiddleTableServiceImpl implements StaMiddleTableService {

    private static Logger logger = LoggerFactory.getLogger(StaMiddleTableServiceImpl.class);
    @Autowired
    private StaMiddleTableMapper staMiddleTableMapper;

    /**
     * Mapper from the management module's data-migration package, used in this class only by
     * createTable.
     */
    @Autowired
    private MiddleTableMapper middleTableMapper;

    /**
     * 刪除middle table data
     * @param param param:
     */
    @Override
    public void deleteByParam(Map<String, Object> param) {
        staMiddleTableMapper.deleteByParam(param);
    }


    /**
     * 判斷是否存在此表格
     *
     * @param name name
     * @return 存在的數量
     */
    @Override
    public int hasYearTable(String name){
        return staMiddleTableMapper.hasYearTable(name);
    }

    /**
     * 判斷是否存在此表格(新)
     * @param tableName tableName
     * @return 存在的數量(新
     */
    @Override
    public int judgeMiddleTable(String tableName){
       // Calls the same mapper query as hasYearTable, so both methods return the same count for
       // the same name.
       return staMiddleTableMapper.hasYearTable(tableName);
    }

    /**
     *  create middle_tb
     *
     * @param year year:
     */
    @Override
    public void createTable(String year) {
        middleTableMapper.createTable(year);
    }


    /**
     * 寫入匯出過的middle_table
     *
     * @param year           year
     * @param middleTableList middleTableList
     * @return insert 數量
     */
    @Override
    public int insertList(String year, List<StaMiddleTable> middleTableList) {
        // The list goes to the mapper unchecked, with no empty-list shortcut like the one in the
        // overseas services, and the mapper's count is returned as is.
        return staMiddleTableMapper.insertList(year, middleTableList);
    }


}
