// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;

/**
 * The cells of a row.
 */
public class CellCollection {

    private final CTRow row;

    CellCollection(CTRow row) {
        this.row = row;
    }

    public Cell get(int index) {
        return new Cell(row.getTcArray(index));
    }

    public int getCount() {
        return row.sizeOfTcArray();
    }
}
