/*
 * Declares the operations on scanned-path records: lookup by id, by example pojo or by parameter
 * map, single and batch insert and update, clearing the default path, deletes by key or parameter
 * map, and a count with a paged list query.
 */
package com.telvirel.personalmatters.inputreport.service.scannedPath;

import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IScannedPathService {
    IScannedPathPojo selectById(String id);

    List<IScannedPathPojo> selectByParam(IScannedPathPojo pojo);

    List<IScannedPathPojo> getList(Map<String, Object> paramMap);

    int updateByPrimaryKey(IScannedPathPojo pojo);

    int updateByPojos(List<IScannedPathPojo> pojos);

    /**
     * Takes no argument, so whatever it clears is not limited to a single record chosen by the
     * caller.
     */
    int clearDefaultPath();

    int insert(IScannedPathPojo pojo);

    int insertPojos(@Param("pojos") List<IScannedPathPojo> iScannedPathPojos);

    int deleteByPrimaryKey(String id);

    int deleteByParam(Map<String, Object> delParam);


    int getCount(Map<String, Object> queryParam);

    List<IScannedPathPojo> getListByPage(Map<String, Object> queryParam);

}
