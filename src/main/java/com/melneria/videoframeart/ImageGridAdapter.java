/*
 * Adapts the selectedImages list of the hosting MasterActivity to a grid, showing each entry
 * through Glide with a close button that deletes it. The adapter keeps no list of its own: count,
 * item and view all read MasterActivity's list at call time. The context passed in must therefore
 * be that activity, or each of those calls throws ClassCastException.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageGridAdapter extends BaseAdapter{
     private LayoutInflater inflater;
     private Context context;
    public ImageGridAdapter(Context context) {
        this.context=context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {

        return ((MasterActivity)context).selectedImages.size();
    }

    @Override
    public Object getItem(int position) {

        return ((MasterActivity)context).selectedImages.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Position doubles as the id, so ids shift when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        ImageRowHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are cached in a holder tag; recycled rows reuse that tag.
        if (convertView == null) {
            holder=new ImageRowHolder();

            convertView = inflater.inflate(R.layout.image_row, parent,false);

            holder.imageView = (ImageView) convertView.findViewById(R.id.image1);
            holder.closeButton = (ImageButton) convertView.findViewById(R.id.btn_close);

            convertView.setTag(holder);

        }
        else {
            holder = (ImageRowHolder) convertView.getTag();

        }

        // Set on each bind, replacing the listener for whichever position the recycled row showed
        // before.
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((MasterActivity)context).selectedImages.remove(position);
                    // Redraws the grid from the shortened list; removing index 1 of three images
                    // moves the third image to index 1.
                    notifyDataSetChanged();
            }
        });

        Glide.with(context).load(((MasterActivity)context).selectedImages.get(position)).into(holder.imageView);
        return convertView;
    }

    static class ImageRowHolder
    {
        ImageView imageView;
        ImageButton closeButton;
    }
}
