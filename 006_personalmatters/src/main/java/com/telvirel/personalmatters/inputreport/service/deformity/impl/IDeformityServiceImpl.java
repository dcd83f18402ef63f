/*
 * Implements IDeformityService as a thin layer over the injected IDeformityMapper, with methods
 * forwarding their argument and returning the mapper's result. The only added logic is the
 * empty-input guard on batch insert, batch update and deleteByParam, which return 0 without a
 * mapper call. Unlike ICriminalServiceImpl, insert and update set no dates, so date fields reach
 * the mapper as the caller left them.
 */
package com.telvirel.personalmatters.inputreport.service.deformity.impl;

import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityListDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IDeformityServiceImpl implements IDeformityService {

    @Autowired
    private IDeformityMapper iDeformityMapper;

    @Override
    public int insert(IDeformityPojo pojo) {
        return iDeformityMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IDeformityPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 and skips the mapper; updatePojos applies the same guard.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iDeformityMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iDeformityMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0, so deleteByParam never runs without a filter entry.
        if(null != delParam && delParam.size() > 0 && ! delParam.isEmpty()) {
            t_rtn = iDeformityMapper.deleteByParam(delParam);
        }
        return t_rtn;


    }

    @Override
    public int update(IDeformityPojo pojo) {
        return iDeformityMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<IDeformityPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iDeformityMapper.updatePojos(pojos);
        }
        return t_rtn;    }

    @Override
    public IDeformityPojo getById(String id) {
        return iDeformityMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iDeformityMapper.getCount(queryParam);
    }

    @Override
    public List<IDeformityListDto> getList(Map<String, Object> queryParam) {
        return iDeformityMapper.getList(queryParam);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // Delegates directly with the caller's map; unlike deleteByParam there is no empty-map
        // guard here.
        iDeformityMapper.deletePreData(param);
    }

    @Override
    public List<IDeformityDto> getDeformityData(Map<String, Object> param) {
        return iDeformityMapper.getDeformityData(param);
    }
}
