// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

import java.awt.Color;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STOnOff;

/**
 * Character formatting that DocumentBuilder applies to the text it writes next.
 */
public class Font {

    private Double size;
    private String name;
    private String nameAscii;
    private Boolean bold;
    private Boolean italic;
    private Color color;

    public void setSize(double size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAscii(String nameAscii) {
        this.nameAscii = nameAscii;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Back to the formatting found where the text is written.
     */
    public void clearFormatting() {
        size = null;
        name = null;
        nameAscii = null;
        bold = null;
        italic = null;
        color = null;
    }

    void applyTo(CTRPr rPr) {
        if (name != null || nameAscii != null) {
            CTFonts f = rPr.isSetRFonts() ? rPr.getRFonts() : rPr.addNewRFonts();
            if (name != null) {
                f.setEastAsia(name);
                f.setAscii(name);
                f.setHAnsi(name);
            }
            if (nameAscii != null) {
                f.setAscii(nameAscii);
                f.setHAnsi(nameAscii);
            }
        }
        if (size != null) {
            (rPr.isSetSz() ? rPr.getSz() : rPr.addNewSz()).setVal(Ox.halfPoints(size));
            (rPr.isSetSzCs() ? rPr.getSzCs() : rPr.addNewSzCs()).setVal(Ox.halfPoints(size));
        }
        if (bold != null) {
            (rPr.isSetB() ? rPr.getB() : rPr.addNewB()).setVal(bold ? STOnOff.TRUE : STOnOff.FALSE);
        }
        if (italic != null) {
            (rPr.isSetI() ? rPr.getI() : rPr.addNewI()).setVal(italic ? STOnOff.TRUE : STOnOff.FALSE);
        }
        if (color != null) {
            String hex = String.format("%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
            (rPr.isSetColor() ? rPr.getColor() : rPr.addNewColor()).setVal(hex);
        }
    }
}
