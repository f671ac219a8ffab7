package com.obvazo.recyclerview;

public final class R {
  public static final class attr {
    public static final int layoutManager = 0x7f010195;
    public static final int reverseLayout = 0x7f010197;
    public static final int spanCount = 0x7f010196;
    public static final int stackFromEnd = 0x7f010198;
  }
  public static final class color {
    public static final int empty_color = 0x7f0e006f;
    public static final int holo_blue_light = 0x7f0e0083;
    public static final int holo_green_light = 0x7f0e0084;
    public static final int holo_orange_light = 0x7f0e0085;
    public static final int holo_red_light = 0x7f0e0086;
  }
  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080df2;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080df3;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f080df4;
  }
  public static final class drawable {
    public static final int foot_view_progress = 0x7f020130;
  }
  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f0f0007;
    public static final int pb_loading = 0x7f0f0419;
    public static final int tips_view = 0x7f0f0418;
    public static final int view_fault = 0x7f0f041b;
    public static final int view_loading = 0x7f0f041a;
  }
  public static final class layout {
    public static final int fill_view = 0x7f040110;
    public static final int foot_view = 0x7f040112;
    public static final int popup_top = 0x7f0401eb;
  }
  public static final class mipmap {
    public static final int empty = 0x7f030000;
    public static final int error = 0x7f030001;
    public static final int foot_view_fault = 0x7f030002;
  }
  public static final class string {
    public static final int empty = 0x7f090104;
    public static final int error = 0x7f090108;
    public static final int loading = 0x7f09015f;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a RecyclerView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_layoutManager com.cyralin.obvazo.ruoai:layoutManager}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_spanCount com.cyralin.obvazo.ruoai:spanCount}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_reverseLayout com.cyralin.obvazo.ruoai:reverseLayout}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_stackFromEnd com.cyralin.obvazo.ruoai:stackFromEnd}</code></td><td></td></tr>
     * </table>
     * @see #RecyclerView_android_orientation
     * @see #RecyclerView_layoutManager
     * @see #RecyclerView_spanCount
     * @see #RecyclerView_reverseLayout
     * @see #RecyclerView_stackFromEnd
     */
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100f1, 0x7f010195, 0x7f010196,
      0x7f010197, 0x7f010198
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orientation}
     * attribute's value can be found in the {@link #RecyclerView} array.
     * @attr name android:orientation
     */
    public static final int RecyclerView_android_orientation = 0;
    /**
     * <p>This symbol is the offset where the {@link com.obvazo.recyclerview.R.attr#layoutManager}
     * attribute's value can be found in the {@link #RecyclerView} array.
     * @attr name com.cyralin.obvazo.ruoai:layoutManager
     */
    public static final int RecyclerView_layoutManager = 2;
    /**
     * <p>This symbol is the offset where the {@link com.obvazo.recyclerview.R.attr#spanCount}
     * attribute's value can be found in the {@link #RecyclerView} array.
     * @attr name com.cyralin.obvazo.ruoai:spanCount
     */
    public static final int RecyclerView_spanCount = 3;
    /**
     * <p>This symbol is the offset where the {@link com.obvazo.recyclerview.R.attr#reverseLayout}
     * attribute's value can be found in the {@link #RecyclerView} array.
     * @attr name com.cyralin.obvazo.ruoai:reverseLayout
     */
    public static final int RecyclerView_reverseLayout = 4;
    /**
     * <p>This symbol is the offset where the {@link com.obvazo.recyclerview.R.attr#stackFromEnd}
     * attribute's value can be found in the {@link #RecyclerView} array.
     * @attr name com.cyralin.obvazo.ruoai:stackFromEnd
     */
    public static final int RecyclerView_stackFromEnd = 5;
  }
}
