/*
 * Tests OrderFragment both inside the main screen and inside Ac_ProgressDetails against the stub
 * server, checking the fetched order fields, the step list and its highlight, refreshes, the
 * message icon, GPS-dependent navigation and the loading guard. The swipe layout's tag is that
 * guard: non-null while a fetch is in flight. loaded also requires at least one step row, so the
 * helpers wait on it before any assertion. Stub edits made with data take effect on the next
 * fetch, which the tests trigger through pull, onResume or a tab switch.
 */
package com.cyralin.marrysecretary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.cyralin.marrysecretary.AppTestBase;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.marrysecretary.activity.Ac_ServiceCenter;
import com.cyralin.marrysecretary.fragment.Frg_Coment;
import com.cyralin.marrysecretary.fragment.Frg_OrderInformation;
import com.cyralin.marrysecretary.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.cashback.CashBackActivity;
import com.cyralin.obvazo.ruoai.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

@Config(qualifiers = "h2000dp")
public class OrderFragmentTest extends AppTestBase {
    /**
     * Set by mainOrderPage and read by locate and by the tests that check started activities.
     */
    private Ac_MainActivity main;

    /**
     * Searches only the activity's own fragment manager, not child managers, and returns the first
     * fragment of the type, or null when there is none.
     */
    private static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The view exists, no fetch is marked on the tag, and at least one step row is present.
     */
    private static boolean loaded(OrderFragment page) {
        return page.mSwipeRefreshLayout != null && page.mSwipeRefreshLayout.getTag() == null && page.mAdapter.getItemCount() > 0;
    }

    /** Starts the main screen, lets its order page load, then shows that page. */
    private OrderFragment mainOrderPage() {
        main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        OrderFragment[] page = new OrderFragment[1];
        // The assignment inside the lambda repeats the lookup on each poll until the page exists,
        // then keeps it for the second wait and for the return.
        waitFor(() -> (page[0] = find(main, OrderFragment.class)) != null && loaded(page[0]));
        // Switching to the order tab fetches again, so loaded is awaited a second time.
        main.findViewById(R.id.ll_order).performClick();
        waitFor(() -> loaded(page[0]));
        return page[0];
    }

