/*
 * Spring service that implements the scanned-path operations by handing each call, with its
 * argument unchanged, to the injected IScannedPathMapper and returning the mapper's result as is.
 * It adds no checks, caching or transaction handling of its own, so every method behaves exactly
 * as the mapper behaves. Callers get the same row lists and int results the mapper produces,
 * including how it treats null or empty arguments.
 */
package com.telvirel.personalmatters.inputreport.service.scannedPath.impl;

import com.telvirel.personalmatters.inputreport.domain.scannedPath.mapper.IScannedPathMapper;
import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;
import com.telvirel.personalmatters.inputreport.service.scannedPath.IScannedPathService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IScannedPathServiceImpl implements IScannedPathService {
    /**
     * Field injection by Spring, so the mapper is only set when the class is created by the
     * container; constructing it with new leaves this null and every method then throws
     * NullPointerException.
     */
    @Autowired
    private IScannedPathMapper iScannedPathMapper;

    @Override
    public IScannedPathPojo selectById(String id) {
        return iScannedPathMapper.selectById(id);
    }

    @Override
    public List<IScannedPathPojo> selectByParam(IScannedPathPojo pojo) {
        return iScannedPathMapper.selectByParam(pojo);
    }

    @Override
    public List<IScannedPathPojo> getList(Map<String, Object> paramMap) {
        return iScannedPathMapper.getList(paramMap);
    }

    @Override
    public int updateByPrimaryKey(IScannedPathPojo pojo) {
        return iScannedPathMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<IScannedPathPojo> pojos) {
        return iScannedPathMapper.updateByPojos(pojos);
    }

    /**
     * Passes straight through; the returned int is the mapper's result with nothing added.
     */
    @Override
    public int clearDefaultPath() {
        return iScannedPathMapper.clearDefaultPath();
    }

    @Override
    public int insert(IScannedPathPojo pojo) {
        return iScannedPathMapper.insert(pojo);
    }

    /**
     * The batch list goes to the mapper as one argument, so an empty or null list is handled, or
     * rejected, by the mapper and not here.
     */
    @Override
    public int insertPojos(List<IScannedPathPojo> iScannedPathPojos) {
        return iScannedPathMapper.insertPojos(iScannedPathPojos);
    }

    @Override
    public int deleteByPrimaryKey(String id) {
        return iScannedPathMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return iScannedPathMapper.deleteByParam( delParam);
    }

    /**
     * Unboxed int, matching the interface; the Integer-versus-int choice rests on what the mapper
     * returns.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iScannedPathMapper.getCount(queryParam);
    }

    @Override
    public List<IScannedPathPojo> getListByPage(Map<String, Object> queryParam) {
        return iScannedPathMapper.getListByPage( queryParam);
    }
}
