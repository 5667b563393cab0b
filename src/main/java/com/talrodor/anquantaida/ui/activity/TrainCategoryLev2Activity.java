/*
 * Lists a company's training categories in one of two modes, chosen by the "data" extra. Without a
 * parent, it loads the top-level categories into mCategories, and a tap opens a new instance of
 * this page with that category as JSON. With a parent, it shows the parent's subordinates, copied
 * into mSubs. In both modes filter rebuilds the visible list from the full list using the search
 * text, so searching never removes anything from mCategories or mSubs. Add opens an input dialog,
 * and addCategory posts the name. Top-level mode then reloads from the server, while sub mode
 * appends the returned item locally.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.TrainCategoryAdapter;
import com.talrodor.anquantaida.adapters.TrainCategoryItemAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dialogFragment.BaseInputOptionDialog;
import com.talrodor.anquantaida.entity.AddSubEntity;
import com.talrodor.anquantaida.entity.TrainCategoryEntity;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业培训分类。没有 data 时列出一级分类（点进去看它的下级），有 data（一级分类的 json）时列出其下级分类。
 * 搜索框按名称筛选，“添加”新建一个（下级）分类。
 */
public class TrainCategoryLev2Activity extends BaseActivityMvc {
    /** 新建分类（enterprise/classification.do 的 type） */
    private static final String TYPE_ADD = "0";
    /**
     * The four view fields are injected by ButterKnife from the layout ids in their annotations.
     */
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /** 当前一级分类；null 时本页是一级分类列表 */
    private TrainCategoryEntity mParent;
    /**
     * The complete top-level list from the last load; it is only filled in top-level mode.
     */
    private final List<TrainCategoryEntity> mCategories = new ArrayList<>();
    /**
     * The complete subordinate list in sub mode: the parent's items plus any added on this page.
     */
    private final List<TrainCategoryEntity.SubordinateBeanX> mSubs = new ArrayList<>();
    /**
     * Its concrete type depends on the mode, and filter casts it to match. mParent is set only in
     * initViewAndData, so the mode never changes afterwards.
     */
    private BaseQuickAdapter<?, ?> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_train_category_lev2;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // A missing or unparsable extra gives a null parent, which selects top-level mode.
        mParent = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), TrainCategoryEntity.class);
        mToolBarTitle.setText("培训分类");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        if (mParent == null) {
            mTitle.setText("全部分类");
            mAdapter = new TrainCategoryAdapter(R.layout.item_train_category, new ArrayList<TrainCategoryEntity>());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is passed whole as JSON, so the child page shows its
                    // subordinates as they were at tap time and does not fetch them itself.
                    startActivity(new Intent(TrainCategoryLev2Activity.this, TrainCategoryLev2Activity.class)
                            .putExtra("data", GsonUtil.parseTypeToString(adapter.getItem(position))));
                }
            });
            // The adapter starts empty and is filled when the asynchronous load reaches filter.
            load();
        } else {
            mTitle.setText(mParent.trainClassName);
            if (mParent.subordinate != null) {
                mSubs.addAll(mParent.subordinate);
            }
            // filter fills the adapter from mSubs straight away. With an empty search box every
            // item with a name is shown, since contains("") is true.
            mAdapter = new TrainCategoryItemAdapter(R.layout.item_train_category, new ArrayList<TrainCategoryEntity.SubordinateBeanX>());
            filter();
        }
        mRv.setAdapter(mAdapter);
        mSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again after every edit of the search box.
                filter();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only top-level mode refreshes on return. Sub mode keeps its local list, so subcategories
        // added on another page appear only when this page is opened again.
        if (mParent == null) {
            load();
        }
    }

    private void load() {
        RetrofitFactory.getInstance().query_classification(LocalModle.getdeptEmpId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TrainCategoryEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<TrainCategoryEntity> list) {
                        // Replacing the contents instead of appending means repeated loads never
                        // duplicate rows.
                        mCategories.clear();
                        if (list != null) {
                            mCategories.addAll(list);
                        }
                        filter();
                    }
                });
    }

    /** 按搜索框里的名称筛选当前列表 */
    @SuppressWarnings("unchecked")
    private void filter() {
        // The key is matched as a case-sensitive substring. For example, "fire" matches "fire
        // drill" but not "Fire drill". Items with a null name are never shown, even when the key
        // is empty.
        String key = mSearchName.getText().toString().trim();
        if (mParent == null) {
            List<TrainCategoryEntity> shown = new ArrayList<>();
            for (TrainCategoryEntity e : mCategories) {
                if (e.trainClassName != null && e.trainClassName.contains(key)) shown.add(e);
            }
            ((TrainCategoryAdapter) mAdapter).setNewData(shown);
        } else {
            List<TrainCategoryEntity.SubordinateBeanX> shown = new ArrayList<>();
            for (TrainCategoryEntity.SubordinateBeanX e : mSubs) {
                if (e.trainClassName != null && e.trainClassName.contains(key)) shown.add(e);
            }
            ((TrainCategoryItemAdapter) mAdapter).setNewData(shown);
        }
    }

    private void addCategory(String name) {
        // At top level the parent id is sent as an empty string, and the type is always TYPE_ADD.
        RetrofitFactory.getInstance().add_delete_classification(LocalModle.getdeptEmpId(), mParent == null ? "" : mParent.id, name, TYPE_ADD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddSubEntity>() {
                    @Override
                    protected void onHandleSuccess(AddSubEntity added) {
                        // In top-level mode the list is fetched again from the server instead of
                        // inserting the response.
                        if (mParent == null) {
                            load();
                            return;
                        }
                        // In sub mode only the id and name from the response are copied into a new
                        // item. Because filter runs afterwards, the item is visible only if it
                        // matches the current search text.
                        TrainCategoryEntity.SubordinateBeanX sub = new TrainCategoryEntity.SubordinateBeanX();
                        sub.id = added.id;
                        sub.trainClassName = added.trainClassName;
                        mSubs.add(sub);
                        filter();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.to_invite, R.id.add_sub})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.to_invite:
                ToastUtils.show("暂未开放");
                break;
            case R.id.add_sub:
                BaseInputOptionDialog dialog = BaseInputOptionDialog.newInstance("添加分类", "请输入分类名称", "添加", "");
                dialog.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... data) {
                        // The dialog's first argument is taken as the entered name.
                        addCategory((String) data[0]);
                    }

                    @Override
                    public void onClickCancle(Object... data) {
                    }
                });
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(dialog, "add_sub");
                ft.commitAllowingStateLoss();
                break;
        }
    }
}
