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
import org.robolectric.shadow.api.ShadowPicker;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * BitmapFactory as a device has it for decodeFileDescriptor: Robolectric's legacy graphics leave
 * Options.outMimeType null, a device reports the image's type (read here from the file's header).
 * The app's UploadImageTask picks the upload encoding from it. Applied to every test through
 * robolectric.properties.
 */
@Implements(value = BitmapFactory.class, shadowPicker = DeviceBitmapFactory.Picker.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {

    /** Stands in for Robolectric's own choice between its legacy and native BitmapFactory. */
    public static class Picker implements ShadowPicker<ShadowBitmapFactory> {
        @Override
        public Class<? extends ShadowBitmapFactory> pickShadowClass() {
            return DeviceBitmapFactory.class;
        }
    }

    @Implementation
    protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
        // Read before decoding: Robolectric's decode closes the descriptor. A positional read
        // leaves the descriptor's own position as it is.
        ByteBuffer head = ByteBuffer.allocate(4);
        try {
            new FileInputStream(fd).getChannel().read(head, 0);
        } catch (IOException e) {
            head.clear();
        }
        Bitmap bitmap = ShadowBitmapFactory.decodeFileDescriptor(fd, outPadding, opts);
        byte[] b = head.array();
        if (opts != null && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            opts.outMimeType = "image/png";
        } else if (opts != null && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            opts.outMimeType = "image/jpeg";
        }
        return bitmap;
    }
}
