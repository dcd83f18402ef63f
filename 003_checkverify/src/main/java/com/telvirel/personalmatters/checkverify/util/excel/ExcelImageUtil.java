/*
 * Reads pictures out of an xlsx sheet into ExcelImage records and writes them back into cells.
 * Floating pictures come from the sheet's drawing anchors. In-cell pictures are found through
 * =DISPIMG formula text and then resolved in three passes: cellimages.xml and its relationships
 * are read straight from the file's zip entries, and the result is matched to the workbook's
 * picture parts. Sizes are carried in EMU, so writeImageCell can place either kind back in a cell.
 * Separate base64 helpers and createImageWriteCellData build EasyExcel image cells padded to a
 * fixed cell box.
 */
package com.telvirel.personalmatters.checkverify.util.excel;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.XML;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.metadata.data.ClientAnchorData;
import com.alibaba.excel.metadata.data.ImageData;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTMarker;

/**
 * Every member is static, and no instance state is kept.
 */
public class ExcelImageUtil {


    // 9525 EMU per pixel
    public static int DEFAULT_IMAGE_CELL_PIXEL_WIDTH = Units.charactersToEMU(30)/9525;
    /**
     * Height in points of the cell box that createImageWriteCellData pads images up to; the
     * matching width is the field above, a 30-character column expressed in pixels.
     */
    public static int DEFAULT_IMAGE_CELL_POINT_HEIGHT = 150;


    /**
     * Upper bounds in EMU for the anchor end offsets in writeImageCell: the width of a
     * 30-character column, and 150 points, which is 150 × 12700 = 1,905,000 EMU.
     */
    public static int MAX_IMAGE_CELL_WIDTH = Units.charactersToEMU(30);
    public static int MAX_IMAGE_CELL_HEIGHT = Units.toEMU(150);


    /**
     * 读取Excel中图片
     * @param sheet
     * @param rowStart
     * @param columnIndexs
     * @param file
     * @return
     * @throws IOException
     */
    public static List<ExcelImage> readImages(XSSFSheet sheet, int rowStart, int[] columnIndexs, String file) throws IOException {
        // Floating pictures come first and embedded ones are appended after them. file must be the
        // path of the workbook the sheet was loaded from, because the embedded pass reopens it as
        // a zip archive.
        List<ExcelImage> images = readFlotImages(sheet);
        List<ExcelImage> embeddedImages = readEmbeddedImages(sheet, rowStart, columnIndexs, file);
        images.addAll(embeddedImages);
        return images;
    }


    /**
     * 读取浮动的图片
     * @param sheet
     * @return
     */
    public static List<ExcelImage> readFlotImages(XSSFSheet sheet) {
        List<ExcelImage> result = new ArrayList<>();
        // A sheet without a drawing has no floating pictures, so the empty list is returned.
        XSSFDrawing xssfDrawing = sheet.getDrawingPatriarch();
        if (xssfDrawing == null) {
            return result;
        }

        List<XSSFShape> shapes = xssfDrawing.getShapes();

        if (CollectionUtils.isEmpty(shapes)) {
            return result;
        }

        // Only picture shapes are read; row and col come from the anchor's top-left marker.
        for (XSSFShape shape : shapes) {
            if (!(shape instanceof XSSFPicture)) {
                continue;
            }
            XSSFPicture picture = (XSSFPicture) shape;
            // The picture part supplies the bytes and suggested extension directly, so floating
            // pictures need none of the lookups that embedded ones do.
            XSSFPictureData pictureData = picture.getPictureData();

            XSSFClientAnchor anchor = picture.getClientAnchor();

            CTMarker marker = anchor.getFrom();
            ExcelImage  excelImage = new ExcelImage();
            excelImage.setPictureData(pictureData);
            excelImage.setExt(pictureData.suggestFileExtension());
            excelImage.setData(pictureData.getData());

            excelImage.setRow(marker.getRow());
            excelImage.setCol(marker.getCol());

            // Kept in EMU, the same unit writeImageCell adds to its start offset. An anchor that
            // spans several cells also covers the columns and rows between its two markers.
            int width = anchor.getDx2() - anchor.getDx1();
            // Example: an anchor from column 2 with dx1 0 to column 3 with dx2 100000 adds all of
            // column 2; a 64-pixel column is 64 × 9525 = 609,600 EMU, so the width is 709,600.
            for (int c = anchor.getCol1(); c < anchor.getCol2(); c++) {
                width += Math.round(sheet.getColumnWidthInPixels(c) * Units.EMU_PER_PIXEL);
            }
            int height = anchor.getDy2() - anchor.getDy1();
            for (int r = anchor.getRow1(); r < anchor.getRow2(); r++) {
                // Rows that were never created fall back to the sheet's default height; a 20-point
                // row adds 20 × 12700 = 254,000 EMU.
                Row sheetRow = sheet.getRow(r);
                height += Units.toEMU(sheetRow == null ? sheet.getDefaultRowHeightInPoints() : sheetRow.getHeightInPoints());
            }
            excelImage.setWidth(width);
            excelImage.setHeight(height);
            excelImage.setType(ExcelImageType.FLOT);

            result.add(excelImage);
        }

        return result;
    }


