/*
 * Requests one page of a class timetable through the SyllabusServiceImpl singleton, and reports
 * the list to the SyllabusView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.SyllabusServiceImpl;
import com.minevex.parent.views.SyllabusView;

import java.util.HashMap;
import java.util.Map;

public class SyllabusPresenters {

    private SyllabusView syllabusView;

    public SyllabusPresenters(SyllabusView syllabusView) {
        this.syllabusView = syllabusView;
    }

    /**
     * Keyed by classId rather than studentId, unlike the other paged requests in these presenters;
     * page goes under pageIndex.
     */
    public void getSyllabus(String classId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageIndex", page);
        SyllabusServiceImpl.getInstance().getSyllabus(syllabusView, params);
    }
}
