// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Save format values.
 */
public final class SaveFormat {
    public static final int DOC = 10;
    public static final int DOCX = 20;
    public static final int PDF = 40;
    public static final int PNG = 101;

    private SaveFormat() {
    }
}
