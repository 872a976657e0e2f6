/*
 * Stand-in for libInfosecSM, the closed native library that cn.com.brivotia.mobile.android.IMSSdk
 * loads (System.loadLibrary("InfosecSM")) and that can't be had. It holds IMSSdk's
 * initializationNative and cert.InfosecCert's certificate store, and hands the key, request and
 * PIN work on to OpenSSL's libcrypto. stubs/native/build.sh builds it.
 *
 * The store is the folder infosec/ in the app's files folder (set by initializationNative):
 * createP10 makes an SM2 key and a PKCS#10 request signed with SM3, and keeps the key, encrypted
 * under the PIN it is given (PKCS#8, SM4-CBC), as pending.key; importCert keeps the issued
 * certificate as ALIAS.cer (Base64 DER) and the pending key as ALIAS.key.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>
#include <openssl/evp.h>
#include <openssl/pem.h>
#include <openssl/x509.h>

#define FN(name) Java_cn_com_brivotia_mobile_android_cert_InfosecCert_##name

#define PIN_OK 10000
#define PIN_WRONG 0
#define NO_KEY (-1)

static char store[4096];

/* path of the store's file NAME.EXT */
static void path(char *out, const char *name, const char *ext) {
    snprintf(out, 4200, "%s/%s.%s", store, name, ext);
}

/* a jstring's UTF-8 chars in new memory ("" for null); free() it */
static char *chars(JNIEnv *env, jstring s) {
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    char *copy = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return copy;
}

static int pass(char *buf, int size, int rwflag, void *pin) {
    int n = (int) strlen(pin);
    if (n > size) n = size;
    memcpy(buf, pin, (size_t) n);
    return n;
}

static EVP_PKEY *read_key(const char *file, char *pin) {
    FILE *f = fopen(file, "r");
    if (!f) return NULL;
    EVP_PKEY *key = PEM_read_PrivateKey(f, NULL, pass, pin);
    fclose(f);
    return key;
}

/* writes key encrypted under pin to file, through a temporary file */
static int write_key(const char *file, EVP_PKEY *key, char *pin) {
    char tmp[4300];
    snprintf(tmp, sizeof tmp, "%s.tmp", file);
    FILE *f = fopen(tmp, "w");
    int ok = f && PEM_write_PKCS8PrivateKey(f, key, EVP_sm4_cbc(), NULL, 0, pass, pin);
    if (f) fclose(f);
    return ok && rename(tmp, file) == 0;
}

/* the certificate kept for alias as Base64 text, NULL when there is none; free() it */
static char *read_cert_text(const char *alias) {
    char file[4200];
    path(file, alias, "cer");
    FILE *f = fopen(file, "r");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    rewind(f);
    char *text = malloc((size_t) n + 1);
    text[fread(text, 1, (size_t) n, f)] = 0;
    fclose(f);
    return text;
}

/* DER bytes of Base64 text (whitespace skipped); *len 0 when it isn't Base64 */
static unsigned char *unbase64(const char *text, int *len) {
    size_t n = strlen(text), m = 0;
    char *clean = malloc(n + 1);
    for (size_t i = 0; i < n; i++) {
        if (!strchr(" \r\n\t", text[i])) clean[m++] = text[i];
    }
    clean[m] = 0;
    unsigned char *der = malloc(m + 1);
    *len = m % 4 ? -1 : EVP_DecodeBlock(der, (unsigned char *) clean, (int) m);
    for (size_t i = m; *len > 0 && i > 0 && clean[i - 1] == '='; i--) (*len)--;
    if (*len < 0) *len = 0;
    free(clean);
    return der;
}

static X509 *read_cert(const char *alias) {
    char *text = read_cert_text(alias);
    if (!text) return NULL;
    int len;
    unsigned char *der = unbase64(text, &len);
    const unsigned char *p = der;
    X509 *cert = len ? d2i_X509(NULL, &p, len) : NULL;
    free(der);
    free(text);
    return cert;
}

static jobjectArray strings(JNIEnv *env, char **items, int n) {
    jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; a && i < n; i++) {
        (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, items[i]));
    }
    return a;
}

