/*
 * Helpers for the cloud disk screens and transfers. Upload preparation wraps local files in
 * Observables that validate them before producing DiskUploadVo values. Permission checks read the
 * current uid from AccountManager and resolve through a callback. The rest are path and key
 * builders, a type filter over DiskFileInfoVo lists, and a chunked file reader. The cache-path
 * helpers put every cached copy in one cache directory, named by a key plus the source's
 * extension, so getLocalCopyPath and getCacheFilePathFromUrl find the same file when they derive
 * the same key.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CloudDiskUtils {

    /**
     * 校验单个文件并生成上传信息
     */
    public static Observable<DiskUploadVo> createUploadObservable(final String path) {
        // The file is checked only when a subscriber arrives, on that subscriber's scheduler, and
        // a valid file yields exactly one DiskUploadVo followed by completion.
        return Observable.create(new ObservableOnSubscribe<DiskUploadVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskUploadVo> emitter) throws Exception {
                File file = new File(path);
                if (file.exists()) {
                    // A zero-length file is an error with the localized size message rather than
                    // an emitted value.
                    if (file.length() == 0) {
                        emitter.onError(new AceException(AppContext.getApplication().getBaseContext().getString(R.string.disk_upload_file_size_is_0)));
                    } else {
                        emitter.onNext(new DiskUploadVo(file));
                        emitter.onComplete();
                    }
                } else {
                    // The error carries only the file name, not the full path.
                    emitter.onError(new FileNotFoundException(file.getName()));
                }
            }
        });
    }

    /**
     * 批量校验文件并生成上传信息
     */
    public static Observable<List<DiskUploadVo>> createUploadListObservable(final String[] items) {
        // All or nothing: the first missing or empty path throws inside map, RxJava turns that
        // into onError, and the partly built list is dropped; for example ["a.txt" of 10 bytes,
        // "b.txt" of 0 bytes] ends in an error with no list. An empty array emits an empty list.
        return Observable.just(items).map(strings -> {
            List<DiskUploadVo> voList = new ArrayList<>();
            for (String path : strings) {
                File file = new File(path);
                if (file.exists()) {
                    if (file.length() == 0) {
                        throw new AceException(AppContext.getApplication().getBaseContext().getString(R.string.disk_upload_file_size_is_0));
                    } else {
                        voList.add(new DiskUploadVo(file));
                    }
                } else {
                    throw new FileNotFoundException(file.getName());
                }
            }
            return voList;
        });
    }

    /**
     * 检查小组权限
     */
    public static void checkGroupPermission(long orgId, long groupId, DataCallback2<Boolean> callback) {
        // An unknown group id resolves to false at once.
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
        if (groupVo != null) {
            if (groupVo.isDepartmentGroup()) {
                //部门群组

                String myUid = AccountManager.getInstance().getUid();
                // Department group: the current user's AdminInfo is looked up among the org's
                // admins on the IO scheduler, and the roles are checked on the main thread, so the
                // callback arrives later.
                AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId).map(adminInfos -> {
                    if (adminInfos != null && !adminInfos.isEmpty()) {
                        for (AdminInfo adminInfo : adminInfos) {
                            if (adminInfo.getUid().equals(myUid)) {
                                return adminInfo;
                            }
                        }
                    }
                    // RxJava 2 map does not accept null, so when no admin matches, the stream
                    // errors and the error handler below reports false.
                    return null;
                }).compose(RxSchedulers.applyIoMainObservable()).subscribe(admin -> {
                    // An admin with no roles is denied.
                    if (CollectionUtils.isNotEmptyCollection(admin.getRoles())) {
                        // Role 0 or 5 grants access regardless of department.
                        if (admin.getRoles().contains(0) || admin.getRoles().contains(5)) {
                            callback.onDataReceived(true);
                        } else if (admin.getRoles().contains(3)) {
                            // Role 3 grants access only when isAllInBranch accepts the group's
                            // departmentId against the admin's own deptIds.
                            boolean inDept = AppDataManager.getInstance().getContactsDataSource().isAllInBranch(orgId, groupVo.departmentId, admin.getDeptIds());
                            if (inDept) {
                                callback.onDataReceived(true);
                            } else {
                                callback.onDataReceived(false);
                            }
                        } else {
                            callback.onDataReceived(false);
                        }
                    } else {
                        callback.onDataReceived(false);
                    }
                }, throwable -> callback.onDataReceived(false));
            } else {
                //普通群组

                String myUid = AccountManager.getInstance().getUid();
                // Ordinary group: only the creator is allowed, and the callback runs synchronously
                // before this method returns.
                if (myUid.equals(groupVo.createId)) {
                    //群主
                    callback.onDataReceived(true);
                } else {
                    callback.onDataReceived(false);
                }
            }
        } else {
            callback.onDataReceived(false);
        }
    }

    /**
     * A non-empty remoteUrl is returned unchanged. Otherwise the items are concatenated with no
     * separator and hashed, so remoteUrl null with items "a","b" gives stringMd5("ab"). With no
     * items the result is "".
     */
    public static String buildMd5Key(String remoteUrl, String... items) {
        if (TextUtils.isEmpty(remoteUrl)) {
            StringBuilder keyBuilder = new StringBuilder();
            if (CollectionUtils.isNotEmptyArray(items)) {
                for (String s : items) {
                    keyBuilder.append(s);
                }
                remoteUrl = Md5Utils.stringMd5(keyBuilder.toString());
            } else {
                remoteUrl = "";
            }
        }
        return remoteUrl;
    }

    /**
     * Filters by extension into a new list. Null or empty source gives an empty list, and
     * directories are dropped for every type except 0.
     */
    public static <T extends DiskFileInfoVo> List<T> filterByType(List<T> source, int type) {
        List<T> fileInfos = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(source)) {
            // Type 0 returns the source list object itself, not a copy.
            if (type == 0) {
                return source;
            }
            for (T fileInfo : source) {
                if (11 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.docExtensions);
                } else if (12 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.spreadsheetExtensions);
                } else if (13 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.presentationExtensions);
                } else if (14 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.pdfExtensions);
                } else if (2 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.imageExtensions);
                } else if (3 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.archiveExtensions);
                } else if (5 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.audioExtensions);
                } else if (4 == type) {
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.videoExtensions);
                } else if (1 == type) {
                    // Type 1 tests the file against the doc, spreadsheet, presentation and pdf
                    // lists in turn.
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.docExtensions);
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.spreadsheetExtensions);
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.presentationExtensions);
                    addIfExtensionMatches(fileInfos, fileInfo, FileIconUtils.pdfExtensions);
                } else if (!fileInfo.isDir && !FileIconUtils.allExtensions.contains(FileUtils.getExtensionName(fileInfo.name))) {
                    // Any type not handled above keeps files whose extension is in none of
                    // FileIconUtils.allExtensions.
                    fileInfos.add(fileInfo);
                }
            }
        }
        return fileInfos;
    }

    /**
     * Compares the lowercased name against "." plus each ext, so "Report.PDF" matches "pdf". The
     * break adds the file at most once per call.
     */
    private static <T extends DiskFileInfoVo> void addIfExtensionMatches(List<T> result, T fileInfo, List<String> exts) {
        for (String ext : exts) {
            if (!fileInfo.isDir && fileInfo.name.toLowerCase().endsWith("." + ext)) {
                result.add(fileInfo);
                break;
            }
        }
    }

    /**
     * Reads up to len bytes starting at byte offset start with one read call. For a 100-byte file,
     * start 90 and len 32 give a 10-byte array; len 0 gives an empty array.
     */
    public static byte[] readFileChunk(long start, File file, int len) {
        byte[] res = new byte[len];
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            accessFile.seek(start);
            int readLen = accessFile.read(res);
            // A start at or past the end of the file reads -1 and returns null.
            if (readLen == -1) {
                return null;
            }
            if (readLen == len) {
                return res;
            }

            // A short read is trimmed so the caller gets only the bytes actually read.
            byte[] b2 = new byte[readLen];
            System.arraycopy(res, 0, b2, 0, readLen);
            return b2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (IOException e) {
            }
        }

        // Reached only after an IOException, which is printed, so null means either end of file or
        // a read failure.
        return null;
    }

    /**
     * The file's local copy: its stored path, or else the copy that its preview downloaded (a file
     * downloaded there has no stored path); null when there is neither.
     */
    public static String getLocalCopyPath(BaseFileInfo info) {
        if (!TextUtils.isEmpty(info.getFilePath())) {
            return info.getFilePath();
        }
        // The cached copy is keyed by hashval and takes its extension from the file name.
        String cachePath = getCacheFilePath(info.name, info.hashval);
        return new File(cachePath).exists() ? cachePath : null;
    }

    /**
     * Builds cacheDir/md5Key.ext. For example, url "x/report.pdf" with key "abc" gives
     * cacheDir/abc.pdf. The file is not created or checked here.
     */
    public static String getCacheFilePath(String url, String md5Key) {
        String dir = FileUtils.getCachePath(AppContext.getApplication());
        String ext = FileUtils.getExtensionName(url);
        File file = new File(dir + File.separator + md5Key + "." + ext);
        return file.getAbsolutePath();
    }

    /**
     * The key hashes sourceUrl with the token and e query values removed, so the same resource
     * fetched with fresh values maps to one cache file. If parsing fails, the whole URL is hashed.
     */
    public static String getCacheFilePathFromUrl(String url, String sourceUrl) {
        String noTokenSourceUrl = sourceUrl;
        try {
            Uri uri = Uri.parse(sourceUrl);
            String token = uri.getQueryParameter("token");
            String timeE = uri.getQueryParameter("e");
            // replace removes each occurrence of the value anywhere in the URL and keeps the
            // parameter name, so "/f?token=T1&e=99" becomes "/f?token=&e=" before hashing.
            if(!TextUtils.isEmpty(token)) {
                noTokenSourceUrl = sourceUrl.replace(token, "");
            }
            if(!TextUtils.isEmpty(timeE)) {
                noTokenSourceUrl = noTokenSourceUrl.replace(timeE, "");
            }
        } catch (Exception ignored) {
        }
        return getCacheFilePath(url, Md5Utils.stringMd5(noTokenSourceUrl));
    }

    /**
     * Joins the root title and the non-empty segment names with "/". Type 1 with names ["A","B"]
     * gives the "my file" title followed by "/A/B".
     */
    public static String buildFullPath(int type, String orgName, ArrayList<CloudDiskPathInfo> pathList) {
        String rootTitle = CloudDiskUtils.getRootTitle(type, orgName);
        StringBuffer buffer = new StringBuffer("");
        if (null != pathList && pathList.size() > 0) {
            int cnt = pathList.size();
            for (int i = 0; i < cnt; i++) {
                String name = pathList.get(i).getName();
                if (!TextUtils.isEmpty(name)) {
                    // The separator is skipped only after the last index, so an empty final name
                    // leaves a trailing "/" (["A",""] gives "A/").
                    if (i == pathList.size() - 1) {
                        buffer.append(name);
                    } else {
                        buffer.append(name).append("/");
                    }
                }
            }
        }
        String currName = buffer.toString();

        String path;
        // With no usable names the result is just the root title, which is "" for an unmapped
        // type.
        if (!TextUtils.isEmpty(currName)) {
            path = rootTitle + "/" + currName;
        } else {
            path = rootTitle;
        }
        return path;
    }

    /**
     * Returns 0 for null or empty, 1 for one file, 2 for one directory and 3 for two or more
     * items, whatever their kind.
     */
    public static int getSelectionType(List<BaseFileInfo> selectedList) {
        if (CollectionUtils.isNotEmptyCollection(selectedList)) {
            if (selectedList.size() == 1) {
                if (selectedList.get(0).isDir) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                return 3;
            }
        }
        return 0;
    }

    /**
     * Only share types 1, 2 and 4 have a title. Type 4 appends the org name when it is non-empty,
     * and every other type gives "".
     */
    public static String getRootTitle(int shareType, String orgName) {
        String root;
        switch (shareType) {
            case 1:
                root = YbApplication.getInstance().getString(R.string.disk_my_file);
                break;
            case 2:
                root = YbApplication.getInstance().getString(R.string.disk_public_item);
                break;
            case 4:
                root = YbApplication.getInstance().getString(R.string.disk_share_item);
                if (!TextUtils.isEmpty(orgName))
                    root = root + "/" + orgName;
                break;
            default:
                root = "";
                break;
        }
        return root;
    }

    /**
     * The extension is compared exactly as FileUtils.getExtensionName returns it, with no case
     * folding here.
     */
    public static boolean hasExtensionIn(String filePath, List<String> docExtensions) {
        String ext = FileUtils.getExtensionName(filePath);
        return docExtensions.contains(ext);
    }

    /**
     * Share types 1, 2 and 3 are always manageable. Type 4 requires the current uid to equal the
     * share creator, and any other type is refused.
     */
    public static boolean canManage(int shareType, String shareCreator) {
        if (shareType == 1 || shareType == 2 || shareType == 3) {
            return true;
        } else if (shareType == 4) {
            String myUid = AccountManager.getInstance().getUid();
            return myUid.equals(shareCreator);
        }
        return false;
    }

    /**
     * Copies the file into the app download directory and registers it through
     * CommonUtils.insertImage, on the caller's thread.
     */
    public static void saveFileToDownloads(Context context,String srcPath){
        try {
            String dir = FileHelper.getAppDownloadDir();
            // A random UUID name keeps the source extension, so repeated saves never overwrite
            // earlier copies.
            String fileName = UUID.randomUUID().toString() + "." + FileUtils.getExtensionName(new File(srcPath).getName());
            FileUtils.copyFile(new File(srcPath), new File(dir + File.separator+fileName));
            CommonUtils.insertImage(context, dir, fileName);
            ToastUtils.showResToast(context,R.string.save_success);
        } catch (Exception e) {
            // Any failure, whether in the copy, the media insert or the toast, shows the failure
            // toast instead of propagating.
            ToastUtils.showResToast(context,R.string.save_image_fail);
        }
    }

}
