/*
 * Plays one fixed network video in a VideoView and shows a list of video entries fetched from the
 * server below it. onCreate binds the views, sets up the player and its listeners, attaches
 * goodslist to the list through a header/footer wrapper, and starts the list request, whose
 * callback fills goodslist and refreshes the wrapper. The lifecycle methods save the playback
 * position on pause and seek back to it on resume. A toggle button switches the player between a
 * full-parent layout and a centred one 50 pixels smaller than the screen in each direction.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.VideoAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.VideoBeen;
import com.shopping.mall.lvkang.model.entity.VideoEntity;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rv_videorecycler)
    RecyclerView rv_videorecycler;

    @BindView(R.id.tv_allping)
    TextView tv_allping;

    //视频播放
    private MediaController mediaController;
    private VideoView videoView;
    /**
     * Holds the playback position in milliseconds, saved in onPause. It is -1 once onResume has
     * restored it; its initial 0 makes the first onResume also seek to 0 and start.
     */
    private int intPositionWhenPause;
    private ProgressBar progressBar;
    Context context ;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * This same list instance is given to VideoAdapter, so the request callback adds rows by
     * appending here and notifying the wrapper.
     */
    List<VideoEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Counts toggle clicks; its parity picks the layout. Starting at 1, the first click makes it 2
     * (even), so the centred layout is applied.
     */
    int num = 1;
    /**
     * initVideoView must run before the toggle or lifecycle callbacks use videoView, and the
     * wrapper must exist before show_video_qiye's callback notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        context = getApplicationContext();
        initVideoView();
        te_sendmessage_title.setText("视频播放");
        StaggeredGridLayoutManager layoutmanger  = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL );
        rv_videorecycler.setLayoutManager(layoutmanger);
        VideoAdapter  recycleradpter = new VideoAdapter(goodslist, context);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(recycleradpter);
        rv_videorecycler.setAdapter(headerAndFooterWrapper);
        show_video_qiye();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_allping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Trace: 2 is even, so the text becomes 大屏 with the centred layout; 3 is odd,
                   // so it becomes 小屏 with the full layout and a grey text colour, and so on
                   // alternately.
                   num++;
                   if (num%2!=0){
                       tv_allping.setText("小屏");
                       setVideoViewLayoutParams(1);
                       tv_allping.setTextColor(Color.rgb(100,97,97));
                   }
                   else {
                       tv_allping.setText("大屏");
                       setVideoViewLayoutParams(2);
                   }
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Starts playback each time the activity becomes visible, using the URI set in
        // initVideoView.
        videoView.start();
        videoView.setFocusable(true);
    }
    private HashMap<String, Object> setBody1() {
        HashMap<String, Object> body = new HashMap<>();
        // The list request sends only this fixed type value.
        body.put("type" , "2");
        return body;
    }
    private void show_video_qiye(){
        RetrofitFactory.getInstance().show_index_video(setBody1()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The body arrives as a generic Object, so Gson writes it back to JSON and then
                // parses that JSON into VideoBeen.
                Log.e("response",gson.toJson(response.body()) );
                if (response.isSuccessful()){
                    VideoBeen  vb = gson.fromJson(gson.toJson(response.body()),new TypeToken<VideoBeen>(){}.getType());
                    if  (vb != null && vb.data != null && vb.data.size()>0){
                        for (int i  = 0 ;i<vb.data.size();i++){
                            // Concatenating with "" turns a null field into the text "null" rather
                            // than passing null to VideoEntity.
                            VideoEntity  vi = new VideoEntity(""+vb.data.get(i).getImg(),""+vb.data.get(i).getTitle(),""+vb.data.get(i).getContent(),""+vb.data.get(i).getAdd_time(),""+vb.data.get(i).getLink());
                            goodslist.add(vi);
                        }
                    }
                    else {
                        ToastUtil.makeText(context,"暂时还没有视频额");
                    }
                }
                // Runs for unsuccessful responses too, when goodslist is unchanged.
                headerAndFooterWrapper.notifyDataSetChanged();
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void initVideoView() {
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        videoView = (VideoView) this.findViewById(R.id.videoView);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // A timeout of 0 keeps the controller showing until hide is called.
        mediaController.show(0);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);

        Uri uri = Uri.parse("http://203.0.113.10/80s.mp4");
        videoView.setVideoURI(uri);
        // Playback starts in the centred layout, matching the 大屏 label the first toggle click
        // sets.
        setVideoViewLayoutParams(2);

    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The first switch classifies what and the second classifies extra, logging each. Every
        // path except a malformed-stream extra shows the progress bar, and the first switch has
        // already shown it in any case.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                // 媒体服务器死机
                Log.e("text", "媒体服务器死机");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                // 发生其它未知错误
                Log.e("text", "发生未知错误");
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                Log.e("text", "onError+" + what);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }

        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                // 文件或网络相关的IO操作错误
                Log.e("text", "文件或网络相关的IO操作错误");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                // 比特流编码标准或文件不符合相关规范
                Log.e("text", "比特流编码标准或文件不符合相关规范");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                progressBar.setVisibility(View.VISIBLE);
                Log.e("text", "操作超时");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                // 比特流编码标准或文件符合相关规范,但媒体框架不支持该功能
                Log.e("text", "比特流编码标准或文件符合相关规范,但媒体框架不支持该功能");
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                Log.e("text", "onError+" + extra);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // is called next, and onCompletion here does nothing.
        return false;
    }

    //1是全屏，2是非全屏
    public void setVideoViewLayoutParams(int paramsType){
        // Example for the centred layout: on a 1080x1920 screen the player gets 1030x1870 pixels,
        // centred in its RelativeLayout parent.
        if(paramsType ==1){
            //全屏模式，直接铺满屏幕
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoView.setLayoutParams(layoutParams);
        } else{
            //屏幕尺寸各减50像素，居中显示
            DisplayMetrics displayMetrics =new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int videoHeight = displayMetrics.heightPixels-50;
            int videoWidth = displayMetrics.widthPixels-50;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoWidth,videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position must be read before stopPlayback, which releases the player.
        intPositionWhenPause = videoView.getCurrentPosition();
        videoView.stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the player stopped in onPause, seeks to the saved position and marks it
        // consumed with -1, so a later onResume without a new pause skips this block.
        if(intPositionWhenPause >=0){
            videoView.resume();
            videoView.seekTo(intPositionWhenPause);
            videoView.start();
            intPositionWhenPause = -1;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Hides the loading bar once the stream is ready; onError shows it again.
        progressBar.setVisibility(View.GONE);
    }
}
