/*
 * Stand-in for the BaseQuickAdapter of the list-adapter library that the app was built with, which no
 * registry here serves. Only the members that the app calls: rows are [header] [items, or the empty
 * view while there are none] [load-more footer, while load-more is on and there are items].
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM = 0, HEADER = 1, EMPTY = 2, FOOTER = 3;
    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private boolean loadMoreEnabled;
    private int loadMoreState = IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, which notifies only the inserted range, this stub rebuilds all rows with
     * notifyDataSetChanged.
     */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() > 0) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        setLoadMoreState(IDLE);
    }

    public void loadMoreComplete() {
        setLoadMoreState(IDLE);
    }

    public void loadMoreEnd() {
        setLoadMoreState(END);
    }

    public void loadMoreFail() {
        setLoadMoreState(FAIL);
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayout != null;
    }

    private boolean showsFooter() {
        return loadMoreListener != null && loadMoreEnabled && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Headers count here even while the empty view shows; the library by default drops them in
        // that state unless header-and-empty is turned on.
        return getHeaderLayoutCount() + (showsEmpty() ? 1 : data.size()) + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER;
        }
        if (showsEmpty()) {
            return EMPTY;
        }
        return position - getHeaderLayoutCount() < data.size() ? ITEM : FOOTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER) {
            view = detach(headerLayout);
        } else if (viewType == EMPTY) {
            view = detach(emptyLayout);
        } else if (viewType == FOOTER) {
            // This stub's footer is a bare TextView with fixed texts, where the library inflates a
            // load-more view from a layout.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == ITEM) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (itemClickListener != null && index >= 0) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, index);
                    }
                }
            });
        } else if (type == FOOTER) {
            bindFooter((TextView) holder.itemView);
        }
    }

    private void bindFooter(TextView footer) {
        footer.setOnClickListener(null);
        if (loadMoreState == END) {
            footer.setText("没有更多了");
        } else if (loadMoreState == FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestMore((TextView) v);
                }
            });
        } else {
            footer.setText("加载中...");
            if (loadMoreState == IDLE) {
                requestMore(footer);
            }
        }
    }

    private void requestMore(TextView footer) {
        loadMoreState = LOADING;
        footer.setText("加载中...");
        footer.setOnClickListener(null);
        loadMoreListener.onLoadMoreRequested();
    }

    private static <V extends View> V detach(V view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
