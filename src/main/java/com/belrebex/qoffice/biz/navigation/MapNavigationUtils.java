/*
 * Builds a route request from a start coordinate to an end coordinate and opens it either in an
 * installed map app or in the in-app web view. getNaviAppNames builds the option labels from the
 * apps it finds installed. isPackageInstalled backs that list and the two app-launch methods,
 * which return without doing anything when their app is missing. The web variants build a query
 * URL from the coordinates and the localized start, end and city strings, then hand it to
 * CommonWebViewActivity. Every method writes latitude before longitude.
 */
package com.belrebex.qoffice.biz.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationUtils {


    /**
     * Labels for installed apps come first, in a fixed order. The three web labels are added only
     * when neither package is found, so the list is never empty. If only one app is installed, the
     * result is that single label and no web options.
     */
    public static List<String> getNaviAppNames(Context context) {
        List<String> naviAppList = new ArrayList<>();
        if (MapNavigationUtils.isPackageInstalled(context, "com.autonavi.minimap")) {
            naviAppList.add(context.getString(R.string.GaoDeNvAPP)); //高德地图
        }

        if (MapNavigationUtils.isPackageInstalled(context,
                "com.baidu.BaiduMap")) {
            naviAppList.add(context.getString(R.string.BaiDuNvAPP));  //百度地图
        }
        if (naviAppList.size() == 0) {
            naviAppList.add(context.getString(R.string.GaoDeNvURL)); //高德地图
            naviAppList.add(context.getString(R.string.BaiDuNvURL));  //百度地图
            naviAppList.add(context.getString(R.string.TenCentNvURL)); //腾讯地图
        }

        return naviAppList;
    }

    /**
     * Gets every installed package, copies the package names into a list and checks for an exact
     * string match. The flag 0 asks for no extra package details.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // If the package manager returns a null list, every name is reported as not installed.
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String packName = packageInfo.get(i).packageName;
                packageNames.add(packName);
            }
        }

        return packageNames.contains(packageName);
    }

    //在百度地图app进行进行导航
    public static void openBaiduNavi(Context ac, double sLatitude, double sLongiude, double eLatitude, double eLongiude) {
        Intent intent;
        // If this package is missing, the method returns and nothing is opened.
        if (isPackageInstalled(ac, "com.baidu.BaiduMap")) {
            try {
                StringBuilder loc = new StringBuilder();
                // Builds an intent URI with the origin and destination as latitude,longitude plus
                // localized names, driving mode, the city from resources and the gcj02 coordinate
                // type. The trailing Intent fragment names the scheme and the target package, so
                // parseUri builds an intent aimed at that one app.
                loc.append("intent://map/direction?")
                        .append("origin=latlng:").append(sLatitude).append(",")
                        .append(sLongiude).append("|name:").append(ac.getString(R.string.from_location)) // 起点   纬度在先经度在后
                        .append("&destination=latlng:").append(eLatitude).append(",")
                        .append(eLongiude).append("|name:").append(ac.getString(R.string.to_location))// 终点     纬度在先经度在后
                        .append("&mode=driving")// 导航路线方式
                        .append("&region=").append(ac.getString(R.string.location_city))
                        .append("&coord_type=gcj02")//坐标类型
                        .append("&src=thirdapp.navi.yourCompanyName.yourAppName").append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                // Any exception from parsing or starting is caught and dropped, so the caller gets
                // no sign that it failed.
                intent = Intent.parseUri(loc.toString(), 0);
                ac.startActivity(intent); // 启动调用
            } catch (Exception e) {
            }
        }
    }

    //百度地图web页面
    public static void openBaiduWebNav(Context ac, double sLatitude, double sLongiude, double eLatitude, double eLongiude) {
        // Asks for transit mode and HTML output, where the app version asks for driving mode. The
        // src value is the app_name string from the com.umeng.umzid resources.
        String url = "http://api.map.baidu.com/direction?"
                + "origin=latlng:" + sLatitude + "," + sLongiude + "|name:"   //起点坐标
                + ac.getString(R.string.from_location)
                + "&destination=latlng:" + eLatitude + "," + eLongiude + "|name:"
                + ac.getString(R.string.to_location) //终点位置
                + "&mode=transit&region=" + ac.getString(R.string.location_city) + "" +
                "&output=html&coord_type=gcj02&src=" + ac.getString(com.umeng.umzid.R.string.app_name);

        // Opens the URL in the app's own web view, passing both flags as false.
        CommonWebViewActivity.startWithCookie(ac, url, false, false);
    }

    //在高德地图app进行进行导航
    public static void openGaodeNavi(Context ac, double sLatitude, double sLongiude, double eLatitude, double eLongiude) {
        // There is no web fallback here, so callers must pick openGaodeWebNav themselves when the
        // app is absent.
        if (!isPackageInstalled(ac, "com.autonavi.minimap")) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder
                    .append("androidamap://route?")
                    .append("sourceApplication=")
                    .append("softname")
                    .append("&slat=")
                    .append(sLatitude)
                    // 出发点维度
                    .append("&slon=")

                    .append(sLongiude)
                    // 出发点经度
                    .append("&sname=")

                    .append(ac.getString(R.string.from_location))
                    // 出发点名字 "
                    .append("&dlat=")
                    .append(eLatitude)
                    // 目的地纬度
                    .append("&dlon=")

                    .append(eLongiude)
                    // 目的地经度
                    .append("&dname=")
                    .append(ac.getString(R.string.to_location))
                    // 目的地名字"
                    .append("&dev=")
                    .append("0")
                    // 0 表示直接经度纬度，1 表示为高德经度纬度
                    .append("&m=")
                    .append("0")
                    // 为 0 代表算路方式是速度最快
                    .append("&t=")
                    .append("1");
            // 导航方式：驾车： 0 公交： 1 步行： 2 骑行： 3

            intent.setData(Uri.parse(stringBuilder.toString()));
            // Limiting the intent to this package means only that app can handle the URI. If it
            // cannot be started, the exception's stack trace is printed and nothing else happens.
            intent.setPackage("com.autonavi.minimap");
            ac.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //高德地图web页面
    public static void openGaodeWebNav(Context ac, double sLatitude, double sLongiude, double eLatitude, double eLongiude) {
        // Each end is given as coordinates followed by its localized name in parentheses, with
        // type=1.
        String url = "http://m.amap.com/?from=" + sLatitude + "," + sLongiude + "(" + ac.getString(R.string.from_location) + ")"
                + "&to=" + eLatitude + "," + eLongiude + "(" + ac.getString(R.string.to_location) + ")"
                + "&type=1";
        CommonWebViewActivity.startWithCookie(ac, url, false, false);
    }

    //腾讯地图web页面
    public static void openTencentWebNav(Context ac, double sLatitude, double sLongiude, double eLatitude, double eLongiude) {
        // Asks for a bus route with policy=1. Names and coordinates go in separate parameters,
        // unlike the combined form in openGaodeWebNav.
        String url = "http://apis.map.qq.com/uri/v1/routeplan?type=bus&from="
                + ac.getString(R.string.from_location)  // 起点
                + "&fromcoord=" + sLatitude + "," + sLongiude     // 起点坐标
                + "&to=" + ac.getString(R.string.to_location)  // 终点
                + "&tocoord=" + eLatitude + "," + eLongiude   // 终点坐标
                + "&policy=1&referer=" + ac.getString(com.umeng.umzid.R.string.app_name);

        CommonWebViewActivity.startWithCookie(ac, url, false, false);
    }
}
