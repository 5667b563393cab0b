/*
 * Shares text, images and web links to WeChat friends or Moments through ShareSDK. Each method
 * fills a Platform.ShareParams with content and a share type, gets the Wechat or WechatMoments
 * platform, and attaches a PlatformActionListener that turns completion, error and cancel into
 * toasts before calling share. Some variants also report a completed share to the server through
 * RetrofitFactory. The request runs on the io scheduler, and the success toast is shown on the
 * main thread only from the observer's success callback. drawableToFile writes a drawable resource
 * to app-internal storage so that it can be shared by path.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class MobShareUtiles {
    /**
     * Sends plain text to a WeChat friend chat. A null or empty text returns without sharing.
     */
    public static void shareText2WX(String text) {
        if (TextUtils.isEmpty(text)) return;
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("");
        sp.setText(text);
        sp.setShareType(Platform.SHARE_TEXT); // 设置分享的类型为文本
        // The listener is attached before share is called so that this share's outcome reaches it.
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.setPlatformActionListener(new PlatformActionListener() {
            // Only shows a toast; the result map and the int argument are not read.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                ToastUtils.show("分享成功");
            }

            // Logs the error message and prints the stack trace, then shows a failure toast.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getMessage());

                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        wx.share(sp); // 执行分享
    }

    /**
     * Shares a bitmap as raw image data. A type of 1 sends it to a friend chat, and any other
     * value posts it to Moments, so 0 and 2 both go to Moments. A null bitmap returns early.
     */
    public static void shareBitmap2WX(Bitmap bitmap, int type) {
        if (null == bitmap) return;
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE); // 记得设置分享的类型为图片

        Platform wx;
        if (type == 1) {
            // 分享给微信好友
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            // 分享到朋友圈
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getMessage());
                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        wx.share(sp); // 执行图片分享
    }

    /**
     * Shares one image to a friend chat by URL or local path. The title and text set here are
     * fixed literal strings.
     */
    public static void shareImg2WX(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) return;
        LogUtils.e("share", imgPath);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("Title");
        sp.setText("TextTextTextText");
        if (imgPath.startsWith("http")) {
            sp.setImageUrl(imgPath);
        } else {
            sp.setImagePath(imgPath);
        }

        sp.setShareType(Platform.SHARE_IMAGE); // 记得设置分享的类型为图片

        Platform wx = ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getMessage());

                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        wx.share(sp); // 执行图文分享
    }

    /**
     * Shares a web page link to Moments with the given title and description, using the bundled
     * share_logo drawable as the image. contestId, contestAnswerId and shareChannels are used only
     * for the server report after success. An empty link returns early.
     */
    public static void shareUrl2pyq(final String urlLink,
                                    final String contestId,
                                    final String contestAnswerId, final int shareChannels, @Nullable String title, @Nullable String description) {
        if (TextUtils.isEmpty(urlLink))
            return;
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(description);

        sp.setUrl(urlLink);

        // The logo is decoded again on every call, using the application context's resources.
        Bitmap bitmap = BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.share_logo);

        sp.setImageData(bitmap);

        sp.setShareType(Platform.SHARE_WEBPAGE); // 设置分享的类型为网页

        final Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
        pyq.setPlatformActionListener(new PlatformActionListener() {
            // When contestId is empty, no request is sent and the success toast appears at once.
            // Otherwise the toast waits for theAnswerToShare to reach onHandleSuccess, and this
            // code shows no toast if that call fails.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                Log.d("ShareSDK", "pyq_" + "onComplete ----> " + " 分享成功");
                // 分享成功后接口请求
                if (!TextUtils.isEmpty(contestId)) {
                    // The request is subscribed on the io scheduler and observed on the main
                    // thread, so the toast inside onHandleSuccess runs on the UI thread.
                    RetrofitFactory.getInstance().theAnswerToShare(contestId, contestAnswerId,shareChannels)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer integer) {
                                    ToastUtils.show("分享成功");
                                }
                            });
                } else {
                    ToastUtils.show("分享成功");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "pyq_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "pyq_onError ----> " + " 分享失败" + throwable.getMessage());

                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        pyq.share(sp); // 执行图文分享
    }

    /**
     * Shares an image by URL or path to Moments. When advertiseId is non-empty, it reports the
     * share through postShareAD with the trailing argument 1. classstuId may be null and is passed
     * through unchanged.
     */
    public static void shareImg2pyq(final String deptempId,
                                    @Nullable final String classstuId, String imgPath, String advertiseId) {
        LogUtils.e("share", imgPath + "------------" + advertiseId);
        if (TextUtils.isEmpty(imgPath)) return;
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("Title");
        sp.setText("TextTextTextText");
        if (imgPath.startsWith("http")) {
            sp.setImageUrl(imgPath);
        } else {
            sp.setImagePath(imgPath);
        }

        sp.setShareType(Platform.SHARE_IMAGE); // 记得设置分享的类型为图片

        final Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
        pyq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                Log.d("ShareSDK", "pyq_" + "onComplete ----> " + " 分享成功");
                // The member id is read from LocalModle when the share completes, not when it
                // starts.
                if (!TextUtils.isEmpty(advertiseId)) {
                    LogUtils.e("share", "onComplete分享到pyq-->" + "deptempId: " + deptempId + "  MemberId:" + LocalModle.getMemberId() + "  classstuId: " + classstuId + "  advertiseId" + advertiseId);
                    RetrofitFactory.getInstance().postShareAD(deptempId, LocalModle.getMemberId(), classstuId, advertiseId, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<String>() {
                                @Override
                                protected void onHandleSuccess(String s) {
                                    ToastUtils.show("分享成功");
                                }
                            });
                } else {
                    ToastUtils.show("分享成功");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "pyq_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "pyq_onError ----> " + " 分享失败" + throwable.getMessage());

                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        pyq.share(sp); // 执行图文分享
    }

    /**
     * Friend-chat counterpart of shareImg2pyq, with the same parameters and the same URL-or-path
     * image handling. postShareAD receives 0 as its last argument instead of 1.
     */
    public static void shareImg2WX(final String deptempId,
                                   @Nullable final String classstuId, String imgPath, String advertiseId) {
        if (TextUtils.isEmpty(imgPath)) return;
        LogUtils.e("share", imgPath + "------------" + advertiseId);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("Title");
        sp.setText("TextTextTextText");
        if (imgPath.startsWith("http")) {
            sp.setImageUrl(imgPath);
        } else {
            sp.setImagePath(imgPath);
        }

        sp.setShareType(Platform.SHARE_IMAGE); // 记得设置分享的类型为图片

        final Platform wx = ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (!TextUtils.isEmpty(advertiseId)) {
                    LogUtils.e("share", "onComplete分享到wx-->" + "deptempId: " + deptempId + "  MemberId:" + LocalModle.getMemberId() + "  classstuId: " + classstuId + "  advertiseId" + advertiseId);
                    RetrofitFactory.getInstance().postShareAD(deptempId, LocalModle.getMemberId(), classstuId, advertiseId, 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<String>() {
                                @Override
                                protected void onHandleSuccess(String s) {
                                    ToastUtils.show("分享成功");
                                }
                            });
                } else {
                    ToastUtils.show("分享成功");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "wx_onError ----> " + " 分享失败" + throwable.getMessage());

                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        wx.share(sp); // 执行图文分享
    }

    //微信分享本地图片
    public static void shareImgFromLocal2WX(Context context, int drawId, String fileName) {
        // The drawable is first copied to internal storage because this share works by file path.
        // A null path from drawableToFile means the write failed, and the method then ends without
        // sharing.
        String filePath = drawableToFile(context, drawId, fileName);
        if (TextUtils.isEmpty(filePath)) return;
        LogUtils.e("share", filePath + "------------" + filePath);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("Title");
        sp.setText("TextTextTextText");

        sp.setImagePath(filePath);
        sp.setShareType(Platform.SHARE_IMAGE); // 记得设置分享的类型为图片

        final Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("分享成功");
            }

            // This listener only shows a toast and prints the stack trace; nothing is written
            // through Log.d.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");
                //分享失败的打印结果
                throwable.getMessage();
                //分享失败消息堆栈层打印结果
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                ToastUtils.show("分享取消");
            }
        });
        wx.share(sp); // 执行图文分享
    }

    /**
     * Decodes the drawable and saves it as a PNG named fileName in a logo folder under the app's
     * files directory, then returns the absolute path. An existing file with that name is returned
     * as is, so a different drawable saved under the same name is never written over it. On any
     * write error the partial file is deleted and null is returned.
     */
    public static String drawableToFile(Context context, int drawableId, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        String path = context.getFilesDir().getAbsolutePath() + "/logo";//保存到应用内部存储目录

        File photoFile = new File(path);
        // 按目标文件是否存在判断，目录已存在时也能生成新文件
        if (!new File(path + "/" + fileName).exists()) {
            photoFile.mkdirs();// 创建文件夹
            path = path + "/" + fileName;
            File file = new File(path);
            FileOutputStream fos = null;
            try {
                file.createNewFile();
                fos = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 20 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 20, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            } finally {
                // Runs on both success and failure, including the return-null path, so the stream
                // is closed before the method leaves.
                closeQuietly(fos);
            }
            Log.e("tag", "file 不存在，创建后路径为 " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } else {
            Log.e("tag", "file 存在，路径为 " + photoFile.getAbsolutePath() + "/" + fileName);
            return photoFile.getAbsolutePath() + "/" + fileName;
        }

    }

    /**
     * A null stream, as when the FileOutputStream constructor threw, is skipped. Errors from close
     * are only printed.
     */
    private static void closeQuietly(FileOutputStream fos) {
        if (fos == null) return;
        try {
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