    /**
     * 读取ExcelImage对象
     * @param sheet
     * @param rowStart
     * @param columnIndexs
     * @param file
     * @return
     * @throws IOException
     */
    public static List<ExcelImage> readEmbeddedImages(XSSFSheet sheet, int rowStart, int[] columnIndexs, String file) throws IOException {
        int rowIndex;

        List<ExcelImage> result = new ArrayList<>();

        // Each listed column is scanned on its own from rowStart downwards. The scan stops at the
        // first row that does not exist, so a gap in the sheet ends that column even if rows
        // follow.
        for (int columnIndex : columnIndexs) {
            rowIndex = rowStart;
            Row row;
            while ((row = sheet.getRow(rowIndex)) != null) {
                Cell cell = row.getCell(columnIndex);
                // Only formula cells with a cached text result are checked, and that cached text,
                // not the formula, must begin with =DISPIMG.
                if (cell != null && cell.getCellType() == CellType.FORMULA
                        && cell.getCachedFormulaResultType() == CellType.STRING) {
                    String value = cell.getStringCellValue();

                    if (Objects.nonNull(value) && value.startsWith("=DISPIMG")) {
                        String imgId = getImgId(value);
                        ExcelImage excelImageTest = new ExcelImage();
                        excelImageTest.setType(ExcelImageType.EMBEDDED);
                        excelImageTest.setImgId(imgId);
                        excelImageTest.setDisp(value);
                        // The position is the cell's own index. Width, height and bytes stay unset
                        // until processEmbeddedPictures fills them.
                        excelImageTest.setRow(rowIndex);
                        excelImageTest.setCol(columnIndex);
                        result.add(excelImageTest);
                    }

                }

                rowIndex++;
            }
        }

        // The file is only reopened when at least one DISPIMG cell was found.
        if (CollectionUtils.isNotEmpty(result)) {
            processEmbeddedPictures(sheet.getWorkbook(), file, result);
        }

        return result;
    }


    /**
     * 根据DISPIMG的公式获取图片id
     * @param disp
     * @return
     */
    private static String getImgId(String disp) {
        if (StringUtils.isBlank(disp)) {
            return null;
        }
        // The id is everything between the first and the last double quote, so =DISPIMG("ID_A1",1)
        // yields ID_A1; text with no quote gives null.
        int start = disp.indexOf("\"");
        int end = disp.lastIndexOf("\"");
        if (start != -1 && end != -1) {
            return disp.substring(start + 1, end);
        }

        return null;
    }


