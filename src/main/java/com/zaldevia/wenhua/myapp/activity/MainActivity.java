/*
 * Hosts four content fragments in one container and switches between them from a bottom navigation
 * bar. A selected position goes from the bar's listener through changeFragment to initFragment.
 * initFragment creates the matching fragment the first time it is selected and adds it to
 * fl_content, then hides every fragment created so far and shows the chosen one, all in one
 * transaction. Fragments are only hidden, never removed, so each keeps its state across switches.
 * initData selects position 0 at start.
 */
package com.zaldevia.wenhua.myapp.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.base.BaseActivity;
import com.zaldevia.wenhua.myapp.fragment.NewsFragment;
import com.zaldevia.wenhua.myapp.fragment.PicFragment;
import com.zaldevia.wenhua.myapp.fragment.ShuziFragment;
import com.zaldevia.wenhua.myapp.fragment.VideoFragment;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    private FrameLayout mFlContent;
    private BottomBarLayout mBottomBarLayout;

    /**
     * Each stays null until its position is first selected; once set, it has been added to
     * fl_content, which is what hideFragment relies on.
     */
    NewsFragment newsFragment;
    ShuziFragment shuziFragment;
    PicFragment picFragment;
    VideoFragment videoFragment;
    @Override
    public String setTitle() {
        return "无锡新闻资讯";
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // 内容部分
        mFlContent = findViewById(R.id.fl_content);
        // 底部导航部分
        mBottomBarLayout = findViewById(R.id.bbl);

        // Called only after mBottomBarLayout is assigned, because initListener dereferences it.
        initListener();
    }

    @Override
    public void initData() {

        // 默认fragment就是第一个，所以需要默认选中第一个fragment,此处fragment准备顺序是，新闻，数字，图片，视频
        changeFragment(0);
    }



    private void initListener(){

        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {

            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // currentPosition maps 0 to NewsFragment, 1 to ShuziFragment, 2 to PicFragment and
                // 3 to VideoFragment; previousPosition is not used.
                changeFragment(currentPosition);    //切换Fragment
            }
        });
    }
    /**
     * 根据位置切换Fragment
     * @param position
     */
    private void changeFragment(int position) {
        initFragment(position);
    }
    private void initFragment(int position) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: selecting position 2 for the first time, with only newsFragment existing,
        // creates and adds picFragment, hides both, then shows picFragment. A position outside 0
        // to 3 matches no branch, so nothing is committed.
        if(position==0){

            // 首次选中时实例化并add到布局中，然后隐藏所有fragment，只显示当前选中的
            if(newsFragment==null){
                newsFragment=new NewsFragment();
                transaction.add(R.id.fl_content,newsFragment);
            }
            // This also hides the fragment added just above, but the show that follows comes later
            // in the same transaction, so the selected one ends up visible.
            hideFragment(transaction);
            transaction.show(newsFragment);
            transaction.commit();

        }else if(position==1){

            if(shuziFragment==null){
                shuziFragment=new ShuziFragment();
                transaction.add(R.id.fl_content,shuziFragment);
            }

            hideFragment(transaction);

            transaction.show(shuziFragment);
            transaction.commit();

        }else  if(position==2){
            if(picFragment==null){
                picFragment =new PicFragment();
                transaction.add(R.id.fl_content, picFragment);
            }

            hideFragment(transaction);
            transaction.show(picFragment);
            transaction.commit();

        }else if(position==3){
            if(videoFragment==null){
                videoFragment =new VideoFragment();
                transaction.add(R.id.fl_content, videoFragment);
            }

            hideFragment(transaction);

            transaction.show(videoFragment);
            transaction.commit();

        }
    }
/**
 * 隐藏fragment
 * @param transaction
 */
private void hideFragment(FragmentTransaction transaction) {
    if(newsFragment!=null){
        transaction.hide(newsFragment);
    }
    if(shuziFragment!=null){
        transaction.hide(shuziFragment);
    }
    if(picFragment!=null){
        transaction.hide(picFragment);
    }
    if(videoFragment!=null){
        transaction.hide(videoFragment);
    }

}

}
