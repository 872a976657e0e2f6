package com.belrebex.qoffice.mail;

import android.graphics.Bitmap;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.protocol.emailshare.EmailInfo;

import io.reactivex.Observable;

public interface MailCertService {

    /**
     * 上传证件照片识别信息
     */
    Observable<String> uploadCertImage(Bitmap bitmap);

    /**
     * 扫描证件照片后二次识别信息
     */
    Observable<String> scanCertImage(Bitmap bitmap, boolean isRe);

    /**
     * 文件加签
     */
    void signCertFile(String filePath, String digest, boolean isRe, DataCallback<String> callback);

    /**
     * 邮箱分享
     */
    Observable<String> shareEmail(EmailInfo emailInfo);

    /**
     * 邮箱证书二次认证
     */
    void verifyCertCode(String serviceId, String code, DataCallback<String> callback);

    /**
     * 邮箱解绑
     */
    void unbindEmail(String id, String code, DataCallback<Boolean> callback);

    /**
     * 获取邮箱证书列表详情
     */
    Observable<CertFileInfo> getCertFileInfo(long orgId, String id);

    /**
     * 去认证中心核实文件加签信息
     */
    void queryCertStatus(String serviceId, boolean retry, DataCallback<String> callback);


    /**
     * 取消请求结果
     */
    void cancelCertRequest(String serviceId, DataCallback<Void> callback);

    /**
     * 文件加密接口
     */
    Observable<String> encryptCert(String certId, boolean visible);

    /**
     * 退出登录
     */
    void logoutCert(DataCallback<Void> callback);

    void fetchCertToken(String orgId, String email, DataCallback<String> callback);

}
