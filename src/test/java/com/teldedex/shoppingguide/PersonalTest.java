package com.teldedex.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人中心（底部第 6 个标签） */
public class PersonalTest extends AppTestBase {
    private View page;

    private void openTab() {
        activity.showTab(5);
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexPersonalFragment) {
                page = fragment.getView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndCacheSizeAndClearEmptiesCache() throws Exception {
        startApp();
        File dir = new File(activity.getCacheDir(), "web");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            out.write(new byte[12000]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "b.bin"))) {
            out.write(new byte[595]);
        }
        openTab();
        assertEquals("1.0.0", text(R.id.tv_personal_version_name));
        assertEquals("12.3KB", text(R.id.tv_personal_cache_size));
        page.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals("0B", text(R.id.tv_personal_cache_size));
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void shareOpensChooserWithShareText() {
        startApp();
        openTab();
        page.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    }

    @Test
    public void updateCheckReportsNewerVersion() throws Exception {
        startApp();
        openTab();
        page.findViewById(R.id.linear_personal_update).performClick();
        waitUntil(() -> text(R.id.tv_personal_version_name_notification).length() > 0);
        assertEquals("发现新版本 1.1.0", text(R.id.tv_personal_version_name_notification));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_personal_version_name_notification).getVisibility());
    }

    @Test
    public void updateCheckReportsLatestWhenSameVersion() throws Exception {
        server.data().getAsJsonObject("version").addProperty("version_name", "1.0.0");
        startApp();
        openTab();
        page.findViewById(R.id.linear_personal_update).performClick();
        waitUntil(() -> text(R.id.tv_personal_version_name_notification).length() > 0);
        assertEquals("已是最新版本", text(R.id.tv_personal_version_name_notification));
    }

    @Test
    public void updateCheckFailureIsShown() throws Exception {
        startApp();
        openTab();
        server.stop();
        page.findViewById(R.id.linear_personal_update).performClick();
        waitUntil(() -> text(R.id.tv_personal_version_name_notification).length() > 0);
        assertEquals("检测更新失败", text(R.id.tv_personal_version_name_notification));
    }

    @Test
    public void tradeAndPersonalEntriesOpenTheirPages() {
        startApp();
        openTab();
        page.findViewById(R.id.linear_to_mycar).performClick();
        Intent trade = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals(ApiClient.pageUrl("page/trade?type=30001"), trade.getDataString());
        page.findViewById(R.id.linear_personal_about_us).performClick();
        assertEquals(ApiClient.pageUrl("page/personal?type=20008"), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
