/*
 * Serves entry and exit records through four pass-through calls to one mapper, adding no checks or
 * conversions; save alone is declared transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbPassportMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbPassportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 出入境记录
 */

@Service
public class CheckManyFbPassportServiceImpl implements CheckManyFbPassportService {
    /**
     * The only state; as a Spring singleton bean the service shares this mapper across all
     * concurrent requests.
     */
    @Autowired
    private CheckManyFbPassportMapper checkFbPassportMapper;

    @Override
    public CheckFbPassportDO get(String id) {

        return checkFbPassportMapper.get(id);
    }

    @Override
    public List<CheckFbPassportDO> list(Map<String, Object> map) {

        return checkFbPassportMapper.list(map);
    }

    /**
     * Because the transaction is started through the Spring proxy, calling save from inside this
     * class would bypass it.
     */
    @Override
    @Transactional
    public int save(CheckFbPassportDO checkFbPassport) {
        return checkFbPassportMapper.save(checkFbPassport);
    }

    @Override
    public int remove(String id) {

        return checkFbPassportMapper.remove(id);
    }

}
