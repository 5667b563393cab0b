package com.talrodor.anquantaida.presenters;

import android.util.Base64;

import com.talrodor.anquantaida.contacts.FaceCollectionContract;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.talrodor.anquantaida.entity.BaseEntity;

/**
 * Face photos: whether a photo is required, and the upload of a taken photo. Employee photos go to
 * the employee upload, class-student photos to the common one; both answer with a message that the
 * view shows, together with the photo it may send again.
 */
public class FaceCollectionPresenter extends RequestPresenter<FaceCollectionContract.v> implements FaceCollectionContract.p {
    public FaceCollectionPresenter(FaceCollectionContract.v view) {
        super(view);
    }

    @Override
    public void postTakePhoto(String classStuId) {
        request(RetrofitFactory.getInstance().getIsTakePhoto(classStuId),
                entity -> getView().getTakePhotoSuccess(entity));
    }

    @Override
    public void getEmpIsTakePhoto(String deptEmpId) {
        request(RetrofitFactory.getInstance().getEmpIsTakePhoto(deptEmpId),
                entity -> getView().getEmpIsTakePhotoSuccess(entity));
    }

    /**
     * Employee photo. photoType "1" is the registration photo with empty lesson fields, "2" an
     * interaction photo tied to the lesson, its play serial and the photo point.
     */
    @Override
    public void postTakePhoto2(String base64, String memberId, String deptEmpId, String stuHourDetailId,
                               String playSerialNo, String photoPoint, String photoType, String imageName) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("deptEmpId", deptEmpId)
                .addFormDataPart("photoType", photoType)
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("stuHourDetailId", stuHourDetailId)
                .addFormDataPart("serialno", playSerialNo)
                .addFormDataPart("photoPoint", photoPoint)
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("online", "1");
        upload(RetrofitFactory.getInstance().uploadImg(photoParts(builder, base64, imageName)), base64);
    }

    /**
     * Class-student photo through the common upload, with the same fields as postTakePhoto2 plus the
     * class student. Empty optional fields are left out.
     */
    public void uploadPic(String base64, String memberId, String classStuId, String stuHourDetailId,
                          String playSerialNo, String photoPoint, String deptEmpId, String photoType, String imageName) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("classStuId", classStuId)
                .addFormDataPart("photoType", photoType)
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("online", "1");
        addIfSet(builder, "stuHourDetailId", stuHourDetailId);
        addIfSet(builder, "serialno", playSerialNo);
        addIfSet(builder, "photoPoint", photoPoint);
        addIfSet(builder, "deptEmpId", deptEmpId);
        upload(RetrofitFactory.getInstance().uploadPic(photoParts(builder, base64, imageName)), base64);
    }

    private static void addIfSet(MultipartBody.Builder builder, String name, String value) {
        if (value != null && value.length() > 0) {
            builder.addFormDataPart(name, value);
        }
    }

    private static List<MultipartBody.Part> photoParts(MultipartBody.Builder builder, String base64, String imageName) {
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64.decode(base64, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imageName, imgBody);
        return builder.build().parts();
    }

    /**
     * A refusal shows the server message through postTakePhotoError (no toast on top of it); a failed
     * request asks for a new photo.
     */
    private void upload(Observable<BaseEntity<String>> call, final String base64) {
        request(call, new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String message) {
                getView().postTakePhotoSuccess(message, base64);
            }

            @Override
            protected void onHandleError(String s) {
                getView().postTakePhotoError(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().postTakePhotoError("检测人脸失败,请重新拍摄");
            }
        });
    }
}
