package com.telvirel.personalmatters.common.asposeword;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;

import java.util.List;

/**
 * Static helpers that write one title paragraph followed by content paragraphs into a new Word
 * document.
 */
public class AsposeWordHelper {
    /**
     * 创建简单word文档，每段换行
     *
     * @param title    标题
     * @param contents 内容
     * @param savePath 保存地址
     */
    public static void createSimpleWord(AsposeWordDto title, List<AsposeWordDto> contents, String savePath) {
        // Any exception, including a null title or contents or a failed save, is rethrown
        // unchecked, so callers can tell that the file was not written.
        try {
            Document doc = new Document();
            DocumentBuilder builder = new DocumentBuilder(doc);
            // 设置纸张大小
            builder.getPageSetup().setPaperSize(9);
            // 设置表格样式
            builder.getRowFormat().getBorders().setLineStyle(2);
            builder.getRowFormat().setHeightRule(2);
            // 设置段落的行间距
            builder.getParagraphFormat().setLineSpacing(18);
            // 写入标题
            setHeadTitle(builder, title);
            // 写入内容
            for (AsposeWordDto aw : contents) {
                // Builder formatting carries over between paragraphs, so each content call resets
                // every style it relies on.
                setWordContext(builder, aw);
            }
            // 保存文档
            doc.save(savePath);
        } catch (Exception e) {
            throw new RuntimeException("Failed to create word document: " + savePath, e);
        }
    }

    /**
     * 设置标题相关配置(段落对齐方式、字体、字体大小、是否加粗)
     *
     * @param builder word文档
     * @param title   标题属性
     * @throws Exception 异常信息
     */
    private static void setHeadTitle(DocumentBuilder builder, AsposeWordDto title) throws Exception {
        // The title is written before any content, so it gets the line spacing set above but no
        // first-line indent or spacing rule of its own.
        builder.getParagraphFormat().setAlignment(title.getStyle().getAlignment());
        // 字体及字体大小设置
        builder.getFont().setName(title.getStyle().getFontName());
        builder.getFont().setSize(title.getStyle().getFontSize());
        // 设置字体是否加粗
        builder.getFont().setBold(title.getStyle().isFontBold());
        builder.writeln(title.getText());
    }

    /**
     * 设置内容配置(对齐方式、首行缩进、行间距、字体、字体大小、字体加粗)
     *
     * @param builder word文档
     * @param context 内容属性
     * @throws Exception 异常信息
     */
    private static void setWordContext(DocumentBuilder builder, AsposeWordDto context) throws Exception {
        // 段落对齐方式
        builder.getParagraphFormat().setAlignment(context.getStyle().getAlignment());
        // 设置段落首行缩进
        builder.getParagraphFormat().setFirstLineIndent(context.getStyle().getFirstLineIndent());
        // 设置段落的行间距
        builder.getParagraphFormat().setLineSpacingRule(1);
        builder.getParagraphFormat().setLineSpacing(context.getStyle().getLineSpacing());
        // 字体及字体大小设置
        builder.getFont().setName(context.getStyle().getFontName());
        builder.getFont().setSize(context.getStyle().getFontSize());
        // 设置字体是否加粗
        builder.getFont().setBold(context.getStyle().isFontBold());
        builder.writeln(context.getText());
    }
}
