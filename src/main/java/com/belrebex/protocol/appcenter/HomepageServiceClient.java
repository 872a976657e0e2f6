/*
 * Client-side stubs for a remote homepage service. Each operation packs its arguments into an
 * exactly sized byte array, sends it through the inherited invoke call under the service name and
 * an operation name, and decodes the reply into an int status plus any output arguments. Every
 * operation has four parts: a static __pack method, a static __unpack method, a full instance
 * method taking a timeout and a secure flag, and a short overload that passes 10000 and true. A
 * request is a field-count byte followed by a type tag before each argument. A reply is read as a
 * return code, then an int error number, then, for operations with outputs, a field count and
 * tagged values that fill caller-supplied objects, lists or holders in place.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Homepage;
import com.belrebex.protocol.homepage.ShortCutGroup;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.Work;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.protocol.homepage.WorkCard;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares no instance fields, so a single instance, reached through get(), can serve every
 * caller; each call's state lives only in its local PackBuffer and byte array.
 */
public class HomepageServiceClient extends AaceInvoker {
    /**
     * Guards only the creation step inside get(); no call path takes this lock once the instance
     * exists.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * Volatile, so a thread that reads a non-null reference here also sees the fully constructed
	 * object; the unlocked first check in get() depends on that.
	 */
	private static volatile HomepageServiceClient uniqInstance = null;
	
