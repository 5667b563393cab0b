/*
 * Loads the lesson comment options and posts a comment map for the LessonCommentContact view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LessonCommentContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

import java.util.Map;

public class LessonCommentPresenter extends RequestPresenter<LessonCommentContact.view> implements LessonCommentContact.presenter {
    public LessonCommentPresenter(LessonCommentContact.view view) {
        super(view);
    }

    @Override
    public void getLessionComments() {
        // Goes through quiet, while posting uses request.
        quiet(RetrofitFactory.getInstance().getLessionComments(), list -> getView().getLessionComments(list));
    }

    @Override
    public void postLessionXommnets(Map<String, Object> map) {
        // The caller's map is forwarded as is, with no key checks here.
        request(RetrofitFactory.getInstance().postLessionComments(map),
                integer -> getView().postLessionComments(integer));
    }
}
