/*
 * Fills each view field of an Ac_MainActivity from its layout and clears them again. bind looks up
 * every id through the ButterKnife Finder and casts the view to its field's type. unbind sets the
 * same nineteen fields back to null. The fields are six tab containers, their six icons and six
 * labels, and the ViewPager that holds the pages. bind must run before the activity touches any of
 * these fields.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.obvazo.ruoai.R;

public class Ac_MainActivity$$ViewBinder<T extends Ac_MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids. The quoted text in each call names the field in the
   * error that findRequiredView raises when an id is missing, or that castView raises when the
   * view has a different type. The one local view variable is reused, so the order of the pairs
   * only decides which missing id is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'll_sale'");
    target.ll_sale = finder.castView(view, R.id.ll_sale, "field 'll_sale'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'll_task'");
    target.ll_task = finder.castView(view, R.id.ll_task, "field 'll_task'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'll_mine'");
    target.ll_mine = finder.castView(view, R.id.ll_mine, "field 'll_mine'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.ll_discovery, "field 'll_discovery'");
    target.ll_discovery = finder.castView(view, R.id.ll_discovery, "field 'll_discovery'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
    target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task'");
    target.tv_task = finder.castView(view, R.id.tv_task, "field 'tv_task'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'iv_order'");
    target.iv_order = finder.castView(view, R.id.iv_order, "field 'iv_order'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'iv_sale'");
    target.iv_sale = finder.castView(view, R.id.iv_sale, "field 'iv_sale'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'iv_task'");
    target.iv_task = finder.castView(view, R.id.iv_task, "field 'iv_task'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.iv_discovery, "field 'iv_discovery'");
    target.iv_discovery = finder.castView(view, R.id.iv_discovery, "field 'iv_discovery'");
    view = finder.findRequiredView(source, R.id.tv_discovery, "field 'tv_discovery'");
    target.tv_discovery = finder.castView(view, R.id.tv_discovery, "field 'tv_discovery'");
    // The id vp_main_fragment goes into the field named viewPager, so both messages name the field
    // and not the id.
    view = finder.findRequiredView(source, R.id.vp_main_fragment, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_main_fragment, "field 'viewPager'");
  }

  /**
   * Only the target's references are cleared; the views are not changed. Calling bind again fills
   * every field anew.
   */
  @Override public void unbind(T target) {
    target.ll_order = null;
    target.ll_sale = null;
    target.ll_task = null;
    target.ll_mine = null;
    target.ll_message = null;
    target.ll_discovery = null;
    target.iv_message = null;
    target.tv_message = null;
    target.tv_order = null;
    target.tv_sale = null;
    target.tv_task = null;
    target.tv_mine = null;
    target.iv_order = null;
    target.iv_sale = null;
    target.iv_task = null;
    target.iv_mine = null;
    target.iv_discovery = null;
    target.tv_discovery = null;
    target.viewPager = null;
  }
}
