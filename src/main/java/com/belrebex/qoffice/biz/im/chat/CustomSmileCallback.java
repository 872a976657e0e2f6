/*
 * Declares operations on a list of CustomSmileEntity items: syncing them, moving some to the
 * front, deleting by resource id, adding one from a PictureVo or from an IconDetail with a path,
 * and reading or checking the list.
 */
package com.belrebex.qoffice.biz.im.chat;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.ArrayList;
import java.util.List;

public interface CustomSmileCallback {
    void syncCustomSmiles();

    void moveSmilesToFront(List<CustomSmileEntity> list, DataCallback<Void> callback);

    void deleteSmiles(ArrayList<Long> resIds, DataCallback<Void> callback);

    void addSmileFromPicture(PictureVo pictureVo, DataCallback<CustomSmileEntity> callback);

    void addSmile(IconDetail iconDetail, String path, DataCallback<CustomSmileEntity> callback);

    /**
     * Answers at once, unlike the move, delete and add calls, which report back through a
     * DataCallback.
     */
    boolean containsIcon(long id);

    List<CustomSmileEntity> getSmiles();

}
