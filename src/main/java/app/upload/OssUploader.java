/*
 * Uploads one local file at a time to an OSS bucket and announces the result over EventBus.
 * initClient must run after construction and before uploadFile, since it builds the client from
 * the stored endpoint and keys. uploadFile checks the shared UploadGuard flag, which blocks
 * uploads from every instance until the success or failure callback clears it. On success, the
 * file's public URL goes out in a TitleHolder or LabelHolder chosen by type. On failure, the same
 * holder goes out with a null URL and a toast is shown.
 */
package app.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.callback.LabelHolder;
import app.callback.TitleHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传文件类
 */
public class OssUploader {

    /**
     * Used only to build the client. Toasts use the context passed to uploadFile.
     */
    public Context context;
    public OSS ossClient;//oss客户端
    public String endpoint = "";
    public String accessKey = "";
    public String secretKey = "";
    /**
     * Target bucket for the put. The public URL built on success names titobucket whatever this
     * field holds.
     */
    public String bucket;
    public ProgressListener progressListener;

    /**
     * The arguments come in the order access key, secret key, endpoint, bucket.
     */
    public OssUploader(Context ct, String ak, String sk, String end, String bt) {
        this.context = ct;
        this.endpoint = end;
        this.bucket = bt;
        this.accessKey = ak;
        this.secretKey = sk;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /**
     * 异步上传
     *
     * @param context
     * @param keyFile 上传文件名
     * @param photo   上传文件路径
     * @param type    上传成功后发送的事件类型
     */
    public void uploadFile(final Context context, final String keyFile, final String photo, final int type) {
        // A call made while another upload runs is ignored, with no event and no toast.
        if (!UploadGuard.uploading) {
            UploadGuard.uploading = true;
            if (keyFile != null && !keyFile.equals("")) {
                // keyFile is the object's name in the bucket, and photo is the local file path.
                PutObjectRequest put = new PutObjectRequest(bucket, keyFile, photo);
                if (photo != null && !photo.equals("")) {
                    //进度显示
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                            // Percent runs from 0 to 100, e.g. 512 of 2048 bytes gives 25.0.
                            // Because this is double division, a totalSize of 0 gives NaN or
                            // infinity rather than an exception.
                            final double percent = ((double) currentSize * 1.0) / ((double) totalSize) * 100;
                            //上传百分比
                            if (progressListener != null) {
                                // The listener is read on each report, so one set after the upload
                                // starts still gets later progress.
                                progressListener.onProgress2(percent);
                            }
                        }
                    });
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {//上传成功
                            // The flag is cleared before the events go out, so a subscriber may
                            // start the next upload.
                            UploadGuard.uploading = false;
                            // Types 1 and 4 both send a TitleHolder, and type 2 sends a
                            // LabelHolder. Any other type sends no event.
                            switch (type) {
                                case 1:
                                    EventBus.getDefault().post(new TitleHolder(ossClient.presignPublicObjectURL("titobucket", putObjectRequest.getObjectKey())));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new LabelHolder(ossClient.presignPublicObjectURL("titobucket", putObjectRequest.getObjectKey())));
                                    break;
                                case 4:
                                    EventBus.getDefault().post(new TitleHolder(ossClient.presignPublicObjectURL("titobucket", putObjectRequest.getObjectKey())));
                                    break;
                            }
                            Log.e("sujd/////", "---" + ossClient.presignPublicObjectURL("titobucket", putObjectRequest.getObjectKey()));
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {//上传失败
                            // Cleared first so that a later upload can run even though this one
                            // failed.
                            UploadGuard.uploading = false;
                            if (e != null) {
                                Log.e("sujd/////", e.getMessage());
                                e.printStackTrace();
                            }
                            if (e1 != null) {
                                Log.e("sujd/////", e1.getMessage());
                            }
                            // The screen that waits for this upload is told, with no URL.
                            if (type == 2) {
                                EventBus.getDefault().post(new LabelHolder(null));
                            } else if (type == 1 || type == 4) {
                                EventBus.getDefault().post(new TitleHolder(null));
                            }
                            // The SDK answers off the main thread; the toast is shown on it.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            } else {
                // Shown on the calling thread, which must therefore be able to show a Toast.
                Toast.makeText(context, "文件名不能为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化配置
     */
    public void initClient() {
        // Each call replaces ossClient with a new client built from the current fields.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * Receives upload progress as a percentage between 0 and 100.
     */
    public interface ProgressListener {
        void onProgress2(double p);
    }

}
