/*
 * Tab page with no logic: onCreateView inflates shuzi_fragment with attachToRoot false, because
 * the FragmentManager attaches the returned view to the container itself.
 */
package com.zaldevia.wenhua.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.wenhua.R;

public class ShuziFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shuzi_fragment, container, false);
    }
}
