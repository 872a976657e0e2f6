/*
 * Supplies a body's bytes from a file path and gives the file's length as its size.
 */
package com.belrebex.mail.activity.detail.body;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.SizeAware;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileBody extends EncodedBody implements SizeAware {
    private final File file;

    public FileBody(String filePath) {
        file = new File(filePath);
    }

    public InputStream getInputStream() throws MessagingException {
        try {
            return new FileInputStream(file);
        } catch(FileNotFoundException e) {
            // A missing file gives an empty stream instead of an error, so writing it produces no
            // bytes. getSize then returns 0, because File.length returns 0 for a file that does
            // not exist.
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Override
    public long getSize() {
        return file.length();
    }
}
