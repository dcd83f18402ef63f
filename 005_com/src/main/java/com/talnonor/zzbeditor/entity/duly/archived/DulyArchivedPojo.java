/*
 * Serializable type with no fields of its own, carried in the editor's saved system data.
 */
package com.talnonor.zzbeditor.entity.duly.archived;

import java.io.Serializable;

import lombok.Data;

/**
 * 编辑器中已提取的当年报告档案（随 SystemDataPojo 序列化）
 */
@Data
public class DulyArchivedPojo implements Serializable {

    private static final long serialVersionUID = 1L;
}
