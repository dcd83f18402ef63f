package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;

import java.util.List;
import java.util.Map;

/**
 * The foreign-data methods take and return loosely typed Object maps, so keys such as kzgb4input
 * and listKzgb4styy must match exactly between caller and implementation; nothing checks them at
 * compile time.
 */
public interface IReportService4Editor {

    /**
     * 获取主干表库P_基本信息表的ID
     * @param year
     * @param runtimePersonId
     * @param userId
     * @return
     */
    String getBasicinfoId(int year, String runtimePersonId, String userId);

    /**
     * 报备报表=选题表，上报报表=报备表
     * @param person
     * @return
     */
    List<IBasicinfoPojoForZzbeditor> getBasicinfo4Input(ManagedPerson person);

    /**
     * 报备报表=报备表，上报报表=报备表
     * @param person
     * @return
     */
    List<IBasicinfoPojoForZzbeditor> getBasicinfo4Sta(ManagedPerson person);

    /**
     * @param params Map<String, Object>
     *     map中包含kzgb4input 或者 kzgb4styy
     * @return
     * 对应的map中的value：Map<String, Object>，联合本层次的表格，存在多层的这么一个map
     *     Map<键名，对象集合>对象集合的格式是：Map<表格类型（数据库），表格对象>
     */
    Map<String, Object> getForeignData4Input(Map<String, Object> params);

    /**
     * @param params Map<String, Object>
     *     map中包含kzgb4input 或者 kzgb4styy 和 listKzgb4styy
     * @return
     * 对应的map中的value：Map<String, Object>，联合本层次的表格，存在多层的这么一个map
     *     Map<键名，对象集合>对象集合的格式是：Map<表格类型（数据库），表格对象>
     */
    Map<String, Object> getForeignData4Sta(Map<String, Object> params);
}
