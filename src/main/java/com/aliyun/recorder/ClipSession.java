/*
 * Keeps the clips of one recording session in memory and mirrors them into a project file inside a
 * per-session directory named from the current time. Adding a clip updates the list, the running
 * duration and the project file, in that order. Deleting removes entries from the list and the
 * project file at once, while the clip media files are deleted later on a serial background
 * executor.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.aliyun.common.project.Clip;
import com.aliyun.common.project.Project;
import com.aliyun.common.project.ProjectUtil;
import com.aliyun.common.utils.FileUtils;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.media.recorder.ClipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
* 管理一次录制过程中的Clip
*/
class ClipSession implements ClipManager{
    private File projectDir;
    private CopyOnWriteArrayList<Clip> clips;
    /**
     * Sum of getDurationMilli over the clips in the list, kept in step by addClip, deleteLastPart
     * and deleteAllParts.
     */
    private int duration;
    /**
     * Only stored. The project's gop comes from the clip's own getGop.
     */
    private int gop;
    private int maxDuration;
    private JSONSupportImpl jsonSupport;

    public ClipSession(Context context) {
        clips = new CopyOnWriteArrayList<>();
        // Integer.MAX_VALUE until setMaxDuration runs. This class only stores and returns it.
        maxDuration = Integer.MAX_VALUE;
        jsonSupport = new JSONSupportImpl();
        projectDir = ProjectUtil.newProjectDir(context, System.currentTimeMillis());
        if (!projectDir.exists()) {
            projectDir.mkdirs();
        }
    }

    /**
     * 设置最大时长
     */
    @Override
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * 设置gop
     */
    @Override
    public void setGop(int gop) {
        this.gop = gop;
    }

    /**
     * 已录制的片段数
     * @return int
     */
    @Override
    public int getPartCount() {
        return clips.size();
    }

    /**
     * 删除最后一段clip及其文件
     */
    @Override
    public void deleteLastPart() {
        if (clips.size() == 0) {
            return;
        }
        // The list and duration change at once and the project file changes synchronously, but the
        // media file goes later. So getPartCount drops before the file is gone.
        Clip clip = clips.remove(clips.size() - 1);
        duration -= clip.getDurationMilli();
        // 同时还要删除project中的对应的Clip
        removeLastClipFromProject();
        deleteFilesAsync(new String[]{clip.getPath()});
    }

    /**
     * 删除全部clip及其文件
     */
    @Override
    public void deleteAllParts() {
        // 删除Project文件
        deleteProjectFile();
        for (Clip c : clips) {
            deleteFilesAsync(new String[]{c.getPath()});
        }
        // Each task has already captured its path, so clearing the list does not affect the
        // pending deletions.
        clips.clear();
        duration = 0;
    }

    /**
     * 当前已录制的总时长
     * @return int
     */
    @Override
    public int getCurrentDuration() {
        return duration;
    }

    /**
     * 最大时长
     * @return int
     */
    @Override
    public int getMaxDuration() {
        return maxDuration;
    }

    /**
     * SERIAL_EXECUTOR runs these tasks one at a time, in the order they were submitted.
     */
    private void deleteFilesAsync(String[] paths) {
        new DeleteFilesTask(this, paths).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void addClip(Clip clip) {
        clips.add(clip);
        duration += clip.getDurationMilli();
        saveClipToProject(clip);
    }

    public Uri getProjectUri() {
        return Uri.fromFile(Project.getProjectFile(projectDir));
    }

    /**
     * Returns the live list. Adding or removing through it skips the duration count and the
     * project file.
     */
    public CopyOnWriteArrayList<Clip> getClips() {
        return clips;
    }

    @Override
    public List<String> getPartPaths() {
        List<String> paths = new ArrayList<>();
        for (Clip clip : clips) {
            paths.add(clip.getPath());
        }

        return paths;
    }


    /**
     * Reads, changes and rewrites the project file. If no project can be read, a new one takes its
     * canvas size, gop and quality from this clip, so the first clip after the file goes missing
     * sets them and later clips are only appended.
     */
    private void saveClipToProject(Clip clip) {
        Project project = ProjectUtil.readProject(Project.getProjectFile(projectDir), jsonSupport);
        if (project == null) {
            project = new Project();
            project.setCanvasSize(clip.getMediaWidth(), clip.getMediaHeight());
            project.setGop(clip.getGop());
            project.setVideoQuality(clip.getQuality());
        }

        project.getPrimaryTrack().addClip(clip);
        ProjectUtil.writeProject(project, Project.getProjectFile(projectDir), jsonSupport);
    }

    private void removeLastClipFromProject() {
        Project project = ProjectUtil.readProject(Project.getProjectFile(projectDir), jsonSupport);
        if (project == null) {
            return;
        }
        project.getPrimaryTrack().removeLastClip();
        // An emptied track deletes the file instead of writing an empty project, so the next
        // addClip starts a fresh project.
        if (project.getPrimaryTrack().getClipList().size() == 0) {
            FileUtils.deleteFile(Project.getProjectFile(projectDir));
        } else {
            ProjectUtil.writeProject(project, Project.getProjectFile(projectDir), jsonSupport);
        }
    }

    private void deleteProjectFile() {
        FileUtils.deleteFile(Project.getProjectFile(projectDir));
    }
}
