/*
 * Resolves the thirteen views of the today-fortune row by id into the TodayYsVH fields; both
 * getView and setConstellationData then write score, bars and labels straight into those fields.
 * unbind nulls all of them after clearing target, so a second call throws instead of touching a
 * released holder.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class YsAdapter$TodayYsVH_ViewBinding implements Unbinder {
  private YsAdapter.TodayYsVH target;

  public YsAdapter$TodayYsVH_ViewBinding(YsAdapter.TodayYsVH target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_today_ys_score, "field 'tvScore'", TextView.class);
    // The bars are looked up as ProgressBar so setProgress can be called on them; if the layout
    // used another view class under these ids, the cast inside findRequiredViewAsType would throw
    // when the holder is built.
    target.barZonghe = Utils.findRequiredViewAsType(source, R.id.progressbar_zonghe, "field 'barZonghe'", ProgressBar.class);
    target.barEmotion = Utils.findRequiredViewAsType(source, R.id.progressbar_emotion, "field 'barEmotion'", ProgressBar.class);
    target.barFortune = Utils.findRequiredViewAsType(source, R.id.progressbar_fortune, "field 'barFortune'", ProgressBar.class);
    target.barWork = Utils.findRequiredViewAsType(source, R.id.progressbar_work, "field 'barWork'", ProgressBar.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_lucky_number, "field 'tvNumber'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_to_ys, "field 'tvDetail'", TextView.class);
    // The title fields pair with the bars: the adapter writes each raw value to a bar and to its
    // title, e.g. a work value of 60 sets barWork to 60 and tvWorkTitle to its label followed by
    // 60.
    target.tvZongheTitle = Utils.findRequiredViewAsType(source, R.id.tv_zonghe_title, "field 'tvZongheTitle'", TextView.class);
    target.tvEmotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_title, "field 'tvEmotionTitle'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvFortuneTitle = Utils.findRequiredViewAsType(source, R.id.tv_fortune_title, "field 'tvFortuneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YsAdapter.TodayYsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.barZonghe = null;
    target.barEmotion = null;
    target.barFortune = null;
    target.barWork = null;
    target.tvColor = null;
    target.tvNumber = null;
    target.tvXingzuo = null;
    target.tvDetail = null;
    target.tvZongheTitle = null;
    target.tvEmotionTitle = null;
    target.tvWorkTitle = null;
    target.tvFortuneTitle = null;
  }
}
