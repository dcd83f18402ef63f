// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * The start of a bookmark.
 */
public class BookmarkStart extends Node {

    private final Bookmark bookmark;

    BookmarkStart(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    @Override
    public int getNodeType() {
        return NodeType.BOOKMARK_START;
    }
}
