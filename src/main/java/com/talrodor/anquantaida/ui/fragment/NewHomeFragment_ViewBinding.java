/*
 * Connects NewHomeFragment to its inflated layout. The constructor looks up views by id, assigns
 * fourteen of them to fragment fields and gives twenty-three a debouncing click listener that
 * calls target.onViewClicked. Four views (scan, img_scy, img_scy2 and img_human) are both a field
 * and a click source: each is found once, cast for the field and kept uncast here for its
 * listener. The View fields of this class exist so unbind can later detach those listeners. unbind
 * nulls the fragment fields first, then clears and drops all 23 listener views, and it refuses a
 * second call.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;

    /**
     * Listener-only view for img_zhuce. The fragment has no field for it, so this reference is the
     * only way unbind can clear its listener. The other View fields follow the same pattern for
     * the id in their name.
     */
    private View viewImgZhuce;

    private View viewImgGongfuzhi;

    private View viewImgFenxiang;

    private View viewImgQiyeRuzhu;

    private View viewImgQiyeBaoming;

    private View viewImgSangangBaoming;

    private View viewGameMore;

    /**
     * Holds the img_scy view, the same object that is stored cast in target.mActivityImg.
     */
    private View view2131296877;

    /**
     * Same view as target.scan, kept uncast because only setOnClickListener is needed on it.
     */
    private View viewScan;

    private View viewMsg;

    private View viewImgSangang;

    private View viewImgQiye;

    private View viewMock;

    private View viewZhuanshi;

    private View viewXiaofangshi;

    private View viewLossonMore;

    private View viewActivityMoreTv;

    private View viewImGoTest;

    /**
     * Holds the img_scy2 view, which is also stored cast in target.mActivityImg2.
     */
    private View view2131296878;

    private View viewSafeTeacher;

    private View viewImgHuman;

    private View viewMockTest;

    private View viewNoticeMore;

    /**
     * The four dual views and the plain fields are bound first and the listener-only views last;
     * unbind clears them in yet another order. Order matters only for which fields are already set
     * when a missing id throws IllegalStateException partway through.
     */
    public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
        this.target = target;

        View view;
        // Dual binding. findRequiredView checks only that the id exists, and its error names both
        // the field and the method. castView then checks that the view is an ImageView, so a wrong
        // type in the layout fails there with only field 'scan' in the message.
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
        // The uncast View is what unbind later uses; target.scan is nulled separately.
        viewScan = view;
        // The listener is an anonymous class that captures target, which is why unbind must remove
        // it. DebouncingOnClickListener forwards to doClick only when the tap isn't a rapid
        // repeat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor, 23 in all, reaches this one method, so
                // onViewClicked has only p0 to tell the controls apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scy, "field 'mActivityImg' and method 'onViewClicked'");
        target.mActivityImg = Utils.castView(view, R.id.img_scy, "field 'mActivityImg'", ImageView.class);
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scy2, "field 'mActivityImg2' and method 'onViewClicked'");
        target.mActivityImg2 = Utils.castView(view, R.id.img_scy2, "field 'mActivityImg2'", ImageView.class);
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views: they get a field but no listener, so unbind only nulls them.
        // marqueeView must resolve to the project's MarqueeView class for the cast to pass.
        target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'mMsgCount'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'mRvGame'", RecyclerView.class);
        target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
        target.mMsgRl = Utils.findRequiredViewAsType(source, R.id.msg_rl, "field 'mMsgRl'", RelativeLayout.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.rlPeixun = Utils.findRequiredViewAsType(source, R.id.rl_peixun, "field 'rlPeixun'", RelativeLayout.class);
        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        // img_human is bound like scan, with a field and a listener from a single lookup.
        view = Utils.findRequiredView(source, R.id.img_human, "field 'img_human' and method 'onViewClicked'");
        target.img_human = Utils.castView(view, R.id.img_human, "field 'img_human'", ImageView.class);
        viewImgHuman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are listener-only. The description string mentions just the
        // method, and that is what a missing-id error will report.
        view = Utils.findRequiredView(source, R.id.img_zhuce, "method 'onViewClicked'");
        viewImgZhuce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_gongfuzhi, "method 'onViewClicked'");
        viewImgGongfuzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fenxiang, "method 'onViewClicked'");
        viewImgFenxiang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qiye_ruzhu, "method 'onViewClicked'");
        viewImgQiyeRuzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qiye_baoming, "method 'onViewClicked'");
        viewImgQiyeBaoming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sangang_baoming, "method 'onViewClicked'");
        viewImgSangangBaoming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_more, "method 'onViewClicked'");
        viewGameMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sangang, "method 'onViewClicked'");
        viewImgSangang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qiye, "method 'onViewClicked'");
        viewImgQiye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups are scoped to this source view, so ids such as mock and notice_more that other
        // bindings also use resolve within this layout only.
        view = Utils.findRequiredView(source, R.id.mock, "method 'onViewClicked'");
        viewMock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanshi, "method 'onViewClicked'");
        viewZhuanshi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaofangshi, "method 'onViewClicked'");
        viewXiaofangshi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.losson_more, "method 'onViewClicked'");
        viewLossonMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_more_tv, "method 'onViewClicked'");
        viewActivityMoreTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_go_test, "method 'onViewClicked'");
        viewImGoTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safe_teacher, "method 'onViewClicked'");
        viewSafeTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mock_test, "method 'onViewClicked'");
        viewMockTest = view;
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
    }

    /**
     * unbind reads target into a local and nulls this.target before any other work. A repeated
     * call therefore fails the null check with IllegalStateException and leaves the views
     * untouched.
     */
    @Override
    public void unbind() {
        NewHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 14 fragment view fields, including the four dual-bound ones. Their listeners
        // are still removed below through the stored View references.
        target.scan = null;
        target.mActivityImg = null;
        target.mActivityImg2 = null;
        target.mMsgCount = null;
        target.mBanner = null;
        target.mRv = null;
        target.mRvGame = null;
        target.mRvActivity = null;
        target.mMsgRl = null;
        target.ll_notice = null;
        target.rlPeixun = null;
        target.rvNotice = null;
        target.marqueeView = null;
        target.img_human = null;

        // Each listener is set to null before its reference is dropped, so no view keeps the
        // listener and, through it, the fragment. A view added to the constructor without a
        // matching line here keeps its listener after unbind.
        viewImgZhuce.setOnClickListener(null);
        viewImgZhuce = null;
        viewImgGongfuzhi.setOnClickListener(null);
        viewImgGongfuzhi = null;
        viewImgFenxiang.setOnClickListener(null);
        viewImgFenxiang = null;
        viewImgQiyeRuzhu.setOnClickListener(null);
        viewImgQiyeRuzhu = null;
        viewImgQiyeBaoming.setOnClickListener(null);
        viewImgQiyeBaoming = null;
        viewImgSangangBaoming.setOnClickListener(null);
        viewImgSangangBaoming = null;
        viewGameMore.setOnClickListener(null);
        viewGameMore = null;
        // The img_scy listener is cleared through the view the constructor kept, not through
        // target.mActivityImg, which is already null at this point.
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewImgSangang.setOnClickListener(null);
        viewImgSangang = null;
        viewImgQiye.setOnClickListener(null);
        viewImgQiye = null;
        viewMock.setOnClickListener(null);
        viewMock = null;
        viewZhuanshi.setOnClickListener(null);
        viewZhuanshi = null;
        viewXiaofangshi.setOnClickListener(null);
        viewXiaofangshi = null;
        viewLossonMore.setOnClickListener(null);
        viewLossonMore = null;
        viewActivityMoreTv.setOnClickListener(null);
        viewActivityMoreTv = null;
        viewImGoTest.setOnClickListener(null);
        viewImGoTest = null;
        // Likewise, img_scy2 is reached through the stored view because target.mActivityImg2 was
        // nulled above.
        view2131296878.setOnClickListener(null);
        view2131296878 = null;
        viewSafeTeacher.setOnClickListener(null);
        viewSafeTeacher = null;
        viewImgHuman.setOnClickListener(null);
        viewImgHuman = null;
        viewMockTest.setOnClickListener(null);
        viewMockTest = null;
        viewNoticeMore.setOnClickListener(null);
        viewNoticeMore = null;
    }
}
