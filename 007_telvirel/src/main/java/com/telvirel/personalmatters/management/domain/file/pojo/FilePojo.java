/*
 * Record of an uploaded file and its audit times, with getDownloadPath deriving the stored file's
 * full path.
 */
package com.telvirel.personalmatters.management.domain.file.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.Date;

import lombok.Data;

/**
 * 上传文件（t_file）
 */
@Data
public class FilePojo {

    private String id;

    private String fileName;

    private String showName;

    private String filePath;

    private String fileSuffix;

    private String delFlag;

    private String createBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * Full path of the stored file: its folder, then its stored name and suffix.
     */
    public String getDownloadPath() {
        // No dot is added: folder /data, name abc and suffix .pdf give /data/abc.pdf where the
        // separator is /, and a null part becomes the text null.
        return filePath + File.separator + fileName + fileSuffix;
    }
}
