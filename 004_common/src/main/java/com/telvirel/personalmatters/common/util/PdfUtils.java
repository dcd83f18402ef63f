/*
 * Fills PDF form templates, turns image lists into PDFs, writes text files and stamps watermarks
 * onto PDF pages, all with static iText 5 and AWT calls. Watermark setup runs through
 * saveMarkInfo, which writes the text mark to msg.ini and copies the seal and top images, made
 * partly transparent by changeImgColor, into a waterMark folder; it returns their new paths for
 * use as markInfo. The two stamping methods gather marks into maps through imageInfo and textInfo,
 * then draw them page by page. They scale positions and font sizes by getScale and wrap lines with
 * lineFeed, which measures text with AWT font metrics. IO and iText document errors are caught and
 * printed, so callers see failure only through return values such as false, null or the unchanged
 * source path.
 */
package com.telvirel.personalmatters.common.util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p/>
 * 文件生成成PDF
 *
 */
public class PdfUtils {
    /**
     * Used for the failed-createNewFile message in writeDataHubData.
     */
    private static Logger logger = LoggerFactory.getLogger(PdfUtils.class);

    private static final int XMOVE = 80;

    private static final int YMOVE = 80;

    /**
     * Gap between wrapped lines as a fraction of font height, so each line advances by 1.5 times
     * the font height.
     */
    private static final float LINE_SPACING = 0.5F;


    /**
     * Rotation in degrees of the centred page text drawn by addWaterMarkToPdf.
     */
    private static final int DEGREE = 30;

    /**
     * 后续水印参数设置
     */
    private static final float IMAGE_ALPHA = 1.0f;        //透明度
    /**
     * Fill and stroke opacity of the text watermarks in both stamping methods.
     */
    private static final float FONT_ALPHA = 0.3f;

    /**
     * 默认的pdf纸张设置
     */
    private static final int DEFAULT_PAGE_WIDTH = 1130;

    /**
     * Reference page height for getScale. A page 800 units tall gets scale 0.5, and every position
     * and font size below is multiplied by that scale.
     */
    private static final int DEFAULT_PAGE_HEIGHT = 1600;

    /**
     * Used as the offset from the top for the top image and as both margins of the bottom-left
     * signature text.
     */
    private static final int DEFAULT_MARGINS = 30;          //默认边距设置

    /**
     * 水印设置方式参数
     */
    private static final Map<String, Object> TOP_IMAGE_INFO = new HashMap<String, Object>() {
        {
            // The key is spelled "hight" and addWaterMarkToPdf reads it with the same spelling.
            // Values are in the 1130 by 1600 reference page and are multiplied by the page scale.
            // Here y = 1600 - 250 - 30 = 1320, so an image scaled to at most 250 high ends 30
            // below the top.
            put("hight", 250);
            put("width", 900);
            put("x", 115);     //左起点
            put("y", DEFAULT_PAGE_HEIGHT - 250 - DEFAULT_MARGINS);  //上起点
            put("degree", 0);  //旋转角度
            put("alpha", 1.0f); //透明度

        }
    };

    /**
     * The seal's lower-left corner is at x 735 and y 1600 - 290 - 100 = 1210, and it fits a 280 by
     * 280 box, so it reaches x 1015 of the 1130-wide reference page. Alpha 0.6 lets page content
     * show through.
     */
    private static final Map<String, Object> SEAL_IMAGE_INFO = new HashMap<String, Object>() {
        {
            put("hight", 280);
            put("width", 280);
            put("x", 735);
            put("y", DEFAULT_PAGE_HEIGHT - 290 - 100);
            put("degree", 0);  //旋转角度
            put("alpha", 0.6f);  //透明度
        }
    };

    /**
     * Base font sizes at scale 1.0. Each page rebuilds its fonts at round(size * scale): at A4's
     * scale of 0.53, 56 becomes 30 and 32 becomes 17.
     */
    private static final int FONT_CH_SIZE = 56;

    private static final int FONT_XY_SIZE = 32;

    /**
     * 水印文字的字体和颜色
     */
    private static final Font FONT_CH = new Font("宋体", Font.BOLD, FONT_CH_SIZE);

    private static final Font FONT_XY = new Font("宋体", Font.BOLD, FONT_XY_SIZE);

    /**
     * Black with an alpha of 80 out of 255; textInfo stores it with each text mark.
     */
    private static final Color COLOR = new Color(0,0, 0,80);



