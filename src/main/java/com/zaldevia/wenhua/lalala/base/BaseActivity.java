/*
 * Subclasses only supply the layout id, the title and two hooks; because setContentView runs
 * first, both initView and initData can look up views of that layout.
 */
package com.zaldevia.wenhua.lalala.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 基类：设置布局和标题，然后依次调用 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        setTitle(setTitle());
        initView();
        initData();
    }

    public abstract String setTitle();

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();
}
