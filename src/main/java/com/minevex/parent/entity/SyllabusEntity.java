/*
 * Extends the library's lesson entity with a note in three forms (text, a voice clip with its
 * length, and images), each readable here only through a getter.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.ImageEntity;

/**
 * 课程表的一节课, with its note as text, voice and images.
 */
public class SyllabusEntity extends net.belrobex.library.entitys.SyllabusEntity {

    private String content;
    private String voiceUrl;
    /**
     * voiceSecond counts whole seconds; left unset it reads 0.
     */
    private int voiceSecond;
    private List<ImageEntity> imgList;

    public String getContent() {
        return content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public List<ImageEntity> getImgList() {
        return imgList;
    }
}
