package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** One request: query, form, JSON and multipart fields in one map (first value wins), every uploaded file part in order with its file name. */
public class Req {
    public final String method, path;
    public final Headers headers;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Map.Entry<String, byte[]>> files = new ArrayList<>();
    public Object json;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        headers = ex.getRequestHeaders();
        byte[] body = read(ex.getRequestBody());
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (type.contains("json") && body.length > 0) {
            json = JSON.parse(new String(body, UTF_8));
            if (json instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                    params.putIfAbsent(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        } else if (type.startsWith("multipart/")) {
            multipart(new String(body, ISO_8859_1), "--" + attr(type + ";", "boundary"));
        } else if (type.contains("urlencoded")) {
            form(new String(body, UTF_8));
        }
    }

    /** A field, else a header of that name (the app sends token, appId, versionId either way). */
    public String param(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty() ? v : headers.getFirst(name);
    }

    public int intParam(String name, int def) {
        String v = param(name);
        return v == null || !v.trim().matches("-?\\d+") ? def : Integer.parseInt(v.trim());
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            params.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(String s, String boundary) {
        for (String part : s.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h) + ";", value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) files.add(new AbstractMap.SimpleEntry<>(file.isEmpty() ? name : file, value.getBytes(ISO_8859_1)));
            else if (name != null) params.putIfAbsent(name, new String(value.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"?([^\";\\r\\n]*)\"?[;\\r\\n]").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
