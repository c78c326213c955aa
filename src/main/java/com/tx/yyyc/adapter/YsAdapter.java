/*
 * Drives a ListView with fixed rows for the user profile, today's fortune, a hot article and
 * prayer status, followed by one ad row per article after the first. Row content comes from fields
 * the host pushes in (items, prayer record, constellation data, avatar, profile tags) and from
 * birth, gender, nickname and avatar values read from PreferenceUtils. getView inflates one layout
 * per view type, stores its holder in the row's tag and rebinds from the current fields on every
 * call. updateUserInfo, setAvatar, setQiFuRecord and setConstellationData also rebind matching
 * rows already on screen through ViewUtils.refreshVisibleItems, recognising them by holder class.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.commonlibrary.callback.ItemViewVisitor;
import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.BaziAnalysisActivity;
import com.tx.yyyc.activity.GongFengGodActivity;
import com.tx.yyyc.activity.YsDetailActivity;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.callback.Toggle;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.helper.TextViewFactory;
import com.tx.yyyc.helper.WebJumper;
import com.tx.yyyc.view.MyViewGroup;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class YsAdapter extends BaseAdapter {

    private Context context;
    private Toggle listener;//头像点击监听器
    private String avatarUrl;//头像地址
    private String favorableElement;//喜用神元素
    private String[] tags;//命盘标签
    private List<BaseCSItem> items = null;
    private String birthText;//生辰信息

    /**
     * Cached by loadBirthInfo with default 0; only the default-avatar choice in bindUserInfo reads
     * it, where 1 selects the female icon.
     */
    private int gender;
    /**
     * Null means nothing recorded yet, which bindQfView renders as the no-record state.
     */
    private QiFuRecord qiFuRecord;
    /**
     * Created once in the constructor and never refreshed by this class; bindQfView passes this
     * same instance to getTotal_day on every bind.
     */
    private Calendar calendar;
    /**
     * Kept so the update methods can reach the rows currently on screen.
     */
    private ListView listView;
    /**
     * Null until setConstellationData runs; while null, getView leaves the today row unfilled.
     */
    private XingZuoYsData constellationData;

    /**
     * These values double as view-type ids, so each must lie in 0 to getViewTypeCount() - 1, the
     * range ListView uses to index its pools of recycled rows.
     */
    private final int TYPE_USER_INFO = 0;//用户的命盘信息
    private final int TYPE_TODAY_YS = 1;//今日易算
    private final int TYPE_HOT = 2;//热门资讯
    private final int TYPE_QF = 3;//我要供佛
    private final int TYPE_YS_AD = 4;//易算广告

    /**
     * The field is read at click time, so a listener set after rows exist still receives avatar
     * and profile clicks; while it is null those two clicks do nothing.
     */
    public void setListener(Toggle listener) {
        this.listener = listener;
    }


    /**
     * Only swaps the reference that getCount and getView read; a changed list size reaches the
     * ListView only after the caller runs notifyDataSetChanged.
     */
    public void setItems(List<BaseCSItem> items) {
        this.items = items;
    }


    /**
     * Loads birth text, gender and the stored avatar before any bind so row 0 has content on its
     * first getView; listView is kept for the partial refreshes done later.
     */
    public YsAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.calendar = Calendar.getInstance();
        loadBirthInfo();
        avatarUrl = PreferenceUtils.getInstance().getString("avatar");
    }

    /**
     * Called from the constructor and again by updateUserInfo, so changes to the stored birth
     * values show on the next bind; e.g. year 1990, month 5, day 3, hour 14 give 1990年5月3日 14时.
     */
    private void loadBirthInfo() {
        int year = PreferenceUtils.getInstance().getInt("year");
        int month = PreferenceUtils.getInstance().getInt("month");
        int day = PreferenceUtils.getInstance().getInt("day");
        int hour = PreferenceUtils.getInstance().getInt("hour");
        this.birthText = String.format("%1$d年%2$d月%3$d日 %4$d时", year, month, day, hour);
        gender = PreferenceUtils.getInstance().getInt("gender", 0);
    }

    @Override
    public int getCount() {
        // With items null or empty the count is 4, so the list shows rows 0-3 only. With n items it
        // is n + 3, because items.get(0) feeds row 2 and item k feeds row k + 3. That means item 0
        // also appears as ad row 3 is skipped, and the ad rows cover items 1 to n - 1.
        return items == null || items.isEmpty() ? 4 : items.size() + 3;
    }

    /**
     * Row data lives in adapter fields and view tags rather than here, so every position returns
     * null and id 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Position alone picks the type: 0 profile, 1 today, 2 hot, 3 prayer, anything from 4 up an
     * ad, e.g. position 6 is an ad row showing items.get(3).
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_TODAY_YS;
        if (position == 0) {
            type = TYPE_USER_INFO;
        } else if (position == 1) {
            type = TYPE_TODAY_YS;
        } else {
            type = position == 2 ? TYPE_HOT : (position == 3 ? TYPE_QF : TYPE_YS_AD);
        }
        return type;
    }

    /**
     * Must stay above the largest value getItemViewType returns, here 4; ListView sizes its
     * recycling pools by this count.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * ListView passes back as convertView only a row this method built for the same view type, so
     * its tag is the matching holder cast below; of the five holder locals, only the one for this
     * type is set before binding.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserInfoVH userInfoVH = null;
        TodayYsVH todayYsVH = null;
        HotVH hotVH = null;
        QFVH qfvh = null;
        YsAdVH ysAdVH = null;

        int type = getItemViewType(position);
        // Listeners are attached only on this first-build path, so rebinding a reused row never
        // stacks a second listener.
        if (convertView == null) {
            View itemView = null;
            switch (type) {
                case TYPE_USER_INFO:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_userinfo, null);
                    userInfoVH = new UserInfoVH(itemView);
                    // The listener field is checked inside the click, not here, so it may be set
                    // or replaced after inflation.
                    userInfoVH.ivAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onAvatarClick();
                            }
                        }
                    });
                    userInfoVH.layoutUserInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onUserInfoClick();
                            }
                        }
                    });
                    // startActivity runs on the adapter's context without FLAG_ACTIVITY_NEW_TASK,
                    // which Android allows only from an Activity, so the adapter must be built
                    // with one; the today row and QFVH rely on the same.
                    userInfoVH.tvAnalysis.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BaziAnalysisActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    // The holder takes the plain tag; item data later goes under the
                    // R.id.itemView_tag key, so neither overwrites the other.
                    itemView.setTag(userInfoVH);
                    break;
                case TYPE_TODAY_YS:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_today_ys, null);
                    todayYsVH = new TodayYsVH(itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, YsDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    itemView.setTag(todayYsVH);
                    break;
                case TYPE_HOT:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_hot, null);
                    // HotVH, QFVH and YsAdVH set their row click listeners inside their
                    // constructors, which is why they take the context too.
                    hotVH = new HotVH(itemView, context);
                    itemView.setTag(hotVH);
                    break;
                case TYPE_QF:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_qf, null);
                    qfvh = new QFVH(itemView, context);
                    itemView.setTag(qfvh);
                    break;
                case TYPE_YS_AD:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_ys_ad, null);
                    ysAdVH = new YsAdVH(itemView, context);
                    itemView.setTag(ysAdVH);
                    break;
                default:
                    break;
            }
            convertView = itemView;
        } else {
            switch (type) {
                case TYPE_USER_INFO:
                    userInfoVH = (UserInfoVH) convertView.getTag();
                    break;
                case TYPE_TODAY_YS:
                    todayYsVH = (TodayYsVH) convertView.getTag();
                    break;
                case TYPE_HOT:
                    hotVH = (HotVH) convertView.getTag();
                    break;
                case TYPE_QF:
                    qfvh = (QFVH) convertView.getTag();
                    break;
                case TYPE_YS_AD:
                    ysAdVH = (YsAdVH) convertView.getTag();
                    break;

                default:
                    break;
            }
        }

        switch (type) {
            case TYPE_USER_INFO:
                bindUserInfo(userInfoVH);
                break;
            case TYPE_TODAY_YS:
                // Binding waits for data; setConstellationData then fills any visible today row
                // itself.
                if (constellationData == null) {
                    break;
                }
                // Each value goes to a bar through Integer.valueOf and unchanged to its title,
                // e.g. synthesize 85 gives progress 85, score text 85分 and title 综合运势：85.
                // setConstellationData repeats these writes for visible rows, so both copies must
                // change together.
                todayYsVH.barEmotion.setProgress(Integer.valueOf(constellationData.getToday().getLove()));
                todayYsVH.barFortune.setProgress(Integer.valueOf(constellationData.getToday().getFortune()));
                todayYsVH.barWork.setProgress(Integer.valueOf(constellationData.getToday().getWork()));
                todayYsVH.barZonghe.setProgress(Integer.valueOf(constellationData.getToday().getSynthesize()));

                todayYsVH.tvScore.setText(Integer.valueOf(constellationData.getToday().getSynthesize()) + "分");

                todayYsVH.tvColor.setText(constellationData.getToday().getColor());
                todayYsVH.tvNumber.setText(constellationData.getToday().getNumber());
                todayYsVH.tvXingzuo.setText(constellationData.getToday().getConstellation());

                todayYsVH.tvZongheTitle.setText(String.format("综合运势：%s", constellationData.getToday().getSynthesize()));
                todayYsVH.tvEmotionTitle.setText(String.format("感情运势：%s", constellationData.getToday().getLove()));
                todayYsVH.tvFortuneTitle.setText(String.format("财富运势：%s", constellationData.getToday().getFortune()));
                todayYsVH.tvWorkTitle.setText(String.format("事业运势：%s", constellationData.getToday().getWork()));
                break;
            case TYPE_HOT:
                // With no items the row gets neither an image nor an item tag.
                if (items == null || items.isEmpty()) {
                    break;
                }
                // Stored under a key so the holder tag survives; HotVH's click listener reads the
                // item back from this key.
                hotVH.itemView.setTag(R.id.itemView_tag, items.get(0));
                ImageUtils.load(context, items.get(0).getImage(), hotVH.ivHot);
                break;
            case TYPE_QF:
                bindQfView(qfvh);
                break;
            case TYPE_YS_AD:
                // Only null needs checking: an empty list makes getCount return 4, so no ad
                // position exists then.
                if (items == null) {
                    break;
                }
                // Position p shows items.get(p - 3); e.g. with 5 items the positions run to 7,
                // whose row shows items.get(4), the last item.
                convertView.setTag(R.id.itemView_tag, items.get(position - 3));
                ysAdVH.tvTitle.setText(items.get(position - 3).getTitle());
                ImageUtils.load(context, items.get(position - 3).getImage(), ysAdVH.ivAd);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Picks one of two layouts inside the prayer row, the no-record text or the record block, and
     * each branch sets the status label and the image, so a reused row never keeps the previous
     * record's icon or label.
     */
    private void bindQfView(QFVH qfvh) {
        if (qiFuRecord == null) {//还没有奉佛记录
            qfvh.ivQf.setImageResource(R.mipmap.icon_wenhao);
            ViewUtils.show(qfvh.tvNoRecord);
            ViewUtils.hide(qfvh.layoutHasRecord);
            qfvh.tvGoToQf.setText("今日未祈福");
        } else {//有奉佛记录
            ViewUtils.hide(qfvh.tvNoRecord);
            ViewUtils.show(qfvh.layoutHasRecord);
            qfvh.ivQf.setImageResource(ResourceHelper.getImageResId(context, qiFuRecord.getGod_image_name()));
            qfvh.tvQfTitle.setText(qiFuRecord.getGod_name());
            // The same total fills both counts in the subtitle, e.g. total_day 7 puts 7 in each
            // placeholder.
            int total_day = qiFuRecord.getTotal_day(calendar);
            qfvh.tvQfSubTitle.setText(String.format("已供奉了%1$d天，已祈福%2$d天", total_day, total_day));
            qfvh.tvQfFangxiang.setText(String.format("保佑方向：%1$s", qiFuRecord.getQf_type()));
            qfvh.tvGoToQf.setText(qiFuRecord.isTodayQF() ? "今日已祈福" : "今日未祈福");
        }
    }

    /**
     * 更新命盘信息
     *
     * @param favorableElement 喜用神
     * @param tags             命盘标签
     */
    public void updateUserInfo(String favorableElement, String[] tags) {
        // Reloads birth text and cached gender first so the rebind below uses current stored
        // values.
        loadBirthInfo();
        this.favorableElement = favorableElement;
        this.tags = tags;
        // Rebinds only visible rows whose tag is a UserInfoVH; a profile row scrolled off screen
        // picks the new values up in getView when it returns.
        ViewUtils.refreshVisibleItems(listView, 0, -1, new ItemViewVisitor() {
            @Override
            public void visit(View v, int position) {
                Object tag = v.getTag();
                if (tag instanceof UserInfoVH) {
                    UserInfoVH userInfoVH = (UserInfoVH) tag;
                    bindUserInfo(userInfoVH);
                }
            }

            @Override
            public void skip(View v, int position) {

            }
        });
    }

    /**
     * 更新头像
     *
     * @param avatar 头像地址
     */
    public void setAvatar(final String avatar) {
        // The new url is stored for later getView binds, while the visible row gets only a direct
        // loadAvatar; an empty url is loaded here as is, whereas bindUserInfo would show the
        // gender default icon for it.
        this.avatarUrl = avatar;
        ViewUtils.refreshVisibleItems(listView, 0, -1, new ItemViewVisitor() {
            @Override
            public void visit(View v, int position) {
                Object tag = v.getTag();
                if (tag instanceof UserInfoVH) {
                    UserInfoVH userInfoVH = (UserInfoVH) tag;
                    ImageUtils.loadAvatar(context, avatar, userInfoVH.ivAvatar);
                }
            }

            @Override
            public void skip(View v, int position) {

            }
        });
    }

    /**
     * Reads nickname and gender from PreferenceUtils on every call, while birthText and
     * this.gender change only through loadBirthInfo.
     */
    private void bindUserInfo(UserInfoVH userInfoVH) {
        userInfoVH.tvUserBirth.setText(birthText);
        String nickname = PreferenceUtils.getInstance().getString("nickname");
        int gender = PreferenceUtils.getInstance().getInt("gender");

        // E.g. nickname abcdefghij with gender 1 becomes abcdefgh美女, an empty nickname yields only
        // the suffix, and any gender other than 1 takes the other suffix.
        String userName = "";
        if (TextUtils.isEmpty(nickname)) {
            userName = gender == 1 ? "美女" : "帅哥";
        } else {
            if (nickname.length() > 8) {
                nickname = nickname.substring(0, 8);
            }

            userName = gender == 1 ? nickname + "美女" : nickname + "帅哥";
        }
        userInfoVH.tvUsername.setText(userName);
        userInfoVH.tvXiyongshen.setText("喜用神" + favorableElement);
        //命盘标签

        if (tags != null) {
            // Chips are rebuilt on every bind so a reused row never keeps stale tags; while tags
            // is null the existing chips stay.
            userInfoVH.myViewGroup.removeAllViews();
            for (String tag : tags) {
                TextView textView = TextViewFactory.create(context, tag, DensityUtils.dp2px(10.0F),
                        context.getResources().getColor(R.color.c_white),
                        R.drawable.shape_dd33ee, DensityUtils.dp2px(3.0F));
                userInfoVH.myViewGroup.addView(textView);
            }
        }

        // A stored avatar url wins; otherwise the icon follows this.gender, female for 1 and male
        // for anything else.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageUtils.loadAvatar(context, avatarUrl, userInfoVH.ivAvatar);
        } else {
            if (this.gender == 1) {
                userInfoVH.ivAvatar.setImageResource(R.mipmap.icon_default_avatar_female);
            } else {
                userInfoVH.ivAvatar.setImageResource(R.mipmap.icon_default_avatar_male);
            }
        }

    }

    /**
     * 设置祈福记录
     */
    public void setQiFuRecord(QiFuRecord qiFuRecord) {
        // Null is accepted and switches the row back to the no-record state.
        this.qiFuRecord = qiFuRecord;
        // 3 is the prayer row's position; the visitor still checks for QFVH, so other visible rows
        // are untouched.
        ViewUtils.refreshVisibleItems(listView, 3, -1, new ItemViewVisitor() {
            @Override
            public void visit(View v, int position) {
                Object tag = v.getTag();
                if (tag instanceof QFVH) {
                    QFVH qfvh = (QFVH) tag;
                    bindQfView(qfvh);
                }
            }

            @Override
            public void skip(View v, int position) {

            }
        });
    }

    public void setConstellationData(final XingZuoYsData data) {
        this.constellationData = data;
        // TYPE_TODAY_YS is passed where the other methods pass a position; its value 1 equals the
        // today row's position.
        ViewUtils.refreshVisibleItems(listView, TYPE_TODAY_YS, -1, new ItemViewVisitor() {

            @Override
            public void skip(View v, int position) {

            }

            @Override
            public void visit(View v, int position) {
                Object tag = v.getTag();
                if (tag instanceof TodayYsVH) {
                    TodayYsVH todayYsVH = (TodayYsVH) v.getTag();
                    todayYsVH.barEmotion.setProgress(Integer.valueOf(data.getToday().getLove()));
                    todayYsVH.barFortune.setProgress(Integer.valueOf(data.getToday().getFortune()));
                    todayYsVH.barWork.setProgress(Integer.valueOf(data.getToday().getWork()));
                    todayYsVH.barZonghe.setProgress(Integer.valueOf(data.getToday().getSynthesize()));

                    todayYsVH.tvScore.setText(Integer.valueOf(data.getToday().getSynthesize()) + "分");

                    todayYsVH.tvColor.setText(data.getToday().getColor());
                    todayYsVH.tvNumber.setText(data.getToday().getNumber());
                    todayYsVH.tvXingzuo.setText(data.getToday().getConstellation());

                    todayYsVH.tvZongheTitle.setText(String.format("综合运势：%s", data.getToday().getSynthesize()));
                    todayYsVH.tvEmotionTitle.setText(String.format("感情运势：%s", data.getToday().getLove()));
                    todayYsVH.tvFortuneTitle.setText(String.format("财富运势：%s", data.getToday().getFortune()));
                    todayYsVH.tvWorkTitle.setText(String.format("事业运势：%s", data.getToday().getWork()));
                }
            }
        });
    }

    /**
     * 用户的命盘资料
     */
    static class UserInfoVH {
        @BindView(R.id.iv_user_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_birth)
        TextView tvUserBirth;
        @BindView(R.id.tv_mingpan_fenxi)
        TextView tvAnalysis;//命盘分析按钮
        @BindView(R.id.layout_user_info)
        View layoutUserInfo;
        @BindView(R.id.tv_xiyongshen)
        TextView tvXiyongshen;
        @BindView(R.id.myViewGroup)
        MyViewGroup myViewGroup;

        public UserInfoVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 当天易算信息
     */
    static class TodayYsVH {
        @BindView(R.id.tv_go_to_ys)
        TextView tvDetail;
        @BindView(R.id.tv_today_ys_score)
        TextView tvScore;
        @BindView(R.id.progressbar_zonghe)
        ProgressBar barZonghe;
        @BindView(R.id.progressbar_emotion)
        ProgressBar barEmotion;
        @BindView(R.id.progressbar_fortune)
        ProgressBar barFortune;
        @BindView(R.id.progressbar_work)
        ProgressBar barWork;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_lucky_number)
        TextView tvNumber;
        @BindView(R.id.tv_xingzuo)
        TextView tvXingzuo;

        @BindView(R.id.tv_zonghe_title)
        TextView tvZongheTitle;
        @BindView(R.id.tv_emotion_title)
        TextView tvEmotionTitle;
        @BindView(R.id.tv_work_title)
        TextView tvWorkTitle;
        @BindView(R.id.tv_fortune_title)
        TextView tvFortuneTitle;

        public TodayYsVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 热门咨询的广告
     */
    static class HotVH {
        @BindView(R.id.tv_go_to_detail)
        TextView tvDetail;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        View itemView;
        /**
         * Held weakly, so get() may return null once the context has been collected.
         */
        private WeakReference<Context> contextRef = null;

        /**
         * One listener per inflated row reads the current item from the keyed tag at click time,
         * so rebinding the row to another item needs no new listener.
         */
        public HotVH(View itemView, Context context) {
            contextRef = new WeakReference<>(context);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null when getView never set the tag, which happens while items is null or
                    // empty.
                    BaseCSItem item = (BaseCSItem) v.getTag(R.id.itemView_tag);
                    WebJumper.openWebItem(contextRef.get(), item, "运势");
                }
            });
        }
    }

    /**
     * 我要供佛区域
     */
    static class QFVH {
        @BindView(R.id.tv_go_to_qf)
        TextView tvGoToQf;
        @BindView(R.id.iv_qf)
        ImageView ivQf;
        @BindView(R.id.tv_qf_title)
        TextView tvQfTitle;
        @BindView(R.id.tv_qf_subtitle)
        TextView tvQfSubTitle;
        @BindView(R.id.tv_qf_fangxiang)
        TextView tvQfFangxiang;
        @BindView(R.id.layout_ys_qf_item_hasrecord)
        View layoutHasRecord;
        @BindView(R.id.tv_ys_qf_item_norecord)
        TextView tvNoRecord;
        private WeakReference<Context> contextRef = null;

        public QFVH(View itemView, Context context) {
            contextRef = new WeakReference<>(context);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(contextRef.get(), GongFengGodActivity.class);
                    contextRef.get().startActivity(intent);
                }
            });
        }
    }

    /**
     * 今日易算的广告
     */
    static class YsAdVH {
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.tv_ad_title)
        TextView tvTitle;
        private WeakReference<Context> contextRef = null;

        public YsAdVH(View itemView, Context context) {
            contextRef = new WeakReference<>(context);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ad rows exist only when items is non-empty, and getView tags each one before
                    // returning it, so item is set by the time a click arrives.
                    BaseCSItem item = (BaseCSItem) v.getTag(R.id.itemView_tag);
                    // Unlike the hot row, which hands WebJumper the whole item, this passes url,
                    // image and title separately.
                    WebJumper.openWebDetailed(contextRef.get(), item.getUrl(), item.getImage(), item.getTitle(), true, "运势");
                }
            });
        }
    }

}
