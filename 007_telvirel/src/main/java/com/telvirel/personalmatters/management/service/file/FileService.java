package com.telvirel.personalmatters.management.service.file;

import com.telvirel.personalmatters.management.domain.file.pojo.FilePojo;

import java.io.File;

import org.springframework.web.multipart.MultipartFile;

/**
 * 照片服务接口
 *
 */
public interface FileService {

    /**
     * 上传照片
     *
     * @param file     文件待上传的二进制文件
     * @param filePath 文件保存的相对地址
     * @return 返回保存的照片对象
     */
    FilePojo upload(MultipartFile file, String filePath);

    /**
     * 文件下载
     *
     * @param id 文件id
     * @return 文件对象
     */
    FilePojo download(String id);

    /**
     * 获取文件
     *
     * @param id 文件id
     * @return 文件
     */
    File getFile(String id);

    /**
     * 删除文件
     *
     * @param id 文件id
     * @return 返回删除结果
     */
    int delete(String id);
}
