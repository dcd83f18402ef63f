/*
 * Serializable wrapper that carries one UserinfoPojo, with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import lombok.Data;

import java.io.Serializable;

@Data
public class SystemDataPojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserinfoPojo userinfo;

}
