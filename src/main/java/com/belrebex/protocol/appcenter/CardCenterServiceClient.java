/*
 * Client calls for a remote CardCenterService: each operation turns its arguments into a byte
 * array, sends it through the inherited invoke, and decodes the ResponseNode that comes back. Each
 * operation has a static __packX that sizes an exact array and writes a field count byte, then a
 * type byte and a value per argument. It also has a static __unpackX that returns a nonzero
 * retcode as is, otherwise reads a leading int result and then any output fields into objects the
 * caller passes in. A pair of instance methods joins the two, by default with a 10000 ms timeout
 * and compression on, and get() lazily creates one shared instance under a lock.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.SceneEditATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.protocol.homepage.WorkPageATO;
import com.belrebex.protocol.homepage.WorkTabEditATO;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke from AaceInvoker, which every instance method uses; the only fields are the two
 * statics behind get(), so the pack and unpack helpers keep no per-call state and can be called
 * without an instance.
 */
public class CardCenterServiceClient
	extends AaceInvoker
{
	/**
	 * Builds the addWorkcard request: count byte 2, type byte 2 and orgId, then type byte 4, an
	 * element type byte 6 and the cards. The fixed 4 added to size is those four header bytes, so
	 * the array length matches what the puts write. Example: three cards whose size() values are
	 * 10, 12 and 8 give 4 + sizeOfLong(orgId) + sizeOfInt(3) + 30 bytes; a null list gives 4 +
	 * sizeOfLong(orgId) + 1.
	 */
	public static byte[] __packAddWorkcard(long orgId, ArrayList<CardATO> list){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += PackBuffer.sizeOfLong(orgId);
		// A null list is sent as one zero byte in place of a count, and that single byte is all
		// the null branch reserves; an empty list instead costs sizeOfInt(0).
		if(null == list)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(list.size());
			for(int i=0;i<list.size(); i++){
				// Each card reports its own packed length through size(), which has to agree with
				// what its packData writes below, because the array is sized once here.
				size += list.get(i).size();
			}
		}
		// ptr is both the output buffer and the return value, so the bytes sent are exactly this
		// array; a put that size did not count has no room in it.
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		// Field count, matching the two arguments written after it.
		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)2);
		__pkBuf.putLong(orgId);
		// List type byte followed by the element type byte; both are part of the fixed 4 counted
		// above.
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == list){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(list.size());
			for(int i=0;i<list.size(); i++){
				list.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Decodes the addWorkcard reply, whose body holds only an int result. A nonzero retcode on the
	 * ResponseNode is returned at once without reading the body; otherwise the body's first int is
	 * returned, or -90006 when that int cannot be read. Bytes after the int are not read.
	 */
	public static int __unpackAddWorkcard(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs two fields: type byte 6 and the HRequestVo, then type byte 2 and orgAppId. The fixed 3
	 * covers the count byte and the two type bytes; hrequestVo.size() and sizeOfLong(orgAppId)
	 * cover the values. hrequestVo must be non-null, since size() is called on it before anything
	 * is written.
	 */
	public static byte[] __packDeleteOrgCardV627(HRequestVo hrequestVo, long orgAppId){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += hrequestVo.size();
		size += PackBuffer.sizeOfLong(orgAppId);
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		// The request object writes itself and has to write exactly the hrequestVo.size() bytes
		// reserved for it, or orgAppId no longer ends at the end of the array.
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)2);
		__pkBuf.putLong(orgAppId);
		return ptr;
	}

	/**
	 * Same reply shape as addWorkcard: retcode first, then one result int, with -90006 when that
	 * int cannot be read; the int is passed through unchanged.
	 */
	public static int __unpackDeleteOrgCardV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs the HRequestVo under type byte 6 and a ShortCutVo list under type bytes 4 and 6. The
	 * fixed 4 is the count byte, the struct type byte and the list's two type bytes. Example: two
	 * shortcuts of sizes 20 and 25 give 4 + hrequestVo.size() + sizeOfInt(2) + 45 bytes.
	 */
	public static byte[] __packEditCommonTools(HRequestVo hrequestVo, ArrayList<ShortCutVo> list){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		// A null list reserves the single byte that the putByte(0) below writes in place of a
		// count.
		if(null == list)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(list.size());
			for(int i=0;i<list.size(); i++){
				size += list.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == list){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(list.size());
			for(int i=0;i<list.size(); i++){
				list.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Returns the nonzero retcode, else the result int from the body, else -90006 if that int is
	 * unreadable; the reply carries no other fields that are read.
	 */
	public static int __unpackEditCommonTools(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Same layout as editCommonTools but with CardATO elements: count 2, HRequestVo under type
	 * byte 6, then the cards under type bytes 4 and 6, or a lone zero byte when the list is null.
	 */
	public static byte[] __packEditWorkCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> list){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == list)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(list.size());
			for(int i=0;i<list.size(); i++){
				// Sum of each card's own size(); with an empty list only sizeOfInt(0) is added for
				// the count.
				size += list.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == list){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(list.size());
			for(int i=0;i<list.size(); i++){
				list.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Reads only the result int after the retcode check; the list sent with the request is not
	 * updated from the reply.
	 */
	public static int __unpackEditWorkCardsAdmin(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Single-field request: count byte 1, type byte 6, then the HRequestVo, so the array is 2 +
	 * hrequestVo.size() bytes long.
	 */
	public static byte[] __packGetAllAppsEdit(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes a reply of result int, field count byte and one ShortCutVo list, appending elements
	 * to shortCutATOList without clearing it; the list must be non-null since ensureCapacity is
	 * called on it directly. Precedence: a nonzero retcode wins, then the service result, and a
	 * decode failure only turns a zero result into -90006. Example: result 0 with a list type byte
	 * that does not match gives -90006; result 5 with a cut-off list gives 5 and keeps the
	 * elements already appended.
	 */
	public static int __unpackGetAllAppsEdit(ResponseNode __rspData, ArrayList<ShortCutVo> shortCutATOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		// Errors from here on are caught below, so the result int read above survives unless it
		// was zero.
		try{

			// The field count byte must announce at least the one list field this reader expects;
			// 0 is rejected as a length error.
			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			// The field's base type must be 4, the type byte the pack methods here write before a
			// list.
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			// Counts above 10485760 or below zero are refused before ensureCapacity, so a bad
			// count cannot ask for an oversized allocation.
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			shortCutATOList.ensureCapacity(size);
			// Each ShortCutVo decodes itself from the shared buffer in turn, so one element's end
			// is the next one's start; an exception mid-loop leaves the earlier elements in the
			// list.
			for(int i=0;i<size;i++){
				ShortCutVo element;
				element = new ShortCutVo();
				element.unpackData(__unpkBuf);
				shortCutATOList.add(element);
			}
		}
		catch(PackException e){
			// A nonzero service result is kept even when decoding fails, so the return value alone
			// does not tell whether the list is complete.
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Sends only the HRequestVo: count 1, type byte 6, then its packed bytes, 2 +
	 * hrequestVo.size() in all.
	 */
	public static byte[] __packGetAppEditCardsV627(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Appends decoded CardATO elements to cardTOList, which must be non-null and is not cleared.
	 * The count byte must be at least 1 and the base type 4; a length outside 0..10485760, or any
	 * error inside an element, ends decoding and yields -90006 only if the service result was 0.
	 */
	public static int __unpackGetAppEditCardsV627(ResponseNode __rspData, ArrayList<CardATO> cardTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cardTOList.ensureCapacity(size);
			// Elements added before a failing unpackData stay in cardTOList.
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cardTOList.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Packs two structs, the HRequestVo and a ShortCutVo, each after type byte 6; the fixed 3 is
	 * the count byte plus two type bytes. shortCutATO must be non-null because its size() is read
	 * while sizing.
	 */
	public static byte[] __packGetAppVisibleSetting(HRequestVo hrequestVo, ShortCutVo shortCutATO){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += hrequestVo.size();
		size += shortCutATO.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)6);
		shortCutATO.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Fills the caller's VisibleSetting from one struct field after the result int; the int is
	 * kept in result2 because the parameter already takes the name result.
	 */
	public static int __unpackGetAppVisibleSetting(ResponseNode __rspData, VisibleSetting result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// Replacing a null parameter only gives the decoder somewhere to write; the new object
			// is local, so decoded values reach the caller only through a non-null VisibleSetting
			// it passed in.
			if(null == result)
				result = new VisibleSetting();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			// A decode failure keeps a nonzero service result and turns a zero one into -90006;
			// the VisibleSetting may then be partly filled.
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Wire order follows the parameter order: tabId first under type byte 2, then the HRequestVo
	 * under type byte 6. Size is 3 fixed bytes (count and two type bytes) plus sizeOfInt(tabId)
	 * plus hrequestVo.size().
	 */
	public static byte[] __packGetCardsByTabId(int tabId, HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += PackBuffer.sizeOfInt(tabId);
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)2);
		__pkBuf.putInt(tabId);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes one WorkATO struct into result after the result int, under the same retcode, count
	 * byte, base type 6 and -90006 rules as the other single-struct replies.
	 */
	public static int __unpackGetCardsByTabId(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// Only a non-null WorkATO from the caller receives the data; a null one is swapped for
			// a local object that is dropped on return.
			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * HRequestVo-only request of 2 + hrequestVo.size() bytes: count 1, type 6, payload.
	 */
	public static byte[] __packGetDefaultCardsAdmin(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Reads a CardATO list into cardTOList after the result int; elements are appended, so reusing
	 * one list across calls collects the cards of every reply.
	 */
	public static int __unpackGetDefaultCardsAdmin(ResponseNode __rspData, ArrayList<CardATO> cardTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			// Anything outside 0..10485760 raises PACK_LENGTH_ERROR, which the catch turns into
			// -90006 when the result was 0.
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cardTOList.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cardTOList.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * The request body is just count 1, type byte 6 and the HRequestVo.
	 */
	public static byte[] __packGetEditCommonUtilsCardsV627(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes into list, which must be non-null: count byte at least 1, base type 4, element count
	 * within 0..10485760, elements appended after any already present.
	 */
	public static int __unpackGetEditCommonUtilsCardsV627(ResponseNode __rspData, ArrayList<CardATO> list){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			list.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				list.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Same single-struct request layout: 2 header bytes, then the HRequestVo.
	 */
	public static byte[] __packGetMessageTabCards(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Unlike getMessageTabCardsV627, which fills one WorkATO, this reply holds a CardATO list that
	 * is appended to cardTOList.
	 */
	public static int __unpackGetMessageTabCards(ResponseNode __rspData, ArrayList<CardATO> cardTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cardTOList.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cardTOList.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * HRequestVo-only request; the total length is 2 plus what hrequestVo.size() reports.
	 */
	public static byte[] __packGetMessageTabCardsV627(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * The reply carries one WorkATO struct under type byte 6 after the result int; data reaches
	 * the caller only through a non-null result argument.
	 */
	public static int __unpackGetMessageTabCardsV627(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Packs count 1, type byte 6 and the HRequestVo.
	 */
	public static byte[] __packGetOrgCommonUtilsEditCardsV7(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Appends CardATO elements to cardTOList; a failure on the count byte, type byte, length check
	 * or any element stops the loop, keeps the partial list, and returns -90006 only when the
	 * service result was 0.
	 */
	public static int __unpackGetOrgCommonUtilsEditCardsV7(ResponseNode __rspData, ArrayList<CardATO> cardTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cardTOList.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cardTOList.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Single HRequestVo request, byte for byte the same as the V628 request; only the method name
	 * the wrapper passes to invoke tells them apart.
	 */
	public static byte[] __packGetOrgSceneEditCardsV627(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes one SceneEditATO struct after the result int; a count byte of 0 or a base type other
	 * than 6 ends decoding under the -90006 rule.
	 */
	public static int __unpackGetOrgSceneEditCardsV627(ResponseNode __rspData, SceneEditATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// A null argument gets a local SceneEditATO that is discarded, so the scene data is
			// seen only through an object the caller supplies.
			if(null == result)
				result = new SceneEditATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same bytes as the V627 request: count 1, type 6, HRequestVo.
	 */
	public static byte[] __packGetOrgSceneEditCardsV628(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Same decoding as __unpackGetOrgSceneEditCardsV627; the two differ only in which remote
	 * method produced the reply.
	 */
	public static int __unpackGetOrgSceneEditCardsV628(ResponseNode __rspData, SceneEditATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new SceneEditATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * HRequestVo-only request of 2 + hrequestVo.size() bytes.
	 */
	public static byte[] __packGetRoles(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes two fields after the result int: a Result struct and a map from String to a list of
	 * longs, merged into roleOrgMap with put so a key already present is replaced. Each map entry
	 * is a key string, an int count, then that many longs. Example: an entry with key k, count 2
	 * and longs 7 and 9 puts k to [7, 9]; a count of 0 puts k to null, not to an empty list.
	 */
	public static int __unpackGetRoles(ResponseNode __rspData, Result result, TreeMap<String, ArrayList<Long>> roleOrgMap){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			// Two fields are expected here, so a count byte below 2 is a length error.
			if(__unpkBuf.getByte()<2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// A null Result argument is swapped for a local one that is dropped, but its bytes are
			// still consumed so the map that follows is read from the right place.
			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
			// The second field must have base type 5, the type this reader decodes as a map.
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)5)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				// Number of map entries, bounded to 0..10485760 like the list counts.
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			for(int i=0;i<size;i++){
				ArrayList<Long>longlist = null;
				String element0;
				element0 = __unpkBuf.getString();
				// Per-entry count of longs, checked against the same bounds before any list is
				// allocated.
				int keysize1 = (int)__unpkBuf.getInt();
				if(keysize1>10485760 || keysize1<0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				// A list is created only for a positive count; with 0 the loop below does not run
				// and null is stored, so readers of roleOrgMap have to expect null values.
				if(keysize1>0){
					longlist = new ArrayList<Long>(keysize1);
				}
				for(int i1=0;i1<keysize1;i1++){
					Long element1;
					element1 = new Long((long)__unpkBuf.getLong());
					longlist.add(element1);
				}
				// TreeMap.put keeps one value per key, so a key repeated in the reply ends with
				// its last list.
				roleOrgMap.put(element0,longlist);
			}
		}
		catch(PackException e){
			// Entries put before a failure remain in roleOrgMap; -90006 replaces the result only
			// when it was 0.
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Count 1, type 6, HRequestVo; nothing else is sent.
	 */
	public static byte[] __packGetUserCommonUtilsEditCardsV7(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Appends decoded CardATO elements to list with the usual checks: count byte at least 1, base
	 * type 4, element count within 0..10485760.
	 */
	public static int __unpackGetUserCommonUtilsEditCardsV7(ResponseNode __rspData, ArrayList<CardATO> list){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			list.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				list.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Sends the HRequestVo alone under count byte 1 and type byte 6.
	 */
	public static byte[] __packGetWorkCardDetailList(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes two struct fields in order, a Result then a WorkATO, after the result int, so the
	 * count byte must be at least 2 and each field must have base type 6. Both outputs are filled
	 * only through non-null arguments; the Result is still read when its argument is null so the
	 * WorkATO is taken from the bytes after it.
	 */
	public static int __unpackGetWorkCardDetailList(ResponseNode __rspData, Result result, WorkATO workATO){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
			// Type check for the second field, done after the Result has been unpacked from the
			// same buffer.
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == workATO)
				workATO = new WorkATO();
			workATO.unpackData(__unpkBuf);
		}
		catch(PackException e){
			// A failure in either field yields -90006 when the service result was 0; a Result
			// decoded before the failure stays in the caller's object.
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same request bytes as getWorkCardDetailList: count 1, type 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardDetailListEdu(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes exactly as __unpackGetWorkCardDetailList, a Result then a WorkATO; only the remote
	 * method name sent by the wrapper differs.
	 */
	public static int __unpackGetWorkCardDetailListEdu(ResponseNode __rspData, Result result, WorkATO workATO){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == workATO)
				workATO = new WorkATO();
			workATO.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Count 1, type byte 6, then the HRequestVo, for 2 + hrequestVo.size() bytes.
	 */
	public static byte[] __packGetWorkCardList(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes a Result struct then a CardATO list after the result int: count byte at least 2,
	 * base type 6 for the first field and 4 for the second. cards must be non-null and gets
	 * elements appended; the Result reaches the caller only through a non-null argument.
	 */
	public static int __unpackGetWorkCardList(ResponseNode __rspData, Result result, ArrayList<CardATO> cards){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				// List length, bounded to 0..10485760 before ensureCapacity on cards.
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cards.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cards.add(element);
			}
		}
		catch(PackException e){
			// Cards decoded before an error stay appended; the return is -90006 only if the
			// service result was 0.
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same request layout as getWorkCardList.
	 */
	public static byte[] __packGetWorkCardListEdu(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes exactly as __unpackGetWorkCardList: a Result struct, then a CardATO list appended to
	 * cards.
	 */
	public static int __unpackGetWorkCardListEdu(ResponseNode __rspData, Result result, ArrayList<CardATO> cards){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<2)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cards.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cards.add(element);
			}
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * HRequestVo-only request, 2 + hrequestVo.size() bytes.
	 */
	public static byte[] __packGetWorkCardScenes(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Reads one CardATO list into cards, appending to any existing elements; count byte at least
	 * 1, base type 4, length within 0..10485760.
	 */
	public static int __unpackGetWorkCardScenes(ResponseNode __rspData, ArrayList<CardATO> cards){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cards.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cards.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardsAdmin(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Appends one CardATO list from the reply to cardTOList; on a decode error the elements read
	 * so far remain and a zero result becomes -90006.
	 */
	public static int __unpackGetWorkCardsAdmin(ResponseNode __rspData, ArrayList<CardATO> cardTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			cardTOList.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				cardTOList.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Same 2 + hrequestVo.size() request layout.
	 */
	public static byte[] __packGetWorkCardsToEdit(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Single CardATO list appended to list, with the same count byte, base type 4 and length
	 * bounds as the other list replies.
	 */
	public static int __unpackGetWorkCardsToEdit(ResponseNode __rspData, ArrayList<CardATO> list){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)4)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			int size;
				size = (int)__unpkBuf.getInt();
			if(size>10485760 || size<0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			 
			list.ensureCapacity(size);
			for(int i=0;i<size;i++){
				CardATO element;
				element = new CardATO();
				element.unpackData(__unpkBuf);
				list.add(element);
			}
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardsUser(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Unpacks one WorkATO struct into workTOList; the service int is held in result because no
	 * parameter takes that name.
	 */
	public static int __unpackGetWorkCardsUser(ResponseNode __rspData, WorkATO workTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// A null workTOList is replaced only inside this method, so the caller gets the
			// decoded WorkATO only by passing one in.
			if(null == workTOList)
				workTOList = new WorkATO();
			workTOList.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Same request bytes as getWorkCardsUser.
	 */
	public static byte[] __packGetWorkCardsUserEdu(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Same decoding as __unpackGetWorkCardsUser: retcode, result int, count byte at least 1, one
	 * WorkATO under base type 6.
	 */
	public static int __unpackGetWorkCardsUserEdu(ResponseNode __rspData, WorkATO workTOList){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == workTOList)
				workTOList = new WorkATO();
			workTOList.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result)
				result = -90006;
		}
	
	return result;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardsUserEduV623(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * One WorkATO struct into result, with the service int in result2; decoding stops with -90006
	 * for a zero result on any count, type or struct error.
	 */
	public static int __unpackGetWorkCardsUserEduV623(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same request layout as the V623 variant.
	 */
	public static byte[] __packGetWorkCardsUserEduV628(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Same decoding as __unpackGetWorkCardsUserEduV623; the remote method name is the only
	 * difference.
	 */
	public static int __unpackGetWorkCardsUserEduV628(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardsUserV623(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * One WorkATO struct into a caller-supplied result; a null result leaves the caller with
	 * nothing even when decoding succeeds.
	 */
	public static int __unpackGetWorkCardsUserV623(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same 2 + hrequestVo.size() request layout.
	 */
	public static byte[] __packGetWorkCardsUserV628(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Same decoding as __unpackGetWorkCardsUserV623 for the V628 reply.
	 */
	public static int __unpackGetWorkCardsUserV628(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkCardsUserV7(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes one WorkATO struct for the V7 reply, keeping a nonzero service result over any
	 * decode error.
	 */
	public static int __unpackGetWorkCardsUserV7(ResponseNode __rspData, WorkATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * HRequestVo-only request, 2 + hrequestVo.size() bytes.
	 */
	public static byte[] __packGetWorkPageEduV7(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes one WorkPageATO struct under base type 6 into result; the count byte must be at
	 * least 1.
	 */
	public static int __unpackGetWorkPageEduV7(ResponseNode __rspData, WorkPageATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			// The decoded page reaches the caller only through a non-null WorkPageATO argument.
			if(null == result)
				result = new WorkPageATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same request layout as getWorkPageEduV7.
	 */
	public static byte[] __packGetWorkPageV7(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Same decoding as __unpackGetWorkPageEduV7, one WorkPageATO after the result int.
	 */
	public static int __unpackGetWorkPageV7(ResponseNode __rspData, WorkPageATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkPageATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Count 1, type byte 6, HRequestVo.
	 */
	public static byte[] __packGetWorkTabEditATOV627(HRequestVo hrequestVo){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 2;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)1);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Decodes one WorkTabEditATO struct into result after the result int, under the usual retcode,
	 * count byte and base type 6 checks.
	 */
	public static int __unpackGetWorkTabEditATOV627(ResponseNode __rspData, WorkTabEditATO result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new WorkTabEditATO();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Packs the HRequestVo under type byte 6, then type byte 1 and the boolean. The fixed 4 is all
	 * that is reserved beyond hrequestVo.size(), so it holds the count byte, both type bytes and
	 * the boolean value.
	 */
	public static byte[] __packOpenOrCloseAnnounceV627(HRequestVo hrequestVo, boolean secretaryAnnounce){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)1);
		__pkBuf.putBoolean(secretaryAnnounce);
		return ptr;
	}

	/**
	 * Reads only the result int once the retcode is zero; -90006 if the int cannot be read.
	 */
	public static int __unpackOpenOrCloseAnnounceV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs the HRequestVo and a CardATO list: count 2, type 6, payload, type 4, element type 6,
	 * then count and cards or a lone zero byte for null. Example: an empty list gives 4 +
	 * hrequestVo.size() + sizeOfInt(0) bytes.
	 */
	public static byte[] __packSaveAppVisibleInCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == cardTOList)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				size += cardTOList.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == cardTOList){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				cardTOList.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Result int only; the cards sent are not updated from the reply.
	 */
	public static int __unpackSaveAppVisibleInCardsV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Same layout as saveAppVisibleInCardsV627: HRequestVo under type 6, then the CardATO list
	 * under types 4 and 6, null sent as one zero byte.
	 */
	public static byte[] __packSaveHyhShortcutSequence(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == cardTOList)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				size += cardTOList.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == cardTOList){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				cardTOList.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Returns the retcode, the result int, or -90006 when the int is unreadable.
	 */
	public static int __unpackSaveHyhShortcutSequence(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs two structs, the HRequestVo and one CardATO, each after type byte 6; the fixed 3 is
	 * the count byte and two type bytes, and cardTO must be non-null because its size() is read.
	 */
	public static byte[] __packSaveOrgCardV627(HRequestVo hrequestVo, CardATO cardTO){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += hrequestVo.size();
		size += cardTO.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)6);
		cardTO.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Result int only, after the retcode check.
	 */
	public static int __unpackSaveOrgCardV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs the HRequestVo and a ShortCutVo list; a null shortCuts reserves and writes one zero
	 * byte, otherwise sizeOfInt(count) plus each element's size().
	 */
	public static byte[] __packSaveOrgCommonUtilsV627(HRequestVo hrequestVo, ArrayList<ShortCutVo> shortCuts){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == shortCuts)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(shortCuts.size());
			for(int i=0;i<shortCuts.size(); i++){
				size += shortCuts.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == shortCuts){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(shortCuts.size());
			for(int i=0;i<shortCuts.size(); i++){
				shortCuts.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Returns the nonzero retcode, else the result int, else -90006.
	 */
	public static int __unpackSaveOrgCommonUtilsV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Same list layout as the other save calls, with CardATO elements: count 2, type 6,
	 * HRequestVo, type 4, element type 6, then the list.
	 */
	public static byte[] __packSaveOrgSceneCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == cardTOList)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				size += cardTOList.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == cardTOList){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				cardTOList.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Result int only; nothing else in the reply is decoded.
	 */
	public static int __unpackSaveOrgSceneCardsV627(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * HRequestVo first under type byte 6, then showType under type byte 2, the reverse of
	 * getCardsByTabId where the int comes first; size is 3 + hrequestVo.size() +
	 * sizeOfInt(showType).
	 */
	public static byte[] __packSaveSceneShowTypeV628(HRequestVo hrequestVo, int showType){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += hrequestVo.size();
		size += PackBuffer.sizeOfInt(showType);
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)2);
		__pkBuf.putInt(showType);
		return ptr;
	}

	/**
	 * Returns the retcode, the result int, or -90006.
	 */
	public static int __unpackSaveSceneShowTypeV628(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Packs the HRequestVo and a CardATO list. Example: cards of sizes 5 and 7 give 4 +
	 * hrequestVo.size() + sizeOfInt(2) + 12 bytes.
	 */
	public static byte[] __packSaveWorkCardList(HRequestVo hrequestVo, ArrayList<CardATO> cards){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == cards)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(cards.size());
			for(int i=0;i<cards.size(); i++){
				size += cards.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == cards){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(cards.size());
			for(int i=0;i<cards.size(); i++){
				cards.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Decodes one Result struct after the result int, which is held in result2; the Result reaches
	 * the caller only through a non-null argument, and a decode error turns a zero result into
	 * -90006.
	 */
	public static int __unpackSaveWorkCardList(ResponseNode __rspData, Result result){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result2;
		try{
			result2= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
		try{

			if(__unpkBuf.getByte()<1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(!PackBuffer.matchType(__unpkBuf.getFieldType().baseType,(byte)6)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

			if(null == result)
				result = new Result();
			result.unpackData(__unpkBuf);
		}
		catch(PackException e){
			if(0 == result2)
				result2 = -90006;
		}
	
	return result2;
	}




	/**
	 * Same request layout as saveWorkCardList, with CardATO elements and a single zero byte for a
	 * null list.
	 */
	public static byte[] __packSaveWorkCardScenes(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == cardTOList)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				size += cardTOList.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == cardTOList){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(cardTOList.size());
			for(int i=0;i<cardTOList.size(); i++){
				cardTOList.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Result int only, after the retcode check.
	 */
	public static int __unpackSaveWorkCardScenes(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Same list layout but with ShortCutVo elements; null scenes reserves and writes one zero
	 * byte.
	 */
	public static byte[] __packSaveWorkCardScenesV623(HRequestVo hrequestVo, ArrayList<ShortCutVo> scenes){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 4;
		size += hrequestVo.size();
		if(null == scenes)
			size += 1;
		else{
			size += PackBuffer.sizeOfInt(scenes.size());
			for(int i=0;i<scenes.size(); i++){
				size += scenes.get(i).size();
			}
		}
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)4);
		__pkBuf.putByte((byte)6);
		if(null == scenes){
			__pkBuf.putByte((byte)0);
		}else{
			__pkBuf.putInt(scenes.size());
			for(int i=0;i<scenes.size(); i++){
				scenes.get(i).packData(__pkBuf);				
			}
		}			
		return ptr;
	}

	/**
	 * Returns the retcode, the result int, or -90006.
	 */
	public static int __unpackSaveWorkCardScenesV623(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * One of the two requests here without an HRequestVo: orgId under type byte 2, then showType
	 * under type byte 2. Size is 3 fixed bytes plus sizeOfLong(orgId) plus sizeOfInt(showType).
	 */
	public static byte[] __packTemplateNotify(long orgId, int showType){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += PackBuffer.sizeOfLong(orgId);
		size += PackBuffer.sizeOfInt(showType);
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)2);
		__pkBuf.putLong(orgId);
		__pkBuf.putByte((byte)2);
		__pkBuf.putInt(showType);
		return ptr;
	}

	/**
	 * Result int only; -90006 when it cannot be read.
	 */
	public static int __unpackTemplateNotify(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}




	/**
	 * Same request layout as getAppVisibleSetting, the HRequestVo and a ShortCutVo each after type
	 * byte 6, but the reply below carries only the result int.
	 */
	public static byte[] __packUpdateAppVisibleAdmin(HRequestVo hrequestVo, ShortCutVo shortCutATO){

		PackBuffer __pkBuf = new PackBuffer();

		int size=0;
		size += 3;
		size += hrequestVo.size();
		size += shortCutATO.size();
		byte[] ptr = new byte[size];
		__pkBuf.setOutBuffer(ptr);

		__pkBuf.putByte((byte)2);
		__pkBuf.putByte((byte)6);
		hrequestVo.packData(__pkBuf);
		__pkBuf.putByte((byte)6);
		shortCutATO.packData(__pkBuf);
		return ptr;
	}

	/**
	 * Returns the retcode, the result int, or -90006.
	 */
	public static int __unpackUpdateAppVisibleAdmin(ResponseNode __rspData){
		int __retCode = __rspData.getRetcode();
		if(0 != __retCode)
				return __retCode;

		PackBuffer __unpkBuf = new PackBuffer();
		__unpkBuf.setInBuffer(__rspData.getRspdata());
		int result;
		try{
			result= (int)__unpkBuf.getInt();
		}
		catch(PackException e){
			return -90006;
		}
	
	return result;
	}



	/**
	 * Guards the first construction of uniqInstance in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread taking the unlocked fast path in get() sees a fully constructed
	 * instance, not a reference published before construction finished.
	 */
	private static volatile CardCenterServiceClient uniqInstance = null;
	/**
	 * Lazily creates the one shared client with double-checked locking: after the first call every
	 * caller returns the same instance without taking the lock.
	 */
	public static CardCenterServiceClient get()
	{
		if(null != uniqInstance)
			return uniqInstance;
		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the unlocked check and lock(); without it two clients could be built.
		if(null != uniqInstance){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new CardCenterServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Uses the defaults of a 10000 ms timeout and compression on.
	 */
	public int addWorkcard(long orgId, ArrayList<CardATO> list){
		return this.addWorkcard(orgId, list, 10000, true);
	}

	/**
	 * Packs orgId and the cards, sends them to method addWorkcard of CardCenterService through the
	 * inherited invoke, and returns what __unpackAddWorkcard makes of the ResponseNode: the
	 * retcode, the service result, or -90006.
	 */
	public int addWorkcard(long orgId, ArrayList<CardATO> list, int timeout_ms, boolean bCompress){
		return __unpackAddWorkcard(invoke("CardCenterService", "addWorkcard", __packAddWorkcard(orgId, list), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int deleteOrgCardV627(HRequestVo hrequestVo, long orgAppId){
		return this.deleteOrgCardV627(hrequestVo, orgAppId, 10000, true);
	}

	/**
	 * Sends hrequestVo and orgAppId to deleteOrgCardV627 and returns the decoded int.
	 */
	public int deleteOrgCardV627(HRequestVo hrequestVo, long orgAppId, int timeout_ms, boolean bCompress){
		return __unpackDeleteOrgCardV627(invoke("CardCenterService", "deleteOrgCardV627", __packDeleteOrgCardV627(hrequestVo, orgAppId), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int editCommonTools(HRequestVo hrequestVo, ArrayList<ShortCutVo> list){
		return this.editCommonTools(hrequestVo, list, 10000, true);
	}

	/**
	 * Sends hrequestVo and the shortcut list to editCommonTools; a null list is allowed and is
	 * packed as one zero byte.
	 */
	public int editCommonTools(HRequestVo hrequestVo, ArrayList<ShortCutVo> list, int timeout_ms, boolean bCompress){
		return __unpackEditCommonTools(invoke("CardCenterService", "editCommonTools", __packEditCommonTools(hrequestVo, list), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int editWorkCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> list){
		return this.editWorkCardsAdmin(hrequestVo, list, 10000, true);
	}

	/**
	 * Sends hrequestVo and the card list to editWorkCardsAdmin and returns the decoded int.
	 */
	public int editWorkCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> list, int timeout_ms, boolean bCompress){
		return __unpackEditWorkCardsAdmin(invoke("CardCenterService", "editWorkCardsAdmin", __packEditWorkCardsAdmin(hrequestVo, list), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getAllAppsEdit(HRequestVo hrequestVo, ArrayList<ShortCutVo> shortCutATOList){
		return this.getAllAppsEdit(hrequestVo, shortCutATOList, 10000, true);
	}

	/**
	 * Only hrequestVo is packed; shortCutATOList goes to the unpack step, which appends the
	 * reply's shortcuts to it.
	 */
	public int getAllAppsEdit(HRequestVo hrequestVo, ArrayList<ShortCutVo> shortCutATOList, int timeout_ms, boolean bCompress){
		return __unpackGetAllAppsEdit(invoke("CardCenterService", "getAllAppsEdit", __packGetAllAppsEdit(hrequestVo), timeout_ms, bCompress), shortCutATOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getAppEditCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.getAppEditCardsV627(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Only hrequestVo is sent; cardTOList receives the decoded cards, appended to its current
	 * contents.
	 */
	public int getAppEditCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackGetAppEditCardsV627(invoke("CardCenterService", "getAppEditCardsV627", __packGetAppEditCardsV627(hrequestVo), timeout_ms, bCompress), cardTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getAppVisibleSetting(HRequestVo hrequestVo, ShortCutVo shortCutATO, VisibleSetting result){
		return this.getAppVisibleSetting(hrequestVo, shortCutATO, result, 10000, true);
	}

	/**
	 * hrequestVo and shortCutATO are packed; result is filled from the reply only when it is
	 * non-null.
	 */
	public int getAppVisibleSetting(HRequestVo hrequestVo, ShortCutVo shortCutATO, VisibleSetting result, int timeout_ms, boolean bCompress){
		return __unpackGetAppVisibleSetting(invoke("CardCenterService", "getAppVisibleSetting", __packGetAppVisibleSetting(hrequestVo, shortCutATO), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getCardsByTabId(int tabId, HRequestVo hrequestVo, WorkATO result){
		return this.getCardsByTabId(tabId, hrequestVo, result, 10000, true);
	}

	/**
	 * tabId and hrequestVo are packed in that order; the WorkATO result receives the reply.
	 */
	public int getCardsByTabId(int tabId, HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetCardsByTabId(invoke("CardCenterService", "getCardsByTabId", __packGetCardsByTabId(tabId, hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getDefaultCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.getDefaultCardsAdmin(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo; the default cards are appended to cardTOList.
	 */
	public int getDefaultCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackGetDefaultCardsAdmin(invoke("CardCenterService", "getDefaultCardsAdmin", __packGetDefaultCardsAdmin(hrequestVo), timeout_ms, bCompress), cardTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getEditCommonUtilsCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> list){
		return this.getEditCommonUtilsCardsV627(hrequestVo, list, 10000, true);
	}

	/**
	 * Sends hrequestVo; decoded cards are appended to list.
	 */
	public int getEditCommonUtilsCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> list, int timeout_ms, boolean bCompress){
		return __unpackGetEditCommonUtilsCardsV627(invoke("CardCenterService", "getEditCommonUtilsCardsV627", __packGetEditCommonUtilsCardsV627(hrequestVo), timeout_ms, bCompress), list);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getMessageTabCards(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.getMessageTabCards(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo; the reply's card list is appended to cardTOList.
	 */
	public int getMessageTabCards(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackGetMessageTabCards(invoke("CardCenterService", "getMessageTabCards", __packGetMessageTabCards(hrequestVo), timeout_ms, bCompress), cardTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getMessageTabCardsV627(HRequestVo hrequestVo, WorkATO result){
		return this.getMessageTabCardsV627(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo; the reply fills a single WorkATO rather than a list.
	 */
	public int getMessageTabCardsV627(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetMessageTabCardsV627(invoke("CardCenterService", "getMessageTabCardsV627", __packGetMessageTabCardsV627(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getOrgCommonUtilsEditCardsV7(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.getOrgCommonUtilsEditCardsV7(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo; decoded cards are appended to cardTOList.
	 */
	public int getOrgCommonUtilsEditCardsV7(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackGetOrgCommonUtilsEditCardsV7(invoke("CardCenterService", "getOrgCommonUtilsEditCardsV7", __packGetOrgCommonUtilsEditCardsV7(hrequestVo), timeout_ms, bCompress), cardTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getOrgSceneEditCardsV627(HRequestVo hrequestVo, SceneEditATO result){
		return this.getOrgSceneEditCardsV627(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getOrgSceneEditCardsV627; result receives the SceneEditATO.
	 */
	public int getOrgSceneEditCardsV627(HRequestVo hrequestVo, SceneEditATO result, int timeout_ms, boolean bCompress){
		return __unpackGetOrgSceneEditCardsV627(invoke("CardCenterService", "getOrgSceneEditCardsV627", __packGetOrgSceneEditCardsV627(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getOrgSceneEditCardsV628(HRequestVo hrequestVo, SceneEditATO result){
		return this.getOrgSceneEditCardsV628(hrequestVo, result, 10000, true);
	}

	/**
	 * Same as the V627 call but addressed to getOrgSceneEditCardsV628.
	 */
	public int getOrgSceneEditCardsV628(HRequestVo hrequestVo, SceneEditATO result, int timeout_ms, boolean bCompress){
		return __unpackGetOrgSceneEditCardsV628(invoke("CardCenterService", "getOrgSceneEditCardsV628", __packGetOrgSceneEditCardsV628(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getRoles(HRequestVo hrequestVo, Result result, TreeMap<String, ArrayList<Long>> roleOrgMap){
		return this.getRoles(hrequestVo, result, roleOrgMap, 10000, true);
	}

	/**
	 * Sends hrequestVo; result receives the Result struct and roleOrgMap has the decoded entries
	 * put into it, with null lists for roles that carry no ids.
	 */
	public int getRoles(HRequestVo hrequestVo, Result result, TreeMap<String, ArrayList<Long>> roleOrgMap, int timeout_ms, boolean bCompress){
		return __unpackGetRoles(invoke("CardCenterService", "getRoles", __packGetRoles(hrequestVo), timeout_ms, bCompress), result, roleOrgMap);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getUserCommonUtilsEditCardsV7(HRequestVo hrequestVo, ArrayList<CardATO> list){
		return this.getUserCommonUtilsEditCardsV7(hrequestVo, list, 10000, true);
	}

	/**
	 * Sends hrequestVo; decoded cards are appended to list.
	 */
	public int getUserCommonUtilsEditCardsV7(HRequestVo hrequestVo, ArrayList<CardATO> list, int timeout_ms, boolean bCompress){
		return __unpackGetUserCommonUtilsEditCardsV7(invoke("CardCenterService", "getUserCommonUtilsEditCardsV7", __packGetUserCommonUtilsEditCardsV7(hrequestVo), timeout_ms, bCompress), list);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardDetailList(HRequestVo hrequestVo, Result result, WorkATO workATO){
		return this.getWorkCardDetailList(hrequestVo, result, workATO, 10000, true);
	}

	/**
	 * Sends hrequestVo; result and workATO are filled in that order from the reply.
	 */
	public int getWorkCardDetailList(HRequestVo hrequestVo, Result result, WorkATO workATO, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardDetailList(invoke("CardCenterService", "getWorkCardDetailList", __packGetWorkCardDetailList(hrequestVo), timeout_ms, bCompress), result, workATO);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardDetailListEdu(HRequestVo hrequestVo, Result result, WorkATO workATO){
		return this.getWorkCardDetailListEdu(hrequestVo, result, workATO, 10000, true);
	}

	/**
	 * Same as getWorkCardDetailList but addressed to getWorkCardDetailListEdu.
	 */
	public int getWorkCardDetailListEdu(HRequestVo hrequestVo, Result result, WorkATO workATO, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardDetailListEdu(invoke("CardCenterService", "getWorkCardDetailListEdu", __packGetWorkCardDetailListEdu(hrequestVo), timeout_ms, bCompress), result, workATO);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardList(HRequestVo hrequestVo, Result result, ArrayList<CardATO> cards){
		return this.getWorkCardList(hrequestVo, result, cards, 10000, true);
	}

	/**
	 * Sends hrequestVo; result receives the Result struct and cards the appended card list.
	 */
	public int getWorkCardList(HRequestVo hrequestVo, Result result, ArrayList<CardATO> cards, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardList(invoke("CardCenterService", "getWorkCardList", __packGetWorkCardList(hrequestVo), timeout_ms, bCompress), result, cards);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardListEdu(HRequestVo hrequestVo, Result result, ArrayList<CardATO> cards){
		return this.getWorkCardListEdu(hrequestVo, result, cards, 10000, true);
	}

	/**
	 * Same as getWorkCardList but addressed to getWorkCardListEdu.
	 */
	public int getWorkCardListEdu(HRequestVo hrequestVo, Result result, ArrayList<CardATO> cards, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardListEdu(invoke("CardCenterService", "getWorkCardListEdu", __packGetWorkCardListEdu(hrequestVo), timeout_ms, bCompress), result, cards);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardScenes(HRequestVo hrequestVo, ArrayList<CardATO> cards){
		return this.getWorkCardScenes(hrequestVo, cards, 10000, true);
	}

	/**
	 * Sends hrequestVo; the scene cards are appended to cards.
	 */
	public int getWorkCardScenes(HRequestVo hrequestVo, ArrayList<CardATO> cards, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardScenes(invoke("CardCenterService", "getWorkCardScenes", __packGetWorkCardScenes(hrequestVo), timeout_ms, bCompress), cards);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.getWorkCardsAdmin(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo; decoded cards are appended to cardTOList.
	 */
	public int getWorkCardsAdmin(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsAdmin(invoke("CardCenterService", "getWorkCardsAdmin", __packGetWorkCardsAdmin(hrequestVo), timeout_ms, bCompress), cardTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsToEdit(HRequestVo hrequestVo, ArrayList<CardATO> list){
		return this.getWorkCardsToEdit(hrequestVo, list, 10000, true);
	}

	/**
	 * Sends hrequestVo; decoded cards are appended to list.
	 */
	public int getWorkCardsToEdit(HRequestVo hrequestVo, ArrayList<CardATO> list, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsToEdit(invoke("CardCenterService", "getWorkCardsToEdit", __packGetWorkCardsToEdit(hrequestVo), timeout_ms, bCompress), list);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUser(HRequestVo hrequestVo, WorkATO workTOList){
		return this.getWorkCardsUser(hrequestVo, workTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo; workTOList, a single WorkATO, receives the reply.
	 */
	public int getWorkCardsUser(HRequestVo hrequestVo, WorkATO workTOList, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUser(invoke("CardCenterService", "getWorkCardsUser", __packGetWorkCardsUser(hrequestVo), timeout_ms, bCompress), workTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserEdu(HRequestVo hrequestVo, WorkATO workTOList){
		return this.getWorkCardsUserEdu(hrequestVo, workTOList, 10000, true);
	}

	/**
	 * Same as getWorkCardsUser but addressed to getWorkCardsUserEdu.
	 */
	public int getWorkCardsUserEdu(HRequestVo hrequestVo, WorkATO workTOList, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserEdu(invoke("CardCenterService", "getWorkCardsUserEdu", __packGetWorkCardsUserEdu(hrequestVo), timeout_ms, bCompress), workTOList);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserEduV623(HRequestVo hrequestVo, WorkATO result){
		return this.getWorkCardsUserEduV623(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getWorkCardsUserEduV623; result receives the WorkATO.
	 */
	public int getWorkCardsUserEduV623(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserEduV623(invoke("CardCenterService", "getWorkCardsUserEduV623", __packGetWorkCardsUserEduV623(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserEduV628(HRequestVo hrequestVo, WorkATO result){
		return this.getWorkCardsUserEduV628(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getWorkCardsUserEduV628; result receives the WorkATO.
	 */
	public int getWorkCardsUserEduV628(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserEduV628(invoke("CardCenterService", "getWorkCardsUserEduV628", __packGetWorkCardsUserEduV628(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserV623(HRequestVo hrequestVo, WorkATO result){
		return this.getWorkCardsUserV623(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getWorkCardsUserV623; result receives the WorkATO.
	 */
	public int getWorkCardsUserV623(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserV623(invoke("CardCenterService", "getWorkCardsUserV623", __packGetWorkCardsUserV623(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserV628(HRequestVo hrequestVo, WorkATO result){
		return this.getWorkCardsUserV628(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getWorkCardsUserV628; result receives the WorkATO.
	 */
	public int getWorkCardsUserV628(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserV628(invoke("CardCenterService", "getWorkCardsUserV628", __packGetWorkCardsUserV628(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkCardsUserV7(HRequestVo hrequestVo, WorkATO result){
		return this.getWorkCardsUserV7(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo to getWorkCardsUserV7; result receives the WorkATO.
	 */
	public int getWorkCardsUserV7(HRequestVo hrequestVo, WorkATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkCardsUserV7(invoke("CardCenterService", "getWorkCardsUserV7", __packGetWorkCardsUserV7(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkPageEduV7(HRequestVo hrequestVo, WorkPageATO result){
		return this.getWorkPageEduV7(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo; the WorkPageATO result receives the reply.
	 */
	public int getWorkPageEduV7(HRequestVo hrequestVo, WorkPageATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkPageEduV7(invoke("CardCenterService", "getWorkPageEduV7", __packGetWorkPageEduV7(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkPageV7(HRequestVo hrequestVo, WorkPageATO result){
		return this.getWorkPageV7(hrequestVo, result, 10000, true);
	}

	/**
	 * Same as getWorkPageEduV7 but addressed to getWorkPageV7.
	 */
	public int getWorkPageV7(HRequestVo hrequestVo, WorkPageATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkPageV7(invoke("CardCenterService", "getWorkPageV7", __packGetWorkPageV7(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int getWorkTabEditATOV627(HRequestVo hrequestVo, WorkTabEditATO result){
		return this.getWorkTabEditATOV627(hrequestVo, result, 10000, true);
	}

	/**
	 * Sends hrequestVo; result receives the WorkTabEditATO.
	 */
	public int getWorkTabEditATOV627(HRequestVo hrequestVo, WorkTabEditATO result, int timeout_ms, boolean bCompress){
		return __unpackGetWorkTabEditATOV627(invoke("CardCenterService", "getWorkTabEditATOV627", __packGetWorkTabEditATOV627(hrequestVo), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int openOrCloseAnnounceV627(HRequestVo hrequestVo, boolean secretaryAnnounce){
		return this.openOrCloseAnnounceV627(hrequestVo, secretaryAnnounce, 10000, true);
	}

	/**
	 * Packs hrequestVo and the boolean flag; only the result int comes back.
	 */
	public int openOrCloseAnnounceV627(HRequestVo hrequestVo, boolean secretaryAnnounce, int timeout_ms, boolean bCompress){
		return __unpackOpenOrCloseAnnounceV627(invoke("CardCenterService", "openOrCloseAnnounceV627", __packOpenOrCloseAnnounceV627(hrequestVo, secretaryAnnounce), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveAppVisibleInCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.saveAppVisibleInCardsV627(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo and the card list; returns the retcode, result or -90006.
	 */
	public int saveAppVisibleInCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackSaveAppVisibleInCardsV627(invoke("CardCenterService", "saveAppVisibleInCardsV627", __packSaveAppVisibleInCardsV627(hrequestVo, cardTOList), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveHyhShortcutSequence(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.saveHyhShortcutSequence(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo and the card list to saveHyhShortcutSequence; the list is written in its
	 * current order.
	 */
	public int saveHyhShortcutSequence(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackSaveHyhShortcutSequence(invoke("CardCenterService", "saveHyhShortcutSequence", __packSaveHyhShortcutSequence(hrequestVo, cardTOList), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveOrgCardV627(HRequestVo hrequestVo, CardATO cardTO){
		return this.saveOrgCardV627(hrequestVo, cardTO, 10000, true);
	}

	/**
	 * Sends hrequestVo and one non-null card; only the result int is decoded.
	 */
	public int saveOrgCardV627(HRequestVo hrequestVo, CardATO cardTO, int timeout_ms, boolean bCompress){
		return __unpackSaveOrgCardV627(invoke("CardCenterService", "saveOrgCardV627", __packSaveOrgCardV627(hrequestVo, cardTO), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveOrgCommonUtilsV627(HRequestVo hrequestVo, ArrayList<ShortCutVo> shortCuts){
		return this.saveOrgCommonUtilsV627(hrequestVo, shortCuts, 10000, true);
	}

	/**
	 * Sends hrequestVo and the shortcut list, null allowed, and returns the decoded int.
	 */
	public int saveOrgCommonUtilsV627(HRequestVo hrequestVo, ArrayList<ShortCutVo> shortCuts, int timeout_ms, boolean bCompress){
		return __unpackSaveOrgCommonUtilsV627(invoke("CardCenterService", "saveOrgCommonUtilsV627", __packSaveOrgCommonUtilsV627(hrequestVo, shortCuts), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveOrgSceneCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.saveOrgSceneCardsV627(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo and the scene cards and returns the decoded int.
	 */
	public int saveOrgSceneCardsV627(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackSaveOrgSceneCardsV627(invoke("CardCenterService", "saveOrgSceneCardsV627", __packSaveOrgSceneCardsV627(hrequestVo, cardTOList), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveSceneShowTypeV628(HRequestVo hrequestVo, int showType){
		return this.saveSceneShowTypeV628(hrequestVo, showType, 10000, true);
	}

	/**
	 * Sends hrequestVo and showType and returns the decoded int.
	 */
	public int saveSceneShowTypeV628(HRequestVo hrequestVo, int showType, int timeout_ms, boolean bCompress){
		return __unpackSaveSceneShowTypeV628(invoke("CardCenterService", "saveSceneShowTypeV628", __packSaveSceneShowTypeV628(hrequestVo, showType), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed; note that cards comes before result here.
	 */
	public int saveWorkCardList(HRequestVo hrequestVo, ArrayList<CardATO> cards, Result result){
		return this.saveWorkCardList(hrequestVo, cards, result, 10000, true);
	}

	/**
	 * Packs hrequestVo and cards; result is passed only to the unpack step and receives the
	 * reply's Result struct.
	 */
	public int saveWorkCardList(HRequestVo hrequestVo, ArrayList<CardATO> cards, Result result, int timeout_ms, boolean bCompress){
		return __unpackSaveWorkCardList(invoke("CardCenterService", "saveWorkCardList", __packSaveWorkCardList(hrequestVo, cards), timeout_ms, bCompress), result);
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveWorkCardScenes(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList){
		return this.saveWorkCardScenes(hrequestVo, cardTOList, 10000, true);
	}

	/**
	 * Sends hrequestVo and the card list and returns the decoded int.
	 */
	public int saveWorkCardScenes(HRequestVo hrequestVo, ArrayList<CardATO> cardTOList, int timeout_ms, boolean bCompress){
		return __unpackSaveWorkCardScenes(invoke("CardCenterService", "saveWorkCardScenes", __packSaveWorkCardScenes(hrequestVo, cardTOList), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int saveWorkCardScenesV623(HRequestVo hrequestVo, ArrayList<ShortCutVo> scenes){
		return this.saveWorkCardScenesV623(hrequestVo, scenes, 10000, true);
	}

	/**
	 * Sends hrequestVo and a ShortCutVo list rather than cards, and returns the decoded int.
	 */
	public int saveWorkCardScenesV623(HRequestVo hrequestVo, ArrayList<ShortCutVo> scenes, int timeout_ms, boolean bCompress){
		return __unpackSaveWorkCardScenesV623(invoke("CardCenterService", "saveWorkCardScenesV623", __packSaveWorkCardScenesV623(hrequestVo, scenes), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int templateNotify(long orgId, int showType){
		return this.templateNotify(orgId, showType, 10000, true);
	}

	/**
	 * Packs orgId and showType without any HRequestVo and returns the decoded int.
	 */
	public int templateNotify(long orgId, int showType, int timeout_ms, boolean bCompress){
		return __unpackTemplateNotify(invoke("CardCenterService", "templateNotify", __packTemplateNotify(orgId, showType), timeout_ms, bCompress));
	}



	/**
	 * Defaults: 10000 ms, compressed.
	 */
	public int updateAppVisibleAdmin(HRequestVo hrequestVo, ShortCutVo shortCutATO){
		return this.updateAppVisibleAdmin(hrequestVo, shortCutATO, 10000, true);
	}

	/**
	 * Sends hrequestVo and shortCutATO, both non-null, and returns the retcode, result or -90006.
	 */
	public int updateAppVisibleAdmin(HRequestVo hrequestVo, ShortCutVo shortCutATO, int timeout_ms, boolean bCompress){
		return __unpackUpdateAppVisibleAdmin(invoke("CardCenterService", "updateAppVisibleAdmin", __packUpdateAppVisibleAdmin(hrequestVo, shortCutATO), timeout_ms, bCompress));
	}

}
