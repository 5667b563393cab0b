/*
 * Shows a centred mock-exam summary that cannot be cancelled: question counts by type, total and
 * passing score, and duration, with each number coloured by a span. newInstance packs every value
 * into the fragment arguments, and onCreateView reads them back, fills three text lines and wires
 * two image buttons. The start button closes the dialog and routes on the showType string. Two
 * values call getPublicExams on the host activity, cast to a specific activity class, and two
 * others call the listener's onClickConfirm. Any other value only closes the dialog, and cancel
 * closes it and notifies the listener if one is set.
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

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.ui.activity.MockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.PublicMockExamInfoActivity;

public class MockExamInfoDialog extends DialogFragment {
    /**
     * Counts, scores and duration come from the arguments and stay 0 if the fragment has none.
     */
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
    /**
     * Decides what the start button does, and is compared only against the exact literals in the
     * four helpers below.
     */
    private String showType;
    private TextView mTitle_1,mTitle_2,mTitle_3;
    private ImageView mCancle,mOk;

    private DialogfragmentClickListener mListener;

    /**
     * Calling equals on the literal makes a null showType give false instead of throwing, and the
     * same holds for the three helpers after it.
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

        View view = inflater.inflate(R.layout.dialog_mock_info, container, false);
        mTitle_1 = view.findViewById(R.id.title_1);
        mTitle_2 = view.findViewById(R.id.title_2);
        mTitle_3 = view.findViewById(R.id.title_3);
        mCancle = view.findViewById(R.id.cancle);
        mOk = view.findViewById(R.id.ok);
        if(getArguments() != null){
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
        }

        //总题数:50个 判断题:10个 单选题:20个 多选题:20个
        String total = totalNum + "";
        String judge = judgeNum + "";
        String single = singleNum + "";
        String mul = mulNum + "";
        String title_1 = "总题数： " + total + "个 判断题： " + judge + "个 单选题： " + single + "个 多选题： " + mul + "个";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title_1);
        // Each span covers just one number: its start is the length of the text before the number,
        // and its end adds the number's length. With 50 questions and 10 true/false, the first
        // span runs from 5 to 7 and the second from 14 to 16, because "总题数： " is 5 characters and
        // "个 判断题： " is 7.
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
        // The total-score label before the number is 4 characters long, so a total of 100 is
        // coloured from 4 to 7.
        spannableStringBuilders.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),4,("总分： " + totalCount_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilders.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),("总分： " + totalCount_ + "分 及格分： ").length(),("总分： " + totalCount_ + "分 及格分： " + passCount_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_2.setText(spannableStringBuilders);

        //考试时长:30分钟
        String time_ = time / 60 + "";
        String title_3 = "考试时长： " + time_ + "分钟";
        SpannableStringBuilder spannableStringBuilderss = new SpannableStringBuilder(title_3);
        // 6 is the length of the duration label before the number.
        spannableStringBuilderss.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")),6,("考试时长： " + time_).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_3.setText(spannableStringBuilderss);

        //开始
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Only one branch can match, because each compares showType to a different
                // literal. "public_exam_info" needs the host to be a PublicMockExamInfoActivity
                // and "public_exam_info_yj" needs a MockExamInfoActivity, or the cast throws.
                if (isPublicExamInfo()){
                    ((PublicMockExamInfoActivity)getActivity()).getPublicExams(memberExamId, ruleId, time);
                }else if (isYjPulicExamInfo()) {
                    ((MockExamInfoActivity) getActivity()).getPublicExams(memberExamId, ruleId, time);
                }
                else if (isMonthLy()){
                    // The "monthly" and "OnlineExamActivity" types call the listener without a
                    // null check, so setListener must be called before the dialog is shown for
                    // them.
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
                // Closes first, then notifies the listener, which is optional here.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        return view;
    }

    /**
     * time is stored as given: onCreateView divides it by 60 for display and passes it unchanged
     * to getPublicExams.
     */
    public static MockExamInfoDialog newInstance(int totalNum, int judgeNum, int singleNum, int mulNum, int totalCount, int passCount, int time, String memberExamId, String ruleId, String empTaskId, String showType) {
        MockExamInfoDialog dialog = new MockExamInfoDialog();
        Bundle bundle = new Bundle();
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
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is a plain field rather than an argument, so a fragment the framework recreates
     * has none until this is called again.
     */
    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }
}
