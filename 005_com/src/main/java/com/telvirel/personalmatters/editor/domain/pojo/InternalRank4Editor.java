/*
 * Internal rank written for the editor; its id, code, name and sort match the fields of
 * InternalRankDto.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import lombok.Data;

/**
 * 写给编辑器的内部职级（internalRank.oxx 的一条）
 */
@Data
public class InternalRank4Editor {

    private String id;

    private String code;

    private String name;

    private Integer sort;
}
