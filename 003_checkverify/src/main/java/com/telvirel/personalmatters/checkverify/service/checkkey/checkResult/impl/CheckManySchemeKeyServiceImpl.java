/*
 * Offers read-only access to CheckSchemeKeyDO data through the injected CheckManySchemeKeyMapper.
 * It has no save or remove, and no method here is transactional. Each call passes its argument to
 * the mapper and returns the mapper's result unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySchemeKeyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 核查方案：核查结果服务实现类
 *
 */
@Service
public class CheckManySchemeKeyServiceImpl implements CheckManySchemeKeyService {

    @Autowired
    private CheckManySchemeKeyMapper checkSchemeKeyMapper;

    @Override
    public CheckSchemeKeyDO get(String id) {
        return checkSchemeKeyMapper.get(id);
    }

    /**
     * This returns one String from the mapper's query for the given parameters, rather than a
     * CheckSchemeKeyDO record.
     */
    @Override
    public String getId(Map<String, Object> param) {
        return checkSchemeKeyMapper.getId(param);
    }

    /**
     * The parameter map reaches the mapper unchanged, and its query decides the filtering.
     */
    @Override
    public List<CheckSchemeKeyDO> list(Map<String, Object> param) {
        return checkSchemeKeyMapper.list(param);
    }

}
