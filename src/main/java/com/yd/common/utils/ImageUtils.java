package com.yd.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    /** Shows a grey placeholder, then the image at url once it has loaded off the main thread. */
    public static void setHeaderImage(Context context, ImageView view, String url) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
                // the placeholder stays
            }
        }).start();
    }
}
