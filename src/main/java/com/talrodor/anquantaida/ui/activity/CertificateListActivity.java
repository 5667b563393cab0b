/*
 * Lists the current department employee's certificates and handles each row's actions. The
 * presenter fills the list through onGetProofList. The adapter calls back into checkCertificate
 * and generateCertificate. Checking a certificate opens a preview dialog. Confirming it asks for
 * storage permission, then downloads the image with Glide and saves it as a JPEG under external
 * storage. Generating a certificate goes through the presenter, which answers either with
 * onConfirmGenerateProof, which shows an info dialog, or with onGetIdNull. In the second case the
 * user can move on to ModifyUserInfoActivity after the user info has been fetched.
 */
package com.talrodor.anquantaida.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.CertificateListAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.CertificateListContact;
import com.talrodor.anquantaida.dialogFragment.CertificateCheckDialog;
import com.talrodor.anquantaida.dialogFragment.IdNullDialog;
import com.talrodor.anquantaida.dialogFragment.InfoSureDialog;
import com.talrodor.anquantaida.entity.CertificateListEntity;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.presenters.CertificateListPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CertificateListActivity extends BaseActivity<CertificateListContact.p> implements CertificateListContact.v, CertificateListAdapter.CertificateListOnClick {

    @BindView(R.id.toolbar_title)
    TextView mToolbar_title;
    @BindView(R.id.activity_rv)
    RecyclerView mTestDownloadRv;
    /**
     * The adapter is built around the list field below, so it always shows whatever that list
     * holds.
     */
    CertificateListAdapter mAdapter;
    /**
     * This same instance is handed to the adapter and must never be reassigned; onGetProofList
     * refills it in place.
     */
    private List<CertificateListEntity> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_down_list;
    }

    /**
     * Only toolbar_back is bound, so the switch has a single case.
     */
    @OnClick({R.id.toolbar_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public CertificateListContact.p initPresenter() {
        return new CertificateListPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        usefullScreenIntrudeBar();
        mToolbar_title.setText("证书下载");
        mTestDownloadRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CertificateListAdapter(R.layout.item_certificate_list, list);
        mAdapter.setCertificateListOnClick(this);
        mTestDownloadRv.setAdapter(mAdapter);
        // Keyed by the department employee id; the result arrives in onGetProofList.
        getPresenter().getProofList(LocalModle.getdeptEmpId());
    }

    @Override
    public void onGetProofList(List<CertificateListEntity> list) {
        // The parameter shadows the field, so this.list is needed here. Clearing and refilling
        // keeps the instance the adapter holds.
        this.list.clear();
        this.list.addAll(list);
        // The whole list is redrawn, because no finer change information is available.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmGenerateProof(SureInfoEntity data) {
        // A null reply shows no dialog at all.
        if (data!=null) {
            // Hour and score are turned into text by concatenating them with an empty string.
            InfoSureDialog dialog = InfoSureDialog.newInstance(data.getStuName(),data.getCertiNo(),data.getOrgName(),data.getHour()+"",data.getScore()+"",2);
            dialog.setOnClick(new InfoSureDialog.InfoSureOnClick() {
                @Override
                public void onClickForRight() {
                    // In this callback, the right button only shows a toast.
                    ToastUtils.show("证书生成中，请耐心等待");
                }
            });
            FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, dialog.getTag());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetIdNull() {
        IdNullDialog dialog = IdNullDialog.newInstance();
        dialog.setOnClick(new IdNullDialog.IdNullOnClick() {
            @Override
            public void onClickForRight() {
                // A user type of 1 gets a toast saying the feature is closed to them. Any other
                // value requests the user info, and the reply goes to ongetUserInfo.
                if (LocalModle.getUserType() != 1){
                    getPresenter().getUserInfo(LocalModle.getClassStuID());
                }else {
                    ToastUtils.show("该功能只对非体验用户开放");
                }
            }
        });
        FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, dialog.getTag());
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void ongetUserInfo(ModifyUserInfoEntity data) {
        Intent intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
        // The entity travels as a JSON string under the "data" key, so the receiving activity must
        // parse it back into the same type.
        intent.putExtra("data", GsonUtil.parseTypeToString(data));
        intent.setAction("VideoAndExaActivity");
        startActivity(intent);
    }

    @Override
    public void checkCertificate(String url) {
        // The url comes from the tapped row. Pressing the dialog's right button goes through the
        // permission request before any download starts.
        CertificateCheckDialog dialog = CertificateCheckDialog.newInstance(url);
        dialog.setOnClick(new CertificateCheckDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                getStoragePosition(url);
            }
        });
        FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, dialog.getTag());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void generateCertificate(CertificateListEntity entity) {
        // The row's proof type is sent as a string together with its year, under the same
        // department employee id used for the list.
        getPresenter().confirmGenerateProof(LocalModle.getdeptEmpId(),
                String.valueOf(entity.getProofType()),entity.getYear());
    }

    /**
     * 权限判断、申请
     */
    private void getStoragePosition(String url) {
        // Both read and write external storage permissions are requested. Only success continues
        // to the download; failure shows a toast asking the user to enable storage permission in
        // settings.
        PermissionUtils.getLocationPosition(getActivity(), new PermissionUtils.GetPermissionStatus() {
            @Override
            public void getSuccessPermission() {
                downImageView(url);
            }

            @Override
            public void getFailPermission() {
                ToastUtils.show("请在设置中打开存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 下载图片保存到相册
     */
    private void downImageView(String imgUrl2) {
        //将glide的Bitmap转成bytes写入流
        Glide.with(App.mContext).asBitmap().load(imgUrl2).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Glide delivers the decoded bitmap here. Any exception outside the inner
                // IOException handling, for example from compress, is only printed and shows no
                // toast.
                try {

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as JPEG at quality 100, whatever its source format.
                    // A PNG certificate is therefore saved as a .jpg, and any transparency is
                    // lost.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The whole encoded image is held in memory before anything is written to
                    // disk.
                    byte[] bytes1 = bytes.toByteArray();
                    String state = Environment.getExternalStorageState();
                    // Writing happens only when external storage is mounted; otherwise a toast
                    // asks the user to check the SD card.
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        FileOutputStream fos = null;
                        try {
                            // A folder named "1lgb" at the root of external storage.
                            String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/1lgb";
                            File file = new File(mFilePath);
                            if (!file.exists()) {
                                // If the folder can't be created, opening the stream below throws.
                                // The IOException is printed and a toast is shown.
                                file.mkdirs();
                            }
                            // The file name is the current time in milliseconds, e.g.
                            // 1lgb/1234567890123.jpg, so two saves within the same millisecond
                            // would use the same file.
                            String fileName = mFilePath + "/" + System.currentTimeMillis() + ".jpg";
                            fos = new FileOutputStream(fileName);
                            fos.write(bytes1);
                            //创建Uri
                            Uri uri = Uri.fromFile(new File(fileName));
                            //获取系统中广播mMediaScanner
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            // The media scanner broadcast carries the file's uri, so the gallery
                            // can list the new image.
                            CertificateListActivity.this.sendBroadcast(intent);
                            ToastUtils.show("已保存到相册");
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show("保存失败");
                        } finally {
                            try {
                                if (fos != null) {
                                    // Closing in finally releases the stream even when the write
                                    // fails. A failure of close itself is only printed.
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(App.mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
