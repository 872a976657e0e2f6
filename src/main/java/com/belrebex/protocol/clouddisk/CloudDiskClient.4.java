package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Static decoders for cloud disk replies. Each one takes a finished ResponseNode and returns an
 * int result code, where 0 means success. Any out-parameters are filled from the reply body.
 */
public class CloudDiskClient extends AaceInvoker
{

	
	/**
	 * A non-zero transport code is returned unchanged and the body is not read. Otherwise the
	 * first int in the body becomes the result. If the body is too short to hold that int, the
	 * result is -90006. The next seven decoders follow the same rule.
	 */
	public static int __unpackCollectFile(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelOrgData(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelOrgDirAdmin(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelOrgDirVisible(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelOrgShare(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelOrgShareMember(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelRecycle(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackDelUserData(ResponseNode response)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				__return_value = -90006;
			}
		}
		return __return_value;
	}
	/**
	 * The out map must not be null because entries are put into it directly. Entries are added to
	 * whatever the map already holds. If decoding fails partway, the map keeps the entries read so
	 * far.
	 */
	public static int __unpackGetAllStorageInfo(ResponseNode response,CloudDiskStatInfo outParamCloudDiskStatInfo,TreeMap<Long,CloudDiskStatInfo> outParamTreeMapCloudDiskStatInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			// The body is decoded even when the server code just read is non-zero. Whatever the
			// out-parameters received before a failure stays in them.
			try{
				// The field count must be at least the number of fields read below. A reply with
				// more fields is accepted, and the extra trailing fields are simply left unread.
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Every field is preceded by a type tag that must match what is read next. A
				// mismatch aborts the rest of the decode, so later fields keep their prior
				// contents.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A null argument is replaced by a local instance so the struct's bytes are still
				// consumed. Without this, the map that follows would be read from the wrong
				// position.
				if(outParamCloudDiskStatInfo==null){
					outParamCloudDiskStatInfo = new com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo();
				}
				outParamCloudDiskStatInfo.unpackData(__input_buffer);
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The count comes from the reply itself. Anything negative or above 10 * 1024 *
				// 1024 = 10485760 entries is rejected before any loop runs.
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					java.lang.Long __mapakey_1 = new java.lang.Long(__input_buffer.unpackLong());
					com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo();
					__mapavalue_1.unpackData(__input_buffer);
					// If the reply repeats a key, the later entry replaces the earlier one.
					outParamTreeMapCloudDiskStatInfo.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				// a broken body keeps a non-zero server code, else reports a decode error
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetApprovalDownUrl(ResponseNode response,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				// An unreadable status int leaves nothing decoded, so this returns at once rather
				// than falling into the field decode below.
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The holder is set only after the tag matches. On any earlier failure it keeps
				// whatever value the caller put in it.
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetBatchDirPartInfo(ResponseNode response,ArrayList<CloudDiskDirPartInfo> outParamVectorCloudDiskDirPartInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Because the length was bounded above, this reservation is limited to 10485760
				// slots. The list is not cleared, so new items are appended after any existing
				// ones.
				outParamVectorCloudDiskDirPartInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskDirPartInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetBatchFilePartInfo(ResponseNode response,ArrayList<CloudDiskFilePartInfo> outParamVectorCloudDiskFilePartInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskFilePartInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskFilePartInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetCollectionData(ResponseNode response,IntHolder outParamIntHolder,ArrayList<CloudDiskCollectionInfo> outParamVectorCloudDiskCollectionInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The count is stored before the list is decoded. If the list then fails, the
				// holder already carries the new count while the list is only partly filled.
				outParamIntHolder.setValue(__input_buffer.unpackInt());
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskCollectionInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskCollectionInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetDirPath(ResponseNode response,ArrayList<CloudDiskPathInfo> outParamVectorCloudDiskPathInfo,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskPathInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskPathInfo.add(__mapavalue_1);
				}
				// The string comes after the list in the reply. A failure inside the list
				// therefore leaves this holder untouched.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetFileDetail(ResponseNode response,CloudDiskFileDetail outParamCloudDiskFileDetail)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Same null handling as in the storage decoder. Here no field follows, so the
				// local instance only serves to consume the struct's bytes.
				if(outParamCloudDiskFileDetail==null){
					outParamCloudDiskFileDetail = new com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail();
				}
				outParamCloudDiskFileDetail.unpackData(__input_buffer);
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgAllShareData(ResponseNode response,ArrayList<CloudDiskOrgShareGroupInfo> outParamVectorCloudDiskOrgShareGroupInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskOrgShareGroupInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskOrgShareGroupInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgData(ResponseNode response,ArrayList<CloudDiskDirInfo> outParamVectorCloudDiskDirInfo,ArrayList<CloudDiskFileInfo> outParamVectorCloudDiskFileInfo,IntHolder outParamIntHolder,BooleanHolder outParamBooleanHolder,BooleanHolder outParamBooleanHolder1)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());

			// Defaults are set before decoding because the fields that fill these holders are
			// optional. A reply without them yields 0 and false rather than values left over in
			// the caller's holders. The reset only happens when the transport code is 0.
			outParamIntHolder.setValue(0);
			outParamBooleanHolder.setValue(false);
			outParamBooleanHolder1.setValue(false);
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				// The count is kept in a variable, unlike in the other decoders, because it
				// decides below which optional fields are present.
				byte __field_count = __input_buffer.unpackByte();
				if(__field_count < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskDirInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskDirInfo.add(__mapavalue_1);
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The variable is reused for the second list, and the same bounds apply to it.
				__collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskFileInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskFileInfo.add(__mapavalue_1);
				}
				// the trailing fields are optional and only read when the reply carries them
				if(__field_count >= 3){
					if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					outParamIntHolder.setValue(__input_buffer.unpackInt());
					// Optional fields are positional. The first boolean can only be present if the
					// int before it is, and the second only if the first is. A count of 4 fills
					// the int and the first boolean but leaves the second at false.
					if(__field_count >= 4){
						if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)1)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						outParamBooleanHolder.setValue(__input_buffer.unpackBool());
						if(__field_count >= 5){
							if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)1)) {
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							outParamBooleanHolder1.setValue(__input_buffer.unpackBool());
						}
					}
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgDir(ResponseNode response,ArrayList<CloudDiskDirInfo> outParamVectorCloudDiskDirInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outParamVectorCloudDiskDirInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskDirInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgDirAdmin(ResponseNode response,TreeMap<String,String> outParamTreeMapStringString)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					// Each entry is a key string followed by its value string. Reading them in any
					// other order would pair keys with the wrong values.
					java.lang.String __mapakey_1 = __input_buffer.unpackString();
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapStringString.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgDirVisible(ResponseNode response,TreeMap<String,String> outParamTreeMapStringString,TreeMap<Long,String> outParamTreeMapLongString)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					java.lang.String __mapakey_1 = __input_buffer.unpackString();
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapStringString.put(__mapakey_1,__mapavalue_1);
				}
				// The second map follows the first directly, so a failure in the first map leaves
				// this one unfilled.
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				__collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int __i = 0; __i < __collection_length; __i++){
					// This map is keyed by long. Entries with the same key overwrite as in the
					// first map.
					java.lang.Long __mapakey_1 = new java.lang.Long(__input_buffer.unpackLong());
					java.lang.String __mapavalue_1 = __input_buffer.unpackString();
					outParamTreeMapLongString.put(__mapakey_1,__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgDownUrl(ResponseNode response,StringHolder outParamStringHolder)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 1){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				outParamStringHolder.setValue(__input_buffer.unpackString());
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
	public static int __unpackGetOrgExtInfos(ResponseNode response,LongHolder outParamLongHolder,ArrayList<CloudDiskExtInfo> outParamVectorCloudDiskExtInfo)
	{
		int __return_value = response.getRetcode();
		if(__return_value == 0)
		{
			PackBuffer __input_buffer = new PackBuffer();
			__input_buffer.setBuffer(response.getRspdata());
			try{
				__return_value = __input_buffer.unpackInt();
			}catch(PackException e){
				return -90006;
			}
			try{
				if(__input_buffer.unpackByte() < 2){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The first field is read as a long into the LongHolder, even though its tag is
				// checked against the same code used for the int fields elsewhere in this class.
				outParamLongHolder.setValue(__input_buffer.unpackLong());
				if(!PackBuffer.matchType(__input_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __collection_length = __input_buffer.unpackInt();
				if(__collection_length > 10 * 1024 * 1024 || __collection_length < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// As in the other list decoders, items are appended to the caller's list. On
				// failure, the list keeps the items decoded before the error.
				outParamVectorCloudDiskExtInfo.ensureCapacity(__collection_length);
				for(int __i = 0; __i < __collection_length; __i++){
					com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo __mapavalue_1 = new com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo();
					__mapavalue_1.unpackData(__input_buffer);
					outParamVectorCloudDiskExtInfo.add(__mapavalue_1);
				}
			}catch(PackException e){
				__return_value = __return_value != 0 ? __return_value : -90006;
			}
		}
		return __return_value;
	}
}
