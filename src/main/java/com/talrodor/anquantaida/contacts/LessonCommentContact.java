/*
 * Declares a lesson-comment contract: the presenter loads comments and posts a new one from a
 * Map<String, Object> of fields. The view gets the comment list and an Integer result for the
 * post.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.LessonCommentEntity;

import java.util.List;
import java.util.Map;

public interface LessonCommentContact {
    interface presenter extends BasePresenter{
        void getLessionComments();
        /**
         * Fields go in as an untyped map, so the compiler checks neither key names nor value
         * types.
         */
        void postLessionXommnets(Map<String, Object> map);
    }

    interface view extends BaseView {
        void getLessionComments(List<LessonCommentEntity> lessonCommentEntities);
        void postLessionComments(Integer lessonCommentPostEntity);
    }
}
