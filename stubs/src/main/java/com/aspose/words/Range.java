// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

/**
 * The text of a document.
 */
public class Range {

    private final Document doc;

    Range(Document doc) {
        this.doc = doc;
    }

    public BookmarkCollection getBookmarks() {
        return new BookmarkCollection(doc);
    }

    /**
     * Replaces every occurrence of a text (within a paragraph, also across runs); returns the
     * number of replacements. Line breaks in the replacement become Word line breaks.
     */
    public int replace(String pattern, String replacement, boolean isMatchCase, boolean isMatchWholeWord) {
        if (pattern == null || pattern.isEmpty()) {
            return 0;
        }
        String rep = replacement == null ? "" : replacement;
        int count = 0;
        for (CTP p : Ox.paragraphs(doc)) {
            count += replace(p, pattern, rep, isMatchCase, isMatchWholeWord);
        }
        return count;
    }

    private int replace(CTP p, String pattern, String rep, boolean matchCase, boolean wholeWord) {
        List<CTText> texts = new ArrayList<>();
        List<CTR> owners = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (CTR r : p.getRList()) {
            for (CTText t : r.getTList()) {
                texts.add(t);
                owners.add(r);
                all.append(t.getStringValue());
            }
        }
        String hay = matchCase ? all.toString() : all.toString().toLowerCase(Locale.ROOT);
        String needle = matchCase ? pattern : pattern.toLowerCase(Locale.ROOT);
        List<Integer> hits = new ArrayList<>();
        int from = 0;
        while (true) {
            int i = hay.indexOf(needle, from);
            if (i < 0) {
                break;
            }
            int e = i + needle.length();
            boolean ok = !wholeWord || ((i == 0 || !Character.isLetterOrDigit(hay.charAt(i - 1)))
                && (e == hay.length() || !Character.isLetterOrDigit(hay.charAt(e))));
            if (ok) {
                hits.add(i);
                from = e;
            } else {
                from = i + 1;
            }
        }
        // 从后往前替换，前面的位置不受影响
        for (int h = hits.size() - 1; h >= 0; h--) {
            int start = hits.get(h);
            int end = start + pattern.length();
            int pos = 0;
            boolean first = true;
            for (int k = 0; k < texts.size(); k++) {
                CTText t = texts.get(k);
                String s = t.getStringValue();
                int segStart = pos;
                int segEnd = pos + s.length();
                pos = segEnd;
                if (segEnd <= start || segStart >= end) {
                    continue;
                }
                int a = Math.max(start, segStart) - segStart;
                int b = Math.min(end, segEnd) - segStart;
                if (first) {
                    first = false;
                    String before = s.substring(0, a);
                    String after = s.substring(b);
                    writeInto(owners.get(k), t, before, rep, after);
                } else {
                    t.setStringValue(s.substring(0, a) + s.substring(b));
                }
            }
        }
        return hits.size();
    }

    private void writeInto(CTR r, CTText t, String before, String rep, String after) {
        String text = rep.replace("\r\n", "\n").replace('\u000b', '\n').replace('\r', '\n');
        if (text.indexOf('\n') < 0) {
            t.setStringValue(before + text + after);
            return;
        }
        // 换行：在这个文字段之后依次插入 换行、文字
        String[] parts = text.split("\n", -1);
        t.setStringValue(before + parts[0]);
        org.apache.xmlbeans.XmlObject prev = t;
        for (int i = 1; i < parts.length; i++) {
            prev = Ox.insertElementAfter(prev, new javax.xml.namespace.QName(Ox.W, "br"));
            CTText nt = (CTText) Ox.insertElementAfter(prev, new javax.xml.namespace.QName(Ox.W, "t"));
            nt.setStringValue(parts[i] + (i == parts.length - 1 ? after : ""));
            nt.setSpace(org.apache.xmlbeans.impl.xb.xmlschema.SpaceAttribute.Space.PRESERVE);
            prev = nt;
        }
    }
}
