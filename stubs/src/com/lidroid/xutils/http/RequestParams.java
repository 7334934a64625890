/*
 * Stand-in for xUtils' RequestParams: headers, form fields and files of one request,
 * written as a urlencoded form, or as multipart when a file is added.
 */
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final List<String[]> fields = new ArrayList<String[]>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    /**
     * A second header with the same name replaces the first here, whereas xUtils' addHeader keeps
     * both and only setHeader replaces.
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(List<? extends NameValuePair> pairs) {
        for (NameValuePair p : pairs) {
            addBodyParameter(p.getName(), p.getValue());
        }
    }

    public void addBodyParameter(String name, String value) {
        fields.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    /**
     * xUtils returns a list of header items here rather than a map.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean hasFiles() {
        return !files.isEmpty();
    }

    /**
     * writeBody and hasFiles do not exist in xUtils, which builds the request body as an
     * HttpEntity through getEntity.
     */
    public void writeBody(OutputStream out, String boundary) throws IOException {
        if (boundary == null) {
            StringBuilder sb = new StringBuilder();
            for (String[] f : fields) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(f[0], "UTF-8")).append('=');
                if (f[1] != null) {
                    sb.append(URLEncoder.encode(f[1], "UTF-8"));
                }
            }
            out.write(sb.toString().getBytes("UTF-8"));
            return;
        }
        for (String[] f : fields) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                    + "\"\r\n\r\n" + (f[1] == null ? "" : f[1]) + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> f : files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                    + "\"; filename=\"" + f.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(f.getValue());
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }
}
