/*
 * Shows the profile passed as JSON in the "data" extra. Read-only fields are written once as a
 * label plus a value, while the avatar, nickname, work unit, address and ten document photos can
 * be changed. Picking an image goes through the system content picker: the bytes are read into
 * memory under the field being edited, and the preview switches to the picked URI. Saving builds a
 * multipart form of the ids, the text fields and every picked image and hands its parts to the
 * presenter. When onSetNickName runs, it shows the returned message and closes with RESULT_OK.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.UserInfoPicturesAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettingNickNameContact;
import com.talrodor.anquantaida.dialogFragment.UsetInfoInputDialog;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.UserInfoPictureEntity;
import com.talrodor.anquantaida.interfc.UserInfoDialogListener;
import com.talrodor.anquantaida.presenters.SettingNickNamePresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料（extra data = json(ModifyUserInfoEntity)）。头像和十张证件照片点按可换，昵称、工作单位、
 * 地址用 UsetInfoInputDialog 修改；保存时以 multipart 提交（换过的图片作为同名文件），成功后 RESULT_OK 返回。
 */
public class ModifyUserInfoActivity extends BaseActivity<SettingNickNameContact.p> implements SettingNickNameContact.v {
    /**
     * Request code for the content picker; results with any other request code are ignored in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 300;
    /** 证件照片的字段，下标 + 1 即 UserInfoPicturesAdapter 的 type */
    private static final String[] PIC_FIELDS = {"idfaceImgPath", "idbackImgPath", "certiHeadImgPath", "operFaceImgPath",
            "operBackImgPath", "educateImgPath", "trainImgPath", "noAccidentImgPath", "healthImgPath", "healthBackImgPath"};
    /**
     * Display names in the same order as PIC_FIELDS. The two arrays are indexed together, so they
     * must stay the same length.
     */
    private static final String[] PIC_NAMES = {"身份证正面", "身份证反面", "证件照", "操作证正面", "操作证反面",
            "学历证明", "培训证明", "无事故证明", "体检报告", "体检报告反面"};

