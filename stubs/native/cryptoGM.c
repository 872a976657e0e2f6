/*
 * Stand-in for libcryptoGM, the closed native library that cn.com.brivotia.mobile.android.IMSSdk
 * loads (System.loadLibrary("cryptoGM")) and that can't be had. It holds the native methods of
 * algorithm.SM2, SM3, SM4 and Random and hands their work on to OpenSSL's libcrypto (SM2, SM3,
 * SM4 and its random generator). stubs/native/build.sh builds it.
 *
 * Formats: an SM2 private key is 32 bytes, a public key x||y (64 bytes; 65 with the 04 prefix are
 * taken too); genKeyPair gives private||public (96 bytes). encode gives C1||C3||C2, ans1Encode the
 * ASN.1 form; decode takes either. sign signs the digest as given (getE's e) and gives the DER
 * signature. SM4 runs in CBC mode with PKCS#7 padding and a 16-byte iv. A failure gives an empty
 * array.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/asn1.h>
#include <openssl/core_names.h>
#include <openssl/ec.h>
#include <openssl/evp.h>
#include <openssl/obj_mac.h>
#include <openssl/param_build.h>
#include <openssl/rand.h>

#define FN(cls, name) Java_cn_com_brivotia_mobile_android_algorithm_##cls##_##name

/* SM2's default user ID (GM/T 0009) */
static const char SM2_ID[] = "1234567812345678";

/* Copies a byte[] (null counts as empty) into new memory; free() it. */
static unsigned char *in_bytes(JNIEnv *env, jbyteArray a, size_t *len) {
    *len = a ? (size_t) (*env)->GetArrayLength(env, a) : 0;
    unsigned char *p = malloc(*len + 1);
    if (*len) (*env)->GetByteArrayRegion(env, a, 0, (jsize) *len, (jbyte *) p);
    return p;
}

/* A new byte[] holding len bytes of p; empty when p is NULL. */
static jbyteArray out_bytes(JNIEnv *env, const unsigned char *p, size_t len) {
    if (!p) len = 0;
    jbyteArray a = (*env)->NewByteArray(env, (jsize) len);
    if (a && len) (*env)->SetByteArrayRegion(env, a, 0, (jsize) len, (const jbyte *) p);
    return a;
}

static void seed(JNIEnv *env, jbyteArray s) {
    size_t n;
    unsigned char *p = in_bytes(env, s, &n);
    if (n) RAND_seed(p, (int) n);
    free(p);
}

/* An SM2 key from a 32-byte private key (its public key worked out) or from a public key. */
static EVP_PKEY *sm2_key(const unsigned char *pri, size_t pril, const unsigned char *pub, size_t publ) {
    EVP_PKEY *key = NULL;
    EC_GROUP *group = EC_GROUP_new_by_curve_name(NID_sm2);
    EC_POINT *q = EC_POINT_new(group);
    BIGNUM *d = NULL;
    unsigned char point[65];
    int ok = 0;
    if (pri && pril == 32) {
        d = BN_bin2bn(pri, 32, NULL);
        ok = EC_POINT_mul(group, q, d, NULL, NULL, NULL)
             && EC_POINT_point2oct(group, q, POINT_CONVERSION_UNCOMPRESSED, point, 65, NULL) == 65;
    } else if (!pri && (publ == 64 || (publ == 65 && pub[0] == 4))) {
        point[0] = 4;
        memcpy(point + 1, pub + publ - 64, 64);
        ok = 1;
    }
    OSSL_PARAM_BLD *bld = OSSL_PARAM_BLD_new();
    OSSL_PARAM *params = NULL;
    EVP_PKEY_CTX *ctx = EVP_PKEY_CTX_new_from_name(NULL, "SM2", NULL);
    ok = ok && OSSL_PARAM_BLD_push_utf8_string(bld, OSSL_PKEY_PARAM_GROUP_NAME, SN_sm2, 0)
         && OSSL_PARAM_BLD_push_octet_string(bld, OSSL_PKEY_PARAM_PUB_KEY, point, 65)
         && (!d || OSSL_PARAM_BLD_push_BN(bld, OSSL_PKEY_PARAM_PRIV_KEY, d))
         && (params = OSSL_PARAM_BLD_to_param(bld)) != NULL
         && EVP_PKEY_fromdata_init(ctx) > 0
         && EVP_PKEY_fromdata(ctx, &key, d ? EVP_PKEY_KEYPAIR : EVP_PKEY_PUBLIC_KEY, params) > 0;
    EVP_PKEY_CTX_free(ctx);
    OSSL_PARAM_free(params);
    OSSL_PARAM_BLD_free(bld);
    BN_clear_free(d);
    EC_POINT_free(q);
    EC_GROUP_free(group);
    return ok ? key : (EVP_PKEY_free(key), NULL);
}

