/*
 * Sends the content behind an Android Uri as an octet-stream request body, reopening it through
 * the ContentResolver each time it is measured or written. The length comes from AndroidUriUtils
 * when useUriInfo is set. Otherwise the whole content is copied into a scratch Buffer and counted,
 * which reads the Uri a second time before upload. writeTo copies into the sink's buffer and turns
 * a -1 result into an IOException.
 */
package com.fenlera.xiaolai.http.okhttp;

import android.content.ContentResolver;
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

/**
 * 文件上传时将uri转换成请求体
 */
public class UriFormBody extends RequestBody {

    private Context context;

    private Uri fileUri ;

    /**
     * Chooses whether contentLength asks AndroidUriUtils for the size or reads the content to
     * count it.
     */
    private final boolean useUriInfo ;

    public UriFormBody(Context context, Uri fileUri) {
        this.context = context;
        this.fileUri = fileUri ;
        useUriInfo = false ;
    }

    public UriFormBody(Context context, Uri fileUri, boolean useUriInfo) {
        this.context = context;
        this.fileUri = fileUri ;
        this.useUriInfo = useUriInfo ;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return useUriInfo? AndroidUriUtils.getRealSizeFromUri(context, fileUri): writeOrCountBytes(null, true);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (writeOrCountBytes(sink, false) < 0) {
            throw new IOException("failed to read content from " + fileUri);
        }
    }

    private long writeOrCountBytes(BufferedSink sink, boolean isCountBytes) {
        long byteCount = 0L;
        Buffer buffer;
        if (isCountBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.buffer();
        }
        Source source = null;
        try {
            //region 这里仅仅当作直接取Uri
            try {
                // A null uri throws NullPointerException, which none of these catches handle; a
                // failed open or read is logged and returns -1, so writeTo fails the upload.
                source = Okio.source(this.getUriInputStream());
                // This inner try handles failures while copying, and the outer catch handles a
                // failed open.
                try {
                    buffer.writeAll(source);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    byteCount = -1L;
                } catch (IOException e) {
                    e.printStackTrace();
                    byteCount = -1L;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                byteCount = -1L;
            }
            //endregion
        } finally {
            // closeQuietly accepts the null source left when opening failed.
            Util.closeQuietly(source);
        }

        // In counting mode the result is replaced by the number of bytes copied into the scratch
        // buffer, which is then emptied.
        if (isCountBytes) {
            byteCount = buffer.size();
            buffer.clear();
        }
        return byteCount;
    }

    private InputStream getUriInputStream() throws FileNotFoundException {
        if (this.fileUri == null) {
            throw new NullPointerException("content == null");
        } else {
            ContentResolver contentResolver = this.context.getContentResolver();
            // Opens read-only; a missing or unreadable Uri throws FileNotFoundException into the
            // outer catch of the caller.
            ParcelFileDescriptor fileDescriptor = contentResolver.openFileDescriptor(this.fileUri, "r");
            if (fileDescriptor == null) {
                throw new NullPointerException("content == null");
            } else {
                // AutoCloseInputStream closes the descriptor together with the stream, so the
                // closeQuietly call on the Okio source also releases the descriptor.
                return new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
            }
        }
    }
}
