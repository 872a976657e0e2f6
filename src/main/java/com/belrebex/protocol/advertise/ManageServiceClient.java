/*
 * Client stub for the remote service named "ManageService": each operation encodes its arguments
 * into a byte array, sends it through the inherited invoke call, and decodes the reply into an int
 * return code plus any output holders or lists. The static __pack helpers first compute the exact
 * buffer length from a field-count byte, the type tag bytes and the PackBuffer.sizeOf* or DTO
 * size() of each value, then fill the array in that same order. The static __unpack helpers check
 * the transport code, then read the service code, then any result fields. The short overloads
 * supply a default timeout and wait for the reply, and get() hands out one shared instance.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ManageServiceClient extends AaceInvoker  {
    /**
     * Held only while get() creates uniqInstance, so concurrent first callers end up sharing one
     * client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Marked volatile so the unlocked first check in get() sees an instance that another thread
     * has fully constructed.
     */
    private static volatile ManageServiceClient uniqInstance = null;

/**
 * Request layout: field-count byte 1, a type tag byte 2, then the long id. totalSize is 2 for
 * those two bytes plus PackBuffer.sizeOfLong(id), so the array is exactly as long as the bytes
 * written.
 */
public static byte[] __packAdvDel(long id){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += PackBuffer.sizeOfLong(id);
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);

    return in;
}

/**
 * Produces the same bytes as __packAdvDel; only the remote method name passed to invoke tells the
 * operations apart.
 */
public static byte[] __packAdvDetail(long id){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += PackBuffer.sizeOfLong(id);
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);

    return in;
}

/**
 * One struct field: count byte 1, tag 6, then the ListParam's own encoding. The array is allocated
 * to exactly 2 + param.size(), so param.size() must equal the bytes param.packData writes. param
 * must not be null, because size() is called on it unconditionally.
 */
public static byte[] __packAdvList(ListParam param){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += param.size();
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)6);
    param.packData(outBuffer);

    return in;
}

/**
 * One list field: count byte 1, list tag 4, element tag 6, then the element count and each AdvDTO
 * packed in order. The starting 3 covers those three header bytes. A null list is sent as a single
 * 0 byte in place of the count, which is why it adds exactly 1. Example: two DTOs whose size() is
 * 20 and 30 give 3 + sizeOfInt(2) + 50 bytes.
 */
public static byte[] __packAdvSave(ArrayList<AdvDTO> au){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 3;
    if(au==null){
        totalSize += 1;
    }else{
        totalSize += PackBuffer.sizeOfInt(au.size()) ;
        for(int i=0;i < au.size();i++){
            totalSize += au.get(i).size();
        }
    }
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)4);
    outBuffer.putByte((byte)6);
    // This branch has to mirror the null check in the size calculation, so that the bytes written
    // equal the bytes counted.
    if(au==null){
        outBuffer.putByte((byte)0);
    }else{
        outBuffer.putInt(au.size());
        for(int i=0;i < au.size();i++){
            au.get(i).packData(outBuffer);
        }
    }

    return in;
}

/**
 * Encodes exactly like __packAdvSave; only the remote method name differs.
 */
public static byte[] __packAdvSort(ArrayList<AdvDTO> au){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 3;
    if(au==null){
        totalSize += 1;
    }else{
        totalSize += PackBuffer.sizeOfInt(au.size()) ;
        for(int i=0;i < au.size();i++){
            totalSize += au.get(i).size();
        }
    }
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)4);
    outBuffer.putByte((byte)6);
    if(au==null){
        outBuffer.putByte((byte)0);
    }else{
        outBuffer.putInt(au.size());
        for(int i=0;i < au.size();i++){
            au.get(i).packData(outBuffer);
        }
    }

    return in;
}

/**
 * Two fields: count byte 2, then tag 2 followed by id, then tag 2 followed by status. The 3 in
 * totalSize is the count byte plus the two tag bytes.
 */
public static byte[] __packAdvStatus(long id, int status){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 3 + PackBuffer.sizeOfLong(id) + PackBuffer.sizeOfInt(status) ;
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)2);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);
    outBuffer.putByte((byte)2);
    outBuffer.putInt(status);

    return in;
}

/**
 * Same encoding as __packAdvList: count 1, tag 6, then the ListParam struct.
 */
public static byte[] __packLocationAdvList(ListParam param){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += param.size();
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)6);
    param.packData(outBuffer);

    return in;
}

/**
 * Same layout as __packAdvDel: count 1, tag 2, then the long id.
 */
public static byte[] __packLocationDel(long id){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += PackBuffer.sizeOfLong(id);
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);

    return in;
}