    private ImageView mAvatar;
    private TextView mNickName;
    private TextView mWorkUnit;
    private TextView mAddress;
    private UserInfoPicturesAdapter mAdapter;
    private final List<UserInfoPictureEntity> mPictures = new ArrayList<>();
    /** 换过的图片：字段名（portrait 或证件照片字段）→ 图片内容 */
    private final Map<String, byte[]> mPicked = new LinkedHashMap<>();
    /**
     * Field name of the image being picked. pickImage sets it and onActivityResult reads it, so it
     * always names the most recent pick.
     */
    private String mPickField;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public SettingNickNameContact.p initPresenter() {
        return new SettingNickNamePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ModifyUserInfoEntity entity = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), ModifyUserInfoEntity.class);
        // Only a missing userInfo falls back to an empty bean, in which case the fields below show
        // empty or default text.
        ModifyUserInfoEntity.UserInfoBean info = entity.userInfo != null ? entity.userInfo : new ModifyUserInfoEntity.UserInfoBean();
        ((TextView) findViewById(R.id.toolbar_title)).setText("个人资料");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAvatar = findViewById(R.id.user_info_avatar);
        mNickName = findViewById(R.id.user_info_nickname);
        mWorkUnit = findViewById(R.id.user_info_work_unit);
        mAddress = findViewById(R.id.user_info_address);
        Glide.with(this).load(info.portrait).into(mAvatar);
        mNickName.setText(info.nickname);
        mWorkUnit.setText(info.workUnit);
        mAddress.setText(info.address);
        mNickName.setHint("昵称");
        mWorkUnit.setHint("工作单位");
        mAddress.setHint("地址");
        setText(R.id.user_info_name, "姓名：", info.stuName);
        // sex 1 shows 男, 2 shows 女, and any other value shows 未知.
        setText(R.id.user_info_sex, "性别：", info.sex == 1 ? "男" : info.sex == 2 ? "女" : "未知");
        // The label falls back to 证件 when certiName is empty, so the row then reads "证件：" followed
        // by the number.
        setText(R.id.user_info_certi, (TextUtils.isEmpty(info.certiName) ? "证件" : info.certiName) + "：", info.certiNo);
        setText(R.id.user_info_phone, "手机号：", info.phone);
        setText(R.id.user_info_nation, "民族：", info.nationName);
        setText(R.id.user_info_political, "政治面貌：", info.politicalName);
        setText(R.id.user_info_education, "最高学历：", info.highestEducationName);
        setText(R.id.user_info_integrity, "资料完整度：", entity.integrity + "%");

        // Builds one picture entry per field. The type is the 1-based index, so idfaceImgPath gets
        // 1 and healthBackImgPath gets 10.
        for (int i = 0; i < PIC_FIELDS.length; i++) {
            UserInfoPictureEntity picture = new UserInfoPictureEntity();
            picture.name = PIC_NAMES[i];
            picture.type = i + 1;
            try {
                // Reflection reads the public bean field named in PIC_FIELDS. A name without a
                // matching public field fails here with IllegalStateException rather than showing
                // a blank picture.
                picture.imgUrl = (String) ModifyUserInfoEntity.UserInfoBean.class.getField(PIC_FIELDS[i]).get(info);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            mPictures.add(picture);
        }
        RecyclerView pics = findViewById(R.id.user_info_pics);
        pics.setLayoutManager(new GridLayoutManager(this, 3));
        // Turns off nested scrolling for the three-column grid, so the RecyclerView does not take
        // part in nested scroll handling.
        pics.setNestedScrollingEnabled(false);
        mAdapter = new UserInfoPicturesAdapter(R.layout.item_user_info_pics, mPictures);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position equals the PIC_FIELDS index because mPictures was built in
                // that order.
                pickImage(PIC_FIELDS[position]);
            }
        });
        pics.setAdapter(mAdapter);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.user_info_avatar_row:
                        pickImage("portrait");
                        break;
                    // Text rows open an input dialog with a length limit of 10 for nickname, 30
                    // for work unit and 50 for address. They only change the TextView; nothing is
                    // sent until save.
                    case R.id.user_info_nickname:
                        input(mNickName, 10);
                        break;
                    case R.id.user_info_work_unit:
                        input(mWorkUnit, 30);
                        break;
                    case R.id.user_info_address:
                        input(mAddress, 50);
                        break;
                    case R.id.user_info_save:
                        save();
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.user_info_avatar_row, R.id.user_info_nickname, R.id.user_info_work_unit, R.id.user_info_address, R.id.user_info_save}) {
            findViewById(id).setOnClickListener(click);
        }
    }

    private void setText(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }

    private void input(final TextView target, int maxLength) {
        // The dialog starts with the current text. Confirming writes straight into target, which
        // save reads later.
        UsetInfoInputDialog dialog = UsetInfoInputDialog.newInstance(maxLength, target.getText().toString());
        dialog.setListener(new UserInfoDialogListener() {
            @Override
            public void onConfirmListener(String input) {
                target.setText(input);
            }
        });
        getFragmentManager().beginTransaction().add(dialog, "UsetInfoInputDialog").commitAllowingStateLoss();
    }

    private void pickImage(String field) {
        mPickField = field;
        // The picker accepts any image type; the bytes are later uploaded labelled image/jpeg
        // whatever their format.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI leave mPicked and the
        // previews unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies the stream in 8 KB chunks until read returns no more bytes, so the whole
            // image is held in memory until save.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Picking the same field again replaces its earlier bytes. The LinkedHashMap keeps
            // first-pick order, so the upload order stays stable.
            mPicked.put(mPickField, out.toByteArray());
        } catch (Exception e) {
            // On a read failure the method returns before the preview is changed.
            ToastUtils.show("图片读取失败");
            return;
        }
        // The preview shows the local URI; the server copy changes only after save succeeds.
        if ("portrait".equals(mPickField)) {
            Glide.with(this).load(uri).into(mAvatar);
        } else {
            // Finds the grid row whose field matches the pick and refreshes only that row.
            for (int i = 0; i < PIC_FIELDS.length; i++) {
                if (PIC_FIELDS[i].equals(mPickField)) {
                    mPictures.get(i).imgUrl = uri.toString();
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void save() {
        // workUnit and address are always sent, trimmed, even when they are empty.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("memberId", LocalModle.getMemberId())
                .addFormDataPart("classStuId", LocalModle.getClassStuID())
                .addFormDataPart("workUnit", mWorkUnit.getText().toString().trim())
                .addFormDataPart("address", mAddress.getText().toString().trim());
        String nickName = mNickName.getText().toString().trim();
        // An empty nickname is left out of the form instead of being sent blank.
        if (!TextUtils.isEmpty(nickName)) {
            builder.addFormDataPart("nickName", nickName);
        }
        for (Map.Entry<String, byte[]> e : mPicked.entrySet()) {
            // Each picked image becomes a file part named after its field; for example, the avatar
            // is sent as "portrait.jpg".
            builder.addFormDataPart(e.getKey(), e.getKey() + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), e.getValue()));
        }
        // Hands the built form's parts, rather than a request body, to the presenter.
        getPresenter().setNickNameOffLine(builder.build().parts());
    }

    @Override
    public void onSetNickName(String message) {
        ToastUtils.show(message);
        // Tells the caller the profile changed so it can refresh.
        setResult(RESULT_OK);
        finish();
    }
}
