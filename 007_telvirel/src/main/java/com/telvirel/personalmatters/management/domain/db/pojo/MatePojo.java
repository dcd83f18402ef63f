/*
 * Single-field record of the t_mate table, annotated with its javax.persistence table name and id.
 */
package com.telvirel.personalmatters.management.domain.db.pojo;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 程序版本标记（t_mate）
 */
@Data
@Table(name = "t_mate")
public class MatePojo {

    @Id
    private String id;

    private String mateName;

}
