/*
 * Declares the service contract for BelongedPerson records on top of IBaseService. It covers
 * listing without a year, creation from unit, name, status and remark, removal by id or by whole
 * unit, and update. Export, password-file and sign-file export each yield a String.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.util.List;
import java.util.Map;

public interface IBelongedPersonService extends IBaseService<BelongedPerson> {

    String getRelativeTempUserPath();
    String getStorePath(String userId);

    List<BelongedPerson> getList(String unitId, String name, String status);

    /**
     * Returns the created BelongedPerson, so callers need no separate lookup.
     */
    BelongedPerson add(String unitId, String name, String status,String remark);

    void remove(String id);

    void removeByUnit(String unitId);

    BelongedPerson update(BelongedPerson person);

    String export(int year, String userId, String personStatus) throws Exception;

    /**
     * Unlike the receive service's import, this one takes no password and no year.
     */
    void imp(String zipFile,WsUtil.Helper helper) throws Exception;

    String exportPwdFile(String userId) throws Exception;

    String exportSignFile(String userId) throws Exception;

    /**
     * Reports on an archive as a keyed result map.
     */
    Map<String,Object> impCheck(String zipFile) throws Exception;

}
