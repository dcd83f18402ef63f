/*
 * Encrypts and decrypts stored field values with AES under the fixed key in secret_key through
 * Hutool's SecureUtil, carrying ciphertext as hex strings. encrypt and decrypt act only when
 * SysConfig.DATA_ENCRYPT is on, and both rely on matcherText to tell existing ciphertext from
 * plain text, so encrypting twice does not wrap a value again and plain text passes through
 * decrypt unchanged. Overloads apply the same rules to string lists, to fixed keys in maps, and to
 * fields marked EncryptDBColumn on beans whose class carries EncryptDBBean. addSecret and
 * getSecretKey hand the key on to callers.
 */
package com.telvirel.personalmatters.management.util;

import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.IdcardUtil;
import cn.hutool.crypto.SecureUtil;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.management.service.SysConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AesUtil {

	private static Logger logger = LoggerFactory.getLogger(AesUtil.class);

	/**
	 * Shared by every encrypt and decrypt call and returned by getSecretKey.
	 */
	private static String secret_key = "PLACEHOLDER_KEY0";

	public static String encryptHex(String text) {

		// Null and empty input both come back as an empty string, not as null.
		if( StringUtils.isEmpty(text) ){
			return "";
		}
		return SecureUtil.aes(secret_key.getBytes()).encryptHex(text);
	}

	public static String decryptStr(String text) {

		if( StringUtils.isEmpty(text) ){
			return "";
		}
		// Text that fails matcherText is returned as is; for text that passes, the decryption runs
		// a second time here after the trial run inside matcherText.
		return matcherText(text) ? SecureUtil.aes(secret_key.getBytes()).decryptStr(HexUtil.decodeHex(text)) : text;
	}

	public static String encrypt(String text) {

		// Blank text, and any text while encryption is switched off, is returned untouched; at 195
		// text already recognised as ciphertext is also kept, so repeated calls encrypt once only.
		if(StringUtils.isBlank(text) || !SysConfig.DATA_ENCRYPT){
			return text;
		}
		return matcherText(text) ? text : encryptHex(text);
	}

	public static String decrypt(String text){

		if(StringUtils.isBlank(text) || !SysConfig.DATA_ENCRYPT){
			return text;
		}
		// A decryption failure falls back to returning the original text, so callers never receive
		// an exception from this method.
		if(matcherText(text)){
			try {
				return decryptStr(text);
			} catch (Exception e) {
				e.printStackTrace();
				return text;
			}
		}
		return text;
	}

	/**
	 * Text counts as ciphertext only if it is hex-only, is not a valid ID card number, and
	 * decrypts under the key. The ID card check is needed because an all-digit ID number is also
	 * valid hex. Input such as "12345" passes the regex, fails the trial decryption, logs an error
	 * and yields false.
	 */
	public static boolean matcherText(String text){
		String regex = "^[a-fA-F0-9]+$";
		// The pattern is recompiled on every call.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(text);
		if( matcher.matches() &&  !IdcardUtil.isValidCard(text) ){
			try {
				SecureUtil.aes(secret_key.getBytes()).decryptStr(HexUtil.decodeHex(text));
				return true;
			} catch (Exception e) {
				logger.error( e.getMessage() );
				return false;
			}
		}
		return false;
	}
	/**
	 * Round-trips a sample string through encryptHex and decryptStr and prints both results,
	 * regardless of DATA_ENCRYPT.
	 */
	public static void main(String[] args) {
		
		String s = encryptHex("110101199001011234");
		System.out.println(s);
		
		s = decryptStr(s);
		System.out.println(s);
	}

	/**
	 * 获取解密密钥
	 * @return
	 */
	public static String getSecretKey() {
		// Returns null while encryption is off, so addSecret then stores a null secretKey.
		if(SysConfig.DATA_ENCRYPT) {
			return secret_key;
		}else {
			return null;
		}
	}

	/**
	 * 加密字符串列表
	 * @param oList
	 * @return
	 */
	public static List<String> encrypt(List<String> oList){

		// A null or empty list comes back as the same instance; any other list yields a new list
		// and the input is left unchanged.
		if( CollectionUtils.isEmpty(oList) ){
			return oList;
		}
		List<String> nList = new ArrayList<>();
		for (String s : oList) {
			nList.add(encrypt(s));
		}
		return nList;
	}

	public static Map encrypt(Map map){

		if( map == null || map.isEmpty() ){
			return map;
		}
		
		// The "encrypted" marker is set before the fields are changed, so passing the same map in
		// again returns it without encrypting twice.
		if( map.containsKey("encrypted") ){
			return map;
		}
		map.put("encrypted",true);
		if( map.containsKey("a0101") ){
			// String.valueOf lets non-string values be encrypted; each plain value is also kept
			// under a "_no_encrypt" key for callers that still need it.
			String a0101 = map.get("a0101") == null ? null : String.valueOf(map.get("a0101"));
			map.put("a0101",encrypt(a0101));
			map.put("a0101_no_encrypt",a0101);
		}
		if( map.containsKey("a0184") ){
			String a0184 = map.get("a0184") == null ? null : String.valueOf(map.get("a0184"));
			map.put("a0184",encrypt(a0184));
			map.put("a0184_no_encrypt",a0184);
		}
		return map;
	}

	/**
	 * 加密列表中各对象注解的属性
	 *
	 * @param <T>
	 * @param beans
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> encryptBeans(List<T> beans) throws Exception {

		if( CollectionUtils.isEmpty(beans) ){
			return beans;
		}
		for (T bean : beans) {
			encryptBean(bean);
		}
		return beans;
	}

	/**
	 * Only fields declared directly on the bean's class and on its immediate superclass are
	 * handled, and each of those classes must itself carry EncryptDBBean; fields on higher
	 * ancestors are not touched, and a null bean throws.
	 */
	public static <T> T encryptBean(T bean) throws Exception {

		// 先加密本类注解的属性
		encrypt(bean.getClass(), bean);

		// 加密父类注解的属性
		encrypt(bean.getClass().getSuperclass(), bean);

		return bean;
	}
	private static void encrypt(Class<?> clz, Object object) throws IllegalAccessException {
		if( clz.isAnnotationPresent(EncryptDBBean.class) ){
			Field[] fields = clz.getDeclaredFields();
			for (Field f : fields) {
				boolean annotationPresent = f.isAnnotationPresent(EncryptDBColumn.class);
				if( annotationPresent ){
					f.setAccessible(true);
					// Null fields are skipped; other values are turned into strings and set back,
					// so every annotated field must be String-typed or set throws.
					Object o = f.get(object);
					if( o != null ){
						String value = o.toString();
						f.set(object, encrypt(value));
					}
				}
			}
		}
	}


	/**
	 * 解密字符串列表
	 * @param oList
	 * @return
	 */
	public static List<String> decrypt(List<String> oList){

		if( CollectionUtils.isEmpty(oList) ){
			return oList;
		}
		List<String> nList = new ArrayList<>();
		for (String s : oList) {
			nList.add(decrypt(s));
		}
		return nList;
	}

	/**
	 * Only the spouseName and spouseIdCard keys are decrypted, a different key set from the map
	 * encrypt overload, and no marker is checked.
	 */
	public static Map decrypt(Map map){

		if( map == null || map.isEmpty() ){
			return map;
		}
		if( map.containsKey("spouseName") ){
			String spouseName = map.get("spouseName") == null ? null : String.valueOf(map.get("spouseName"));
			map.put("spouseName",decrypt(spouseName));
		}
		if( map.containsKey("spouseIdCard") ){
			String spouseIdCard = map.get("spouseIdCard") == null ? null : String.valueOf(map.get("spouseIdCard"));
			map.put("spouseIdCard",decrypt(spouseIdCard));
		}
		return map;
	}

	public static <T> T decryptBean(T bean) throws Exception {

		// 先解密本类注解的属性
		decryptBean(bean.getClass(), bean);

		// 解密父类注解的属性
		decryptBean(bean.getClass().getSuperclass(), bean);

		return bean;
	}

	private static void decryptBean(Class<?> clz, Object object) throws IllegalAccessException {
		// Mirrors the encrypt helper field by field, using decrypt, which returns values that are
		// not recognised as ciphertext unchanged.
		if( clz.isAnnotationPresent(EncryptDBBean.class) ){
			Field[] fields = clz.getDeclaredFields();
			for (Field f : fields) {
				boolean annotationPresent = f.isAnnotationPresent(EncryptDBColumn.class);
				if( annotationPresent ){
					f.setAccessible(true);
					Object o = f.get(object);
					if( o != null ){
						String value = o.toString();
						f.set(object, decrypt(value));
					}
				}
			}
		}
	}


	/**
	 * 将需要解密的map添加秘钥secretKey
	 * @param map
	 * @return
	 */
	public static Map addSecret(Map map){

		if( map == null || map.isEmpty() ){
			return map;
		}

		// An existing secretKey entry is kept; null and empty maps are returned without one.
		if( !map.containsKey("secretKey") ){
			map.put("secretKey", AesUtil.getSecretKey());
		}

		return map;
	}

}
