/*
 * Renders the FreeMarker template <filename>.ftl with the given parameters straight into the
 * servlet response, which is sent as a UTF-8 Word attachment named <filename>.doc. I/O and
 * template errors are rethrown as an unchecked exception that names the file.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import freemarker.template.Template;
import freemarker.template.TemplateException;

/**
 * Sends a Word document filled from the template {@code <filename>.ftl} (see {@link ExportMyWord}) as
 * the download {@code <filename>.doc}.
 */
public class WordUtil {

    public static void createDoc(HttpServletRequest request, HttpServletResponse response, Map<String, ?> params, String filename) {
        try {
            // The template is loaded before any header is set, so a missing template fails before
            // the response has been changed.
            Template template = ExportMyWord.configuration().getTemplate(filename + ".ftl");
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/msword");
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(filename + ".doc", "UTF-8"));
            Writer out = new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8);
            template.process(params, out);
            out.flush();
        } catch (IOException | TemplateException e) {
            throw new IllegalStateException("导出word失败：" + filename, e);
        }
    }
}
