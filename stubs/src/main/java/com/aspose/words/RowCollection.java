// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;

/**
 * The rows of a table.
 */
public class RowCollection implements Iterable<Row> {

    private final CTTbl tbl;

    RowCollection(CTTbl tbl) {
        this.tbl = tbl;
    }

    public int getCount() {
        return tbl.sizeOfTrArray();
    }

    public Row get(int index) {
        return new Row(tbl.getTrArray(index));
    }

    @Override
    public Iterator<Row> iterator() {
        List<Row> rows = new ArrayList<>();
        for (CTRow r : tbl.getTrList()) {
            rows.add(new Row(r));
        }
        return rows.iterator();
    }
}