/**
 * Same encoding as __packAdvList; only the remote method name differs.
 */
public static byte[] __packLocationList(ListParam param){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += param.size();
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)6);
    param.packData(outBuffer);

    return in;
}

/**
 * Like __packAdvList but carries a LocationDTO. data must not be null, because data.size() is
 * called before anything is written.
 */
public static byte[] __packLocationSave(LocationDTO data){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 2;
    totalSize += data.size();
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)1);
    outBuffer.putByte((byte)6);
    data.packData(outBuffer);

    return in;
}

/**
 * Same two-field layout as __packAdvStatus.
 */
public static byte[] __packLocationStatus(long id, int status){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 3 + PackBuffer.sizeOfLong(id) + PackBuffer.sizeOfInt(status) ;
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)2);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);
    outBuffer.putByte((byte)2);
    outBuffer.putInt(status);

    return in;
}

/**
 * Two fields: count 2, tag 2 followed by id, then list tag 4 and element tag 6 followed by the
 * UserDTO list. The 4 in totalSize counts those four single bytes. A null list adds one 0 byte
 * instead of an encoded count.
 */
public static byte[] __packUserSave(long id, ArrayList<UserDTO> ul){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 4 + PackBuffer.sizeOfLong(id) ;
    if(ul==null){
        totalSize += 1;
    }else{
        totalSize += PackBuffer.sizeOfInt(ul.size()) ;
        for(int i=0;i < ul.size();i++){
            totalSize += ul.get(i).size();
        }
    }
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)2);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);
    outBuffer.putByte((byte)4);
    outBuffer.putByte((byte)6);
    if(ul==null){
        outBuffer.putByte((byte)0);
    }else{
        outBuffer.putInt(ul.size());
        for(int i=0;i < ul.size();i++){
            ul.get(i).packData(outBuffer);
        }
    }

    return in;
}

/**
 * Byte for byte the same request as __packUserSave; only the remote method name passed to invoke
 * differs.
 */
public static byte[] __packUserSaveAsync(long id, ArrayList<UserDTO> ul){
    PackBuffer outBuffer = new PackBuffer();
    int totalSize = 4 + PackBuffer.sizeOfLong(id) ;
    if(ul==null){
        totalSize += 1;
    }else{
        totalSize += PackBuffer.sizeOfInt(ul.size()) ;
        for(int i=0;i < ul.size();i++){
            totalSize += ul.get(i).size();
        }
    }
    byte[] in = new byte[totalSize];
    outBuffer.setOutBuffer(in);

    outBuffer.putByte((byte)2);
    outBuffer.putByte((byte)2);
    outBuffer.putLong(id);
    outBuffer.putByte((byte)4);
    outBuffer.putByte((byte)6);
    if(ul==null){
        outBuffer.putByte((byte)0);
    }else{
        outBuffer.putInt(ul.size());
        for(int i=0;i < ul.size();i++){
            ul.get(i).packData(outBuffer);
        }
    }

    return in;
}

/**
 * A non-zero code from the ResponseNode itself is returned unchanged, without touching the body.
 * Otherwise the first int of the response body is the service's return code, and a body that
 * cannot yield that int gives -90006.
 */
