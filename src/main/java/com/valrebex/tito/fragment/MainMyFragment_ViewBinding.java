package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the my tab's fields; the three counters and the six entries send their clicks to
 * onViewClicked. The clickable views are kept so unbind() can detach their listeners.
 */
public class MainMyFragment_ViewBinding implements Unbinder
{
  public MainMyFragment target;

  public View[] clickViews;

  public MainMyFragment_ViewBinding(final MainMyFragment target, View source)
  {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_see_fallow = Utils.findRequiredViewAsType(source, R.id.tv_see_fallow, "field 'tv_see_fallow'", TextView.class);
    target.tv_see_fan = Utils.findRequiredViewAsType(source, R.id.tv_see_fan, "field 'tv_see_fan'", TextView.class);
    target.tv_see_me = Utils.findRequiredViewAsType(source, R.id.tv_see_me, "field 'tv_see_me'", TextView.class);
    int[] ids = {R.id.tv_see_fallow, R.id.tv_see_fan, R.id.tv_see_me, R.id.tv_edit, R.id.tv_sign_in,
        R.id.tv_letter, R.id.tv_order, R.id.tv_feedback, R.id.tv_about};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++)
    {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind()
  {
    MainMyFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.iv_head = null;
    target.tv_nick = null;
    target.tv_id = null;
    target.tv_see_fallow = null;
    target.tv_see_fan = null;
    target.tv_see_me = null;

    for (View view : clickViews)
    {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