	/**
	 * Lazily creates the shared client with double-checked locking: the lock is taken only while
	 * the field still reads null, and the field is tested again under the lock before anything is
	 * constructed.
	 */
	public static HomepageServiceClient get() {
		// Fast path: once the instance exists, callers return it without touching the lock.
		if(uniqInstance == null)
		{
			uniqLock_.lock();
			// Checked again because another thread may have created the instance between the first
			// test and acquiring the lock; without this, two clients could be built and one would
			// overwrite the other.
			if(uniqInstance == null)
			{
				uniqInstance = new HomepageServiceClient();
			}
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

    /**
     * Builds the clickDataCard request with two fields: a count byte of 2, tag 6 and the bytes of
     * req, then tag 6 and the bytes of data. Both arguments must be non-null, because size() is
     * called on each before anything is written.
     */
    public static byte[] __packClickDataCard(HRequestVo req, DataVo data) {
        PackBuffer $buf = new PackBuffer();
        // The three extra bytes are the count byte and one tag per argument. For example, if
        // req.size() is 30 and data.size() is 12, the array holds 1 + 1 + 30 + 1 + 12 = 45 bytes,
        // so any field added here must also be added to this sum.
        byte[] $out = new byte[req.size() + 3 + data.size()];
        $buf.setOutBuffer($out);
        // Leading byte gives the number of tagged fields that follow; the two-argument stubs put 2
        // here and the single-argument stubs put 1.
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        // req writes its own encoding straight into the shared array after its tag; the order of
        // the put calls here fixes the byte layout of the request.
        req.packData($buf);
        $buf.putByte((byte) 6);
        data.packData($buf);
        return $out;
    }

    /**
     * Returns a nonzero transport return code unchanged. Otherwise it returns the int error number
     * at the head of the reply body, or -90006 when that int cannot be read. No further fields are
     * parsed.
     */
    public static int __unpackClickDataCard(ResponseNode node) {
        int $ret = node.getRetcode();
        // A nonzero code from the response node short-circuits before the body is touched, so the
        // caller receives the same int slot for either kind of failure.
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            // The first int of every reply body is the operation's own result; the other unpack
            // methods read it first in the same way.
            $errno = $buf.getInt();
        } catch(PackException ex) {
            // -90006 is the value this client returns when the reply is too short or malformed for
            // its first int.
            return -90006;
        }
        return $errno;
    }

    /**
     * Full call path: the static packer builds the bytes, invoke sends them as operation
     * "clickDataCard" of "HomepageService" with the given timeout and secure flag, and the static
     * unpacker turns the returned node into the status int.
     */
    public int clickDataCard(HRequestVo req, DataVo data, int timeout, boolean secure) {
        return __unpackClickDataCard(invoke("HomepageService", "clickDataCard", __packClickDataCard(req, data), timeout, secure));
    }

    /**
     * Convenience overload that fixes the timeout at 10000 and the secure flag at true; every
     * other short overload in this class passes the same two values.
     */
    public int clickDataCard(HRequestVo req, DataVo data) {
        return clickDataCard(req, data, 10000, true);
    }

    /**
     * Same two-field layout as __packClickDataCard, but the second argument is a long carried
     * after tag 2 rather than an object after tag 6.
     */
    public static byte[] __packClickDataCardV1(HRequestVo req, long relatedId) {
        PackBuffer $buf = new PackBuffer();
        // Size is the count byte and two tag bytes plus req.size() plus
        // PackBuffer.sizeLong(relatedId), so the array length depends on the long's value as
        // PackBuffer encodes it and not on a fixed width.
        byte[] $out = new byte[req.size() + 3 + PackBuffer.sizeLong(relatedId)];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // Tag 2 precedes the long here; the same tag precedes an int in __packUpdateVersion and is
        // the tag checked before a long in __unpackNeedGetHomepage.
        $buf.putByte((byte) 2);
        $buf.putLong(relatedId);
        return $out;
    }

    /**
     * Reads only the return code and the leading int, just like __unpackClickDataCard; no output
     * values follow in this reply.
     */
    public static int __unpackClickDataCardV1(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sends the request under the operation name "clickDataCardV1"; only the name string and the
     * second argument's encoding distinguish it from clickDataCard.
     */
    public int clickDataCardV1(HRequestVo req, long relatedId, int timeout, boolean secure) {
        return __unpackClickDataCardV1(invoke("HomepageService", "clickDataCardV1", __packClickDataCardV1(req, relatedId), timeout, secure));
    }

    /**
     * Short form using the class-wide defaults.
     */
    public int clickDataCardV1(HRequestVo req, long relatedId) {
        return clickDataCardV1(req, relatedId, 10000, true);
    }

    /**
     * Single-field request: count byte 1, tag 6, then req's bytes. req must be non-null because
     * its size() is needed before allocation.
     */
    public static byte[] __packDashboard(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        // Two extra bytes: the count and one tag. With req.size() of 30 the array is exactly 32
        // bytes.
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * After the error number, expects at least one field, tagged 6, and decodes it into _out. When
     * _out is null the payload is still parsed into a temporary Homepage and then dropped, so the
     * status is still checked.
     */
    public static int __unpackDashboard(ResponseNode node, Homepage _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            // The reply's field count must be at least 1. A smaller count throws PackException
            // code 3, which the catch below turns into the status.
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Checks the tag of the next field against 6 before decoding an object from it; a
            // different tag throws PackException code 5 rather than reading bytes as the wrong
            // type.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Homepage()) : _out).unpackData($buf);
        } catch(PackException ex) {
            // Parse failures after the leading int keep a nonzero server error number when one was
            // sent. For example, errno 17 with a truncated body returns 17, while errno 0 with a
            // truncated body returns -90006.
            return $errno!=0 ? $errno : -90006;
        }
        // Reached when the body parsed fully; the error number is returned even when nonzero, so a
        // caller must check the status before trusting _out.
        return $errno;
    }

    /**
     * Sends "dashboard" and decodes the reply into the caller's Homepage, which is filled in place
     * rather than replaced.
     */
    public int dashboard(HRequestVo req, Homepage _out, int timeout, boolean secure) {
        return __unpackDashboard(invoke("HomepageService", "dashboard", __packDashboard(req), timeout, secure), _out);
    }

    /**
     * Defaults the timeout and secure flag.
     */
    public int dashboard(HRequestVo req, Homepage _out) {
        return dashboard(req, _out, 10000, true);
    }

    /**
     * Byte-for-byte the same request as __packDashboard; the two calls differ only in the
     * operation name passed to invoke.
     */
    public static byte[] __packDashboardV65(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes the same reply shape as __unpackDashboard: error number, count of at least 1, tag 6,
     * then a Homepage.
     */
    public static int __unpackDashboardV65(ResponseNode node, Homepage _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Homepage()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "dashboard_v65"; the reply goes into the caller's Homepage.
     */
    public int dashboard_v65(HRequestVo req, Homepage _out, int timeout, boolean secure) {
        return __unpackDashboardV65(invoke("HomepageService", "dashboard_v65", __packDashboardV65(req), timeout, secure), _out);
    }

    /**
     * Short form with default timeout and secure flag.
     */
    public int dashboard_v65(HRequestVo req, Homepage _out) {
        return dashboard_v65(req, _out, 10000, true);
    }

    /**
     * Single-field request carrying only req.
     */
    public static byte[] __packGetAllData(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a reply whose one field is a list of DataVo and appends each element to result. The
     * list is not cleared first, so entries already present stay in front. result must be
     * non-null, because its capacity is set before the first element is read.
     */
    public static int __unpackGetAllData(ResponseNode node, ArrayList<DataVo> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 4 marks the list field. The element count and the elements follow, with no
            // per-element tag read here.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Element count, read as an int directly after the list tag.
            int $l = $buf.getInt();
            // Rejects a negative count or one above 10485760 before ensureCapacity. For example, a
            // corrupt count of 2000000000 fails with code 3 instead of reserving a huge backing
            // array.
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<DataVo>)result).ensureCapacity($l);
            // Each element is a fresh DataVo decoded in sequence. If element k fails, the first k
            // elements are already in result when the catch returns the status.
            for(int $_i = 0; $_i != $l; ++$_i) {
                DataVo $_e = new DataVo();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            // Returns the server's nonzero error number if there was one, else -90006; any partly
            // filled list is left as is.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sends "getAllData" and appends the decoded list to the caller's result.
     */
    public int getAllData(HRequestVo req, ArrayList<DataVo> result, int timeout, boolean secure) {
        return __unpackGetAllData(invoke("HomepageService", "getAllData", __packGetAllData(req), timeout, secure), result);
    }

    /**
     * Short form with default timeout and secure flag.
     */
    public int getAllData(HRequestVo req, ArrayList<DataVo> result) {
        return getAllData(req, result, 10000, true);
    }

    /**
     * Same one-field request layout as __packGetAllData.
     */
    public static byte[] __packGetAllDataCards(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Same list decoding as __unpackGetAllData: count bounded to 0..10485760, DataVo elements
     * appended to result without clearing it.
     */
    public static int __unpackGetAllDataCards(ResponseNode node, ArrayList<DataVo> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Count read right after the tag check; it is validated below before any allocation.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<DataVo>)result).ensureCapacity($l);
            // Loop runs exactly $l times, and the bounds check above guarantees $l is
            // non-negative.
            for(int $_i = 0; $_i != $l; ++$_i) {
                DataVo $_e = new DataVo();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            // Same error mapping as the other list decoders.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getAllDataCards".
     */
    public int getAllDataCards(HRequestVo req, ArrayList<DataVo> result, int timeout, boolean secure) {
        return __unpackGetAllDataCards(invoke("HomepageService", "getAllDataCards", __packGetAllDataCards(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getAllDataCards(HRequestVo req, ArrayList<DataVo> result) {
        return getAllDataCards(req, result, 10000, true);
    }

    /**
     * Request carrying only req, with count 1 and tag 6.
     */
    public static byte[] __packGetAllOps(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a list of ShortCutVo into result, following the bounded-count pattern used for the
     * DataVo lists.
     */
    public static int __unpackGetAllOps(ResponseNode node, ArrayList<ShortCutVo> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // List tag 4 is required before the count is read.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            int $l = $buf.getInt();
            // Same 0..10485760 bound on the element count.
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<ShortCutVo>)result).ensureCapacity($l);
            // Appends each decoded ShortCutVo in reply order.
            for(int $_i = 0; $_i != $l; ++$_i) {
                ShortCutVo $_e = new ShortCutVo();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            // Nonzero server error number wins over -90006.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getAllOps".
     */
    public int getAllOps(HRequestVo req, ArrayList<ShortCutVo> result, int timeout, boolean secure) {
        return __unpackGetAllOps(invoke("HomepageService", "getAllOps", __packGetAllOps(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getAllOps(HRequestVo req, ArrayList<ShortCutVo> result) {
        return getAllOps(req, result, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetAllShortcut(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Appends ShortCutVo elements to result. The body layout is identical to getAllOps, and only
     * the operation name differs in the callers.
     */
    public static int __unpackGetAllShortcut(ResponseNode node, ArrayList<ShortCutVo> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Element count for the ShortCutVo list.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<ShortCutVo>)result).ensureCapacity($l);
            // Elements already appended remain if a later element fails to decode.
            for(int $_i = 0; $_i != $l; ++$_i) {
                ShortCutVo $_e = new ShortCutVo();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getAllShortcut".
     */
    public int getAllShortcut(HRequestVo req, ArrayList<ShortCutVo> result, int timeout, boolean secure) {
        return __unpackGetAllShortcut(invoke("HomepageService", "getAllShortcut", __packGetAllShortcut(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getAllShortcut(HRequestVo req, ArrayList<ShortCutVo> result) {
        return getAllShortcut(req, result, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetAllWorkCards(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a list of WorkCard elements into result, with the same count bound and
     * append-without-clear behaviour as the other list decoders.
     */
    public static int __unpackGetAllWorkCards(ResponseNode node, ArrayList<WorkCard> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Count of WorkCard elements; checked against 0..10485760 next.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<WorkCard>)result).ensureCapacity($l);
            // Builds a new WorkCard for each position and lets it read its own bytes from the
            // shared buffer, which advances past them.
            for(int $_i = 0; $_i != $l; ++$_i) {
                WorkCard $_e = new WorkCard();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            // Nonzero server error number wins over -90006.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getAllWorkCards".
     */
    public int getAllWorkCards(HRequestVo req, ArrayList<WorkCard> result, int timeout, boolean secure) {
        return __unpackGetAllWorkCards(invoke("HomepageService", "getAllWorkCards", __packGetAllWorkCards(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getAllWorkCards(HRequestVo req, ArrayList<WorkCard> result) {
        return getAllWorkCards(req, result, 10000, true);
    }

    /**
     * Identical bytes to __packGetAllWorkCards; the difference lies in the operation name used by
     * the caller.
     */
    public static byte[] __packGetAllWorkCardsEdu(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Same WorkCard list decoding as __unpackGetAllWorkCards.
     */
    public static int __unpackGetAllWorkCardsEdu(ResponseNode node, ArrayList<WorkCard> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Element count for the WorkCard list.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<WorkCard>)result).ensureCapacity($l);
            // Appends to result in reply order.
            for(int $_i = 0; $_i != $l; ++$_i) {
                WorkCard $_e = new WorkCard();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getAllWorkCardsEdu".
     */
    public int getAllWorkCardsEdu(HRequestVo req, ArrayList<WorkCard> result, int timeout, boolean secure) {
        return __unpackGetAllWorkCardsEdu(invoke("HomepageService", "getAllWorkCardsEdu", __packGetAllWorkCardsEdu(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getAllWorkCardsEdu(HRequestVo req, ArrayList<WorkCard> result) {
        return getAllWorkCardsEdu(req, result, 10000, true);
    }

    /**
     * Two-field request: req after tag 6, then dataVo after tag 6. The size is the count byte, two
     * tags and both objects' size() values.
     */
    public static byte[] __packGetDataVisiableSetting(HRequestVo req, DataVo dataVo) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 3 + dataVo.size()];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        $buf.putByte((byte) 6);
        dataVo.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged object into a VisibleSetting. A null _out means the reply is parsed into
     * a temporary and discarded, leaving only the status.
     */
    public static int __unpackGetDataVisiableSetting(ResponseNode node, VisibleSetting _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // The reply field must carry tag 6 before the VisibleSetting is decoded.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new VisibleSetting()) : _out).unpackData($buf);
        } catch(PackException ex) {
            // Nonzero server error number wins over -90006.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sends req plus dataVo as "getDataVisiableSetting" and fills the caller's VisibleSetting.
     */
    public int getDataVisiableSetting(HRequestVo req, DataVo dataVo, VisibleSetting _out, int timeout, boolean secure) {
        return __unpackGetDataVisiableSetting(invoke("HomepageService", "getDataVisiableSetting", __packGetDataVisiableSetting(req, dataVo), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getDataVisiableSetting(HRequestVo req, DataVo dataVo, VisibleSetting _out) {
        return getDataVisiableSetting(req, dataVo, _out, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetDefaultGroups(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a list of ShortCutGroup into result; a count outside 0..10485760 or a wrong tag
     * yields the error number or -90006.
     */
    public static int __unpackGetDefaultGroups(ResponseNode node, ArrayList<ShortCutGroup> result) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Count of ShortCutGroup elements.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<ShortCutGroup>)result).ensureCapacity($l);
            // Appends each decoded group; result keeps any entries it had before the call.
            for(int $_i = 0; $_i != $l; ++$_i) {
                ShortCutGroup $_e = new ShortCutGroup();
                $_e.unpackData($buf);
                result.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getDefaultGroups".
     */
    public int getDefaultGroups(HRequestVo req, ArrayList<ShortCutGroup> result, int timeout, boolean secure) {
        return __unpackGetDefaultGroups(invoke("HomepageService", "getDefaultGroups", __packGetDefaultGroups(req), timeout, secure), result);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getDefaultGroups(HRequestVo req, ArrayList<ShortCutGroup> result) {
        return getDefaultGroups(req, result, 10000, true);
    }

    /**
     * Request bytes are the same as for getDefaultGroups.
     */
    public static byte[] __packGetDefaultGroupsWithTpl(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Same ShortCutGroup list decoding, appending into the list passed as shortCutGroups.
     */
    public static int __unpackGetDefaultGroupsWithTpl(ResponseNode node, ArrayList<ShortCutGroup> shortCutGroups) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Element count, bounded next.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<ShortCutGroup>)shortCutGroups).ensureCapacity($l);
            // Appends into shortCutGroups in reply order.
            for(int $_i = 0; $_i != $l; ++$_i) {
                ShortCutGroup $_e = new ShortCutGroup();
                $_e.unpackData($buf);
                shortCutGroups.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getDefaultGroupsWithTpl".
     */
    public int getDefaultGroupsWithTpl(HRequestVo req, ArrayList<ShortCutGroup> shortCutGroups, int timeout, boolean secure) {
        return __unpackGetDefaultGroupsWithTpl(invoke("HomepageService", "getDefaultGroupsWithTpl", __packGetDefaultGroupsWithTpl(req), timeout, secure), shortCutGroups);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getDefaultGroupsWithTpl(HRequestVo req, ArrayList<ShortCutGroup> shortCutGroups) {
        return getDefaultGroupsWithTpl(req, shortCutGroups, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetHomepageData(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a DataVo list into dataVos, appending after any existing entries.
     */
    public static int __unpackGetHomepageData(ResponseNode node, ArrayList<DataVo> dataVos) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Count of DataVo elements.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<DataVo>)dataVos).ensureCapacity($l);
            // A failure midway leaves the already decoded elements in dataVos.
            for(int $_i = 0; $_i != $l; ++$_i) {
                DataVo $_e = new DataVo();
                $_e.unpackData($buf);
                dataVos.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getHomepageData".
     */
    public int getHomepageData(HRequestVo req, ArrayList<DataVo> dataVos, int timeout, boolean secure) {
        return __unpackGetHomepageData(invoke("HomepageService", "getHomepageData", __packGetHomepageData(req), timeout, secure), dataVos);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getHomepageData(HRequestVo req, ArrayList<DataVo> dataVos) {
        return getHomepageData(req, dataVos, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetOrgWorkcardsConfig(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged object into a Work; with a null _out the reply is parsed and thrown away.
     */
    public static int __unpackGetOrgWorkcardsConfig(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 must precede the Work payload.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            // Nonzero server error number wins over -90006.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getOrgWorkcardsConfig"; the result lands in the caller's Work.
     */
    public int getOrgWorkcardsConfig(HRequestVo req, Work _out, int timeout, boolean secure) {
        return __unpackGetOrgWorkcardsConfig(invoke("HomepageService", "getOrgWorkcardsConfig", __packGetOrgWorkcardsConfig(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getOrgWorkcardsConfig(HRequestVo req, Work _out) {
        return getOrgWorkcardsConfig(req, _out, 10000, true);
    }

    /**
     * Identical bytes to __packGetOrgWorkcardsConfig.
     */
    public static byte[] __packGetOrgWorkcardsConfigEdu(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Same Work decoding as __unpackGetOrgWorkcardsConfig.
     */
    public static int __unpackGetOrgWorkcardsConfigEdu(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getOrgWorkcardsConfigEdu".
     */
    public int getOrgWorkcardsConfigEdu(HRequestVo req, Work _out, int timeout, boolean secure) {
        return __unpackGetOrgWorkcardsConfigEdu(invoke("HomepageService", "getOrgWorkcardsConfigEdu", __packGetOrgWorkcardsConfigEdu(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getOrgWorkcardsConfigEdu(HRequestVo req, Work _out) {
        return getOrgWorkcardsConfigEdu(req, _out, 10000, true);
    }

    /**
     * Two-field request: req and shortCutVo, each after tag 6. Both must be non-null because
     * size() is called on each while sizing the array.
     */
    public static byte[] __packGetShortcutVisiableSetting(HRequestVo req, ShortCutVo shortCutVo) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 3 + shortCutVo.size()];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        $buf.putByte((byte) 6);
        shortCutVo.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged VisibleSetting, like __unpackGetDataVisiableSetting.
     */
    public static int __unpackGetShortcutVisiableSetting(ResponseNode node, VisibleSetting _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new VisibleSetting()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getShortcutVisiableSetting".
     */
    public int getShortcutVisiableSetting(HRequestVo req, ShortCutVo shortCutVo, VisibleSetting _out, int timeout, boolean secure) {
        return __unpackGetShortcutVisiableSetting(invoke("HomepageService", "getShortcutVisiableSetting", __packGetShortcutVisiableSetting(req, shortCutVo), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getShortcutVisiableSetting(HRequestVo req, ShortCutVo shortCutVo, VisibleSetting _out) {
        return getShortcutVisiableSetting(req, shortCutVo, _out, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetShortcutsByType(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes a ShortCutVo list into shortCutVos, appending without clearing.
     */
    public static int __unpackGetShortcutsByType(ResponseNode node, ArrayList<ShortCutVo> shortCutVos) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 4)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // Element count, bounded to 0..10485760 next.
            int $l = $buf.getInt();
            if($l > 10485760 || $l < 0) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            ((ArrayList<ShortCutVo>)shortCutVos).ensureCapacity($l);
            // Appends each decoded ShortCutVo.
            for(int $_i = 0; $_i != $l; ++$_i) {
                ShortCutVo $_e = new ShortCutVo();
                $_e.unpackData($buf);
                shortCutVos.add($_e);
            }
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getShortcutsByType".
     */
    public int getShortcutsByType(HRequestVo req, ArrayList<ShortCutVo> shortCutVos, int timeout, boolean secure) {
        return __unpackGetShortcutsByType(invoke("HomepageService", "getShortcutsByType", __packGetShortcutsByType(req), timeout, secure), shortCutVos);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getShortcutsByType(HRequestVo req, ArrayList<ShortCutVo> shortCutVos) {
        return getShortcutsByType(req, shortCutVos, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetWorkConfigEdu(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged Work into _out, or into a discarded temporary when _out is null.
     */
    public static int __unpackGetWorkConfigEdu(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getWorkConfigEdu".
     */
    public int getWorkConfigEdu(HRequestVo req, Work _out, int timeout, boolean secure) {
        return __unpackGetWorkConfigEdu(invoke("HomepageService", "getWorkConfigEdu", __packGetWorkConfigEdu(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getWorkConfigEdu(HRequestVo req, Work _out) {
        return getWorkConfigEdu(req, _out, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetWorkConfigV1(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Same Work decoding as __unpackGetWorkConfigEdu.
     */
    public static int __unpackGetWorkConfigV1(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getWorkConfigV1".
     */
    public int getWorkConfigV1(HRequestVo req, Work _out, int timeout, boolean secure) {
        return __unpackGetWorkConfigV1(invoke("HomepageService", "getWorkConfigV1", __packGetWorkConfigV1(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getWorkConfigV1(HRequestVo req, Work _out) {
        return getWorkConfigV1(req, _out, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packGetWorkConfigV2(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged object into a WorkATO rather than a Work; otherwise the checks and error
     * mapping match the other single-object decoders.
     */
    public static int __unpackGetWorkConfigV2(ResponseNode node, WorkATO _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new WorkATO()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "getWorkConfigV2".
     */
    public int getWorkConfigV2(HRequestVo req, WorkATO _out, int timeout, boolean secure) {
        return __unpackGetWorkConfigV2(invoke("HomepageService", "getWorkConfigV2", __packGetWorkConfigV2(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int getWorkConfigV2(HRequestVo req, WorkATO _out) {
        return getWorkConfigV2(req, _out, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packNeedGetHomepage(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * The only decoder here with two scalar outputs. It requires a field count of at least 2, then
     * reads a boolean after tag 1 into isChange and a long after tag 2 into version. Both holders
     * must be non-null, because set() is called on them directly.
     */
    public static int __unpackNeedGetHomepage(ResponseNode node, BooleanHolder isChange, LongHolder version) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            // Needs two fields rather than one; a reply carrying a count of 1 fails with code 3
            // before either holder is touched.
            if($buf.getByte() < 2) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 1 must precede the boolean.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 1)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            // isChange is set before the second field is checked. If the tag check below fails,
            // isChange already holds the new value while version keeps its old one.
            isChange.set($buf.getBoolean());
            // Tag 2 must precede the long.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 2)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            version.set($buf.getLong());
        } catch(PackException ex) {
            // Nonzero server error number wins over -90006, even if one holder has already been
            // updated.
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "needGetHomepage"; results come back through the two holders rather than the return
     * value.
     */
    public int needGetHomepage(HRequestVo req, BooleanHolder isChange, LongHolder version, int timeout, boolean secure) {
        return __unpackNeedGetHomepage(invoke("HomepageService", "needGetHomepage", __packNeedGetHomepage(req), timeout, secure), isChange, version);
    }

    /**
     * Default timeout and secure flag.
     */
    public int needGetHomepage(HRequestVo req, BooleanHolder isChange, LongHolder version) {
        return needGetHomepage(req, isChange, version, 10000, true);
    }

    /**
     * One-field request with only req.
     */
    public static byte[] __packResetDashboard(HRequestVo req) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 2];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 1);
        $buf.putByte((byte) 6);
        req.packData($buf);
        return $out;
    }

    /**
     * Decodes one tagged Homepage into _out, like the dashboard decoders.
     */
    public static int __unpackResetDashboard(ResponseNode node, Homepage _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Homepage()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "resetDashboard"; the returned Homepage fills the caller's object.
     */
    public int resetDashboard(HRequestVo req, Homepage _out, int timeout, boolean secure) {
        return __unpackResetDashboard(invoke("HomepageService", "resetDashboard", __packResetDashboard(req), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int resetDashboard(HRequestVo req, Homepage _out) {
        return resetDashboard(req, _out, 10000, true);
    }

    /**
     * Two-field request whose second field is a list: req after tag 6, then tag 4, an element tag
     * 6, an int count and each ShortCutVo's bytes. A null list is allowed and is encoded as a
     * single zero byte in place of the count.
     */
    public static byte[] __packSaveCommonUtils(HRequestVo req, ArrayList<ShortCutVo> shortCutVos) {
        PackBuffer $buf = new PackBuffer();
        // The four fixed bytes are the count byte, req's tag, the list tag and the element tag.
        int $size = req.size() + 4;
        // A null list needs one more byte, the zero written in place of a count.
        if(shortCutVos == null) {
            $size++;
        } else {
            // A non-null list adds the encoded width of its element count. For example, req.size()
            // 30, three elements of 10 bytes each, and sizeInt(3) of w give 30 + 4 + w + 30 bytes.
            $size += PackBuffer.sizeInt(shortCutVos.size());
            // Sums each element's own size so the array matches what the packing loop below
            // writes.
            for(int $_i = 0; $_i != shortCutVos.size(); ++$_i) {
                $size += shortCutVos.get($_i).size();
            }
        }
        // Exactly sized: changing the elements or the list between this point and the loop below
        // would break the match between the computed size and the bytes written.
        byte[] $out = new byte[$size];
        $buf.setOutBuffer($out);
        // Two top-level fields: req and the list.
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // Tag 4 marks the list and tag 6 gives its element type; a single element tag covers every
        // element, so none is written per item.
        $buf.putByte((byte) 4);
        $buf.putByte((byte) 6);
        // Writes one zero byte instead of an int count, matching the one byte reserved for the
        // null case above.
        if(shortCutVos == null) {
            $buf.putByte((byte) 0);
        } else {
            // Writes the count, then each element in list order with no separator.
            $buf.putInt(shortCutVos.size());
            for(int $_i = 0; $_i != shortCutVos.size(); ++$_i) {
                ((ShortCutVo)((ArrayList<ShortCutVo>)shortCutVos).get($_i)).packData($buf);
            }
        }
        return $out;
    }

    /**
     * The reply has no payload beyond the error number, so only the return code and that int are
     * read.
     */
    public static int __unpackSaveCommonUtils(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveCommonUtils"; the status is the only result.
     */
    public int saveCommonUtils(HRequestVo req, ArrayList<ShortCutVo> shortCutVos, int timeout, boolean secure) {
        return __unpackSaveCommonUtils(invoke("HomepageService", "saveCommonUtils", __packSaveCommonUtils(req, shortCutVos), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveCommonUtils(HRequestVo req, ArrayList<ShortCutVo> shortCutVos) {
        return saveCommonUtils(req, shortCutVos, 10000, true);
    }

    /**
     * Two-field request: req and homepage, each after tag 6; both must be non-null for the size
     * computation.
     */
    public static byte[] __packSaveDashboard(HRequestVo req, Homepage homepage) {
        PackBuffer $buf = new PackBuffer();
        // Count byte and two tags plus both objects' sizes.
        byte[] $out = new byte[req.size() + 3 + homepage.size()];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        $buf.putByte((byte) 6);
        homepage.packData($buf);
        return $out;
    }

    /**
     * Decodes the reply's Homepage into _out, separate from the homepage that was sent.
     */
    public static int __unpackSaveDashboard(ResponseNode node, Homepage _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Homepage()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * The homepage argument is only packed into the request; the reply is written into _out, so
     * passing null there discards the returned copy.
     */
    public int saveDashboard(HRequestVo req, Homepage homepage, Homepage _out, int timeout, boolean secure) {
        return __unpackSaveDashboard(invoke("HomepageService", "saveDashboard", __packSaveDashboard(req, homepage), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveDashboard(HRequestVo req, Homepage homepage, Homepage _out) {
        return saveDashboard(req, homepage, _out, 10000, true);
    }

    /**
     * Two-field request: req after tag 6, then homepageJson after tag 3 as a string encoded by
     * PackBuffer.
     */
    public static byte[] __packSaveHomepageV(HRequestVo req, String homepageJson) {
        PackBuffer $buf = new PackBuffer();
        // Size includes PackBuffer.sizeString(homepageJson), so the array length follows the
        // string's encoded length.
        byte[] $out = new byte[req.size() + 3 + PackBuffer.sizeString(homepageJson)];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // Tag 3 precedes the string field.
        $buf.putByte((byte) 3);
        $buf.putString(homepageJson);
        return $out;
    }

    /**
     * Only the return code and the leading int are read.
     */
    public static int __unpackSaveHomepageV(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveHomepageV".
     */
    public int saveHomepageV(HRequestVo req, String homepageJson, int timeout, boolean secure) {
        return __unpackSaveHomepageV(invoke("HomepageService", "saveHomepageV", __packSaveHomepageV(req, homepageJson), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveHomepageV(HRequestVo req, String homepageJson) {
        return saveHomepageV(req, homepageJson, 10000, true);
    }

    /**
     * Same list layout as __packSaveCommonUtils, with DataVo elements; a null dataVos becomes a
     * single zero byte after the tags.
     */
    public static byte[] __packSaveMyDataCards(HRequestVo req, ArrayList<DataVo> dataVos) {
        PackBuffer $buf = new PackBuffer();
        // Count byte, req's tag, list tag and element tag.
        int $size = req.size() + 4;
        // One extra byte for the null list's zero marker.
        if(dataVos == null) {
            $size++;
        } else {
            // Adds the encoded width of the element count, then each element's size in the loop.
            $size += PackBuffer.sizeInt(dataVos.size());
            for(int $_i = 0; $_i != dataVos.size(); ++$_i) {
                $size += dataVos.get($_i).size();
            }
        }
        // Exact size; the loop below must write the same elements counted here.
        byte[] $out = new byte[$size];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // List tag 4 followed by element tag 6.
        $buf.putByte((byte) 4);
        $buf.putByte((byte) 6);
        // Null list written as a lone zero byte.
        if(dataVos == null) {
            $buf.putByte((byte) 0);
        } else {
            // Count followed by every DataVo's bytes in order.
            $buf.putInt(dataVos.size());
            for(int $_i = 0; $_i != dataVos.size(); ++$_i) {
                ((DataVo)((ArrayList<DataVo>)dataVos).get($_i)).packData($buf);
            }
        }
        return $out;
    }

    /**
     * Only the error number is read from the reply.
     */
    public static int __unpackSaveMyDataCards(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveMyDataCards".
     */
    public int saveMyDataCards(HRequestVo req, ArrayList<DataVo> dataVos, int timeout, boolean secure) {
        return __unpackSaveMyDataCards(invoke("HomepageService", "saveMyDataCards", __packSaveMyDataCards(req, dataVos), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveMyDataCards(HRequestVo req, ArrayList<DataVo> dataVos) {
        return saveMyDataCards(req, dataVos, 10000, true);
    }

    /**
     * List request of WorkCard elements, in the same layout as the other list packers.
     */
    public static byte[] __packSaveMyWorkCardsConfig(HRequestVo req, ArrayList<WorkCard> workCards) {
        PackBuffer $buf = new PackBuffer();
        // Count byte plus three tag bytes.
        int $size = req.size() + 4;
        // Null list costs one byte.
        if(workCards == null) {
            $size++;
        } else {
            // Width of the element count plus the sum of element sizes.
            $size += PackBuffer.sizeInt(workCards.size());
            for(int $_i = 0; $_i != workCards.size(); ++$_i) {
                $size += workCards.get($_i).size();
            }
        }
        // Array sized to what the writes below produce.
        byte[] $out = new byte[$size];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // List tag and element tag.
        $buf.putByte((byte) 4);
        $buf.putByte((byte) 6);
        // Null list written as a lone zero byte.
        if(workCards == null) {
            $buf.putByte((byte) 0);
        } else {
            // Count, then each WorkCard in order.
            $buf.putInt(workCards.size());
            for(int $_i = 0; $_i != workCards.size(); ++$_i) {
                ((WorkCard)((ArrayList<WorkCard>)workCards).get($_i)).packData($buf);
            }
        }
        return $out;
    }

    /**
     * Only the error number is read.
     */
    public static int __unpackSaveMyWorkCardsConfig(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveMyWorkCardsConfig".
     */
    public int saveMyWorkCardsConfig(HRequestVo req, ArrayList<WorkCard> workCards, int timeout, boolean secure) {
        return __unpackSaveMyWorkCardsConfig(invoke("HomepageService", "saveMyWorkCardsConfig", __packSaveMyWorkCardsConfig(req, workCards), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveMyWorkCardsConfig(HRequestVo req, ArrayList<WorkCard> workCards) {
        return saveMyWorkCardsConfig(req, workCards, 10000, true);
    }

    /**
     * Identical bytes to __packSaveMyWorkCardsConfig.
     */
    public static byte[] __packSaveMyWorkCardsConfigEdu(HRequestVo req, ArrayList<WorkCard> workCards) {
        PackBuffer $buf = new PackBuffer();
        // Count byte plus three tag bytes.
        int $size = req.size() + 4;
        // Null list costs one byte.
        if(workCards == null) {
            $size++;
        } else {
            // Width of the count plus element sizes.
            $size += PackBuffer.sizeInt(workCards.size());
            for(int $_i = 0; $_i != workCards.size(); ++$_i) {
                $size += workCards.get($_i).size();
            }
        }
        // Exactly sized output.
        byte[] $out = new byte[$size];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // List tag and element tag.
        $buf.putByte((byte) 4);
        $buf.putByte((byte) 6);
        // Null list written as a lone zero byte.
        if(workCards == null) {
            $buf.putByte((byte) 0);
        } else {
            // Count, then each WorkCard in order.
            $buf.putInt(workCards.size());
            for(int $_i = 0; $_i != workCards.size(); ++$_i) {
                ((WorkCard)((ArrayList<WorkCard>)workCards).get($_i)).packData($buf);
            }
        }
        return $out;
    }

    /**
     * Only the error number is read.
     */
    public static int __unpackSaveMyWorkCardsConfigEdu(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveMyWorkCardsConfigEdu".
     */
    public int saveMyWorkCardsConfigEdu(HRequestVo req, ArrayList<WorkCard> workCards, int timeout, boolean secure) {
        return __unpackSaveMyWorkCardsConfigEdu(invoke("HomepageService", "saveMyWorkCardsConfigEdu", __packSaveMyWorkCardsConfigEdu(req, workCards), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveMyWorkCardsConfigEdu(HRequestVo req, ArrayList<WorkCard> workCards) {
        return saveMyWorkCardsConfigEdu(req, workCards, 10000, true);
    }

    /**
     * Two-field request: req and orgWork, each after tag 6; both must be non-null.
     */
    public static byte[] __packSaveOrgWorkcardsConfig(HRequestVo req, Work orgWork) {
        PackBuffer $buf = new PackBuffer();
        // Count byte, two tags and both sizes.
        byte[] $out = new byte[req.size() + 3 + orgWork.size()];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        $buf.putByte((byte) 6);
        orgWork.packData($buf);
        return $out;
    }

    /**
     * Decodes the returned Work into _out, or into a discarded temporary when _out is null.
     */
    public static int __unpackSaveOrgWorkcardsConfig(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * orgWork is sent while _out receives the reply; the two may be different objects.
     */
    public int saveOrgWorkcardsConfig(HRequestVo req, Work orgWork, Work _out, int timeout, boolean secure) {
        return __unpackSaveOrgWorkcardsConfig(invoke("HomepageService", "saveOrgWorkcardsConfig", __packSaveOrgWorkcardsConfig(req, orgWork), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveOrgWorkcardsConfig(HRequestVo req, Work orgWork, Work _out) {
        return saveOrgWorkcardsConfig(req, orgWork, _out, 10000, true);
    }

    /**
     * Identical bytes to __packSaveOrgWorkcardsConfig.
     */
    public static byte[] __packSaveOrgWorkcardsConfigEdu(HRequestVo req, Work orgWork) {
        PackBuffer $buf = new PackBuffer();
        byte[] $out = new byte[req.size() + 3 + orgWork.size()];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        $buf.putByte((byte) 6);
        orgWork.packData($buf);
        return $out;
    }

    /**
     * Same Work decoding as __unpackSaveOrgWorkcardsConfig.
     */
    public static int __unpackSaveOrgWorkcardsConfigEdu(ResponseNode node, Work _out) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        try {
            if($buf.getByte() < 1) {
                throw(new PackException(3, "PACK_LENGTH_ERROR"));
            }
            // Tag 6 check before decoding.
            if(!PackBuffer.matchType($buf.getField().baseType, (byte) 6)) {
                throw(new PackException(5, "PACK_TYPEMATCH_ERROR"));
            }
            (_out==null ? (new Work()) : _out).unpackData($buf);
        } catch(PackException ex) {
            return $errno!=0 ? $errno : -90006;
        }
        return $errno;
    }

    /**
     * Sent as "saveOrgWorkcardsConfigEdu".
     */
    public int saveOrgWorkcardsConfigEdu(HRequestVo req, Work orgWork, Work _out, int timeout, boolean secure) {
        return __unpackSaveOrgWorkcardsConfigEdu(invoke("HomepageService", "saveOrgWorkcardsConfigEdu", __packSaveOrgWorkcardsConfigEdu(req, orgWork), timeout, secure), _out);
    }

    /**
     * Default timeout and secure flag.
     */
    public int saveOrgWorkcardsConfigEdu(HRequestVo req, Work orgWork, Work _out) {
        return saveOrgWorkcardsConfigEdu(req, orgWork, _out, 10000, true);
    }

    /**
     * Two-field request: req after tag 6, then the int version after tag 2.
     */
    public static byte[] __packUpdateVersion(HRequestVo req, int version) {
        PackBuffer $buf = new PackBuffer();
        // Size uses PackBuffer.sizeInt(version), so the array length depends on how PackBuffer
        // encodes that particular int.
        byte[] $out = new byte[req.size() + 3 + PackBuffer.sizeInt(version)];
        $buf.setOutBuffer($out);
        $buf.putByte((byte) 2);
        $buf.putByte((byte) 6);
        req.packData($buf);
        // Tag 2 precedes the int.
        $buf.putByte((byte) 2);
        $buf.putInt(version);
        return $out;
    }

    /**
     * Only the return code and the leading int are read.
     */
    public static int __unpackUpdateVersion(ResponseNode node) {
        int $ret = node.getRetcode();
        if ($ret != 0) {
            return $ret;
        }
        PackBuffer $buf = new PackBuffer();
        $buf.setInBuffer(node.getRspdata());
        int $errno;
        try {
            $errno = $buf.getInt();
        } catch(PackException ex) {
            return -90006;
        }
        return $errno;
    }

    /**
     * Sent as "updateVersion"; the status is the only result.
     */
    public int updateVersion(HRequestVo req, int version, int timeout, boolean secure) {
        return __unpackUpdateVersion(invoke("HomepageService", "updateVersion", __packUpdateVersion(req, version), timeout, secure));
    }

    /**
     * Default timeout and secure flag.
     */
    public int updateVersion(HRequestVo req, int version) {
        return updateVersion(req, version, 10000, true);
    }
    
}
