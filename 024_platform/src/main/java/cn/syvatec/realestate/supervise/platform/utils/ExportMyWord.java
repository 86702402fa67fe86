/*
 * Renders a data map through a FreeMarker template into a UTF-8 file. A single Configuration is
 * built on first use and shared by every instance, so the template folder setting is read only
 * once per process.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.gtis.config.AppConfig;
import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.FileTemplateLoader;
import freemarker.cache.MultiTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import org.apache.commons.lang3.StringUtils;

/**
 * Writes a Word document (Word 2003 XML, saved as .doc) from a FreeMarker template: the template
 * {@code <name>.ftl} is looked up in the folder of setting platform.word.template.path, then on the
 * class path under templates/word.
 */
public class ExportMyWord {

    /**
     * Built lazily by configuration(); the synchronized static method keeps two threads from
     * building it at once.
     */
    private static Configuration configuration;

    static synchronized Configuration configuration() throws IOException {
        if (configuration == null) {
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_23);
            cfg.setDefaultEncoding("UTF-8");
            // Classic compatibility makes FreeMarker print null or missing values as empty text
            // instead of failing the template.
            cfg.setClassicCompatible(true);
            TemplateLoader classLoader = new ClassTemplateLoader(ExportMyWord.class, "/templates/word");
            String path = AppConfig.getProperty("platform.word.template.path");
            // The folder loader comes first in the MultiTemplateLoader, so a file there wins over
            // a class-path template of the same name. A blank setting or a path that is not a
            // directory leaves only the class path.
            if (StringUtils.isNotBlank(path) && new File(path).isDirectory()) {
                cfg.setTemplateLoader(new MultiTemplateLoader(new TemplateLoader[]{new FileTemplateLoader(new File(path)), classLoader}));
            } else {
                cfg.setTemplateLoader(classLoader);
            }
            configuration = cfg;
        }
        return configuration;
    }

    public void createWord(Map<String, Object> dataMap, String templateName, String filePath) throws IOException {
        Template template = configuration().getTemplate(templateName + ".ftl");
        File file = new File(filePath);
        // A bare file name has no parent folder; otherwise the missing folders are created before
        // the file is opened.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // TemplateException is wrapped so callers handle only IOException; the writer is closed
        // even when rendering fails halfway.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            template.process(dataMap, out);
        } catch (TemplateException e) {
            throw new IOException(e);
        }
    }
}
