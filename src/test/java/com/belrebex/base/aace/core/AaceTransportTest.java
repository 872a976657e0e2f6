/*
 * Tests the client transport against a stub server or a bare socket. It covers sync and async
 * calls, a timeout with nothing listening, compression of a large request, reconnecting after the
 * server goes away, and rebuilding a reply fed in one byte at a time. It also covers the timeout
 * and timer bookkeeping. The config, the manager and the channel factory are singletons shared by
 * every test. Most tests point the client at a port through the port system property and then
 * reset the config.
 */
package com.belrebex.base.aace.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrebex.base.component.aace.handler.RequestTimeoutManager;
import com.belrebex.base.component.aace.handler.TimeoutCallback;
import com.belrebex.base.component.aace.handler.TimerHandler;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ChannelFactory;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.net.io.MsgDecoder;
import com.belrebex.protocol.salarynote.DelSalaryRecordCallback;
import com.belrebex.protocol.salarynote.SalaryNoteClient;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AaceTransportTest {
    private AaceStubServer server;

    @BeforeClass
    public static void useDirectChannel() {
        // In the app AccountManager is the channel factory; here the channel opens without login.
        AaceManager.getInstance().setChannelFactory(new ChannelFactory() {
            @Override
            public SocketChannel open(boolean reset, boolean checkLogin) {
                return AaceConfig.getInstance().openChannel(reset, new BooleanHolder());
            }
        });
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        AaceConfig.getInstance().reset();
    }

    /**
     * Port 0 lets the system pick a free port; the property is set before reset so the reset
     * config picks up the stub's port.
     */
    private void startServer() throws Exception {
        server = new AaceStubServer(0).start();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        AaceConfig.getInstance().reset();
    }

    @Test
    public void syncCallGetsTheServersCode() throws Exception {
        startServer();
        assertEquals(0, SalaryNoteClient.get().delSalaryRecord(1L, 2L));
    }

    @Test
    public void asyncCallHandsTheServersCodeToTheCallback() throws Exception {
        startServer();
        // Starts at Integer.MIN_VALUE so a callback that never ran cannot pass as code 0.
        final AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        final CountDownLatch done = new CountDownLatch(1);
        assertTrue(SalaryNoteClient.get().async_delSalaryRecord(1L, 2L, new DelSalaryRecordCallback() {
            @Override
            protected void process(int i) {
                code.set(i);
                done.countDown();
            }
        }));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, code.get());
    }

    @Test
    public void callWithNoServerTimesOut() throws Exception {
        // Binding and then closing a socket gives a port where nothing listens.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(port));
        AaceConfig.getInstance().reset();
        // With a limit of 1000 the call gives up and returns -90001 instead of a code from a
        // server.
        assertEquals(-90001, SalaryNoteClient.get().delSalaryRecord(1L, 2L, 1000, true));
    }

    @Test
    public void largeRequestGoesOutCompressed() throws Exception {
        // A plain socket takes the place of the server, so the package is read as it was sent.
        try (ServerSocket listener = new ServerSocket(0)) {
            System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(listener.getLocalPort()));
            AaceConfig.getInstance().reset();
            // The call blocks until a reply comes or its 2000 limit runs out, so it runs on its
            // own thread while this thread reads what it sent.
            new Thread(() -> AaceManager.getInstance().invoke("SalaryNote", "delSalaryRecord",
                    new byte[20000], 2000, true)).start();
            try (Socket socket = listener.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                int length = 0;
                // Reads a length prefix of 7 bits per byte, low group first, while the top bit is
                // set; b starts at 0x80 so the first byte is always read. The bytes 0xA0 0x01 give
                // 0x20 | 1 << 7 = 160.
                for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
                    b = in.readUnsignedByte();
                    length |= (b & 0x7f) << shift;
                }
                byte[] pkg = new byte[length];
                in.readFully(pkg);
                PacketHeader header = new PacketHeader();
                assertEquals(0, header.unpackHeader(pkg));
                // The header flag with value 2 must be set, and the body must be shorter than the
                // 20000 bytes sent yet expand past 20000 when decompressed.
                assertEquals(2, header.getFlags() & 2);
                byte[] body = Arrays.copyOfRange(pkg, header.getHeaderLength(), pkg.length);
                assertTrue(body.length < 20000);
                assertTrue(PackBuffer.decompress(body, 0).length > 20000);
            }
        }
    }

    @Test
    public void callReconnectsAfterTheServerDropsTheConnection() throws Exception {
        startServer();
        assertEquals(0, SalaryNoteClient.get().delSalaryRecord(1L, 2L));
        server.stop();
        // Polls for up to 5 seconds until the client sees the dropped connection, so the next call
        // has to open a new channel.
        long deadline = System.currentTimeMillis() + 5000;
        while (AaceConfig.getInstance().isConnected() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        server = new AaceStubServer(0).start();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        assertEquals(0, SalaryNoteClient.get().delSalaryRecord(1L, 2L));
    }

    @Test
    public void replyArrivingInPiecesIsReassembled() throws Exception {
        AaceManager mgr = AaceManager.getInstance();
        final AtomicReference<ResponseNode> got = new AtomicReference<ResponseNode>();
        final CountDownLatch done = new CountDownLatch(1);
        // The same id goes into the waiting request and the reply packet built below, so the reply
        // matches that request.
        long id = Long.MAX_VALUE;
        mgr.getRequestManager().sendRequest(id, "SalaryNote", "list", new ResponseProcessor() {
            @Override
            public void __process(ResponseNode node) {
                got.set(node);
                done.countDown();
            }
        }, 10000);

        byte[] reply = {7, 8, 9};
        // Builds the frame by hand: the packed body, then a header holding the body's checksum and
        // length, then the two joined.
        byte[] body = new Packet(Packet.TYPE_RESPONSE, id, "SalaryNote", "list").pack(reply);
        PacketHeader header = new PacketHeader();
        header.setChecksum(PackBuffer.calcChecksum(body, 0));
        byte[] head = header.encode(body.length);
        byte[] frame = new byte[head.length + body.length];
        System.arraycopy(head, 0, frame, 0, head.length);
        System.arraycopy(body, 0, frame, head.length, body.length);

        MsgDecoder decoder = new MsgDecoder(mgr);
        // Each decode call gets a single byte, so the frame stays partial until its last byte;
        // every call must return true, and the processor can only get the reply after that last
        // byte.
        for (byte b : frame) {
            assertTrue(decoder.decode(new byte[]{b}));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(0, got.get().getRetcode());
        assertArrayEquals(reply, got.get().getRspdata());
    }

    @Test
    public void timeoutWhoseRequestWasAnsweredLeavesTheOthersToTimeOut() throws Exception {
        // A reply taken between its request's removal and its timer's cancel leaves the timer alone.
        RequestTimeoutManager requests = new RequestTimeoutManager(AaceManager.getInstance()) {
            {
                // Schedules a timeout for id 1, which has no request, the same as one whose reply
                // already removed it.
                scheduleTimeout(1L, 0);
            }
        };
        final AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        requests.sendRequest(2L, "SalaryNote", "list", new ResponseProcessor() {
            @Override
            public void __process(ResponseNode node) {
                code.set(node.getRetcode());
            }
        }, 0);
        Thread.sleep(20);
        requests.onTrigger(null);
        // Finding no request for id 1 must not stop the sweep, so request 2 still ends with
        // -90001.
        assertEquals(-90001, code.get());
    }

    @Test
    public void repeatingTaskThatThrowsOnceFiresAgain() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch again = new CountDownLatch(2);
        TimerHandler timer = new TimerHandler();
        timer.schedule(new TimeoutCallback() {
            @Override
            public void onTrigger(Object data) {
                // Counts down before the throw, so the latch reaches zero only if the timer fires
                // again after the first run threw.
                again.countDown();
                if (runs.incrementAndGet() == 1) {
                    throw new IllegalStateException("first run");
                }
            }
        }, 10);
        timer.start();
        assertTrue(again.await(5, TimeUnit.SECONDS));
    }
}
