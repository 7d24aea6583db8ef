/*
 * Shows an entertainment hub with an image banner loaded from the server, a horizontal strip of
 * six built-in games, and tiles leading to a game area, a lottery screen or a notice. The banner
 * request goes through requestQueue with id 911 and onResponseListener. That listener shows a wait
 * dialog on start, fills the banner on success and hides the dialog on finish. get_index_ad runs
 * from initViews and again from every onResume. The game strip is built from the parallel arrays
 * at the end, and an item's position also picks the web address opened when it is tapped.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.userliushui.ChouJiangActivity;
import com.shopping.mall.lvkang.adapter.GameAdapter2;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.model.InderxPic;
import com.shopping.mall.lvkang.model.data.InderxPicData;
import com.shopping.mall.lvkang.model.entity.GameEntity;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.banner.BannerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentActivity extends BaseActivity {


    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_game_arera)
    RelativeLayout rl_game_arera;
    @BindView(R.id.rl_choujiang_arera)
    RelativeLayout rl_choujiang_arera;
    @BindView(R.id.rl_lvyou_arera)
    RelativeLayout rl_lvyou_arera;
    @BindView(R.id.rv_game_tujian)
    RecyclerView rv_game_tujian;

    Context context;
    InderxPic inderxpic;
    List<String> bannerList = new ArrayList<>();
    List<GameEntity> gelist = new ArrayList<>();
    GameAdapter2 adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        StatusBarUtil.fullScreen(this);
        ButterKnife.bind(this);
        // The application context is used to build intents and the adapter; the activity's own
        // startActivity launches them.
        context=getApplicationContext();
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Together with onResume, this means a fresh launch sends the banner request twice.
        get_index_ad();
        // gelist is filled before the adapter is created, so the adapter starts with all six
        // games.
        show_games();
        // One span in the horizontal direction gives a single sideways-scrolling row.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_game_tujian.setLayoutManager(manager);
        adapter = new GameAdapter2(gelist,context);
        rv_game_tujian.setAdapter(adapter);
        adapter.setOnItemListener(new GameAdapter2.OnItemListener() {
            @Override
            public void onClick(View v, int pos, GameEntity data) {
                // Each position opens one fixed game page in GameHfiveActivity. Positions follow
                // the order of the arrays used by show_games, so reordering those arrays changes
                // which address an item opens. Any position above 5 does nothing.
                if (pos ==0){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://feiji.kaivweb.com/");
                    startActivity(intent1);
                }else if (pos ==1){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://html5.7oo8.com/youxi/29/");
                    startActivity(intent1);
                }else if (pos ==2){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://html5.7oo8.com/youxi/8/");
                    startActivity(intent1);
                }else if (pos ==3){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://html5.7oo8.com/youxi/10/");
                    startActivity(intent1);
                }else if (pos ==4){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://html5.7oo8.com/youxi/1/");
                    startActivity(intent1);
                }else if (pos ==5){
                    //游戏详情
                    Intent intent1 = new Intent(context,GameHfiveActivity.class);
                    intent1.putExtra("url","http://html5.7oo8.com/youxi/5/");
                    startActivity(intent1);
                }

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the banner every time the screen returns to the foreground.
        get_index_ad();
    }
    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        rl_game_arera.setOnClickListener(this);
        rl_choujiang_arera.setOnClickListener(this);
        rl_lvyou_arera.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.rl_game_arera:
                Intent intent1 = new Intent(context,GameArearActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_choujiang_arera:
                Intent intent2 = new Intent(context, ChouJiangActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_lvyou_arera:
                // The travel tile only shows a notice and opens nothing.
                toast("暂未开放");
                break;
        }
    }
    private void get_index_ad() {
        // Without a connection only a toast is shown, and the banner keeps whatever it showed
        // before.
        if (!ConsUtils.isNetworkConnected(context)) {

            toast(getString(R.string.str_no_network));

        } else {

            // Each call creates a new dialog and replaces mWaitDialog, which onStart and onFinish
            // then use.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INDEX_AD2, RequestMethod.POST);

            // Eight-second limits for both connecting and reading.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);


            // 911 is the request id that onSucceed checks; responses under any other id are
            // ignored there.
            requestQueue.add(911, request, onResponseListener);
        }
    }
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // Showing is skipped when the dialog is already visible or the activity is finishing.
            if (mWaitDialog != null&&!mWaitDialog.isShowing()) {
                if (!isFinishing()) {
                    mWaitDialog.show();
                }
            }
        }
        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what==911) {
                // Only HTTP 200 is handled; any other code reaching onSucceed leaves the banner as
                // it was.
                if(response.getHeaders().getResponseCode()==200){
                    inderxpic = json.fromJson(response.get(), InderxPic.class);
                    // The response code is compared as the string "0", not as a number.
                    if ("0".equals(inderxpic.getCode())) {

                        bannerView.setBannerStyle(BannerView.CIRCLE_INDICATOR);
                        // Clearing first keeps repeated loads from onResume from stacking images;
                        // if the new data is empty, setImages is not called and the banner keeps
                        // its previous images.
                        bannerList.clear();
                        if (inderxpic.getData().size() > 0) {
                            for (int i = 0; i < inderxpic.getData().size(); i++) {
                                bannerList.add(inderxpic.getData().get(i).getImage());
                            }
                            bannerView.setImages(bannerList);
                            // The banner advances every 4000 ms.
                            bannerView.setDelayTime(4000);
                        }

                    } else {
                        toast(inderxpic.getMsg());
                    }

                }

            }



        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Any failure only shows a toast; the banner and list are unchanged.
            toast("网络或服务器出问题了额");
        }
        @Override
        public void onFinish(int what) {
            // Dismissed only if it is showing, so a dialog that onStart skipped is left alone.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * Entry i of gameNames, gamedetails, gameplayers and classPics together describe one game, at
     * position i of the strip.
     */
    String[] gameNames = {"雷霆战机，激情无限", "开心消消乐", "跑男向前冲", "躲避小方块", "我爱盖房子","圣诞老人送礼物"};
    String[] gamedetails = {"雷霆战机，界面优美，战斗激烈，打击感强，是一款不错的手游", "开心消消乐，官方良心制作，操作简单，三个连在一起就可以消除",
            "跑男向前冲是一款益智休闲类小游戏，考验了玩家平衡和感觉的操作，十分不错",
            "躲避小方块同样作为一款休闲小游戏，充分考验了玩家平衡感的操作以及反映能力...",
            "盖房子是一款休闲益智类小游戏，操作简单，界面优美，十分不错...",
            "圣诞老人送礼物一款休闲游戏，测试玩家预感和准率，附带音乐，共有几十关等着你来闯"};
    /**
     * Player counts are kept as strings and passed to the entity unchanged.
     */
    String[]gameplayers={"32586","45636","86950","3258","6896","896340"};
    String[] classPics = {
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550490563932&di=50bdae2d4156279c8afd1f7a04232689&imgtype=0&src=http%3A%2F%2Fimgsa.baidu.com%2Fexp%2Fw%3D500%2Fsign%3D7e8a08b7a51ea8d38a227404a70b30cf%2Fdcc451da81cb39dbfb8dd85ad3160924ab183068.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491083494&di=c8bb082642fe73db0c9c45995b077bdc&imgtype=0&src=http%3A%2F%2Fimg4.2345.com%2Fduoteimg%2Fdtnew_newsup_img%2F20180724%2F20180724150248_85670.png",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491309593&di=39c0a948295163c9af79de193d442b99&imgtype=0&src=http%3A%2F%2Fimg1.cache.netease.com%2Fcatchpic%2F3%2F3E%2F3E3A76378B249AEE72ACA4017879C26E.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491547506&di=f91053f36b796eea6912c7835d9df847&imgtype=0&src=http%3A%2F%2Fimg.25pp.com%2Fuploadfile%2Fapp%2Fcapture%2Fiphone6p%2F20170621%2F1497982732378285.jpeg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491729484&di=f8e8c742590a3d12e8fa93069b240655&imgtype=0&src=http%3A%2F%2Fimg3.3454.com%2Fimgs%2F201901%2F1547692430892.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561350771098&di=6d1c4e6939434319e16b97c64bfcbcd3&imgtype=0&src=http%3A%2F%2Fimg.smzy.com%2Fimges%2F2017%2F0201%2F20170201015956229.jpg"};

    private void show_games() {
        // The bound 6 is fixed, so each of the four arrays needs at least six entries; a shorter
        // one throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            GameEntity ge = new GameEntity();
            ge.setGameImage(classPics[i]);
            ge.setGameNname(gameNames[i]);
            ge.setGameRemark(gamedetails[i]);
            ge.setPlayerNum(gameplayers[i]);
            gelist.add(ge);
        }
    }
}
