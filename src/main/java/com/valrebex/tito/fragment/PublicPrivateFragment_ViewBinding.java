package com.valrebex.tito.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrebex.tito.R;

public class PublicPrivateFragment_ViewBinding implements Unbinder
{
  public PublicPrivateFragment target;

  public PublicPrivateFragment_ViewBinding(PublicPrivateFragment target, View source)
  {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind()
  {
    PublicPrivateFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
  }
}
