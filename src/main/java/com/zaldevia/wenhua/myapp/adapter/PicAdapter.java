/*
 * Binds each Pic list item to a row by loading its newsImg URL into iv_item_pic through GlideApp
 * and setting imgTit as the caption.
 */
package com.zaldevia.wenhua.myapp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.myapp.bean.PicBean;
import com.zaldevia.wenhua.myapp.customview.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicBean.DataBean.ListBean,BaseViewHolder> {


    public PicAdapter(int layoutResId, @Nullable List<PicBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean.DataBean.ListBean item) {
        // The zhanwei drawable shows until the image loads, and the request follows the lifecycle
        // of mContext.
        GlideApp.with(mContext)
                .load(item.getNewsImg())
                .placeholder(R.drawable.zhanwei)
                .into((ImageView) helper.getView(R.id.iv_item_pic));
        helper.setText(R.id.tv_item_pic,item.getImgTit());

    }
}
