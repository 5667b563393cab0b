/*
 * Lists person types by desc as radio buttons and reports the index of the chosen one. getInstance
 * copies the list into the arguments. onViewCreated reads it back and fills mGroup using the
 * helpers of ChooseMultiCompanyDialog. Buttons are added in list order, so the index checkedIndex
 * returns refers to the list given to getInstance.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.PersonType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参加活动的人员类型（androidx）：每个 PersonType 的 desc 一行，单选。"确定"在选中一项后关闭弹窗，
 * 并把选中项在列表中的位置交给 SureOnClick。
 */
public class ChooseClassTypeDialog extends DialogFragment {
    private TextView mTitle, mSure;
    private RadioGroup mGroup;
    private SureOnClick onClick;

    public void setOnClick(SureOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        return inflater.inflate(R.layout.dialog_choose_class_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.choose_class_type_title);
        mGroup = view.findViewById(R.id.choose_class_type_group);
        mSure = view.findViewById(R.id.choose_class_type_sure);
        mTitle.setText("请选择您的人员类型");
        // With no arguments or a null list the group stays empty. Then nothing can be checked, and
        // sure only shows a toast.
        List<PersonType> types = getArguments() != null ? getArguments().<PersonType>getParcelableArrayList("types") : null;
        if (types != null) {
            for (PersonType type : types) {
                ChooseMultiCompanyDialog.addOption(mGroup, getActivity(), type.desc);
            }
        }
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkedIndex returns -1 when nothing is checked, and it has already shown the
                // hint.
                int position = ChooseMultiCompanyDialog.checkedIndex(mGroup, "请选择人员类型");
                if (position < 0) {
                    return;
                }
                // Dismisses before the callback, without throwing if the activity's state is
                // already saved.
                dismissAllowingStateLoss();
                if (onClick != null) {
                    onClick.onClick(position);
                }
            }
        });
    }

    public static ChooseClassTypeDialog getInstance(List<PersonType> types) {
        ChooseClassTypeDialog dialog = new ChooseClassTypeDialog();
        Bundle bundle = new Bundle();
        // Copied into a new ArrayList because putParcelableArrayList requires an ArrayList. A null
        // list stays null.
        bundle.putParcelableArrayList("types", types == null ? null : new ArrayList<>(types));
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * position is the index in the list that was passed to getInstance.
     */
    public interface SureOnClick {
        void onClick(int position);
    }
}
