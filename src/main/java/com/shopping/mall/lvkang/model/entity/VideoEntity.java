/*
 * Immutable video row: image, name, content, time and web address, all strings set once by the
 * constructor and read through getters.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 视频列表的一行。
 */
public class VideoEntity {

    private String videoImage;
    private String videoName;
    private String videoContent;
    private String videoTime;
    private String videoWeb;

    /**
     * Five string arguments stored in field order; a swapped pair compiles but shows the wrong
     * text.
     */
    public VideoEntity(String videoImage, String videoName, String videoContent, String videoTime, String videoWeb) {
        this.videoImage = videoImage;
        this.videoName = videoName;
        this.videoContent = videoContent;
        this.videoTime = videoTime;
        this.videoWeb = videoWeb;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoWeb() {
        return videoWeb;
    }
}
