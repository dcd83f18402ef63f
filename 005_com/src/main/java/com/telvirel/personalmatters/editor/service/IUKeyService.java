/*
 * Service contract for UKeyFile records. It covers temporary and store paths, confirm and backup
 * exports, certificate-based imports with a separate check step, self checks, file counting and
 * removal after import.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.pojo.UKeyFile;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

public interface IUKeyService extends IBaseService<UKeyFile> {

    String getRelativeTempUserPath();

    /**
     * There are three store-path getters, one each for Dyq, Yyq and backup data.
     */
    String getStoreDyqPath();

    String getStoreYyqPath();

    String getStoreBackupPath();

    List<String> exportConfirm() throws Exception;

    List<String> exportConfirmed() throws Exception;

    String exportBackup() throws Exception;


    String importConfirm(String cert) throws Exception;

    List<UkeyImportDTO> importCheck(String cert, String certStorePath) throws Exception;


    boolean selfCheck(String path) throws Exception;

    List<UKeyFile> selfFiles() throws Exception;

    int fileCount(Map<String, Object> params);

    /**
     * Declares the same exceptions as importBackupUkey in IManagedPersonUkeyService, but takes a
     * UKeyFile instead of an upload.
     */
    void importBackupUkey(String password, UKeyFile file) throws UkeyException, IOException, IllegalAccessException, ZipException;


    void removeAfterImport(String lujin) throws Exception;
}
