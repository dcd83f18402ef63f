/*
 * Row of table t_editor_attachment, keyed by a string id, naming an attachment file with who
 * created and last updated it and when.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 电子填报附件
 */
@Data
@Table(name = "t_editor_attachment")
public class Attachment {

    @Id
    private String id;

    private String createBy;

    private Date createDate;

    private String fileName;

    private String updateBy;

    private Date updateDate;
}
