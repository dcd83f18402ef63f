/*
 * Adds no members; it reuses IBasicinfoPojo's fields under a separate type.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;

public class BasicInfoStaList extends IBasicinfoPojo {
}
