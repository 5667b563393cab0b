/*
 * Stand-in for the AndroidPicker library's LinkagePicker (not served by any registry reachable here),
 * written from this app's calls: only the members the app uses.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with two or three linked columns: the first column lists provideFirstData(); picking a
 * row there refills the second column with provideSecondData(row) (and the third likewise). "确定" calls
 * the listener with the picked texts (null for a column that is not shown or empty), "取消" just closes.
 * The first row of each column is picked at the start.
 */
public class LinkagePicker {

    /** Where the columns' texts come from. */
    public interface DataProvider {
        /** true: two columns only (provideThirdData is not asked). */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final Activity mActivity;
    private final DataProvider mProvider;
    private OnStringPickListener mListener;
    private boolean mCycleDisable = true;
    private boolean mUseWeight = true;
    private int mPaddingLeftRight;
    private int mPaddingTopBottom;

    private Dialog mDialog;
    private final List<ListView> mColumns = new ArrayList<>();
    private final List<List<String>> mColumnData = new ArrayList<>();
    private final int[] mSelected = new int[3];

    public LinkagePicker(Activity activity, DataProvider provider) {
        mActivity = activity;
        mProvider = provider;
    }

    /** Lists here have ends (they do not wrap around), so this is kept only as asked. */
    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    /** true: the columns share the width equally; false: each is as wide as its texts. */
    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    /** Padding inside each column, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        mPaddingLeftRight = leftRight;
        mPaddingTopBottom = topBottom;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        mListener = listener;
    }

    public void show() {
        int columns = mProvider.isOnlyTwo() ? 2 : 3;
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mActivity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        View gap = new View(mActivity);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        LinearLayout body = new LinearLayout(mActivity);
        body.setOrientation(LinearLayout.HORIZONTAL);
        mColumns.clear();
        mColumnData.clear();
        for (int i = 0; i < columns; i++) {
            final int column = i;
            ListView list = new ListView(mActivity);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setPadding(dp(mPaddingLeftRight), dp(mPaddingTopBottom), dp(mPaddingLeftRight), dp(mPaddingTopBottom));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(column, position);
                }
            });
            LinearLayout.LayoutParams lp = mUseWeight
                    ? new LinearLayout.LayoutParams(0, dp(220), 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(220));
            body.addView(list, lp);
            mColumns.add(list);
            mColumnData.add(new ArrayList<String>());
        }
        root.addView(body);

        fill(0, mProvider.provideFirstData());
        select(0, 0);

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onPicked(picked(0), picked(1), picked(2));
                }
            }
        });
        mDialog.show();
    }

    /** Picks a row of a column and refills the columns to its right. */
    private void select(int column, int position) {
        List<String> data = mColumnData.get(column);
        if (position >= data.size()) {
            // An empty column: nothing picked, the columns to its right stay empty too.
            for (int c = column + 1; c < mColumns.size(); c++) {
                fill(c, null);
            }
            return;
        }
        mSelected[column] = position;
        mColumns.get(column).setItemChecked(position, true);
        int next = column + 1;
        if (next < mColumns.size()) {
            List<String> nextData = next == 1
                    ? mProvider.provideSecondData(mSelected[0])
                    : mProvider.provideThirdData(mSelected[0], mSelected[1]);
            fill(next, nextData);
            select(next, 0);
        }
    }

    private void fill(int column, List<String> data) {
        List<String> copy = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        mColumnData.set(column, copy);
        ListView list = mColumns.get(column);
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, copy));
        list.clearChoices();
    }

    private String picked(int column) {
        if (column >= mColumns.size()) {
            return null;
        }
        List<String> data = mColumnData.get(column);
        int position = mSelected[column];
        return position < data.size() ? data.get(position) : null;
    }

    private TextView button(String text) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setTextSize(16);
        return button;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density);
    }
}
