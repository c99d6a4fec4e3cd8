package com.omega_r.libs.omegaintentbuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.omega_r.libs.omegaintentbuilder.downloader.DownloadCallback;
import com.omega_r.libs.omegaintentbuilder.handlers.ContextIntentHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in (see OmegaIntentBuilder): downloads a URL into the cache folder on a background
 * thread, then hands over a handler that shares the file through the app's FileProvider
 * (authority: package name + ".fileprovider", paths in xml/omega_file_paths).
 */
public final class ShareBuilder {
  private final Context context;
  private String url;
  private String fileName;
  private String mimeType;

  ShareBuilder(Context context) {
    this.context = context;
  }

  public ShareBuilder fileUrlWithName(String url, String fileName) {
    this.url = url;
    this.fileName = fileName;
    return this;
  }

  public ShareBuilder fileUrlWithMimeType(String url, String mimeType) {
    this.url = url;
    this.mimeType = mimeType;
    return this;
  }

  public void download(DownloadCallback callback) {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      Intent share = null;
      try {
        share = shareIntent(fetch());
      } catch (IOException | RuntimeException e) {
        Log.e("OmegaIntentBuilder", "download " + url, e);
      }
      Intent result = share;
      main.post(() -> callback.onDownloaded(result != null, new ContextIntentHandler(context, result)));
    }).start();
  }

  private File fetch() throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      if (connection.getResponseCode() / 100 != 2) {
        throw new IOException("HTTP " + connection.getResponseCode());
      }
      String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
      File folder = new File(context.getCacheDir(), "downloads");
      File file = new File(folder, name == null || name.isEmpty() ? "download" : name.replace('/', '_'));
      if (mimeType == null) {
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
      if (mimeType == null) {
        mimeType = connection.getContentType();
      }
      folder.mkdirs();
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
        }
      }
      return file;
    } finally {
      connection.disconnect();
    }
  }

  private Intent shareIntent(File file) {
    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    return new Intent(Intent.ACTION_SEND)
        .setType(mimeType != null ? mimeType : "*/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }
}
