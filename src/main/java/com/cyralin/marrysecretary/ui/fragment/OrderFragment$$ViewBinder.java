/*
 * Binds the views of OrderFragment's layout to its @Bind fields, and later releases them. bind
 * looks up each view id in the given source through ButterKnife's Finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same thirteen fields back to
 * null. bind must run after the layout is inflated and before any field is read. After unbind,
 * OrderFragment's callbacks find these fields null.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.obvazo.ruoai.R;

public class OrderFragment$$ViewBinder<T extends com.cyralin.marrysecretary.ui.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. findRequiredView throws an exception carrying the field
        // description when an id is absent, so a layout that lacks any of these ids stops binding
        // at that id.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        // castView converts the found view to the field's type, here ImageView; a view of another
        // class under that id makes it throw with the same description.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
        target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        // mIvImg is declared as SimpleDraweeView, so the layout must hold that class under iv_img
        // for the cast to succeed.
        target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.photo_type, "field 'mPhotoType'");
        target.mPhotoType = finder.castView(view, R.id.photo_type, "field 'mPhotoType'");
        view = finder.findRequiredView(source, R.id.photo_name, "field 'mPhotoName'");
        target.mPhotoName = finder.castView(view, R.id.photo_name, "field 'mPhotoName'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.ll_complaints, "field 'mLlComplaints'");
        target.mLlComplaints = finder.castView(view, R.id.ll_complaints, "field 'mLlComplaints'");
        view = finder.findRequiredView(source, R.id.orderpayforkey, "field 'mOrderpayforkey'");
        target.mOrderpayforkey = finder.castView(view, R.id.orderpayforkey, "field 'mOrderpayforkey'");
        view = finder.findRequiredView(source, R.id.booksuccessdate, "field 'mBooksuccessdate'");
        target.mBooksuccessdate = finder.castView(view, R.id.booksuccessdate, "field 'mBooksuccessdate'");
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
        // This FrameLayout's id is the container into which OrderFragment.orderProcessSwitch
        // places each step's child fragment.
        target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        // mSwipeRefreshLayout is bound last; its tag is later used as the pending-request flag, so
        // it must be non-null before any load starts.
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the destroyed view tree;
        // OrderFragment's callbacks test mPhotoType, mIvMessage and mSwipeRefreshLayout for null
        // to detect this state.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvMessage = null;
        target.mRecyclerView = null;
        target.mIvImg = null;
        target.mPhotoType = null;
        target.mPhotoName = null;
        target.mTvMoney = null;
        target.mLlComplaints = null;
        target.mOrderpayforkey = null;
        target.mBooksuccessdate = null;
        target.mFragmentContainer = null;
        target.mSwipeRefreshLayout = null;
    }
}
