package com.belrebex.qoffice.mail;

import android.graphics.Bitmap;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.protocol.emailshare.EmailInfo;

import io.reactivex.Observable;

public interface MailCertService {

    /**
     * Uploads the bitmap as PNG to the avatar path and emits its url.
     */
    Observable<String> uploadAvatarBitmap(Bitmap bitmap);

    /**
     * Uploads the bitmap as PNG to the file path and emits its url.
     */
    Observable<String> uploadBitmap(Bitmap bitmap, boolean needOri);

    /**
     * Uploads the file to the given url, on the calling thread when sync is set.
     */
    void uploadFileToUrl(String url, String filePath, boolean sync, DataCallback<String> callback);

    /**
     * 邮箱分享
     */
    Observable<String> shareEmail(EmailInfo emailInfo);

    /**
     * Downloads uri into pathDir, under the MD5 of uri.
     */
    void downloadToDir(String uri, String pathDir, DataCallback<String> callback);

    /**
     * Asks url with the image's digest whether the image changed: true for a non-empty reply.
     */
    void checkImageChanged(String url, String digest, DataCallback<Boolean> callback);

    /**
     * Registers the file with the cloud cert service, uploads it when given an upload url, and confirms it.
     */
    Observable<CertFileInfo> uploadCertFile(long orgId, String filePath);

    /**
     * Uploads the file in the background and calls back with its url on the main thread.
     */
    void uploadFileInBackground(String filePath, boolean needOri, DataCallback<String> callback);


    /**
     * Uploads the file to the avatar path.
     */
    void uploadAvatar(String filePath, DataCallback<Void> callback);

    /**
     * Uploads the file and emits its url.
     */
    Observable<String> uploadFile(String filePath, boolean needOri);

    /**
     * Deletes the avatar.
     */
    void deleteAvatar(DataCallback<Void> callback);

    void downloadFile(String uri, String toSavePath, DataCallback<String> callback);

}
