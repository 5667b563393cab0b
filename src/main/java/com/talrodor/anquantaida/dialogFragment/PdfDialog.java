/*
 * Downloads a PDF from a URL and renders it in a PDFView inside a tall, centred dialog, covering
 * the wait with a loading dialog that cannot be cancelled. onViewCreated shows the loader and
 * starts MyTask. Its background step opens an HTTP GET, and its main-thread step either hands the
 * stream to the viewer or reports failure. The loader field dialog2 is shared by the fragment and
 * every viewer callback; tapping a PDF reuses it while CertificateUtils.getStoragePosition2 runs.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.utils.CertificateUtils;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.LoadingDialog;
import com.talrodor.anquantaida.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class PdfDialog extends DialogFragment {
    private ImageView mCertificateIv;
    private PDFView pdfView;
    private String contentUrl;
    LoadingDialog dialog2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tapping outside or pressing back closes this dialog.
        getDialog().setCanceledOnTouchOutside(true);

        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
        // The 40 px side padding on a full-width window leaves a margin at each edge. Height is
        // 72% of the screen, for example 1728 px on a 2400 px screen.
        win.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (DeviceUtils.getScreenHeightPixels(getActivity()) * 0.72);
        win.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_pdf_webview, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCertificateIv =  view.findViewById(R.id.certificate_iv);
        pdfView =  view.findViewById(R.id.pdfView);
        if (getArguments() != null) {
            contentUrl = getArguments().getString("contentUrl");
        }
        // This loading dialog cannot be cancelled and is dismissed once loading ends, fails or
        // cannot start.
        dialog2 = new LoadingDialog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        dialog2.show();
        pdfView = view.findViewById(R.id.pdfView);
        if (getArguments() != null) {
            contentUrl = getArguments().getString("contentUrl");
        }
        // An empty or missing URL skips the download and just removes the loader, so the viewer
        // shows nothing.
        if (!TextUtils.isEmpty(contentUrl)) {
            MyTask myTask2 = new MyTask();
            // The viewer stays hidden until onPostExecute hands it a stream.
            pdfView.setVisibility(View.GONE);
            myTask2.execute(contentUrl);
        } else {
            dialog2.dismiss();
        }

    }

    public static PdfDialog newInstance(String contentUrl) {
        PdfDialog fragment = new PdfDialog();
        Bundle args = new Bundle();
        args.putString("contentUrl", contentUrl);
        fragment.setArguments(args);
        return fragment;
    }


    /*展示pdf证书*/
    public class MyTask extends AsyncTask<String, Void, InputStream> {
        /**
         * Runs off the main thread. It returns the open response stream only for status exactly
         * 200. Any other status, a malformed URL, a protocol error or an IO failure gives null;
         * exceptions are printed, not rethrown.
         */
        @Override
        protected InputStream doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);//向服务器获取数据
                // Both the connect and the read time out after 10 000 ms, so a stalled server ends
                // in the null path instead of hanging.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();
                int code = connection.getResponseCode();
                if (code == 200) {
                    InputStream inputStream = connection.getInputStream();
                    return inputStream;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final InputStream inputStream) {
            super.onPostExecute(inputStream);
            if (inputStream == null) {
                dialog2.dismiss();
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Renders from page 0 with vertical swiping and double-tap enabled, with no
            // annotations, no password and no scroll handle.
            pdfView.fromStream(inputStream)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // nbPages is not used; the only action here is removing the loader.
                            dialog2.dismiss();
                        }
                    })
                    .onPageScroll(new OnPageScrollListener() {
                        @Override
                        public void onPageScrolled(int page, float positionOffset) {
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // A stream the library cannot render hides the viewer again and shows
                            // a toast in its place.
                            pdfView.setVisibility(View.GONE);
                            dialog2.dismiss();
                            Toast.makeText(getActivity(), "内容为空", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .onTap(new OnTapListener() {
                        @Override
                        public boolean onTap(MotionEvent e) {
                            // Only URLs ending in "pdf", compared case-insensitively, react to
                            // taps. The loader is shown again and handed to
                            // CertificateUtils.getStoragePosition2 with the host activity, which
                            // must be a BaseActivity for the cast to succeed.
                            if (!Utils.isEmptyStr(contentUrl)) {
                                if (contentUrl.toLowerCase().endsWith("pdf")) {
                                    dialog2.show();
                                    CertificateUtils.getStoragePosition2(dialog2, (BaseActivity) getActivity(), contentUrl);
                                }
                            }
                            // Returning false reports the tap as not consumed.
                            return false;
                        }
                    })
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .load();
            // Visibility is set right after load() is called. The error callback is what hides the
            // viewer again if rendering fails.
            pdfView.setVisibility(View.VISIBLE);
        }
    }
}
