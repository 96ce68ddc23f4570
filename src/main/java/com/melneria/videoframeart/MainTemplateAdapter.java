/*
 * Binds a caller-supplied array of drawable resource ids to a RecyclerView, one thumbnail per id,
 * loaded by Glide into the item_main_template layout. The framework's create and bind callbacks
 * forward to createHolder and bindHolder, which do the work.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MainTemplateAdapter extends RecyclerView.Adapter<MainTemplateAdapter.MainTemplateHolder>{

    class MainTemplateHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public MainTemplateHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.item_templateView);
        }
    }

    private Context context;
    private int[] thumbIds;
    private LayoutInflater inflater;

    /**
     * The array is stored as given; its length fixes getItemCount and its order fixes each row's
     * position.
     */
    MainTemplateAdapter(Context context, int[] thumbIds) {
        this.context = context;
        this.thumbIds = thumbIds;

        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return this.thumbIds.length;
    }

    @Override
    public MainTemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MainTemplateHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final MainTemplateHolder holder, final int position) {
        // Position indexes straight into the array, so position 2 shows thumbIds[2].
        Glide.with(context).load(thumbIds[position]).into(holder.thumbnail);
    }

    public MainTemplateHolder createHolder(final ViewGroup parent, int viewType) {
        // Not attached here because the RecyclerView adds the row itself.
        View v = inflater.inflate(R.layout.item_main_template, parent, false);
        return new MainTemplateHolder(v);
    }
}
