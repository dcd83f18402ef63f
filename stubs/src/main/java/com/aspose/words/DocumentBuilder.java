// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;

/**
 * Writes into a document at a cursor: the end of the document, or where a merge field was.
 */
public class DocumentBuilder {

    private final Document doc;
    private final Font font = new Font();
    private final ParagraphFormat paragraphFormat = new ParagraphFormat(this);
    private final RowFormat rowFormat = new RowFormat(this);
    private final List<Consumer<CTTc>> cellActions = new ArrayList<>();

    private CTP para;
    /**
     * The run after which the next text goes; null: at the end of the paragraph.
     */
    private CTR last;
    private CTTbl table;
    private CTRow row;
    private CTTc cell;

    public DocumentBuilder(Document doc) {
        this.doc = doc;
        CTBody body = doc.body();
        if (body.sizeOfPArray() == 0) {
            body.addNewP();
        }
        para = body.getPArray(body.sizeOfPArray() - 1);
    }

    public Document getDocument() {
        return doc;
    }

    public Font getFont() {
        return font;
    }

    public ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    public CellFormat getCellFormat() {
        return new CellFormat(action -> {
            CTTc tc = currentCell();
            if (tc != null) {
                action.accept(tc);
            }
            cellActions.add(action);
        });
    }

    public RowFormat getRowFormat() {
        return rowFormat;
    }

    public PageSetup getPageSetup() {
        return doc.getFirstSection().getPageSetup();
    }

    CTP paragraph() {
        return para;
    }

    void addCellAction(Consumer<CTTc> action) {
        cellActions.add(action);
    }

    private CTTc currentCell() {
        if (cell != null) {
            return cell;
        }
        XmlCursor c = para.newCursor();
        try {
            while (c.toParent()) {
                XmlObject o = c.getObject();
                if (o instanceof CTTc) {
                    return (CTTc) o;
                }
            }
            return null;
        } finally {
            c.dispose();
        }
    }

    /**
     * Moves the cursor to the merge field with this name, removing the field; false when there is
     * no such field.
     */
    public boolean moveToMergeField(String fieldName) {
        for (CTP p : Ox.paragraphs(doc)) {
            for (Ox.Field f : Ox.fields(p)) {
                if (f.name.equalsIgnoreCase(fieldName)) {
                    last = Ox.removeField(f);
                    para = p;
                    table = null;
                    row = null;
                    cell = null;
                    font.clearFormatting();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes text at the cursor with the current font.
     */
    public void write(String text) {
        CTR r = last != null ? Ox.insertAfter(last) : para.addNewR();
        CTRPr base = last != null && last.isSetRPr() ? last.getRPr() : null;
        CTRPr rPr = base != null ? (CTRPr) base.copy() : CTRPr.Factory.newInstance();
        font.applyTo(rPr);
        r.setRPr(rPr);
        Ox.setText(r, text == null ? "" : text);
        last = r;
    }

    public void writeln(String text) {
        write(text);
        writeln();
    }

    /**
     * Ends the paragraph: text after the cursor moves to a new paragraph with the same
     * paragraph formatting, where the cursor then is.
     */
    public void writeln() {
        CTP np = (CTP) Ox.insertElementAfter(para, new QName(Ox.W, "p"));
        if (para.isSetPPr()) {
            CTPPr pPr = (CTPPr) para.getPPr().copy();
            if (pPr.isSetSectPr()) {
                pPr.unsetSectPr();
            }
            np.setPPr(pPr);
        }
        CTR start = null;
        if (last != null) {
            start = np.addNewR();
            List<XmlObject> after = new ArrayList<>();
            XmlCursor c = last.newCursor();
            while (c.toNextSibling()) {
                after.add(c.getObject());
            }
            c.dispose();
            for (XmlObject o : after) {
                XmlCursor from = o.newCursor();
                XmlCursor to = np.newCursor();
                to.toEndToken();
                from.moveXml(to);
                from.dispose();
                to.dispose();
            }
        }
        para = np;
        last = start;
    }

    /**
     * Starts a table after the current paragraph; cells follow with insertCell.
     */
    public Table startTable() {
        table = (CTTbl) Ox.insertElementAfter(para, new QName(Ox.W, "tbl"));
        CTTblPr pr = table.addNewTblPr();
        CTTblBorders b = pr.addNewTblBorders();
        b.addNewTop().setVal(STBorder.SINGLE);
        b.addNewBottom().setVal(STBorder.SINGLE);
        b.addNewLeft().setVal(STBorder.SINGLE);
        b.addNewRight().setVal(STBorder.SINGLE);
        b.addNewInsideH().setVal(STBorder.SINGLE);
        b.addNewInsideV().setVal(STBorder.SINGLE);
        row = null;
        cell = null;
        return new Table(table);
    }

    /**
     * Adds a cell to the current row (starting a row when needed) and moves the cursor into it.
     */
    public Cell insertCell() {
        if (table == null) {
            startTable();
        }
        if (row == null) {
            row = table.addNewTr();
        }
        cell = row.addNewTc();
        CTP p = cell.addNewP();
        if (para.isSetPPr()) {
            CTPPr pPr = (CTPPr) para.getPPr().copy();
            if (pPr.isSetSectPr()) {
                pPr.unsetSectPr();
            }
            p.setPPr(pPr);
        }
        for (Consumer<CTTc> action : cellActions) {
            action.accept(cell);
        }
        para = p;
        last = null;
        return new Cell(cell);
    }

    public Row endRow() {
        Row r = new Row(row);
        row = null;
        return r;
    }

    /**
     * Ends the table; the cursor moves to a new paragraph after it.
     */
    public Table endTable() {
        Table t = new Table(table);
        para = (CTP) Ox.insertElementAfter(table, new QName(Ox.W, "p"));
        last = null;
        table = null;
        row = null;
        cell = null;
        return t;
    }
}
