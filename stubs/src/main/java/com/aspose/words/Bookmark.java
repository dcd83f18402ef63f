// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;

/**
 * A bookmark whose start and end lie in one paragraph.
 */
public class Bookmark {

    private final CTP p;
    private final CTBookmark start;

    Bookmark(CTP p, CTBookmark start) {
        this.p = p;
        this.start = start;
    }

    public BookmarkStart getBookmarkStart() {
        return new BookmarkStart(this);
    }

    /**
     * Replaces the text between the bookmark's start and end.
     */
    public void setText(String text) {
        BigInteger id = start.getId();
        List<XmlObject> between = new ArrayList<>();
        XmlCursor c = start.newCursor();
        boolean ended = false;
        while (c.toNextSibling()) {
            XmlObject o = c.getObject();
            if (o instanceof CTMarkupRange && !(o instanceof CTBookmark) && id.equals(((CTMarkupRange) o).getId())) {
                ended = true;
                break;
            }
            between.add(o);
        }
        c.dispose();
        if (ended) {
            for (XmlObject o : between) {
                if (!(o instanceof CTMarkupRange)) {
                    Ox.remove(o);
                }
            }
        }
        CTR r = Ox.insertAfter(start);
        Ox.setText(r, text == null ? "" : text);
    }
}
