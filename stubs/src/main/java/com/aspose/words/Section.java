// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

/**
 * The first section of a document: the body content up to and including the first paragraph
 * that carries section properties (or the whole body when there is only one section).
 */
public class Section extends CompositeNode {

    private final Document doc;

    Section(Document doc) {
        this.doc = doc;
    }

    @Override
    public int getNodeType() {
        return NodeType.SECTION;
    }

    private List<XmlObject> elements() {
        List<XmlObject> list = new ArrayList<>();
        CTBody body = doc.body();
        XmlCursor c = body.newCursor();
        if (c.toFirstChild()) {
            do {
                XmlObject o = c.getObject();
                if (o instanceof CTSectPr) {
                    continue;
                }
                list.add(o);
                if (o instanceof CTP && ((CTP) o).isSetPPr() && ((CTP) o).getPPr().isSetSectPr()) {
                    break;
                }
            } while (c.toNextSibling());
        }
        c.dispose();
        return list;
    }

    private CTSectPr sectPr() {
        List<XmlObject> els = elements();
        if (!els.isEmpty()) {
            XmlObject last = els.get(els.size() - 1);
            if (last instanceof CTP && ((CTP) last).isSetPPr() && ((CTP) last).getPPr().isSetSectPr()) {
                return ((CTP) last).getPPr().getSectPr();
            }
        }
        CTBody body = doc.body();
        return body.isSetSectPr() ? body.getSectPr() : body.addNewSectPr();
    }

    public PageSetup getPageSetup() {
        return new PageSetup(sectPr());
    }

    /**
     * Removes this section's content from the document.
     */
    public void remove() {
        for (XmlObject o : elements()) {
            Ox.remove(o);
        }
    }
}
