/*
 * Declares maintenance operations for attirtube records: insert, update, delete and fetch by id, a
 * count and a list filtered by a parameter map, and three lookups by code or name.
 */
package com.telvirel.personalmatters.inputreport.service.attirtube;

import com.telvirel.personalmatters.inputreport.domain.attirtube.dto.IAttirtubeListDto;
import com.telvirel.personalmatters.inputreport.domain.attirtube.pojo.IAttirtubePojo;

import java.util.List;
import java.util.Map;

/**
 * 归口单位维护
 */
public interface IAttirtubeService {

    int insert(IAttirtubePojo pojo);

    int deleteById(String id);

    int update(IAttirtubePojo pojo);

    IAttirtubePojo getById(String id);

    /**
     * Takes the same kind of parameter map as getList.
     */
    int getCount(Map<String, Object> param);

    List<IAttirtubeListDto> getList(Map<String, Object> param);

    /**
     * 按归口代码查找
     */
    IAttirtubePojo findAttirtubeCode(Map param);

    /**
     * 按归口名称查找
     */
    IAttirtubePojo findAttirtubeValue(Map param);

    /**
     * 按归口名称取归口代码，找不到时为 null
     */
    String findAttirtubeCodeBy(String attirtubeValue);
}