    /**
     * Fills every AcroForm field of srcFile that has a non-null, non-empty value in datas and
     * flattens the form in memory. It then writes only the first page of the result to destFile.
     * Fields with no data keep their template content. A null datas map throws
     * NullPointerException, which is not caught, so it propagates after the finally block has run.
     */
    public static void fillTemplate(String srcFile, String destFile, Map<String, Object> datas) {
        PdfReader reader = null;
        FileOutputStream out = null;
        ByteArrayOutputStream bos = null;
        PdfStamper stamper = null;
        // Becomes true only after the copy document is closed; the finally block uses it to decide
        // whether destFile must go.
        boolean done = false;
        try {
            // destFile is opened first; when filling fails it is deleted below, as imageToPdf
            // deletes its output, so no empty file is left.
            out = new FileOutputStream(destFile);//输出流
            reader = new PdfReader(srcFile);//读取pdf模板
            bos = new ByteArrayOutputStream();

            // The stamper writes to an in-memory buffer because PdfCopy has to read the filled
            // result back before anything is written to out.
            stamper = new PdfStamper(reader, bos);
            AcroFields form = stamper.getAcroFields();

            Iterator<String> it = form.getFields().keySet().iterator();
            while (it.hasNext()) {
                String name = it.next().toString();
                // Values are turned into text with toString; empty strings are skipped, so those
                // fields keep their template text.
                if (datas.get(name) != null && !"".equals(datas.get(name).toString())) {
                    form.setField(name, datas.get(name).toString());
                }
                // Registers an Asian CID font so that Chinese values still render after
                // flattening. It is inside the loop, so it runs once per field and not at all for
                // a template without fields.
                form.addSubstitutionFont(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false));
            }
            stamper.setFormFlattening(true);// 如果为false，生成的PDF文件可以编辑，如果为true，生成的PDF文件不可以编辑
            // Closing the stamper is what completes the bytes in bos. Setting it to null keeps the
            // finally block from closing it a second time.
            stamper.close();
            stamper = null;

            Document doc = new Document();
            PdfCopy copy = new PdfCopy(doc, out);
            doc.open();
            // Only page 1 of the filled document is imported, so later pages of a multi-page
            // template are not written to destFile.
            PdfImportedPage importPage = copy.getImportedPage(new PdfReader(bos.toByteArray()), 1);
            copy.addPage(importPage);
            doc.close();
            done = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            // Reached with a non-null stamper only when an exception occurred before the stamper
            // was closed in the try block.
            if (stamper != null) {
                try {
                    stamper.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!done) {
                    new File(destFile).delete();
                }
            }
        }
    }


    /**
     * 将多张图片转化为pdf
     *
     * @param imageUrllist
     * @param mOutputPdfFileName
     * @return
     */
    public static File imageToPdf(List<String> imageUrllist, String mOutputPdfFileName) {
        // A4 page with zero margins. Each image is stretched to the full 595 by 842 page size,
        // ignoring its aspect ratio. The method returns the output file, or null if the file does
        // not exist afterwards.
        Document doc = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream fos = null;
        boolean done = false;
        try {
            fos = new FileOutputStream(mOutputPdfFileName);
            PdfWriter.getInstance(doc, fos);
            doc.open();
            for (int i = 0; i < imageUrllist.size(); i++) {
                doc.newPage(); //在添加图片前先新建一页
                // Image.getInstance takes the string as a file path or URL; an unreadable entry
                // throws an exception that lands in the catch blocks and aborts the whole
                // conversion.
                Image png1 = Image.getInstance(imageUrllist.get(i));
                png1.scaleAbsolute(PageSize.A4);
                doc.add(png1);

            }
            doc.close();
            done = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only failure paths close the stream here and delete the partly written file, so a
            // broken PDF is not returned.
            if (!done && fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                new File(mOutputPdfFileName).delete();
            }
        }
        File mOutputPdfFile = new File(mOutputPdfFileName);
        // After a failure the file has been deleted, so the caller receives null instead of a
        // File.
        if (!mOutputPdfFile.exists()) {
            mOutputPdfFile.deleteOnExit();
            return null;
        }
        return mOutputPdfFile;
    }


    /**
     * 向指定文件写内容
     *
     * @param result   需要写的内容
     * @param filePath 写入文件的路径（不包括文件名）
     * @param fileName 写入的文件名
     * @return true:写入成功；false:写入失败
     */
    public static boolean writeDataHubData(List<String> result, String filePath, String fileName) {
        // Writes each string in result as one line, using GBK encoding and the platform line
        // separator, to filePath/fileName. Existing content is replaced. It returns true only
        // after everything has been written and flushed.
        StringBuffer datahubInfo = new StringBuffer();
        BufferedWriter out = null;
        boolean flag = false;
        try {
            // Returns false without touching the disk when the list is null or empty, or when
            // fileName is null or empty.
            if (result == null || result.isEmpty() || !StringUtils.isNotEmpty(fileName)) {
                return flag;
            }
            File pathFile = new File(filePath);
            if (!pathFile.exists()) {
                // The mkdirs result is not checked; if the folder cannot be created, opening the
                // stream below throws IOException and the method returns false.
                pathFile.mkdirs();
            }
            String relFilePath = filePath + File.separator + fileName;
            File file = new File(relFilePath);
            if (!file.exists()) {
                // A failed createNewFile is only logged, because the FileOutputStream below
                // creates or truncates the file anyway.
                if (!file.createNewFile()) {
                    logger.error("create failed");
                }
            }
            out = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "GBK"));
            for (String info : result) {
                out.write(info);
                out.newLine();// 换行
            }
            out.flush(); // 把缓存区内容压入文件
            // Set only after the flush succeeds; any IOException before this point leaves the
            // result false.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }


    /**
     * 保存水印设置信息（文字写入msg.ini，印章与顶部图片复制到水印目录）
     *
     * @param markInfo
     * @return markInfo 修改水印设置后得到的新的水印参数配置信息
     */
    public static Map<String, String> saveMarkInfo(Map<String, String> markInfo) {
        // Uses the textMark string and the sealMark and topMark image paths from markInfo. It
        // updates the files in the waterMark folder and changes markInfo in place to point at the
        // stored copies, which are the paths addWaterMarkToPdf should later receive.
        String textMark = markInfo.get("textMark");
        String sealMark = markInfo.get("sealMark");
        String topMark = markInfo.get("topMark");
        String msgFile = null, sealFile = null, topFile = null;
        BufferedWriter out = null;
        try {
            // The class path string is URL-decoded as UTF-8, turning sequences such as %20 back
            // into characters, before static/waterMark/ is appended.
            String markPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "waterMark" + File.separator;
            if (!new File(markPath).exists() || !new File(markPath).isDirectory()) {
                FileUtils.forceMkdir(new File(markPath));
            }
            // Files whose names contain msg.ini, seal. or top. are taken as the current marks.
            // When several names match, the last one listed wins.
            List<String> files = FileUtils.listFiles(markPath);
            for (String file : files) {
                String fileName = new File(file).getName();
                if (fileName.contains("msg.ini")) {
                    msgFile = new File(file).getAbsolutePath();
                } else if (fileName.contains("seal.")) {
                    sealFile = new File(file).getAbsolutePath();
                } else if (fileName.contains("top.")) {
                    topFile = new File(file).getAbsolutePath();
                }
            }
            // Missing files get default names that use the new mark's extension. With topMark
            // null, defaultString gives "", getFileType("") returns "", and the name becomes
            // markPath + "top.".
            msgFile = (msgFile == null ? markPath + "msg.ini" : msgFile);
            sealFile = (sealFile == null ? markPath + "seal." + getFileType(sealMark) : sealFile);
            topFile = (topFile == null ? markPath + "top." + getFileType(StringUtils.defaultString(topMark)) : topFile);

            /*** 先将输入的新的文字写入固定文件参数上 */
            File file = new File(msgFile);
            // msg.ini is overwritten with the new text in GBK. A null textMark makes write throw
            // NullPointerException; the generic catch absorbs it and neither image is processed.
            out = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), "GBK"));
            out.write(textMark);
            out.flush();
            /**** 开始对图片文件进行操作 */
            //sealFile 与新的设置 sealMark 不相同 将原来的印章文件删除 复制当前新的印章文件
            if (!new File(sealFile).equals(new File(sealMark))) {
                if (new File(sealFile).exists()) {
                    FileUtils.delFile(sealFile);
                }
                //对文件类型进行修改
                sealFile = sealFile.replaceAll("\\." + getFileType(sealFile), "." + getFileType(sealMark));
                //执行颜色对转化操作
                if (!PdfUtils.changeImgColor(sealMark, sealFile, null)) {
                    FileUtils.copyFile(sealMark, sealFile);
                }
                // Only a replaced seal updates markInfo; when the paths were equal, the entry
                // stays as the caller gave it.
                markInfo.put("sealMark", sealFile);
            }
            //topFile 与新的设置 topMark 不相同 将原来的顶部水印文件删除 复制当前新的顶部水印文件
            if (StringUtils.isNotBlank(topMark)) {
                if (!new File(topFile).equals(new File(topMark))) {
                    if (new File(topFile).exists()) {
                        FileUtils.delFile(topFile);
                    }
                    //对文件类型进行修改
                    topFile = topFile.replaceAll("\\." + getFileType(topFile), "." + getFileType(topMark));
                    //执行颜色对转化操作
                    if (!PdfUtils.changeImgColor(topMark, topFile, null)) {
                        FileUtils.copyFile(topMark, topFile);
                    }
                }
                markInfo.put("topMark", topFile);
            } else {
                FileUtils.delFile(topFile);  //为空则删除水印文件
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the same map the caller passed in. After a caught exception it may be only
        // partly updated.
        return markInfo;
    }

    /**
     * 将图片中与背景色相近的像素变为透明，输出为png
     *
     * @param srcPath  原文件path
     * @param destPath 保存输出对文件path
     * @param color    需要变为透明的颜色，为null时取右下角像素的颜色
     * @return
     */
    public static boolean changeImgColor(String srcPath, String destPath, Color color) {
        // Makes pixels close to a key colour fully transparent and all other pixels fully opaque.
        // The result is written as a PNG to destPath. Returns false if the source cannot be
        // decoded or an IOException occurs.
        int index = srcPath.lastIndexOf(".");
        String fileType = srcPath.substring(index + 1);
        File file = new File(srcPath);
        String name = file.getName();
        try {
            // ImageIO.read returns null for formats it has no reader for; this check turns that
            // into false so callers fall back to a plain copy.
            BufferedImage bi = ImageIO.read(file);
            if (bi == null) {
                return false;
            }
            java.awt.Image image = bi;
            ImageIcon imageIcon = new ImageIcon(image);
            int width = imageIcon.getIconWidth(); //读取图片宽度
            int height = imageIcon.getIconHeight(); //读取图片高度

            // Redrawing onto a 4-byte ABGR canvas gives every pixel an alpha channel, even for
            // JPEG sources that have none.
            BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR); //创建一个画板
            Graphics2D graphics2D = (Graphics2D) bufferedImage.getGraphics();
            graphics2D.drawImage(imageIcon.getImage(), 0, 0, imageIcon.getImageObserver());
            int alpha = 0xFF;
            // With no colour given, the bottom-right pixel is taken as the background, which suits
            // a scanned seal on white paper.
            int targetRgb = (color != null ? color.getRGB() : bufferedImage.getRGB(width - 1, height - 1)); // 以最右边底下一个像素的值为透明色颜色

            for (int i = bufferedImage.getMinX(); i < width; i++) {
                for (int j = bufferedImage.getMinY(); j < height; j++) {
                    int rgb = bufferedImage.getRGB(i, j);
                    int r = (rgb & 0xff0000) >> 16;
                    int g = (rgb & 0xff00) >> 8;
                    int b = (rgb & 0xff);
                    int targetR = (targetRgb & 0xff0000) >> 16;
                    int targetG = (targetRgb & 0xff00) >> 8;
                    int targetB = (targetRgb & 0xff);
                    // Each channel must differ from the key by less than 45. Against white
                    // (255,255,255), the pixel (215,220,230) differs by 40, 35 and 25 and becomes
                    // transparent; (210,255,255) differs by 45 in red and stays opaque.
                    int tolerance = 45; //微调整颜色范围
                    if (Math.abs(targetR - r) < tolerance &&
                            Math.abs(targetG - g) < tolerance &&
                            Math.abs(targetB - b) < tolerance) {
                        alpha = 0x00;
                    } else
                        alpha = 0xFF;
                    // The colour bits are kept and the alpha byte is replaced entirely, so partly
                    // transparent source pixels end up fully opaque.
                    rgb = (alpha << 24) | (rgb & 0x00ffffff);

                    bufferedImage.setRGB(i, j, rgb);
                }
            }
            // 生成新的透明PNG图片
            ImageIO.write(bufferedImage, "png", new File(destPath));
            if (!new File(destPath).exists()) {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 通过一个文件路径或者含有后缀的文件名获取后缀名称
     */
    public static String getFileType(String fileName) {
        // Returns the text after the last dot: "seal.png" gives "png". Without a dot, lastIndexOf
        // is -1 and the whole string is returned, so "" gives "".
        int index = fileName.lastIndexOf(".");
        return fileName.substring(index + 1);
    }


    /**
     * 图片水印信息管理
     *
     * @param result
     * @param path
     * @param imageInfo
     * @return image图片水印信息添加
     */
    public static Map<String, Map<String, Object>> imageInfo(Map<String, Map<String, Object>> result,
                                                             String path, Map<String, Object> imageInfo) {
        // A null result map is replaced with a new one, which the caller sees only through the
        // return value.
        if (result == null) {
            result = new HashMap<String, Map<String, Object>>();
        }
        if (StringUtils.isBlank(path)) {
            return result;
        }
        // Each entry holds the path plus a copy of the position settings, so later changes to the
        // shared constant maps do not reach it.
        Map<String, Object> image = new HashMap<String, Object>();
        image.put("path", path);
        image.putAll(imageInfo);
        String fileName = new File(path).getName();
        // The key is the file name up to its first dot: "/x/seal.v2.png" gives "seal". A second
        // image with the same base name replaces the first.
        fileName = fileName.split("\\.")[0];
        result.put(fileName, image);
        return result;
    }

    /**
     * 文字水印信息管理
     *
     * @param result   水印类型Map
     * @param content  水印内容
     * @param position 水印位置   middle，right，left，
     * @param x        x方向上的位移
     * @param y        y方向上的位移
     * @param degree   旋转角度
     * @param font     字体
     * @param color    字体的颜色
     * @param alpha    透明度
     * @return
     */
    public static Map<String, Map<String, Object>> textInfo(Map<String, Map<String, Object>> result,
                                                            String content, String position, int x, int y, int degree,
                                                            Font font, Color color, float alpha) {

        // A blank content string leaves the map unchanged, so empty marks are never drawn.
        if (result == null) {
            result = new HashMap<String, Map<String, Object>>();
        }
        if (StringUtils.isBlank(content)) {
            return result;
        }
        Map<String, Object> text = new HashMap<String, Object>();
        text.put("content", content);
        text.put("position", position);
        text.put("x", x);
        text.put("y", y);
        text.put("degree", degree);
        text.put("font", font);
        text.put("alpha", alpha);
        text.put("color", color);
        //判断组中是否有同位置的内容
        String prefix = position;
        int i = 1;
        while (result.containsKey(prefix)) {
            prefix = position + i;
            i++;
        }
        result.put(prefix, text);
        return result;
    }


    /**
     * 计算当前对文档对缩放
     *
     * @return
     */
    public static float getScale(float pageHeight) {
        // Page height over 1600, rounded to two decimals. For A4, 842 / 1600 = 0.52625, which
        // becomes 53 / 100 = 0.53.
        float scale = pageHeight / DEFAULT_PAGE_HEIGHT;
        scale = Math.round(scale * 100.0F) / 100.0F;
        return scale;
    }


    /**
     * pdf添加水印<br/>
      * markInfo ：图片水印：根据配置类型设置：一般信息印章放在左下角右对齐；顶端水印左边空出一部分地方
     * @param srcPath pdf源文件路径
     * @param destPath 写入pdf路径
     * @param markInfo 水印属性参数，map存储，印文件path存储与这里
     * @throws Exception
     */
    public static String addWaterMarkToPdf(String srcPath, String destPath, Map<String, String> markInfo) throws Exception {
        // Stamps srcPath into destPath. Every page gets a centred, rotated block holding the text
        // mark and its page number; an optional signature line goes bottom-left, and the top and
        // seal images appear on page 1 only. Returns destPath on success and srcPath when an IO or
        // document error was caught. destPath is opened for writing before any stamping.
        PdfReader reader = null;
        PdfStamper stamper = null;
        try {
            reader = new PdfReader(srcPath);
            stamper = new PdfStamper(reader,new FileOutputStream(destPath));

            /**** 水印信息管理  */
            Map<String, Map<String, Object>> imageInfo = new HashMap<String, Map<String, Object>>();
            Map<String, Map<String, Object>> wordInfo = new HashMap<String, Map<String, Object>>();

            //获取新的的印章等信息 配置水印信息
            if (!markInfo.isEmpty()) {
                String sealMark = markInfo.get("sealMark");
                String topMark = markInfo.get("topMark");
                //顶部图片水印管理
                PdfUtils.imageInfo(imageInfo, topMark, TOP_IMAGE_INFO);
                //印章水印管理
                PdfUtils.imageInfo(imageInfo, sealMark, SEAL_IMAGE_INFO);

                //签字水印
                String signMark = markInfo.get("signMark");
                PdfUtils.textInfo(wordInfo, signMark, "left-bottom"
                        , DEFAULT_MARGINS, DEFAULT_MARGINS, 0, FONT_XY, COLOR, FONT_ALPHA);
            }

            // One graphics state shared by all text on every page; images use their own state.
            PdfGState gs = new PdfGState();
            // 设置透明度
            gs.setFillOpacity(FONT_ALPHA);
            gs.setStrokeOpacity(FONT_ALPHA);

            // A single Asian font object serves every text mark on every page.
            BaseFont base =  BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", true);
            PdfContentByte content = null;
            //每一页添加水印与印战信息 ****
            int total = reader.getNumberOfPages();
            for (int i = 0; i < total; i++) {
                String textMark = StringUtils.defaultString(markInfo.get("textMark"));
                // "||" marks a forced line break for the split below. "ABC" on page 2 of 5 draws
                // as two lines: ABC and 第2页（共5页）.
                textMark += "||第" + (i + 1) + "页（共" + total + "页）";
                //文字水印信息管理，只保留当前页的页码水印
                wordInfo.remove("middle");
                PdfUtils.textInfo(wordInfo, textMark, "middle", 0, 0, DEGREE, FONT_CH, COLOR, FONT_ALPHA);
                // 在内容上方加水印
                content = stamper.getOverContent(i + 1);

                //设置根据纸张信息的缩放程度，计算字体与位置的缩放
                float pageWidth = reader.getPageSize(i + 1).getWidth();
                float pageHeight = reader.getPageSize(i + 1).getHeight();
                // The scale comes from page height only; the width is used unscaled for wrap
                // limits and centring.
                float scale = PdfUtils.getScale(pageHeight);
                //重新获取字体大小
                Font chFont = new Font("宋体", Font.BOLD, Math.round(FONT_CH_SIZE * scale));
                Font xyFont = new Font("宋体", Font.BOLD, Math.round(FONT_XY_SIZE * scale));

                //初始化坐标系
                content.setTextMatrix(0, pageHeight);  //远点设置为左上角

                //用于绘制图片印文件
                if (i == 0) {
                    for (String key : imageInfo.keySet()) {
                        PdfGState imageGs = new PdfGState();
                        Map<String, Object> imageMark = imageInfo.get(key);
                        Image image = Image.getInstance(imageMark.get("path").toString());
                        //图片位置管理设置
                        image.setAbsolutePosition(Math.round((Integer) imageMark.get("x") * scale), Math.round((Integer) imageMark.get("y") * scale));
                        // scaleToFit keeps the aspect ratio inside the scaled box; the 280 by 280
                        // seal box becomes 148 by 148 on A4.
                        image.scaleToFit(Math.round((Integer) imageMark.get("width") * scale), Math.round((Integer) imageMark.get("hight") * scale));
                        image.setRotationDegrees((Integer) imageMark.get("degree")); //旋转角度
                        // toString then Float.valueOf accepts the alpha whether it was stored as a
                        // Float or another number type.
                        imageGs.setFillOpacity(Float.valueOf(imageMark.get("alpha").toString()));
                        imageGs.setStrokeOpacity(0f);//设置透明度
                        content.setGState(imageGs);
                        content.addImage(image);
                    }
                }

                /**** 独写水印管理  */
                // 开始写入文本，设置透明度
                content.setGState(gs);
                content.setColorFill(BaseColor.BLACK);
                content.beginText();

                //循环独立文字水印
                for (String key : wordInfo.keySet()) {
                    Map<String, Object> textMap = wordInfo.get(key);
                    String logoText = textMap.get("content").toString();
                    String position = textMap.get("position").toString();
                    int marginsX = Math.round((Integer) textMap.get("x") * scale);  //相对纸张边边距
                    int marginsY = Math.round((Integer) textMap.get("y") * scale);
                    float degree = Float.valueOf(textMap.get("degree").toString());
                    //区分正文水印与标题水印行宽进行限制 2/3
                    float limitLen = "middle".equals(position) ? pageWidth * 2 / 3 : pageWidth;
                    Font font = "middle".equals(position) ? chFont : xyFont;
                    //设置字体大小
                    content.setFontAndSize(base, font.getSize());

                    //计算单个元素在写入pdf对宽度
                    //获取每条数据对高和宽
                    //获取到当前数据对行宽和行数 ，对文本内容进行处理
                    String[] logoTexts = logoText.split("\\|\\|");
                    int textH = 0, textW = 0;
                    float lineH = 0;
                    List<String> text = new ArrayList<String>();

                    for (int j = 0; j < logoTexts.length; j++) {
                        text.addAll(PdfUtils.lineFeed(logoTexts[j], font, limitLen));
                    }

                    //计算个部件的基本宽度与高度
                    for (String logo : text) {
                        JLabel label = new JLabel();
                        label.setFont(font);
                        FontMetrics metrics = label.getFontMetrics(label.getFont());
                        label.setText(logo);

                        if (textH != 0) {
                            textH += metrics.getHeight() * LINE_SPACING;//间距设置为0.5
                        } else {
                            // lineH is set from the first line only; all lines use the same font,
                            // so their heights are equal.
                            lineH = metrics.getHeight() * (LINE_SPACING + 1);//设置行高
                        }

                        textH += metrics.getHeight();
                        if (textW < metrics.stringWidth(label.getText())) {
                            textW = metrics.stringWidth(label.getText());
                        }
                    }

                    for (int m = 0; m < text.size(); m++) {
                        /*
                         * 通过上面给的公式,计算出每个换行的x，y坐标
                         */
                        float hight = 0, width = 0;
                        int alignType = 0;   //关系到showTextAlign布局的起点  0，1，2：左 中 右
                        //居中
                        if ("middle".equals(position)) {
                            alignType = 1;

                            hight = pageHeight / 2
                                    + Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.cos(Math.PI * degree / 180));
                            width = pageWidth / 2
                                    - Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.sin(Math.PI * degree / 180));
                        } else {  //左下角
                            // Bottom-left text is drawn unrotated and left-aligned. The last line
                            // sits marginsX above the bottom, earlier lines stack upward by lineH,
                            // and each line starts at x = marginsY.
                            degree = 0;   //不倾斜
                            //垂直偏移
                            hight = marginsX + lineH * (text.size() - 1 - m);
                            width = marginsY;
                        }
                        // alignType 1 centres the line on the given x; 0 starts it there.
                        content.showTextAligned(alignType, text.get(m), width, hight, degree);
                        System.out.println(text.get(m) + ";X=" + width + ";Y=" + hight);
                    }
                }
                content.endText();
            }
            // The output file is finished only when the finally block closes the stamper, which
            // happens after this return value has been computed.
            return  destPath;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != stamper) {
                    stamper.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught IO or document error; returning the source path lets the
        // caller continue with the unmarked file.
        return srcPath;
    }

    /**
      * 新增文字换行功能
      * @param limitLen 行宽限制
      * 返回值：换行后的字符串集合
     */
    public static List<String> lineFeed(String text,Font font,float limitLen) {
        // Splits text into lines no wider than limitLen by summing per-character AWT widths; text
        // that already fits comes back as a one-item list. An empty string gives [""].
        int textH = 0, textW = 0;
        JLabel label = new JLabel();
        label.setFont(font);
        label.setText(text);
        FontMetrics metrics = label.getFontMetrics(label.getFont());

        List<String> logoList = new ArrayList<String>();
        //先判断行宽能不能满足,不能就需要分行
        if(metrics.stringWidth(label.getText()) > limitLen){

            int tempLineLen = 0;
            int subNum = 0;
            for(int m=0; m<text.length(); m++){
                char tempChar = text.charAt(m);
                tempLineLen += metrics.stringWidth(String.valueOf(tempChar));
                // With characters 10 wide and a limit of 25, "ABCDE" yields "AB" when the third
                // character brings the sum to 30, and then the rest, "CDE". The final line is
                // flushed at the last character, so it can be wider than limitLen.
                if(tempLineLen >= limitLen || m == text.length()-1){ //达到行极限
                    if(m==text.length()-1){
                        logoList.add(text.substring(subNum));
                    }else{
                        logoList.add(text.substring(subNum,m));
                    }
                    subNum = m;
                    // The character that crossed the limit starts the next line, so its width
                    // seeds the new running sum.
                    tempLineLen = metrics.stringWidth(String.valueOf(tempChar));
                }
            }
        }else{
            logoList.add(text);
        }
        return logoList;
    }




    /**
     * pdf添加水印
     *     显示项有: 水印文字|时间
     * @param srcPath pdf源文件路径
     * @param destPath 写入pdf路径
     * @param markConfig 水印属性参数，map存储
     * @throws Exception
     */
    public static String setWaterMarkToPdf(String srcPath, String destPath, Map<String, String> markConfig) throws Exception {
        // Stamps each page with two copies of the text mark, each followed by the current time,
        // rotated 45 degrees and placed on either side of the page centre. Returns destPath on
        // success and srcPath after a caught IO or document error. A null textMark throws
        // NullPointerException at the length check, which propagates.
        PdfReader reader = null;
        PdfStamper stamper = null;
        PdfContentByte content = null;
        try {
            reader = new PdfReader(srcPath);
            stamper = new PdfStamper(reader,new FileOutputStream(destPath));
            PdfGState gs = new PdfGState();
            // 设置透明度
            gs.setFillOpacity(FONT_ALPHA);
            gs.setStrokeOpacity(FONT_ALPHA);

            //使用黑体字体文件进行pdf中文支持
            BaseFont base = BaseFont.createFont("/font/simhei.ttf", "Identity-H", true);


            //每一页添加水印与印战信息 ****
            int total = reader.getNumberOfPages();
            String textMark = markConfig.get("textMark");

            //按文字长度计算字号 为了合理显示在3/5的范围
            int fontSize = 65;
            if(textMark.length() > 26){  //超过26个字
                fontSize = 40;
            }else if (textMark.length() > 18){  //超过18个字
                fontSize = 50;
            }

            //加个时间作为末尾文字 不用键入
            textMark += "||"+ DateUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss");

            for (int i = 0; i < total; i++) {
                // 在内容上方加水印
                content = stamper.getOverContent(i + 1);

                //设置根据纸张信息的缩放程度，计算字体与位置的缩放
                float pageWidth = reader.getPageSize(i + 1).getWidth();
                float pageHeight = reader.getPageSize(i + 1).getHeight();
                float scale = PdfUtils.getScale(pageHeight);
                //重新获取字体大小,以纸张进行缩放
                Font chFont = new Font("黑体", Font.BOLD, Math.round(fontSize * scale));

                //两处偏移位置重复添加水印
                int moveX = Math.round(pageWidth*3/5);
                // Offsets of three fifths of the width and six tenths of the height; for A4 that
                // gives 357 and 505.
                int moveY = Math.round(pageHeight*6/10);

                /**** 独写水印管理  */
                Map<String, Map<String, Object>> wordInfo = new HashMap<String, Map<String, Object>>();

                //文字水印信息管理
                PdfUtils.textInfo(wordInfo, textMark, "middle", -moveX, moveY, 45, chFont, COLOR, FONT_ALPHA);
                PdfUtils.textInfo(wordInfo, textMark, "middle", moveX, -moveY, 45, chFont, COLOR, FONT_ALPHA);

                //初始化坐标系
                content.setTextMatrix(0, pageHeight);  //远点设置为左上角

               /**** 独写水印管理  */
                // 开始写入文本，设置透明度
                content.setGState(gs);
                content.setColorFill(BaseColor.BLACK);
                content.beginText();
                //循环独立文字水印
                for (String key : wordInfo.keySet()) {
                    Map<String, Object> textMap = wordInfo.get(key);
                    String logoText = textMap.get("content").toString();
                    String position = textMap.get("position").toString();
                    int marginsX = Math.round((Integer) textMap.get("x") * scale);  //相对纸张边边距
                    // Offsets are scaled like everything else. At scale 0.53, -357 becomes -189
                    // and 505 becomes 268.
                    int marginsY = Math.round((Integer) textMap.get("y") * scale);
                    float degree = Float.valueOf(textMap.get("degree").toString());

                    float limitLen = pageWidth * 3 / 5;  //统一以纸张的3/5限制
                    Font font = chFont;
                    //设置字体大小
                    content.setFontAndSize(base, font.getSize());

                    //计算单个元素在写入pdf对宽度   获取每条数据对高和宽  获取到当前数据对行宽和行数 ，对文本内容进行处理
                    String[] logoTexts = logoText.split("\\|\\|");
                    int textH = 0, textW = 0;
                    float lineH = 0;
                    List<String> text = new ArrayList<String>();
                    for (int j = 0; j < logoTexts.length; j++) {
                        text.addAll(PdfUtils.lineFeed(logoTexts[j], font, limitLen));
                    }

                    //计算个部件的基本宽度与高度
                    for (String logo : text) {
                        JLabel label = new JLabel();
                        label.setFont(font);
                        FontMetrics metrics = label.getFontMetrics(label.getFont());
                        label.setText(logo);
                        if (textH != 0) {
                            textH += metrics.getHeight() * LINE_SPACING;//间距设置为0.5
                        } else {
                            lineH = metrics.getHeight() * (LINE_SPACING + 1);//设置行高
                        }
                        textH += metrics.getHeight();
                        if (textW < metrics.stringWidth(label.getText())) {
                            textW = metrics.stringWidth(label.getText());
                        }
                    }

                    /*** 循环写入pdf */
                    for (int m = 0; m < text.size(); m++) {
                        /*** 通过上面给的公式,计算出每个换行的x，y坐标  */
                        float hight = 0, width = 0;
                        int alignType = 0;   //关系到showTextAlign布局的起点  0，1，2：左 中 右
                        if ("middle".equals(position)) {  //居中
                            alignType = 1;
                            // The centre moves by half the offset. On A4 the first copy is centred
                            // near (203, 555) and the second near (392, 287), which places the two
                            // copies at upper left and lower right.
                            hight = (pageHeight+marginsY)/2  //中心点
                                    + Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.cos(Math.PI * degree / 180));
                            width = (pageWidth+marginsX)/2  //中心点
                                    - Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.sin(Math.PI * degree / 180));
                        }else if("right".equals(position)) {  //右对齐
                            // The right branch anchors lines at the right edge minus marginsX, and
                            // the left branch anchors them at marginsX. Both use alignType 2, so
                            // each line ends at its anchor point.
                            alignType = 2;
                            hight = pageHeight / 2
                                    + Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.cos(Math.PI * degree / 180))+marginsY;
                            width = pageWidth
                                    - Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.sin(Math.PI * degree / 180))-marginsX;
                        }else if("left".equals(position)) {  //左对齐
                            alignType = 2;
                            hight = pageHeight / 2
                                    + Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.cos(Math.PI * degree / 180))+marginsY;
                            width =  Math.round(lineH * ((int) Math.floor(text.size() / 2) - m)
                                    * Math.sin(Math.PI * degree / 180))+marginsX;
                        } else {  //左下角
                            // As in addWaterMarkToPdf, this branch draws unrotated lines stacked
                            // upward from marginsX, starting at x = marginsY.
                            degree = 0;   //不倾斜
                            //垂直偏移
                            hight = marginsX + lineH * (text.size() - 1 - m);
                            width = marginsY;
                        }
                        content.showTextAligned(alignType, text.get(m), width, hight, degree);
                        System.out.println(text.get(m) + ";X=" + width + ";Y=" + hight);
                    }
                }
                content.endText();
            }
            // As above, the stamped file is completed only when the finally block closes the
            // stamper.
            return destPath;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != stamper) {
                    stamper.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return srcPath;
    }

    public static void main(String[] args){
        List<String> files =FileUtils.listFiles("D:\\Program Files\\dpsys\\008\\222222222222222222_2022_年度集中报告");
        String pdfUrl = "D:\\Program Files\\dpsys\\008\\222222222222222222_2022_年度集中报告\\222222222222222222_2022_年度集中报告.pdf";
        // A sample markInfo with the three keys that saveMarkInfo reads.
        Map<String,String> markInfo = new HashMap<String,String>();
        markInfo.put("textMark", "仅供娱乐，如有雷同纯属巧合");
        markInfo.put("sealMark", "C:\\Users\\demo\\Desktop\\seal.jpeg");
        markInfo.put("topMark","C:\\Users\\demo\\Desktop\\mark.jpeg");
    }



}
