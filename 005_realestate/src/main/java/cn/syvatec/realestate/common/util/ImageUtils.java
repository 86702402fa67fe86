/*
 * Stamps a watermark image onto the bottom-right corner of a Base64-encoded picture and returns
 * the result as an in-memory PNG MultipartFile. The nested BytesMultipartFile wraps the encoded
 * bytes so they can be passed wherever an uploaded file is expected.
 */
package cn.syvatec.realestate.common.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 图片工具
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 把 base64 图片（可带 data:image/...;base64, 前缀）加上右下角水印图片，返回 png 文件；
     * base64 不是图片时返回 null
     */
    public static MultipartFile addImageWaterMarkBottomRight(String base64, String waterMarkPath) throws IOException {
        // Everything up to and including the first comma is dropped, which strips a
        // data:image/...;base64, prefix. Without a comma, indexOf gives -1 and the whole string is
        // kept.
        String data = base64 == null ? "" : base64.substring(base64.indexOf(',') + 1);
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
        // ImageIO.read returns null when no reader recognizes the bytes.
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)));
        if (source == null) {
            return null;
        }
        // An unreadable watermark file throws IOException. A file in an unrecognized format yields
        // null, and the picture is then returned without a mark.
        BufferedImage mark = ImageIO.read(new File(waterMarkPath));
        // Drawing into a new ARGB canvas keeps transparency and gives one pixel format whatever
        // the source type was.
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(source, 0, 0, null);
        if (mark != null) {
            // The offsets are clamped at 0, so a mark larger than the picture starts at the
            // top-left and is cropped. For example, a 100x80 picture with a 30x20 mark places the
            // mark at (70, 60).
            g.drawImage(mark, Math.max(source.getWidth() - mark.getWidth(), 0), Math.max(source.getHeight() - mark.getHeight(), 0), null);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // The original file name is the current millisecond time followed by .png, and the form
        // field name is file.
        return new BytesMultipartFile("file", System.currentTimeMillis() + ".png", "image/png", out.toByteArray());
    }

    /**
     * 内存中的上传文件
     */
    static class BytesMultipartFile implements MultipartFile {

        private final String name;
        private final String originalFilename;
        private final String contentType;
        private final byte[] content;

        BytesMultipartFile(String name, String originalFilename, String contentType, byte[] content) {
            this.name = name;
            this.originalFilename = originalFilename;
            this.contentType = contentType;
            this.content = content;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getOriginalFilename() {
            return originalFilename;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public boolean isEmpty() {
            return content.length == 0;
        }

        @Override
        public long getSize() {
            return content.length;
        }

        @Override
        public byte[] getBytes() {
            // Returns the held array itself, so changes a caller makes to it show up in this file.
            return content;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(content);
        }

        @Override
        public void transferTo(File dest) throws IOException {
            // Writes all held bytes to dest through Spring's FileCopyUtils.
            FileCopyUtils.copy(content, dest);
        }
    }
}
