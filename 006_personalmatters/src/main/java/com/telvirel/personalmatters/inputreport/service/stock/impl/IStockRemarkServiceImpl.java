/*
 * Spring service for stock-remark records in which each method hands its work to
 * IStockRemarkMapper and adds no fields of its own. Only the batch insert, batch update and
 * delete-by-condition methods check their input: a null or empty argument returns 0 and the mapper
 * is not called. Every other method passes its argument through unchanged and returns what the
 * mapper gives back.
 */
package com.telvirel.personalmatters.inputreport.service.stock.impl;

import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IStockRemarkServiceImpl implements IStockRemarkService {
    @Autowired
    private IStockRemarkMapper iStockRemarkMapper;
    @Autowired
    private DeformCheck deformCheck;

    @Override
    public int insert(IStockRemarkPojo pojo) {
        // No id or date is assigned here; the pojo is written as the caller built it.
        int i = iStockRemarkMapper.insert(pojo);

        return i;
    }
    
    
    @Override
    public int insertStorkRemark(IStockRemarkPojo pojo) {
    	// This goes to a separate mapper statement from insert and is passed the pojo unchanged.
    	return iStockRemarkMapper.insertStorkRemark(pojo);
    }

    @Override
    public int insertPojos(List<IStockRemarkPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iStockRemarkMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iStockRemarkMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0, so a delete with no conditions never reaches
        // the mapper.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iStockRemarkMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IStockRemarkPojo pojo) {
        // No update date is set here; whatever the caller put on the pojo is passed on.
        return iStockRemarkMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<IStockRemarkPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iStockRemarkMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IStockRemarkPojo getById(String id) {
        return iStockRemarkMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iStockRemarkMapper.getCount(queryParam);
    }

    @Override
    public List<IStockRemarkListDto> getList(Map<String, Object> queryParam) {
        return iStockRemarkMapper.getList(queryParam);
    }

    @Override
    public List<IStockRemarkDto> getStockRemarkData(Map<String, Object> param) {
        return iStockRemarkMapper.getStockRemarkData(param);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iStockRemarkMapper.deletePreData(param);
    }
}
