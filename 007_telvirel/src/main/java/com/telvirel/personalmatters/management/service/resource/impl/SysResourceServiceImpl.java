package com.telvirel.personalmatters.management.service.resource.impl;

import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;
import com.telvirel.personalmatters.management.domain.resource.mapper.SysResourceMapper;
import com.telvirel.personalmatters.management.domain.resource.pojo.SysResourcePojo;
import com.telvirel.personalmatters.management.domain.resource.pojo.VersionUpGradePojo;
import com.telvirel.personalmatters.management.service.resource.SysResourceService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Thin service over SysResourceMapper. Every method except changeDisabled passes its argument
 * straight through and returns the mapper's result.
 */
@Service
public class SysResourceServiceImpl implements SysResourceService {

    @Autowired
    private SysResourceMapper sysResourceMapper;

    /**
     * 新增资源
     *
     * @param pojo pojo
     * @return int
     */
    @Override
    public int insert(SysResourcePojo pojo) {
        pojo.setDelFlag(Constants.DelFlagEnum.UNDELETE.getCode());
        pojo.setDisableFlag(Constants.DisableFlagEnum.ENABLED.getCode());
        return sysResourceMapper.insert(pojo);
    }

    /**
     * 根据ID删除资源
     *
     * @param id id
     * @return int
     */
    @Override
    public int deleteById(String id) {
        return sysResourceMapper.deleteById(id);
    }

    /**
     * 根据ID修改资源
     *
     * @param pojo pojo
     * @return int
     */
    @Override
    public int update(SysResourcePojo pojo) {
        return sysResourceMapper.update(pojo);
    }

    /**
     * 根据ID获取资源
     *
     * @param id id
     * @return by id
     */
    @Override
    public SysResourcePojo getById(String id) {
        return sysResourceMapper.getById(id);
    }

    /**
     * 根据条件获取资源总数
     *
     * @param queryParam query param
     * @return count
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return sysResourceMapper.getCount(queryParam);
    }

    /**
     * 根据条件获取资源List
     *
     * @param queryParam query param
     * @return list
     */
    @Override
    public List<SysResourceListDto> getList(Map<String, Object> queryParam) {
        return sysResourceMapper.getList(queryParam);
    }

    /**
     * 编辑是否可用
     *
     * @param ids         ids
     * @param disableFlag disable flag
     * @return number
     */
    @Override
    public int changeDisabled(List<String> ids, String disableFlag) {
        // Both a non-empty id list and a non-blank flag are required. With a null or empty list,
        // or a null or blank flag, the database is not touched.
        if (CollectionUtils.isNotEmpty(ids) && StringUtils.isNotBlank(disableFlag)) {
            return sysResourceMapper.updateDisableFlag(ids, disableFlag);
        }
        // Zero here means nothing was attempted, and the caller sees the same value as an update
        // that matched no rows.
        return 0;
    }

    /**
     * 软件升级信息
     *
     * @param input 输入
     * @return List<VersionUpGradePojo>
     */
    @Override
    public List<VersionUpGradePojo> getUpGradeInfo(VersionUpGradePojo input) {
        return sysResourceMapper.getUpGradeInfo(input);
    }

    /**
     * 软件升级查看
     *
     * @param input 输入
     * @return int
     */
    @Override
    public int updateViewUpgrade(VersionUpGradePojo input) {
        return sysResourceMapper.updateViewUpgrade(input);
    }

}
