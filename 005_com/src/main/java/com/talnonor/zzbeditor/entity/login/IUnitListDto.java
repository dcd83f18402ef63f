/*
 * Serializable unit with id, name and unitname; changing serialVersionUID makes previously saved
 * data fail to deserialize.
 */
package com.talnonor.zzbeditor.entity.login;

import java.io.Serializable;

import lombok.Data;

/**
 * 编辑器中的单位（由 units.oxx 读入或由单位列表复制，随 IUnitPojo 序列化）
 */
@Data
public class IUnitListDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String unitname;
}
