/*
 * Builds a fixed five-row list from one CSData: row 0 is an auto-scrolling banner pager, row 1 a
 * four-column grid, row 2 five image tiles, and rows 3 and 4 two-column grids titled by their
 * position. getView picks the row kind through getItemViewType, keeps holders in each view's tag,
 * and reads the detail list of the same index from the data. A Timer thread drives the banner by
 * posting messages to handler, which changes the page on the handler's thread. currentPosition,
 * needSwitch and timer are the state those paths share, and stopAutoScroll ends the cycle.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.commonlibrary.adapter.recyclerview.CommonRecyclerAdapter;
import com.dh.commonlibrary.decoration.SpacingItemDecoration;
import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.LogUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.helper.WebJumper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CSAdapter extends BaseAdapter {

    private Context context;
    private CSData data;

    /**
     * The four type constants run from 0 to 3, which matches getViewTypeCount, and they are the
     * case labels used in getView.
     */
    private final int bannerType=0;
    private final int navType=1;
    private final int hotType=2;
    private final int emotionType=3;
    /**
     * One timer for the whole adapter; getView creates it only while it is null, so binding the
     * banner again does not add a second schedule.
     */
    private Timer timer;
    /**
     * A Handler built with no Looper argument belongs to the thread that creates the adapter, so
     * page changes sent from the timer thread run there. A message with what 1 carries the target
     * page in arg1 and the banner holder in obj.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch(msg.what){
                case 1:
                    BannerViewHolder holder = (BannerViewHolder)msg.obj;
                    // Page 0 is only reached by wrapping from the last page, so that jump skips
                    // the animation, while forward steps animate.
                    if(msg.arg1!=0){
                        holder.viewPager.setCurrentItem(msg.arg1);
                    }else{//false 不显示动画
                        holder.viewPager.setCurrentItem(msg.arg1, false);
                    }
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Index of the banner page shown last. It is written by the page listener, by
     * setCurrentPosition, and by the timer task when it wraps.
     */
    private int currentPosition=0;
    //默认滚动的步长
    private final int defaultStep = 1;
    //滚动时间间隔
    private final int scrollIntervalMs = 5000;
    /**
     * When false, timer ticks still run but send no message, so the banner stays on its page
     * without the timer being cancelled.
     */
    private boolean needSwitch=true;

    public CSAdapter(Context context){
        this.context = context;
    }

    public void setNeedSwitch(boolean needSwitch){
        LogUtils.logInfo("dh", "needSwitch:"+needSwitch);
        this.needSwitch = needSwitch;
    }

    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    /**
     * Cancels the timer and drops queued page messages. The next banner bind with more than one
     * page starts a new timer.
     */
    public void stopAutoScroll(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        handler.removeMessages(1);
    }

    /**
     * Only stores the reference; the rows change once notifyDataSetChanged runs. Until data is
     * set, getCount reports 0.
     */
    public void setData(CSData data) {
        this.data = data;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int type=0;
        switch(position){
            case 0:
                type = bannerType;
                break;
            case 1:
                type = navType;
                break;
            case 2:
                type=hotType;
                break;
            case 3:
            case 4:
                type = emotionType;
                break;
            default:
                type = super.getItemViewType(position);
                break;
        }
        return type;
    }

    @Override
    public int getCount() {
        // Five rows once data is set. Rows read data.getData() at indexes 0 to 4, so that list
        // needs at least five entries.
        return data==null?0:5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        BannerViewHolder bannerHolder=null;
        NavViewHolder navHolder=null;
        HotViewHolder hotHolder=null;
        EmotionViewHolder emotionHolder=null;
        // A fresh view gets its holder built and stored as the tag. A recycled view of the same
        // type hands it back through getTag.
        if(convertView==null){
            switch(type){
                case bannerType:
                    bannerHolder = new BannerViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_cs_banner, null);
                    bannerHolder.viewPager = convertView.findViewById(R.id.viewpager);
                    // Records the page the user or the timer lands on, so the next tick steps on
                    // from there.
                    bannerHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            currentPosition=position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    bannerHolder.indicator = convertView.findViewById(R.id.circlePageIndicator);
                    convertView.setTag(bannerHolder);
                    break;
                case navType:
                    navHolder = new NavViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_cs_nav, null);
                    navHolder.navList = convertView.findViewById(R.id.recyclerView_item_nav);
                    navHolder.navList.setNestedScrollingEnabled(false);
                    convertView.setTag(navHolder);
                    break;
                case hotType:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_cs_hot, null);
                    // Listeners are set only once per view and read the item from the tag, so
                    // later binds only retag the images.
                    hotHolder = new HotViewHolder(convertView);
                    hotHolder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseCSItem bean = (BaseCSItem)v.getTag(R.id.itemView_tag);
                            WebJumper.openWebItem(context, bean, "测算");
                        }
                    });
                    hotHolder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseCSItem bean = (BaseCSItem)v.getTag(R.id.itemView_tag);
                            WebJumper.openWebItem(context, bean, "测算");
                        }
                    });
                    hotHolder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseCSItem bean = (BaseCSItem)v.getTag(R.id.itemView_tag);
                            WebJumper.openWebItem(context, bean, "测算");
                        }
                    });
                    hotHolder.iv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseCSItem bean = (BaseCSItem)v.getTag(R.id.itemView_tag);
                            WebJumper.openWebItem(context, bean, "测算");
                        }
                    });
                    hotHolder.iv5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseCSItem bean = (BaseCSItem)v.getTag(R.id.itemView_tag);
                            WebJumper.openWebItem(context, bean, "测算");
                        }
                    });
                    convertView.setTag(hotHolder);
                    break;
                case emotionType:
                    emotionHolder = new EmotionViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_jingxuan_cs, null);
                    emotionHolder.title = convertView.findViewById(R.id.tv_cs_emotion_title);
                    emotionHolder.layout = convertView.findViewById(R.id.layout_emotion);
                    emotionHolder.list = convertView.findViewById(R.id.recyclerView_emotion);
                    emotionHolder.list.setNestedScrollingEnabled(false);
                    convertView.setTag(emotionHolder);
                    break;
            }
        }else{
            switch(type){
                case bannerType:
                    bannerHolder = (BannerViewHolder) convertView.getTag();
                    break;
                case navType:
                    navHolder = (NavViewHolder) convertView.getTag();
                    break;
                case hotType:
                    hotHolder = (HotViewHolder) convertView.getTag();
                    break;
                case emotionType:
                    emotionHolder = (EmotionViewHolder) convertView.getTag();
                    break;
            }
        }
        // The row's position indexes data.getData(), so rows 3 and 4 read different detail lists
        // through the same emotion layout.
        final List<BaseCSItem> details = data.getData().get(position).getDetail();
        switch(type){
            case bannerType:
                // A new pager adapter is set on every bind, and the indicator is attached again to
                // follow it.
                GuidePagerAdapter adapter = new GuidePagerAdapter(context, details);
                bannerHolder.viewPager.setAdapter(adapter);
                bannerHolder.indicator.setViewPager(bannerHolder.viewPager);
                //滚动
                if(timer==null && details.size()>1){
                    // Starts only when no timer exists and there is more than one page. It first
                    // fires after scrollIntervalMs and then every scrollIntervalMs. The task keeps
                    // the details list and the holder from this bind.
                    timer = new Timer();
                    final BannerViewHolder bannerHolder2 = bannerHolder;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if(!needSwitch)return;
                            android.os.Message message = new android.os.Message();
                            message.what = 1;
                            // Wraps at the end. With 3 pages and currentPosition 2, it becomes -1,
                            // arg1 is 0, and the handler jumps back without animation. From page
                            // 0, arg1 is 1.
                            if(currentPosition==details.size()-1){
                                currentPosition=-1;
                            }
                            message.arg1 = currentPosition+1;
                            message.obj = bannerHolder2;
                            handler.sendMessage(message);
                        }
                    }, scrollIntervalMs, scrollIntervalMs);
                }
                break;
            case navType:
                // The layout manager, spacing decoration and adapter are set only on the first
                // bind of this view, so decorations do not pile up. Later binds swap the new data
                // into the existing adapter.
                if(navHolder.navList.getAdapter()==null){
                    navHolder.navList.setLayoutManager(new GridLayoutManager(context, 4));
                    //item间距
                    navHolder.navList.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(22),DensityUtils.dp2px(25),
                            DensityUtils.dp2px(22),DensityUtils.dp2px(20),DensityUtils.dp2px(15),DensityUtils.dp2px(15)));
                    final CSItemAdapter navAdapter = new CSItemAdapter(context, R.layout.item_cs_nav_sub, details, 1);
                    navAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder vh, int pos) {
                            // Items with an empty url do nothing on click. The item is read from the
                            // grid's adapter, so it is the one shown after a later setData.
                            BaseCSItem item = navAdapter.getItem(pos);
                            if(!TextUtils.isEmpty(item.getUrl())){
                                WebJumper.openWebDetailed(context, item.getUrl(),
                                        item.getImage(), item.getTitle(), true, "测算");
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int pos) {
                            return false;
                        }
                    });
                    navHolder.navList.setAdapter(navAdapter);
                }else{
                    CSItemAdapter navAdapter = (CSItemAdapter)navHolder.navList.getAdapter();
                    navAdapter.setData(details);
                    navAdapter.notifyDataSetChanged();
                }
                break;
            case hotType:
                // Each tile is filled only when the list reaches its index. With 3 items, iv4 and
                // iv5 are left as they were and keep any earlier tag and image.
                if(details.size()>0){
                    hotHolder.iv1.setTag(R.id.itemView_tag, details.get(0));
                    ImageUtils.load(context, details.get(0).getImage(), hotHolder.iv1);
                }
                if(details.size()>1){
                    hotHolder.iv2.setTag(R.id.itemView_tag, details.get(1));
                    ImageUtils.load(context, details.get(1).getImage(), hotHolder.iv2);
                }
                if(details.size()>2){
                    hotHolder.iv3.setTag(R.id.itemView_tag, details.get(2));
                    ImageUtils.load(context, details.get(2).getImage(), hotHolder.iv3);
                }
                if(details.size()>3){
                    hotHolder.iv4.setTag(R.id.itemView_tag, details.get(3));
                    ImageUtils.load(context, details.get(3).getImage(), hotHolder.iv4);
                }
                if(details.size()>4){
                    hotHolder.iv5.setTag(R.id.itemView_tag, details.get(4));
                    ImageUtils.load(context, details.get(4).getImage(), hotHolder.iv5);
                }
                break;
            case emotionType:
                // One emotion layout serves two rows, so the title is set again on every bind from
                // the position.
                if(position==3){
                    emotionHolder.title.setText("精选测算");
                }else if(position==4){
                    emotionHolder.title.setText("综合测算");
                }
                // The two-column grid is set up once per view; rebinding replaces the adapter's
                // data instead.
                if(emotionHolder.list.getAdapter()==null){
                    emotionHolder.list.setLayoutManager(new GridLayoutManager(context, 2));
                    //item间距
                    emotionHolder.list.addItemDecoration(new SpacingItemDecoration(0, DensityUtils.dp2px(5), 0, 0, DensityUtils.dp2px(8), 0));
                    final CSItemAdapter emotionAdapter = new CSItemAdapter(context, R.layout.item_cs_emotion_sub, details, 2);
                    emotionAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder vh, int pos) {
                            // Like the nav grid, this listener reads the item from the adapter, whose
                            // data later binds update, also when the view moves to the other row.
                            BaseCSItem item = emotionAdapter.getItem(pos);
                            if(!TextUtils.isEmpty(item.getUrl())){
                                WebJumper.openWebDetailed(context, item.getUrl(),
                                        item.getImage(), item.getTitle(), true, "测算");
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int pos) {
                            return false;
                        }
                    });
                    emotionHolder.list.setAdapter(emotionAdapter);
                }else{
                    CSItemAdapter emotionAdapter = (CSItemAdapter)emotionHolder.list.getAdapter();
                    emotionAdapter.setData(details);
                    emotionAdapter.notifyDataSetChanged();
                }
                break;
        }
        return convertView;
    }

    /**
     * Its fields are filled through ButterKnife.bind, which looks up the five images using
     * CSAdapter$HotViewHolder_ViewBinding.
     */
    static class HotViewHolder {
        @BindView(R.id.iv_hot_1) ImageView iv1;
        @BindView(R.id.iv_hot_2) ImageView iv2;
        @BindView(R.id.iv_hot_3) ImageView iv3;
        @BindView(R.id.iv_hot_4) ImageView iv4;
        @BindView(R.id.iv_hot_5) ImageView iv5;

        public HotViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class NavViewHolder {
        RecyclerView navList;
    }

    /**
     * Holder for row 0. The timer task keeps one instance and changes the page of its pager.
     */
    static class BannerViewHolder {
        ViewPager viewPager;
        CirclePageIndicator indicator;
    }

    static class EmotionViewHolder {
        /** 标题 */
        TextView title;
        /** 分类布局 */
        View layout;
        /** 列表 */
        RecyclerView list;

        public EmotionViewHolder() {
        }
    }
}
