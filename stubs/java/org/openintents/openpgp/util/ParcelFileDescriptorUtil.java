/*
 * Stand-in for the OpenPGP API library's ParcelFileDescriptorUtil, which no registry here serves.
 * Own code, written from this project's call: hands an input stream to a reader through a pipe.
 */
package org.openintents.openpgp.util;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ParcelFileDescriptorUtil {

    /** Told when the copying thread has finished. */
    public interface IThreadListener {
        void onThreadFinished(Thread thread);
    }

    /** The read end of a pipe that a background thread fills from the stream, then closes. */
    public static ParcelFileDescriptor pipeFrom(InputStream inputStream, IThreadListener listener) throws IOException {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        Thread copier = new Thread(() -> {
            try (InputStream in = inputStream;
                 OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    out.write(chunk, 0, n);
                }
            } catch (IOException ignored) {
                // The reader closed its end.
            }
            if (listener != null) {
                listener.onThreadFinished(Thread.currentThread());
            }
        }, "ParcelFileDescriptorUtil");
        copier.start();
        return pipe[0];
    }
}
