// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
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
