/*
 * Implements each IAttirtubeService method with a single call to IAttirtubeMapper using the same
 * arguments and returns its result unchanged. Row counts, any null for a missing row and any
 * exception all come from the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.attirtube.impl;

import com.telvirel.personalmatters.inputreport.domain.attirtube.dto.IAttirtubeListDto;
import com.telvirel.personalmatters.inputreport.domain.attirtube.mapper.IAttirtubeMapper;
import com.telvirel.personalmatters.inputreport.domain.attirtube.pojo.IAttirtubePojo;
import com.telvirel.personalmatters.inputreport.service.attirtube.IAttirtubeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 归口单位维护，读写都经由 IAttirtubeMapper
 */
@Service
public class IAttirtubeServiceImpl implements IAttirtubeService {

    @Autowired
    private IAttirtubeMapper iAttirtubeMapper;

    @Override
    public int insert(IAttirtubePojo pojo) {
        return iAttirtubeMapper.insert(pojo);
    }

    @Override
    public int deleteById(String id) {
        return iAttirtubeMapper.deleteById(id);
    }

    @Override
    public int update(IAttirtubePojo pojo) {
        return iAttirtubeMapper.update(pojo);
    }

    @Override
    public IAttirtubePojo getById(String id) {
        return iAttirtubeMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        // The parameter map is neither copied nor validated, so null or unknown keys reach the
        // mapper as they are.
        return iAttirtubeMapper.getCount(param);
    }

    @Override
    public List<IAttirtubeListDto> getList(Map<String, Object> param) {
        return iAttirtubeMapper.getList(param);
    }

    @Override
    public IAttirtubePojo findAttirtubeCode(Map param) {
        // The raw Map is passed on as is; the keys it must carry are set by the mapper's query and
        // are not checked here.
        return iAttirtubeMapper.findAttirtubeCode(param);
    }

    @Override
    public IAttirtubePojo findAttirtubeValue(Map param) {
        return iAttirtubeMapper.findAttirtubeValue(param);
    }

    @Override
    public String findAttirtubeCodeBy(String attirtubeValue) {
        // Only the code string comes back, so a caller that needs the whole record looks it up by
        // name with findAttirtubeValue instead.
        return iAttirtubeMapper.findAttirtubeCodeBy(attirtubeValue);
    }
}
