/*
 * Contract for BelongedUnit records that adds lookup and removal by String id to IBaseService.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

public interface IBelongedUnitService extends IBaseService<BelongedUnit> {

    BelongedUnit get(String id);

    void remove(String id);
}
