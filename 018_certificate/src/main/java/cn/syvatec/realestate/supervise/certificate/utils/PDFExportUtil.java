/*
 * Fills a FreeMarker template, converts the resulting XHTML to PDF with iText's XMLWorker, and
 * sends PDF bytes to the browser for inline viewing. createPDF finds the FreeMarkerConfigurer bean
 * through the request's servlet context, so it only works inside a running web application that
 * has that bean. renderPdf then writes the bytes to the response. AsianFontProvider is passed to
 * XMLWorker so that every piece of text gets a Chinese-capable font.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerFontProvider;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

/**
 * PDF 导出：FreeMarker 模板（XHTML）填入数据后转为 PDF，中文用宋体（STSong-Light）
 */
public class PDFExportUtil {
    private PDFExportUtil() {
    }

    public static ByteArrayOutputStream createPDF(HttpServletRequest request, String ftl, Map<String, String> data)
            throws IOException, TemplateException, DocumentException {
        FreeMarkerConfigurer configurer = WebApplicationContextUtils
                .getRequiredWebApplicationContext(request.getServletContext()).getBean(FreeMarkerConfigurer.class);
        Template template = configurer.getConfiguration().getTemplate(ftl, "UTF-8");
        // The template output must be well-formed XHTML, because XMLWorker parses it as XML.
        String html = FreeMarkerTemplateUtils.processTemplateIntoString(template, data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, out);
        document.open();
        // The null argument means no extra CSS stream; styles come only from the template itself.
        XMLWorkerHelper.getInstance().parseXHtml(writer, document,
                new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)), null, StandardCharsets.UTF_8,
                new AsianFontProvider());
        // close writes the PDF trailer. Returning before this call would leave an incomplete file
        // in out.
        document.close();
        return out;
    }

    public static void renderPdf(HttpServletResponse response, byte[] pdf, String name) throws IOException {
        response.setContentType("application/pdf");
        // inline asks the browser to display the file rather than save it. A null name becomes
        // "null.pdf".
        response.setHeader("Content-Disposition", "inline;filename=" + URLEncoder.encode(String.valueOf(name), "UTF-8") + ".pdf");
        response.setContentLength(pdf.length);
        OutputStream out = response.getOutputStream();
        out.write(pdf);
        out.flush();
    }

    private static class AsianFontProvider extends XMLWorkerFontProvider {
        AsianFontProvider() {
            // DONTLOOKFORFONTS skips scanning the system for font files, since every request is
            // answered with the built-in font below.
            super(XMLWorkerFontProvider.DONTLOOKFORFONTS);
        }

        @Override
        public Font getFont(String fontname, String encoding, boolean embedded, float size, int style, com.itextpdf.text.BaseColor color) {
            try {
                // The requested font name is ignored: every run gets STSong-Light with the
                // horizontal UCS-2 CMap. The font is not embedded, so the PDF viewer must supply
                // it.
                BaseFont song = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
                // A size of 0 or less becomes 12 points; style and color pass through unchanged.
                return new Font(song, size <= 0 ? 12 : size, style, color);
            } catch (DocumentException | IOException e) {
                // If the font cannot be created, the provider falls back to the default lookup
                // instead of failing the render.
                return super.getFont(fontname, encoding, embedded, size, style, color);
            }
        }
    }
}
