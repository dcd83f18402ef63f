/*
 * Saves uploaded files under a root directory chosen by operating system and records each one in
 * the file table. Upload writes the file under a random name and then inserts its row. download
 * and getFile look that row up and rebuild the absolute path from the root plus the stored
 * relative path. Every path built from caller input is checked with isWithin against its base
 * directory before use.
 */
package com.telvirel.personalmatters.management.service.file.impl;

import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.domain.file.mapper.FileMapper;
import com.telvirel.personalmatters.management.domain.file.pojo.FilePojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.file.FileService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 照片服务实现类
 *
 */
@Service
public class FileServiceImpl implements FileService {

	@Autowired
	private FileMapper fileMapper;

	@Override
	public FilePojo upload(MultipartFile file, String filePath) {
		try {
			// The dash-free UUID serves as both the record id and the stored file name, so stored
			// names do not depend on the uploaded name.
			String fileName = UUID.randomUUID().toString().replace("-", "");
			String showName = file.getOriginalFilename();
			// The suffix runs from the last dot, so "report.final.pdf" gives ".pdf" and a name
			// with no dot gives "".
			String fileSuffix = showName == null || showName.lastIndexOf(".") < 0 ? ""
					: showName.substring(showName.lastIndexOf("."), showName.length());
			File base = new File(getUploadFilesPath());
			File path = new File(getUploadFilesPath() + filePath);
			File desc = new File(getUploadFilesPath() + filePath + File.separator + fileName + fileSuffix);
			// A filePath that resolves outside the root, for example through "..", throws into the
			// catch below, which returns null.
			if (!isWithin(base, path) || !isWithin(base, desc)) {
				throw new IOException("文件路径不在上传目录内: " + filePath);
			}
			if (!path.exists()) {
				path.mkdirs();
			}
			file.transferTo(desc);

			FilePojo pojo = new FilePojo();
			pojo.setId(fileName); // id和文件名称相同
			pojo.setFileName(fileName);
			pojo.setShowName(showName);
			pojo.setFilePath(filePath);
			pojo.setFileSuffix(fileSuffix);
			pojo.setDelFlag("0");
			pojo.setCreateBy(AuthUtil.getUser().getUserId()); // 创建人
			pojo.setCreateTime(new Date()); // 创建时间
			// The row keeps the relative filePath; only the returned object gets the absolute
			// directory.
			this.fileMapper.insert(pojo); // 保存到数据库
			pojo.setFilePath(getUploadFilesPath() + filePath);
			return pojo; // 返回照片对象
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	@Override
	public FilePojo download(String id) {
		FilePojo pojo = this.fileMapper.getOneById(id); // 根据id获取照片对象
		if (pojo == null) {
			return null;
		}
		// Gives the fetched object the absolute directory, matching what upload returns.
		pojo.setFilePath(getUploadFilesPath() + pojo.getFilePath());
		return pojo;
	}

	@Override
	public File getFile(String id) {
		try {
			FilePojo pojo = this.fileMapper.getOneById(id); // 根据id获取照片对象
			if (pojo == null) {
				return null;
			}
			File file = new File(
					getUploadFilesPath() + pojo.getFilePath() + File.separator + pojo.getFileName() + pojo.getFileSuffix());
			// Each call copies into its own folder under temp, so a file returned by an earlier
			// call is not removed by a later one.
			File tempPath = new File(getUploadFilesPath() + "/temp/" + UUID.randomUUID().toString().replace("-", ""));
			if (tempPath.exists()) {
				FileUtils.cleanDirectory(tempPath); // temp文件夹存在则清空该文件夹
			} else {
				FileUtils.mkPermittedDirs(tempPath);
			}
			// The copy takes the original display name, so the caller gets the file named as it
			// was uploaded.
			File tempFile = new File(tempPath, pojo.getShowName()); // 定义temp文件名称与原文件名称相同
			if (!isWithin(tempPath, tempFile)) {
				throw new IOException("文件名称不在临时目录内: " + pojo.getShowName());
			}
			FileUtils.copyFile(file, tempFile); // 复制原文件的内容到temp文件
			FileUtils.setPermissions(tempFile);
			return tempFile;
		} catch (IOException e) { // 捕获FileNotFoundException和cleanDirectory可能的IOException
			e.printStackTrace();
			return null; // 发生异常返回null
		}

	}

	@Override
	public int delete(String id) {
		FilePojo pojo = this.fileMapper.getOneById(id);
		if (pojo == null) {
			return 0;
		}
		// This is a soft delete: the row gets delFlag "1", nothing on disk is touched, and the
		// mapper's update count is returned.
		pojo.setDelFlag("1");
		pojo.setUpdateBy(AuthUtil.getUser().getUserId());
		pojo.setUpdateTime(new Date());
		return this.fileMapper.update(pojo);
	}

	/**
	 * 返回上传文件保存的地址
	 * 
	 * @return
	 */
	public static String getUploadFilesPath() {
		// Non-Windows hosts use the SysConfig constant; Windows hosts read the
		// paramsgroup.uploadFiles entry from ConsDataHandler's code map.
		if (!SystemUtils.IS_OS_WINDOWS) {
			return SysConfig.PATH_UPLOADFILES;
		}
        return ConsDataHandler.getExcludeCode().get("paramsgroup.uploadFiles");
	}

	/**
	 * 判断目标文件是否位于指定目录内
	 */
	private static boolean isWithin(File base, File target) throws IOException {
		// Canonical paths resolve ".." and symbolic links before the comparison.
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The added separator stops a sibling such as /data/up2 from counting as inside /data/up;
		// the base itself also counts as inside.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
}
