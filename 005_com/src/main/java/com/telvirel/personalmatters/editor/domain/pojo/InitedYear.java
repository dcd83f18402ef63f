/*
 * Maps a row of table t_editor_inited_year, keyed by its int year column; Lombok generates
 * accessors.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "t_editor_inited_year")
public class InitedYear {

    @Id
    @Column(name = "year")
    private int year;
}
