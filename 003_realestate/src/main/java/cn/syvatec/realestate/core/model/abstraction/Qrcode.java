/*
 * Base type that builds a QR code image, stamps a logo in its centre, and encodes an image to
 * bytes. In this class createQrCode returns null, so createQrCodeLogo needs a subclass that
 * overrides createQrCode to return an image. The logo is read from the file at logoDataPath and
 * drawn at logoWidth by logoHeight pixels. writeToStream is static and uses no instance state. The
 * content and absolute X/Y fields are only stored and exposed through accessors here.
 */
package cn.syvatec.realestate.core.model.abstraction;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Qrcode {
    public final Logger logger = LoggerFactory.getLogger(Qrcode.class);
    /** 二维码颜色 */
    public static final int BLACK = 0xff000000;
    public static final int WHITE = 0xFFFFFFFF;

    /** 二维码格式 */
    public static final String QRCODE_FORMAT_PNG = "png";

    public static final int DEFAULT_WIDTH = 500; // 二维码宽
    public static final int DEFAULT_HEIGHT = 500; // 二维码高

    /** logo 存放路径 */
    public String logoDataPath;
    /** logo width */
    public int logoWidth = 200;
    /** logo height */
    public int logoHeight = 200;

    /**
     * 二维码绝对路径右上角 X坐标值
     */
    protected float qrcodeAbsoluteX;

    /**
     * 二维码绝对路径右上角 y坐标值
     */
    protected float qrcodeAbsoluteY;

    /**
     * 二维码内容
     */
    protected String content;

    /**
     * 生成二维码
     */
    public BufferedImage createQrCode() {
        // The base version yields no image. createQrCodeLogo calls createGraphics on this result,
        // so it relies on a subclass override.
        return null;
    }

    /**
     * 生成二维码图片并在中间绘制LOGO
     *
     * @throws IOException
     */
    public BufferedImage createQrCodeLogo() throws IOException {
        BufferedImage matrixImage = createQrCode();
        // Draws straight onto the image from createQrCode, so the object returned below is that
        // same image with the logo added.
        Graphics2D g2 = matrixImage.createGraphics();

        // The logo is centred with a small shift. For a 500x500 image and the default 200x200
        // logo, it is drawn at x = (500-200)/2+2 = 152 and y = 150+1 = 151, scaled to 200x200.
        int matrixWidth = matrixImage.getWidth();
        int matrixHeigh = matrixImage.getHeight();

        // logoDataPath must be set before this call, because new File throws NullPointerException
        // on a null path. ImageIO.read throws IOException if the file cannot be read.
        Image logo = ImageIO.read(new File(logoDataPath));
        //使用像素大小
        g2.drawImage(logo, (matrixWidth - logoWidth) / 2 + 2, (matrixHeigh - logoHeight) / 2 + 1, logoWidth, logoHeight, null);

        // Frees only the graphics context; the image stays valid and is returned.
        g2.dispose();

        return matrixImage;
    }

    /**
     * Encodes the image through ImageIO under the given format name, for example
     * QRCODE_FORMAT_PNG. The result is null when the image is null, when ImageIO has no writer for
     * the format (write returns false), or when an IOException occurs, which is only printed.
     * Callers must handle null.
     */
    public static byte[] writeToStream(BufferedImage bufferedImage, String format) {
        byte[] qrcodeByte = null;
        if (null != bufferedImage) {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                bufferedImage.flush();
                if (ImageIO.write(bufferedImage, format, out)) {
                    qrcodeByte = out.toByteArray();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return qrcodeByte;
    }

    //region get&set
    public float getQrcodeAbsoluteX() {
        return qrcodeAbsoluteX;
    }

    public void setQrcodeAbsoluteX(float qrcodeAbsoluteX) {
        this.qrcodeAbsoluteX = qrcodeAbsoluteX;
    }

    public float getQrcodeAbsoluteY() {
        return qrcodeAbsoluteY;
    }

    public void setQrcodeAbsoluteY(float qrcodeAbsoluteY) {
        this.qrcodeAbsoluteY = qrcodeAbsoluteY;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public void setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public void setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
    }

    public String getLogoDataPath() {
        return logoDataPath;
    }

    public void setLogoDataPath(String logoDataPath) {
        this.logoDataPath = logoDataPath;
    }
    //endregion
}
