/*
 * A Robolectric test that drives the main screen to its order page and prints a text snapshot
 * instead of asserting. Its steps must run in order: wait until the step list has rows and the
 * refresh view's tag is null, tap the order tab, and wait for the tag to be null again. Only then
 * does it read the tab bar and the order page's views.
 */
package com.cyralin.marrysecretary;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.obvazo.ruoai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The README's start: launches Ac_MainActivity under Robolectric against the API replacement
 * with its data file, lets the answers arrive, then prints what the screen shows.
 * Run: mvn -q test -Dtest=AppStart
 */
@Config(qualifiers = "h2000dp")
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        Ac_MainActivity activity = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        View refresh = activity.findViewById(R.id.swipeRefreshLayout);
        RecyclerView steps = activity.findViewById(R.id.recyclerView);
        waitFor(() -> steps.getChildCount() > 0 && refresh.getTag() == null);
        activity.findViewById(R.id.ll_order).performClick();
        // Polled again after the tap, so the snapshot is taken only once the tag is null again.
        waitFor(() -> refresh.getTag() == null);
        StringBuilder screen = new StringBuilder("\n== Ac_MainActivity ==\ntabs:");
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.ll_order).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            // Each tab's label is read as its child at index 1, so the layout must keep that
            // order.
            TextView label = (TextView) tab.getChildAt(1);
            if (tab.getVisibility() == View.VISIBLE) {
                // Hidden tabs are left out; the tab whose label is drawn in #e64b50 is printed in
                // brackets, e.g. "tabs: A [B] C".
                screen.append(label.getCurrentTextColor() == Color.parseColor("#e64b50") ? " [" + label.getText() + "]" : " " + label.getText());
            }
        }
        screen.append("\norder page: ").append(text(activity, R.id.tv_title))
                .append("\n  package: ").append(text(activity, R.id.photo_type))
                .append("  ").append(text(activity, R.id.tv_money))
                .append("\n  ").append(text(activity, R.id.orderpayforkey))
                .append("  ").append(text(activity, R.id.booksuccessdate))
                .append("\n  steps:");
        for (int i = 0; i < steps.getChildCount(); i++) {
            View row = steps.getChildAt(i);
            // Line breaks are removed, so a two-line title prints as one word run.
            String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString().replace("\n", "");
            // A row whose vertical_line is visible is bracketed, marking it apart from the others.
            screen.append(row.findViewById(R.id.vertical_line).getVisibility() == View.VISIBLE ? " [" + title + "]" : " " + title);
        }
        System.out.println(screen.append("\n"));
    }

    private static String text(Ac_MainActivity activity, int id) {
        // Throws if the id is missing from the screen or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
