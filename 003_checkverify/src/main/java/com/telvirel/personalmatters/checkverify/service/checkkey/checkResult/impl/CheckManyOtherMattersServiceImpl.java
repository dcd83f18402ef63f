/*
 * Lists, saves and removes CheckOtherMattersDO check results by forwarding each call unchanged to
 * the injected CheckManyOtherMattersMapper. There is no get by id here. Only save opens a
 * transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOtherMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOtherMattersService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 其他需要说明的重要事项：核查结果服务实现类
 *
 */
@Service
public class CheckManyOtherMattersServiceImpl implements CheckManyOtherMattersService {

    /**
     * Spring injects this mapper, and it is the only collaborator; nothing else is held between
     * calls.
     */
    @Autowired
    private CheckManyOtherMattersMapper checkOtherMattersMapper;

    @Override
    public List<CheckOtherMattersDO> list(Map<String, Object> map) {
        return checkOtherMattersMapper.list(map);
    }

    @Transactional
    @Override
    public int save(CheckOtherMattersDO checkOtherMatters) {
        return checkOtherMattersMapper.save(checkOtherMatters);
    }

    /**
     * No transaction boundary is opened here, unlike save.
     */
    @Override
    public int remove(String id) {
        return checkOtherMattersMapper.remove(id);
    }
}
