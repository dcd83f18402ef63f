// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words.net.System.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a DataTable.
 */
public class DataRowCollection implements Iterable<DataRow> {

    private final List<DataRow> rows = new ArrayList<>();

    public void add(DataRow row) {
        rows.add(row);
    }

    public int getCount() {
        return rows.size();
    }

    public DataRow get(int index) {
        return rows.get(index);
    }

    @Override
    public Iterator<DataRow> iterator() {
        return rows.iterator();
    }
}
