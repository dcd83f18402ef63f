// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders;

/**
 * The four borders of a cell.
 */
public class BorderCollection {

    private final Consumer<Consumer<CTTc>> sink;

    BorderCollection(Consumer<Consumer<CTTc>> sink) {
        this.sink = sink;
    }

    public Border getTop() {
        return new Border(sink, b -> b.isSetTop() ? b.getTop() : b.addNewTop());
    }

    public Border getBottom() {
        return new Border(sink, b -> b.isSetBottom() ? b.getBottom() : b.addNewBottom());
    }

    public Border getLeft() {
        return new Border(sink, b -> b.isSetLeft() ? b.getLeft() : b.addNewLeft());
    }

    public Border getRight() {
        return new Border(sink, b -> b.isSetRight() ? b.getRight() : b.addNewRight());
    }

    /**
     * Same line style on all four sides.
     */
    public void setLineStyle(int lineStyle) {
        getTop().setLineStyle(lineStyle);
        getBottom().setLineStyle(lineStyle);
        getLeft().setLineStyle(lineStyle);
        getRight().setLineStyle(lineStyle);
    }
}