/* C1||C3||C2 from OpenSSL's ASN.1 form SEQUENCE {x, y, C3, C2}; *len 0 when it isn't one. */
static unsigned char *der_to_raw(const unsigned char *der, size_t derl, size_t *len) {
    const unsigned char *p = der;
    ASN1_SEQUENCE_ANY *seq = d2i_ASN1_SEQUENCE_ANY(NULL, &p, (long) derl);
    unsigned char *raw = NULL;
    *len = 0;
    if (seq && sk_ASN1_TYPE_num(seq) == 4) {
        ASN1_TYPE *x = sk_ASN1_TYPE_value(seq, 0), *y = sk_ASN1_TYPE_value(seq, 1);
        ASN1_TYPE *c3 = sk_ASN1_TYPE_value(seq, 2), *c2 = sk_ASN1_TYPE_value(seq, 3);
        if (x->type == V_ASN1_INTEGER && y->type == V_ASN1_INTEGER
            && c3->type == V_ASN1_OCTET_STRING && c2->type == V_ASN1_OCTET_STRING) {
            size_t l3 = (size_t) c3->value.octet_string->length, l2 = (size_t) c2->value.octet_string->length;
            BIGNUM *bx = ASN1_INTEGER_to_BN(x->value.integer, NULL), *by = ASN1_INTEGER_to_BN(y->value.integer, NULL);
            raw = malloc(65 + l3 + l2);
            raw[0] = 4;
            if (BN_bn2binpad(bx, raw + 1, 32) == 32 && BN_bn2binpad(by, raw + 33, 32) == 32) {
                memcpy(raw + 65, c3->value.octet_string->data, l3);
                memcpy(raw + 65 + l3, c2->value.octet_string->data, l2);
                *len = 65 + l3 + l2;
            }
            BN_free(bx);
            BN_free(by);
        }
    }
    sk_ASN1_TYPE_pop_free(seq, ASN1_TYPE_free);
    return raw;
}

static void push(ASN1_SEQUENCE_ANY *seq, int type, void *value) {
    ASN1_TYPE *t = ASN1_TYPE_new();
    ASN1_TYPE_set(t, type, value);
    sk_ASN1_TYPE_push(seq, t);
}

/* The ASN.1 form from C1||C3||C2 (C3 is SM3's 32 bytes); NULL when raw is too short. */
static unsigned char *raw_to_der(const unsigned char *raw, size_t rawl, size_t *len) {
    unsigned char *der = NULL;
    *len = 0;
    if (rawl <= 97 || raw[0] != 4) return NULL;
    ASN1_SEQUENCE_ANY *seq = sk_ASN1_TYPE_new_null();
    for (int i = 0; i < 2; i++) {
        BIGNUM *b = BN_bin2bn(raw + 1 + 32 * i, 32, NULL);
        push(seq, V_ASN1_INTEGER, BN_to_ASN1_INTEGER(b, NULL));
        BN_free(b);
    }
    ASN1_OCTET_STRING *c3 = ASN1_OCTET_STRING_new(), *c2 = ASN1_OCTET_STRING_new();
    ASN1_OCTET_STRING_set(c3, raw + 65, 32);
    ASN1_OCTET_STRING_set(c2, raw + 97, (int) (rawl - 97));
    push(seq, V_ASN1_OCTET_STRING, c3);
    push(seq, V_ASN1_OCTET_STRING, c2);
    int n = i2d_ASN1_SEQUENCE_ANY(seq, &der);
    sk_ASN1_TYPE_pop_free(seq, ASN1_TYPE_free);
    if (n > 0) *len = (size_t) n;
    return der;
}

