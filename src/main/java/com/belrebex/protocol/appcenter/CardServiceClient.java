/*
 * Encodes the arguments of fifteen CardService operations into exactly sized byte arrays, sends
 * each array through the inherited invoke together with the module and operation name, and decodes
 * the reply into an int code plus any output objects the caller passed in. Each operation has a
 * short overload that supplies TIMEOUT and AUTO_RECONNECT and a full overload that runs pack,
 * invoke and unpack in that order. Every request starts with a field-count byte followed by
 * type-tagged fields. Every decoder first honours the transport return code and only then reads
 * the service's own int code and any fields after it. One lazily created shared instance is handed
 * out by get().
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HideCardATO;
import com.belrebex.protocol.homepage.OrgCardsATO;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Decode failures never escape as exceptions: each operation returns an int, with -90006 used when
 * a reply cannot be read, and data results arrive by filling the lists, holders or objects passed
 * in as arguments.
 */
public class CardServiceClient extends com.belrebex.base.component.aace.handler.AaceInvoker {
    
    /**
     * Short overloads like this one pass TIMEOUT and AUTO_RECONNECT to the full overload, so every
     * call without explicit settings uses the class-wide defaults.
     */
    public int editOrgCard(long orgId, String orgName, CardATO cardAto) {
        return editOrgCard(orgId, orgName, cardAto, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Result is the transport code if that is non-zero, otherwise the first int of the reply.
     * cardAto must be non-null because the packer calls size() and packData() on it before
     * anything is sent.
     */
    public int editOrgCard(long orgId, String orgName, CardATO cardAto, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packEditOrgCard(orgId, orgName, cardAto);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_EDITORGCARD, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackEditOrgCard(response);
    }
    public int saveOrgCards(long orgId, String orgName, ArrayList<Long> cardIds) {
        return saveOrgCards(orgId, orgName, cardIds, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * cardIds may be null; the packer writes a single placeholder byte for it instead of a count.
     * An empty list is encoded with a count of zero. Only the int code comes back.
     */
    public int saveOrgCards(long orgId, String orgName, ArrayList<Long> cardIds, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packSaveOrgCards(orgId, orgName, cardIds);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_SAVEORGCARDS, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackSaveOrgCards(response);
    }
    public int CardReduction(long orgId, String orgName) {
        return CardReduction(orgId, orgName, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Sends only the org id and name; nothing but the int code is returned.
     */
    public int CardReduction(long orgId, String orgName, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packCardReduction(orgId, orgName);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_CARDREDUCTION, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackCardReduction(response);
    }
    public int getCommonUtilByOrg(long orgId, CardATO cardAto) {
        return getCommonUtilByOrg(orgId, cardAto, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * cardAto is not sent: only orgId goes into the request. cardAto is the target the reply's
     * struct is decoded into. If it is null, the decoder parses into a local object the caller
     * never sees.
     */
    public int getCommonUtilByOrg(long orgId, CardATO cardAto, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetCommonUtilByOrg(orgId);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETCOMMONUTILBYORG, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetCommonUtilByOrg(response, cardAto);
    }
    public int checkOrg(long orgId, String orgName, com.belrebex.protocol.homepage.Result result) {
        return checkOrg(orgId, orgName, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * orgId and orgName go out; result is filled from the reply's struct when the service code is
     * followed by a well-formed struct field.
     */
    public int checkOrg(long orgId, String orgName, com.belrebex.protocol.homepage.Result result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packCheckOrg(orgId, orgName);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_CHECKORG, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackCheckOrg(response, result);
    }
    public int IsOpenBannerByOrg(long orgId, com.belrebex.base.holder.BooleanHolder result) {
        return IsOpenBannerByOrg(orgId, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * result is written only after the count and type checks pass. It must be non-null, since the
     * decoder calls setValue on it without substituting a new holder.
     */
    public int IsOpenBannerByOrg(long orgId, com.belrebex.base.holder.BooleanHolder result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packIsOpenBannerByOrg(orgId);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_ISOPENBANNERBYORG, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackIsOpenBannerByOrg(response, result);
    }
    public int getOrgCards(com.belrebex.protocol.homepage.OrgCardRequest orgCardRequest, ArrayList<OrgCardsATO> orgCardsAto, com.belrebex.base.holder.IntHolder result) {
        return getOrgCards(orgCardRequest, orgCardsAto, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * The whole request object is packed as one struct field. Decoded entries are appended to
     * orgCardsAto, so entries already in the list remain. result receives the trailing int.
     */
    public int getOrgCards(com.belrebex.protocol.homepage.OrgCardRequest orgCardRequest, ArrayList<OrgCardsATO> orgCardsAto, com.belrebex.base.holder.IntHolder result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetOrgCards(orgCardRequest);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETORGCARDS, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetOrgCards(response, orgCardsAto, result);
    }
    public int getHideCardList(ArrayList<HideCardATO> hideCard, com.belrebex.protocol.homepage.Result result) {
        return getHideCardList(hideCard, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * No arguments are sent; the request is a one-byte array. Decoded hidden cards are appended to
     * hideCard, and result is filled from the struct that follows the list.
     */
    public int getHideCardList(ArrayList<HideCardATO> hideCard, com.belrebex.protocol.homepage.Result result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetHideCardList();
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETHIDECARDLIST, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetHideCardList(response, hideCard, result);
    }
    public int saveHideCardList(HideCardATO hideCard, com.belrebex.protocol.homepage.Result result) {
        return saveHideCardList(hideCard, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * hideCard goes out as a single struct field; the reply carries the service code and a Result
     * struct.
     */
    public int saveHideCardList(HideCardATO hideCard, com.belrebex.protocol.homepage.Result result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packSaveHideCardList(hideCard);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_SAVEHIDECARDLIST, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackSaveHideCardList(response, result);
    }
    public int getAllCards(long orgId, ArrayList<CardATO> cardAtos) {
        return getAllCards(orgId, cardAtos, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Decoded cards are appended to cardAtos in reply order. cardAtos must be non-null because the
     * decoder calls ensureCapacity on it.
     */
    public int getAllCards(long orgId, ArrayList<CardATO> cardAtos, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetAllCards(orgId);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETALLCARDS, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetAllCards(response, cardAtos);
    }
    public int getAllShortcuts(long orgId, String orgName, ArrayList<ShortCutVo> shortcuts) {
        return getAllShortcuts(orgId, orgName, shortcuts, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Shortcuts are appended to the given list after the org id and name have been sent; the list
     * must be non-null.
     */
    public int getAllShortcuts(long orgId, String orgName, ArrayList<ShortCutVo> shortcuts, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetAllShortcuts(orgId, orgName);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETALLSHORTCUTS, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetAllShortcuts(response, shortcuts);
    }
    public int getShowCardListByOrg(long orgId, ArrayList<CardATO> cardAtoList, com.belrebex.protocol.homepage.Result result) {
        return getShowCardListByOrg(orgId, cardAtoList, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Fills two outputs from one reply: the card list first, then result. A decode failure after
     * some cards were read leaves those cards in cardAtoList.
     */
    public int getShowCardListByOrg(long orgId, ArrayList<CardATO> cardAtoList, com.belrebex.protocol.homepage.Result result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packGetShowCardListByOrg(orgId);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_GETSHOWCARDLISTBYORG, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackGetShowCardListByOrg(response, cardAtoList, result);
    }
    public int deleteHideCardListByOrg(long orgId, com.belrebex.protocol.homepage.Result result) {
        return deleteHideCardListByOrg(orgId, result, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Only orgId is sent, and result is filled from the reply's struct.
     */
    public int deleteHideCardListByOrg(long orgId, com.belrebex.protocol.homepage.Result result, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packDeleteHideCardListByOrg(orgId);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_DELETEHIDECARDLISTBYORG, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackDeleteHideCardListByOrg(response, result);
    }
    public int deleteOrgCard(long orgId, String orgName) {
        return deleteOrgCard(orgId, orgName, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * Request layout matches CardReduction and checkOrg (org id, then name), but it goes to the
     * deleteOrgCard operation; only the int code comes back.
     */
    public int deleteOrgCard(long orgId, String orgName, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packDeleteOrgCard(orgId, orgName);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_DELETEORGCARD, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackDeleteOrgCard(response);
    }
    public int editDefaultCard(String orgName, CardATO cardAto) {
        return editDefaultCard(orgName, cardAto, TIMEOUT, AUTO_RECONNECT);
    }
    /**
     * No org id is sent, only the name and the card struct; cardAto must be non-null.
     */
    public int editDefaultCard(String orgName, CardATO cardAto, int timeoutMills, boolean autoReconn) {
        byte[] request = com.belrebex.protocol.appcenter.CardServiceClient.__packEditDefaultCard(orgName, cardAto);
        com.belrebex.base.component.aace.model.ResponseNode response = invoke(MODULE_NAME, INTERFACE_NAME_EDITDEFAULTCARD, request, timeoutMills, autoReconn);
        return com.belrebex.protocol.appcenter.CardServiceClient.__unpackEditDefaultCard(response);
    }


    /**
     * Layout: count byte 3, then tag 2 with the long, tag 3 with the string, tag 6 with the card
     * struct.
     */
    public static byte[] __packEditOrgCard(long orgId, String orgName, CardATO cardAto){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        // The array is sized exactly: 4 covers the count byte plus three tag bytes, and the rest
        // is the encoded size of each value. Any field added or removed must change both this sum
        // and the put calls.
        byte[] data = new byte[4 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName) + cardAto.size()];
        packBuffer.setOutBuffer(data);
        // Leading byte is the number of fields that follow; the decoders read the same kind of
        // byte and compare it with the number of fields they expect.
        packBuffer.putByte((byte)3);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        packBuffer.putByte((byte)6);
        // The card struct writes itself into the shared buffer, continuing directly after its tag
        // byte.
        cardAto.packData(packBuffer);
        return data;
    }
    public static byte[] __packSaveOrgCards(long orgId, String orgName, ArrayList<Long> cardIds){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        // 5 counts the field-count byte, three field tags and the list's element-type byte. For
        // two ids the total is 5 + sizeLong(orgId) + sizeString(orgName) + sizeInt(2) +
        // sizeLong(id0) + sizeLong(id1).
        int len = 5 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName);
        // A null list costs exactly one byte, matching the single putByte(0) written for it below.
        if (null==cardIds)
        {
            ++len;
        }
        else
        {
            len += com.belrebex.base.component.aace.packer.PackBuffer.sizeInt(cardIds.size());
            for (int i = 0; i < cardIds.size(); ++i)
            {
                len += com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(cardIds.get(i).longValue());
            }

        }
        byte[] data = new byte[len];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)3);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        // Tag 4 opens a list field, and the byte after it is the element type, here the same tag 2
        // used for the org id.
        packBuffer.putByte((byte)4);
        packBuffer.putByte((byte)2);
        // This branch must agree with the length branch above, otherwise the written bytes would
        // not fill the preallocated array exactly.
        if (cardIds==null) {
            packBuffer.putByte((byte)0);
        } else {
            // The element count comes before the elements so the reader knows how many longs to
            // take; each id is unboxed, so a null element fails with a NullPointerException.
            packBuffer.putInt(cardIds.size());
            for (int i = 0; i < cardIds.size(); ++i) {
                packBuffer.putLong(cardIds.get(i).longValue());
            }
        }
        return data;
    }
    public static byte[] __packCardReduction(long orgId, String orgName){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        // 3 is the count byte plus the two tag bytes for the long and the string.
        byte[] data = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)2);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        return data;
    }
    /**
     * Smallest request shape: count 1, tag 2, then the org id, so the array is 2 + sizeLong(orgId)
     * bytes.
     */
    public static byte[] __packGetCommonUtilByOrg(long orgId){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        return data;
    }
    /**
     * Same two-field layout as __packCardReduction; only the operation name passed to invoke
     * distinguishes the two calls.
     */
    public static byte[] __packCheckOrg(long orgId, String orgName){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)2);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        return data;
    }
    /**
     * One-field request, byte for byte the same as __packGetCommonUtilByOrg for an equal org id.
     */
    public static byte[] __packIsOpenBannerByOrg(long orgId){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        return data;
    }
    /**
     * The request struct is the only field, under tag 6; orgCardRequest must be non-null since
     * size() is called to size the array.
     */
    public static byte[] __packGetOrgCards(com.belrebex.protocol.homepage.OrgCardRequest orgCardRequest){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + orgCardRequest.size()];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)6);
        orgCardRequest.packData(packBuffer);
        return data;
    }
    /**
     * A single byte, which Java initialises to zero, so the field count is zero and no fields
     * follow.
     */
    public static byte[] __packGetHideCardList(){
        return new byte[1];
    }
    /**
     * One struct field: count 1, tag 6, then the packed HideCardATO.
     */
    public static byte[] __packSaveHideCardList(HideCardATO hideCard){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + hideCard.size()];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)6);
        hideCard.packData(packBuffer);
        return data;
    }
    /**
     * Same shape as the other org-id-only requests; 2 covers the count byte and the tag.
     */
    public static byte[] __packGetAllCards(long orgId){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        return data;
    }
    /**
     * Two fields, org id then org name, with 3 bytes of overhead for the count and two tags.
     */
    public static byte[] __packGetAllShortcuts(long orgId, String orgName){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)2);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        return data;
    }
    /**
     * Org id is the only field; the reply shape, not this request, is what sets this operation
     * apart.
     */
    public static byte[] __packGetShowCardListByOrg(long orgId){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        return data;
    }
    /**
     * One long field; the reply is decoded by __unpackDeleteHideCardListByOrg into a Result.
     */
    public static byte[] __packDeleteHideCardListByOrg(long orgId){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)1);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        return data;
    }
    /**
     * Two fields, so the count byte is 2 and the overhead is 3 bytes.
     */
    public static byte[] __packDeleteOrgCard(long orgId, String orgName){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(orgId) + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName)];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)2);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        return data;
    }
    /**
     * Field count 2: tag 3 with the name, then tag 6 with the card struct; 3 covers the count and
     * both tags.
     */
    public static byte[] __packEditDefaultCard(String orgName, CardATO cardAto){
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        byte[] data = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeString(orgName) + cardAto.size()];
        packBuffer.setOutBuffer(data);
        packBuffer.putByte((byte)2);
        packBuffer.putByte((byte)3);
        packBuffer.putString(orgName);
        packBuffer.putByte((byte)6);
        cardAto.packData(packBuffer);
        return data;
    }
    /**
     * Shared by the code-only operations: a non-zero transport code is returned untouched,
     * otherwise the first int of the reply is the result.
     */
    public static int __unpackEditOrgCard(com.belrebex.base.component.aace.model.ResponseNode response){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        try{
            // Only the leading int is read; any bytes after it are ignored.
            result = packBuffer.getInt();
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            // A reply too short or malformed for one int turns into -90006 instead of an
            // exception.
            result = -90006;
        }
        return result;
    }
    /**
     * Same decoding as __unpackEditOrgCard: transport code first, then the reply's leading int.
     */
    public static int __unpackSaveOrgCards(com.belrebex.base.component.aace.model.ResponseNode response){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        try{
            result = packBuffer.getInt();
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            result = -90006;
        }
        return result;
    }
    /**
     * Returns the transport code or the reply's first int; -90006 if that int cannot be read.
     */
    public static int __unpackCardReduction(com.belrebex.base.component.aace.model.ResponseNode response){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        try{
            result = packBuffer.getInt();
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            result = -90006;
        }
        return result;
    }
    /**
     * Returns the service code when the struct decodes fully. If decoding fails after a non-zero
     * service code was read, that code is kept; if the code was 0 or never read, -90006 is
     * returned.
     */
    public static int __unpackGetCommonUtilByOrg(com.belrebex.base.component.aace.model.ResponseNode response, CardATO cardAto){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        // Pre-set to -90006 so that a failure in reading the first int still yields -90006 from
        // the catch block.
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            // The count byte must announce at least one field after the code; fewer means the
            // struct is absent and the reply is treated as a length error.
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            // The struct must carry tag 6; a different tag is reported as a type mismatch instead
            // of being misread.
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null argument is replaced by a local object so the bytes are still consumed, but
            // the reassignment is not visible to the caller, who then receives no struct.
            cardAto = cardAto!=null?cardAto:new CardATO();
            cardAto.unpackData(packBuffer);
            result = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            // Example: code 0 read, then the type check fails, so the result is -90006. Code 12
            // read, then the length check fails, so 12 is kept.
            result = 0 != ret ? ret : -90006;
        }
        return result;
    }
    /**
     * Same flow as __unpackGetCommonUtilByOrg with a Result struct as the single trailing field;
     * outerRet holds the transport code and later the final result.
     */
    public static int __unpackCheckOrg(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.homepage.Result result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            result = result!=null?result:new com.belrebex.protocol.homepage.Result();
            result.unpackData(packBuffer);
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * The trailing field must carry tag 1 and is read with getBoolean. Unlike the struct outputs,
     * a null holder is not replaced.
     */
    public static int __unpackIsOpenBannerByOrg(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.base.holder.BooleanHolder result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)1))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
             result.setValue(packBuffer.getBoolean()) ;
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Expects two trailing fields: a list of OrgCardsATO under tag 4, then an int under tag 2 that
     * goes into result.
     */
    public static int __unpackGetOrgCards(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<OrgCardsATO> orgCardsAto, com.belrebex.base.holder.IntHolder result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            // Two fields must follow the code here, so a count byte of 0 or 1 fails before any
            // list entry is read.
            if (packBuffer.getByte() < 2)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // The list's element count follows its tag directly; for this list no element-type
            // byte is read before it.
            int size = packBuffer.getInt();
            // Counts above 10485760 (10 * 1024 * 1024) or below zero are rejected before
            // ensureCapacity, so a corrupt count cannot trigger a huge allocation.
            if (size > 10 * 1024 * 1024|| size < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            // Entries are appended, not replacing existing content; if an element fails midway,
            // the entries added before it stay in the list.
            orgCardsAto.ensureCapacity(size);
            for (int i = 0; i < size; ++i){
                OrgCardsATO data = new OrgCardsATO();
                data.unpackData(packBuffer);
                orgCardsAto.add(data);
            }
            // After the list the buffer must be at the int field; its tag is checked before the
            // value is read into the holder, which must be non-null.
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)2))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
             result.setValue(packBuffer.getInt()) ;
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Two trailing fields: a list of hidden cards under tag 4, then a Result struct under tag 6.
     */
    public static int __unpackGetHideCardList(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<HideCardATO> hideCard, com.belrebex.protocol.homepage.Result result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 2)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // Bounds the element count the same way as the other list decoders: 0 to 10485760
            // inclusive.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024|| size < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            hideCard.ensureCapacity(size);
            for (int i = 0; i < size; ++i){
                HideCardATO data = new HideCardATO();
                data.unpackData(packBuffer);
                hideCard.add(data);
            }
            // The Result struct is checked only after every list element has been consumed, so a
            // bad element count shifts this check onto the wrong bytes and fails it.
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // A null result is replaced locally; the list is still filled, but the caller sees no
            // Result data.
            result = result!=null?result:new com.belrebex.protocol.homepage.Result();
            result.unpackData(packBuffer);
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Single struct field after the code, decoded into result; it mirrors __unpackCheckOrg.
     */
    public static int __unpackSaveHideCardList(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.homepage.Result result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            result = result!=null?result:new com.belrebex.protocol.homepage.Result();
            result.unpackData(packBuffer);
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * One trailing field, the card list; its count byte needs only to be at least 1.
     */
    public static int __unpackGetAllCards(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<CardATO> cardAtos){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // Element count bounded to 0 to 10485760 before capacity is reserved.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024|| size < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            cardAtos.ensureCapacity(size);
            // Each card is a fresh CardATO decoded in reply order and appended after any existing
            // entries.
            for (int i = 0; i < size; ++i){
                CardATO data = new CardATO();
                data.unpackData(packBuffer);
                cardAtos.add(data);
            }
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Same single-list shape as __unpackGetAllCards, with ShortCutVo elements.
     */
    public static int __unpackGetAllShortcuts(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<ShortCutVo> shortcuts){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // Size check runs before ensureCapacity on shortcuts; a negative count becomes a
            // length error.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024|| size < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            shortcuts.ensureCapacity(size);
            for (int i = 0; i < size; ++i){
                ShortCutVo data = new ShortCutVo();
                data.unpackData(packBuffer);
                shortcuts.add(data);
            }
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Two trailing fields, read in order: the card list (tag 4), then the Result struct (tag 6).
     */
    public static int __unpackGetShowCardListByOrg(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<CardATO> cardAtoList, com.belrebex.protocol.homepage.Result result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 2)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            // List length accepted from 0 to 10485760; anything else aborts before allocation.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024|| size < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            cardAtoList.ensureCapacity(size);
            for (int i = 0; i < size; ++i){
                CardATO data = new CardATO();
                data.unpackData(packBuffer);
                cardAtoList.add(data);
            }
            // Reaching this check means every element was read; if the tag does not match, result
            // stays untouched while the list keeps its new cards.
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            result = result!=null?result:new com.belrebex.protocol.homepage.Result();
            result.unpackData(packBuffer);
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Single Result struct after the code; a null result is parsed into a local object and not
     * returned.
     */
    public static int __unpackDeleteHideCardListByOrg(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.homepage.Result result){
        int outerRet = response.getRetcode();
        if (outerRet != 0) return outerRet;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        int ret = -90006;
        try{
            ret = packBuffer.getInt();
            if (packBuffer.getByte() < 1)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(packBuffer.getFieldType().type, (byte)6))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            result = result!=null?result:new com.belrebex.protocol.homepage.Result();
            result.unpackData(packBuffer);
            outerRet = ret;
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            outerRet = 0 != ret ? ret : -90006;
        }
        return outerRet;
    }
    /**
     * Transport code first, then the reply's leading int, with -90006 when that int cannot be
     * read.
     */
    public static int __unpackDeleteOrgCard(com.belrebex.base.component.aace.model.ResponseNode response){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        try{
            result = packBuffer.getInt();
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            result = -90006;
        }
        return result;
    }
    /**
     * Same code-only decoding as the other edit and delete operations.
     */
    public static int __unpackEditDefaultCard(com.belrebex.base.component.aace.model.ResponseNode response){
        int result = response.getRetcode();
        if (result != 0) return result;
        com.belrebex.base.component.aace.packer.PackBuffer packBuffer = new com.belrebex.base.component.aace.packer.PackBuffer();
        packBuffer.setInBuffer(response.getRspdata());
        try{
            result = packBuffer.getInt();
        }catch(com.belrebex.base.component.aace.packer.PackException e){
            result = -90006;
        }
        return result;
    }


    /**
     * Passed as the module argument of every invoke call in this class; each INTERFACE_NAME
     * constant below names one operation and matches its method name.
     */
    public static final String MODULE_NAME = "CardService";
    public static final String INTERFACE_NAME_EDITORGCARD = "editOrgCard";
    public static final String INTERFACE_NAME_SAVEORGCARDS = "saveOrgCards";
    public static final String INTERFACE_NAME_CARDREDUCTION = "CardReduction";
    public static final String INTERFACE_NAME_GETCOMMONUTILBYORG = "getCommonUtilByOrg";
    public static final String INTERFACE_NAME_CHECKORG = "checkOrg";
    public static final String INTERFACE_NAME_ISOPENBANNERBYORG = "IsOpenBannerByOrg";
    public static final String INTERFACE_NAME_GETORGCARDS = "getOrgCards";
    public static final String INTERFACE_NAME_GETHIDECARDLIST = "getHideCardList";
    public static final String INTERFACE_NAME_SAVEHIDECARDLIST = "saveHideCardList";
    public static final String INTERFACE_NAME_GETALLCARDS = "getAllCards";
    public static final String INTERFACE_NAME_GETALLSHORTCUTS = "getAllShortcuts";
    public static final String INTERFACE_NAME_GETSHOWCARDLISTBYORG = "getShowCardListByOrg";
    public static final String INTERFACE_NAME_DELETEHIDECARDLISTBYORG = "deleteHideCardListByOrg";
    public static final String INTERFACE_NAME_DELETEORGCARD = "deleteOrgCard";
    public static final String INTERFACE_NAME_EDITDEFAULTCARD = "editDefaultCard";
    /**
     * Default passed as timeoutMills by every short overload.
     */
    public final static int TIMEOUT = 10000;
    /**
     * Default reconnect flag passed as autoReconn by every short overload.
     */
    public final static boolean AUTO_RECONNECT = true;


	/**
	 * Lazily creates the shared client with double-checked locking: the first check avoids taking
	 * the lock once the instance exists, and the second check under the lock stops two threads
	 * that both saw null from each creating one.
	 */
	public static CardServiceClient get(){
        // This read happens without the lock; because uniqInstance is volatile, a thread that sees
        // a non-null value also sees the object fully constructed.
        if(uniqInstance != null){
            return uniqInstance;
        }
        uniqLock_.lock();
        try {
            // Another thread may have created the instance while this one waited for the lock, so
            // the check is repeated before constructing.
            if(uniqInstance != null){
                return uniqInstance;
            }
            // Assigned while the lock is held, so no more than one instance is created through
            // get(); the finally block releases the lock on every path, including the early return
            // above.
            uniqInstance = new CardServiceClient();
            return uniqInstance;
        } finally {
            uniqLock_.unlock();
        }
    }

    /**
     * Guards only the creation step in get(); once the instance exists, reads skip it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile is needed for the unlocked fast path in get() to see a fully constructed object.
     */
    private static volatile CardServiceClient uniqInstance = null;
}
