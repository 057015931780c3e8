// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * OkGo's FileCallback: saves the reply body as destDir/fileName (the url's last segment when no
 * name is given) and reports progress through downloadProgress while it writes; the file is the
 * success body.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(destDir != null ? destDir : System.getProperty("java.io.tmpdir"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = fileName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() || segments.get(segments.size() - 1).isEmpty()
                    ? "download" : segments.get(segments.size() - 1);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        long total = body.contentLength();
        long done = 0;
        long lastPost = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = System.currentTimeMillis();
                if (total > 0 && now - lastPost >= 100) {
                    lastPost = now;
                    postProgress((float) done / total, total);
                }
            }
        }
        postProgress(1f, total > 0 ? total : done);
        return file;
    }

    private void postProgress(float fraction, long total) {
        final com.lzy.okgo.model.Progress progress = new com.lzy.okgo.model.Progress(fraction, total);
        com.lzy.okgo.OkGo.handler().post(() -> downloadProgress(progress));
    }
}
