/*
 * Creates a new MediaPlayer on the application context for each call, so overlapping calls play
 * side by side. Each player releases itself when playback completes.
 */
package com.shopping.mall.lvkang.utils;

import android.media.MediaPlayer;

import com.shopping.mall.lvkang.application.MyApplication;

/**
 * 播放提示音。
 */
public class SoundUtils {

    /**
     * 播放 res/raw 下的声音一次，播完释放
     */
    public static void playSound(int rawId) {
        MediaPlayer player = MediaPlayer.create(MyApplication.getContext(), rawId);
        // create returns null when the resource can't be prepared; in that case nothing plays.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
