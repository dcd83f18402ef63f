// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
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
