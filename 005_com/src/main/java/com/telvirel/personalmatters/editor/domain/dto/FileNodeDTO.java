/*
 * Describes one entry of a file listing: its parent path, name, full path, whether it is a
 * directory and its type; the all-arguments constructor takes them in that field order.
 */
package com.telvirel.personalmatters.editor.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileNodeDTO {

    /**
     * 上级目录路径
     */
    private String allPath;

    /**
     * 名称
     */
    private String name;

    /**
     * 完整路径
     */
    private String path;

    /**
     * 是否目录
     */
    private boolean directory;

    /**
     * 文件类型
     */
    private String type;
}
