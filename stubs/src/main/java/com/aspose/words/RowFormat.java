// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Formatting of the rows DocumentBuilder inserts next.
 */
public class RowFormat {

    private final DocumentBuilder builder;
    private int heightRule;

    RowFormat(DocumentBuilder builder) {
        this.builder = builder;
    }

    /**
     * 0 auto, 1 at least, 2 exactly (applies once a height is given; no height is set here).
     */
    public void setHeightRule(int heightRule) {
        this.heightRule = heightRule;
    }

    /**
     * Borders of the cells in the rows inserted next.
     */
    public BorderCollection getBorders() {
        return new BorderCollection(builder::addCellAction);
    }
}
