/*
 * Builds the data XML a print template reads for one project's certificates. Each row from
 * BdcZsMapper becomes one page, and each column in that row becomes a data node, all under a
 * single fetchdatas root.
 */
package cn.syvatec.realestate.certificate.service.impl;

import cn.syvatec.realestate.certificate.core.mapper.BdcZsMapper;
import cn.syvatec.realestate.certificate.service.BdcZsPrintService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;

/**
 * 证书打印数据：每本证书一页，字段为 data 节点
 */
@Service
public class BdcZsPrintServiceImpl implements BdcZsPrintService {
    @Autowired
    private BdcZsMapper bdcZsMapper;

    @Override
    public String zsPrintXml(String xmid, String zslx) {
        // Only zs maps to 1 and zm maps to 2. Any other value, null included, is passed on to the
        // mapper as null.
        Integer zslxdm = "zs".equals(zslx) ? Integer.valueOf(1) : "zm".equals(zslx) ? Integer.valueOf(2) : null;
        List<Map<String, Object>> zsList = bdcZsMapper.listZsPrintData(xmid, zslxdm);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><fetchdatas>");
        for (Map<String, Object> zs : zsList) {
            xml.append("<page><datas>");
            for (Map.Entry<String, Object> entry : zs.entrySet()) {
                Object value = entry.getValue();
                // A null value becomes empty text and a Date prints as yyyy-MM-dd. A new formatter
                // is made for each value because SimpleDateFormat holds mutable state.
                String text = value == null ? "" : value instanceof Date
                        ? new SimpleDateFormat("yyyy-MM-dd").format((Date) value) : String.valueOf(value);
                // Keys are lower-cased and values are HTML-escaped. For example, column QLR
                // holding A&B gives name qlr and text A&amp;B.
                xml.append("<data name=\"").append(entry.getKey().toLowerCase()).append("\" type=\"String\">")
                        .append(HtmlUtils.htmlEscape(text, "UTF-8")).append("</data>");
            }
            xml.append("</datas></page>");
        }
        // An empty list still yields a well-formed document with an empty fetchdatas root.
        return xml.append("</fetchdatas>").toString();
    }
}
