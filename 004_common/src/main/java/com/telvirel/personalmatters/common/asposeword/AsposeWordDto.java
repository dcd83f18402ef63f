/*
 * A paragraph of text with its style, for Word output. Each instance creates its own Style with
 * the defaults below, so changing one paragraph's style leaves the others alone.
 */
package com.telvirel.personalmatters.common.asposeword;

import lombok.Data;

/**
 * Word 文档中的一段文字及其样式
 *
 */
@Data
public class AsposeWordDto {

    /**
     * 段落文字
     */
    private String text;

    /**
     * 段落样式
     */
    private Style style = new Style();

    /**
     * This is the only constructor, so Lombok adds no no-argument one and text must be given.
     * Style keeps its defaults.
     */
    public AsposeWordDto(String text) {
        this.text = text;
    }

    /**
     * 段落样式（对齐方式取 Word 的段落对齐值：0 左对齐，1 居中，2 右对齐，3 两端对齐）
     */
    @Data
    public static class Style {

        /**
         * 对齐方式
         */
        private int alignment = 0;

        /**
         * 字体
         */
        private String fontName = "宋体";

        /**
         * 字号（磅）
         */
        private double fontSize = 12;

        /**
         * 是否加粗
         */
        private boolean fontBold = false;

        /**
         * 首行缩进（磅）
         */
        private double firstLineIndent = 0;

        /**
         * 行间距（磅）
         */
        private double lineSpacing = 18;
    }
}