    /**
     * Opens the details screen for an order of shop 12 and waits only for the guard, not for rows,
     * so an order id that is not in the stub data can also be tested.
     */
    private static OrderFragment details(String orderid, String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_ProgressDetails.class)
                .putExtra("orderid", orderid).putExtra("shopid", "12").putExtra("action", action);
        ActivityController<Ac_ProgressDetails> controller = Robolectric.buildActivity(Ac_ProgressDetails.class, intent).setup();
        OrderFragment page = find(controller.get(), OrderFragment.class);
        waitFor(() -> page.mSwipeRefreshLayout.getTag() == null);
        return page;
    }

    /**
     * SwipeRefreshLayout has no public way to fire its refresh listener, so the private mListener
     * field is read by reflection and called the way a pull would call it.
     */
    private static void pull(OrderFragment page) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.mSwipeRefreshLayout)).onRefresh();
        waitFor(() -> loaded(page));
    }

    /**
     * Throws if the row is not laid out, because findViewHolderForAdapterPosition then returns
     * null.
     */
    private static View row(OrderFragment page, int position) {
        return page.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only the current step shows its vertical line; the other rows keep it INVISIBLE.
     */
    private static boolean highlighted(OrderFragment page, int position) {
        return row(page, position).findViewById(R.id.vertical_line).getVisibility() == View.VISIBLE;
    }

    /**
     * The resource id the drawable was created from, which lets icons be compared by id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The fragment shown for the current step, held in the container of the page's fragment
     * manager.
     */
    private static Fragment step(OrderFragment page) {
        return page.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The GPS fixes the main screen's discovery page in this city. */
    private void locate(String city) {
        DiscoveryFragment discovery = find(main, DiscoveryFragment.class);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // Every reverse lookup returns this one address, so the city name comes from its locality
        // and the coordinates below do not affect it.
        shadowOf(discovery.mGeocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // Delivers a GPS fix through the shadow location manager, which the discovery page
        // receives.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The city is resolved after the fix arrives, so the test waits until the main screen
        // holds it.
        waitFor(() -> main.getLocationCity() != null);
    }

    /**
     * The main screen shows order 1002, the stub's second order, with twelve step rows and step 2
     * current. The current row uses its selected icon, while the others keep their normal icon and
     * hidden line.
     */
    @Test
    public void loadsTheOrderAndOpensItsCurrentStep() {
        OrderFragment page = mainOrderPage();
        assertEquals("旅拍套餐", page.mPhotoType.getText().toString());
        assertEquals("￥ 6999", page.mTvMoney.getText().toString());
        assertEquals("付款码 8842", page.mOrderpayforkey.getText().toString());
        assertEquals("2026-11-20", page.mBooksuccessdate.getText().toString());
        assertEquals("摄影师化妆师", page.mTvTitle.getText().toString());
        assertTrue(step(page) instanceof Frg_PhotographerAndMakeupArtist);
        assertEquals(12, page.mAdapter.getItemCount());
        assertTrue(highlighted(page, 2));
        assertEquals(View.INVISIBLE, row(page, 1).findViewById(R.id.vertical_line).getVisibility());
        assertEquals(R.drawable.order_three_selected, icon((ImageView) row(page, 2).findViewById(R.id.imageView)));
        assertEquals(R.drawable.order_one_normal, icon((ImageView) row(page, 0).findViewById(R.id.imageView)));
    }

    /**
     * A tapped step stays current after leaving the order tab and returning, which fetches again.
     */
    @Test
    public void tappedStepIsShownAndKeptOnTheNextRefresh() {
        OrderFragment page = mainOrderPage();
        row(page, 0).performClick();
        settle();
        assertTrue(highlighted(page, 0));
        assertEquals("订单信息", page.mTvTitle.getText().toString());
        assertTrue(step(page) instanceof Frg_OrderInformation);
        main.findViewById(R.id.ll_message).performClick();
        main.findViewById(R.id.ll_order).performClick();
        waitFor(() -> loaded(page));
        assertEquals("订单信息", page.mTvTitle.getText().toString());
        assertTrue(highlighted(page, 0));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        OrderFragment page = mainOrderPage();
        // Index 1 is the order the main screen shows, so the pull must bring back the new price.
        data(d -> order(d, 1).getAsJsonObject("orderpackage").addProperty("price", "7999"));
        pull(page);
        assertEquals("￥ 7999", page.mTvMoney.getText().toString());
    }

    @Test
    public void messageIconMarksUnreadAndReloadsWhenMessagesReturn() throws Exception {
        OrderFragment page = mainOrderPage();
        // The icon's tag clears once its unread fetch has answered.
        waitFor(() -> page.mIvMessage.getTag() == null);
        assertEquals(R.drawable.message_icon_tips, icon(page.mIvMessage));
        page.mIvMessage.performClick();
        Intent messages = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // Every message is marked read before the result arrives, so the reload must show the
        // plain icon.
        data(d -> {
            for (JsonElement message : d.getAsJsonArray("messages")) {
                message.getAsJsonObject().addProperty("read", true);
            }
        });
        // A RESULT_OK from the message screen makes the page fetch the unread state again.
        shadowOf(main).receiveResult(messages, Activity.RESULT_OK, null);
        waitFor(() -> icon(page.mIvMessage) == R.drawable.message_icon);
    }

    @Test
    public void messageCountErrorToastsTheServersMessage() throws Exception {
        // Without messages in the stub data, the count request fails with the server's own
        // message, which is toasted as given.
        data(d -> d.remove("messages"));
        mainOrderPage();
        waitFor(() -> ShadowToast.showedToast("消息服务未开通"));
    }

    @Test
    public void locatedCityComesFromTheGps() {
        mainOrderPage();
        // There is no city before any GPS fix.
        assertNull(main.getLocationCity());
        locate("杭州市");
        assertEquals("杭州市", main.getLocationCity().getName());
    }

    @Test
    public void packageImageOpensCashBackOnceLocatedOrElseTheOrder() throws Exception {
        OrderFragment page = mainOrderPage();
        page.mIvImg.performClick();
        // Before a fix, the image only shows a toast and starts nothing.
        assertEquals("请等待GPS定位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        locate("杭州市");
        page.mIvImg.performClick();
        Intent cashBack = shadowOf(main).getNextStartedActivity();
        assertEquals(CashBackActivity.class.getName(), cashBack.getComponent().getClassName());
        assertEquals("12", cashBack.getStringExtra("shopid"));
        assertEquals("1002", cashBack.getStringExtra("orderid"));
        assertEquals("杭州市", ((CityForm.City) cashBack.getSerializableExtra("LocationCity")).getName());

        // isopen 0 on the shown order makes the image open the order details with action order
        // instead of cash back.
        data(d -> order(d, 1).addProperty("isopen", 0));
        pull(page);
        page.mIvImg.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Ac_ProgressDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("order", details.getStringExtra("action"));
        assertEquals("1002", details.getStringExtra("orderid"));
    }

    @Test
    public void serviceCentreOpensWithTheOrder() {
        OrderFragment page = mainOrderPage();
        page.mLlComplaints.performClick();
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(Ac_ServiceCenter.class.getName(), centre.getComponent().getClassName());
        assertEquals("12", centre.getStringExtra("shopid"));
        assertEquals("1002", centre.getStringExtra("orderid"));
    }

    @Test
    public void progressDetailsOpensTheActionsStepAndItsBackCloses() {
        // remark1 selects the evaluation step at row 4 with typeId "1"; inside the details screen
        // the page shows back instead of the message icon, and back finishes the activity.
        OrderFragment page = details("1001", "remark1");
        assertEquals("韩式婚纱照", page.mPhotoType.getText().toString());
        assertEquals(View.VISIBLE, page.mIvBack.getVisibility());
        assertEquals(View.GONE, page.mIvMessage.getVisibility());
        assertEquals("人员服务评价", page.mTvTitle.getText().toString());
        assertTrue(highlighted(page, 4));
        assertEquals("1", step(page).getArguments().getString("typeId"));
        assertTrue(step(page) instanceof Frg_Coment);
        page.mIvBack.performClick();
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void resumeFetchesOnlyWhenNoFetchIsLoading() throws Exception {
        // Order 999 is not in the stub data, so the fields stay empty until the edit gives the
        // first order that id and onResume fetches it.
        OrderFragment page = details("999", "order");
        assertEquals("", page.mPhotoType.getText().toString());
        data(d -> order(d, 0).addProperty("orderid", "999"));
        page.onResume();
        waitFor(() -> "韩式婚纱照".equals(page.mPhotoType.getText().toString()));

        waitFor(() -> loaded(page));
        // A hand-set tag marks a fetch as in flight, so onResume must not start another.
        page.mSwipeRefreshLayout.setTag("load");
        // Without orders, any fetch that ran would answer without this order, so the unchanged
        // text shows that none ran.
        data(d -> d.remove("orders"));
        page.onResume();
        settle();
        assertEquals("韩式婚纱照", page.mPhotoType.getText().toString());
    }

    @Test
    public void answersArrivingWhileTheViewIsGoneAreDroppedAndTheReturningViewFetches() {
        OrderFragment page = details("1001", "order");
        page.onResume();
        // Detaching destroys the view while the fetch started by onResume is in flight; its answer
        // arrives during settle and must be dropped without touching the gone view.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        settle();
        // Reattaching creates a new view, which fetches again and fills the fields.
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        waitFor(() -> loaded(page) && page.mIvMessage.getTag() == null);
        assertEquals("韩式婚纱照", page.mPhotoType.getText().toString());
    }

    @Test
    public void failureToastsAndFreesTheGuard() throws Exception {
        // With the proxy on a closed port the fetch fails: the network toast appears and the tag
        // is cleared, so later fetches are not blocked.
        offline();
        OrderFragment page = details("1001", "order");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(page.mSwipeRefreshLayout.getTag());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void eachPageScrollsItsOwnStepList() throws Exception {
        // The 470dp screen lays out only a few rows. The main screen's page exists too, and the
        // details page must scroll its own list so that its current step, row 11, is laid out and
        // highlighted.
        mainOrderPage();
        OrderFragment page = details("1002", "remark4");
        settle();
        assertTrue(highlighted(page, 11));
        assertNotNull(page.mRecyclerView.findViewHolderForAdapterPosition(11));
    }
}
