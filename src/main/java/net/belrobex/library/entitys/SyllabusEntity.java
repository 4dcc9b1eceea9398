/*
 * Data object for one course entry, holding its name and its start date as a yyyy-MM-dd string.
 */
package net.belrobex.library.entitys;

/**
 * 课程表: 月历按开始日期标记有课程的日子
 */
public class SyllabusEntity extends BaseEntity {
    private String curriculumName;  //课程名
    /**
     * Kept as text, so callers must parse it before comparing dates.
     */
    private String startTime;   //开始日期 yyyy-MM-dd

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
