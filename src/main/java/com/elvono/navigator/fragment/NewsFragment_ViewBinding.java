/*
 * Butter Knife binding for NewsFragment. The constructor looks up seven views by id and assigns
 * them to the fragment's fields. It then finds five tap areas and gives each a debouncing listener
 * that forwards to onViewClicked. Those five views are kept in fields so that unbind can detach
 * their listeners. unbind then clears every field it set and drops its link to the fragment, and a
 * second call throws.
 */
package com.elvono.navigator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvono.navigator.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Held only so unbind can remove the listener it set on this view; the next four fields play the
   * same role.
   */
  private View clickAlNews;

  private View clickAlIm;

  private View clickAlRoom;

  private View clickAlJoin;

  private View clickAlJoinWx;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // Scratch local reused for each clickable view before it is stored in its field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.ttv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'ttv_news_time'", TextView.class);
    target.ivNewsBom = Utils.findRequiredViewAsType(source, R.id.iv_news_bom, "field 'ivNewsBom'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomContent = Utils.findRequiredViewAsType(source, R.id.tv_room_content, "field 'tvRoomContent'", TextView.class);
    target.tvRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    // findRequiredView throws when the id is missing, and names the handler method in the message.
    view = Utils.findRequiredView(source, R.id.al_news, "method 'onViewClicked'");
    clickAlNews = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread runs a
    // posted re-enable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_im, "method 'onViewClicked'");
    clickAlIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_room, "method 'onViewClicked'");
    clickAlRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_join, "method 'onViewClicked'");
    clickAlJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_join_wx, "method 'onViewClicked'");
    clickAlJoinWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Guard against a second unbind: target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNews = null;
    target.ttv_news_time = null;
    target.ivNewsBom = null;
    target.tvRoomName = null;
    target.tvRoomContent = null;
    target.tvRoomTime = null;

    // Removing the listeners matters because each anonymous listener captures target, so the views
    // would otherwise keep the fragment reachable.
    clickAlNews.setOnClickListener(null);
    clickAlNews = null;
    clickAlIm.setOnClickListener(null);
    clickAlIm = null;
    clickAlRoom.setOnClickListener(null);
    clickAlRoom = null;
    clickAlJoin.setOnClickListener(null);
    clickAlJoin = null;
    clickAlJoinWx.setOnClickListener(null);
    clickAlJoinWx = null;
  }
}
