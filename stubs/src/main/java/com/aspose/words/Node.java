// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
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
