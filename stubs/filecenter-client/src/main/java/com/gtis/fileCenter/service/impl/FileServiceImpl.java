/*
 * Stand-in for the gtis file centre's upload client: sends the content to {fileCenterUrl}/file/upload, then reads
 * the stored node back through the node service.
 */
package com.gtis.fileCenter.service.impl;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FileServiceImpl implements FileService {

    private NodeService nodeService;

    private String fileCenterUrl;

    public void setNodeService(NodeService nodeService) {
        this.nodeService = nodeService;
    }

    public void setFileCenterUrl(String fileCenterUrl) {
        this.fileCenterUrl = fileCenterUrl;
    }

    @Override
    public Node uploadFile(InputStream in, Integer parentId, String name, String description, boolean replace,
                           boolean closeStream) throws IOException {
        URL url = new URL(fileCenterUrl + "/file/upload?parentId=" + parentId + "&name="
                + URLEncoder.encode(name, "UTF-8") + "&replace=" + replace);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                copy(in, out);
            } finally {
                if (closeStream) {
                    in.close();
                }
            }
            int status = conn.getResponseCode();
            InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (body != null) {
                try (InputStream b = body) {
                    copy(b, answer);
                }
            }
            String text = answer.toString("UTF-8").trim();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("file centre refused the upload (" + status + "): " + text);
            }
            return nodeService.getNode(Integer.valueOf(text));
        } finally {
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
