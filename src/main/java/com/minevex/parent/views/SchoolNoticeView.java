/*
 * Load trigger plus callbacks receiving a SchoolNoticeEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.SchoolNoticeEntity;

import java.util.List;

public interface SchoolNoticeView {
    void getSchoolNotice();

    void success(List<SchoolNoticeEntity> schoolNoticeEntities);

    void failed(String msg);
}
