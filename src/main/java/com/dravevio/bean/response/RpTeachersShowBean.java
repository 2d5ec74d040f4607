package com.dravevio.bean.response;

import java.util.List;

/**
 * Details of one teacher together with the teacher's courses, course attachments and moments.
 * The lists reuse the row types of the matching list beans.
 */
public class RpTeachersShowBean {

    /**
     * id : string
     * name : string
     * avatar : string
     * background : string
     * resume : string
     * summary : string
     * courses : [{}]
     * courseAttachments : [{}]
     * moments : [{}]
     */

    private String id;
    private String name;
    private String avatar;
    /**
     * Header background image.
     */
    private String background;
    private String resume;
    private String summary;
    /**
     * Some callers call size() on courses and courseAttachments without a null check.
     */
    private List<RpCoursesListBean.Course> courses;
    private List<RpCourseAttachmentsListBean.Attachment> courseAttachments;
    private List<RpMomentsBean.MomentBean> moments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getResume() {
        return resume;
    }

    public String getSummary() {
        return summary;
    }

    public List<RpCoursesListBean.Course> getCourses() {
        return courses;
    }

    public List<RpCourseAttachmentsListBean.Attachment> getCourseAttachments() {
        return courseAttachments;
    }

    public List<RpMomentsBean.MomentBean> getMoments() {
        return moments;
    }
}
