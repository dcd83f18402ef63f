// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * A node of the document tree.
 */
public abstract class Node {

    /**
     * The NodeType value of this node.
     */
    public abstract int getNodeType();
}
