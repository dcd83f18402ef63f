// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// need a layout engine and are not available here. PDF and page images are not rendered: saving
// them writes the document's text and tables plainly (PDF through OpenPDF, images through
// java.awt), so the output is computed from the document but has none of its layout.
package com.aspose.words;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

/**
 * A Word document (.docx), held as an XWPFDocument.
 */
public class Document extends CompositeNode {

    final XWPFDocument xwpf;
    private String originalFileName;

    /**
     * A new blank document.
     */
    public Document() {
        xwpf = new XWPFDocument();
        xwpf.createParagraph();
    }

    /**
     * Opens a .docx file.
     */
    public Document(String fileName) throws Exception {
        try (InputStream in = new FileInputStream(fileName)) {
            xwpf = new XWPFDocument(in);
        }
        originalFileName = fileName;
    }

    private Document(XWPFDocument xwpf, String originalFileName) {
        this.xwpf = xwpf;
        this.originalFileName = originalFileName;
    }

    @Override
    public int getNodeType() {
        return NodeType.DOCUMENT;
    }

    CTBody body() {
        return xwpf.getDocument().getBody();
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public Range getRange() {
        return new Range(this);
    }

    public MailMerge getMailMerge() {
        return new MailMerge(this);
    }

    public Section getFirstSection() {
        return new Section(this);
    }

    /**
     * Page count as last stored in the document properties (pages are only known after layout,
     * which is not done here); at least 1.
     */
    public int getPageCount() {
        int pages = 0;
        try {
            pages = xwpf.getProperties().getExtendedProperties().getUnderlyingProperties().getPages();
        } catch (RuntimeException e) {
            pages = 0;
        }
        return Math.max(pages, 1);
    }

    /**
     * A full copy of this document.
     */
    public Document deepClone() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            xwpf.write(out);
            return new Document(new XWPFDocument(new ByteArrayInputStream(out.toByteArray())), originalFileName);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy the document", e);
        }
    }

    /**
     * Appends the body of another document as new sections (text, tables and formatting written
     * in the paragraphs; images and styles of the source are not carried over).
     */
    public void appendDocument(Document src, int importFormatMode) {
        CTBody body = body();
        CTSectPr last = body.isSetSectPr() ? body.getSectPr() : null;
        // 现有内容收尾为一节：把末尾的节属性移到最后一个段落上
        CTP end = body.addNewP();
        if (last != null) {
            end.addNewPPr().setSectPr((CTSectPr) last.copy());
        } else {
            end.addNewPPr().addNewSectPr();
        }
        CTBody srcBody = src.body();
        XmlCursor c = srcBody.newCursor();
        if (c.toFirstChild()) {
            do {
                XmlObject o = c.getObject();
                if (o instanceof CTSectPr) {
                    continue;
                }
                XmlCursor dest = body.newCursor();
                dest.toEndToken();
                if (body.isSetSectPr()) {
                    dest.dispose();
                    dest = body.getSectPr().newCursor();
                }
                c.copyXml(dest);
                dest.dispose();
            } while (c.toNextSibling());
        }
        c.dispose();
        if (srcBody.isSetSectPr()) {
            body.setSectPr((CTSectPr) srcBody.getSectPr().copy());
        }
    }

    /**
     * Saves as .docx, or as a plain PDF when the name ends with .pdf.
     */
    public void save(String fileName) throws Exception {
        try (OutputStream out = new FileOutputStream(fileName)) {
            save(out, fileName.toLowerCase(Locale.ROOT).endsWith(".pdf") ? SaveFormat.PDF : SaveFormat.DOCX);
        }
    }

    /**
     * Saves one page as a PNG image: the page's share of the text lines, drawn plainly.
     */
    public void save(String fileName, ImageSaveOptions options) throws Exception {
        List<String> lines = textLines();
        int perPage = Math.max(1, (lines.size() + getPageCount() - 1) / getPageCount());
        int from = Math.min(lines.size(), options.getPageIndex() * perPage);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(794, 1123, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        // 字体：字体文件夹（FontSettings）中有 .ttf 时用它，否则用默认无衬线字体
        String dir = FontSettings.getDefaultInstance().getFontsFolder();
        java.io.File[] ttf = dir == null ? null : new java.io.File(dir).listFiles((d, n) -> n.toLowerCase(Locale.ROOT).endsWith(".ttf"));
        g.setFont(ttf != null && ttf.length > 0 ? java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, ttf[0]).deriveFont(14f)
            : new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 14));
        int y = 60;
        for (String line : lines.subList(from, Math.min(lines.size(), from + perPage))) {
            g.drawString(line, 60, y);
            y += 20;
        }
        g.dispose();
        javax.imageio.ImageIO.write(img, "png", new java.io.File(fileName));
    }

    /**
     * Writes the document to a stream: DOC and DOCX as .docx, PDF as the plain text and tables,
     * PNG as the first page's image.
     */
    public void save(OutputStream out, int saveFormat) throws Exception {
        if (saveFormat == SaveFormat.PDF) {
            writePdf(out);
        } else if (saveFormat == SaveFormat.PNG) {
            java.io.File tmp = java.io.File.createTempFile("page", ".png");
            save(tmp.getPath(), new ImageSaveOptions(SaveFormat.PNG));
            java.nio.file.Files.copy(tmp.toPath(), out);
            tmp.delete();
        } else {
            xwpf.write(out);
        }
    }

    /**
     * The body's paragraphs and tables, in order, on A4 pages; CJK text in the PDF's standard
     * Chinese font (not embedded). Read from a fresh copy: edits made through the XML leave the
     * XWPF element lists behind.
     */
    private void writePdf(OutputStream out) throws Exception {
        com.lowagie.text.Document pdf = new com.lowagie.text.Document(PageSize.A4);
        PdfWriter.getInstance(pdf, out);
        pdf.open();
        com.lowagie.text.Font font = new com.lowagie.text.Font(BaseFont.createFont("STSongStd-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 10);
        pdf.add(new Paragraph(" ", font));
        for (IBodyElement e : deepClone().xwpf.getBodyElements()) {
            if (e instanceof XWPFParagraph) {
                pdf.add(new Paragraph(((XWPFParagraph) e).getText(), font));
            } else if (e instanceof XWPFTable) {
                XWPFTable t = (XWPFTable) e;
                int cols = 1;
                for (XWPFTableRow r : t.getRows()) {
                    int n = 0;
                    for (XWPFTableCell c : r.getTableCells()) {
                        n += span(c);
                    }
                    cols = Math.max(cols, n);
                }
                PdfPTable table = new PdfPTable(cols);
                table.setWidthPercentage(100);
                for (XWPFTableRow r : t.getRows()) {
                    for (XWPFTableCell c : r.getTableCells()) {
                        PdfPCell cell = new PdfPCell(new Phrase(c.getText(), font));
                        cell.setColspan(span(c));
                        table.addCell(cell);
                    }
                    table.completeRow();
                }
                pdf.add(table);
            }
        }
        pdf.close();
    }

    private static int span(XWPFTableCell c) {
        return c.getCTTc().isSetTcPr() && c.getCTTc().getTcPr().isSetGridSpan()
            ? c.getCTTc().getTcPr().getGridSpan().getVal().intValue() : 1;
    }

    /**
     * The text of the body, a line per paragraph and per table row (cells apart by tabs).
     */
    private List<String> textLines() {
        List<String> lines = new ArrayList<>();
        for (IBodyElement e : deepClone().xwpf.getBodyElements()) {
            if (e instanceof XWPFParagraph) {
                lines.add(((XWPFParagraph) e).getText());
            } else if (e instanceof XWPFTable) {
                for (XWPFTableRow r : ((XWPFTable) e).getRows()) {
                    List<String> cells = new ArrayList<>();
                    for (XWPFTableCell c : r.getTableCells()) {
                        cells.add(c.getText());
                    }
                    lines.add(String.join("\t", cells));
                }
            }
        }
        return lines;
    }
}