public static int __unpackAdvDel(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * After the return code the reply must announce at least one field, tagged 6, which
 * AdvDTO.unpackData decodes into au. If decoding fails after the code was read, a non-zero service
 * code is returned as is. Only a zero code is turned into -90006, so a broken payload never
 * reports success.
 */
public static int __unpackAdvDetail(ResponseNode rn, AdvDTO au){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    try{  
        byte fields = 1;  
        if(outBuffer.getByte() < fields){  
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }  
        
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if(au == null){
            au = new AdvDTO();
        }
        au.unpackData(outBuffer);
    }catch(PackException e){ 
            if(retcode != 0)
                return retcode;
            else
                return -90006; 
    }
    
    return retcode;
}

/**
 * After the return code the reply must announce at least two fields: an int total tagged 2 and a
 * list tagged 4 of AdvDTO. total is set before the list is read, so if a later element fails the
 * caller sees an updated total and a partly filled li while an error code is returned. Elements
 * are appended, so entries already in li are kept.
 */
public static int __unpackAdvList(ResponseNode rn, IntHolder total, ArrayList<AdvDTO> li){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    try{  
        byte fields = 2;  
        if(outBuffer.getByte() < fields){  
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }  
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            
        total.setValue((int) outBuffer.getInt());
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int li_length = outBuffer.getInt();  

        // Negative counts and counts above 10485760 become a length error before ensureCapacity,
        // so ensureCapacity never receives such a count.
        if(li_length > 10485760 || li_length < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        li.ensureCapacity(li_length);
        for(int i = 0; i < li_length; i++){
            AdvDTO li_item = new AdvDTO(); 
            li_item.unpackData(outBuffer);
            li.add(li_item);
        }
        
    }catch(PackException e){ 
            if(retcode != 0)
                return retcode;
            else
                return -90006; 
    }
    
    return retcode;
}

/**
 * The reply carries one list of longs, appended to ids in reply order. A count outside 0..10485760
 * is a length error, and the same precedence between the service code and -90006 applies.
 */
public static int __unpackAdvSave(ResponseNode rn, ArrayList<Long> ids){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    try{  
        byte fields = 1;  
        if(outBuffer.getByte() < fields){  
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }  
        
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int ids_length = outBuffer.getInt();  

        if(ids_length > 10485760 || ids_length < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ids.ensureCapacity(ids_length);
        for(int i = 0; i < ids_length; i++){
            Long ids_item = (long)0; 
            ids_item = new Long((long) outBuffer.getLong());
            ids.add(ids_item);
        }
        
    }catch(PackException e){ 
            if(retcode != 0)
                return retcode;
            else
                return -90006; 
    }
    
    return retcode;
}

/**
 * Only the return code is read; any further bytes in the body are ignored.
 */
public static int __unpackAdvSort(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Return code only, decoded as in __unpackAdvDel.
 */
public static int __unpackAdvStatus(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Same layout and partial-update behaviour as __unpackAdvList, but the elements are LocationDTO.
 */
public static int __unpackLocationAdvList(ResponseNode rn, IntHolder total, ArrayList<LocationDTO> li){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    try{  
        byte fields = 2;  
        if(outBuffer.getByte() < fields){  
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }  
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            
        total.setValue((int) outBuffer.getInt());
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int li_length = outBuffer.getInt();  

        if(li_length > 10485760 || li_length < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        li.ensureCapacity(li_length);
        for(int i = 0; i < li_length; i++){
            LocationDTO li_item = new LocationDTO(); 
            li_item.unpackData(outBuffer);
            li.add(li_item);
        }
        
    }catch(PackException e){ 
            if(retcode != 0)
                return retcode;
            else
                return -90006; 
    }
    
    return retcode;
}

/**
 * Return code only, decoded as in __unpackAdvDel.
 */
public static int __unpackLocationDel(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Decodes exactly like __unpackLocationAdvList: total first, then LocationDTO elements appended to
 * li.
 */
public static int __unpackLocationList(ResponseNode rn, IntHolder total, ArrayList<LocationDTO> li){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    try{  
        byte fields = 2;  
        if(outBuffer.getByte() < fields){  
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }  
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            
        total.setValue((int) outBuffer.getInt());
        
        if(!PackBuffer.matchType(outBuffer.getFieldType()._t, (byte)4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        int li_length = outBuffer.getInt();  

        if(li_length > 10485760 || li_length < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        li.ensureCapacity(li_length);
        for(int i = 0; i < li_length; i++){
            LocationDTO li_item = new LocationDTO(); 
            li_item.unpackData(outBuffer);
            li.add(li_item);
        }
        
    }catch(PackException e){ 
            if(retcode != 0)
                return retcode;
            else
                return -90006; 
    }
    
    return retcode;
}

/**
 * Return code only; the body after the first int is not read.
 */
public static int __unpackLocationSave(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Return code only, decoded as in __unpackAdvDel.
 */
public static int __unpackLocationStatus(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Return code only, decoded as in __unpackAdvDel.
 */
public static int __unpackUserSave(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}

/**
 * Return code only, decoded as in __unpackAdvDel.
 */
public static int __unpackUserSaveAsync(ResponseNode rn){
    int retcode = rn.getRetcode();
    if (retcode != 0)
         return retcode;
    
    byte[] out = rn.getRspdata();
    PackBuffer outBuffer = new PackBuffer();
    outBuffer.setInBuffer(out);
    
    try{
        retcode =  outBuffer.getInt(); 
    }catch(PackException e){
        return -90006;
    }
    
    return retcode;
}


    /**
     * The short overloads pass timeout 10000 and waitingForReturn true to the full forms below.
     */
    public int advDel(long id) {
        return advDel(id, 10000, true);
    }
    public int advDetail(long id, AdvDTO au) {
        return advDetail(id, au, 10000, true);
    }
    public int advList(ListParam param, IntHolder total, ArrayList<AdvDTO> li) {
        return advList(param, total, li, 10000, true);
    }
    public int advSave(ArrayList<AdvDTO> au, ArrayList<Long> ids) {
        return advSave(au, ids, 10000, true);
    }
    public int advSort(ArrayList<AdvDTO> au) {
        return advSort(au, 10000, true);
    }
    public int advStatus(long id, int status) {
        return advStatus(id, status, 10000, true);
    }
    public int locationAdvList(ListParam param, IntHolder total, ArrayList<LocationDTO> li) {
        return locationAdvList(param, total, li, 10000, true);
    }
    public int locationDel(long id) {
        return locationDel(id, 10000, true);
    }
    public int locationList(ListParam param, IntHolder total, ArrayList<LocationDTO> li) {
        return locationList(param, total, li, 10000, true);
    }
    public int locationSave(LocationDTO data) {
        return locationSave(data, 10000, true);
    }
    public int locationStatus(long id, int status) {
        return locationStatus(id, status, 10000, true);
    }
    public int userSave(long id, ArrayList<UserDTO> ul) {
        return userSave(id, ul, 10000, true);
    }
    public int userSaveAsync(long id, ArrayList<UserDTO> ul) {
        return userSaveAsync(id, ul, 10000, true);
    }
    /**
     * Each full form pairs one __pack helper with its __unpack helper under a remote method name.
     * The int returned is the transport code, the service code, or -90006, as the unpack helper
     * decides.
     */
    public int advDel(long id, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advDel", __packAdvDel(id), timeout, waitingForReturn);
        int ret = __unpackAdvDel(rn);
        return ret;
    }
    public int advDetail(long id, AdvDTO au, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advDetail", __packAdvDetail(id), timeout, waitingForReturn);
        int ret = __unpackAdvDetail(rn, au);
        return ret;
    }
    /**
     * total and li are filled from the reply; param is only sent.
     */
    public int advList(ListParam param, IntHolder total, ArrayList<AdvDTO> li, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advList", __packAdvList(param), timeout, waitingForReturn);
        int ret = __unpackAdvList(rn, total, li);
        return ret;
    }
    /**
     * au is the request list, and ids collects the longs returned by the service.
     */
    public int advSave(ArrayList<AdvDTO> au, ArrayList<Long> ids, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advSave", __packAdvSave(au), timeout, waitingForReturn);
        int ret = __unpackAdvSave(rn, ids);
        return ret;
    }
    public int advSort(ArrayList<AdvDTO> au, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advSort", __packAdvSort(au), timeout, waitingForReturn);
        int ret = __unpackAdvSort(rn);
        return ret;
    }
    public int advStatus(long id, int status, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "advStatus", __packAdvStatus(id, status), timeout, waitingForReturn);
        int ret = __unpackAdvStatus(rn);
        return ret;
    }
    public int locationAdvList(ListParam param, IntHolder total, ArrayList<LocationDTO> li, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "locationAdvList", __packLocationAdvList(param), timeout, waitingForReturn);
        int ret = __unpackLocationAdvList(rn, total, li);
        return ret;
    }
    public int locationDel(long id, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "locationDel", __packLocationDel(id), timeout, waitingForReturn);
        int ret = __unpackLocationDel(rn);
        return ret;
    }
    public int locationList(ListParam param, IntHolder total, ArrayList<LocationDTO> li, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "locationList", __packLocationList(param), timeout, waitingForReturn);
        int ret = __unpackLocationList(rn, total, li);
        return ret;
    }
    public int locationSave(LocationDTO data, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "locationSave", __packLocationSave(data), timeout, waitingForReturn);
        int ret = __unpackLocationSave(rn);
        return ret;
    }
    public int locationStatus(long id, int status, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "locationStatus", __packLocationStatus(id, status), timeout, waitingForReturn);
        int ret = __unpackLocationStatus(rn);
        return ret;
    }
    public int userSave(long id, ArrayList<UserDTO> ul, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "userSave", __packUserSave(id, ul), timeout, waitingForReturn);
        int ret = __unpackUserSave(rn);
        return ret;
    }
    public int userSaveAsync(long id, ArrayList<UserDTO> ul, int timeout, boolean waitingForReturn){
        ResponseNode rn = invoke("ManageService", "userSaveAsync", __packUserSaveAsync(id, ul), timeout, waitingForReturn);
        int ret = __unpackUserSaveAsync(rn);
        return ret;
    }
    /**
     * Creates the shared client lazily using double-checked locking. The first check skips the
     * lock once an instance exists. The second check, under the lock, keeps a thread that was
     * waiting for the lock from building a second instance.
     */
    public static ManageServiceClient get() {
        if (uniqInstance != null)
            return uniqInstance;
            
        uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new ManageServiceClient();
        uniqLock_.unlock();
        
        return uniqInstance;
    }
    
}
