/*
 * Shows a certificate as either an image or a PDF and lets the user save it to external storage.
 * Startup reads two intent extras. When "from" is "HumanCertiForActivity", the certificate URL
 * comes straight from the intent and the extra rows of the layout container are hidden. Otherwise
 * the presenter is asked for the proof, and it answers through onConfirmGenerateProof, which fills
 * the name, the number and the URL. The shared url field is what the download button later reads,
 * so it stays empty until one of those two paths sets it. A URL ending in "pdf", in any letter
 * case, selects the PDF route for both display and saving: MyTask streams it into the PDFView, and
 * download writes it with DownloadUtil. Any other URL is shown with Glide and saved as a PNG after
 * storage permission is granted.
 */
package com.talrodor.anquantaida.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.NewFulStufActivityContact;
import com.talrodor.anquantaida.dialogFragment.CertificateCheckDialog;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.FullCoursePo;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.presenters.NewFulStufActivityPresenter;
import com.talrodor.anquantaida.utils.DownloadUtil;
import com.talrodor.anquantaida.utils.PermissionUtils;
import com.talrodor.anquantaida.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * 查看电子证书
 */
public class NewFulStufCertiDetailActivity extends BaseActivity<NewFulStufActivityContact.p> implements NewFulStufActivityContact.v {

    @BindView(R.id.tv_cer_name)
    TextView tv_cer_name;//证书名称
    @BindView(R.id.tv_cer_num)
    TextView tv_cer_num;//证书编号
    @BindView(R.id.im_picture)
    ImageView im_picture;//电子证书view
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Certificate address shared by display and download. It is null until it is set from the
     * intent or from the presenter's reply.
     */
    private String url;
    /**
     * Stream last handed to the PDF viewer by MyTask.onPostExecute.
     */
    private InputStream inputStream;

