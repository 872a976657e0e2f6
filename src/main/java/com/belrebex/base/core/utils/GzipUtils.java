/*
 * Inflates a gzip byte array in memory and decodes the result as UTF-8 text.
 */
package com.belrebex.base.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

public class GzipUtils {
    
    public static String decompressGzip(byte[] gzip) throws Exception {
        ByteArrayInputStream byteIn = new ByteArrayInputStream(gzip);
        // The constructor reads the gzip header, so input that is not gzip throws here, before the
        // try block runs.
        GZIPInputStream gsin = new GZIPInputStream(byteIn);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            IOUtils.copy(gsin, outStream);
            outStream.close();
            return outStream.toString("UTF-8");
        } finally {
            IOUtils.closeQuietly(gsin);
            IOUtils.closeQuietly(outStream);
        }
    }
}
