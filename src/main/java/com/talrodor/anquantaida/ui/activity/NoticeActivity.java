/*
 * Shows four message lists in a ViewPager, with a row of four text tabs above it. Each page is a
 * NoticeFragment created with a type constant, in the order SYSTEM, STUDY, EXAM, FACE. mViewList
 * holds the tabs in the same order, so tab index i must match page index i. Tapping a tab and
 * swiping to a page both go through initTab, which highlights one tab and moves the pager.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivityMvc {

    @BindView(R.id.tv_daily)
    TextView mTvDaily;
    @BindView(R.id.tv_weekly)
    TextView mTvWeekly;
    @BindView(R.id.tv_monthly)
    TextView mTvMonthly;
    @BindView(R.id.tv_safety)
    TextView mTvSafety;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Pages and tabs share indices 0 to 3, and initTab reads exactly four entries from mViewList.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<TextView> mViewList = new ArrayList<>();
    /**
     * Type values passed to NoticeFragment.newInstance; their meaning is given in the Javadoc
     * above SYSTEM.
     */
    public static final int FACE = 3;
    public static final int EXAM = 2;
    /**
     * 0系统消息，1学习消息，2考试/练习消息，3：考勤消息
     */
    public static final int SYSTEM = 0;
    public static final int STUDY = 1;

    private NoticeFragment mFragment0;
    private NoticeFragment mFragment1;
    private NoticeFragment mFragment2;
    private NoticeFragment mFragment3;
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("消息");
        mViewList.add(mTvDaily);
        mViewList.add(mTvWeekly);
        mViewList.add(mTvMonthly);
        mViewList.add(mTvSafety);
        mFragment0 = NoticeFragment.newInstance(SYSTEM);
        mFragment1 = NoticeFragment.newInstance(STUDY);
        mFragment2 = NoticeFragment.newInstance(EXAM);
        mFragment3 = NoticeFragment.newInstance(FACE);
        mFragmentList.add(mFragment0);
        mFragmentList.add(mFragment1);
        mFragmentList.add(mFragment2);
        mFragmentList.add(mFragment3);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mVp.setAdapter(fragmentPagerAdapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                initTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of three off-screen pages with four pages in total keeps every fragment alive
        // once created, so switching tabs does not rebuild a list.
        mVp.setOffscreenPageLimit(3);
        // Highlights the first tab at start, because the pager does not call onPageSelected for
        // its initial page.
        initTab(0);
    }

    /**
     * Gives the tab at position the main color and the selected background, resets the other three
     * to white with no background, and moves the pager to position. When this is called from
     * onPageSelected, the pager is already on that page, so setCurrentItem does not select it
     * again.
     */
    private void initTab(int position) {
        for (int i = 0; i < 4; i++) {
            if (position == i) {
                mViewList.get(i).setTextColor(ContextCompat.getColor(this, R.color.main_color));
                mViewList.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.xuanzhongbg));
                mVp.setCurrentItem(position);
            } else {
                mViewList.get(i).setTextColor(ContextCompat.getColor(this, R.color.white));
                mViewList.get(i).setBackground(null);
            }
        }

    }

    /**
     * Tab ids map to pages 0 to 3 in the same order as mViewList.
     */
    @OnClick({R.id.rl_back, R.id.tv_daily, R.id.tv_weekly, R.id.tv_monthly, R.id.tv_safety})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_daily:
                initTab(0);
                break;
            case R.id.tv_weekly:
                initTab(1);
                break;
            case R.id.tv_monthly:
                initTab(2);
                break;
            case R.id.tv_safety:
                initTab(3);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id bound in this class: the four tabs, the pager, rl_back
        // and tool_bar_title.
        return R.layout.activity_consult;
    }
}
