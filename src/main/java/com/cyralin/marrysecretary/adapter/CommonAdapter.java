package com.cyralin.marrysecretary.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that refresh replaces. Subclasses make and bind the rows.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> mTList = new ArrayList<>();

    public void refresh(List<T> list) {
        mTList.clear();
        mTList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mTList;
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }
}
