// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Page positions of nodes. Pages are only known after layout, which is not available here, so
 * every node is reported as not placed (page index 0).
 */
public class LayoutCollector {

    private final Document document;

    public LayoutCollector(Document document) {
        this.document = document;
    }

    public int getEndPageIndex(Node node) {
        return 0;
    }
}
