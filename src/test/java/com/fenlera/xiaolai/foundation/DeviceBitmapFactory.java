package com.fenlera.xiaolai.foundation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * BitmapFactory as a device has it for decodeFileDescriptor: Robolectric's legacy graphics leave
 * Options.outMimeType null, a device reports the image's type (read here from the file's header).
 * The app's UploadImageTask picks the upload encoding from it.
 */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap bitmap = ShadowBitmapFactory.decodeFileDescriptor(fd, outPadding, opts);
        if (opts != null) {
            ByteBuffer head = ByteBuffer.allocate(4);
            try {
                // Positional read: the descriptor's own position is left as it is.
                new FileInputStream(fd).getChannel().read(head, 0);
            } catch (IOException e) {
                return bitmap;
            }
            byte[] b = head.array();
            if ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                opts.outMimeType = "image/png";
            } else if ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
                opts.outMimeType = "image/jpeg";
            }
        }
        return bitmap;
    }
}
