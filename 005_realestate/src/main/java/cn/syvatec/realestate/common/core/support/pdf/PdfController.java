/*
 * generatePdfFile validates the template path, gathers the lines to print and passes them to pdf.
 * pdf assembles a catalog, a page tree, one font, a page and content stream per page, and the
 * cross-reference table as one string. escape keeps each printed line within printable ASCII, so
 * character positions in that string equal byte offsets in the file.
 */
package cn.syvatec.realestate.common.core.support.pdf;

import cn.syvatec.realestate.common.core.dto.OfficeExportDTO;
import cn.syvatec.realestate.common.core.ex.AppException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 生成 PDF 文件。原系统由 Office 转换引擎按 docx 模板（modelName）套打 xmlData；该引擎不可用，
 * 这里是它的简单替代：检查模板存在，把 xmlData 按行写成一页一页的 PDF 文本（非 ASCII 字符以 \\uXXXX 表示），
 * 文件放在设置 pdf.output.dir（缺省临时目录）下，名为 fileName.pdf。
 */
@Component
public class PdfController {

    private static final int LINES_PER_PAGE = 50;

    private final Path outputDir;

    /**
     * Falls back to the java.io.tmpdir system property when pdf.output.dir is unset.
     */
    public PdfController(@Value("${pdf.output.dir:${java.io.tmpdir}}") String outputDir) {
        this.outputDir = Paths.get(outputDir);
    }

    /**
     * @return 生成的 PDF 文件路径
     */
    public String generatePdfFile(OfficeExportDTO officeExportDTO) {
        // A null name, or a path that is not an existing regular file, fails before anything is
        // written.
        if (officeExportDTO.getModelName() == null || !Files.isRegularFile(Paths.get(officeExportDTO.getModelName()))) {
            throw new AppException("打印模板不存在：" + officeExportDTO.getModelName());
        }
        List<String> lines = new ArrayList<>();
        // The template file name is the first line, and splitting even empty XML yields one more,
        // so there are always at least two lines.
        lines.add(Paths.get(officeExportDTO.getModelName()).getFileName().toString());
        String xml = officeExportDTO.getXmlData() == null ? "" : officeExportDTO.getXmlData();
        // Breaking between adjacent tags gives one tag per line: <a><b>1</b></a> becomes <a>,
        // <b>1</b> and </a>.
        for (String line : xml.replace("><", ">\n<").split("\n")) {
            lines.add(line);
        }
        try {
            Files.createDirectories(outputDir);
            Path file = outputDir.resolve(officeExportDTO.getFileName() + ".pdf");
            Files.write(file, pdf(lines));
            return file.toString();
        } catch (IOException e) {
            throw new AppException("生成PDF文件失败：" + e.getMessage());
        }
    }

    private static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        // Ceiling division: 120 lines give (120 + 49) / 50 = 3 pages.
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            // Objects 1 to 3 are the catalog, page tree and font, so page p is object 4 + 2p and
            // its content is 5 + 2p; three pages list kids 4, 6 and 8.
            kids.append(4 + p * 2).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            // 9-point F1 text starts at x 40, y 800 on the 595 by 842 box, and each T* drops 11
            // points to the next line.
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 11 TL\n");
            for (String line : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE))) {
                text.append('(').append(escape(line)).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + p * 2) + " 0 R >>");
            objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.US_ASCII).length + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // Entry 0 is the free-list head. Each entry is 20 bytes: a 10-digit offset, generation
        // 00000 and n.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String escape(String line) {
        StringBuilder sb = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 32 || c > 126) {
                // Other characters, tab and carriage return included, print as a backslash, the
                // letter u and four lower-case hex digits. The doubled backslash is an escaped
                // backslash inside the PDF string.
                sb.append(String.format("\\\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
