package com.belrebex.qoffice.biz.clouddisk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another request body and reports each chunk written to the network sink to a
 * ProgressListener; length and content type come from the wrapped body unchanged.
 */
public class ProgressRequestBody extends RequestBody{
    private final RequestBody body;
    private ProgressListener listener;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody rawBody, ProgressListener listener) {
        this.body = rawBody;
        this.listener = listener;
    }

    //重写调用实际的请求体的contentLength
    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    //重写调用实际的请求体的contentType
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    //重写进行写入
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built anew on every call, so a body written again (a retry) goes to
        // that call's sink.
        //包装
        bufferedSink = Okio.buffer(sink(sink));

        //写入
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     * @param sink Sink
     * @return Sink
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The listener is called only after the bytes are handed on, and progress is the
                // size of this chunk, not a running total.
                super.write(source, byteCount);
                // Zero means not read yet, so a body of length 0 asks again on every write; an
                // unknown length of -1 is cached and passed on as is.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //回调
                listener.onProgress(byteCount, contentLength);
            }
        };
    }

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }
}
