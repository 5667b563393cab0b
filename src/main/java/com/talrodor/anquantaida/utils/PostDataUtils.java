/*
 * Uploads three kinds of locally stored records through Rx network calls, and clears them from
 * their DAO only after the server answers with status 20000. Each method queries its DAO and
 * builds a request body: JSON for the play and answer logs, one multipart form per photo. It
 * subscribes on the io scheduler and handles the reply on the main thread, where it deletes or
 * flags the records it sent. A failure or any other status changes nothing, so the next call picks
 * up the same rows again. The three methods do not depend on each other and can be called in any
 * order.
 */
package com.talrodor.anquantaida.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.dao.AnswerLogEntity;
import com.talrodor.anquantaida.dao.AnswerLogEntityDao;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntity;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntityDao;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntityDao;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.LogEntity;
import com.talrodor.anquantaida.modles.LoginModle;
import com.talrodor.anquantaida.network.RetrofitFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传本地数据库中未上传的日志（观看日志、答题日志、离线拍照的互动照片）。
 * 上传失败时数据保留在库里，下次调用再传。
 */
public class PostDataUtils {
    private static final String TAG = "PostDataUtils";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 上传观看日志：只传 stuHourDetailId、classStuId、起止播放点都有值的记录，签名后整体上传，
     * 成功后删除已上传的记录
     */
    public static void postVideoPlayLogLog() {
        // Only rows with all four fields set are selected; a row missing any of them is never sent
        // and never deleted here.
        final VideoPlayLogEntityDao dao = App.getDaoSession().getVideoPlayLogEntityDao();
        final List<VideoPlayLogEntity> list = dao.queryBuilder()
                .where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull())
                .build()
                .list();
        // An empty result ends the call without a request.
        if (list == null || list.size() == 0) return;
        //上传前签名
        MD5Utils.sgin(list);
        RequestBody body = RequestBody.create(JSON, GsonUtil.parseTypeToString(list));
        // The request runs on the io scheduler, and both callbacks run on the main thread, so the
        // DAO delete below happens there.
        new LoginModle().postCommonVideoPlayLogs(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<Integer>>() {
                    @Override
                    public void accept(BaseEntity<Integer> entity) throws Exception {
                        // Any status other than 20000 leaves the rows in place for the next call.
                        if (entity.status == 20000) {
                            // Deletes exactly the rows that were serialized, in one transaction;
                            // rows inserted after the query stay until a later call.
                            dao.deleteInTx(list);
                            LogUtils.e(TAG, "观看日志上传成功 " + list.size());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is only logged; the rows stay, so the next call sends them
                        // again.
                        LogUtils.e(TAG, "观看日志上传失败 " + throwable);
                    }
                });
    }

