/*
 * Turns each row of the similar-person sheet, which EasyExcel delivers as a column-index map, into
 * a CheckFbYmSimilar and adds it to a list the caller owns. Column positions are fixed: 0 holds
 * the serial number, 1 the name, 2 the sex, 3 the id card, 5 to 10 the jw fields and 13 the jw
 * similarity value. Pictures read beforehand with POI are passed in and attached to the row whose
 * index they share, from columns 4, 11 and 12.
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile.ym;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImage;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImageUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFPictureData;

public class SimilarReaderListener extends AnalysisEventListener {

    /**
     * Pictures of the whole sheet, each with its row and column; every row scans the full list.
     */
    List<ExcelImage> excelImages;
    private List<CheckFbYmSimilar> data;

    public SimilarReaderListener(List<ExcelImage> excelImages, List<CheckFbYmSimilar> refDataList) {
        this.excelImages = excelImages;
        this.data = refDataList;
    }

    @Override
    public void invoke(Object object, AnalysisContext analysisContext) {
        // Without a head class each row arrives as a map from column index to cell value, which is
        // why the cast is needed.
        Map<Integer, Object> map = (Map<Integer, Object>) object;
        String num = valueOf(map.get(0));
        String idCard = valueOf(map.get(3));
        // A row needs both a serial number and an id card; any other row is skipped before picture
        // lookup.
        if (StringUtils.isBlank(num) || StringUtils.isBlank(idCard)) {
            return;
        }
        CheckFbYmSimilar checkFbYmSimilar = new CheckFbYmSimilar();
        checkFbYmSimilar.setSerialNum(num);
        checkFbYmSimilar.setName(valueOf(map.get(1)));
        checkFbYmSimilar.setSex(valueOf(map.get(2)));
        checkFbYmSimilar.setIdCard(idCard);
        checkFbYmSimilar.setJwName(valueOf(map.get(5)));
        checkFbYmSimilar.setJwSex(valueOf(map.get(6)));
        checkFbYmSimilar.setJwBorn(valueOf(map.get(7)));
        checkFbYmSimilar.setJwRegion(valueOf(map.get(8)));
        checkFbYmSimilar.setJwCardType(valueOf(map.get(9)));
        checkFbYmSimilar.setJwIdCard(valueOf(map.get(10)));
        checkFbYmSimilar.setJwSimilar(valueOf(map.get(13)));

        if (CollectionUtils.isNotEmpty(excelImages)) {
            // Pictures are matched to this row by comparing their row with the reader's current
            // row index.
            int rowIndex = analysisContext.readSheetHolder().getRowIndex();
            for (ExcelImage excelImage : excelImages) {
                if (excelImage.getRow() != rowIndex) {
                    continue;
                }
                // Column 4 fills photo1, column 11 jwPhoto1 and column 12 jwPhoto2, and pictures
                // in other columns are ignored. If one cell holds two pictures, the later one in
                // the list wins. Each picture is kept as its ExcelImage, base64 text, suggested
                // extension and raw bytes; exportYmLowerDate builds its export cells from the raw
                // bytes.
                if (excelImage.getCol() == 4) {
                    checkFbYmSimilar.setPhoto1ExcelImage(excelImage);
                    XSSFPictureData pictureData = excelImage.getPictureData();
                    if (pictureData != null) {
                        checkFbYmSimilar.setPhoto1(ExcelImageUtil.base64(pictureData.getData()));
                        checkFbYmSimilar.setPhoto1Ext(pictureData.suggestFileExtension());
                        checkFbYmSimilar.setPhoto1Bytes(pictureData.getData());
                    }
                } else if (excelImage.getCol() == 11) {
                    checkFbYmSimilar.setJwPhoto1ExcelImage(excelImage);

                    XSSFPictureData pictureData = excelImage.getPictureData();
                    if (pictureData != null) {
                        checkFbYmSimilar.setJwPhoto1(ExcelImageUtil.base64(pictureData.getData()));
                        checkFbYmSimilar.setJwPhoto1Ext(pictureData.suggestFileExtension());
                        checkFbYmSimilar.setJwPhoto1Bytes(pictureData.getData());
                    }

                } else if (excelImage.getCol() == 12) {
                    checkFbYmSimilar.setJwPhoto2ExcelImage(excelImage);

                    XSSFPictureData pictureData = excelImage.getPictureData();
                    if (pictureData != null) {
                        checkFbYmSimilar.setJwPhoto2(ExcelImageUtil.base64(pictureData.getData()));
                        checkFbYmSimilar.setJwPhoto2Ext(pictureData.suggestFileExtension());
                        checkFbYmSimilar.setJwPhoto2Bytes(pictureData.getData());
                    }

                }
            }
        }
        // The creator is taken from the logged-in user, so the read must run where
        // AuthUtil.getUser returns one.
        checkFbYmSimilar.setCreateBy(AuthUtil.getUser().getUserId());
        checkFbYmSimilar.setCreateDate(new Date());
        this.data.add(checkFbYmSimilar);
    }

    private String valueOf(Object o) {
        if (Objects.isNull(o)) {
            return null;
        }
        return String.valueOf(o);
    }

    /**
     * Nothing runs after the sheet; importSimilar uses the filled list once doRead returns.
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
    }
}
