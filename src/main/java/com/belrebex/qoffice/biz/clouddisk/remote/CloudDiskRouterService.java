/*
 * Takes a DiskFileInfoVo from the intent's "diskFileInfoVo" extra and starts an upload of
 * localPath into that item's org and share through DiskTaskManager.
 */
package com.belrebex.qoffice.biz.clouddisk.remote;

import android.content.Intent;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.router.service.EmptyApi;

@RouterService
public class CloudDiskRouterService implements EmptyApi {
    public void upload(Intent intent, String localPath) {
        DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) intent.getSerializableExtra("diskFileInfoVo");

        // Without that extra the cast yields null, and reading orgId throws NullPointerException.
        DiskTaskManager.getInstance().createAndUpload(diskFileInfoVo.orgId, diskFileInfoVo.shareType, diskFileInfoVo.shareId,
                diskFileInfoVo.id, "", localPath, diskFileInfoVo.isSafe);
    }
}
