/*
 * Declares statistics export operations. They cover exports keyed by type and scope or by a
 * parameter map, counts, a batch export that reads a dom4j Element, a basic-info update, a
 * highest-security-class lookup and a time-window query.
 */
package com.telvirel.personalmatters.statistic.service.duly;

import com.telvirel.personalmatters.statistic.domain.duly.po.DulyExport4Gd;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyBasicInfo;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * 统计导出service接口
 */
public interface IDulyReportExportService {
  Map<String, String> export(int type, int scope) throws Exception;

  /**
   * getCount is overloaded: this form takes type and status ints, while the next takes a parameter
   * map.
   */
  int getCount(int type, int status);

  int getCount(Map<String, Object> param);

  StaDulyReport exportForDestage(String batchNo, Element rootNode) throws IllegalAccessException;

  int updateBasicinfo(StaDulyBasicInfo basicInfo);

  String getMaxSecurityClass(Map<String, Object> param);

  /**
   * Takes its inputs as a map and, like export, returns a string-to-string map.
   */
  Map<String, String> export4Merge(Map<String, Object> param) throws Exception;

  /**
   * 获取时间段内的导出数据.
   *
   * @return {@link List<DulyExport4Gd>}
   */
  List<DulyExport4Gd> getList4Gd(Date startTime, Date nowTime);

}
