/*
 * Lists CheckSchemeDO records by passing the filter map to the injected CheckManySchemeMapper. It
 * offers only this one read, with no writes and no transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySchemeMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySchemeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 核查方案：核查结果服务实现类
 *
 */
@Service
public class CheckManySchemeServiceImpl implements CheckManySchemeService {

    /**
     * Injected by Spring, and used only by list.
     */
    @Autowired
    private CheckManySchemeMapper checkSchemeMapper;

    @Override
    public List<CheckSchemeDO> list(Map<String, Object> map) {
        return checkSchemeMapper.list(map);
    }
}
