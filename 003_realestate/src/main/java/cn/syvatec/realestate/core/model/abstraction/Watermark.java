package cn.syvatec.realestate.core.model.abstraction;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

/**
 * A subclass implements addWatermark to place the mark in the given box, with rightNum giving the
 * number of pages the seal spans.
 */
public abstract class Watermark {

    /**
     * 给pdf增加水印，需要传入在pdf上欲放置的位置起点和长宽
     * @param qrcodeAbsoluteX 绝对路径起点X坐标
     * @param qrcodeAbsoluteY 绝对路径起点Y坐标
     * @param qrcodeHeight 高度
     * @param qrcodeWidth 宽度
     * @param rightNum 当前章占到的页面数
     * @throws DocumentException
     * @throws IOException
     */
    protected abstract boolean addWatermark(float qrcodeAbsoluteX, float qrcodeAbsoluteY, float qrcodeHeight, float qrcodeWidth, int rightNum) throws DocumentException, IOException;

}
