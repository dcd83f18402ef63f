/*
 * Declares the service contract for BelongedPersonReceive records on top of the generic
 * IBaseService. It covers listing by year with unit, name and status filters, removal by id,
 * export, and import of archives that take a password.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.util.List;
import java.util.Map;

public interface IBelongedPersonReceiveService extends IBaseService<BelongedPersonReceive> {

    String getRelativeTempUserPath();

    String getStorePath(String userId);

    List<BelongedPersonReceive> getList(int year,String unitId, String name, String status);

    void remove(String id);

    /**
     * Export is scoped by year and user, filtered by report name, report status and person status,
     * and returns its result as a String.
     */
    String export(int year,String userId,String reportName,String reportStatus,String personStatus) throws Exception;

    /**
     * Both check methods return a keyed result map, and like imp they declare Exception, so
     * callers must handle a failed check.
     */
    Map<String,Object> impCheckZzb(String zzbPath, String password) throws Exception;
    Map<String,Object> impCheckZip(String zipFile, String password) throws Exception;
    /**
     * Unlike the check methods, imp also takes a WsUtil.Helper and the target year.
     */
    void imp(String zipFile,String password,WsUtil.Helper helper,int year) throws Exception;
}
