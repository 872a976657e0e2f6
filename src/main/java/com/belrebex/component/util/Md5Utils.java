/*
 * Computes MD5 digests of files, byte arrays and strings as lowercase hex. Every variant except
 * shortMd5 formats through toHex; shortMd5 builds its own hex and keeps only the middle. On
 * failure the variants return null, except shortMd5, which returns an empty string.
 */
package com.belrebex.component.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5工具类是利用Java自带 MessageDigest.getInstance("MD5") 方法
 */
public class Md5Utils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Expects a 16-byte digest and writes 32 chars, high nibble first. The & 0xf drops the sign
     * bits of a widened negative byte, so 0xAB (-85) gives "ab".
     */
    private static final String toHex(byte[] buffer) {
        char chars[] = new char[32];
        int position = 0;
        for (int i = 0; i < 16; i++) {
            byte bt = buffer[i];
            chars[position++] = HEX_DIGITS[bt >>> 4 & 0xf];
            chars[position++] = HEX_DIGITS[bt & 0xf];
        }
        return new String(chars);
    }

    /**
     * Resetting the position to 0 makes each read overwrite the buffer from the start, while the
     * limit stays at capacity. There is a 1 ms sleep per 100 KB chunk. An interrupt, a null path
     * or any read error gives null.
     */
    public static String fileMd5(String path) {
        MessageDigest instance;
        String md5;
        FileInputStream fileInputStream = null;
        FileChannel channel = null;
        try {
            if (path == null) {
                return null;
            }
            instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(path);
            channel = fileInputStream.getChannel();
            ByteBuffer buffer = ByteBuffer.allocate(100 * 1024);
            int len;
            while ((len = channel.read(buffer)) != -1) {
                instance.update(buffer.array(), 0, len);
                buffer.position(0);
                Thread.sleep(1);
            }
            md5 = toHex(instance.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    public static String bytesMd5(byte[] bytes) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            return toHex(messagedigest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5(String string) {
        return stringMd5(string);
    }

    public static String stringMd5(String string) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset. A null string throws inside the try and returns
            // null.
            messagedigest.update(string.getBytes());
            return toHex(messagedigest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5WithExtension(String string) {
        // Adds a dot plus whatever FileUtils.getExtensionName returns to the full 32-char digest.
        String extensionName = FileUtils.getExtensionName(string);
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(string.getBytes());
            return toHex(messagedigest.digest()) + "." + extensionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String shortMd5(String string) {
        MessageDigest messagedigest;
        String md5str = "";
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(string.getBytes());
            byte[] digest = messagedigest.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                // Adding 256 makes each byte 0..255, and the "0" pad keeps two chars per byte: -1
                // becomes "ff" and 5 becomes "05".
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(value));
            }
            // Keeps 16 hex chars, digest bytes 4 to 11. Only NoSuchAlgorithmException is caught,
            // and then "" is returned.
            md5str = hexString.toString().substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
        }
        return md5str;
    }
}
