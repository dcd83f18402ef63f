/*
 * Serializable type with no fields of its own, carried in the editor's saved system data.
 */
package com.talnonor.zzbeditor.entity.input.archived;

import java.io.Serializable;

import lombok.Data;

/**
 * 编辑器中已传入的报告档案（随 SystemDataPojo 序列化）
 */
@Data
public class InputArchivedPojo implements Serializable {

    private static final long serialVersionUID = 1L;
}
