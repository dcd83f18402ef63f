/*
 * Declares the find-person operations. These are parameter-map queries and counts, single and
 * batch insert and update, and deletion by parameters. Import reads from an Excel file path, with
 * a template pojo that carries the shared fields, and lookup matches basic-info records from a
 * parameter map.
 */
package com.telvirel.personalmatters.statistic.service.findPerson;

import com.telvirel.personalmatters.statistic.domain.findPerson.pojo.StaFindPersonPojo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 查找人员
 */
@Service
public interface StaFindPersonService {


    List<StaFindPersonPojo> selectByParam(Map<String, Object> param);

    List<StaFindPersonPojo> selectAllByParam(Map<String, Object> param);

    Integer getCount(Map<String, Object> param);

    List<StaFindPersonPojo> getList(Map<String, Object> param);

    int insert(StaFindPersonPojo pojo);

    int insertPojos(List<StaFindPersonPojo> pojos);

    int updateByPrimaryKey(StaFindPersonPojo pojo);

    int updateByPojos(List<StaFindPersonPojo> pojos);

    int deleteByParam(Map<String, Object> param);

    Map<String, Object> importFindPerson(String filePath, StaFindPersonPojo saveParam) throws Exception;

    List<StaFindPersonPojo> getBaiscInfo(Map<String, Object> param);
}
