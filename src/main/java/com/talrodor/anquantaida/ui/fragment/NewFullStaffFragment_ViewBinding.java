/*
 * Wires NewFullStaffFragment to its layout. The constructor looks up nine views by id and stores
 * them in the fragment's fields, then attaches a debouncing click listener to eighteen more views,
 * each of which forwards to target.onViewClicked. Each clickable view is also kept in a private
 * field of this binding, because unbind needs it to remove the listener. unbind reverses both
 * steps: it nulls the fragment's view fields, then clears and drops every listener view, and it
 * can succeed only once.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.youth.banner.Banner;

public class NewFullStaffFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set once in the constructor and cleared by
     * unbind, where a null value marks the binding as already released.
     */
    private NewFullStaffFragment target;

    /**
     * Holds the rl_change_position view so unbind can detach its listener. Every other View field
     * below plays the same role for the id in its name.
     */
    private View view2131297564;

    private View viewJifen;

    private View viewMock;

    private View viewVideo;

    private View viewFullCertificate;

    private View viewLlChallenge;

    private View viewIvZhuanxiang;

    private View viewLlWeekly;

    private View viewLlDayly;

    private View viewIvLive;

    private View viewIvSimulationTest;

    private View viewRank;

    private View viewNoticeMore;

    private View viewDataMore;

    private View viewFullExam;

    private View viewSafeMore;

    private View viewLlMonthly;

    private View viewChangeRole;

    /**
     * Binds in two passes over source: plain field lookups first, then the listener views.
     * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
     * description string, when an id is absent from source or the view has the wrong type. A
     * layout missing any of these 27 ids therefore fails here, and fields assigned before the
     * failing lookup stay set on target.
     */
    public NewFullStaffFragment_ViewBinding(final NewFullStaffFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts. For example, R.id.banner must resolve to a
        // Banner, otherwise the error names field 'mBanner'.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.tv_part = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tv_part'", TextView.class);
        target.rl_part = Utils.findRequiredViewAsType(source, R.id.rl_part, "field 'rl_part'", RelativeLayout.class);
        target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
        target.mRvSafe = Utils.findRequiredViewAsType(source, R.id.rv_safe, "field 'mRvSafe'", RecyclerView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // None of the listener views gets a field on the fragment. The description names only the
        // method, and this binding keeps the only reference to the View.
        view = Utils.findRequiredView(source, R.id.rl_change_position, "method 'onViewClicked'");
        view2131297564 = view;
        // DebouncingOnClickListener forwards to doClick only when a click isn't being suppressed
        // as a rapid repeat, so a double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 18 listeners call the same onViewClicked, whose only clue about which
                // control was pressed is the view p0.
                target.onViewClicked(p0);
            }
        });
        // Same pattern for each id. Keeping one stored View per listener is what unbind relies on
        // to detach them one by one.
        view = Utils.findRequiredView(source, R.id.jifen, "method 'onViewClicked'");
        viewJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mock, "method 'onViewClicked'");
        viewMock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_certificate, "method 'onViewClicked'");
        viewFullCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_challenge, "method 'onViewClicked'");
        viewLlChallenge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhuanxiang, "method 'onViewClicked'");
        viewIvZhuanxiang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weekly, "method 'onViewClicked'");
        viewLlWeekly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dayly, "method 'onViewClicked'");
        viewLlDayly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live, "method 'onViewClicked'");
        viewIvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_simulation_test, "method 'onViewClicked'");
        viewIvSimulationTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
        viewRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notice_more, "method 'onViewClicked'");
        viewNoticeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_more, "method 'onViewClicked'");
        viewDataMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_exam, "method 'onViewClicked'");
        viewFullExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safe_more, "method 'onViewClicked'");
        viewSafeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_monthly, "method 'onViewClicked'");
        viewLlMonthly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener. A new clickable id needs a View field, a block like this one and a
        // matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.change_role, "method 'onViewClicked'");
        viewChangeRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewFullStaffFragment target = this.target;
        // target is read into a local and this.target is nulled before anything else. A second
        // call therefore hits this check and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these means the fragment no longer holds views from the released layout.
        target.mTitle = null;
        target.mRvNotice = null;
        target.mBanner = null;
        target.tv_part = null;
        target.rl_part = null;
        target.head_img = null;
        target.mRvSafe = null;
        target.mRvData = null;
        target.rl_title = null;

        // Each listener is set to null before its field is dropped, so the view stops holding the
        // anonymous listener, which captures target.
        view2131297564.setOnClickListener(null);
        view2131297564 = null;
        viewJifen.setOnClickListener(null);
        viewJifen = null;
        viewMock.setOnClickListener(null);
        viewMock = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewFullCertificate.setOnClickListener(null);
        viewFullCertificate = null;
        viewLlChallenge.setOnClickListener(null);
        viewLlChallenge = null;
        viewIvZhuanxiang.setOnClickListener(null);
        viewIvZhuanxiang = null;
        viewLlWeekly.setOnClickListener(null);
        viewLlWeekly = null;
        viewLlDayly.setOnClickListener(null);
        viewLlDayly = null;
        viewIvLive.setOnClickListener(null);
        viewIvLive = null;
        viewIvSimulationTest.setOnClickListener(null);
        viewIvSimulationTest = null;
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewNoticeMore.setOnClickListener(null);
        viewNoticeMore = null;
        viewDataMore.setOnClickListener(null);
        viewDataMore = null;
        viewFullExam.setOnClickListener(null);
        viewFullExam = null;
        viewSafeMore.setOnClickListener(null);
        viewSafeMore = null;
        viewLlMonthly.setOnClickListener(null);
        viewLlMonthly = null;
        viewChangeRole.setOnClickListener(null);
        viewChangeRole = null;
    }
}
