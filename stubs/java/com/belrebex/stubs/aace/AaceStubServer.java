/*
 * Stand-in for the AACE backend, which can't be had: a small server on this machine that speaks
 * the transport's framing (see PacketHeader and Packet). A sign-in service is not rebuilt: it
 * answers the IMLogin calls of the login job from users that it keeps, and every other request
 * package with a reply whose body holds only the method's return code 0 (SingleChat and GroupChat
 * sendMsg also get a new message id and the time). Each empty heartbeat package gets an empty
 * package; notify packages get no reply.
 *
 * Login answers (the arguments read in the order that the IMLoginClient.__pack methods write
 * them, the replies packed as its __unpack methods read them):
 * - getCheckCode(phone, ...): "sends" a new 6-digit code for the phone; there is no SMS gateway,
 *   so codeFor(phone) reads it. The reply holds the user's uid, or "" for a phone that no user
 *   has (the app then opens the sign-up).
 * - checkcodeLogin(phone, code, ...), newPasswdLogin(phone, md5Password, ...) and
 *   newTokenLogin(phone, loginToken, ...): a LoginStruct with the uid, name, org ids, the login
 *   token and whether this is the user's first login.
 * - registUser(phone, checkcode, nickName, md5Password, ...): adds a user without orgs.
 * - verifyCheckCode(uid, code, md5Password, ...): sets the user's password.
 * Error codes (those ResultErrorHandler.handleLoginResult knows): 306 empty phone or uid, 303
 * wrong or empty check code, 314 empty password, 301 no such user (or a sign-up of a known
 * phone), 327 the user has no password yet, 308 wrong password, 309 wrong login token, 339 empty
 * name. Users come from addUser, from the command line, or from a sign-up.
 *
 * Groups (the arguments read as GroupChatClient.__pack writes them, the replies packed as its
 * __unpack reads them):
 * - createGroup(name, members, type, blacklist, orgId): keeps the group, with the user signed in
 *   on the connection as its creator, and answers its new id.
 * - getGroupInfo(groupId, msgId): the kept group's name, creator, member version, type and org,
 *   whether the caller is out of it, and its members; 601 for a group it doesn't keep.
 *
 * The create calls whose reply is one new id (WorkBench.createPersonalRemind, TaskSrv.createTask
 * and addTaskComment, ScheduleShareSrv.createScheduleShare, TeamRemind.createTeamRemind and
 * createNewRemind) get a fresh id each; the server keeps nothing else of what they send.
 *
 * Start it with {@code java com.belrebex.stubs.aace.AaceStubServer [port [phone name password
 * [orgId...]]]} (default port: the aace.port property, else 9000; port 0 takes any free port)
 * and point the app at it with -Daace.host / -Daace.port. Run this way it prints each code that
 * it "sends".
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.imlogin.LoginStruct;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AaceStubServer {
    private final int requestedPort;
    private ServerSocket serverSocket;
    private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
    /** The users by phone, and the last code "sent" to each phone. */
    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new Random();
    private long nextUid = 10001;
    private long nextId = 1;
    private boolean printCodes;

    /** A user of the stand-in backend; md5Password is null until one is set. */
    private static class User {
        String uid;
        String phone;
        String name;
        String md5Password;
        ArrayList<Long> orgIds = new ArrayList<Long>();
        String loginToken;
        boolean loggedIn;
    }

    /** A group that createGroup made; its members as the creator sent them. */
    private static class Group {
        String name;
        String creatorId;
        int type;
        long orgId;
        ArrayList<GroupUser> members = new ArrayList<GroupUser>();
    }

    private final Map<Long, Group> groups = new HashMap<Long, Group>();

    public AaceStubServer(int port) {
        requestedPort = port;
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
        System.out.println("AACE stand-in server listening on port " + server.getPort());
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
        return user.uid;
    }

    /** The last check code "sent" to phone and not used yet, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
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
            // the uid signed in on this connection
            String[] signedIn = new String[1];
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
                byte[] reply = answer(pkg, signedIn);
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
    private byte[] answer(byte[] pkg, String[] signedIn) {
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
        if (request.getType() != Packet.TYPE_REQUEST) {
            return null;
        }
        byte[] result;
        try {
            result = answer(request.getInterfaceName(), request.getMethodName(), buffer, signedIn);
        } catch (PackException e) {
            result = null;
        }
        if (result == null) {
            result = reply(0, null);
        }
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

    /** The reply body to a call that this server answers with more than code 0, else null. */
    private synchronized byte[] answer(String service, String method, PackBuffer buffer, String[] signedIn)
            throws PackException {
        String call = service + "." + method;
        if ("IMLogin".equals(service)) {
            return login(method, arguments(buffer), signedIn);
        } else if (CREATES_WITH_ID.contains(call)) {
            return reply(0, nextId++);
        } else if ("SingleChat.sendMsg".equals(call) || "GroupChat.sendMsg".equals(call)) {
            return replyFields(0, nextId++, System.currentTimeMillis());
        } else if ("GroupChat.createGroup".equals(call)) {
            return createGroup(buffer, signedIn[0]);
        } else if ("GroupChat.getGroupInfo".equals(call)) {
            List<Object> args = arguments(buffer);
            return groupInfo(args.isEmpty() ? 0 : (Long) args.get(0), signedIn[0]);
        }
        return null;
    }

    private static final java.util.Set<String> CREATES_WITH_ID = new java.util.HashSet<String>(java.util.Arrays.asList(
            "WorkBench.createPersonalRemind", "TaskSrv.createTask", "TaskSrv.addTaskComment",
            "ScheduleShareSrv.createScheduleShare", "TeamRemind.createTeamRemind", "TeamRemind.createNewRemind"));

    /** The leading string, number and bool arguments of a request, in the order they were packed. */
    private static List<Object> arguments(PackBuffer in) throws PackException {
        List<Object> args = new ArrayList<Object>();
        int count = in.getByte();
        for (int i = 0; i < count; i++) {
            byte type = in.getFieldType().baseType;
            if (type == 3) {
                args.add(in.getString());
            } else if (type == 2) {
                args.add(in.getLong());
            } else if (type == 1) {
                args.add(in.getBoolean());
            } else {
                break;
            }
        }
        return args;
    }

    private static String text(List<Object> args, int i) {
        return i < args.size() && args.get(i) instanceof String ? (String) args.get(i) : "";
    }

    /** The reply to an IMLogin call, or null for a method that gets the plain reply. */
    /** Keeps the group that a createGroup request describes and answers its new id. */
    private synchronized byte[] createGroup(PackBuffer in, String creatorId) throws PackException {
        Group group = new Group();
        int count = in.getByte();
        in.getFieldType();
        group.name = in.getString();
        in.getFieldType();
        int size = in.getInt();
        for (int i = 0; i < size; i++) {
            GroupUser member = new GroupUser();
            member.unpackData(in);
            group.members.add(member);
        }
        if (count >= 3) {
            in.getFieldType();
            group.type = in.getInt();
        }
        if (count >= 5) {
            in.getFieldType();
            for (int i = in.getInt(); i > 0; i--) {
                in.getString();
            }
            in.getFieldType();
            group.orgId = in.getLong();
        }
        group.creatorId = creatorId == null ? "" : creatorId;
        long id = nextId++;
        groups.put(id, group);
        return replyFields(0, id, "");
    }

    /** The getGroupInfo reply for a kept group: its info, whether the caller is out of it, its members. */
    private synchronized byte[] groupInfo(long groupId, String caller) {
        Group group = groups.get(groupId);
        if (group == null) {
            return reply(601, null);
        }
        GroupRenewInfo info = new GroupRenewInfo();
        info.setGroupName(group.name);
        info.setCreatorId(group.creatorId);
        info.setMemberVersion(1);
        info.setType(group.type);
        info.setOrgId(group.orgId);
        boolean out = !group.creatorId.equals(caller);
        int size = PackBuffer.sizeOfInt(0) + 1 + 1 + info.size() + 2 + 2 + PackBuffer.sizeOfInt(group.members.size());
        for (GroupUser member : group.members) {
            out &= !member.getUserId().equals(caller);
            size += member.size();
        }
        byte[] result = new byte[size];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(result);
        buffer.putInt(0);
        buffer.putByte((byte) 3);
        buffer.putByte((byte) 6);
        info.packData(buffer);
        buffer.putByte((byte) 1);
        buffer.putBoolean(out);
        buffer.putByte((byte) 4);
        buffer.putByte((byte) 6);
        buffer.putInt(group.members.size());
        for (GroupUser member : group.members) {
            member.packData(buffer);
        }
        return result;
    }

    private synchronized byte[] login(String method, List<Object> args, String[] signedIn) {
        String first = text(args, 0);
        String second = text(args, 1);
        if ("getCheckCode".equals(method)) {
            if (first.isEmpty()) {
                return reply(306, null);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(first, code);
            if (printCodes) {
                System.out.println("Check code for " + first + ": " + code);
            }
            User user = users.get(first);
            return reply(0, user == null ? "" : user.uid);
        }
        if ("checkcodeLogin".equals(method) || "newPasswdLogin".equals(method)
                || "newTokenLogin".equals(method)) {
            User user = users.get(first);
            int code;
            if (first.isEmpty()) {
                code = 306;
            } else if ("checkcodeLogin".equals(method)) {
                code = !codeMatches(first, second) ? 303
                        : user == null ? 301 : user.md5Password == null ? 327 : 0;
            } else if ("newPasswdLogin".equals(method)) {
                code = second.isEmpty() ? 314 : user == null ? 301
                        : user.md5Password == null ? 327 : second.equals(user.md5Password) ? 0 : 308;
            } else {
                // The second argument (netType in the client's names) is where AccountManager puts
                // the login token; the optional fourth one (oldToken) gets the push token.
                code = user == null ? 301 : second.equals(user.loginToken) ? 0 : 309;
            }
            if (code != 0) {
                return reply(code, null);
            }
            if ("checkcodeLogin".equals(method)) {
                codes.remove(first);
            }
            LoginStruct struct = new LoginStruct();
            struct.setUserId(user.uid);
            struct.setUserName(user.name);
            struct.setTimestamp(System.currentTimeMillis());
            struct.setOrgIds(new ArrayList<Long>(user.orgIds));
            struct.setAdminOrgs(new ArrayList<Long>());
            struct.setIsFirstLogin(!user.loggedIn);
            // A sign-in with a code or password starts a new session with new tokens; a token
            // sign-in keeps them.
            if (!"newTokenLogin".equals(method)) {
                user.loginToken = UUID.randomUUID().toString();
                struct.setIsLoginTokenChanged(true);
                struct.setIsBusinessTokenChanged(true);
            }
            struct.setLoginToken(user.loginToken);
            struct.setBusinessToken(Md5Utils.stringMd5(user.loginToken));
            user.loggedIn = true;
            signedIn[0] = user.uid;
            return reply(0, struct);
        }
        if ("registUser".equals(method)) {
            // phone, checkcode, nickName, passwd: the client's names for the four arguments.
            String name = text(args, 2);
            String md5Password = text(args, 3);
            int code = first.isEmpty() ? 306 : !codeMatches(first, second) ? 303
                    : users.containsKey(first) ? 301 : name.isEmpty() ? 339 : md5Password.isEmpty() ? 314 : 0;
            if (code == 0) {
                codes.remove(first);
                addUser(first, name, null);
                users.get(first).md5Password = md5Password;
            }
            return reply(code, null);
        }
        if ("verifyCheckCode".equals(method)) {
            User user = null;
            for (User u : users.values()) {
                if (u.uid.equals(first)) {
                    user = u;
                }
            }
            String md5Password = text(args, 2);
            int code = first.isEmpty() ? 306 : user == null ? 301
                    : !codeMatches(user.phone, second) ? 303
                    : md5Password.isEmpty() ? 314 : 0;
            if (code == 0) {
                codes.remove(user.phone);
                user.md5Password = md5Password;
            }
            return reply(code, null);
        }
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    /** A reply body: the return code, then the out-value (a string or a struct) if there is one. */
    /** A reply of the code and the given numbers and strings, in order. */
    private static byte[] replyFields(int code, Object... fields) {
        int size = PackBuffer.sizeOfInt(code) + 1 + fields.length;
        for (Object field : fields) {
            size += field instanceof String ? PackBuffer.sizeOfString((String) field) : PackBuffer.sizeOfLong((Long) field);
        }
        byte[] result = new byte[size];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(result);
        buffer.putInt(code);
        buffer.putByte((byte) fields.length);
        for (Object field : fields) {
            if (field instanceof String) {
                buffer.putByte((byte) 3);
                buffer.putString((String) field);
            } else {
                buffer.putByte((byte) 2);
                buffer.putLong((Long) field);
            }
        }
        return result;
    }

    private static byte[] reply(int code, Object out) {
        int size = PackBuffer.sizeOfInt(code);
        if (out instanceof String) {
            size += 2 + PackBuffer.sizeOfString((String) out);
        } else if (out instanceof Long) {
            size += 2 + PackBuffer.sizeOfLong((Long) out);
        } else if (out != null) {
            size += 2 + ((Packable) out).size();
        }
        byte[] result = new byte[size];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(result);
        buffer.putInt(code);
        if (out != null) {
            buffer.putByte((byte) 1);
            buffer.putByte((byte) (out instanceof String ? 3 : out instanceof Long ? 2 : 6));
            if (out instanceof String) {
                buffer.putString((String) out);
            } else if (out instanceof Long) {
                buffer.putLong((Long) out);
            } else {
                ((Packable) out).packData(buffer);
            }
        }
        return result;
    }
}
