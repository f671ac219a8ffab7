/*
 * Drives the main activity under Robolectric against the stub API server set up by AppTestBase,
 * covering the tab pager, the gift dialog, push-tag setup, registration-id upload, push routing,
 * the update download and the back key. Each test starts the screen through start, which keeps the
 * ActivityController in a field so that later steps can deliver new intents or tear down that same
 * activity. Stub data is edited with data before the screen starts, so the answers it fetches at
 * start reflect the edit. Answers reach the screen only while waitFor or settle runs the main
 * looper, so assertions on fetched results come after one of them.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.AppTestBase;
import com.cyralin.marrysecretary.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.marrysecretary.model.OrderBean;
import com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation;
import com.cyralin.marrysecretary.ui.dialog.DownDialog;
import com.cyralin.marrysecretary.ui.dialog.UpdateDialog;
import com.cyralin.obvazo.ruoai.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The tall screen lets RecyclerView lay out more rows at once, and
 * findViewHolderForAdapterPosition returns null for any row that is not laid out.
 */
@Config(qualifiers = "h2000dp")
public class MainScreenTest extends AppTestBase {
    /**
     * Holds the controller of the most recent start, so that newIntent and the pause, stop and
     * destroy calls reach the activity under test.
     */
    private ActivityController<Ac_MainActivity> controller;

