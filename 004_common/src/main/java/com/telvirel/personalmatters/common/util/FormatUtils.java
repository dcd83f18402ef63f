/*
 * Carries line breaks through exported XML attribute text: on export each \r\n, \r or \n becomes
 * the two-character backslash-n mark, and on import that mark becomes \n again.
 */
package com.telvirel.personalmatters.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 导入导出数据包时的文字格式处理
 *
 */
public class FormatUtils {

    /**
     * 导出的换行标记：XML 属性值中的真实换行在读回时会变成空格，所以写成这两个字符
     */
    private static final String LINE_BREAK_MARK = "\\n";

    /**
     * 导出前把换行（\r\n、\r、\n）换成换行标记，空值原样返回
     */
    public static String handleLineBreakForExport(String text) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        // \r\n is replaced first so that it yields one mark and not two; e.g. "a\r\nb" becomes a,
        // backslash, n, b.
        return text.replace("\r\n", LINE_BREAK_MARK).replace("\r", LINE_BREAK_MARK).replace("\n", LINE_BREAK_MARK);
    }

    /**
     * 导入时把换行标记还原为换行，空值原样返回
     */
    public static String handleLineBreakForImport(String text) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        // Every break comes back as \n, so an exported \r\n or \r does not return in its old form.
        return text.replace(LINE_BREAK_MARK, "\n");
    }
}
