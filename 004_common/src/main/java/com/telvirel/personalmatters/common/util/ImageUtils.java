/*
 * Decodes Base64 text, with or without a data-URL prefix, into an image through ImageIO.
 */
package com.telvirel.personalmatters.common.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;

/**
 * 图片处理工具类
 *
 */
public class ImageUtils {

    /**
     * Base64 文字（可带 data:image/...;base64, 前缀）转为图片
     */
    public static BufferedImage decodeBase64ToImage(String base64) throws IOException {
        // Everything up to the first comma is dropped, which removes a prefix such as
        // data:image/png;base64,.
        String data = base64.contains(",") ? StringUtils.substringAfter(base64, ",") : base64;
        // The MIME decoder skips line breaks in the text; ImageIO.read returns null when the bytes
        // are in no format it can read.
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }
}
