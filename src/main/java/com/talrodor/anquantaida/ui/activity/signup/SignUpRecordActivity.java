/*
 * Shows sign-up records in a tabbed pager, with one list fragment for each status. The tab bar
 * takes its labels from getPageTitle once setupWithViewPager links it to the pager.
 */
package com.talrodor.anquantaida.ui.activity.signup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.signup.AllSignupListFragment;
import com.talrodor.anquantaida.ui.fragment.signup.FailSignupListFragment;
import com.talrodor.anquantaida.ui.fragment.signup.WaitSignupListFragment;

/**
 * 报名记录：全部 / 审核中 / 未通过 三个标签，每页是一个报名列表 Fragment（切到该页时加载）
 */
public class SignUpRecordActivity extends BaseActivityMvc {
    /**
     * This order must match the pages array below, because both are indexed by the same position.
     */
    private static final String[] TITLES = {"全部", "审核中", "未通过"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_up_record;
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("报名记录");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pages are created each time initViewAndData runs, and getItem returns them by index.
        final Fragment[] pages = {new AllSignupListFragment(), new WaitSignupListFragment(), new FailSignupListFragment()};
        ViewPager pager = findViewById(R.id.view_pager);
        // With three pages, a limit of three keeps every page alive after it is first created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(pages.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                // The count comes from the array, so adding a page also means adding a title.
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
