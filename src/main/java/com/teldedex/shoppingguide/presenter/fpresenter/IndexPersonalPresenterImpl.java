/*
 * Runs the personal tab. loadData shows the installed version name and the size of the app cache
 * directory; clearCache deletes the cache contents and shows the size again. checkUpdate sends the
 * "app/version" request on an IO thread and compares the server's version_name with the installed
 * one as strings. The result appears in the notification text view. shareApp opens a chooser for a
 * plain-text share, and the trade and personal entries open a page URL from ApiClient.pageUrl
 * through an ACTION_VIEW intent.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexPersonalPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexPersonalView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人中心：版本、缓存、分享、检测更新、交易与个人页面入口
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private static final String SHARE_TEXT = "省钱购物指南：每天领券买好货";

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getTvPersonalVersionNameRemind().setText("当前版本 ");
        view.getTvPersonalVersionName().setText(versionName());
        showCacheSize();
    }

    @Override
    public void clearCache() {
        // The size returned while deleting is ignored; showCacheSize then counts whatever is left,
        // which is 0 bytes if every delete succeeded.
        sizeOf(view.getCurrentActivity().getCacheDir(), true);
        showCacheSize();
    }

    @Override
    public void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
        view.getCurrentActivity().startActivity(Intent.createChooser(send, "分享"));
    }

    @Override
    public void checkUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode("app/version"));
        ApiClient.create(ApiClient.BASE_URL)
                .getInfo(ParamsHelper.buildParams(params, view.getCurrentActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void call(BaseResponse<Map<String, String>> response) {
                        // A non-zero status shows the failure message, the same one shown when the
                        // request fails.
                        if (response.getStatus() != 0) {
                            showNotification("检测更新失败");
                            return;
                        }
                        String latest = response.getData().get("version_name");
                        // Only exact string equality counts as up to date; any difference, in
                        // either direction, shows the "new version" text followed by the server's
                        // value.
                        showNotification(latest.equals(versionName()) ? "已是最新版本" : "发现新版本 " + latest);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNotification("检测更新失败");
                    }
                });
    }

    @Override
    public void toTradePage(int type) {
        // The type is added as a query value; type 2 gives "page/trade?type=2".
        openPage("page/trade?type=" + type);
    }

    @Override
    public void toPersonalPage(int type) {
        openPage("page/personal?type=" + type);
    }

    private void openPage(String path) {
        view.getCurrentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.pageUrl(path))));
    }

    private void showNotification(String text) {
        // The message is skipped when the notification view is null.
        if (view.getTvPersonalVersionNameNotification() != null) {
            view.getTvPersonalVersionNameNotification().setText(text);
            view.getTvPersonalVersionNameNotification().setVisibility(View.VISIBLE);
        }
    }

    private String versionName() {
        Activity activity = view.getCurrentActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version becomes an empty string, so checkUpdate
            // reports a new version for any non-empty server value.
            return "";
        }
    }

    private void showCacheSize() {
        view.getTvPersonalCacheSize().setText(formatSize(sizeOf(view.getCurrentActivity().getCacheDir(), false)));
    }

    /** 目录下所有文件的总大小；delete 为 true 时同时删除它们 */
    private static long sizeOf(File dir, boolean delete) {
        // Adds file lengths recursively; a directory adds the size of its contents, not its own
        // length. The given directory itself is never deleted.
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read; that counts as
        // size 0.
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file, delete) : file.length();
                // Each subdirectory is emptied by the recursive call before it is deleted here, so
                // the delete runs on an empty directory.
                if (delete) {
                    file.delete();
                }
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Examples: 512 gives "512B", 1536 gives "1.5KB" and 3145728 gives "3.0MB". Locale.US
        // keeps '.' as the decimal mark.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
    }
}
