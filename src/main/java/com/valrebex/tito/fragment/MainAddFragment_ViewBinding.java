package com.valrebex.tito.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrebex.tito.R;

public class MainAddFragment_ViewBinding implements Unbinder
{
  public MainAddFragment target;

  public MainAddFragment_ViewBinding(MainAddFragment target, View source)
  {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    MainAddFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;
  }
}
