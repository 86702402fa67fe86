/*
 * Reads the paragraph texts of a Word file, choosing a parser by sniffing its first bytes, then
 * writes that list either into a new .docx or into a PDF. The PDF path picks one font per document
 * and wraps each paragraph greedily, character by character, using that font's widths. It opens a
 * new A4 page whenever the next line would fall below the bottom margin. Only text is kept;
 * styles, images and layout are dropped.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.gtis.config.AppConfig;
import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

/**
 * Conversions of the generated reports. The reports are Word 2003 XML (.doc from {@link ExportMyWord});
 * binary .doc and .docx files are read with POI. Converting to PDF needs no Office: the text of each paragraph is
 * laid out on A4 pages with PDFBox, in the TrueType font of setting platform.pdf.font (for Chinese text)
 * or Helvetica.
 */
public class WordToPdfUtils {

    /**
     * The lazy DOTALL match takes each <w:p ...>...</w:p> element or empty <w:p/>; requiring a
     * space or > after <w:p keeps tags like <w:pPr> from starting a match.
     */
    private static final Pattern PARAGRAPH = Pattern.compile("<w:p[ >].*?</w:p>|<w:p/>", Pattern.DOTALL);
    /**
     * Captures the content of each <w:t> run, with or without attributes; text outside <w:t>
     * elements is ignored.
     */
    private static final Pattern TEXT = Pattern.compile("<w:t(?: [^>]*)?>(.*?)</w:t>", Pattern.DOTALL);

    /** Paragraph texts of a Word document (Word 2003 XML, .docx or binary .doc). */
    static List<String> paragraphs(String docPath) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(docPath).toPath());
        // Only the first 512 bytes decide the format; decoding them as UTF-8 is enough to find
        // ASCII markers even in binary files.
        String head = new String(bytes, 0, Math.min(bytes.length, 512), StandardCharsets.UTF_8);
        List<String> result = new ArrayList<>();
        // A declaration or w: tag means Word XML, a leading PK means a zip (.docx), and anything
        // else is read as binary .doc.
        if (head.contains("<?xml") || head.contains("<w:")) {
            Matcher p = PARAGRAPH.matcher(new String(bytes, StandardCharsets.UTF_8));
            while (p.find()) {
                StringBuilder sb = new StringBuilder();
                Matcher t = TEXT.matcher(p.group());
                while (t.find()) {
                    sb.append(unescape(t.group(1)));
                }
                // An empty paragraph still adds "" so blank lines keep their place.
                result.add(sb.toString());
            }
        } else if (head.startsWith("PK")) {
            try (InputStream in = new ByteArrayInputStream(bytes); XWPFDocument docx = new XWPFDocument(in)) {
                for (XWPFParagraph paragraph : docx.getParagraphs()) {
                    result.add(paragraph.getText());
                }
            }
        } else {
            try (InputStream in = new ByteArrayInputStream(bytes); WordExtractor extractor = new WordExtractor(in)) {
                for (String paragraph : extractor.getParagraphText()) {
                    // Trailing CR/LF marks are stripped so they do not turn into extra empty
                    // lines.
                    result.add(paragraph.replaceAll("[\\r\\n]+$", ""));
                }
            }
        }
        return result;
    }

    private static String unescape(String s) {
        // &amp; is replaced last, so an escaped "&amp;lt;" becomes the literal "&lt;" and not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /** Word 2003 XML (or binary .doc) to .docx with the same paragraphs. */
    public static void xmlDocToDocx(String docPath, String docxPath) {
        // Each paragraph becomes one unstyled run; an IOException from reading or writing is
        // rethrown unchecked with the source path.
        try (XWPFDocument docx = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docxPath)) {
            for (String text : paragraphs(docPath)) {
                docx.createParagraph().createRun().setText(text);
            }
            docx.write(out);
        } catch (IOException e) {
            throw new IllegalStateException("word转docx失败：" + docPath, e);
        }
    }

    /** Word document to PDF (text of every paragraph, A4). */
    public static void msOfficeToPdf(String docPath, String pdfPath) {
        try (PDDocument pdf = new PDDocument()) {
            PDFont font = font(pdf);
            float fontSize = 11;
            float margin = 50;
            // At 11pt the leading is 16.5pt, and the text width is about 595 - 100 = 495pt of the
            // A4 page.
            float leading = fontSize * 1.5f;
            float width = PDRectangle.A4.getWidth() - 2 * margin;
            // stream stays null until the first line is placed, so an empty paragraph list reaches
            // the blank-page branch at the end.
            PDPageContentStream stream = null;
            float y = 0;
            for (String paragraph : paragraphs(docPath)) {
                for (String line : wrap(paragraph, font, fontSize, width)) {
                    // Before opening the next page's stream, the current text block must be ended
                    // and its stream closed.
                    if (stream == null || y < margin) {
                        if (stream != null) {
                            stream.endText();
                            stream.close();
                        }
                        PDPage page = new PDPage(PDRectangle.A4);
                        pdf.addPage(page);
                        stream = new PDPageContentStream(pdf, page);
                        stream.beginText();
                        stream.setFont(font, fontSize);
                        y = PDRectangle.A4.getHeight() - margin;
                        // This first offset places the cursor at the top-left margin; each later
                        // offset moves down by the leading from the current line start.
                        stream.newLineAtOffset(margin, y);
                    }
                    stream.showText(line);
                    stream.newLineAtOffset(0, -leading);
                    // y tracks the cursor for the page check: lines at 791.9, 775.4 and so on down
                    // to 50 give 45 lines per A4 page.
                    y -= leading;
                }
            }
            // A source with no paragraphs still gives a one-page PDF.
            if (stream == null) {
                pdf.addPage(new PDPage(PDRectangle.A4));
            } else {
                stream.endText();
                stream.close();
            }
            pdf.save(pdfPath);
        } catch (IOException e) {
            throw new IllegalStateException("word转pdf失败：" + docPath, e);
        }
    }

    private static PDFont font(PDDocument pdf) throws IOException {
        String fontPath = AppConfig.getProperty("platform.pdf.font");
        // A missing setting or a path that is not a file falls back to Helvetica, so Chinese
        // characters turn into '?' in wrap.
        if (StringUtils.isNotBlank(fontPath) && new File(fontPath).isFile()) {
            return PDType0Font.load(pdf, new File(fontPath));
        }
        return PDType1Font.HELVETICA;
    }

    /** Splits a paragraph into lines that fit {@code width}; characters the font lacks become '?'. */
    private static List<String> wrap(String text, PDFont font, float fontSize, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            if (ch.equals("\t")) {
                ch = " ";
            }
            // encode throws IllegalArgumentException for a character the font cannot show;
            // replacing it here keeps showText from failing later.
            try {
                font.encode(ch);
            } catch (IllegalArgumentException e) {
                ch = "?";
            }
            // Widths are in thousandths of the font size: a width of 46000 at 11pt is 506pt, over
            // about 495, so the line breaks before this character.
            if (font.getStringWidth(line + ch) / 1000 * fontSize > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(ch);
        }
        // The remaining part is always added, so an empty paragraph still yields one empty line
        // and moves the cursor down.
        lines.add(line.toString());
        return lines;
    }
}
