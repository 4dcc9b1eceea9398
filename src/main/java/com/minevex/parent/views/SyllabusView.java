/*
 * Declares view callbacks: a syllabus request, success with a SyllabusEntity list, and failure
 * text.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.SyllabusEntity;

import java.util.List;

public interface SyllabusView {

    void getSyllabus();

    void success(List<SyllabusEntity> list);

    void failed(String error);
}