/* SM2 encryption of data under pub, in the ASN.1 form (asn1) or as C1||C3||C2. */
static jbyteArray sm2_encrypt(JNIEnv *env, jbyteArray pub, jbyteArray data, int asn1) {
    size_t pl, dl, outl = 0, rawl = 0;
    unsigned char *p = in_bytes(env, pub, &pl), *d = in_bytes(env, data, &dl), *out = NULL, *raw = NULL;
    EVP_PKEY *key = sm2_key(NULL, 0, p, pl);
    EVP_PKEY_CTX *ctx = key ? EVP_PKEY_CTX_new_from_pkey(NULL, key, NULL) : NULL;
    if (ctx && EVP_PKEY_encrypt_init(ctx) > 0 && EVP_PKEY_encrypt(ctx, NULL, &outl, d, dl) > 0) {
        out = malloc(outl);
        if (EVP_PKEY_encrypt(ctx, out, &outl, d, dl) <= 0) outl = 0;
    }
    if (!asn1 && outl) raw = der_to_raw(out, outl, &rawl);
    jbyteArray result = asn1 ? out_bytes(env, out, outl) : out_bytes(env, raw, rawl);
    EVP_PKEY_CTX_free(ctx);
    EVP_PKEY_free(key);
    free(p); free(d); free(out); free(raw);
    return result;
}

/* A new key pair as private||public; seed, when given, goes into the random generator first. */
static jbyteArray sm2_keypair(JNIEnv *env, jbyteArray seed_bytes) {
    seed(env, seed_bytes);
    unsigned char pair[96], pub[65];
    size_t publ = 0;
    BIGNUM *d = NULL;
    EVP_PKEY *key = EVP_PKEY_Q_keygen(NULL, NULL, "SM2");
    int ok = key && EVP_PKEY_get_bn_param(key, OSSL_PKEY_PARAM_PRIV_KEY, &d)
             && BN_bn2binpad(d, pair, 32) == 32
             && EVP_PKEY_get_octet_string_param(key, OSSL_PKEY_PARAM_PUB_KEY, pub, 65, &publ)
             && publ == 65;
    if (ok) memcpy(pair + 32, pub + 1, 64);
    BN_clear_free(d);
    EVP_PKEY_free(key);
    return out_bytes(env, ok ? pair : NULL, 96);
}

JNIEXPORT jbyteArray JNICALL FN(SM2, getENative)(JNIEnv *env, jobject self, jbyteArray pub, jbyteArray data) {
    /* e = SM3(Z || data), Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA) */
    size_t pl, dl;
    unsigned char *p = in_bytes(env, pub, &pl), *d = in_bytes(env, data, &dl);
    unsigned char z[2 + 16 + 32 * 6], zd[32], e[32];
    unsigned int zl = 0, el = 0;
    EC_GROUP *group = EC_GROUP_new_by_curve_name(NID_sm2);
    BIGNUM *a = BN_new(), *b = BN_new(), *x = BN_new(), *y = BN_new();
    int ok = (pl == 64 || (pl == 65 && p[0] == 4))
             && EC_GROUP_get_curve(group, NULL, a, b, NULL)
             && EC_POINT_get_affine_coordinates(group, EC_GROUP_get0_generator(group), x, y, NULL)
             && BN_bn2binpad(a, z + 18, 32) == 32 && BN_bn2binpad(b, z + 50, 32) == 32
             && BN_bn2binpad(x, z + 82, 32) == 32 && BN_bn2binpad(y, z + 114, 32) == 32;
    if (ok) {
        z[0] = 0;
        z[1] = 16 * 8;
        memcpy(z + 2, SM2_ID, 16);
        memcpy(z + 146, p + pl - 64, 64);
        EVP_MD_CTX *md = EVP_MD_CTX_new();
        ok = EVP_Digest(z, sizeof z, zd, &zl, EVP_sm3(), NULL)
             && EVP_DigestInit_ex(md, EVP_sm3(), NULL) && EVP_DigestUpdate(md, zd, zl)
             && EVP_DigestUpdate(md, d, dl) && EVP_DigestFinal_ex(md, e, &el);
        EVP_MD_CTX_free(md);
    }
    BN_free(a); BN_free(b); BN_free(x); BN_free(y);
    EC_GROUP_free(group);
    free(p); free(d);
    return out_bytes(env, ok ? e : NULL, el);
}

