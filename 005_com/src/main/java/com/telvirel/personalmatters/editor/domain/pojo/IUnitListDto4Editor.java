/*
 * Unit written for the editor; its id, name and unitname match the fields of the editor's
 * IUnitListDto.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import lombok.Data;

/**
 * 写给编辑器的单位（units.oxx 的一条）
 */
@Data
public class IUnitListDto4Editor {

    private String id;

    private String name;

    /**
     * 单位名称（编辑器读取的属性名）
     */
    private String unitname;
}
