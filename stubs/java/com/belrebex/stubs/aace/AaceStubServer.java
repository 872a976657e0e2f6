/*
 * Stand-in for the AACE backend, which can't be had: a small server on this machine that speaks
 * the transport's framing (see PacketHeader and Packet). It answers every request package with a
 * reply whose body holds only the method's return code 0, and each empty heartbeat package with an
 * empty package. Notify packages get no reply. Start it with
 * {@code java com.belrebex.stubs.aace.AaceStubServer [port]} (default: the aace.port property, else
 * 9000) and point the app at it with -Daace.host / -Daace.port; port 0 takes any free port.
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AaceStubServer {
    private final int requestedPort;
    private ServerSocket serverSocket;
    private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();

    public AaceStubServer(int port) {
        requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("aace.port", 9000);
        AaceStubServer server = new AaceStubServer(port).start();
        System.out.println("AACE stand-in server listening on port " + server.getPort());
    }

    public AaceStubServer start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "AaceStub-accept");
        acceptor.start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        clients.clear();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                clients.add(socket);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "AaceStub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int length = readVarint(in);
                if (length < 0) {
                    break;
                }
                if (length == 0) {
                    out.write(0);
                    out.flush();
                    continue;
                }
                byte[] pkg = new byte[length];
                in.readFully(pkg);
                byte[] reply = answer(pkg);
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        } finally {
            clients.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads a package length; -1 at the end of the stream. */
    private static int readVarint(InputStream in) throws IOException {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = in.read();
            if (b < 0) {
                return -1;
            }
            result |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("bad package length");
    }

    /** Returns the framed reply to a package, or null when it gets none. */
    private static byte[] answer(byte[] pkg) {
        PacketHeader header = new PacketHeader();
        if (header.unpackHeader(pkg) != 0 || (header.getFlags() & 1) != 0) {
            return null;
        }
        byte[] body = new byte[pkg.length - header.getHeaderLength()];
        System.arraycopy(pkg, header.getHeaderLength(), body, 0, body.length);
        if (PackBuffer.calcChecksum(body, 0) != header.getChecksum()) {
            return null;
        }
        Packet request = new Packet();
        try {
            if ((header.getFlags() & 2) != 0) {
                body = PackBuffer.decompress(body, 0);
            }
            PackBuffer buffer = new PackBuffer();
            buffer.wrap(body);
            request.unpackData(buffer);
        } catch (Exception e) {
            return null;
        }
        if (request.getType() != Packet.TYPE_REQUEST) {
            return null;
        }
        byte[] result = new byte[PackBuffer.sizeOfInt(0)];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(result);
        buffer.putInt(0);
        byte[] replyBody = new Packet(Packet.TYPE_RESPONSE, request.getSeqId(),
                request.getInterfaceName(), request.getMethodName()).pack(result);

        PacketHeader replyHeader = new PacketHeader();
        replyHeader.setChecksum(PackBuffer.calcChecksum(replyBody, 0));
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        byte[] head = replyHeader.encode(replyBody.length);
        frame.write(head, 0, head.length);
        frame.write(replyBody, 0, replyBody.length);
        return frame.toByteArray();
    }
}
