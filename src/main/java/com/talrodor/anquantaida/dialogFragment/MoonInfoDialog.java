/*
 * Shows a fixed, centred summary of an exam before it starts: question counts, scoring and
 * duration, each on its own line with the digits tinted blue. Callers build it through
 * newInstance, which packs eight integers into the argument bundle. onCreateView reads them back
 * by key, fills the three text views through one reused StringBuilder, and wires the two image
 * buttons. The OK image forwards to the LeftDialogOnClick set with setListener, and the cancel
 * image closes the dialog.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;

public class MoonInfoDialog extends DialogFragment {
    private ImageView mCancle,mOk;
    private TextView mTitle_1;
    private TextView mTitle_2;
    private TextView mTitle_3;
    /**
     * Exam figures copied from the arguments in onCreateView; they stay zero when no arguments
     * were set.
     */
    private int totalNum;
    private int judgeNumT;
    private int radioNumT;
    private int multiNumT;
    private int everyScore;
    private int totalScore;
    private int passScore;
    private int examDuration;//考试时长

    /**
     * Register before the user taps OK; with no listener the OK tap does nothing.
     */
    public void setListener(LeftDialogOnClick onClick) {
        this.onClick = onClick;
    }

    private LeftDialogOnClick onClick;
    /**
     * Shared scratch buffer for building each line. It is emptied after every use so a later line
     * never carries text from the previous one.
     */
    private StringBuilder stringBuilder;

    public MoonInfoDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Together with setCancelable(false), neither an outside tap nor the back key closes the
        // dialog, so the cancel image is this class's only way out.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window win = getDialog().getWindow();
        // The transparent background and zero decor padding let the layout's own shape show,
        // centred and sized to its content.
        win.setBackgroundDrawableResource(R.color.transparent);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_moon_info, container, false);
        mTitle_1 = view.findViewById(R.id.title_1);
        mTitle_2 = view.findViewById(R.id.title_2);
        mTitle_3 = view.findViewById(R.id.title_3);
        mCancle = view.findViewById(R.id.cancle);
        mOk = view.findViewById(R.id.ok);
        if (getArguments() != null) {
            totalNum = getArguments().getInt("totalNum");//总题数
            judgeNumT = getArguments().getInt("judgeNumT");//判断题总数
            radioNumT = getArguments().getInt("radioNumT");//单选题总数
            multiNumT = getArguments().getInt("multiNumT");//多选题总数
            everyScore = getArguments().getInt("everyScore");//每题分数
            totalScore = getArguments().getInt("totalScore");//总分
            passScore = getArguments().getInt("passScore");// 及格分
            examDuration = getArguments().getInt("examDuration");// 考试时长（秒级别）
        }
        if(stringBuilder==null)
        {
            stringBuilder = new StringBuilder();
        }
        // Each integer is turned into text by concatenation, so totalNum 50 gives "总题数：50个 " at
        // the start of the line.
        stringBuilder.append("总题数：" ).append(  totalNum+"个 ").append("判断题：" ).append( judgeNumT+"个 ")
                .append("单选题：" ).append( radioNumT+"个 ").append("多选题：" ).append( multiNumT+"个 ");
       SpannableStringBuilder stringBuilder1=setNumColor(stringBuilder.toString());
        mTitle_1.setText(stringBuilder1);

        // Clears the buffer in place before the scoring line is built.
        stringBuilder.replace(0,stringBuilder.length(),"");

        Log.i("dsdsds",""+ LocalModle.getIsHuLuDao());
        // The per-question score is shown only when LocalModle.getIsHuLuDao() returns 1; any other
        // value shows just the total and pass scores.
        if(LocalModle.getIsHuLuDao()==1)
        {
            stringBuilder.append("每题：" ).append(  everyScore+"分 ").append("总分：" ).append( totalScore+"分 ")
                    .append("及格分：" ).append( passScore+"分 ");
        }else
        {
            stringBuilder.append("总分：" ).append(  totalScore+"分 ").append( "及格分：" ).append( passScore+"分 ");
        }


         SpannableStringBuilder stringBuilder2=setNumColor(stringBuilder.toString());
        mTitle_2.setText(stringBuilder2);

        stringBuilder.replace(0,stringBuilder.length(),"");
        // Integer division truncates seconds to whole minutes: 5400 gives 90, 90 gives 1, and
        // anything under 60 gives 0.
        stringBuilder.append("考试时长：" ).append(  examDuration/60+"").append("分钟" );
        SpannableStringBuilder  stringBuilder3=  setNumColor(stringBuilder.toString());

        mTitle_3.setText(stringBuilder3);
        stringBuilder.replace(0,stringBuilder.length(),"");

        // Tapping OK calls the listener but does not dismiss, so the dialog stays up unless the
        // listener closes it.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if (onClick != null) {
                 onClick.onClickForRight();
             }
            }
        });

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Allowing state loss lets the dismissal go through even after the host's state has
             // been saved.
             dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * The positional parameters run in a different order from the key reads in onCreateView
     * (radio, judge, total, …), so callers must match this signature exactly. Each value is stored
     * under its own key, which is how onCreateView finds it.
     */
    public static MoonInfoDialog newInstance(int radioNumT, int judgeNumT,int totalNum,int everyScore,int examDuration,int totalScore,int passScore,int multiNumT) {
        MoonInfoDialog fragment = new MoonInfoDialog();
        Bundle args = new Bundle();
        args.putInt("radioNumT", radioNumT);
        args.putInt("judgeNumT", judgeNumT);
        args.putInt("totalNum", totalNum);
        args.putInt("everyScore", everyScore);
        args.putInt("examDuration", examDuration);
        args.putInt("totalScore", totalScore);
        args.putInt("passScore", passScore);
        args.putInt("multiNumT", multiNumT);

        fragment.setArguments(args);
        return fragment;
    }
  public interface  LeftDialogOnClick{
        public void onClickForRight();
    }

    /*设置数字颜色*/
    public SpannableStringBuilder setNumColor(String all) {
        // Walks every character and adds a separate one-character colour span for each ASCII digit
        // 0–9. For "总分：100分 " the three digits get three spans, and every other character keeps
        // the default colour.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(all);
        for (int i = 0; i < all.length(); i++) {
            if (all.charAt(i) >= '0' && all.charAt(i) <= '9') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    @Override
    public void dismiss() {
        // Adds nothing beyond the framework's own dismissal.
        super.dismiss();
    }
}
