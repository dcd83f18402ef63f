/*
 * Declares operations on system-setup records. It looks up CheckSystemSetupPojo by id, unit code,
 * year or flag, updates records, lock dates and per-year numbers, and handles two kinds of upload.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.util.Exception41;

import java.io.IOException;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 系统管理
 */
public interface CheckSystemSetupService {

    public int update(CheckSystemSetupPojo record);

    public CheckSystemSetupPojo getById(String id);

    public CheckSystemSetupPojo addEncrypt(String flag);

    public CheckSystemSetupPojo getCheckSystemSetup(String unitCode);

    public CheckSystemSetupPojo getCheckSystemSetupByYear(String url, String fileyear);

    public CheckSystemSetupPojo getLockCode(String unitCode, String year);

    public void updateLockDate(CheckSystemSetupPojo queryInfo);

    public CheckSystemSetupPojo getByIdAndYear(String strYear, String id);

    public void updateNumberByYear(String unitcode, String year, long fencodeScheme);

    /**
     * handleGA and handleFC share one signature: each takes an uploaded file and a string id and
     * returns a map. Callers must handle zip4j's ZipException and Exception41 as well as
     * IOException.
     */
    Map<String, Object> handleGA(MultipartFile multipartFile, String zyuuid) throws IOException, ZipException, Exception41;

    Map<String, Object> handleFC(MultipartFile multipartFile, String zyuuid) throws IOException, ZipException, Exception41;
}
