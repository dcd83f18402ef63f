/*
 * Turns Chinese text into toneless lowercase pinyin with pinyin4j, one character at a time. The
 * output format lives in an instance field that getPinYin sets up through init on first use, so
 * callers do not have to call init first.
 */
package com.telvirel.personalmatters.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 *
 */
public class PinyinUtil {

    /**
     * Set by init and reused by later calls on the same instance.
     */
    private HanyuPinyinOutputFormat format;

    /**
     * 初始化输出格式：小写、不带声调、ü 写作 v
     */
    public void init() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 文字转拼音（多音字取第一个读音），非汉字原样保留
     */
    public String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        if (format == null) {
            init();
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] py = null;
            try {
                // pinyin4j returns null for characters that are not Chinese characters, so those
                // are appended unchanged below.
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 格式固定，不会出现
            }
            // Readings are joined without separators, e.g. 中文 gives zhongwen; a character with
            // several readings contributes only its first.
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 转大写
     */
    public static String getUppercase(String str) {
        // Upper-cases with the default locale; null stays null.
        return str == null ? null : str.toUpperCase();
    }
}
