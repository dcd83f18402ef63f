// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

/**
 * A table cell.
 */
public class Cell extends CompositeNode {

    final CTTc tc;

    Cell(CTTc tc) {
        this.tc = tc;
    }

    @Override
    public int getNodeType() {
        return NodeType.CELL;
    }

    public CellFormat getCellFormat() {
        return new CellFormat(action -> action.accept(tc));
    }
}
