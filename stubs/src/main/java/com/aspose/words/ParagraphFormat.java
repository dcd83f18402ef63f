// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLineSpacingRule;

/**
 * Formatting of the builder's current paragraph (carried to the paragraphs writeln starts).
 */
public class ParagraphFormat {

    private final DocumentBuilder builder;
    /**
     * 0 at least, 1 exactly, 2 multiple (points, 12 = single)
     */
    private int lineSpacingRule = 2;

    ParagraphFormat(DocumentBuilder builder) {
        this.builder = builder;
    }

    private CTPPr pPr() {
        CTP p = builder.paragraph();
        return p.isSetPPr() ? p.getPPr() : p.addNewPPr();
    }

    /**
     * 0 left, 1 center, 2 right, 3 justify.
     */
    public void setAlignment(int alignment) {
        STJc.Enum jc;
        switch (alignment) {
            case 1:
                jc = STJc.CENTER;
                break;
            case 2:
                jc = STJc.RIGHT;
                break;
            case 3:
                jc = STJc.BOTH;
                break;
            default:
                jc = STJc.LEFT;
        }
        CTPPr pPr = pPr();
        (pPr.isSetJc() ? pPr.getJc() : pPr.addNewJc()).setVal(jc);
    }

    public void setLineSpacingRule(int rule) {
        this.lineSpacingRule = rule;
    }

    /**
     * Line spacing in points, read by the current rule.
     */
    public void setLineSpacing(double points) {
        CTPPr pPr = pPr();
        CTSpacing sp = pPr.isSetSpacing() ? pPr.getSpacing() : pPr.addNewSpacing();
        sp.setLine(Ox.twips(points));
        if (lineSpacingRule == 1) {
            sp.setLineRule(STLineSpacingRule.EXACT);
        } else if (lineSpacingRule == 0) {
            sp.setLineRule(STLineSpacingRule.AT_LEAST);
        } else {
            sp.setLineRule(STLineSpacingRule.AUTO);
        }
    }

    /**
     * First line indent in points.
     */
    public void setFirstLineIndent(double points) {
        CTPPr pPr = pPr();
        (pPr.isSetInd() ? pPr.getInd() : pPr.addNewInd()).setFirstLine(Ox.twips(points));
    }

    public void clearFormatting() {
        CTP p = builder.paragraph();
        if (p.isSetPPr()) {
            CTPPr pPr = p.getPPr();
            if (pPr.isSetJc()) {
                pPr.unsetJc();
            }
            if (pPr.isSetSpacing()) {
                pPr.unsetSpacing();
            }
            if (pPr.isSetInd()) {
                pPr.unsetInd();
            }
        }
        lineSpacingRule = 2;
    }
}
