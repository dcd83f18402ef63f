// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

/**
 * A table.
 */
public class Table extends CompositeNode {

    final CTTbl tbl;

    Table(CTTbl tbl) {
        this.tbl = tbl;
    }

    @Override
    public int getNodeType() {
        return NodeType.TABLE;
    }

    public RowCollection getRows() {
        return new RowCollection(tbl);
    }

    /**
     * The cell that holds this table, or the body.
     */
    public CompositeNode getParentNode() {
        XmlCursor c = tbl.newCursor();
        try {
            if (c.toParent()) {
                XmlObject o = c.getObject();
                if (o instanceof CTTc) {
                    return new Cell((CTTc) o);
                }
            }
        } finally {
            c.dispose();
        }
        return new CompositeNode() {
            @Override
            public int getNodeType() {
                return NodeType.BODY;
            }
        };
    }
}
