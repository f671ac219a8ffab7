/*
 * Binds the three views of one progress-list row to OrderFragment.InnerAdapter.ViewHolder and
 * clears them on unbind, using the same required lookup followed by a cast.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.obvazo.ruoai.R;

public class OrderFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.marrysecretary.ui.fragment.OrderFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.vertical_line, "field 'mVerticalLine'");
        // mVerticalLine is declared as a plain View, so the found view is stored without a cast.
        target.mVerticalLine = view;
    }

    @Override
    public void unbind(T target) {
        // After unbind all three fields are null; bind must run again before bindPosition reads
        // them.
        target.mImageView = null;
        target.mTvTitle = null;
        target.mVerticalLine = null;
    }
}
