/*
 * Service contract for ManagedPerson records that declares per-year operations, list and search
 * queries filtered by fill status and position, removals, a work-unit update, and exports that
 * return a String and declare IOException.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.io.IOException;
import java.util.List;

public interface IManagedPersonService extends IBaseService<ManagedPerson> {

	String getRelativeTempUserPath();

    /**
     * 得到应保存文件目录
     *
     * @return
     */
    String getStorePath();

    int getCount(int year);

    /**
     * The two init overloads differ in their return: the year-only form returns an int, while the
     * form with positionId returns nothing.
     */
    int init(int year);

    void init(int year, String positionId);

    List<ManagedPerson> getList(int fillStatus, String confirmStatus, String positionId, String fillPersonName);

    void remove(String personId);

    List<ManagedPerson> search(int fillStatus, String positionId);

    String exportStat(int year) throws IOException;

    /**
     * 导出文档
     *
     * @param date
     * @param unitId
     * @return
     * @throws IOException
     */
    String exportExcel(String date, int unitId) throws IOException;

    String getStoredReport(String year, String personId) throws IOException;

    /**
     * 删除所有，除了自己
     */
    void removeAll(int year);

    int updateWorkUnit(int year);

}
