package com.belrebex.base.aace.core;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.handler.HandlerRegistry;
import com.belrebex.base.component.aace.handler.HeartbeatHandler;
import com.belrebex.base.component.aace.handler.MessageDispatcher;
import com.belrebex.base.component.aace.handler.RequestTimeoutManager;
import com.belrebex.base.component.aace.handler.TimerHandler;
import com.belrebex.base.component.aace.model.Event;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.net.callback.ChannelFactory;
import com.belrebex.base.net.callback.CloseListener;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.net.io.MsgDecoder;
import com.belrebex.base.net.io.MsgReader;
import com.belrebex.base.net.io.MsgSender;

import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The AACE transport: numbers the calls, hands their packages to the sender, and joins the reader,
 * decoder, dispatcher, request timeouts and heartbeat.
 */
public class AaceManager {
    /** Code of a call that is still waiting for its reply. */
    private static final int PENDING = -90099;
    /** Code of a call whose package could not be queued. */
    private static final int SEND_FAILED = -90008;
    /** How often the timer looks for timed-out requests (it polls every 500 ms anyway). */
    private static final int REQUEST_CHECK_TICK = 100;

    private static AaceManager instance;

    protected final AtomicLong seqId = new AtomicLong();
    protected final HandlerRegistry handlerRegistry = new HandlerRegistry();
    protected final RequestTimeoutManager requestManager;
    protected final MsgDecoder decoder;
    protected final MessageDispatcher dispatcher;
    protected final MsgSender sender;
    protected final MsgReader reader;
    protected final TimerHandler timer = new TimerHandler();
    protected volatile ChannelFactory channelFactory;
    protected volatile CloseListener closeListener;

    public static synchronized AaceManager getInstance() {
        if (instance == null) {
            instance = new AaceManager();
        }
        return instance;
    }

    protected AaceManager() {
        requestManager = new RequestTimeoutManager(this);
        decoder = new MsgDecoder(this);
        dispatcher = new MessageDispatcher(this);
        sender = new MsgSender(this);
        reader = new MsgReader(this);
        timer.schedule(requestManager, REQUEST_CHECK_TICK);
        timer.schedule(new HeartbeatHandler(), AaceConfig.getHeartbeatInterval());
        dispatcher.start();
        sender.start();
        reader.start();
        timer.start();
    }

    /**
     * Calls a method and waits for its reply. The reply's code is 0, or -90001 when it did not
     * come within timeout ms.
     * @param isMobile false for the calls that may go out before login (see SndPkgNode's checkLogin)
     */
    public ResponseNode invoke(String serv, String meth, byte[] args, int timeout, boolean isMobile) {
        long id = seqId.incrementAndGet();
        Event event = new Event();
        ResponseNode response = new ResponseNode(PENDING);
        event.lock();
        try {
            if (!requestManager.sendSyncRequest(id, serv, meth, event, response, timeout)) {
                response.setRetcode(SEND_FAILED);
                return response;
            }
            if (!send(new SndPkgNode(1, new Packet(Packet.TYPE_REQUEST, id, serv, meth).pack(args), isMobile))) {
                requestManager.takePending(id, serv, meth);
                response.setRetcode(SEND_FAILED);
                return response;
            }
            // The timeout manager ends the wait; the deadline only guards against a lost trigger.
            long deadline = System.currentTimeMillis() + timeout + 2000;
            while (response.getRetcode() == PENDING) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    if (requestManager.takePending(id, serv, meth) != null) {
                        response.setRetcode(-90001);
                    }
                    break;
                }
                event.timeWait(left);
            }
            return response;
        } finally {
            event.unlock();
        }
    }

    /**
     * Calls a method; cb gets the reply, or code -90001 after timeout ms.
     * @return 0 when the call was queued
     */
    public int asyncCall(String serv, String meth, byte[] args, ResponseProcessor cb, int timeout,
                         boolean isMobile) {
        long id = seqId.incrementAndGet();
        if (!requestManager.sendRequest(id, serv, meth, cb, timeout)) {
            return SEND_FAILED;
        }
        if (!send(new SndPkgNode(1, new Packet(Packet.TYPE_REQUEST, id, serv, meth).pack(args), isMobile))) {
            requestManager.takePending(id, serv, meth);
            return SEND_FAILED;
        }
        return 0;
    }

    /**
     * Calls a method that has no reply.
     * @return 0 when the call was queued
     */
    public int notify(String serv, String meth, byte[] args, boolean isMobile) {
        long id = seqId.incrementAndGet();
        if (!send(new SndPkgNode(1, new Packet(Packet.TYPE_NOTIFY, id, serv, meth).pack(args), isMobile))) {
            return SEND_FAILED;
        }
        return 0;
    }

    /**
     * Lets the server call handler's method handlerMethod as serv.meth (see BaseHandler.process
     * for the modes).
     */
    public boolean registerMethod(String serv, String meth, BaseHandler handler, String handlerMethod,
                                  int mode) {
        return handlerRegistry.register(serv, meth, handler, handlerMethod, mode);
    }

    public HandlerRegistry getHandlerRegistry() {
        return handlerRegistry;
    }

    public RequestTimeoutManager getRequestManager() {
        return requestManager;
    }

    public MsgDecoder getDecoder() {
        return decoder;
    }

    public ChannelFactory getChannelFactory() {
        return channelFactory;
    }

    public void setChannelFactory(ChannelFactory factory) {
        channelFactory = factory;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public boolean send(SndPkgNode node) {
        return sender.put(node);
    }

    /**
     * A package came in whole (without its length).
     */
    public void onPackageReceived(byte[] pkg) {
        dispatcher.enqueue(pkg);
    }

    /**
     * The server answered a heartbeat; there is nothing more to do.
     */
    public void onEmptyPackage() {
    }

    /**
     * The channel broke (or sent bad data, channel null): closes it and tells the close listener,
     * which opens a new one.
     */
    public void reconnect(SocketChannel channel) {
        AaceConfig config = AaceConfig.getInstance();
        boolean wasOpen = channel == null ? config.isConnected() : channel.isOpen();
        decoder.reset();
        config.closeChannel(channel);
        CloseListener listener = closeListener;
        if (wasOpen && listener != null) {
            listener.onClose();
        }
    }

    /**
     * Drops what waits to be sent and closes the connection (logout).
     */
    public void disconnect() {
        sender.clearQueue();
        AaceConfig.getInstance().closeChannel(null);
    }
}
