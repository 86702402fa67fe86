/*
 * Encodes text as a 300 by 300 QR code image and streams it straight into an HTTP response. The
 * class holds no state and cannot be instantiated.
 */
package cn.syvatec.realestate.certificate.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 二维码（ZXing）
 */
public final class QRcodeUtils {
    private static final int SIZE = 300;

    private QRcodeUtils() {
    }

    /**
     * 把内容编成二维码图片写入响应
     *
     * @param content 内容
     * @param imgType 图片格式，空为 jpg
     */
    public static void encoderQRCode(String content, String imgType, HttpServletResponse response) {
        Map<EncodeHintType, Object> hints = new HashMap<>(2);
        // UTF-8 lets content with Chinese characters encode correctly. The margin is a quiet zone
        // one module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // A blank or null format falls back to jpg. The image goes to the response output
            // stream, which the servlet container owns and this method leaves open.
            MatrixToImageWriter.writeToStream(matrix, StringUtils.defaultIfBlank(imgType, "jpg"), response.getOutputStream());
        } catch (WriterException | IOException e) {
            // ZXing encoding failures and I/O failures both surface as one unchecked exception
            // that keeps the cause.
            throw new IllegalStateException("二维码生成失败", e);
        }
    }
}
