/*
 * Serializes sign-in settings, made up of two ints, an optional list of SignInAddr and an optional
 * list of WifiInfo, through a PackBuffer, with each list element packed by its own packData. The
 * field count written first is 2, 3 or 4 depending on which lists are null. size repeats packData
 * branch for branch, so the length it reports matches the bytes written. unpackData reads the two
 * ints and then each list only when the count reaches it, so a shorter record still decodes and
 * the missing lists are not assigned.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignInAddrInfo implements Packable
{
    protected int signinType_;
    protected int validRange_;
    /**
     * unpackData creates this list only for a positive element count, so after decoding a count of
     * 0 it keeps its earlier value, which is null on a new object.
     */
    protected ArrayList<SignInAddr> signAddrList_;
    protected ArrayList<WifiInfo> signWifiList_;

    public int getSigninType()
    {
        return signinType_;
    }
    public int getValidRange()
    {
        return validRange_;
    }
    public ArrayList<SignInAddr> getSignAddrList()
    {
        return signAddrList_;
    }
    public ArrayList<WifiInfo> getSignWifiList()
    {
        return signWifiList_;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(4);
        list.add("signinType");
        list.add("validRange");
        list.add("signAddrList");
        list.add("signWifiList");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        // trailing null lists are left out of the field count
        byte num=2;
        // Examples: with both lists null the count is 2; with addresses set and wifi null it is 3;
        // with wifi set it is 4 even when addresses are null, because the wifi field comes after
        // the address field and cannot be reached without it.
        if ((null == signWifiList_) && (null == signAddrList_)) {
            num = 2;
        }
        else if (null == signWifiList_) {
            num = 3;
        }
        else {
            num = 4;
        }
        packBuffer.putByte(num);

        packBuffer.putByte((byte) 2);
        packBuffer.putInt(signinType_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(validRange_);
        // Each list is written as tag 4, the byte 6, an element count and then the elements; a
        // null address list in a four-field record is written as a single 0 byte where the count
        // would go.
        if (2 != num) {
            packBuffer.putByte((byte) 4);
            packBuffer.putByte((byte) 6);
            if (null == signAddrList_) {
                packBuffer.putByte((byte) 0);
            }
            else {
                packBuffer.putInt(signAddrList_.size());
                // Each element writes its own count byte and tags, so unpackData must create and
                // unpack the elements in this same order.
                for (int _index = 0; _index < signAddrList_.size(); _index++) {
                    ((SignInAddr)signAddrList_.get(_index)).packData(packBuffer);
                }
            }
            if (3 != num) {
                packBuffer.putByte((byte) 4);
                packBuffer.putByte((byte) 6);
                if (null == signWifiList_) {
                    packBuffer.putByte((byte) 0);
                }
                else {
                    packBuffer.putInt(signWifiList_.size());
                    for (int _index = 0; _index < signWifiList_.size(); _index++) {
                        ((WifiInfo)signWifiList_.get(_index)).packData(packBuffer);
                    }
                }
            }
        }
    }

    public void setSigninType(int _signinType)
    {
        signinType_ = _signinType;
    }
    public void setValidRange(int _validRange)
    {
        validRange_ = _validRange;
    }
    public void setSignAddrList(ArrayList<SignInAddr> _signAddrList)
    {
        signAddrList_ = _signAddrList;
    }
    public void setSignWifiList(ArrayList<WifiInfo> _signWifiList)
    {
        signWifiList_ = _signWifiList;
    }

    @Override
    public int size()
    {
        // The count is worked out by the same rules as in packData, so the branches below add
        // exactly the bytes that packData writes.
        byte num = 2;
        if ((null == signWifiList_) && (null == signAddrList_)) {
            num = 2;
        }
        else if (null == signWifiList_) {
            num = 3;
        }
        else {
            num = 4;
        }
        // One count byte plus two tag bytes for the ints. Each list present adds 2 for its tag and
        // the byte 6, then 1 when null, or the count size plus each element's size. Example:
        // addresses holding one element and wifi null give 3 + both int sizes + 2 + intSize(1) +
        // that element's size.
        int len = 3;
        len += PackBuffer.intSize(signinType_);
        len += PackBuffer.intSize(validRange_);
        if (2 != num) {
            len += 2;
            if (null == signAddrList_) {
                len++;
            }
            else {
                len += PackBuffer.intSize(signAddrList_.size());
                for (int _index = 0; _index < signAddrList_.size(); _index++) {
                    len += ((SignInAddr)signAddrList_.get(_index)).size();
                }
            }
            if (3 != num) {
                len += 2;
                if (null == signWifiList_) {
                    len++;
                }
                else {
                    len += PackBuffer.intSize(signWifiList_.size());
                    for (int _index = 0; _index < signWifiList_.size(); _index++) {
                        len += ((WifiInfo)signWifiList_.get(_index)).size();
                    }
                }
            }
        }

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        if (num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        signinType_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 2)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        validRange_ = packBuffer.getInt();
        // Only a count of exactly 2 gets here, so the skip loop runs zero times and both list
        // fields are left unassigned.
        if (num < 3) {
            for (int _index = 2; _index < num; _index++) {
                packBuffer.skipField();
            }
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 4)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        int signAddrListSize = packBuffer.getInt();
        // A count above 10 * 1024 * 1024 = 10485760, or below zero, is rejected before any
        // allocation, so a corrupt count cannot request a huge or negative ArrayList capacity.
        if ( signAddrListSize > 10 * 1024 * 1024 || signAddrListSize < 0 ) {
            throw new PackException ( 3, "PACK_LENGTH_ERROR" );
        }
        // With a count of 0 no list is created and the add loop below does not run, so it never
        // touches a null list.
        if (signAddrListSize > 0) {
            signAddrList_ = new ArrayList<SignInAddr>(signAddrListSize);
        }
        for (int _index = 0; _index < signAddrListSize; _index++) {
            SignInAddr signAddrData = new SignInAddr();
            signAddrData.unpackData(packBuffer);
            signAddrList_.add(signAddrData);
        }
        // Only a count of exactly 3 gets here; the wifi list is absent, the loop skips nothing,
        // and signWifiList_ is left unassigned.
        if (num < 4) {
            for (int _index = 3; _index < num; _index++) {
                packBuffer.skipField();
            }
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 4)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // The wifi count is held to the same bounds as the address count, and its list is likewise
        // created only for a positive count.
        int signWifiListSize = packBuffer.getInt();
        if ( signWifiListSize > 10 * 1024 * 1024 || signWifiListSize < 0 ) {
            throw new PackException ( 3, "PACK_LENGTH_ERROR" );
        }
        if (signWifiListSize > 0) {
            signWifiList_ = new ArrayList<WifiInfo>(signWifiListSize);
        }
        for (int _index = 0; _index < signWifiListSize; _index++) {
            WifiInfo signWifiData = new WifiInfo();
            signWifiData.unpackData(packBuffer);
            signWifiList_.add(signWifiData);
        }
        // skip any further fields this version does not know
        for (int _index = 4; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
