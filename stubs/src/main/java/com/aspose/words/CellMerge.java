// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Vertical/horizontal cell merge values.
 */
public final class CellMerge {
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int PREVIOUS = 2;

    private CellMerge() {
    }
}
