/*
 * Stand-in for the AACE backend, which can't be had: a small server on this machine that speaks
 * the transport's framing (see PacketHeader and Packet) and does the backend's work for the calls
 * that the app makes, in memory.
 *
 * - Every request gets a reply of its method's shape (see Wire): a call that no handler takes gets
 *   return code 0 and each out-value that the app's client reads, empty, and is logged to stderr
 *   once a run ("AACE unhandled: Service.method").
 * - The service groups (LoginService, ChatService, ... : one file each, listed in GROUPS) register
 *   handlers for the calls whose data the server keeps: what the app sends is kept by org and user
 *   and answered back from.
 * - It pushes: push(uid, service, method, args...) sends a notify package to each connection that
 *   the user is signed in on (pushOthers(call, ...): each of the caller's but the call's own); a
 *   handler may leave it for once its reply has gone (Call.afterReply).
 * - Data that an administrator would set up on a real server (work pages, rooms, sign points...)
 *   comes from one data file, stubs/data/backend.json or the one named by -Daace.data or on the
 *   command line; handlers read it with data().
 * - Files: it starts FileServer, a small HTTP server for the addresses it hands out (setting
 *   aace.http.port, default 9080), which keeps what is uploaded and serves it back.
 * Each empty heartbeat package gets an empty package.
 *
 * Start it with {@code java com.belrebex.stubs.aace.AaceStubServer [port [phone name password
 * [orgId...]]]} (default port: the aace.port property, else 9000; port 0 takes any free port)
 * and point the app at it with -Daace.host / -Daace.port. Run this way it prints each code that
 * it "sends".
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.component.util.Md5Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AaceStubServer {
    /** The calls that no handler took, each logged once a run. */
    private static final Set<String> UNHANDLED = ConcurrentHashMap.newKeySet();
    /** The service groups, each with a static register(AaceStubServer). */
    private static final Class<?>[] GROUPS = {LoginService.class, ChatService.class, WorkbenchService.class,
            MailService.class, StepService.class, SettingsService.class, WorkService.class, VoteService.class,
            CircleService.class, ContactsService.class, CloudDiskService.class, CollectService.class,
            PeopleService.class, RoomService.class, SignService.class, PhoneMeetingService.class, VisitService.class,
            SignatureService.class, InvoiceService.class, SalaryService.class,
            DocumentSignService.class, BonusService.class, ReportService.class, CardService.class,
            CommentService.class, WorkNumService.class, ProfileService.class, OrgAdminService.class,
            GroupAdminService.class, RobotService.class};

    private final int requestedPort;
    private ServerSocket serverSocket;
    private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
    private final Map<String, Reply.Handler> handlers = new HashMap<String, Reply.Handler>();
    /** The users by phone. */
    private final Map<String, User> users = new HashMap<String, User>();
    /** Users get uids from 20001: the app keeps 10002, 10003, 10104, 11101... for its own service chats. */
    private long nextUid = 20001;
    private long nextId = 1;
    boolean printCodes;
    private JsonObject data;
    /** Each group's state, by its class. */
    private final Map<Class<?>, Object> states = new HashMap<Class<?>, Object>();

    /** A user of the stand-in backend; md5Password is null until one is set. */
    public static class User {
        public String uid;
        public String phone;
        public String name;
        public String md5Password;
        public final ArrayList<Long> orgIds = new ArrayList<Long>();
        public String loginToken;
        public boolean loggedIn;
    }

    /** One connection of the app, and the uid signed in on it. */
    private static class Connection {
        final Socket socket;
        final OutputStream out;
        volatile String uid;
        /** What the last call's handler left to do once its reply has gone. */
        Runnable afterReply;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(byte[] frame) throws IOException {
            out.write(frame);
            out.flush();
        }
    }

    public AaceStubServer(int port) {
        this(port, null);
    }

    /** A server on port with the data file dataFile (null: -Daace.data, else stubs/data/backend.json). */
    public AaceStubServer(int port, String dataFile) {
        requestedPort = port;
        String path = dataFile != null ? dataFile : System.getProperty("aace.data", "stubs/data/backend.json");
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(new File(path).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            data = new JsonObject();
        }
        for (Class<?> group : GROUPS) {
            try {
                group.getDeclaredMethod("register", AaceStubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(group.getName(), e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("aace.port", 9000);
        AaceStubServer server = new AaceStubServer(port);
        server.printCodes = true;
        if (args.length >= 4) {
            long[] orgIds = new long[args.length - 4];
            for (int i = 0; i < orgIds.length; i++) {
                orgIds[i] = Long.parseLong(args[i + 4]);
            }
            server.addUser(args[1], args[2], args[3], orgIds);
        }
        server.start();
        System.out.println("AACE stand-in server listening on port " + server.getPort()
                + ", files on " + FileServer.shared().url());
    }

    // ---- what the service groups use ----

    /** Lets handler answer service.method. */
    public void on(String service, String method, Reply.Handler handler) {
        handlers.put(service + "." + method, handler);
    }

    /** The handler that answers service.method so far (an earlier group's), or null. */
    Reply.Handler handler(String service, String method) {
        return handlers.get(service + "." + method);
    }

    /** The data file's contents. */
    public JsonObject data() {
        return data;
    }

    /** A day of the data file (yyyy-MM-dd): its start in this machine's time zone. */
    static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /** A group's state object, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type) {
        Object state = states.get(type);
        if (state == null) {
            state = Wire.newInstance(type);
            states.put(type, state);
        }
        return (T) state;
    }

    public synchronized long nextId() {
        return nextId++;
    }

    /**
     * Adds a user who may sign in with a check code and, when password is not null, with that
     * password; the user belongs to the given orgs. Returns the new uid.
     */
    public synchronized String addUser(String phone, String name, String password, long... orgIds) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.phone = phone;
        user.name = name;
        user.md5Password = password == null ? null : Md5Utils.stringMd5(password);
        for (long orgId : orgIds) {
            user.orgIds.add(orgId);
        }
        users.put(phone, user);
        // the orgs that the new user joins change, so that their users' apps sync him
        for (long orgId : orgIds) {
            ContactsService contacts = state(ContactsService.class);
            if (contacts.orgs.containsKey(orgId)) {
                contacts.changed(this, contacts.orgs.get(orgId), null);
            }
        }
        return user.uid;
    }

    public synchronized User userByPhone(String phone) {
        return users.get(phone);
    }

    /** Gives the user a new number (his sign-ins then take it). */
    public synchronized void changePhone(User user, String phone) {
        users.remove(user.phone);
        user.phone = phone;
        users.put(phone, user);
    }

    /** Drops a user (a closed account): he is in no org and can't sign in. */
    public synchronized void removeUser(User user) {
        users.remove(user.phone);
    }

    public synchronized User userByUid(String uid) {
        for (User u : users.values()) {
            if (u.uid.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    /** Every user, in the order they were added. */
    public synchronized List<User> users() {
        return usersInOrg(-1);
    }

    /** The users of an org (every user: orgId -1), in the order they were added. */
    public synchronized List<User> usersInOrg(long orgId) {
        List<User> members = new ArrayList<User>();
        for (User u : users.values()) {
            if (orgId == -1 || u.orgIds.contains(orgId)) {
                members.add(u);
            }
        }
        members.sort((a, b) -> Long.compare(Long.parseLong(a.uid), Long.parseLong(b.uid)));
        return members;
    }

    /** The last check code "sent" to phone and not used yet, or null. */
    public synchronized String codeFor(String phone) {
        return state(LoginService.class).codes.get(phone);
    }

    /**
     * Sends service.method(args) as a notify package to every connection that uid is signed in on;
     * the argument types follow the values (Boolean, Integer or Long, String, byte[], List, struct).
     */
    public void push(String uid, String service, String method, Object... args) {
        pushExcept(null, uid, service, method, args);
    }

    /** As push, to the caller's other connections: not to the one that the call came on. */
    public void pushOthers(Call call, String service, String method, Object... args) {
        pushExcept(call.connection, call.uid, service, method, args);
    }

    private void pushExcept(Object except, String uid, String service, String method, Object[] args) {
        byte[] frame = frame(Packet.TYPE_NOTIFY, 0, service, method, Wire.fields(args));
        for (Connection c : connections) {
            if (uid != null && uid.equals(c.uid) && c != except) {
                try {
                    c.send(frame);
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Whether uid is signed in on a connection now. */
    public boolean isOnline(String uid) {
        for (Connection c : connections) {
            if (uid != null && uid.equals(c.uid)) {
                return true;
            }
        }
        return false;
    }

    // ---- transport ----

    public AaceStubServer start() throws IOException {
        FileServer.shared();
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "AaceStub-accept");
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
        for (Connection c : connections) {
            try {
                c.socket.close();
            } catch (IOException ignored) {
            }
        }
        connections.clear();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Connection connection = new Connection(serverSocket.accept());
                connections.add(connection);
                if (serverSocket.isClosed()) {
                    // accepted while stop() closed the others: it goes the same way
                    connection.socket.close();
                    return;
                }
                Thread t = new Thread(() -> serve(connection), "AaceStub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Connection connection) {
        try {
            DataInputStream in = new DataInputStream(connection.socket.getInputStream());
            while (true) {
                int length = readVarint(in);
                if (length < 0) {
                    break;
                }
                if (length == 0) {
                    connection.send(new byte[] {0});
                    continue;
                }
                byte[] pkg = new byte[length];
                in.readFully(pkg);
                byte[] reply = answer(pkg, connection);
                if (reply != null) {
                    connection.send(reply);
                }
                if (connection.afterReply != null) {
                    connection.afterReply.run();
                    connection.afterReply = null;
                }
            }
        } catch (IOException ignored) {
        } finally {
            connections.remove(connection);
            try {
                connection.socket.close();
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
    private byte[] answer(byte[] pkg, Connection connection) {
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
        PackBuffer buffer = new PackBuffer();
        try {
            if ((header.getFlags() & 2) != 0) {
                body = PackBuffer.decompress(body, 0);
            }
            buffer.wrap(body);
            request.unpackData(buffer);
        } catch (Exception e) {
            return null;
        }
        if (request.getType() != Packet.TYPE_REQUEST && request.getType() != Packet.TYPE_NOTIFY) {
            return null;
        }
        String service = request.getInterfaceName();
        String method = request.getMethodName();
        Reply result = null;
        Reply.Handler handler = handlers.get(service + "." + method);
        if (handler != null) {
            try {
                List<Object> args = buffer.getPosition() < body.length
                        ? Wire.readFields(buffer, Wire.argumentTypes(service, method)) : new ArrayList<Object>();
                synchronized (this) {
                    Call call = new Call(this, service, method, args, connection.uid);
                    call.connection = connection;
                    result = handler.answer(call);
                    if (call.signedIn != null) {
                        connection.uid = call.signedIn;
                    }
                    connection.afterReply = call.afterReply;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = Reply.error(-1);
            }
        } else {
            if (UNHANDLED.add(service + "." + method)) {
                System.err.println("AACE unhandled: " + service + "." + method);
            }
        }
        if (request.getType() == Packet.TYPE_NOTIFY) {
            return null;
        }
        if (result == null) {
            result = Reply.ok();
        }
        byte[] reply;
        try {
            reply = Wire.reply(result.code, Wire.replyTypes(service, method), result.values);
        } catch (RuntimeException e) {
            // a value that doesn't fit the client's shape: the code alone, and the cause shown
            e.printStackTrace();
            reply = Wire.reply(result.code, null, null);
        }
        return frame(Packet.TYPE_RESPONSE, request.getSeqId(), service, method, reply);
    }

    private static byte[] frame(int type, long seqId, String service, String method, byte[] data) {
        byte[] body = new Packet(type, seqId, service, method).pack(data);
        PacketHeader header = new PacketHeader();
        header.setChecksum(PackBuffer.calcChecksum(body, 0));
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        byte[] head = header.encode(body.length);
        frame.write(head, 0, head.length);
        frame.write(body, 0, body.length);
        return frame.toByteArray();
    }
}
