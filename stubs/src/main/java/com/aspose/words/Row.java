// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;

/**
 * A table row.
 */
public class Row extends CompositeNode {

    final CTRow row;

    Row(CTRow row) {
        this.row = row;
    }

    @Override
    public int getNodeType() {
        return NodeType.ROW;
    }

    public CellCollection getCells() {
        return new CellCollection(row);
    }
}
