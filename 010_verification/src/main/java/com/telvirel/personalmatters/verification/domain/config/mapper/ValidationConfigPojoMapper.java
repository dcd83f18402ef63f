/*
 * Persistence interface for ValidationConfigPojo rows. It extends MyMapper typed to that class and
 * declares one status update taking an int and two updates taking a pojo.
 */
package com.telvirel.personalmatters.verification.domain.config.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;

public interface  ValidationConfigPojoMapper extends MyMapper<ValidationConfigPojo> {
    public void updateStatus(int selected);
    public int update(ValidationConfigPojo pojo);
    public int updateSelected(ValidationConfigPojo pojo);
}
