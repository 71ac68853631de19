/*
 * Binds each NewsDe list item to a row. The title and describe texts are always set, while the
 * icon image is shown and loaded through GlideApp with a placeholder only when the item has an
 * icon value.
 */
package com.zaldevia.wenhua.myapp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.myapp.bean.NewsDeBean;
import com.zaldevia.wenhua.myapp.customview.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsDeAdapter extends BaseQuickAdapter<NewsDeBean.DataBean.ListBean,BaseViewHolder> {

    public NewsDeAdapter(int layoutResId, @Nullable List<NewsDeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDeBean.DataBean.ListBean item) {
       // null is checked first so equals is never called on null. An empty string or the literal
       // text null also counts as no icon, and GONE drops the image's space from the row.
       if (item.getIcon()==null||item.getIcon().equals("")||item.getIcon().equals("null")){
           helper.getView(R.id.iv_item_newsde).setVisibility(View.GONE);
       }else{
           // Rows are reused, so visibility is set back here; otherwise a row hidden for an
           // iconless item would stay hidden.
           helper.getView(R.id.iv_item_newsde).setVisibility(View.VISIBLE);
           GlideApp.with(mContext).
                   load(item.getIcon())
                   .placeholder(R.drawable.zhanwei)
                   .into((ImageView) helper.getView(R.id.iv_item_newsde));

       }
        helper.setText(R.id.tv_item_newsde_title,item.getTitle())
                .setText(R.id.tv_item_newsde_des,item.getDescribe());


    }
}
