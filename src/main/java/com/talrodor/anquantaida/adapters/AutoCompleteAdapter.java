/*
 * Feeds an AutoCompleteTextView with work-unit suggestions that the caller replaces wholesale
 * through setStringList. getView draws each entity's name and wires the row's own click to report
 * that entity's name and id. The Filter never narrows the list: it hands back a copy of whatever
 * is current and only tells the view whether to redraw or invalidate. convertResultToString
 * supplies the deptName the text field shows for a chosen item.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.WorkUnitXEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Work-unit suggestions under the sign-up form's AutoCompleteTextView. The server already
 * matches the typed text (getWorkUnitX), so the filter passes the latest list through unchanged.
 * Tapping a suggestion reports its name and id to the OnItemClickListener.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    private List<WorkUnitXEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Filter mFilter;

    public AutoCompleteAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the suggestions with the latest server answer.
     */
    public void setStringList(List<WorkUnitXEntity> list) {
        // Copying the incoming list keeps later additions or removals by the caller out of the
        // adapter. Null becomes an empty list, so getCount never sees null.
        mList = list == null ? new ArrayList<WorkUnitXEntity>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WorkUnitXEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stops naming the same entity after setStringList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_auto_complete, parent, false);
        }
        final WorkUnitXEntity entity = mList.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(entity.deptName);
        // The listener is reattached on every bind, so a recycled row reports the entity it shows
        // now, not the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(entity.deptName, entity.deptId);
                }
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // performFiltering runs on the Filter's worker thread, so it copies mList
                    // rather than handing out a list that the UI thread may swap. The typed
                    // constraint is ignored.
                    List<WorkUnitXEntity> snapshot = new ArrayList<>(mList);
                    results.values = snapshot;
                    results.count = snapshot.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // An empty snapshot, for example before the first server answer, is published
                    // as invalidated rather than changed.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    return ((WorkUnitXEntity) resultValue).deptName;
                }
            };
        }
        return mFilter;
    }

    public interface OnItemClickListener {
        void OnItemClick(String name, String id);
    }
}
