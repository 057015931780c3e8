/*
 * Process-wide flag that OssUploader uses to allow one upload at a time.
 */
package app.upload;

/**
 * 上传状态
 */
public class UploadGuard {

    public static boolean uploading = false; //是否正在上传
}
