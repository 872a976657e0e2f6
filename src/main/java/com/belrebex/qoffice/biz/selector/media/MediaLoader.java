/*
 * Process-wide cache of images and videos read from the MediaStore. Each load keeps one MultiItem
 * per file path in itemsByPath and groups new items by bucket id in itemsByBucket, with all videos
 * under "-1". buildAlbums and getItemsByBucket only read these maps, so a load has to run first
 * for them to return anything. reset clears both maps and drops the shared instance.
 */
package com.belrebex.qoffice.biz.selector.media;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.selector.support.ItemState;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {
    /**
     * Created lazily by getInstance and cleared by reset.
     */
    private static MediaLoader instance;

    /**
     * Every loaded item, keyed by file path, plus the "camera" placeholder when one was requested.
     * A path seen in an earlier load reuses its existing item, so repeated loads do not create
     * duplicates.
     */
    private Map<String, MultiItem> itemsByPath;
    /**
     * Bucket id string to the items in that bucket. Only newly created items are appended, so a
     * file appears at most once per bucket.
     */
    private Map<String, List<MultiItem>> itemsByBucket;

    /**
     * loadImages reads these columns by position: 0 id, 1 path, 2 date taken, 3 size, 4 bucket id.
     */
    private static final String[] imageProjection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_ID
    };

    /**
     * loadVideos reads these columns by position: 0 id, 1 path, 2 date taken, 3 duration, 4 size.
     */
    private static final String[] videoProjection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
    };

    private MediaLoader() {
        itemsByPath = new HashMap<>();
        itemsByBucket = new HashMap<>();
    }

    public static MediaLoader getInstance() {
        if (instance == null) {
            instance = new MediaLoader();
        }
        return instance;
    }

    public void reset() {
        itemsByPath.clear();
        itemsByBucket.clear();
        // After this, getInstance builds a new loader. A caller still holding the old reference
        // keeps using emptied maps.
        instance = null;
    }

    /**
     * Queries images newest first, appends videos when needVedio is set, then re-sorts the whole
     * list with MultiItem's own ordering. If the query throws, the list built up to that point is
     * returned.
     */
    public List<MultiItem> loadImages(Context context, boolean needVedio, boolean needCamera) {
        List<MultiItem> items = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    long date = cursor.getLong(2);
                    long size = cursor.getLong(3);
                    String bucket = cursor.getString(4);

                    File f = new File(path);
                    // Rows whose file is gone from disk are skipped and never cached.
                    if (!f.exists()) {
                        continue;
                    }

                    MultiItem item = itemsByPath.get(path);
                    if (item == null) {
                        item = new MultiItem(id, path, date, size);
                        itemsByPath.put(path, item);

                        List<MultiItem> items2 = itemsByBucket.get(bucket);
                        if (items2 == null) {
                            items2 = new ArrayList<>();
                            itemsByBucket.put(bucket, items2);
                        }
                        items2.add(item);
                    }

                    items.add(item);
                }

            }
            if (needVedio) {
                List<MultiItem> videos = loadVideos(context);
                items.addAll(videos);
            }
            Collections.sort(items);

            // The camera placeholder is inserted after sorting so it stays at index 0. It goes
            // into itemsByPath but into no bucket.
            if (needCamera) {
                MultiItem item = new MultiItem(0, "camera");
                itemsByPath.put( "camera", item);
                items.add(0, item);
            }

        } catch (Exception e) {
            // return whatever was loaded before the failure
        } finally {
            if (cursor != null) cursor.close();
        }

        return items;
    }

    /**
     * Builds one album per non-empty bucket. value is the bucket id, status is the item count, and
     * label is the path of the first existing file whose path has at least one "/". hint is that
     * file's parent folder name; for example, "/sdcard/DCIM/a.jpg" splits into "", "sdcard",
     * "DCIM", "a.jpg", giving "DCIM". The video bucket goes first, and an "all items" album with
     * value 0 is put in front of everything.
     */
    public List<ItemState> buildAlbums(boolean needVedio) {
        List<ItemState> albums = new ArrayList<>();
        if (itemsByBucket.size() > 0) {
            for (Map.Entry<String, List<MultiItem>> entry : itemsByBucket.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null || entry.getValue().size() == 0) {
                    continue;
                }

                ItemState album = new ItemState();
                // Keys are bucket ids stored as strings. A key that is not a number makes
                // Long.valueOf throw out of this method.
                album.value = Long.valueOf(entry.getKey());
                album.status = entry.getValue().size();

                for (MultiItem item : entry.getValue()) {
                    if (TextUtils.isEmpty(item.getTitle())) {
                        continue;
                    }

                    String[] folders = item.getTitle().split("/");
                    if (folders.length < 2) {
                        continue;
                    }

                    File f = new File(item.getTitle());

                    if (f.exists() == true) {
                        // bucket -1 holds all videos
                        if (album.value == -1) {
                            album.checked = true;
                            album.hint = AppContext.getApplication().getResources().getString(R.string.all_vedio);
                        } else {
                            album.hint = folders[folders.length - 2];
                        }
                        album.label = item.getTitle();
                        break;
                    } else {
                        continue;
                    }
                }

                // The video album is kept first, ahead of the folder albums, which follow in
                // HashMap iteration order.
                if (album.value == -1) {
                    albums.add(0, album);
                } else {
                    albums.add(album);
                }
            }
        }

        // The value 0 matches getItemsByBucket(0), which returns every cached item. This album
        // borrows the cover path and checked flag of whichever album is currently first.
        if (albums.size() > 0) {
            ItemState firstAlbum = albums.get(0);
            ItemState album2 = new ItemState();
            album2.value = 0L;
            if (needVedio) {
                album2.hint = AppContext.getApplication().getResources().getString(R.string.image_vedio);
            } else {
                album2.hint = AppContext.getApplication().getResources().getString(R.string.multi_picture_all);
            }
            album2.label = firstAlbum.label;
            album2.enabled = true;
            album2.checked = firstAlbum.checked;
            albums.add(0, album2);
        }
        return albums;
    }

    /**
     * Queries videos newest first. Every new video goes into the "-1" bucket whatever its folder,
     * and each returned item gets its duration as extra and selected set to true.
     */
    public List<MultiItem> loadVideos(Context context) {
        List<MultiItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    long date = cursor.getLong(2);
                    long duration = cursor.getLong(3);
                    long size = cursor.getLong(4);

                    File f = new File(path);
                    if (!f.exists()) {
                        continue;
                    }

                    MultiItem item = itemsByPath.get(path);
                    if (item == null) {
                        item = new MultiItem(id, path, date, size);
                        itemsByPath.put(path, item);

                        List<MultiItem> items2 = itemsByBucket.get("-1");
                        if (items2 == null) {
                            items2 = new ArrayList<>();
                            itemsByBucket.put("-1", items2);
                        }
                        items2.add(item);
                    }

                    // When the media store gives no duration, the file is probed with MediaPlayer.
                    // prepare() blocks, so this runs once per such file. A file that cannot be
                    // prepared keeps its unknown duration, and loading continues.
                    if (duration <= 0) {
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            mp.setDataSource(AppContext.getApplication(), Uri.fromFile(new File(path)));
                            mp.prepare();
                            duration = mp.getDuration();
                        } catch (Exception e) {
                            // duration stays unknown
                        } finally {
                            mp.release();
                        }
                    }
                    // The duration stays 0 or negative when both the MediaStore and MediaPlayer
                    // fail to provide one.
                    item.setExtra(duration);
                    // selected marks the item as a video; PhotoItemFragment checks this flag to
                    // show a video thumbnail.
                    item.selected = true;
                    items.add(item);
                }
            }
        } catch (Exception e) {
            // return whatever was loaded before the failure
        } finally {
            if (cursor != null) cursor.close();
        }
        return items;
    }

    /**
     * An id of 0 returns a new sorted list of every cached item, including the camera placeholder
     * if it was added. Any other id sorts the cached bucket list in place and returns it. An
     * unknown id gives a new empty list.
     */
    public List<MultiItem> getItemsByBucket(long id) {
        List<MultiItem> items;

        if (id == 0) {
            items = new ArrayList<>();
            for (MultiItem item : itemsByPath.values()) {
                items.add(item);
            }
            Collections.sort(items);
        } else {
            items = itemsByBucket.get(String.valueOf(id));
            if (items != null) {
                Collections.sort(items);
            } else {
                items = new ArrayList<>();
            }
        }

        return items;
    }

    public MultiItem getItemByPath(String path) {
        return itemsByPath.get(path);
    }

    /**
     * Keyed by the item's title, which is its path. The item joins no bucket, so it only shows up
     * through getItemsByBucket(0) and getItemByPath.
     */
    public void putItem(MultiItem item) {
        itemsByPath.put(item.getTitle(), item);
    }
}
