// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Border line styles.
 */
public final class LineStyle {
    public static final int NONE = 0;
    public static final int SINGLE = 1;
    public static final int THICK = 2;
    public static final int DOUBLE = 3;

    private LineStyle() {
    }
}
