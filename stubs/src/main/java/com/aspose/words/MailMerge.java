// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

import com.aspose.words.net.System.Data.DataColumnCollection;
import com.aspose.words.net.System.Data.DataRow;
import com.aspose.words.net.System.Data.DataTable;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;

/**
 * Mail merge over MERGEFIELD fields.
 */
public class MailMerge {

    private final Document doc;

    MailMerge(Document doc) {
        this.doc = doc;
    }

    /**
     * Names of all merge fields in document order (region markers as TableStart:X / TableEnd:X).
     */
    public String[] getFieldNames() {
        List<String> names = new ArrayList<>();
        for (CTP p : Ox.paragraphs(doc)) {
            for (Ox.Field f : Ox.fields(p)) {
                names.add(f.name);
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * Fills the region TableStart:name … TableEnd:name (table rows) once per data row.
     */
    public void executeWithRegions(DataTable table) {
        String startName = "TableStart:" + table.getTableName();
        String endName = "TableEnd:" + table.getTableName();
        CTRow startRow = null;
        CTRow endRow = null;
        for (CTP p : Ox.paragraphs(doc)) {
            for (Ox.Field f : Ox.fields(p)) {
                if (startRow == null && startName.equalsIgnoreCase(f.name)) {
                    startRow = rowOf(p);
                }
                if (startRow != null && endName.equalsIgnoreCase(f.name)) {
                    endRow = rowOf(p);
                }
            }
            if (endRow != null) {
                break;
            }
        }
        // A region whose TableStart field is not inside a table row is silently skipped in this
        // stub, while Aspose.Words also merges regions built from ordinary body paragraphs.
        if (startRow == null) {
            return;
        }
        if (endRow == null) {
            endRow = startRow;
        }
        // 模板行：从开始行到结束行
        List<CTRow> template = new ArrayList<>();
        XmlCursor c = startRow.newCursor();
        do {
            XmlObject o = c.getObject();
            if (o instanceof CTRow) {
                template.add((CTRow) o);
                if (o == endRow || o.equals(endRow)) {
                    break;
                }
            }
        } while (c.toNextSibling());
        c.dispose();

        DataColumnCollection columns = table.getColumns();
        for (DataRow dataRow : table.getRows()) {
            for (CTRow t : template) {
                XmlCursor src = t.newCursor();
                XmlCursor dest = startRow.newCursor();
                src.copyXml(dest);
                src.dispose();
                dest.toPrevSibling();
                CTRow copy = (CTRow) dest.getObject();
                dest.dispose();
                fill(copy, columns, dataRow);
            }
        }
        for (CTRow t : template) {
            Ox.remove(t);
        }
    }

    private void fill(CTRow row, DataColumnCollection columns, DataRow dataRow) {
        for (CTP p : Ox.paragraphs(row)) {
            for (Ox.Field f : Ox.fields(p)) {
                if (f.name.startsWith("TableStart:") || f.name.startsWith("TableEnd:")) {
                    Ox.removeField(f);
                    continue;
                }
                for (int i = 0; i < columns.getCount(); i++) {
                    if (f.name.equalsIgnoreCase(columns.get(i))) {
                        CTR r = Ox.removeField(f);
                        Object v = dataRow.get(i);
                        Ox.setText(r, v == null ? "" : v.toString());
                        break;
                    }
                }
            }
        }
    }

    private static CTRow rowOf(CTP p) {
        XmlCursor c = p.newCursor();
        try {
            while (c.toParent()) {
                XmlObject o = c.getObject();
                if (o instanceof CTRow) {
                    return (CTRow) o;
                }
            }
            return null;
        } finally {
            c.dispose();
        }
    }
}
