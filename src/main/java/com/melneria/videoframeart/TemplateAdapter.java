/*
 * Feeds a RecyclerView grid from an array of drawable ids passed in by the template fragments. It
 * inflates item_template rows and loads each thumbnail with Glide. The adapter callbacks delegate
 * to createHolder and bindHolder.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder>{

    private Context context;
    private int[] thumbIds;
    private LayoutInflater inflater;

  class TemplateHolder extends RecyclerView.ViewHolder {

      ImageView thumbnail;

      public TemplateHolder(View itemView) {
          super(itemView);
          thumbnail = (ImageView) itemView.findViewById(R.id.item_templateView);
      }
  }

    /**
     * A null array would make getItemCount throw; each fragment here passes a ten-entry array,
     * giving ten rows.
     */
    TemplateAdapter(Context context, int[] thumbIds) {
        this.context = context;
        this.thumbIds = thumbIds;
        inflater = LayoutInflater.from(context);
    }


      @Override
      public int getItemCount() {
          return this.thumbIds.length;
      }

      @Override
      public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

          return createHolder(parent, viewType);
      }

      @Override
      public void onBindViewHolder(TemplateHolder holder, int position) {
          bindHolder(holder, position);
      }

      public void bindHolder(final TemplateHolder holder, final int position) {
          // Glide loads the resource asynchronously and cancels any earlier load still pending on
          // the recycled ImageView.
          Glide.with(context).load(thumbIds[position]).into(holder.thumbnail);
      }

      public TemplateHolder createHolder(final ViewGroup parent, int viewType) {
          View v = inflater.inflate(R.layout.item_template, parent, false);
          return new TemplateHolder(v);
      }

}
