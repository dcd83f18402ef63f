// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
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
