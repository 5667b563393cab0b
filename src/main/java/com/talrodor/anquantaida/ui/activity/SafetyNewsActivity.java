/*
 * Knowledge-base screen that builds one tab per news category, always with a locally made
 * recommend tab first. Its search box sends the query to whichever tab is showing. Category
 * loading starts at the end of initViewAndData, and the presenter answers through
 * getNewsClassSuccess. That callback rebuilds the fragment list and the pager adapter and binds
 * the TabLayout to the pager. Until the answer arrives the fragment list is empty and search does
 * nothing. The two list callbacks have empty bodies here.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SafetyNewsTablayoutAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SafetyNewsContact;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.NewsClassEntity;
import com.talrodor.anquantaida.presenters.SafetyNewsPresenter;
import com.talrodor.anquantaida.ui.fragment.SafetyNewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全知识库：“推荐”加各分类的标签页，每页是一个 SafetyNewsFragment；搜索框按标题搜索当前页。
 */
public class SafetyNewsActivity extends BaseActivity<SafetyNewsPresenter> implements SafetyNewsContact.view {
    /**
     * Fragments in pager order. A fragment's index equals its ViewPager item, which is how search
     * finds the page on screen.
     */
    private final List<SafetyNewsFragment> mFragments = new ArrayList<>();
    private ViewPager mVp;

    @Override
    public SafetyNewsPresenter initPresenter() {
        return new SafetyNewsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_safety_news;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("安全知识库");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVp = findViewById(R.id.vp);
        final EditText search = findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The empty check covers a search sent before categories arrive, when
                // getCurrentItem would index an empty list. Returning false for other editor
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !mFragments.isEmpty()) {
                    mFragments.get(mVp.getCurrentItem()).onRefresh(search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        getPresenter().getNewsClassSuccess(LocalModle.getMemberId());
    }

    @Override
    public void getNewsClassSuccess(List<NewsClassEntity> body) {
        List<NewsClassEntity> titles = new ArrayList<>();
        // A local entry with id "1", so the recommend tab exists even when the server sends null.
        // For example, three server categories give four tabs.
        NewsClassEntity recommend = new NewsClassEntity();
        recommend.setId("1");
        recommend.setCodeCname("推荐");
        titles.add(recommend);
        if (body != null) {
            titles.addAll(body);
        }
        // Cleared before refilling, so a repeated callback replaces the tabs instead of appending
        // a second set.
        mFragments.clear();
        for (NewsClassEntity title : titles) {
            mFragments.add(SafetyNewsFragment.newInstance(title.getCodeCname(), title.getId()));
        }
        mVp.setAdapter(new SafetyNewsTablayoutAdapter(getSupportFragmentManager(), titles, mFragments));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(mVp);
    }

    @Override
    public void listRecommendSuccess(List<ListNewsEntity> body) {
    }

    @Override
    public void listNewsSuccess(List<ListNewsEntity> news) {
    }
}
