/*
 * Service contract for working with a UKey alongside ManagedPerson records. It covers device info,
 * logins, key initialisation, imports and exports of confirm, backup, unit and internal-rank data,
 * and file and space management on the key. Many operations come in pairs, one without a file
 * argument and one taking an uploaded MultipartFile, such as importUnitUkey and importUnitFilekey.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.dto.DeviceInfoDTO;
import com.telvirel.personalmatters.editor.domain.dto.FileNodeDTO;
import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.dto.UkeyMessageDTO;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.neldtv.bean.rsp.FileNodeRsp;
import org.springframework.web.multipart.MultipartFile;

public interface IManagedPersonUkeyService extends IBaseService<ManagedPerson> {

	DeviceInfoDTO getDeviceInfo(boolean checkPwd) throws UkeyException;

	/**
	 * adminLogin, reportLogin and initUkey all take the DeviceInfoDTO type that getDeviceInfo
	 * returns.
	 */
	void adminLogin(DeviceInfoDTO info) throws UkeyException;

	void reportLogin(DeviceInfoDTO info) throws UkeyException;

	void initUkey(DeviceInfoDTO info, ManagedPerson person) throws UkeyException;

	/**
	 * Returns nothing. The FileNodeDTO list is supplied by the caller, and response, path and type
	 * are the other inputs.
	 */
	void collectPaths(FileNodeRsp response, String path, List<FileNodeDTO> filelist, String type);

	/**
	 * Overloaded for Date and String input; both forms produce a String.
	 */
	String reportDateFormat(Date date);

	String reportDateFormat(String date);

	void createReportUkey(String year, String content) throws Exception;

	void resetPwdReportUkey() throws Exception;

	UkeyMessageDTO checkUkey() throws UkeyException;

	UkeyMessageDTO checkUkey(String username, String password) throws UkeyException;

	/**
	 * Returns a String and may throw UkeyException, IOException, IllegalAccessException or zip4j's
	 * ZipException. importConfirmNoPersonUkey takes the same file list without a password.
	 */
	String importConfirmUkey(List<MultipartFile> files, String pwd) throws UkeyException, IOException, IllegalAccessException, ZipException;

	void importUnitUkey() throws Exception;

	String exportBackupUkey() throws Exception;

	String exportConfirmUkey() throws Exception;

	String exportConfirmedUkey() throws Exception;

	void importBackupUkey(String pwd, MultipartFile file) throws UkeyException, IOException, IllegalAccessException, ZipException;

	/**
	 * This overload takes a DeviceInfoDTO and c instead of an uploaded file, and it declares no
	 * IOException.
	 */
	void importBackupUkey(String pwd, DeviceInfoDTO info, String c) throws IllegalAccessException, UkeyException, ZipException;

	void importInternalRankUkey() throws Exception;

	List<UkeyImportDTO> importCheck4Ukey(String path) throws Exception;

	List<UkeyImportDTO> getFileListUkey() throws Exception;

	void importConfirmerUkey(String pwd) throws UkeyException, IOException;

	void importConfirmerFileUkey(MultipartFile file) throws UkeyException, IOException, ZipException, IllegalAccessException;

	Map<String, Object> getSpaceUkey();

	/**
	 * Reports its outcome as a boolean as well as through UkeyException.
	 */
	boolean deleteFileUkey(String filePath) throws UkeyException;

	void clearReportUkey() throws UkeyException;

	void createReportFileUkey(String password, MultipartFile file) throws Exception;

	void importInternalRankFileUkey(MultipartFile file) throws IOException, IllegalAccessException, UkeyException, ZipException;

	void importUnitFilekey(MultipartFile file) throws UkeyException, IOException, IllegalAccessException, ZipException;

	String importConfirmNoPersonUkey(List<MultipartFile> files) throws UkeyException, IOException, ZipException, IllegalAccessException;

}
