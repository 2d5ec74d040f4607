/*
 * Header row of a category page. The constructor takes the teacher details and a followed flag.
 * setFollowed changes that flag in place, so the same item can reflect a follow or unfollow
 * without being rebuilt. The setters can replace the teacher details and the follow record later.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;

public class CateHeaderItem extends BaseCateItem {


    private boolean                            mFollowed                       = false;
    private RpTeachersShowBean                 mRpTeachersShowBean;
    /**
     * The constructor leaves this unset, so it stays null until setTeacherFollowBean is called.
     */
    private RpTeacherFollowListBean.TeacherFollowBean mTeacherFollowBean;

    public CateHeaderItem(RpTeachersShowBean rpTeachersShowBean, boolean hasFollow) {
        super(TYPE_HEADER);
        mRpTeachersShowBean = rpTeachersShowBean;
        mFollowed = hasFollow;
    }

    public boolean isFollowed() {
        return mFollowed;
    }

    public void setFollowed(boolean followed) {
        mFollowed = followed;
    }

    public RpTeachersShowBean getRpTeachersShowBean() {
        return mRpTeachersShowBean;
    }

    public void setRpTeachersShowBean(RpTeachersShowBean rpTeachersShowBean) {
        mRpTeachersShowBean = rpTeachersShowBean;
    }

    public RpTeacherFollowListBean.TeacherFollowBean getTeacherFollowBean() {
        return mTeacherFollowBean;
    }

    public void setTeacherFollowBean(RpTeacherFollowListBean.TeacherFollowBean teacherFollowBean) {
        mTeacherFollowBean = teacherFollowBean;
    }
}
