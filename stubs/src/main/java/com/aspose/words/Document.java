// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
package com.aspose.words;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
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
     * Saves as .docx. PDF needs a layout engine and is not available here.
     */
    public void save(String fileName) throws Exception {
        String lower = fileName.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".pdf")) {
            save(null, SaveFormat.PDF);
        }
        try (OutputStream out = new FileOutputStream(fileName)) {
            xwpf.write(out);
        }
    }

    /**
     * Saving pages as images needs a layout engine and is not available here.
     */
    public void save(String fileName, ImageSaveOptions options) throws Exception {
        throw new UnsupportedOperationException("Rendering document pages to images is not available");
    }

    /**
     * Writes the document to a stream; DOC and DOCX are written as .docx, PDF and images need a
     * layout engine and are not available here.
     */
    public void save(OutputStream out, int saveFormat) throws Exception {
        if (saveFormat != SaveFormat.DOC && saveFormat != SaveFormat.DOCX) {
            throw new UnsupportedOperationException("Saving as format " + saveFormat + " needs a layout engine and is not available");
        }
        xwpf.write(out);
    }
}
