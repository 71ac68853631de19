/*
 * Both the visibility-hint setter and onViewCreated run one check, because a pager can mark a page
 * visible before or after its view exists; whichever event completes the pair fires
 * onFirstUserVisible, and the flag stops later visits from firing it again.
 */
package com.zaldevia.wenhua.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewPager 里的懒加载 Fragment：页面第一次对用户可见且视图已创建时调用一次 onFirstUserVisible()
 */
public class ViewPagerLazyFragment extends Fragment {

    /**
     * Kept across view recreation, so a rebuilt view does not fire the hook again.
     */
    private boolean firstVisibleDone;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (!firstVisibleDone && getUserVisibleHint() && getView() != null) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }
}
