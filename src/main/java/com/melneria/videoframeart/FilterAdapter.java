/*
 * Supplies a RecyclerView with one thumbnail per built-in filter preview, from a fixed list of 21
 * mipmap resources loaded into each row's ImageView through Glide. The framework calls
 * onCreateViewHolder and onBindViewHolder, which only forward to createHolder and bindHolder.
 * Those two public methods hold the actual inflate and load steps.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private Context context;
    /**
     * The array length sets getItemCount, so adding or removing an entry changes the row count
     * with no other edit; row 0 shows filter1 and row 20 shows filter21.
     */
    private int[] filterIds = {
            R.mipmap.filter1,
            R.mipmap.filter2,
            R.mipmap.filter3,
            R.mipmap.filter4,
            R.mipmap.filter5,
            R.mipmap.filter6,
            R.mipmap.filter7,
            R.mipmap.filter8,
            R.mipmap.filter9,
            R.mipmap.filter10,
            R.mipmap.filter11,
            R.mipmap.filter12,
            R.mipmap.filter13,
            R.mipmap.filter14,
            R.mipmap.filter15,
            R.mipmap.filter16,
            R.mipmap.filter17,
            R.mipmap.filter18,
            R.mipmap.filter19,
            R.mipmap.filter20,
            R.mipmap.filter21
    };
    private LayoutInflater inflater;

    class FilterHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public FilterHolder(View itemView) {
            super(itemView);
            // Looked up once per inflated row and kept, so rebinding a recycled row skips the view
            // search.
            thumbnail = (ImageView) itemView.findViewById(R.id.item_filterView);
        }
    }

    FilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return this.filterIds.length;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final FilterHolder holder, final int position) {
        // Glide decodes off the main thread and replaces whatever image a recycled holder still
        // showed from its previous position.
        Glide.with(context).load(filterIds[position]).into(holder.thumbnail);
    }

    public FilterHolder createHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row's layout params resolve.
        View v = inflater.inflate(R.layout.item_filter, parent, false);
        return new FilterHolder(v);
    }
}
