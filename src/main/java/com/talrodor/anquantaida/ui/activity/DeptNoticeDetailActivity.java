/*
 * Shows one notice or material from the data json extra and reports it as read. It parses the
 * extra into mNotice, fills the title, publisher, time and body views, then sends readNotice with
 * the employee id and the notice id. The reply is not used. mNotice is protected so subclasses can
 * read the parsed entry.
 */
package com.talrodor.anquantaida.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 公告/资料详情（文字）。extras: data = DeptNoticeEntity 的 json，type 0 公告 / 1 资料。
 * 打开即上报已读。
 */
public class DeptNoticeDetailActivity extends BaseActivityMvc {
    protected DeptNoticeEntity mNotice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_detail;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // Parsed before any view is filled, since every field below and the read report read from
        // it.
        mNotice = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), DeptNoticeEntity.class);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getIntExtra("type", 0) == 0 ? "公告详情" : "资料详情");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(mNotice.title);
        ((TextView) findViewById(R.id.publisher)).setText(mNotice.deptName);
        ((TextView) findViewById(R.id.time)).setText(mNotice.releaseTime);
        ((TextView) findViewById(R.id.content)).setText(TextUtils.isEmpty(mNotice.content) ? "" : Html.fromHtml(mNotice.content));
        // The read report is sent each time the screen opens, with no check for an earlier report.
        RetrofitFactory.getInstance().readNotice(LocalModle.getdeptEmpId(), mNotice.noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                    }
                });
    }
}
