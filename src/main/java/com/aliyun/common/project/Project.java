/*
 * Plain data object for a recording project: canvas size, gop, video quality and one primary track
 * of clips. ProjectUtil reads and writes it as JSON in the file that getProjectFile names, so its
 * field names become the JSON keys.
 */
package com.aliyun.common.project;

import com.aliyun.struct.common.VideoQuality;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录制工程：画布尺寸、gop、质量和主轨道上的片段，以 JSON 存在工程目录里
 */
public class Project {
    private static final String PROJECT_FILE = "project.json";

    private int canvasWidth;
    private int canvasHeight;
    private int gop;
    private VideoQuality videoQuality;
    private Track primaryTrack = new Track();

    /**
     * Only builds the path; the directory and the file are neither created nor checked.
     */
    public static File getProjectFile(File projectDir) {
        return new File(projectDir, PROJECT_FILE);
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public Track getPrimaryTrack() {
        return primaryTrack;
    }

    /**
     * 按录制顺序排列的片段
     */
    public static class Track {
        private List<Clip> clipList = new ArrayList<>();

        public void addClip(Clip clip) {
            clipList.add(clip);
        }

        /**
         * An empty track is left as it is instead of throwing.
         */
        public void removeLastClip() {
            if (!clipList.isEmpty()) {
                clipList.remove(clipList.size() - 1);
            }
        }

        /**
         * Returns the live list, so edits made through it change the track.
         */
        public List<Clip> getClipList() {
            return clipList;
        }
    }
}