    /**
     * Binds this view to a presenter that reports back through the contract callbacks of this
     * class.
     */
    @Override
    public NewFulStufActivityContact.p initPresenter() {
        return new NewFulStufActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.new_ful_stuf_certi_detail_activity;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();

        toolbarTitle.setText("查看证书");
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("coursePackId");//过来当前课程包id
        String from = intent.getStringExtra("from");//该页面跳转来源
        // On the presenter path, a missing course pack id leaves nothing to request, so the screen
        // closes before any request is made.
        if (Utils.isEmptyStr(courseId) && from.equals("NewFulStufActivity")) {
            finish();
            return;
        }


        if (from.equals("HumanCertiForActivity")) {
            //人证对比证书查看
            toolbarTitle.setText("查看详情");
            tvDownload.setText("下载");

            url = getIntent().getStringExtra("url");
            // Hides the container children at index 1 to 4. Because getChildAt returns null past
            // the end, the layout must hold at least five children.
            container.getChildAt(1).setVisibility(View.GONE);
            container.getChildAt(2).setVisibility(View.GONE);
            container.getChildAt(3).setVisibility(View.GONE);
            container.getChildAt(4).setVisibility(View.GONE);

            // An empty URL leaves nothing to show, so the screen closes before any loading starts.
            if (Utils.isEmptyStr(url)) {
                finish();
                return;
            }
            // Example: "a.PDF" lower-cases to end in "pdf" and goes to the PDF viewer, while
            // "a.png" goes to Glide. The loading dialog shown here is dismissed when the PDF
            // loads, when the viewer reports an error, or when the fetch throws.
            if (url.toLowerCase().endsWith("pdf")) {
                pdfView.setVisibility(View.VISIBLE);
                im_picture.setVisibility(View.GONE);
                showLoadingDialog();
                new MyTask().execute(url);
            } else {
                pdfView.setVisibility(View.GONE);
                im_picture.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).into(im_picture);
            }

        } else {
            // The result arrives later, asynchronously, in onConfirmGenerateProof, which is also
            // where url gets its value on this path.
            getPresenter().confirmGenerateProof(LocalModle.getdeptEmpId(), courseId);//获取证书信息

        }


    }

    /**
     * Back closes the screen. Download picks its save route by the same "pdf" suffix rule that
     * display uses.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.tv_download:
                // url is still null if the presenter has not answered or returned no proof path,
                // so the user is told there is no certificate.
                if (Utils.isEmptyStr(url)) {
                    ToastUtils.show("暂无证书");
                    return;
                }

                if (url.toLowerCase().endsWith("pdf")) {
                    getStoragePosition2();
                } else {
                    getStoragePosition(url);
                }
                break;
        }
    }

    /**
     * Presenter callback for the default path. A null entity or an empty proofPath leaves the
     * texts and url unchanged, so download keeps showing the no-certificate message.
     */
    @Override
    public void onConfirmGenerateProof(SureInfoEntity entity) {
        if (entity == null || Utils.isEmptyStr(entity.proofPath)) {
            return;
        }
        tv_cer_num.setText(entity.certNo + "");
        tv_cer_name.setText(entity.coursePackName + "");
        url = entity.proofPath;
        if (!TextUtils.isEmpty(entity.proofPath))
            Glide.with(getActivity()).load(entity.proofPath).into(im_picture);
    }


    /**
     * Shows a confirmation dialog for the given URL, and only its confirm button goes on to save
     * the image. commitAllowingStateLoss lets the dialog be added even after the activity state is
     * saved, at the cost of that transaction not being restored.
     */
    public void checkCertificate(final String url) {
        CertificateCheckDialog instance = CertificateCheckDialog.newInstance(url);
        instance.setOnClick(new CertificateCheckDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {//对比无误
                getStoragePosition(url);
            }
        });
        FragmentTransaction beginTransaction = getActivity().getFragmentManager().beginTransaction();
        beginTransaction.add(instance, instance.getTag());
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 保存证书到相册
     */
    private void getStoragePosition(String url) {
        // Requests read and write external storage permission. Saving starts only from the success
        // callback; a refusal just shows a toast pointing to settings.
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
     * Same permission request as getStoragePosition, but on success it downloads the PDF from the
     * url field rather than from a passed-in address.
     */
    private void getStoragePosition2() {
        PermissionUtils.getLocationPosition(getActivity(), new PermissionUtils.GetPermissionStatus() {
            @Override
            public void getSuccessPermission() {
                downImageView2();
            }

            @Override
            public void getFailPermission() {
                ToastUtils.show("请在设置中打开存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Glide decodes the image at url into a Bitmap using the application context. onResourceReady
     * then re-encodes it as PNG and writes it under a folder at the external storage root.
     */
    private void downImageView(String url) {
        //保存图片
        Glide.with(App.mContext)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .load(url)//獲取圖片路徑
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        FileOutputStream outStream = null;
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The quality value of 100 has no effect for PNG, since that format is
                            // lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 把位图的压缩信息写入到一个指定的输出流中
                            byte[] temp = baos.toByteArray();
                            // The file is written only when external storage is mounted. Otherwise
                            // a toast asks the user to check the card, and nothing is written.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                //选择要保存路径
                                String fileSave = Environment.getExternalStorageDirectory().getAbsolutePath() + "/1lgb";
                                File file = new File(fileSave);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                                // Using the current millisecond time as the file name makes each
                                // save a new file instead of overwriting the previous one.
                                String fileName = fileSave + "/" + System.currentTimeMillis() + ".png";

                                outStream = new FileOutputStream(fileName);
                                outStream.write(temp);

                                //更新相册
                                Uri uri = Uri.fromFile(new File(fileName));
                                // The media scanner broadcast is what makes the new file appear in
                                // the gallery.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                getActivity().sendBroadcast(intent);

                                ToastUtils.show("已保存到相册");
                            } else {
                                Toast.makeText(App.mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            // Any failure while encoding, creating the folder or writing ends here
                            // with a save-failed toast.
                            e.printStackTrace();
                            ToastUtils.show("保存失败");
                        } finally {
                            // The stream is closed in finally, so a failed write does not leave
                            // the file open.
                            if (null != outStream) {
                                try {
                                    outStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });

    }

    /**
     * 保存pdf
     */
    private void downImageView2() {
        // Downloads the url field into a Download folder at the storage root, under a name with a
        // millisecond suffix. Progress and outcome reach the user only through the loading dialog,
        // the toast and the log.
        DownloadUtil.get().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download", "学习证明" + System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dismissLoadingDialog();
                ToastUtils.show("下載成功,文件已存入手机内部存储设备根目录下Download文件夾中");
                Log.v(TAG, "下載成功,文件已存入手机内部存储设备根目录下Download文件夾中");
            }

            @Override
            public void onDownloading(int progress) {
                showLoadingDialog();
                Log.v(TAG, "下載進度" + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // A failed download only closes the loading dialog; no message is shown.
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Fetches the PDF with an HTTP GET on a background thread, then hands the open response stream
     * to the PDF viewer on the main thread.
     */
    public class MyTask extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            HttpURLConnection connection;
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                // Connecting and reading each give up after 10 * 1000 = 10000 ms, which surfaces
                // as an IOException in the catch blocks below.
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(10 * 1000);
                connection.connect();
                int response = connection.getResponseCode();
                // Only a 200 response yields a stream. Any other status code, or any exception,
                // ends with null being returned.
                if (response == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                    return inputStream;
                }
            } catch (MalformedURLException e) {
                dismissLoadingDialog();
                e.printStackTrace();
            } catch (ProtocolException e) {
                dismissLoadingDialog();
                e.printStackTrace();
            } catch (IOException e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            super.onPostExecute(inputStream);
            // The stream is stored in the activity field and loaded from there. A null stream from
            // a failed fetch is passed on unchanged.
            NewFulStufCertiDetailActivity.this.inputStream = inputStream;
            //加载获取的InputStream
            pdfView.fromStream(NewFulStufCertiDetailActivity.this.inputStream)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int i) {
                            dismissLoadingDialog();
                        }
                    }).onPageScroll(new OnPageScrollListener() {
                @Override
                public void onPageScrolled(int i, float v) {

                }
            }).onError(new OnErrorListener() {
                @Override
                public void onError(Throwable throwable) {
                    // A load error hides the viewer, closes the loading dialog and reports the
                    // content as empty.
                    pdfView.setVisibility(View.GONE);
                    dismissLoadingDialog();
                    Toast.makeText(getActivity(), "内容为空", Toast.LENGTH_SHORT).show();
                }
            })
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .load();
            pdfView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onGetDeptEmp(DeptEmpInfoEntity entity) {

    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {

    }

    @Override
    public void onGetAllData(FullCoursePo entity) {

    }

    @Override
    public void onRefreshCompleted(SmartRefreshLayout refreshLayout) {

    }

    @Override
    public void onGetConfigValue(ConfigValueEntity entity) {

    }

    @Override
    public void onGetBitRate(BitRateEntity bitRateEntity) {

    }
}