    /**
     * 上传答题日志：IsUpodata 为 0 的记录转成 LogEntity 上传，服务器返回条数大于 0 时删除已上传的记录
     */
    public static void postAnswerLogEntity() {
        final AnswerLogEntityDao dao = App.getDaoSession().getAnswerLogEntityDao();
        // Selects rows whose IsUpodata is 0; rows that are sent successfully are deleted below,
        // not flagged.
        final List<AnswerLogEntity> logEntities = dao.queryBuilder()
                .where(AnswerLogEntityDao.Properties.IsUpodata.eq(0))
                .list();
        if (logEntities == null || logEntities.size() == 0) return;
        // Copies eleven fields of each row into a LogEntity, keeping the order of the rows; only
        // these fields reach the server.
        List<LogEntity> requestList = new ArrayList<>();
        for (AnswerLogEntity answer : logEntities) {
            LogEntity logBean = new LogEntity();
            logBean.classStuId = answer.classStuId;
            logBean.businessQuesId = answer.businessQuesId;
            logBean.quesId = answer.quesId;
            logBean.quesType = answer.quesType;
            logBean.quesOption = answer.quesOption;
            logBean.quesAnswerC = answer.quesAnswerC;
            logBean.quesAnswerS = answer.quesAnswerS;
            logBean.quesStatus = answer.quesStatus;
            logBean.source = answer.source;
            logBean.answerTime = answer.answerTime;
            logBean.memberId = answer.memberId;
            requestList.add(logBean);
        }
        RequestBody body = RequestBody.create(JSON, GsonUtil.parseTypeToString(requestList));
        RetrofitFactory.getInstance().postAnswerLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<Integer>>() {
                    @Override
                    public void accept(BaseEntity<Integer> entity) throws Exception {
                        // Besides status 20000, the returned count must be non-null and positive;
                        // for example status 20000 with data 0 deletes nothing, and every row is
                        // sent again next time.
                        if (entity.status == 20000 && entity.data != null && entity.data > 0) {
                            dao.deleteInTx(logEntities);
                            LogUtils.e(TAG, "答题日志上传成功 " + logEntities.size());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, "答题日志上传失败 " + throwable);
                    }
                });
    }

    /**
     * 上传没网时保存在本地的互动照片（online 为 "0" 且 updateStatus 为 0）。
     * InteractPhotoPath 是照片文件路径（TakePhoeoActivity）或照片 base64（FaceCollectionActivity）。
     * 每条单独上传，成功后 updateStatus 改为 1（记录保留，播放页据此判断该点已拍过照）。
     */
    public static void postUpLoadByInteract() {
        final InteractPhotoLogEntityDao dao = App.getDaoSession().getInteractPhotoLogEntityDao();
        // Loads every row and filters in memory rather than in the query.
        List<InteractPhotoLogEntity> all = dao.loadAll();
        if (all == null) return;
        for (final InteractPhotoLogEntity entity : all) {
            // Only rows with online "0" and updateStatus 0 go out, so rows already flagged 1 are
            // not sent again.
            if (!"0".equals(entity.online) || entity.updateStatus != 0) continue;
            // A null or empty path has nothing to send.
            if (TextUtils.isEmpty(entity.InteractPhotoPath)) continue;

            RequestBody imgBody;
            String imgName;
            File file = new File(entity.InteractPhotoPath);
            // A path that names an existing regular file is sent as that file; anything else is
            // treated as base64 image data.
            if (file.isFile()) {
                imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                imgName = file.getName();
            } else {
                byte[] bytes;
                try {
                    // Text that is not valid base64 makes decode throw IllegalArgumentException;
                    // the row is skipped and keeps updateStatus 0.
                    bytes = Base64.decode(entity.InteractPhotoPath, Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    continue;
                }
                imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
                // Without a stored PhotoName, the part is named from the current time in
                // milliseconds plus ".jpg".
                imgName = TextUtils.isEmpty(entity.PhotoName) ? System.currentTimeMillis() + ".jpg" : entity.PhotoName;
            }
            // Nullable entity fields go through getNullableString, so a null becomes ""; photoType
            // and online are fixed values.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("classStuId", StringNullableUtils.getNullableString(entity.ClassStuId))
                    .addFormDataPart("photoType", "2")
                    .addFormDataPart("imgName", imgName)
                    .addFormDataPart("stuHourDetailId", StringNullableUtils.getNullableString(entity.StuHourDetailId))
                    .addFormDataPart("photoTime", StringNullableUtils.getNullableString(entity.PhotoTime))
                    .addFormDataPart("serialno", StringNullableUtils.getNullableString(entity.Serialno))
                    .addFormDataPart("photoPoint", StringNullableUtils.getNullableString(entity.PhotoPoint))
                    .addFormDataPart("online", "0")
                    .addFormDataPart("memberId", LocalModle.getMemberId());
            // The file part is added after the text fields, so it is the last entry in the parts
            // list.
            builder.addFormDataPart("interactPhoto", imgName, imgBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            // Sends one request per qualifying row. The loop does not wait for earlier uploads, so
            // replies can arrive in any order.
            RetrofitFactory.getInstance().uploadPic(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseEntity<String>>() {
                        @Override
                        public void accept(BaseEntity<String> result) throws Exception {
                            // On status 20000 the captured entity is flagged and updated, not
                            // deleted, so the row remains. Other statuses and errors leave
                            // updateStatus at 0 for a retry.
                            if (result.status == 20000) {
                                entity.updateStatus = 1;
                                dao.update(entity);
                                LogUtils.e(TAG, "互动照片上传成功 " + entity.id);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(TAG, "互动照片上传失败 " + throwable);
                        }
                    });
        }
    }
}
