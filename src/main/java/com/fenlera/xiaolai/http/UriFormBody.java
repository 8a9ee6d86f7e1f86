/*
 * Streams the content behind an Android content Uri as an OkHttp request body of type
 * application/octet-stream. writeTo opens a fresh read-only descriptor through the Context's
 * ContentResolver and copies the whole stream. contentLength does the same unless the Uri-reported
 * size is requested, so by default the content is read once to count it and again to send it.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.fenlera.xiaolai.util.AndroidUriUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UriFormBody extends RequestBody {

    /**
     * When true, contentLength asks AndroidUriUtils for the size instead of reading the content;
     * the two-argument constructor leaves it false.
     */
    private final boolean useUriInfo;

    private Context context;

    private Uri fileUri;

    public UriFormBody(Context context, Uri fileUri) {
        this.context = context;
        this.fileUri = fileUri;
        useUriInfo = false;
    }

    public UriFormBody(Context context, Uri fileUri, boolean useUriInfo) {
        this.context = context;
        this.fileUri = fileUri;
        this.useUriInfo = useUriInfo;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }


    /**
     * Returns the number of bytes that will be written to {@code sink} in a call to {@link
     * #writeTo}.
     */
    @Override
    public long contentLength() {
        // Without useUriInfo this reads the entire content into a temporary buffer just to count
        // its bytes.
        return useUriInfo ? AndroidUriUtils.getRealSizeFromUri(context, fileUri) : writeOrCountBytes(null, true);
    }

    /**
     * Writes the content of this request to {@code sink}.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // On the write path the count stays 0 on success and becomes -1 only when opening or
        // copying the stream throws an IOException.
        if (writeOrCountBytes(sink, false) < 0) {
            throw new IOException("failed to read content from " + fileUri);
        }
    }

    /**
     * Either writes this request to {@code sink} or measures its content length.
     */
    private long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
        Buffer buffer;
        // Counting copies into a private Buffer that is cleared afterwards; writing copies
        // straight into the sink's own buffer, so sink must be non-null in that mode.
        if (countBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.buffer();
        }
        long byteCount = 0;
        Source source = null;
        try {
            source = Okio.source(getUriInputStream());
            buffer.writeAll(source);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            byteCount = -1;
        } catch (IOException e) {
            e.printStackTrace();
            byteCount = -1;
        } finally {
            Util.closeQuietly(source);
        }
        if (countBytes) {
            byteCount = buffer.size();
            buffer.clear();
        }
        return byteCount;
    }

    /**
     * A null Uri or a null descriptor from the resolver raises NullPointerException, which the
     * catch blocks in writeOrCountBytes do not handle; closing the returned AutoCloseInputStream
     * also closes the descriptor.
     */
    private InputStream getUriInputStream() throws FileNotFoundException {
        if (fileUri == null) {
            throw new NullPointerException("content == null");
        }
        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "r");
        if (pfd == null) {
            throw new NullPointerException("content == null");
        }
        FileInputStream fis = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
        return fis;
    }
}
