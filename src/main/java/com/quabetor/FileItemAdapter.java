/*
 * Adapts a SortedList to a RecyclerView with one extra header row at position 0. Every list-based
 * call shifts the position down by one before reading mList, and view creation and binding are
 * handed to the LogicHandler. Before setList is called the count is zero, so the header is not
 * shown either.
 */
package com.quabetor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.LogicHandler;

public class FileItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final LogicHandler<T> mLogic;

    protected SortedList<T> mList = null;

    public FileItemAdapter(LogicHandler<T> logic) {
        super();
        this.mLogic = logic;
    }

    public void setList(SortedList<T> list) {
        this.mList = list;
        // Full refresh, since the new list may differ entirely from the old one.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mLogic.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // Position 0 is created as a header view holder, because getItemViewType returns 0 for
            // it.
            mLogic.onBindHeaderViewHolder(((AbstractFilePickerFragment.HeaderViewHolder) holder));
        } else {
            mLogic.onBindViewHolder(((AbstractFilePickerFragment.DirViewHolder) holder),
                    position - 1, mList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header uses view type 0; other rows take the handler's type for the shifted position.
        return position == 0 ? 0 : mLogic.getItemViewType(position - 1, mList.get(position - 1));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size() + 1;
    }

    protected T getItem(int position) {
        // Returns null for the header, which has no list item.
        return position == 0 ? null : mList.get(position - 1);
    }
}