JNIEXPORT jbyteArray JNICALL FN(SM2, encodeNative)(JNIEnv *env, jobject self, jbyteArray pub, jbyteArray data) {
    return sm2_encrypt(env, pub, data, 0);
}

JNIEXPORT jbyteArray JNICALL FN(SM2, ans1EncodeNative)(JNIEnv *env, jobject self, jbyteArray pub, jbyteArray data) {
    return sm2_encrypt(env, pub, data, 1);
}

JNIEXPORT jbyteArray JNICALL FN(SM2, decodeNative)(JNIEnv *env, jobject self, jbyteArray pri, jbyteArray data) {
    size_t kl, dl, derl = 0, outl = 0;
    unsigned char *k = in_bytes(env, pri, &kl), *d = in_bytes(env, data, &dl), *der = NULL, *out = NULL;
    int ok = 0;
    if (dl && d[0] == 0x30) {
        der = d;
        derl = dl;
        d = NULL;
    } else {
        der = raw_to_der(d, dl, &derl);
    }
    EVP_PKEY *key = sm2_key(k, kl, NULL, 0);
    EVP_PKEY_CTX *ctx = key ? EVP_PKEY_CTX_new_from_pkey(NULL, key, NULL) : NULL;
    if (ctx && der && EVP_PKEY_decrypt_init(ctx) > 0 && EVP_PKEY_decrypt(ctx, NULL, &outl, der, derl) > 0) {
        out = malloc(outl + 1);
        ok = EVP_PKEY_decrypt(ctx, out, &outl, der, derl) > 0;
    }
    jbyteArray result = out_bytes(env, ok ? out : NULL, outl);
    EVP_PKEY_CTX_free(ctx);
    EVP_PKEY_free(key);
    OPENSSL_cleanse(k, kl);
    free(k); free(d); OPENSSL_free(der); free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL FN(SM2, signNative)(JNIEnv *env, jobject self, jbyteArray pri, jbyteArray digest, jbyteArray rnd) {
    seed(env, rnd);
    size_t kl, dl, sl = 0;
    unsigned char *k = in_bytes(env, pri, &kl), *d = in_bytes(env, digest, &dl), *sig = NULL;
    int ok = 0;
    EVP_PKEY *key = sm2_key(k, kl, NULL, 0);
    EVP_PKEY_CTX *ctx = key ? EVP_PKEY_CTX_new_from_pkey(NULL, key, NULL) : NULL;
    if (ctx && EVP_PKEY_sign_init(ctx) > 0 && EVP_PKEY_sign(ctx, NULL, &sl, d, dl) > 0) {
        sig = malloc(sl);
        ok = EVP_PKEY_sign(ctx, sig, &sl, d, dl) > 0;
    }
    jbyteArray result = out_bytes(env, ok ? sig : NULL, sl);
    EVP_PKEY_CTX_free(ctx);
    EVP_PKEY_free(key);
    OPENSSL_cleanse(k, kl);
    free(k); free(d); free(sig);
    return result;
}

JNIEXPORT jboolean JNICALL FN(SM2, verifyNative)(JNIEnv *env, jobject self, jbyteArray pub, jbyteArray digest, jbyteArray signature) {
    size_t pl, dl, sl;
    unsigned char *p = in_bytes(env, pub, &pl), *d = in_bytes(env, digest, &dl), *s = in_bytes(env, signature, &sl);
    EVP_PKEY *key = sm2_key(NULL, 0, p, pl);
    EVP_PKEY_CTX *ctx = key ? EVP_PKEY_CTX_new_from_pkey(NULL, key, NULL) : NULL;
    int ok = ctx && EVP_PKEY_verify_init(ctx) > 0 && EVP_PKEY_verify(ctx, s, sl, d, dl) == 1;
    EVP_PKEY_CTX_free(ctx);
    EVP_PKEY_free(key);
    free(p); free(d); free(s);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL FN(SM2, genKeyPairNative)(JNIEnv *env, jobject self) {
    return sm2_keypair(env, NULL);
}

JNIEXPORT jbyteArray JNICALL FN(SM2, genKeyPairWithSeedNative)(JNIEnv *env, jobject self, jbyteArray seed_bytes) {
    return sm2_keypair(env, seed_bytes);
}

JNIEXPORT jbyteArray JNICALL FN(SM3, digestNative)(JNIEnv *env, jobject self, jbyteArray msg) {
    size_t n;
    unsigned char *m = in_bytes(env, msg, &n), md[EVP_MAX_MD_SIZE];
    unsigned int mdl = 0;
    int ok = EVP_Digest(m, n, md, &mdl, EVP_sm3(), NULL);
    free(m);
    return out_bytes(env, ok ? md : NULL, mdl);
}

static jbyteArray sm4(JNIEnv *env, jbyteArray key, jbyteArray iv, jbyteArray data, int encrypt) {
    size_t kl, il, dl;
    unsigned char *k = in_bytes(env, key, &kl), *v = in_bytes(env, iv, &il), *d = in_bytes(env, data, &dl);
    unsigned char *out = malloc(dl + 16);
    int n1 = 0, n2 = 0;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int ok = kl == 16 && il == 16
             && EVP_CipherInit_ex(ctx, EVP_sm4_cbc(), NULL, k, v, encrypt)
             && EVP_CipherUpdate(ctx, out, &n1, d, (int) dl)
             && EVP_CipherFinal_ex(ctx, out + n1, &n2);
    jbyteArray result = out_bytes(env, ok ? out : NULL, (size_t) (n1 + n2));
    EVP_CIPHER_CTX_free(ctx);
    OPENSSL_cleanse(k, kl);
    free(k); free(v); free(d); free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL FN(SM4, genSecretKeyNative)(JNIEnv *env, jobject self, jbyteArray rnd) {
    seed(env, rnd);
    unsigned char key[16];
    return out_bytes(env, RAND_priv_bytes(key, 16) == 1 ? key : NULL, 16);
}

JNIEXPORT jbyteArray JNICALL FN(SM4, encodeNative)(JNIEnv *env, jobject self, jbyteArray key, jbyteArray iv, jbyteArray data) {
    return sm4(env, key, iv, data, 1);
}

JNIEXPORT jbyteArray JNICALL FN(SM4, decodeNative)(JNIEnv *env, jobject self, jbyteArray key, jbyteArray iv, jbyteArray data) {
    return sm4(env, key, iv, data, 0);
}

/* Monobit test on 20,000 fresh bits: the count of ones must fall within 9,725..10,274. */
static jboolean monobit(void) {
    unsigned char sample[2500];
    int ones = 0;
    if (RAND_bytes(sample, sizeof sample) != 1) return JNI_FALSE;
    for (size_t i = 0; i < sizeof sample; i++) {
        for (int b = 0; b < 8; b++) ones += (sample[i] >> b) & 1;
    }
    return ones > 9725 && ones < 10275 ? JNI_TRUE : JNI_FALSE;
}

/* The device identifier fp that the SDK passes is not needed by OpenSSL's generator. */
JNIEXPORT void JNICALL FN(Random, setSeedNative)(JNIEnv *env, jobject self, jbyteArray s) {
    seed(env, s);
}

JNIEXPORT jbyteArray JNICALL FN(Random, nextNative)(JNIEnv *env, jobject self, jstring fp, jint len) {
    if (len < 0) len = 0;
    unsigned char *p = malloc((size_t) len + 1);
    jbyteArray result = out_bytes(env, RAND_bytes(p, len) == 1 ? p : NULL, (size_t) len);
    free(p);
    return result;
}

/* Like next, given only after the generator passes the monobit test. */
JNIEXPORT jbyteArray JNICALL FN(Random, verifiedNextNative)(JNIEnv *env, jobject self, jstring fp, jint len) {
    return monobit() ? FN(Random, nextNative)(env, self, fp, len) : out_bytes(env, NULL, 0);
}

JNIEXPORT jboolean JNICALL FN(Random, singleTestNative)(JNIEnv *env, jobject self, jstring fp) {
    return monobit();
}

JNIEXPORT jboolean JNICALL FN(Random, selfTestNative)(JNIEnv *env, jobject self, jstring fp) {
    return monobit();
}

JNIEXPORT jboolean JNICALL FN(Random, cycleTestNative)(JNIEnv *env, jobject self, jstring fp) {
    return monobit();
}
