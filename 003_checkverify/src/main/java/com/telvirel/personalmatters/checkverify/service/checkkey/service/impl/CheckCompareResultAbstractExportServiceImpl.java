/*
 * Abstract base for exporting comparison results. It holds five injected collaborators, and
 * Lombok's @Data generates accessors for them, so subclasses can reach these private fields
 * through getters. The base exportZip ignores its scheme id and year and returns null.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultKeyExtService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;

import java.util.Map;

import lombok.Data;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Data
public abstract class CheckCompareResultAbstractExportServiceImpl implements CheckCompareResultExportService {
    @Autowired
    private CheckExportService checkExportService;
    @Autowired
    private CheckCompareResultKeyExtService checkCompareResultKeyExtService;
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckResulsumService checkResulsumService;

    @Override
    public Map<String,Object> exportZip(String schemeKeyId,String year) throws Exception {
        // Callers get null from any subclass that does not override this method.
        return null;
    }
}
