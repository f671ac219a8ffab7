package net.jaltemex.widget;

public final class R {
  public static final class attr {
    public static final int isEnable = 0x7f010228;
    public static final int itemNumber = 0x7f010223;
    public static final int lineColor = 0x7f010224;
    public static final int lineHeight = 0x7f010225;
    public static final int maskHeight = 0x7f010226;
    public static final int noEmpty = 0x7f010227;
    public static final int normalTextColor = 0x7f01021e;
    public static final int normalTextSize = 0x7f01021f;
    public static final int pstsDividerColor = 0x7f010174;
    public static final int pstsDividerPadding = 0x7f010179;
    public static final int pstsIndicatorColor = 0x7f010172;
    public static final int pstsIndicatorHeight = 0x7f010177;
    public static final int pstsScrollOffset = 0x7f01017d;
    public static final int pstsSelectedTextColor = 0x7f010176;
    public static final int pstsShouldExpand = 0x7f010180;
    public static final int pstsShouldTextBackground = 0x7f010181;
    public static final int pstsTabMinWidth = 0x7f01017a;
    public static final int pstsTabPaddingLeftRight = 0x7f01017b;
    public static final int pstsTabPaddingTopBottom = 0x7f01017c;
    public static final int pstsTabTextSelectedBackground = 0x7f01017f;
    public static final int pstsTextAllCaps = 0x7f010182;
    public static final int pstsTextColor = 0x7f010175;
    public static final int pstsTextSize = 0x7f01017e;
    public static final int pstsUnderlineColor = 0x7f010173;
    public static final int pstsUnderlineHeight = 0x7f010178;
    public static final int selectedTextColor = 0x7f010220;
    public static final int selectedTextSize = 0x7f010221;
    public static final int unitHeight = 0x7f010222;
  }
  public static final class drawable {
    public static final int tab_text_background = 0x7f0203ab;
    public static final int tab_text_selected_background = 0x7f0203ac;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a PagerSlidingTabStrip.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.cyralin.obvazo.ruoai:pstsIndicatorColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.cyralin.obvazo.ruoai:pstsUnderlineColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.cyralin.obvazo.ruoai:pstsDividerColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextColor com.cyralin.obvazo.ruoai:pstsTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsSelectedTextColor com.cyralin.obvazo.ruoai:pstsSelectedTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.cyralin.obvazo.ruoai:pstsIndicatorHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.cyralin.obvazo.ruoai:pstsUnderlineHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.cyralin.obvazo.ruoai:pstsDividerPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabMinWidth com.cyralin.obvazo.ruoai:pstsTabMinWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.cyralin.obvazo.ruoai:pstsTabPaddingLeftRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingTopBottom com.cyralin.obvazo.ruoai:pstsTabPaddingTopBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.cyralin.obvazo.ruoai:pstsScrollOffset}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextSize com.cyralin.obvazo.ruoai:pstsTextSize}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabTextSelectedBackground com.cyralin.obvazo.ruoai:pstsTabTextSelectedBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.cyralin.obvazo.ruoai:pstsShouldExpand}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldTextBackground com.cyralin.obvazo.ruoai:pstsShouldTextBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.cyralin.obvazo.ruoai:pstsTextAllCaps}</code></td><td></td></tr>
     * </table>
     * @see #PagerSlidingTabStrip_pstsIndicatorColor
     * @see #PagerSlidingTabStrip_pstsUnderlineColor
     * @see #PagerSlidingTabStrip_pstsDividerColor
     * @see #PagerSlidingTabStrip_pstsTextColor
     * @see #PagerSlidingTabStrip_pstsSelectedTextColor
     * @see #PagerSlidingTabStrip_pstsIndicatorHeight
     * @see #PagerSlidingTabStrip_pstsUnderlineHeight
     * @see #PagerSlidingTabStrip_pstsDividerPadding
     * @see #PagerSlidingTabStrip_pstsTabMinWidth
     * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
     * @see #PagerSlidingTabStrip_pstsTabPaddingTopBottom
     * @see #PagerSlidingTabStrip_pstsScrollOffset
     * @see #PagerSlidingTabStrip_pstsTextSize
     * @see #PagerSlidingTabStrip_pstsTabTextSelectedBackground
     * @see #PagerSlidingTabStrip_pstsShouldExpand
     * @see #PagerSlidingTabStrip_pstsShouldTextBackground
     * @see #PagerSlidingTabStrip_pstsTextAllCaps
     */
    public static final int[] PagerSlidingTabStrip = {
      0x7f010172, 0x7f010173, 0x7f010174, 0x7f010175,
      0x7f010176, 0x7f010177, 0x7f010178, 0x7f010179,
      0x7f01017a, 0x7f01017b, 0x7f01017c, 0x7f01017d,
      0x7f01017e, 0x7f01017f, 0x7f010180, 0x7f010181,
      0x7f010182
    };
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsDividerColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsDividerColor
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsDividerPadding}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsDividerPadding
     */
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsIndicatorColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsIndicatorColor
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsIndicatorHeight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsIndicatorHeight
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsScrollOffset}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsScrollOffset
     */
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 11;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsSelectedTextColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsSelectedTextColor
     */
    public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 4;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsShouldExpand}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsShouldExpand
     */
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 14;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsShouldTextBackground}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsShouldTextBackground
     */
    public static final int PagerSlidingTabStrip_pstsShouldTextBackground = 15;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTabMinWidth}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTabMinWidth
     */
    public static final int PagerSlidingTabStrip_pstsTabMinWidth = 8;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTabPaddingLeftRight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTabPaddingLeftRight
     */
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTabPaddingTopBottom}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTabPaddingTopBottom
     */
    public static final int PagerSlidingTabStrip_pstsTabPaddingTopBottom = 10;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTabTextSelectedBackground}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTabTextSelectedBackground
     */
    public static final int PagerSlidingTabStrip_pstsTabTextSelectedBackground = 13;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTextAllCaps}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTextAllCaps
     */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 16;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTextColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTextColor
     */
    public static final int PagerSlidingTabStrip_pstsTextColor = 3;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsTextSize}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsTextSize
     */
    public static final int PagerSlidingTabStrip_pstsTextSize = 12;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsUnderlineColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsUnderlineColor
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#pstsUnderlineHeight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     * @attr name com.cyralin.obvazo.ruoai:pstsUnderlineHeight
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
    public static final int[] WheelView = {
      0x7f01021e, 0x7f01021f, 0x7f010220, 0x7f010221,
      0x7f010222, 0x7f010223, 0x7f010224, 0x7f010225,
      0x7f010226, 0x7f010227, 0x7f010228
    };
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#isEnable}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:isEnable
     */
    public static final int WheelView_isEnable = 10;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#itemNumber}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:itemNumber
     */
    public static final int WheelView_itemNumber = 5;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#lineColor}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:lineColor
     */
    public static final int WheelView_lineColor = 6;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#lineHeight}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:lineHeight
     */
    public static final int WheelView_lineHeight = 7;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#maskHeight}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:maskHeight
     */
    public static final int WheelView_maskHeight = 8;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#noEmpty}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:noEmpty
     */
    public static final int WheelView_noEmpty = 9;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#normalTextColor}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:normalTextColor
     */
    public static final int WheelView_normalTextColor = 0;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#normalTextSize}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:normalTextSize
     */
    public static final int WheelView_normalTextSize = 1;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#selectedTextColor}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:selectedTextColor
     */
    public static final int WheelView_selectedTextColor = 2;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#selectedTextSize}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:selectedTextSize
     */
    public static final int WheelView_selectedTextSize = 3;
    /**
     * <p>This symbol is the offset where the {@link net.jaltemex.widget.R.attr#unitHeight}
     * attribute's value can be found in the {@link #WheelView} array.
     * @attr name com.cyralin.obvazo.ruoai:unitHeight
     */
    public static final int WheelView_unitHeight = 4;
  }
}
