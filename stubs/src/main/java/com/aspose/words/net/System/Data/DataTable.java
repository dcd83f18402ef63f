// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words.net.System.Data;

/**
 * A named table of rows for mail merge with regions.
 */
public class DataTable {

    private final String tableName;
    private final DataColumnCollection columns = new DataColumnCollection();
    private final DataRowCollection rows = new DataRowCollection();

    public DataTable(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public DataColumnCollection getColumns() {
        return columns;
    }

    public DataRowCollection getRows() {
        return rows;
    }

    /**
     * A new empty row with this table's columns (not yet added).
     */
    public DataRow newRow() {
        return new DataRow(this);
    }
}
