/*
 * Builds a fixed list of six mini-games and shows it, and opens the chosen game in
 * GameHfiveActivity. onCreate binds the views and then calls initViews, which fills gelist from
 * four parallel arrays through show_games and hands that list to a GameAdapter. A tap on a row
 * maps the row position to a page address that is passed as the "url" extra. The back button
 * reaches onClick through the listener that initEvents registers.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.GameAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.model.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

public class GameArearActivity extends BaseActivity {

    GameAdapter adapter;
    Context context;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rv_gamerecyclerview)
    RecyclerView rv_gamerecyclerview;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Filled once by show_games and given to the adapter as its data, so it must be complete
     * before the adapter is built.
     */
    List<GameEntity> gelist = new ArrayList<>();
    /**
     * gameNames, gamedetails, gameplayers and classPics are parallel arrays: index i of each
     * describes the same game. show_games reads indices 0 to 5, so each array needs at least six
     * entries.
     */
    String[] gameNames = {"雷霆战机，激情无限","开心消消乐","跑男向前冲","躲避小方块","我爱盖房子","圣诞老人送礼物"};
    String[] gamedetails = {"雷霆战机，界面优美，战斗激烈，打击感强，是一款不错的手游",
            "开心消消乐，官方良心制作，操作简单，三个连在一起就可以消除",
            "跑男向前冲是一款益智休闲类小游戏，考验了玩家平衡和感觉的操作，十分不错",
            "躲避小方块同样作为一款休闲小游戏，充分考验了玩家平衡感的操作以及反映能力...",
            "盖房子是一款休闲益智类小游戏，操作简单，界面优美，十分不错...",
            "圣诞老人送礼物一款休闲游戏，测试玩家预感和准率，附带音乐，共有几十关等着你来闯"};
    /**
     * Player counts are kept as strings and passed to setPlayerNum unchanged.
     */
    String[] gameplayers = {"32586","45636","86950","3258","6896","896340"};
    String[] classPics =  {"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550490563932&di=50bdae2d4156279c8afd1f7a04232689&imgtype=0&src=http%3A%2F%2Fimgsa.baidu.com%2Fexp%2Fw%3D500%2Fsign%3D7e8a08b7a51ea8d38a227404a70b30cf%2Fdcc451da81cb39dbfb8dd85ad3160924ab183068.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491083494&di=c8bb082642fe73db0c9c45995b077bdc&imgtype=0&src=http%3A%2F%2Fimg4.2345.com%2Fduoteimg%2Fdtnew_newsup_img%2F20180724%2F20180724150248_85670.png",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491309593&di=39c0a948295163c9af79de193d442b99&imgtype=0&src=http%3A%2F%2Fimg1.cache.netease.com%2Fcatchpic%2F3%2F3E%2F3E3A76378B249AEE72ACA4017879C26E.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491547506&di=f91053f36b796eea6912c7835d9df847&imgtype=0&src=http%3A%2F%2Fimg.25pp.com%2Fuploadfile%2Fapp%2Fcapture%2Fiphone6p%2F20170621%2F1497982732378285.jpeg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1550491729484&di=f8e8c742590a3d12e8fa93069b240655&imgtype=0&src=http%3A%2F%2Fimg3.3454.com%2Fimgs%2F201901%2F1547692430892.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561350771098&di=6d1c4e6939434319e16b97c64bfcbcd3&imgtype=0&src=http%3A%2F%2Fimg.smzy.com%2Fimges%2F2017%2F0201%2F20170201015956229.jpg"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_arear);
        ButterKnife.bind(this);
        context = getApplicationContext();
        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("游戏专区");
        // Runs before the adapter is created so that the adapter starts with all six entries;
        // nothing calls notifyDataSetChanged afterwards.
        show_games();
        // A staggered grid with one column lays the items out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_gamerecyclerview.setLayoutManager(manager);
        adapter = new GameAdapter(gelist,context);
        rv_gamerecyclerview.setAdapter(adapter);

        adapter.setOnItemListener(new GameAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, GameEntity data) {
                // Row order matches the index order used in show_games, so row i opens game i.
                // Each branch differs only in the "url" extra. A position outside 0 to 5 starts
                // nothing.
                if(pos == 0)
                {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://feiji.kaivweb.com/");
                    startActivity(intent);
                }
                else if(pos == 1) {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://html5.7oo8.com/youxi/29/");
                    startActivity(intent);
                }
                else if (pos == 2)
                {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://html5.7oo8.com/youxi/8/");
                    startActivity(intent);
                }
                else if(pos == 3)
                {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://html5.7oo8.com/youxi/10/");
                    startActivity(intent);
                }
                else if(pos == 4)
                {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://html5.7oo8.com/youxi/1/");
                    startActivity(intent);
                }
                else if(pos == 5)
                {
                    Intent intent = new Intent(context,GameHfiveActivity.class);
                    intent.putExtra("url","http://html5.7oo8.com/youxi/5/");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initEvents() {
        // Registers the activity itself as the click listener, so back-button taps arrive in
        // onClick below.
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only rl_back is handled here; any other view id falls through without doing anything.
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
        }
    }

    private void show_games()
    {
        // The bound of 6 must match the array lengths. Adding a game means extending all four
        // arrays, this bound and the click branches together.
        for(int i = 0;i < 6; i++)
        {
            GameEntity ge = new GameEntity();
            ge.setGameImage(classPics[i]);
            ge.setGameNname(gameNames[i]);
            ge.setGameRemark(gamedetails[i]);
            ge.setPlayerNum(gameplayers[i]);
            gelist.add(ge);
        }
    }
}
