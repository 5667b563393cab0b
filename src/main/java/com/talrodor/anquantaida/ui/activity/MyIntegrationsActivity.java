/*
 * Shows a two-page ViewPager of IntegrationDetailFragment instances, created with the arguments
 * "1" and "2", under a pair of tab headers. The active tab is marked by swapping text colors
 * between the two headers and showing only its underline view. This styling is set both when the
 * user swipes, through onPageSelected, and when a header is tapped. The other buttons open the
 * ranking, exchange and describe screens or close this one.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.IntegrationDetailFragment;
import com.talrodor.anquantaida.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIntegrationsActivity extends BaseActivityMvc {


    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_integration_detail)
    TextView mTvIntegrationDetail;
    @BindView(R.id.tv_change_detail)
    TextView mTvChangeDetail;
    @BindView(R.id.my_integration)
    TextView mMyIntegration;
    @BindView(R.id.line_integration_detail)
    TextView mLineIntegrationDetail;
    @BindView(R.id.line_change_detail)
    TextView mLineChangeDetail;

    /**
     * Order matters: position 0 holds the "1" fragment and position 1 the "2" fragment, matching
     * setCurrentItem(0) and setCurrentItem(1) in the header clicks.
     */
    private List<IntegrationDetailFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        IntegrationDetailFragment integrationFragment = IntegrationDetailFragment.newInstance("1");
        IntegrationDetailFragment changeFragment = IntegrationDetailFragment.newInstance("2");
        mFragmentList.add(integrationFragment);
        mFragmentList.add(changeFragment);
        // Keeps the headers in step with swipes; scroll progress and scroll-state changes are not
        // used.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                        mTvChangeDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                        mLineIntegrationDetail.setVisibility(View.VISIBLE);
                        mLineChangeDetail.setVisibility(View.GONE);
                        break;
                    // Any position other than 0, which here can only be 1 because the pager holds
                    // two pages, styles the second tab as active.
                    default:
                        mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                        mTvChangeDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                        mLineIntegrationDetail.setVisibility(View.GONE);
                        mLineChangeDetail.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Returns the prebuilt fragments by position; FragmentPagerAdapter keeps fragments it has
        // already added in the fragment manager and calls getItem only when a position has no
        // fragment yet.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }

    @OnClick({R.id.exchange, R.id.rl_action_describe, R.id.integration_rank, R.id.back, R.id.rl_change_detail, R.id.rl_integration_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integration_rank:
                startActivity(new Intent(this, IntegrationsRankActivity.class));
                break;
            case R.id.exchange:
                startActivity(new Intent(this, IntegrationExchangeActivity.class));
                break;
            case R.id.rl_action_describe:
                startActivity(new Intent(this, ActionDescribeActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_integration_detail:
                // The styling is also applied directly here because ViewPager calls onPageSelected
                // only when the selected page actually changes; tapping the tab already shown just
                // sets the same colors again.
                mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                mTvChangeDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mLineIntegrationDetail.setVisibility(View.VISIBLE);
                mLineChangeDetail.setVisibility(View.GONE);
                mVp.setCurrentItem(0);
                break;
            case R.id.rl_change_detail:
                // Mirror of the branch above: it marks the second tab as active and moves the
                // pager to position 1.
                mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mTvChangeDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                mLineIntegrationDetail.setVisibility(View.GONE);
                mLineChangeDetail.setVisibility(View.VISIBLE);
                mVp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_integrations;
    }
}
