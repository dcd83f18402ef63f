// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

/**
 * XML-level helpers over the WordprocessingML tree (package-private).
 */
final class Ox {

    static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private static final String DECL = "declare namespace w='" + W + "' ";

    private Ox() {
    }

    /**
     * All paragraphs under an element, in document order.
     */
    static List<CTP> paragraphs(XmlObject root) {
        List<CTP> list = new ArrayList<>();
        for (XmlObject o : root.selectPath(DECL + ".//w:p")) {
            if (o instanceof CTP) {
                list.add((CTP) o);
            }
        }
        return list;
    }

    /**
     * All paragraphs of the document: body, headers and footers.
     */
    static List<CTP> paragraphs(Document doc) {
        List<CTP> list = paragraphs(doc.xwpf.getDocument());
        for (XWPFHeader h : doc.xwpf.getHeaderList()) {
            list.addAll(paragraphs(h._getHdrFtr()));
        }
        for (XWPFFooter f : doc.xwpf.getFooterList()) {
            list.addAll(paragraphs(f._getHdrFtr()));
        }
        return list;
    }

    /**
     * A MERGEFIELD in a paragraph: either a simple field or the runs from begin to end.
     */
    static final class Field {
        CTP p;
        CTSimpleField simple;
        CTR begin;
        List<CTR> runs = new ArrayList<>();
        String name;
    }

    static List<Field> fields(CTP p) {
        List<Field> list = new ArrayList<>();
        for (CTSimpleField s : p.getFldSimpleList()) {
            String name = fieldName(s.getInstr());
            if (name != null) {
                Field f = new Field();
                f.p = p;
                f.simple = s;
                f.name = name;
                list.add(f);
            }
        }
        Field cur = null;
        StringBuilder instr = null;
        for (CTR r : p.getRList()) {
            STFldCharType.Enum type = null;
            for (CTFldChar fc : r.getFldCharList()) {
                type = fc.getFldCharType();
            }
            if (type == STFldCharType.BEGIN) {
                cur = new Field();
                cur.p = p;
                cur.begin = r;
                instr = new StringBuilder();
            }
            if (cur == null) {
                continue;
            }
            cur.runs.add(r);
            if (type == null && instr != null) {
                for (CTText t : r.getInstrTextList()) {
                    instr.append(t.getStringValue());
                }
            }
            if (type == STFldCharType.SEPARATE) {
                cur.name = fieldName(instr.toString());
                instr = null;
            }
            if (type == STFldCharType.END) {
                if (cur.name == null && instr != null) {
                    cur.name = fieldName(instr.toString());
                }
                if (cur.name != null) {
                    list.add(cur);
                }
                cur = null;
                instr = null;
            }
        }
        return list;
    }

    static String fieldName(String instr) {
        if (instr == null) {
            return null;
        }
        String s = instr.trim();
        if (!s.toUpperCase().startsWith("MERGEFIELD")) {
            return null;
        }
        s = s.substring("MERGEFIELD".length()).trim();
        if (s.startsWith("\"")) {
            int end = s.indexOf('"', 1);
            return end > 0 ? s.substring(1, end) : s.substring(1);
        }
        int sp = s.indexOf(' ');
        return sp > 0 ? s.substring(0, sp) : s;
    }

    /**
     * Removes the field and leaves an empty run (with the field's formatting) in its place.
     */
    static CTR removeField(Field f) {
        CTRPr rPr = null;
        if (f.simple != null) {
            if (f.simple.sizeOfRArray() > 0 && f.simple.getRArray(0).isSetRPr()) {
                rPr = f.simple.getRArray(0).getRPr();
            }
            CTR anchor = insertBefore(f.simple);
            if (rPr != null) {
                anchor.setRPr((CTRPr) rPr.copy());
            }
            remove(f.simple);
            return anchor;
        }
        for (CTR r : f.runs) {
            if (r != f.begin && r.isSetRPr() && r.sizeOfTArray() > 0) {
                rPr = r.getRPr();
                break;
            }
        }
        if (rPr == null && f.begin.isSetRPr()) {
            rPr = f.begin.getRPr();
        }
        CTR anchor = insertBefore(f.begin);
        if (rPr != null) {
            anchor.setRPr((CTRPr) rPr.copy());
        }
        for (CTR r : f.runs) {
            remove(r);
        }
        return anchor;
    }

    static void remove(XmlObject o) {
        XmlCursor c = o.newCursor();
        c.removeXml();
        c.dispose();
    }

    /**
     * New element of the same kind (QName) right before the given one.
     */
    static XmlObject insertElementBefore(XmlObject next, QName name) {
        XmlCursor c = next.newCursor();
        c.beginElement(name);
        c.toParent();
        XmlObject o = c.getObject();
        c.dispose();
        return o;
    }

    static XmlObject insertElementAfter(XmlObject prev, QName name) {
        XmlCursor c = prev.newCursor();
        c.toEndToken();
        c.toNextToken();
        c.beginElement(name);
        c.toParent();
        XmlObject o = c.getObject();
        c.dispose();
        return o;
    }

    static CTR insertBefore(XmlObject next) {
        return (CTR) insertElementBefore(next, new QName(W, "r"));
    }

    static CTR insertAfter(XmlObject prev) {
        return (CTR) insertElementAfter(prev, new QName(W, "r"));
    }

    /**
     * Writes text into a run; line breaks (\u000b, \n, \r\n) become Word line breaks.
     */
    static void setText(CTR r, String text) {
        String[] parts = text.replace("\r\n", "\n").replace('\u000b', '\n').replace('\r', '\n').split("\n", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                r.addNewBr();
            }
            if (!parts[i].isEmpty()) {
                CTText t = r.addNewT();
                t.setStringValue(parts[i]);
                t.setSpace(org.apache.xmlbeans.impl.xb.xmlschema.SpaceAttribute.Space.PRESERVE);
            }
        }
    }

    static BigInteger halfPoints(double size) {
        return BigInteger.valueOf(Math.round(size * 2));
    }

    static BigInteger twips(double points) {
        return BigInteger.valueOf(Math.round(points * 20));
    }

    /**
     * A cursor on the child element with this local name, created (before the first of the given
     * following siblings, else at the end) when missing. Works on cursors only, so it also serves
     * elements this POI build has no class for. The caller disposes the cursor.
     */
    static XmlCursor child(XmlObject parent, String local, String... followers) {
        XmlCursor pc = parent.newCursor();
        try {
            return child(pc, local, followers);
        } finally {
            pc.dispose();
        }
    }

    static XmlCursor child(XmlCursor parent, String local, String... followers) {
        XmlCursor c = parent.newCursor();
        if (c.toFirstChild()) {
            do {
                if (local.equals(c.getName().getLocalPart())) {
                    return c;
                }
            } while (c.toNextSibling());
        }
        c.dispose();
        XmlCursor at = parent.newCursor();
        boolean found = false;
        if (at.toFirstChild()) {
            do {
                for (String f : followers) {
                    if (f.equals(at.getName().getLocalPart())) {
                        found = true;
                        break;
                    }
                }
            } while (!found && at.toNextSibling());
        }
        if (!found) {
            at.dispose();
            at = parent.newCursor();
            at.toEndToken();
        }
        at.beginElement(new QName(W, local));
        at.toParent();
        return at;
    }

    static void attr(XmlCursor el, String local, String value) {
        el.setAttributeText(new QName(W, local), value);
        el.dispose();
    }
}
