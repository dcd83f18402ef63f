// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words.net.System.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of values of a DataTable, by column index.
 */
public class DataRow {

    private final DataTable table;
    private final Map<Integer, Object> values = new HashMap<>();

    DataRow(DataTable table) {
        this.table = table;
    }

    public DataTable getTable() {
        return table;
    }

    public void set(int columnIndex, Object value) {
        values.put(columnIndex, value);
    }

    public Object get(int columnIndex) {
        return values.get(columnIndex);
    }
}
