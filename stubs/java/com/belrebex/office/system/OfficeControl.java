/*
 * Stand-in for the office document engine, which isn't part of this repository and is served by no
 * registry. Own code, written from this project's calls: it shows a plain-text file as text and any
 * other document as its name with a notice that it can't be laid out here, then tells the host
 * that the file is open.
 */
package com.belrebex.office.system;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class OfficeControl {

    private final OfficeFrame frame;
    private final SystemKit systemKit = new SystemKit();
    private ScrollView view;

    public OfficeControl(OfficeFrame frame) {
        this.frame = frame;
    }

    public void openFile(String path) {
        TextView text = new TextView(frame.getActivity());
        text.setPadding(32, 32, 32, 32);
        File file = new File(path);
        String lower = path.toLowerCase();
        if (lower.endsWith(".txt")) {
            try {
                Charset charset = Charset.isSupported(frame.getDefaultEncoding())
                        ? Charset.forName(frame.getDefaultEncoding()) : Charset.defaultCharset();
                text.setText(new String(Files.readAllBytes(file.toPath()), charset));
            } catch (IOException e) {
                systemKit.getErrorHandler().setState(1);
                text.setText(file.getName());
            }
        } else {
            text.setText(file.getName() + "\n\nThis document can't be laid out here.");
        }
        view = new ScrollView(frame.getActivity());
        view.addView(text);
        frame.onOpenFinished();
    }

    public View getView() {
        return view;
    }

    /** Engine actions; the stand-in has none to run. */
    public void actionEvent(int actionId, Object data) {
    }

    public SystemKit getSystemKit() {
        return systemKit;
    }

    public void dispose() {
        view = null;
    }

    /** The engine's shared services. */
    public static class SystemKit {
        private final ErrorHandler errorHandler = new ErrorHandler();

        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }
    }

    /** Holds the state of the last error: 0 for none. */
    public static class ErrorHandler {
        private int state;

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
