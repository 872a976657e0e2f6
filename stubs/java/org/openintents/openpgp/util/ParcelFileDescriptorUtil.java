/*
 * Stand-in for the OpenPGP API library's ParcelFileDescriptorUtil, which no registry here serves.
 * Own code, written from this project's call: hands an input stream to a reader through a file
 * that it fills first, so the reader never meets the end before the stream's last byte.
 */
package org.openintents.openpgp.util;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ParcelFileDescriptorUtil {

    /** Told when the copying thread has finished. */
    public interface IThreadListener {
        void onThreadFinished(Thread thread);
    }

    /** A descriptor that reads the stream's content from a temp file, filled here and removed once opened. */
    public static ParcelFileDescriptor pipeFrom(InputStream inputStream, IThreadListener listener) throws IOException {
        File file = File.createTempFile("pipe", null);
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
        }
        ParcelFileDescriptor read = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        if (listener != null) {
            listener.onThreadFinished(Thread.currentThread());
        }
        return read;
    }
}
