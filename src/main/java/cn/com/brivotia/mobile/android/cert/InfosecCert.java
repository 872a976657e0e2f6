/*
 * Manages certificates held by native code, adding server steps in front of the calls that change
 * the store. requestCert and updateCert share one path. A first JSON call to the CA host must
 * answer code "200", then createP10 gets or sets a key factor and builds a certificate request. A
 * second server must then answer resultcode "000000", and the certificate it returns is imported.
 * Every network call blocks on Future.get, and the shared IMSSdk.RESULT_CODE written here is read
 * back by checkPIN.
 */
package cn.com.brivotia.mobile.android.cert;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.net.JSONObjectCallable;
import cn.com.brivotia.mobile.android.util.Util;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书类
 */
public class InfosecCert {

    // 操作系统信息
    public static final String SDK_VERSION = Build.VERSION.RELEASE;
    // 手机型号信息（格式：品牌:型号）
    public static final String PHONE_MODEL = Build.BRAND + ":" + Build.MODEL;

    /**
     * 下载证书，即申请证书
     *
     * @param accessIden 存证时返回的流水号
     * @param projectIden 存证时返回的项目标识
     * @param certID 用户ID
     * @param custName 持证人姓名 选填
     * @param mobileNo 手机号码 选填
     * @param PIN    PIN值
     * @return 下载是否成功
     */
    public boolean requestCert(String accessIden, String projectIden, String certID, String custName, String mobileNo, String PIN) {
        // Stays false unless importCert succeeds, and every caught exception forces it back to
        // false.
        boolean isSuccess = false;
        String action = "" + IMSSdk.CA_HOST + "/YunDun/api/requestCert";
        String name = custName == null ? "" : custName;//如果用户传进来的名字为空，则不处理
        // certID and custName are not part of this first call; it carries only the two
        // identifiers, the phone number and the device details.
        Map<String, String> param = new HashMap<>();
        param.put("accessIden", accessIden);
        param.put("projectIden", projectIden);
        param.put("mobileNo", mobileNo);
        param.put("phoneModel", PHONE_MODEL);
        param.put("sysVersion", SDK_VERSION);
        JSONObjectCallable callable = new JSONObjectCallable(action, param);
        String msg = "";
        try {
            // submit(...).get() blocks the calling thread until the HTTP call ends. A failure
            // inside the callable arrives as ExecutionException, and a missing "code" or "msg" key
            // throws JSONException; both are caught below.
            JSONObject result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
            String code = result.getString("code");
            msg = result.getString("msg");
            if (TextUtils.equals("200", code)) {
                // The subject is the given name, or, when that is empty, the stored userName
                // (defaulting to certID), followed by "@" and the device identifier. For example,
                // name "A" and identifier "x1" give "A@x1". An empty or null result from createP10
                // skips everything below, so the method returns false.
                String p10 = createP10(certID, TextUtils.isEmpty(name)? PreferenceManager.getDefaultSharedPreferences(IMSSdk.mContext).getString("userName", certID)
                        .concat("@").concat(Util.getIdentifier(IMSSdk.mContext)):name.concat("@").concat(Util.getIdentifier(IMSSdk.mContext)), PIN);
                if (!TextUtils.isEmpty(p10)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", certID);
                    // Optional fields are added only when non-empty, so the server sees them
                    // absent rather than blank.
                    if(!TextUtils.isEmpty(name)) {
                        params.put("name", name);
                    }
                    if(!TextUtils.isEmpty(mobileNo)) {
                        params.put("mobile", mobileNo);
                    }
                    params.put("", p10);
                    // The device identifier that ends the request subject is also sent as its own
                    // field.
                    params.put("imei", Util.getIdentifier(IMSSdk.mContext));
                    String url = IMSSdk.PROTOCOL + "://" + IMSSdk.HOST + "/" + IMSSdk.APP_NAME;
                    //如果参数姓名和手机号都传了，则请求带手机号和姓名的地址
                    String path = (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobileNo))? url + "/cert/requestCert.action" : url + "/cert/requestCertHN.action";
                    callable = new JSONObjectCallable(path, params);
                    result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
                    // RESULT_CODE is static state shared across calls; the catch blocks reset it
                    // to empty, and checkPIN reads that state.
                    IMSSdk.RESULT_CODE = result.getString("resultcode");
                    if (TextUtils.equals("000000", IMSSdk.RESULT_CODE)) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(IMSSdk.mContext);
                        // userName is written only when absent, so the first certID issued stays
                        // the stored default used for later subjects.
                        String userName = sharedPreferences.getString("userName", null);
                        if (TextUtils.isEmpty(userName)) {
                            userName = certID;
                            sharedPreferences.edit().putString("userName", userName).apply();
                        }
                        // The certificate is taken from the response and stored under certID by
                        // native code; only a successful import leads to the saveDownInfo call.
                        isSuccess = importCert(result.getString(""), certID);
                        //下载证书成功后，调接口保存对应关系
                        if (isSuccess) {
                            action = "http://" + IMSSdk.CA_HOST + "/YunDun/api/saveDownInfo";
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("accessIden", accessIden);
                            params1.put("certNum", certID);
                            params1.put("custName", name);
                            params1.put("mobileNo", mobileNo);
                            params1.put("phoneModel", PHONE_MODEL);
                            params1.put("sysVersion", SDK_VERSION);
                            callable = new JSONObjectCallable(action, params1);
                            // The saveDownInfo response is not inspected, so an error code there
                            // does not change the result; an exception here still sets isSuccess
                            // to false.
                            IMSSdk.mExecutorService.submit(callable).get();

                        }
                    } else {
                        msg = "requestCert: " + "响应码 = " + IMSSdk.RESULT_CODE;
                    }
                }
            } else {
                msg = "requestCert: " + "响应码 = " + code + ":" + msg;
            }
        } catch (InterruptedException | ExecutionException | JSONException e) {
            e.printStackTrace();
            msg += e.toString();
            IMSSdk.RESULT_CODE = "";
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 检测证书是否存在
     *
     * @param certID 用户ID
     * @return 检测结果
     */
    public boolean checkCertExist(String certID) {
        // createP10 relies on this to choose between reading an existing key factor and setting a
        // new one.
        return checkCertExistNative(certID);
    }

    /**
     * 删除证书
     *
     * @param accessIden 存证时返回的流水号
     * @param projectIden 存证时返回的项目标识
     * @param certID 用户ID
     * @param PIN    PIN值
     * @return 删除是否成功
     */
    public boolean deleteCert(String accessIden, String projectIden, String certID, String PIN) {
        boolean isSuccess = false;
        String url = "" + IMSSdk.CA_HOST + "/YunDun/api/deleteCert";
        Map<String, String> param = new HashMap<>();
        param.put("accessIden", accessIden);
        param.put("projectIden", projectIden);
        JSONObjectCallable callable = new JSONObjectCallable(url, param);
        String msg = "";
        try {
            // The local certificate is removed only when the server returned "200" and checkPIN
            // returned exactly 10000; any other PIN result leaves it in place and returns false.
            JSONObject result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
            String code = result.getString("code");
            msg = result.getString("msg");
            if (TextUtils.equals("200", code)) {
                if (10000 == checkPIN(certID, PIN)) {
                    isSuccess = deleteCertNative(certID);
                }
            } else {
                msg = "deleteCert: " + "响应码 = " + code + ":" + msg;
            }
        } catch (InterruptedException | ExecutionException | JSONException e) {
            e.printStackTrace();
            msg += e.toString();
            IMSSdk.RESULT_CODE = "";
        }
        return isSuccess;
    }

    /**
     * 更新证书
     *
     * @param accessIden 存证时返回的流水号
     * @param projectIden 存证时返回的项目标识
     * @param certID 用户ID
     * @param PIN    PIN值
     * @return 更新是否成功
     */
    public boolean updateCert(String accessIden, String projectIden, String certID, String PIN) {
        boolean isSuccess = false;
        // The phone number is the slice from index 3 up to 14, exclusive, of the action-0 info: 11
        // characters. This runs before the try block, so a null or shorter string throws to the
        // caller.
        String mobileNo = getCertInfo(certID, 0).substring(3, 14);
        String action = "http://" + IMSSdk.CA_HOST + "/YunDun/api/updateCert";
        Map<String, String> param = new HashMap<>();
        param.put("accessIden", accessIden);
        param.put("projectIden", projectIden);
        param.put("mobileNo", mobileNo);
        param.put("phoneModel", PHONE_MODEL);
        param.put("sysVersion", SDK_VERSION);
        JSONObjectCallable callable = new JSONObjectCallable(action, param);
        String msg = "";
        try {
            JSONObject result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
            String code = result.getString("code");
            msg = result.getString("msg");
            if (TextUtils.equals("200", code)) {
                // The same action-0 info string becomes the request subject. Because a certificate
                // already exists under certID, createP10 reads the stored key factor rather than
                // setting one.
                String p10 = createP10(certID, getCertInfo(certID, 0), PIN);
                if (!TextUtils.isEmpty(p10)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", certID);
                    params.put("", p10);
                    params.put("imei", Util.getIdentifier(IMSSdk.mContext));
                    // Unlike requestCert, no name or mobile is sent, and no saveDownInfo step
                    // follows the import.
                    String url = IMSSdk.PROTOCOL + "://" + IMSSdk.HOST + "/" + IMSSdk.APP_NAME + "/cert/updateCert.action";
                    callable = new JSONObjectCallable(url, params);
                    result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
                    IMSSdk.RESULT_CODE = result.getString("resultcode");
                    if (TextUtils.equals("000000", IMSSdk.RESULT_CODE)) {
                        isSuccess = importCert(result.getString(""), certID);
                    } else {
                        msg = "updateCert: " + "响应码 = " + IMSSdk.RESULT_CODE;
                    }
                }
            } else {
                msg = "" + code + ":" + msg;
            }
        } catch (ExecutionException | InterruptedException | JSONException e) {
            e.printStackTrace();
            msg += e.toString();
            IMSSdk.RESULT_CODE = "";
        }
        return isSuccess;
    }

    /**
     * 修改PIN
     *
     * @param accessIden 存证时返回的流水号
     * @param projectIden 存证时返回的项目标识
     * @param certID 证书名（唯一）
     * @param oldPIN 修改前的PIN
     * @param newPIN 要修改成的PIN
     * @return 修改是否成功
     */
    public boolean changePIN(String accessIden, String projectIden, String certID, String oldPIN, String newPIN) {
        boolean isSuccess;
        String url = "http://" + IMSSdk.CA_HOST + "/YunDun/api/changePin";
        Map<String, String> param = new HashMap<>();
        param.put("accessIden", accessIden);
        param.put("projectIden", projectIden);
        JSONObjectCallable callable = new JSONObjectCallable(url, param);
        String factor = "";
        String msg = "";
        try {
            JSONObject result = (JSONObject) IMSSdk.mExecutorService.submit(callable).get();
            String code = result.getString("code");
            msg = result.getString("msg");
            // A non-"200" answer returns false before any key factor is touched.
            if (!TextUtils.equals("200", code)) {
                msg = "changePIN: " + "响应码 = " + code + ":" + msg;
                return false;
            }
            // changeKeyFactor gives the factor that is combined with both PINs below; an empty
            // result stops the change.
            factor = Util.changeKeyFactor(certID, oldPIN, newPIN);
            if (TextUtils.isEmpty(factor)) {
                return false;
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            msg += e.toString();
            IMSSdk.RESULT_CODE = "";
        } catch (JSONException e) {
            e.printStackTrace();
            msg += e.toString();
            IMSSdk.RESULT_CODE = "";
        }
        // Native code receives each PIN XORed with the factor rather than the PIN itself.
        isSuccess = changePINNative(certID, Util.xor(factor, oldPIN), Util.xor(factor, newPIN));
        return isSuccess;
    }

    /**
     * 检查PIN是否正确
     *
     * @param certID 证书名（唯一）
     * @param PIN    输入的PIN
     * @return 检查结果
     */
    public int checkPIN(String certID, String PIN) {
        // Values come from native code except -1, which is set here when no key factor is
        // available and RESULT_CODE is non-empty. deleteCert treats 10000 as a match.
        int ret;
        // An empty or null PIN reaches native code as null, with no factor applied.
        if (TextUtils.isEmpty(PIN)) {
            ret = checkPINNative(certID, null);
        } else {
            String factor = Util.getKeyFactor(certID, PIN);
            if (TextUtils.isEmpty(factor)) {
                // RESULT_CODE is empty after any caught exception in this class. In that state the
                // PIN is combined with an empty factor instead of being rejected with -1.
                if (TextUtils.equals(IMSSdk.RESULT_CODE, "")) {
                    ret = checkPINNative(certID, Util.xor("", PIN));
                } else {
                    ret = -1;
                }
            } else {
                ret = checkPINNative(certID, Util.xor(factor, PIN));
            }
        }
        return ret;
    }

    /**
     * 获取用户证书信息
     *
     * @param certID 证书名（唯一）
     * @param action 请求的信息种类
     * @return 相应的信息
     */
    public String getCertInfo(String certID, int action) {
        // updateCert uses action 0 both for the phone-number slice and for the request subject.
        return getCertInfoNative(certID, action);
    }

    /**
     * 获取所有证书的IK标识（自定义的证书别名）
     *
     * @return IK标识字符串
     */
    public String[] getAlias() {
        return getAliasNative();
    }

    /**
     * 清空签名证书数据
     *
     * @param certID 申请证书时输入的证书别名
     * @return true or false
     */
    public boolean clearData(String certID) {
        // Goes straight to native code; unlike deleteCert, it makes no server call and does no PIN
        // check.
        return clearDataNative(certID);
    }

    /**
     * 获取证书
     *
     * @param certID 申请证书时输入的证书别名
     * @return 证书对象
     */
    public X509Certificate getCert(String certID) {
        // Only the first element of the native array is used; a null or empty array throws here,
        // outside the try block.
        String[] certsB64 = getCertNative(certID, 0);
        String certB64 = certsB64[0];
        X509Certificate certificate = null;
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("");
            // The stored Base64 text is decoded with Android's Base64 and parsed; on
            // CertificateException the trace is printed and null is returned.
            certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(Base64.decode(certB64, Base64.DEFAULT)));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return certificate;
    }

    /**
     * 获取Base64编码证书
     *
     * @param certID 申请证书时输入的证书别名
     * @return Base64证书
     */
    public String getBase64Cert(String certID) {
        String pem = "";
        try {
            X509Certificate cert = getCert(certID);
            if (cert != null) {
                // Re-encodes the parsed certificate's DER bytes, and Base64.DEFAULT inserts line
                // breaks. Any exception, including one thrown inside getCert, leaves the empty
                // result.
                pem = Base64.encodeToString(cert.getEncoded(), Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pem;
    }

    /**
     * Used by requestCert and updateCert to store the server's Base64 certificate under certID.
     */
    private boolean importCert(String base64Cert, String certID) {
        return importCertNative(base64Cert, certID);
    }

    /**
     * Builds the certificate request for the subject userID. When a certificate already exists
     * under IK, the stored key factor is read with the PIN; otherwise a new factor is set. A null
     * factor returns null, which callers treat as no request; the native call gets the PIN XORed
     * with the factor and size 256.
     */
    private String createP10(String IK, String userID, String PIN) {
        String factor;
        if (checkCertExist(IK)) {
            factor = Util.getKeyFactor(IK, PIN);
        } else {
            factor = Util.setKeyFactor(IK, PIN);
        }
        if (null == factor) {
            return null;
        }
        return createP10Native(userID, Util.xor(factor, PIN), "", 256);
    }

    /**
     * Builds 6 distinct characters from the 36 digits and uppercase letters. A repeated draw
     * decrements i so that slot is drawn again: drawing "A" then "A" keeps one "A" and retries the
     * second position.
     */
    public String getRandomNum() {
        String num = "";
        char[] p = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        // 生成6位互不重复的字符
        for (int i = 0; i < 6; i++) {
            char c = p[(int) (Math.random() * p.length)];
            if (num.contains(String.valueOf(c))) {
                i--;
            } else {
                num += c;
            }
        }
        return num;
    }

    @Keep
    native private boolean checkCertExistNative(String keyAlias);

    @Keep
    native private boolean changePINNative(String keyAlias, String oldPIN, String newPIN);

    /**
     * Returns an int status; deleteCert accepts only 10000 as a correct PIN.
     */
    @Keep
    native private int checkPINNative(String keyAlias, String PIN);

    @Keep
    native private String getCertInfoNative(String keyAlias, int action);

    @Keep
    native private String[] getCertNative(String keyAlias, int action);

    @Keep
    native private String[] getAliasNative();

    /**
     * Called only from createP10, with the factor-masked PIN and size 256.
     */
    @Keep
    native private String createP10Native(String commonName, String PIN, String oldP10, int size);

    @Keep
    native private boolean importCertNative(String b64cert, String IK);

    @Keep
    native private boolean deleteCertNative(String keyAlias);

    @Keep
    native private boolean clearDataNative(String keyAlias);

}
