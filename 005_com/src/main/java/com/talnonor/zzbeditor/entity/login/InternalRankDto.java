/*
 * Serializable internal rank with id, code, name and sort order; changing serialVersionUID makes
 * previously saved data fail to deserialize.
 */
package com.talnonor.zzbeditor.entity.login;

import java.io.Serializable;

import lombok.Data;

/**
 * 编辑器中的内部职级（由 internalRank.oxx 读入或由内部职级复制，随 InternalRankPojo 序列化）
 */
@Data
public class InternalRankDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String code;

    private String name;

    private Integer sort;
}
