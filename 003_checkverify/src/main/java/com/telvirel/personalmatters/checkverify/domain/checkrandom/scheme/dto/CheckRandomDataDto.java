/*
 * Row type of checkDataIntegrity with Lombok-generated accessors; @EncryptDBBean marks the class
 * and @EncryptDBColumn marks four fields, leaving iid and cid unmarked.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;

@Data
@EncryptDBBean
public class CheckRandomDataDto {
	private String iid;
	@EncryptDBColumn
	private String a0101;
	@EncryptDBColumn
	private String a0184;
	private String	cid;
	@EncryptDBColumn
	private String	name;
	@EncryptDBColumn
	private String idCard;
}
