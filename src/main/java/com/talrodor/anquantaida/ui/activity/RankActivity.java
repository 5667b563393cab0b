/*
 * Shows this month's ranking as two swipeable RankFragment pages, personal first and department
 * second, under a toolbar that shows the current month. Tapping the left or right tab moves the
 * pager to page 0 or 1, and any other click this class listens to finishes the screen. The public
 * fields, getDateString and setDepartmentName contain no logic of their own. They give the pages
 * shared values to read and a label to write.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.RankContact;
import com.talrodor.anquantaida.presenters.RankPresneter;
import com.talrodor.anquantaida.ui.fragment.RankFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本月排行：个人排名 / 部门排名两页 RankFragment，页面从这里读月份和排行类型。
 */
public class RankActivity extends BaseActivity<RankContact.p> implements RankContact.v, View.OnClickListener {
    /** 个人排行的类型（classify） */
    public int rankPosition = 0;
    /** 部门排行的类型（classify） */
    public int departmentPos = 0;
    private ViewPager mVp;

    @Override
    public RankContact.p initPresenter() {
        return new RankPresneter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("排行榜");
        ((TextView) findViewById(R.id.month)).setText(getDateString());
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.tab_left).setOnClickListener(this);
        findViewById(R.id.tab_right).setOnClickListener(this);
        // The list is built once, so the adapter always returns the same two fragment instances.
        // Position 0 is personal and 1 is department, which matches the tab handling in onClick.
        final List<RankFragment> pages = Arrays.asList(RankFragment.newInstance("personal"), RankFragment.newInstance("department"));
        mVp = findViewById(R.id.vp);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    /** 排行的月份，yyyy-MM */
    public String getDateString() {
        // Formatted from the device clock at call time as a four-digit year and a two-digit month
        // joined by a hyphen. The fixed locale keeps the output the same whatever the device
        // language is.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    public void setDepartmentName(String name) {
        ((TextView) findViewById(R.id.dept_name)).setText(name);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the two tabs get this listener in initViewAndData, so the else
        // branch is reached from the back button.
        if (v.getId() == R.id.tab_left) {
            mVp.setCurrentItem(0);
        } else if (v.getId() == R.id.tab_right) {
            mVp.setCurrentItem(1);
        } else {
            finish();
        }
    }
}
