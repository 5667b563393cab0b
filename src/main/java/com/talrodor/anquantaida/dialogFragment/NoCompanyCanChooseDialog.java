/*
 * Displays a notice that the user's organisation cannot take part, naming its department from a
 * parcelled UserInfoEntity.EmpBean. getInstance stores the bean under "current". onCreateView
 * sizes the window, and onViewCreated fills in the message and wires the single button to close
 * the dialog.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.utils.DeviceUtils;

public class NoCompanyCanChooseDialog extends DialogFragment {
    TextView chooseClassBtn, chooseClassContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the screen width, for example 810 px on a 1080 px screen;
        // height follows the content.
        lp.width = (int) (DeviceUtils.getScreenWidthPixels(getActivity()) * 0.75);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_no_coal_company, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chooseClassBtn = view.findViewById(R.id.choose_company_btn);
        chooseClassContent = view.findViewById(R.id.choose_company_content);
        if (getArguments() != null) {
            // Only the bean's deptName is used, wrapped in quotation marks inside the message.
            UserInfoEntity.EmpBean mEmpBean = getArguments().getParcelable("current");
            chooseClassContent.setText("贵企业：\""+mEmpBean.deptName+"\",不是煤矿行业，暂时无法参加活动");
        }
        chooseClassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the dialog; no result is reported to the caller.
                dismiss();
            }
        });
    }

    public static NoCompanyCanChooseDialog getInstance(UserInfoEntity.EmpBean currentData) {
        NoCompanyCanChooseDialog noCompanyCanChooseDialog = new NoCompanyCanChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("current", currentData);
        noCompanyCanChooseDialog.setArguments(bundle);
        return noCompanyCanChooseDialog;
    }
}
