/*
 * Shows a centred mock-exam summary that cannot be cancelled, with question counts, scores and
 * duration, plus a three-column grid of items passed in as a parcelable list. newInstance packs
 * the list and every value into the arguments. onCreateView reads them, binds the list to a
 * MockExamInfoListAdapter, builds three summary lines with coloured numbers and wires two image
 * buttons. A non-null lianXi switches the duration line from the exam label to the practice label.
 * Start closes the dialog and routes on showType either to a host activity method or to the
 * listener, and cancel closes it and notifies the listener if one is set.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.MockExamInfoListAdapter;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.ui.activity.MockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.PublicMockExamInfoActivity;

import java.util.ArrayList;

public class MockExamInfoListDialog extends DialogFragment {
    /**
     * A raw list of the grid items, whose elements must be Parcelable to go into the arguments.
     */
    private ArrayList arrayList;
    private int totalNum;
    private int judgeNum;
    private int singleNum;
    private int mulNum;
    private int totalCount;
    private int passCount;
    private int time;
    private String memberExamId;
    private String ruleId;
    private String empTaskId;
    private String showType;
    /**
     * Only whether it is null matters: any non-null value, an empty one included, switches the
     * duration label.
     */
    private String lianXi;
    private TextView mTitle_1,mTitle_2,mTitle_3;
    private ImageView mCancle,mOk;
    private MockExamInfoListAdapter mAdapter;
    private RecyclerView mRv;

    private DialogfragmentClickListener mListener;

    /**
     * Calling equals on the literal makes a null showType give false, and the same holds for the
     * three helpers below.
     */
    private boolean isMonthLy(){
        if ("monthly".equals(showType)){
            return true;
        }else {
            return false;
        }
    }

    private boolean isPublicExamInfo(){
        if ("public_exam_info".equals(showType)){
            return true;
        }else {
            return false;
        }
    }

    private boolean isOnlieExamInfo(){
        if ("OnlineExamActivity".equals(showType)){
            return true;
        }else {
            return false;
        }
    }

    private boolean isYjPulicExamInfo(){
        if ("public_exam_info_yj".equals(showType)){
            return true;
        }else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here only when the fragment is shown as a dialog, which this
        // method requires.
        getDialog().setCanceledOnTouchOutside(false);

        setCancelable(false);

        //设置Dialog背景透明
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Zeroing the decor padding and using WRAP_CONTENT sizes the window to the inflated
        // layout, centred on screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View view = inflater.inflate(R.layout.dialog_mock_info_list, container, false);
        mTitle_1 = view.findViewById(R.id.title_1);
        mTitle_2 = view.findViewById(R.id.title_2);
        mTitle_3 = view.findViewById(R.id.title_3);
        mCancle = view.findViewById(R.id.cancle);
        mRv = view.findViewById(R.id.rv);
        mOk = view.findViewById(R.id.ok);
        // Without arguments the list stays null, every count stays 0 and showType matches no
        // branch.
        if(getArguments() != null){
            arrayList = getArguments().getParcelableArrayList("arrayList");
            totalNum = getArguments().getInt("totalNum");
            judgeNum = getArguments().getInt("judgeNum");
            singleNum = getArguments().getInt("singleNum");
            mulNum = getArguments().getInt("mulNum");
            totalCount = getArguments().getInt("totalCount");
            passCount = getArguments().getInt("passCount");
            time = getArguments().getInt("time");
            memberExamId = getArguments().getString("memberExamId");
            ruleId = getArguments().getString("ruleId");
            empTaskId = getArguments().getString("empTaskId");
            showType = getArguments().getString("showType");
            lianXi = getArguments().getString("lianXi");
        }

        // Three columns, so 7 items fill 3 rows with one item in the last.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRv.setLayoutManager(gridLayoutManager);
        // The adapter is built after the arguments are read so that it gets the list from them.
        mAdapter = new MockExamInfoListAdapter(R.layout.item_mock_infolist,arrayList);
        mRv.setAdapter(mAdapter);
        //总题数:50个 判断题:10个 单选题:20个 多选题:20个
        String total = totalNum + "";
        String judge = judgeNum + "";
        String single = singleNum + "";
        String mul = mulNum + "";
        String title_1 = "总题数： " + total + "个 判断题： " + judge + "个 单选题： " + single + "个 多选题： " + mul + "个";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title_1);
        // Each span covers just one number, from the length of the preceding text to that plus the
        // number's length. With 50 questions and 10 true/false, the spans run from 5 to 7 and from
        // 14 to 16, because "总题数： " is 5 characters and "个 判断题： " is 7.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),5,("总题数： " + total).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),("总题数： " + total + "个 判断题： ").length(),("总题数： " + total + "个 判断题： " + judge).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),("总题数： " + total + "个 判断题： " + judge + "个 单选题： ").length(),("总题数： " + total + "个 判断题： " + judge + "个 单选题： " + single).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),("总题数： " + total + "个 判断题： " + judge + "个 单选题： " + single + "个 多选题： ").length(),("总题数： " + total + "个 判断题： " + judge + "个 单选题： " + single + "个 多选题： " + mul).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_1.setText(spannableStringBuilder);

        //总分:100分 及格分:60分
        String totalCount_ = totalCount + "";
        String passCount_ = passCount + "";
        String title_2 = "总分： " + totalCount_ + "分 及格分： " + passCount_ + "分";
        SpannableStringBuilder spannableStringBuilders = new SpannableStringBuilder(title_2);
        // The total-score label is 4 characters long, so a total of 100 is coloured from 4 to 7.
        spannableStringBuilders.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),4,("总分： " + totalCount_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilders.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),("总分： " + totalCount_ + "分 及格分： ").length(),("总分： " + totalCount_ + "分 及格分： " + passCount_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_2.setText(spannableStringBuilders);

        //考试时长:30分钟 / 练习时长:30分钟
        String title = "考试时长： ";
        // Both labels are 6 characters long, so the span starts at 6 either way. A duration of
        // 1800 gives "30", coloured from 6 to 8.
        if (lianXi != null){
            title = "练习时长： ";
        }
        // Integer division keeps whole minutes, so 90 shows as 1. getPublicExams still receives
        // the undivided value.
        String time_ = time / 60 + "";
        String title_3 = title + time_ + "分钟";
        SpannableStringBuilder spannableStringBuilderss = new SpannableStringBuilder(title_3);
        spannableStringBuilderss.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),title.length(),(title + time_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_3.setText(spannableStringBuilderss);

        //开始
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Only one branch can match. "public_exam_info" needs a PublicMockExamInfoActivity
                // host and "public_exam_info_yj" needs a MockExamInfoActivity, or the cast throws.
                if (isPublicExamInfo()){
                    ((PublicMockExamInfoActivity)getActivity()).getPublicExams(memberExamId, ruleId, time);
                }else if (isYjPulicExamInfo()) {
                    ((MockExamInfoActivity) getActivity()).getPublicExams(memberExamId, ruleId, time);
                }
                else if (isMonthLy()){
                    // For "monthly" and "OnlineExamActivity" the listener is called without a null
                    // check, so setListener must come first.
                    mListener.onClickConfirm();
                }else if (isOnlieExamInfo()){
                    mListener.onClickConfirm();
                }

            }
        });

        //取消
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then notifies the listener only if it is set.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        return view;
    }

    /**
     * A null lianXi keeps the exam label. time is stored as given and divided only for display.
     */
    public static MockExamInfoListDialog newInstance(ArrayList arrayList, int totalNum, int judgeNum, int singleNum, int mulNum, int totalCount, int passCount, int time, String memberExamId, String ruleId, String empTaskId, String showType, String lianXi) {
        MockExamInfoListDialog dialog = new MockExamInfoListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arrayList",arrayList);
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("judgeNum", judgeNum);
        bundle.putInt("singleNum", singleNum);
        bundle.putInt("mulNum", mulNum);
        bundle.putInt("totalCount", totalCount);
        bundle.putInt("passCount", passCount);
        bundle.putInt("time", time);
        bundle.putString("memberExamId", memberExamId);
        bundle.putString("ruleId", ruleId);
        bundle.putString("empTaskId", empTaskId);
        bundle.putString("showType", showType);
        bundle.putString("lianXi", lianXi);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is a plain field, so a fragment the framework recreates has none until this is
     * called again.
     */
    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }
}
