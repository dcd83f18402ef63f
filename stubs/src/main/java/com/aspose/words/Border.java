// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.math.BigInteger;
import java.util.function.Consumer;
import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;

/**
 * One side of a cell's border.
 */
public class Border {

    private final Consumer<Consumer<CTTc>> sink;
    private final Function<CTTcBorders, CTBorder> side;

    Border(Consumer<Consumer<CTTc>> sink, Function<CTTcBorders, CTBorder> side) {
        this.sink = sink;
        this.side = side;
    }

    static CTTcBorders borders(CTTc tc) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = tc.isSetTcPr() ? tc.getTcPr() : tc.addNewTcPr();
        return pr.isSetTcBorders() ? pr.getTcBorders() : pr.addNewTcBorders();
    }

    static STBorder.Enum style(int lineStyle) {
        switch (lineStyle) {
            case 0:
                return STBorder.NIL;
            case 2:
                return STBorder.THICK;
            case 3:
                return STBorder.DOUBLE;
            default:
                return STBorder.SINGLE;
        }
    }

    /**
     * 0 none, 1 single, 2 thick, 3 double.
     */
    public void setLineStyle(int lineStyle) {
        sink.accept(tc -> side.apply(borders(tc)).setVal(style(lineStyle)));
    }

    /**
     * Line width in points.
     */
    public void setLineWidth(double points) {
        sink.accept(tc -> side.apply(borders(tc)).setSz(BigInteger.valueOf(Math.round(points * 8))));
    }
}
