/*
 * Sends the SMS-code requests of the verification page. It gets a code for registration, binds or
 * changes the mobile of the stored member, and logs in by code with or without device details. The
 * member id for binding and changing comes from LocalModle. Both login variants report to the same
 * onResult callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.IdentifyCodeContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 短信验证码页：注册取码、绑定手机、修改手机、验证码登录。tag 是各请求附带的第二个标识：
 * 注册取码和绑定手机时为身份证号。
 */
public class IdentifyCodePresenter extends RequestPresenter<IdentifyCodeContact.view> implements IdentifyCodeContact.presenter {

    public IdentifyCodePresenter(IdentifyCodeContact.view view) {
        super(view);
    }

    @Override
    public void getVerificode(String phone, String idCard) {
        // The API takes idCard before phone, the reverse of this method's parameters.
        request(RetrofitFactory.getInstance().register(idCard, phone), s -> getView().onGetVerificode(s));
    }

    @Override
    public void modifyMobile(String phone, String verificode, String tag) {
        // The request is made of the phone, the code and the member id from LocalModle.
        request(RetrofitFactory.getInstance().modifyMobile(phone, verificode, LocalModle.getMemberId()),
                s -> getView().onModifyMobile(s));
    }

    @Override
    public void bindMobile(String phone, String verificode, String idCard) {
        // idCard comes first, then the phone, the code and the stored member id.
        request(RetrofitFactory.getInstance().bindMobile(idCard, phone, verificode, LocalModle.getMemberId()),
                entity -> getView().onbindMobile(entity));
    }

    /**
     * 验证码登录（不指定班级）：只返回会员、类型和 token
     */
    @Override
    public void getUserIn(String mobile, String checkCode, String tag) {
        request(RetrofitFactory.getInstance().logins(mobile, checkCode), entity -> getView().onResult(entity));
    }

    /**
     * 验证码登录（classStuId 为空时返回全部班级），参数次序同 ApiService.login
     */
    @Override
    public void getUserInfo(String classStuId, String mobile, String checkCode, int source, String phoneModel,
                            String deviceModel, String phoneVersion, String screenPixels) {
        request(RetrofitFactory.getInstance().login(classStuId, mobile, checkCode, source, phoneModel, deviceModel, phoneVersion, screenPixels),
                entity -> getView().onResult(entity));
    }
}