    /**
     * 对于内嵌的图片(DISP)进行处理
     * @param file
     * @param excelImageList
     */
    private static void processEmbeddedPictures(XSSFWorkbook workbook, String file, List<ExcelImage> excelImageList) throws IOException {
        // First pass: find xl/cellimages.xml and copy each picture's relationship id and size onto
        // every ExcelImage whose imgId equals the picture's name. Several cells can share one id,
        // which is why matches are handled as lists.
        ZipInputStream zis = new ZipInputStream(Files.newInputStream(new File(file).toPath()));
        try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                try {
                    String fileName = entry.getName();
                    if (!StringUtils.equals(fileName, "xl/cellimages.xml")) {
                        continue;
                    }

                    // A ZipInputStream ends reading at the entry boundary, so only this entry's
                    // XML is read.
                    String content = IOUtils.toString(zis, "UTF-8");

                    JSONObject js = XML.toJSONObject(content);

                    if (Objects.isNull(js)) {
                        continue;
                    }

                    // A missing element at any level skips that entry or item without failing the
                    // read.
                    JSONObject cellImages = js.getJSONObject("etc:cellImages");

                    if (Objects.isNull(cellImages)) {
                        continue;
                    }

                    // A repeated element parses to an array and a lone one to an object.
                    // getJSONArray is therefore tried first with its exception swallowed, and the
                    // object fallback below covers the single case.
                    JSONArray cellImage = null;

                    try {
                        cellImage = cellImages.getJSONArray("etc:cellImage");
                    } catch (Exception e) {

                    }

                    // a single cellImage element is parsed as an object, not an array
                    if (Objects.isNull(cellImage)) {
                        JSONObject cellImageObj = null;

                        try {
                            cellImageObj = cellImages.getJSONObject("etc:cellImage");
                        } catch (Exception e) {

                        }

                        if (Objects.nonNull(cellImageObj)) {
                            cellImage = new JSONArray();
                            cellImage.add(cellImageObj);
                        }
                    }


                    if (Objects.isNull(cellImage)) {
                        continue;
                    }

                    for (int i = 0; i < cellImage.size(); i++) {
                        JSONObject imageItem = cellImage.getJSONObject(i);

                        if (Objects.isNull(imageItem)) {
                            continue;
                        }

                        JSONObject pic = imageItem.getJSONObject("xdr:pic");

                        if (Objects.isNull(pic)) {
                            continue;
                        }

                        JSONObject nvPicPr = pic.getJSONObject("xdr:nvPicPr");

                        if (Objects.isNull(nvPicPr)) {
                            continue;
                        }

                        JSONObject cNvPr = nvPicPr.getJSONObject("xdr:cNvPr");

                        if (Objects.isNull(cNvPr)) {
                            continue;
                        }

                        String name = cNvPr.getStr("name");

                        if (StringUtils.isEmpty(name)) {
                            continue;
                        }


                        // The picture's name attribute is the id carried in the DISPIMG formula;
                        // pictures that no cell refers to are skipped.
                        List<ExcelImage> find = excelImageList.stream().filter(item -> Objects.equals(item.getImgId(), name)).collect(Collectors.toList());

                        if (CollectionUtils.isEmpty(find)) {
                            continue;
                        }


                        JSONObject blipFill = pic.getJSONObject("xdr:blipFill");
                        if (Objects.isNull(blipFill)) {
                            continue;
                        }

                        JSONObject blip = blipFill.getJSONObject("a:blip");

                        if (Objects.isNull(blip)) {
                            continue;
                        }

                        // The relationship id is stored before the size lookups, so a picture
                        // without size data still gets its bytes in the later passes.
                        String embed = blip.getStr("r:embed");

                        for (ExcelImage excelImage : find) {
                            excelImage.setRId(embed);
                        }


                        JSONObject spPr = pic.getJSONObject("xdr:spPr");

                        if (Objects.isNull(spPr)) {
                            continue;
                        }


                        JSONObject xfrm = spPr.getJSONObject("a:xfrm");

                        if (Objects.isNull(xfrm)) {
                            continue;
                        }


                        // cx and cy are in EMU, the unit the floating reader also uses, so
                        // writeImageCell treats both kinds alike.
                        JSONObject ext = xfrm.getJSONObject("a:ext");

                        if(Objects.nonNull(ext)) {
                            String width = ext.getStr("cx");
                            String height = ext.getStr("cy");

                            for (ExcelImage excelImage : find) {
                                excelImage.setWidth(Integer.parseInt(width));
                                excelImage.setHeight(Integer.parseInt(height));
                            }
                        }
                    }

                } finally {
                    zis.closeEntry();
                }
            }

        } finally {
            zis.close();
        }


        // Second pass: the file is reopened because a ZipInputStream only reads forward. Each
        // relationship Id from cellimages.xml.rels is mapped to a part name, which relies on rId
        // having been set by the first pass.
        ZipInputStream fzis = new ZipInputStream(Files.newInputStream(new File(file).toPath()));
        try {
            ZipEntry entry;
            while ((entry = fzis.getNextEntry()) != null) {
                try {
                    String fileName = entry.getName();
                    if (!StringUtils.equals(fileName, "xl/_rels/cellimages.xml.rels")) {
                        continue;
                    }

                    String content = IOUtils.toString(fzis, "UTF-8");

                    JSONObject js = XML.toJSONObject(content);

                    JSONObject relationships = js.getJSONObject("Relationships");
                    if (Objects.isNull(relationships)) {
                        continue;
                    }


                    JSONArray relationship = null;

                    try {
                        relationship = relationships.getJSONArray("Relationship");
                    } catch (Exception e) {

                    }


                    if (Objects.isNull(relationship)) {
                        JSONObject relationshipObj = null;
                        try {
                            relationshipObj = relationships.getJSONObject("Relationship");
                        } catch (Exception e) {

                        }
                        if (Objects.nonNull(relationshipObj)) {
                            relationship = new JSONArray();
                            relationship.add(relationshipObj);
                        }
                    }

                    if (Objects.isNull(relationship)) {
                        continue;
                    }


                    for (int i = 0; i < relationship.size(); i++) {
                        JSONObject relaItem = relationship.getJSONObject(i);
                        if (Objects.isNull(relaItem)) {
                            continue;
                        }

                        String id = relaItem.getStr("Id");
                        // Target is relative to xl/, so media/image1.png becomes
                        // /xl/media/image1.png, the form that a package part URI takes in the
                        // third pass.
                        String target = "/xl/" + relaItem.getStr("Target");

                        if (StringUtils.isEmpty(target)) {
                            continue;
                        }

                        List<ExcelImage> find = excelImageList.stream().filter(item -> Objects.equals(item.getRId(), id)).collect(Collectors.toList());

                        if (CollectionUtils.isEmpty(find)) {
                            continue;
                        }

                        for (ExcelImage excelImage : find) {
                            if (Objects.nonNull(excelImage)) {
                                excelImage.setImgName(target);
                            }
                        }

                    }
                } finally {
                    fzis.closeEntry();
                }
            }

        } finally {
            fzis.close();
        }


        // The sheet's own workbook, opened on the same file, exposes the picture parts together
        // with their URIs and bytes. Its opener releases it once the picture bytes have been read.
        List<XSSFPictureData> allPictures = workbook.getAllPictures();

        // Third pass: a picture part whose URI string equals the stored name supplies the part,
        // its bytes and its extension. Images whose name never matched keep null data.
        for (XSSFPictureData pictureData  : allPictures) {
            PackagePartName partName = pictureData.getPackagePart().getPartName();
            URI uri = partName.getURI();


            List<ExcelImage> find = excelImageList.stream().filter(item -> Objects.equals(item.getImgName(), uri.toString())).collect(Collectors.toList());

            if (CollectionUtils.isEmpty(find)) {
                continue;
            }

            for (ExcelImage excelImage : find) {
                if (Objects.nonNull(excelImage)) {
                    excelImage.setPictureData(pictureData);

                    excelImage.setData(pictureData.getData());
                    excelImage.setExt(pictureData.suggestFileExtension());
                }
            }
        }
    }


    public static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * Throws IllegalArgumentException for text that is not valid base64.
     */
    public static byte[] bytes(String base64) {
        return Base64.getDecoder().decode(base64);
    }


    public static byte[] fileBytes(String file) throws IOException {
        return Files.readAllBytes((new File(file)).toPath());
    }


    /**
     * 创建图片WriteCellData
     * @param base64
     * @return
     */
    public static WriteCellData<Void> createImageWriteCellData(String base64) {
        // Blank text yields null, so a row without a photo gets no image cell.
        if (StringUtils.isBlank(base64)) {
            return null;
        }
        byte[] bytes = bytes(base64);

        return createImageWriteCellData(bytes);
    }


    /**
     * Returns null for null bytes; otherwise returns a cell holding exactly one image.
     */
    public static WriteCellData<Void>  createImageWriteCellData(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        List<ImageData> imageDataList = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setImage(bytes);
        try {
            // The type is set to PNG whatever format the bytes actually hold.
            imageData.setImageType(ImageData.ImageType.PICTURE_TYPE_PNG);

            // The image is decoded only to measure it. The right margin pads the width in pixels
            // up to DEFAULT_IMAGE_CELL_PIXEL_WIDTH, and the bottom margin pads the height in
            // points up to 150. Example: a 90-pixel-high image is 90 × 72 / 96 = 67.5, cut to 67
            // points, so b = 150 − 67 − 1 = 82.
            BufferedImage bufferedImage = ImageIO.read(new ByteArrayInputStream(bytes));

            int imgHeight = (int)Units.pixelToPoints(bufferedImage.getHeight());
            int r = DEFAULT_IMAGE_CELL_PIXEL_WIDTH - bufferedImage.getWidth() - 1;
            int b = DEFAULT_IMAGE_CELL_POINT_HEIGHT - imgHeight - 1;
            // An image wider or taller than the box gives a value of zero or less and gets no
            // margin on that side.
            if (r > 0) {
                imageData.setRight(r);
            }
            if (b > 0) {
                imageData.setBottom(b);
            }

            imageData.setLeft(1);
            imageData.setTop(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A relative last column of 0 keeps the picture within its own column, and MOVE_AND_RESIZE
        // makes it move and resize with its cells.
        imageData.setRelativeLastColumnIndex(0);
        imageData.setAnchorType(ClientAnchorData.AnchorType.MOVE_AND_RESIZE);

        imageDataList.add(imageData);

        WriteCellData<Void> writeCellData = new WriteCellData<Void>();
        writeCellData.setImageDataList(imageDataList);

        return writeCellData;
    }


    /**
     * 写入图片Cell
     * @param workbook
     * @param sheet
     * @param image
     */
    public static void writeImageCell(Workbook workbook, Sheet sheet, ExcelImage image) {
        // Expects an image carrying data, ext, row, col and a width and height in EMU, as the read
        // methods set them.
        Drawing<?> patriarch = sheet.createDrawingPatriarch();

        // The picture starts 1 pixel (9525 EMU) inside the cell at col and row, and both anchor
        // markers name that same cell, so the end offsets carry the size.
        int dx1 = Units.pixelToEMU(1);
        int dy1 = Units.pixelToEMU(1);
        int dx2 = dx1 + image.getWidth();
        int dy2 = dy1 + image.getHeight();

        // Example: an embedded picture with cy 1,000,000 gives dy2 1,009,525, which is under the
        // 1,905,000 cap and kept. Larger sizes are cut down to the caps instead of spanning more
        // cells.
        if (dx2 > ExcelImageUtil.MAX_IMAGE_CELL_WIDTH) {
            dx2 = ExcelImageUtil.MAX_IMAGE_CELL_WIDTH;
        }
        if (dy2 > ExcelImageUtil.MAX_IMAGE_CELL_HEIGHT) {
            dy2 = ExcelImageUtil.MAX_IMAGE_CELL_HEIGHT;
        }

        XSSFClientAnchor anchor = new XSSFClientAnchor(dx1, dy1,dx2, dy2,image.getCol(),image.getRow(), image.getCol(),image.getRow());

        patriarch.createPicture(anchor, workbook.addPicture(image.getData(), getPictureType(image.getExt())));
    }

    /**
     * png and jpg, ignoring case, map to fixed type codes; any other extension, null included,
     * falls back to Workbook.PICTURE_TYPE_PNG.
     */
    private static int getPictureType(String ext) {
        if (StringUtils.equalsIgnoreCase("png", ext)) {
            return 6;
        }
        if (StringUtils.equalsIgnoreCase("jpg", ext)) {
            return 5;
        }

        return Workbook.PICTURE_TYPE_PNG;
    }


    /**
     * Returns pixels of the decoded image; each call decodes the bytes again.
     */
    public static int getImageWidth(byte[] bytes) throws IOException {
        BufferedImage bufferedImage =   ImageIO.read(new ByteArrayInputStream(bytes));
        return bufferedImage.getWidth();
    }

    public static int getImageHeight(byte[] bytes) throws IOException {
        BufferedImage bufferedImage =   ImageIO.read(new ByteArrayInputStream(bytes));
        return bufferedImage.getHeight();
    }



    /**
     * Builds two sample rows with base64 photos read from local files and writes them through
     * EasyExcel, with headers taken from CheckFbYmSimilar. Only the first row gets WriteCellData
     * image cells; the second carries base64 text alone.
     */
    public static void main(String[] args) throws IOException {

        List<CheckFbYmSimilar> list = new ArrayList<>();

        CheckFbYmSimilar po = new CheckFbYmSimilar();
        po.setSerialNum("1");
        po.setName("张三");

        po.setPhoto1(base64(fileBytes("D:/uuu.png")));
        po.setPhoto1Ext("png");

        po.setWriteCellData1(createImageWriteCellData(po.getPhoto1()));

        po.setJwPhoto1(base64(fileBytes("D:/xxx.png")));
        po.setJwPhoto1Ext("png");
        po.setWriteCellData2(createImageWriteCellData(po.getJwPhoto1()));


        po.setJwPhoto2(base64(fileBytes("D:/zzz.png")));
        po.setJwPhoto2Ext("png");
        po.setWriteCellData3(createImageWriteCellData(po.getJwPhoto2()));

        list.add(po);

        CheckFbYmSimilar po2 = new CheckFbYmSimilar();
        po2.setSerialNum("2");
        po2.setName("李四");
        po2.setPhoto1(base64(fileBytes("D:/yyy.png")));
        po2.setPhoto1Ext("png");

        po2.setJwPhoto1(base64(fileBytes("D:/yyy.png")));
        po2.setJwPhoto1Ext("png");

        po2.setJwPhoto2(base64(fileBytes("D:/yyy.png")));
        po2.setJwPhoto2Ext("png");

        list.add(po2);


        String file = "D:/test.xlsx";

        ExcelWriter excelWriter = EasyExcel.write("D:/test.xlsx").build();
        WriteSheet writeSheet = EasyExcel.writerSheet("疑似持有国境外出入境证件人员").head(CheckFbYmSimilar.class).build();

        excelWriter.write(list, writeSheet);

        excelWriter.finish();

    }

}
