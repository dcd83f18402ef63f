// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

/**
 * Page settings of a section.
 */
public class PageSetup {

    private static final String[] FOLLOW_PGSZ = {"pgMar", "paperSrc", "pgBorders", "lnNumType", "pgNumType",
        "cols", "formProt", "vAlign", "noEndnote", "titlePg", "textDirection", "bidi", "rtlGutter", "docGrid",
        "printerSettings", "sectPrChange"};
    private static final String[] FOLLOW_TYPE = {"pgSz", "pgMar", "paperSrc", "pgBorders", "lnNumType",
        "pgNumType", "cols", "formProt", "vAlign", "noEndnote", "titlePg", "textDirection", "bidi", "rtlGutter",
        "docGrid", "printerSettings", "sectPrChange"};

    private final CTSectPr sectPr;

    PageSetup(CTSectPr sectPr) {
        this.sectPr = sectPr;
    }

    /**
     * How the section starts: 0 continuous, 1 new column, 2 new page, 3 even page, 4 odd page.
     */
    public void setSectionStart(int sectionStart) {
        String mark;
        switch (sectionStart) {
            case 0:
                mark = "continuous";
                break;
            case 1:
                mark = "nextColumn";
                break;
            case 3:
                mark = "evenPage";
                break;
            case 4:
                mark = "oddPage";
                break;
            default:
                mark = "nextPage";
        }
        Ox.attr(Ox.child(sectPr, "type", FOLLOW_TYPE), "val", mark);
    }

    /**
     * Paper size by the usual printer paper numbers: 8 A3, 9 A4, 11 A5 (others are left as they are).
     */
    public void setPaperSize(int paperSize) {
        long w;
        long h;
        switch (paperSize) {
            case 8:
                w = 16838;
                h = 23811;
                break;
            case 9:
                w = 11906;
                h = 16838;
                break;
            case 11:
                w = 8391;
                h = 11906;
                break;
            default:
                return;
        }
        org.apache.xmlbeans.XmlCursor sz = Ox.child(sectPr, "pgSz", FOLLOW_PGSZ);
        sz.setAttributeText(new javax.xml.namespace.QName(Ox.W, "w"), String.valueOf(w));
        Ox.attr(sz, "h", String.valueOf(h));
    }
}
