/*
 * Shows the installed apps that can view or receive the file at the path passed in by start, and
 * launches the one the user taps. onCreate works out the file's MIME type and queries the
 * ACTION_VIEW handlers, then the ACTION_SEND handlers. It keys entries by package name so a
 * package found for viewing is not listed again for sending. It then sorts the entries and binds
 * them to the list. A tap sends the file to that package with the entry's action and finishes the
 * screen; the cancel button just finishes.
 */
package com.belrebex.qoffice.biz.selectfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.selectfile.adapter.OpenFileAdapter;
import com.belrebex.qoffice.biz.selectfile.model.OpenFileVo;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceopenFileAppActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private ListView listView;
    private TextView cancelButton;

    private List<OpenFileVo> openFileList = new ArrayList<>();
    private OpenFileAdapter adapter;
    private Map<String, OpenFileVo> packageToFileInfo = new HashMap<>();

    private String filePath;

    /**
     * 获取一个file格式的uri
     */
    public static Uri getFileUri(Context context, File file){
        Uri u = null;
        if ( VERSION.SDK_INT >= VERSION_CODES.N) {
            String appId = context.getPackageName() + ".fileProvider";
            u =  FileProvider.getUriForFile(context, appId, file);
        } else {
            u= Uri.fromFile(file);
        }
        return u;
    }

    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, ChoiceopenFileAppActivity.class);
        intent.putExtra("openfilepath", filePath);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceopen_file_app);
        cancelButton = (TextView) findViewById(R.id.choiceapp_cancel);
        cancelButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.choiceapp_listview);
        // A missing or empty path closes the screen before any query runs.
        filePath = getIntent().getStringExtra("openfilepath");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        String type = FileUtils.getMimeType(filePath);

        if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "file/*")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                String appId = getPackageName() + ".fileProvider";
                Uri uri = FileProvider.getUriForFile(ChoiceopenFileAppActivity.this, appId, new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, type);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
            }
            PackageManager pm = getPackageManager();
            List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            if (appList != null && appList.size() > 0) {
                for (ResolveInfo info : appList) {
                    if (info.activityInfo.packageName.equals(getPackageName())
                            || info.activityInfo.packageName.equals(YbApplication.getInstance().getString(R.string.qq_packageName))
                            || info.activityInfo.packageName.equals(YbApplication.getInstance().getString(R.string.wechat_packageName))) {
                        continue;
                    }
                    OpenFileVo openfile = new OpenFileVo(info, Intent.ACTION_VIEW, info.activityInfo.packageName);
                    // Within this pass every resolved activity is added to the list, even when a
                    // package has several. The map keeps only the last one and is used to drop
                    // that package from the send pass.
                    packageToFileInfo.put(info.activityInfo.packageName, openfile);
                    openFileList.add(openfile);
                }
            }
        }

        // The send pass uses the same URI and type but ACTION_SEND, so apps that accept the file
        // without viewing it are added too.
        if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "file/*")) {
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_SEND);
            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                String appId = getPackageName() + ".fileProvider";
                Uri uri = FileProvider.getUriForFile(ChoiceopenFileAppActivity.this, appId, new File(filePath));
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.setDataAndType(uri, type);
            } else {
                intent2.setDataAndType(Uri.fromFile(new File(filePath)), type);
            }
            PackageManager pm2 = getPackageManager();
            List<ResolveInfo> appList2 = pm2.queryIntentActivities(intent2, PackageManager.GET_RESOLVED_FILTER);
            if (appList2 != null && appList2.size() > 0) {
                for (ResolveInfo info : appList2) {
                    // Only this app's own package is skipped here, so the two packages left out of
                    // the view pass can still appear as send targets.
                    if (info.activityInfo.packageName.equals(getPackageName())) {
                        continue;
                    }
                    if (packageToFileInfo.containsKey(info.activityInfo.packageName)) {
                        continue;
                    }
                    OpenFileVo openfile = new OpenFileVo(info, Intent.ACTION_SEND, info.activityInfo.packageName);
                    packageToFileInfo.put(info.activityInfo.packageName, openfile);
                    openFileList.add(openfile);
                }
            }
        }

        if (openFileList.size() > 0) {
            // The order comes from OpenFileVo's own comparison.
            Collections.sort(openFileList);
        }
        adapter = new OpenFileAdapter(this, openFileList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            OpenFileVo mopenfile = openFileList.get(position);

            String type = FileUtils.getMimeType(filePath);

            Intent intent = new Intent();
            // The intent names only the package, not the activity, so the system picks that
            // package's matching activity. The read grant lets it open the content URI.
            intent.setPackage(mopenfile.packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(mopenfile.action);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri u = getFileUri(this, new File(filePath));
            // For ACTION_SEND the URI also goes into EXTRA_STREAM, in addition to the data field
            // set below.
            if(mopenfile.action.equals(Intent.ACTION_SEND)) {
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
            if(u == null) {
                return;
            }
            intent.setDataAndType(u, type);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            LogUtils.logTrace("--", e.getMessage());
        }
    }
}
