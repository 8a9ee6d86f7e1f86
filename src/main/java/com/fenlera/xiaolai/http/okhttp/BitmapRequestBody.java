/*
 * Wraps a Bitmap as an OkHttp request body, compressing it at quality 90 each time it is measured
 * or written. contentLength and writeTo share one helper. Counting compresses into a throwaway
 * Buffer and reports its size, while writing compresses straight into the sink's buffer, so one
 * upload encodes the bitmap twice.
 */
package com.fenlera.xiaolai.http.okhttp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

/**
 * 文件上传时将bitmap转换成请求体
 */
public class BitmapRequestBody extends RequestBody {
    public static final String JPEG = "image/jpeg";
    public static final String PNG = "image/png";
    public static final String GIF = "image/gif";
    private Bitmap bitmap;
    private String mimeType;
    private String contentType;

    public BitmapRequestBody(Bitmap bitmap) {
        // Without an explicit mime type the bitmap is encoded as PNG.
        this(bitmap, PNG);
    }

    public BitmapRequestBody(Bitmap bitmap, String mimeType) {
        this(bitmap, mimeType, null);
    }

    public BitmapRequestBody(Bitmap bitmap, String mimeType, String contentType) {
        this.bitmap = bitmap;
        this.mimeType = mimeType;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        // contentType is independent of mimeType, so a JPEG body built without a contentType is
        // still sent as application/octet-stream.
        if (!TextUtils.isEmpty(contentType)) {
            return MediaType.parse(contentType);
        } else {
            return MediaType.parse("application/octet-stream");
        }
    }

    @Override
    public long contentLength() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        writeOrCountBytes(sink, false);
    }

    private long writeOrCountBytes(BufferedSink sink, boolean isCountBytes) {
        long byteCount = 0L;
        Buffer buffer;
        if (isCountBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.buffer();
        }

        // Only an exact PNG match uses PNG; every other value, GIF included, is encoded as JPEG.
        if (mimeType.equals(PNG)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, buffer.outputStream());
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, buffer.outputStream());
        }
        if (isCountBytes) {
            byteCount = buffer.size();
            // The compressed bytes are only needed for their size, so the scratch buffer is
            // emptied at once.
            buffer.clear();
        }
        // The write path returns 0, because only the counting path needs the size.
        return byteCount;
    }
}