    /**
     * setup runs create, start, resume and visible. The wait covers the page count, which follows
     * the shop answer: five pages for a shop, four otherwise or on failure. Assertions made after
     * it see the final page set.
     */
    private Ac_MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(Ac_MainActivity.class, intent).setup();
        Ac_MainActivity activity = controller.get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        return activity;
    }

    /**
     * An explicit intent to the activity with no extras, so the screen takes its plain start path.
     */
    private Ac_MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), Ac_MainActivity.class));
    }

    /** The labels of the highlighted tabs. */
    private static String selected(Ac_MainActivity a) {
        // A tab counts as selected when its text colour equals te64b50. Normally one tab matches,
        // giving a single label; an empty string means none is highlighted.
        StringBuilder labels = new StringBuilder();
        for (TextView label : Arrays.asList(a.tv_message, a.tv_order, a.tv_sale, a.tv_discovery, a.tv_task, a.tv_mine)) {
            if (label.getCurrentTextColor() == a.getResources().getColor(R.color.te64b50)) {
                labels.append(label.getText());
            }
        }
        // Labels are joined with no separator, so two highlighted tabs produce one joined string
        // that matches no single label.
        return labels.toString();
    }

    /**
     * Reads the first tv_title view found under the activity; the tests compare it with the order
     * page's step names.
     */
    private static String title(Ac_MainActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Both conditions are read in the same poll: a null tag on the swipe layout means no fetch is
     * marked in flight, and the title must be longer than four characters, as the six-character
     * step title the loaded page shows is.
     */
    private static void waitForOrderPage(Ac_MainActivity a) {
        waitFor(() -> a.findViewById(R.id.swipeRefreshLayout).getTag() == null && title(a).length() > 4);
    }

    /**
     * The broadcast the push library sends when a notification is opened, with json as its extras
     * payload; the app's receiver turns it into a JPUSH_MESSAGE launch, as
     * openedNotificationReachesTheScreenAndMarksItsMessageRead shows.
     */
    private static Intent push(String json) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, json);
    }

    /**
     * The push library's registration broadcast carrying id, which the app stores and may upload.
     */
    private static Intent registration(String id) {
        return new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, id);
    }

    /**
     * With the default stub data the user is a shop: five pages, the discovery page at index 2 is
     * current and highlighted, and the stored ecshop flag is "1". The two non-null checks show
     * that view binding ran.
     */
    @Test
    public void startsBoundWithFivePagesForAShop() {
        Ac_MainActivity a = start();
        assertNotNull(a.ll_message);
        assertNotNull(a.tv_mine);
        assertEquals(5, a.viewPager.getAdapter().getCount());
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.ll_discovery.getVisibility());
        assertEquals("发现", selected(a));
        assertEquals("1", AppApplication.app.getUserCommon().getEcshop());
    }

    /**
     * Gson's addProperty stores a null string as JSON null, so the loop covers an explicit "0" and
     * a null flag; both give four pages with the first one current. Going offline afterwards still
     * gives four pages and shows the network-failure toast.
     */
    @Test
    public void fourPagesWhenNotAShopWithoutAnswerOrOnFailure() throws Exception {
        for (String isecshop : new String[] {"0", null}) {
            data(d -> d.addProperty("isecshop", isecshop));
            Ac_MainActivity a = start();
            assertEquals(4, a.viewPager.getAdapter().getCount());
            assertEquals(0, a.viewPager.getCurrentItem());
            assertEquals(View.GONE, a.ll_discovery.getVisibility());
            assertEquals("婚礼圈", selected(a));
        }
        // Read after the loop, so this is the value stored by the start whose flag was null; that
        // case is also stored as "0".
        assertEquals("0", AppApplication.app.getUserCommon().getEcshop());
        // offline waits for calls in flight, then points the proxy at a closed port, so the shop
        // request at this start fails.
        offline();
        Ac_MainActivity a = start();
        assertEquals(4, a.viewPager.getAdapter().getCount());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The five-page layout is walked forward tab by tab, and the four-page layout backward, where
     * the tools tab moves from index 3 to 2 because discovery has no page.
     */
    @Test
    public void tabsAndSwipesShowTheirPageInBothLayouts() throws Exception {
        Ac_MainActivity a = start();
        View[] tabs = {a.ll_message, a.ll_order, a.ll_discovery, a.ll_task, a.ll_mine};
        String[] labels = {"婚礼圈", "订单", "发现", "工具", "我的"};
        for (int page = 0; page < tabs.length; page++) {
            tabs[page].performClick();
            assertEquals(page, a.viewPager.getCurrentItem());
            assertEquals(labels[page], selected(a));
        }
        // Changing the page on the pager itself rather than through a tab must still move the
        // highlight, which shows the highlight follows page changes.
        a.viewPager.setCurrentItem(1);
        assertEquals("订单", selected(a));

        // A restart after the edit gives the four-page layout; the old activity is left as it is.
        data(d -> d.addProperty("isecshop", "0"));
        a = start();
        tabs = new View[] {a.ll_message, a.ll_order, a.ll_task, a.ll_mine};
        labels = new String[] {"婚礼圈", "订单", "工具", "我的"};
        for (int page = tabs.length - 1; page >= 0; page--) {
            tabs[page].performClick();
            assertEquals(page, a.viewPager.getCurrentItem());
            assertEquals(labels[page], selected(a));
        }
        a.viewPager.setCurrentItem(2);
        assertEquals("工具", selected(a));
    }

    /**
     * After isGif is set, switching to discovery shows the gift dialog with the logo from the stub
     * data. Tapping its text dismisses it and opens Ac_Spree, and later switches to discovery do
     * not show it again.
     */
    @Test
    public void giftShowsOnDiscoveryUntilItsTextIsTapped() {
        Ac_MainActivity a = start();
        // isGif is set from a fetch, so the test waits for it before switching tabs.
        waitFor(() -> a.isGif);
        // The screen starts on discovery, so the test moves away and back to make the switch to
        // discovery happen after isGif is set.
        a.ll_order.performClick();
        a.ll_discovery.performClick();
        assertTrue(a.gifDialog.isShowing());
        // The controller's string form includes the image URI, so this checks that the logo URL
        // from the stub data reached the drawee.
        assertTrue(((SimpleDraweeView) a.gifDialog.findViewById(R.id.iv_gift_logo))
                .getController().toString().contains("http://api.example/data/upload/gift/logo.png"));
        a.gifDialog.getTextView().performClick();
        assertFalse(a.gifDialog.isShowing());
        assertEquals(Ac_Spree.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.ll_order.performClick();
        a.ll_discovery.performClick();
        assertFalse(a.gifDialog.isShowing());
    }

    /**
     * Seeds the user preferences with shop ids 12 and 15 and ecshop "1". Start must then tag the
     * push registration with the shop ids plus the literal tag ecshop.
     */
    @Test
    public void pushTagsAreTheShopsAndEcshop() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putStringSet("shops", new HashSet<>(Arrays.asList("12", "15"))).putString("ecshop", "1").commit();
        start();
        // The first log entry under the JPushInterface tag holds the tag list in brackets.
        String log = ShadowLog.getLogsForTag("JPushInterface").get(0).msg;
        assertEquals(new HashSet<>(Arrays.asList("12", "15", "ecshop")),
                new HashSet<>(Arrays.asList(log.replaceAll(".*\\[|\\]", "").split(", "))));
    }

    /**
     * The stored id reg-1 is uploaded at start. A later registration broadcast replaces the stored
     * id with reg-2 but is not uploaded, so the server keeps reg-1.
     */
    @Test
    public void registrationIdIsUploadedAtStartAndOnlyOnce() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("REGISTRATION_ID", "reg-1").commit();
        start();
        waitFor(() -> "reg-1".equals(server().getRegid()));
        app.sendBroadcast(registration("reg-2"));
        // Nothing can be waited for when the expectation is that no upload happens, so settle runs
        // the looper for a fixed time before the check.
        settle();
        assertEquals("reg-2", app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("REGISTRATION_ID", null));
        assertEquals("reg-1", server().getRegid());
    }

    /**
     * An empty id is not uploaded and leaves UPLOAD_REGISTRATION_ID false, so the next non-empty
     * id is still sent.
     */
    @Test
    public void registrationIdUploadIsRetriedUntilCodeOne() {
        Context app = RuntimeEnvironment.getApplication();
        start();
        app.sendBroadcast(registration(""));
        settle();
        assertFalse(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("UPLOAD_REGISTRATION_ID", false));
        app.sendBroadcast(registration("reg-3"));
        waitFor(() -> "reg-3".equals(server().getRegid()));
    }

    /**
     * The opened-notification broadcast leads to a JPUSH_MESSAGE launch. Starting the screen with
     * that intent opens Ac_Blessing with shopid, orderid, and remarktype passed as type, and marks
     * message 31 read on the server.
     */
    @Test
    public void openedNotificationReachesTheScreenAndMarksItsMessageRead() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("{\"action\":\"share\",\"id\":\"31\",\"shopid\":\"12\",\"orderid\":\"1002\",\"remarktype\":\"2\"}"));
        settle();
        // The receiver starts the activity from the application context, so the launch is recorded
        // on the application's shadow rather than on an activity.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("JPUSH_MESSAGE", launch.getAction());
        Ac_MainActivity a = start(launch);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Ac_Blessing.class.getName(), share.getComponent().getClassName());
        assertEquals("12", share.getStringExtra("shopid"));
        assertEquals("1002", share.getStringExtra("orderid"));
        assertEquals("2", share.getStringExtra("type"));
        waitFor(() -> server().isRead("31"));
    }

    /**
     * Each payload goes through the broadcast, and the launch it causes is delivered to the
     * running screen through newIntent; the activity the screen then opens is compared with the
     * expected one.
     */
    @Test
    public void pushActionsRouteToTheirScreens() {
        Ac_MainActivity a = start();
        // Each row pairs a payload with the screen it should open. istype 5 opens none, and the
        // camer row also has its extras checked.
        String[][] routes = {
                {"{\"action\":\"camer\",\"shopid\":\"12\",\"orderid\":\"1001\"}", Ac_ProgressDetails.class.getName()},
                {"{\"action\":\"meassagexms\",\"istype\":\"0\"}", Ac_CategoryMessage.class.getName()},
                {"{\"action\":\"meassagexms\",\"istype\":\"1\"}", Ac_CategoryMessage.class.getName()},
                {"{\"action\":\"meassagexms\",\"istype\":\"5\"}", null},
                {"{\"action\":\"information\"}", Ac_Invitation.class.getName()},
        };
        for (String[] route : routes) {
            RuntimeEnvironment.getApplication().sendBroadcast(push(route[0]));
            settle();
            // The application's next started intent is the JPUSH_MESSAGE launch made by the
            // receiver for this payload.
            controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Intent next = shadowOf(a).getNextStartedActivity();
            // The payload is the failure message, so a mismatch names the route that broke; null
            // stands for no screen started.
            assertEquals(route[0], route[1], next == null ? null : next.getComponent().getClassName());
            if (route[0].contains("camer")) {
                assertEquals("camer", next.getStringExtra("action"));
                assertEquals("1001", next.getStringExtra("orderid"));
            } else if (next != null && route[0].contains("istype")) {
                // Among these rows only the istype 1 payload contains "1" in quotes, so it expects
                // isType "1" and istype 0 expects "0".
                assertEquals(route[0].contains("\"1\"") ? "1" : "0", next.getStringExtra("isType"));
            }
        }
        // wangpan is handled on the order page, so that page is opened and loaded first. This
        // intent carries the action as an extra directly, without the broadcast.
        a.ll_order.performClick();
        waitForOrderPage(a);
        controller.newIntent(new Intent("JPUSH_MESSAGE").putExtra("action", "wangpan").putExtra("orderid", "1001").putExtra("shopid", "12"));
        // The pager moves during newIntent, while the step title and the order's photo type arrive
        // only after fetches, hence the wait that follows.
        assertEquals(1, a.viewPager.getCurrentItem());
        waitFor(() -> "取件时间".equals(title(a)) && "韩式婚纱照".equals(((TextView) a.findViewById(R.id.photo_type)).getText().toString()));
    }

    /**
     * Where the download writes the package; the tests check its size and whether it exists.
     */
    private static File packageFile() {
        return new File(Environment.getExternalStorageDirectory(), "jiehunxiaomishu.apk");
    }

    /** Serves a newer build; its package, when there is one, is large enough to report progress. */
    private void newerBuild(String isForcibly, boolean packageFile) throws Exception {
        // 300 KiB of zeros in a temp file, whose absolute path the stub data then serves as the
        // version's file.
        File big = File.createTempFile("update", ".apk");
        Files.write(big.toPath(), new byte[300 * 1024]);
        data(d -> {
            // With build 115 the update dialog appears; with the default data none appears, as
            // noUpdateDialogUnlessTheBuildIsNewer checks.
            d.getAsJsonObject("version").addProperty("build", 115);
            d.getAsJsonObject("version").addProperty("isForcibly", isForcibly);
            // missing.apk names no file, so the download fails;
            // failedDownloadClosesTheDialogWithItsError relies on this.
            d.getAsJsonObject("version").addProperty("file", packageFile ? big.getAbsolutePath() : "missing.apk");
        });
        // Marks external storage mounted, so that the package can be written under packageFile.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Scans every shown dialog on each poll and keeps the UpdateDialog that is showing; a one-slot
     * array lets the lambda assign the result.
     */
    private UpdateDialog updateDialog() {
        UpdateDialog[] shown = new UpdateDialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The earlier match is kept when the current dialog is not a showing UpdateDialog,
                // so a later dialog of another kind does not clear it.
                shown[0] = dialog instanceof UpdateDialog && dialog.isShowing() ? (UpdateDialog) dialog : shown[0];
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Signs the installed app, and the package that the download will be, with these keys. */
    private void sign(Ac_MainActivity a, String installed, String archive) {
        // Changes the installed package's signatures in place through the shadow's mutable package
        // info.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).signatures =
                new Signature[] {new Signature(installed)};
        PackageInfo info = new PackageInfo();
        info.packageName = a.getPackageName();
        info.signatures = new Signature[] {new Signature(archive)};
        // Registers the archive info under the same path the download writes, so reading the
        // archive's signatures there gives the archive key.
        shadowOf(a.getPackageManager()).setPackageArchiveInfo(packageFile().getAbsolutePath(), info);
    }

    /**
     * With matching keys, the full 300 KiB is written, the progress dialog closes, and a VIEW
     * intent with the package-archive type is started to install it.
     */
    @Test
    public void newerBuildIsDownloadedAndInstalledWhenSignedAlike() throws Exception {
        newerBuild("0", true);
        Ac_MainActivity a = start();
        sign(a, "cafe", "cafe");
        UpdateDialog dialog = updateDialog();
        // isForcibly "0" leaves the update dialog cancelable.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_update).performClick();
        // Right after the click, the latest dialog is the progress dialog that the update button
        // opened.
        DownDialog down = (DownDialog) ShadowDialog.getLatestDialog();
        assertTrue(down.isShowing());
        // Each poll consumes the next started intent, so any intent started before the install
        // intent is discarded.
        waitFor(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                    && "application/vnd.android.package-archive".equals(next.getType());
        });
        assertEquals(300 * 1024, packageFile().length());
        assertFalse(down.isShowing());
    }

    /**
     * isForcibly "1" makes the dialog non-cancelable, and its cancel button finishes the activity.
     */
    @Test
    public void forcedUpdateCannotBeCancelledAndItsCancelClosesTheScreen() throws Exception {
        newerBuild("1", true);
        Ac_MainActivity a = start();
        UpdateDialog dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getCancelButton().performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * The default data has no newer build; settle lets the version check answer before the shown
     * dialogs are checked.
     */
    @Test
    public void noUpdateDialogUnlessTheBuildIsNewer() {
        start();
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof UpdateDialog);
        }
    }

    /**
     * Keys that differ cause the verification-failure toast, the package file is deleted, and no
     * install intent is started.
     */
    @Test
    public void packageSignedOtherwiseIsDeleted() throws Exception {
        newerBuild("0", true);
        Ac_MainActivity a = start();
        sign(a, "cafe", "beef");
        updateDialog().findViewById(R.id.btn_update).performClick();
        waitFor(() -> ShadowToast.showedToast("安装包校验失败"));
        assertFalse(packageFile().exists());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The served file is missing, so the body ends early; the progress dialog closes, and the
     * toast carries the client's read error text.
     */
    @Test
    public void failedDownloadClosesTheDialogWithItsError() throws Exception {
        newerBuild("0", false);
        start();
        updateDialog().findViewById(R.id.btn_update).performClick();
        Dialog down = ShadowDialog.getLatestDialog();
        waitFor(() -> !down.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unexpected end of stream"));
    }

    /**
     * The download must complete and write all 300 KiB after the activity is destroyed, without
     * any uncaught exception on another thread.
     */
    @Test
    public void downloadOutlivingTheScreenFinishesWithoutACrash() throws Exception {
        newerBuild("0", true);
        start();
        UpdateDialog dialog = updateDialog();
        Throwable[] uncaught = new Throwable[1];
        // The handler is process-wide, so the previous one is saved and restored in finally even
        // when the test fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on the download's worker thread would not fail the test by itself, so it is
        // recorded and asserted null afterwards.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        try {
            // The package is served only once the screen is gone.
            synchronized (server()) {
                // The click and the destroy both run inside the block, so the activity is
                // destroyed before the package is served.
                dialog.findViewById(R.id.btn_update).performClick();
                controller.pause().stop().destroy();
            }
            // Plain sleeps are used here, not the looper. The loop ends on a recorded exception,
            // on a complete file, or after about five seconds.
            for (int i = 0; i < 500 && uncaught[0] == null && packageFile().length() < 300 * 1024; i++) {
                Thread.sleep(10);
            }
            // An extra pause lets an exception thrown after the last write still be recorded
            // before the handler is restored.
            Thread.sleep(100);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(uncaught[0]);
        assertEquals(300 * 1024, packageFile().length());
    }

    /**
     * Sending the download to the background closes the progress dialog and posts a notification,
     * which is removed once the download completes.
     */
    @Test
    public void backgroundDownloadReportsToTheNotification() throws Exception {
        newerBuild("0", true);
        Ac_MainActivity a = start();
        sign(a, "cafe", "cafe");
        updateDialog().findViewById(R.id.btn_update).performClick();
        DownDialog down = (DownDialog) ShadowDialog.getLatestDialog();
        down.findViewById(R.id.btn_down_background).performClick();
        NotificationManager manager = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test waits on the file rather than the looper, so notification updates queued on the
        // main looper stay pending.
        for (int i = 0; i < 500 && packageFile().length() < 300 * 1024; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs queued main-looper tasks one at a time and stops as soon as a notification exists,
        // so the test sees it before a later task removes it.
        while (shadowOf(manager).size() == 0 && !looper.isIdle()) {
            looper.runOneTask();
        }
        assertEquals(1, shadowOf(manager).size());
        assertFalse(down.isShowing());
        // Running the rest of the queue removes the notification.
        waitFor(() -> shadowOf(manager).size() == 0);
    }

    /**
     * For both photodate and selectphotodate, after the order-information step is tapped, the
     * broadcast followed by leaving the order tab and returning brings the page back to the
     * photographer step.
     */
    @Test
    public void orderBroadcastsResetTheOrderPage() {
        Ac_MainActivity a = start();
        a.ll_order.performClick();
        waitForOrderPage(a);
        for (String action : new String[] {"photodate", "selectphotodate"}) {
            RecyclerView steps = a.findViewById(R.id.recyclerView);
            // Row 0 is the order-information step.
            steps.findViewHolderForAdapterPosition(0).itemView.performClick();
            settle();
            assertEquals("订单信息", title(a));
            a.sendBroadcast(new Intent(action));
            settle();
            a.ll_message.performClick();
            a.ll_order.performClick();
            waitFor(() -> "摄影师化妆师".equals(title(a)));
        }
    }

    /**
     * The first back press shows the exit toast. After more than two seconds, a press only shows
     * the toast again, and a second press within two seconds finishes the activity.
     */
    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        Ac_MainActivity a = start();
        waitFor(() -> a.isGif);
        // Dismissing the gift dialog also stops it from showing again, as the switch to discovery
        // below shows.
        a.gifDialog.dismiss();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        a.ll_order.performClick();
        a.ll_discovery.performClick();
        assertFalse(a.gifDialog.isShowing());
        // 2300 ms is longer than the two-second window, so the first press no longer counts.
        Thread.sleep(2300);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    /**
     * A POSITION extra moves the pager. An order extra for 1001 with Intervene true and POSITION 1
     * makes the order page reload that order and show the photographer fragment.
     */
    @Test
    public void newIntentMovesThePagerAndRefreshesTheOrderPage() {
        Ac_MainActivity a = start();
        waitForOrderPage(a);
        controller.newIntent(new Intent().putExtra("POSITION", 3));
        assertEquals(3, a.viewPager.getCurrentItem());
        OrderBean order = new Gson().fromJson("{\"orderid\":\"1001\"}", OrderBean.class);
        controller.newIntent(new Intent().putExtra("order", order).putExtra("Intervene", true).putExtra("POSITION", 1));
        waitFor(() -> "韩式婚纱照".equals(((TextView) a.findViewById(R.id.photo_type)).getText().toString()));
        assertEquals("摄影师化妆师", title(a));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Frg_PhotographerAndMakeupArtist);
    }
}
