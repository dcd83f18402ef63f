// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Node type values.
 */
public final class NodeType {
    public static final int DOCUMENT = 1;
    public static final int SECTION = 2;
    public static final int BODY = 3;
    public static final int TABLE = 5;
    public static final int ROW = 6;
    public static final int CELL = 7;
    public static final int PARAGRAPH = 8;
    public static final int BOOKMARK_START = 9;

    private NodeType() {
    }
}
