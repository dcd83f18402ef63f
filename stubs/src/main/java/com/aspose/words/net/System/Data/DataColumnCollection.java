// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words.net.System.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * The column names of a DataTable.
 */
public class DataColumnCollection {

    private final List<String> names = new ArrayList<>();

    public void add(String columnName) {
        names.add(columnName);
    }

    public int getCount() {
        return names.size();
    }

    public String get(int index) {
        return names.get(index);
    }
}
