/*
 * Row of table t_editor_ukey_file, keyed by a string id, recording a file's name and path, two
 * type codes, and who created it and when.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * UKey 中的文件记录
 */
@Data
@Table(name = "t_editor_ukey_file")
public class UKeyFile {

    @Id
    private String id;

    private String createBy;

    private Date createDate;

    private String fileName;

    private String filePath;

    private String type1;

    private String type2;
}
