/*
 * Writes edits to stored validation configuration rows. updateValidationConfig runs in one
 * transaction: it loads all rows, normalizes the sent comma-separated condition list, zero-fills
 * unset numeric conditions, and copies unsent fields from the stored row with the same id. It then
 * sets the change flag when needed and picks the update statement by database type. updateSelected
 * passes its pojo straight to the mapper.
 */
package com.telvirel.personalmatters.verification.service.config.impl;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.ValidationCandidatePojoMapper;
import com.telvirel.personalmatters.verification.domain.config.mapper.ValidationConfigPojoMapper;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.service.config.ValidationConfigService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ValidationConfigServiceImpl extends BaseServiceImpl<ValidationConfigPojo> implements ValidationConfigService {
    @Autowired
    private ValidationConfigPojoMapper validationConfigPojoMapper;
    @Autowired
    private ValidationCandidatePojoMapper validationCandidatePojoMapper;

    @Override
    @Transactional
    public int updateValidationConfig(ValidationConfigPojo pojo) {
        // With no stored rows the method returns 0 and writes nothing; an empty table is not
        // treated as an error.
        List<ValidationConfigPojo> configPojoList = this.validationConfigPojoMapper.selectAll();
        if (configPojoList.isEmpty()) {
            return 0;
        } else {
            // Needs a current user from AuthUtil; the editor id and time are stamped on every
            // update that gets past the empty check.
            pojo.setUpdateBy(AuthUtil.getUser().getUserId());
            pojo.setUpdateDate(new Date());
            String str = pojo.getConditionStr();
            String resultStr;
            if (StringUtils.isNotEmpty(str)) {
                // Splitting into a TreeSet sorts and deduplicates, e.g. "3,1,3" becomes "[1, 3]"
                // and then "1,3" once brackets and spaces are stripped; ordering is by string, so
                // "10" sorts before "9".
                String[] strSplit = str.split(",");
                TreeSet<String> treeSet = new TreeSet<>(Arrays.asList(strSplit));
                resultStr = treeSet.toString();
                resultStr = resultStr.substring(1, resultStr.length() - 1).replace(" ", "");
                pojo.setConditionStr(resultStr);
            }
            // Throws NoSuchElementException if no stored row has the sent id, and the runtime
            // exception rolls back the transaction.
            ValidationConfigPojo validationConfigPojo = (ValidationConfigPojo) configPojoList.stream().filter((e) -> {
                return e.getId().equals(pojo.getId());
            }).findFirst().get();
            // Zero-filling before the comparison below lets a missing value compare equal to a
            // stored 0.
            this.setDefaultValue(pojo);
            // The selected state, change flag and chosen conditions keep their stored values unless
            // sent; updateSelected is the job that changes the selected state.
            if (pojo.getSelected() == null) pojo.setSelected(validationConfigPojo.getSelected());
            if (pojo.getConditionStr() == null) pojo.setConditionStr(validationConfigPojo.getConditionStr());
            if (pojo.getChangeFlag() == null) pojo.setChangeFlag(validationConfigPojo.getChangeFlag());
            // Only when the prepared pojo differs from the stored row and selectAutomaticAddType
            // returns a positive count is the change flag forced to 1; otherwise the sent or
            // stored flag stays.
            if (!validationConfigPojo.equals(pojo)) {
                int num = this.validationCandidatePojoMapper.selectAutomaticAddType();
                if (num > 0) {
                    pojo.setChangeFlag(1);
                }
            }

            return SysConfig.databaseType == DatabaseType.SQLITE ? this.validationConfigPojoMapper.update(pojo) : this.validationConfigPojoMapper.updateByPrimaryKey(pojo);
        }
    }

    @Override
    public int updateSelected(ValidationConfigPojo validationConfigPojo) {
        return this.validationConfigPojoMapper.updateSelected(validationConfigPojo);
    }

    /**
     * Only these six condition fields get a default of 0; any other condition keeps whatever was
     * sent, null included.
     */
    private void setDefaultValue(ValidationConfigPojo pojo) {
        int zero = 0;
        if (Objects.isNull(pojo.getCondition1())) {
            pojo.setCondition1(zero);
        }

        if (Objects.isNull(pojo.getCondition2())) {
            pojo.setCondition2(zero);
        }

        if (Objects.isNull(pojo.getCondition3())) {
            pojo.setCondition3(zero);
        }

        if (Objects.isNull(pojo.getCondition71())) {
            pojo.setCondition71(zero);
        }

        if (Objects.isNull(pojo.getCondition72())) {
            pojo.setCondition72(zero);
        }

        if (Objects.isNull(pojo.getCondition73())) {
            pojo.setCondition73(zero);
        }

    }
}
