/*
 * Function for an RxJava map step that hands each emitted list, with the stored groupId and file,
 * to GroupSpaceFileManager2.updateListedFiles.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.functions.Function;

import java.util.List;

// Updates the emitted file list in place and passes it on unchanged
public final class ListUpdateFunction
    implements Function
{

    public final long groupId;
    public final GroupSpaceFileVo file;

    public ListUpdateFunction(long groupId, GroupSpaceFileVo file)
    {
        this.groupId = groupId;
        this.file = file;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        // The cast throws ClassCastException for any item that is not a List.
        List list = (List)obj;
        GroupSpaceFileManager2.updateListedFiles(groupId, file, list);
        return list;
    }
}
