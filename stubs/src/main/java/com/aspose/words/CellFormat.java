// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.math.BigInteger;
import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;

/**
 * Formatting of a cell. From a Cell it changes that cell; from a DocumentBuilder it changes the
 * current cell and the cells the builder inserts next.
 */
public class CellFormat {

    private final Consumer<Consumer<CTTc>> sink;

    CellFormat(Consumer<Consumer<CTTc>> sink) {
        this.sink = sink;
    }

    static CTTcPr pr(CTTc tc) {
        return tc.isSetTcPr() ? tc.getTcPr() : tc.addNewTcPr();
    }

    public BorderCollection getBorders() {
        return new BorderCollection(sink);
    }

    /**
     * 0 top, 1 center, 2 bottom.
     */
    public void setVerticalAlignment(int alignment) {
        STVerticalJc.Enum v = alignment == 1 ? STVerticalJc.CENTER : alignment == 2 ? STVerticalJc.BOTTOM : STVerticalJc.TOP;
        sink.accept(tc -> {
            CTTcPr pr = pr(tc);
            (pr.isSetVAlign() ? pr.getVAlign() : pr.addNewVAlign()).setVal(v);
        });
    }

    /**
     * 0 none, 1 first cell of a merged block, 2 merged into the cell above.
     */
    public void setVerticalMerge(int merge) {
        sink.accept(tc -> {
            CTTcPr pr = pr(tc);
            if (merge == CellMerge.NONE) {
                if (pr.isSetVMerge()) {
                    pr.unsetVMerge();
                }
                return;
            }
            (pr.isSetVMerge() ? pr.getVMerge() : pr.addNewVMerge())
                .setVal(merge == CellMerge.FIRST ? STMerge.RESTART : STMerge.CONTINUE);
        });
    }

    public void setTopPadding(double points) {
        sink.accept(tc -> {
            org.apache.xmlbeans.XmlCursor mar = Ox.child(pr(tc), "tcMar", "textDirection", "tcFitText", "vAlign", "hideMark",
                "headers", "cellIns", "cellDel", "cellMerge", "tcPrChange");
            org.apache.xmlbeans.XmlCursor w = Ox.child(mar, "top", "start", "left", "bottom", "end", "right");
            mar.dispose();
            w.setAttributeText(new javax.xml.namespace.QName(Ox.W, "w"), String.valueOf(Ox.twips(points)));
            Ox.attr(w, "type", "dxa");
        });
    }

    public void setBottomPadding(double points) {
        sink.accept(tc -> {
            org.apache.xmlbeans.XmlCursor mar = Ox.child(pr(tc), "tcMar", "textDirection", "tcFitText", "vAlign", "hideMark",
                "headers", "cellIns", "cellDel", "cellMerge", "tcPrChange");
            org.apache.xmlbeans.XmlCursor w = Ox.child(mar, "bottom", "end", "right");
            mar.dispose();
            w.setAttributeText(new javax.xml.namespace.QName(Ox.W, "w"), String.valueOf(Ox.twips(points)));
            Ox.attr(w, "type", "dxa");
        });
    }

    /**
     * Cell width in points.
     */
    public void setWidth(double points) {
        sink.accept(tc -> {
            CTTcPr pr = pr(tc);
            CTTblWidth w = pr.isSetTcW() ? pr.getTcW() : pr.addNewTcW();
            w.setW(Ox.twips(points));
            w.setType(STTblWidth.DXA);
        });
    }
}
