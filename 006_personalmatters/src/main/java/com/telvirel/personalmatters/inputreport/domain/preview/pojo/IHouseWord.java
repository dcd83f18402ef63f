/*
 * Holds one house record for a preview document. Setting source or nature also fills the matching
 * flag field by reflection, so source "03" calls setHouseIn03("03"). The address getter formats
 * its value, and the entry getters substitute a placeholder when blank.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import java.lang.reflect.Method;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
@EncryptDBBean
public class IHouseWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;
	@TranslateAtt(typeFlag = "houseIn")
    private String source;
	@TranslateAtt(typeFlag = "houseOut")
	private String sourceOther;
    private String address;
    private String area;
	@TranslateAtt(typeFlag = "houseNat")
    private String nature;
    private String tradeTime;
    private String tradePrice;
    private String sEntry;
    private String nEntry;
    private String sEntry1;
    private String sEntry2;
    private String houseIn01;
    private String houseIn02;
    private String houseIn03;
    private String houseIn04;
    private String houseIn05;
    private String houseIn06;
    private String houseIn07;
    private String houseIn08;
    private String houseIn09;
    private String houseNat01;
    private String houseNat02;
    private String houseNat03;
    private String houseNat04;
    private String houseNat06;
    private String houseNat07;

	public String getAddress() {
    	return StringUtil.formatterAddress(address);
	}

	/**
	 * sourceOther gets the same raw code as source, but the two carry different translate type
	 * flags. A null or unmatched code only prints a stack trace and sets no flag.
	 */
	public void setSource(String source) {
		this.source = source;
    	this.sourceOther=source;
		setter(this,"HouseIn"+source, source,String.class);
	}

	/**
	 * No houseNat05 field exists, so nature "05" prints a stack trace and sets no flag.
	 */
	public void setNature(String nature) {
		this.nature = nature;
		setter(this,"HouseNat"+nature, nature,String.class);
	}

	/**
	 * Finds a public setter named "set" plus att with its first letter capitalised, taking clazz,
	 * and invokes it. Failures are printed, never thrown.
	 */
	public static void setter(Object obj, String att, String value, Class clazz) {
		try {
			Method method = obj.getClass().getMethod("set" + initUpperStr(att), clazz);
			method.invoke(obj, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 首字母大写
	 */
	public static String initUpperStr(String old){
		// old must be non-empty, or substring throws.
		return old.substring(0,1).toUpperCase() + old.substring(1);
	}

	/**
	 * A blank value becomes a full-width ideographic space, here followed by an ASCII space, so
	 * the slot still prints.
	 */
	public String getNEntry(){
		return StringUtils.isNotBlank(nEntry)?nEntry:"\u3000 ";
	}
	public String getSEntry1(){
    	return StringUtils.isNotBlank(sEntry1)?sEntry1:"\u3000";
	}

	public String getSEntry2(){
		return StringUtils.isNotBlank(sEntry2)?sEntry2:"\u3000";
	}

}