JNIEXPORT jboolean JNICALL Java_cn_com_brivotia_mobile_android_IMSSdk_initializationNative(JNIEnv *env, jclass cls, jobject ctx) {
    if (!ctx) return JNI_FALSE;
    jmethodID filesDir = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, ctx), "getFilesDir", "()Ljava/io/File;");
    jobject dir = filesDir ? (*env)->CallObjectMethod(env, ctx, filesDir) : NULL;
    if ((*env)->ExceptionCheck(env) || !dir) return JNI_FALSE;
    jmethodID absolute = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, dir), "getAbsolutePath", "()Ljava/lang/String;");
    char *base = chars(env, (jstring) (*env)->CallObjectMethod(env, dir, absolute));
    snprintf(store, sizeof store, "%s/infosec", base);
    free(base);
    mkdir(store, 0700);
    return access(store, W_OK) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(checkCertExistNative)(JNIEnv *env, jobject self, jstring keyAlias) {
    char *alias = chars(env, keyAlias), file[4200];
    path(file, alias, "cer");
    free(alias);
    return access(file, F_OK) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL FN(checkPINNative)(JNIEnv *env, jobject self, jstring keyAlias, jstring PIN) {
    char *alias = chars(env, keyAlias), *pin = chars(env, PIN), file[4200];
    path(file, alias, "key");
    EVP_PKEY *key = read_key(file, pin);
    jint result = key ? PIN_OK : access(file, F_OK) == 0 ? PIN_WRONG : NO_KEY;
    EVP_PKEY_free(key);
    free(alias);
    free(pin);
    return result;
}

JNIEXPORT jboolean JNICALL FN(changePINNative)(JNIEnv *env, jobject self, jstring keyAlias, jstring oldPIN, jstring newPIN) {
    char *alias = chars(env, keyAlias), *old = chars(env, oldPIN), *pin = chars(env, newPIN), file[4200];
    path(file, alias, "key");
    EVP_PKEY *key = read_key(file, old);
    int ok = key && write_key(file, key, pin);
    EVP_PKEY_free(key);
    free(alias); free(old); free(pin);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* action 0: the common name of the certificate's subject */
JNIEXPORT jstring JNICALL FN(getCertInfoNative)(JNIEnv *env, jobject self, jstring keyAlias, jint action) {
    char *alias = chars(env, keyAlias), cn[1024];
    X509 *cert = read_cert(alias);
    int n = cert && action == 0 ? X509_NAME_get_text_by_NID(X509_get_subject_name(cert), NID_commonName, cn, sizeof cn) : -1;
    X509_free(cert);
    free(alias);
    return n >= 0 ? (*env)->NewStringUTF(env, cn) : NULL;
}

/* the certificate as Base64 DER, in an array of one; an empty array when there is none */
JNIEXPORT jobjectArray JNICALL FN(getCertNative)(JNIEnv *env, jobject self, jstring keyAlias, jint action) {
    char *alias = chars(env, keyAlias), *text = read_cert_text(alias);
    jobjectArray result = strings(env, &text, text ? 1 : 0);
    free(text);
    free(alias);
    return result;
}

JNIEXPORT jobjectArray JNICALL FN(getAliasNative)(JNIEnv *env, jobject self) {
    char *names[1024];
    int n = 0;
    DIR *dir = opendir(store);
    for (struct dirent *e; dir && n < 1024 && (e = readdir(dir)) != NULL; ) {
        size_t l = strlen(e->d_name);
        if (l > 4 && strcmp(e->d_name + l - 4, ".cer") == 0) names[n++] = strndup(e->d_name, l - 4);
    }
    if (dir) closedir(dir);
    jobjectArray result = strings(env, names, n);
    while (n > 0) free(names[--n]);
    return result;
}

/* commonName goes into the request's subject; SM2 keys are 256 bits whatever size asks */
JNIEXPORT jstring JNICALL FN(createP10Native)(JNIEnv *env, jobject self, jstring commonName, jstring PIN, jstring oldP10, jint size) {
    char *cn = chars(env, commonName), *pin = chars(env, PIN), file[4200];
    path(file, "pending", "key");
    EVP_PKEY *key = EVP_PKEY_Q_keygen(NULL, NULL, "SM2");
    X509_REQ *req = X509_REQ_new();
    unsigned char *der = NULL;
    int n = 0;
    if (key && X509_REQ_set_version(req, 0)
        && X509_NAME_add_entry_by_txt(X509_REQ_get_subject_name(req), "CN", MBSTRING_UTF8, (unsigned char *) cn, -1, -1, 0)
        && X509_REQ_set_pubkey(req, key) && X509_REQ_sign(req, key, EVP_sm3()) > 0
        && write_key(file, key, pin)) {
        n = i2d_X509_REQ(req, &der);
    }
    char *b64 = malloc(4 * ((size_t) (n > 0 ? n : 0) + 2) / 3 + 4);
    if (n > 0) EVP_EncodeBlock((unsigned char *) b64, der, n);
    jstring result = n > 0 ? (*env)->NewStringUTF(env, b64) : NULL;
    free(b64);
    OPENSSL_free(der);
    X509_REQ_free(req);
    EVP_PKEY_free(key);
    free(cn);
    free(pin);
    return result;
}

/* keeps the certificate for IK, with the key of the last request */
JNIEXPORT jboolean JNICALL FN(importCertNative)(JNIEnv *env, jobject self, jstring b64cert, jstring IK) {
    char *text = chars(env, b64cert), *alias = chars(env, IK), pending[4200], keyFile[4200], certFile[4200];
    path(pending, "pending", "key");
    path(keyFile, alias, "key");
    path(certFile, alias, "cer");
    int len;
    unsigned char *der = unbase64(text, &len);
    const unsigned char *p = der;
    X509 *cert = len ? d2i_X509(NULL, &p, len) : NULL;
    FILE *f = NULL;
    int ok = cert && access(pending, F_OK) == 0 && (f = fopen(certFile, "w")) != NULL
             && fputs(text, f) >= 0;
    if (f) ok = fclose(f) == 0 && ok;
    ok = ok && rename(pending, keyFile) == 0;
    X509_free(cert);
    free(der);
    free(text);
    free(alias);
    return ok ? JNI_TRUE : JNI_FALSE;
}

static jboolean remove_cert(JNIEnv *env, jstring keyAlias) {
    char *alias = chars(env, keyAlias), file[4200];
    path(file, alias, "key");
    unlink(file);
    path(file, alias, "cer");
    free(alias);
    return unlink(file) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(deleteCertNative)(JNIEnv *env, jobject self, jstring keyAlias) {
    return remove_cert(env, keyAlias);
}

/* like deleteCert, and drops a request's key that no certificate took */
JNIEXPORT jboolean JNICALL FN(clearDataNative)(JNIEnv *env, jobject self, jstring keyAlias) {
    char pending[4200];
    path(pending, "pending", "key");
    unlink(pending);
    return remove_cert(env, keyAlias);
}
