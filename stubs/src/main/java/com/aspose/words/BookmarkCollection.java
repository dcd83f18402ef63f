// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;

/**
 * The bookmarks of a document.
 */
public class BookmarkCollection {

    private final Document doc;

    BookmarkCollection(Document doc) {
        this.doc = doc;
    }

    /**
     * The bookmark with this name, or null.
     */
    public Bookmark get(String name) {
        for (CTP p : Ox.paragraphs(doc)) {
            for (CTBookmark b : p.getBookmarkStartList()) {
                if (name.equals(b.getName())) {
                    return new Bookmark(p, b);
                }
            }
        }
        return null;
    }
}
