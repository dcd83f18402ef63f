/*
 * Declares save and insert, batch insert and update, delete by id or by map, lookup by id, and
 * count and list queries over IDigitalInfoPojo. It also declares syncBasicInfo over an id list and
 * importDigitalInfo, which takes a path string and returns a result map.
 */
package com.telvirel.personalmatters.inputreport.service.digitalnfo;

import com.telvirel.personalmatters.inputreport.domain.digitalInfo.pojo.IDigitalInfoPojo;

import java.util.List;
import java.util.Map;

public interface IDigitalInfoService {

    //保存
    int save(IDigitalInfoPojo pojo);

    //保存
    int insert(IDigitalInfoPojo pojo);


    //保存List
    int insertPojos(List<IDigitalInfoPojo> pojoList);


    //删除
    int deleteById(String id);


    int deleteByParam(Map<String, Object> param);


    int update(IDigitalInfoPojo pojo);


    int updatePojos(List<IDigitalInfoPojo> pojoList);


    /**
     * 根据id查询某条数据
     *
     * @param id 主键
     * @return 返回值
     */
    IDigitalInfoPojo getById(String id);


    //查询总数
    int getCount(Map<String, Object> param);


    //查询列表
    List<IDigitalInfoPojo> getList(Map<String, Object> param);

    int syncBasicInfo(List<String> idList);

    Map<String, Object> importDigitalInfo(String importFlagPath);

}
