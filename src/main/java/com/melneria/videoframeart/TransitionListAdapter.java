/*
 * Lists transition effects as rows that pair a thumbnail from AppConstants.transitionThumbs with
 * the display name at the same position in effectNames. The row count comes from the thumbnail
 * array while names are looked up by index. The two arrays must therefore stay aligned, and any
 * position past the 16 names throws ArrayIndexOutOfBoundsException.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TransitionListAdapter extends RecyclerView.Adapter<TransitionListAdapter.TransitionHolder> {
    private Context context;
    private int[] thumbIds;
    /**
     * Sixteen names for positions 0 to 15; position 3 shows "CubeIn" beside transitionThumbs[3].
     */
    private String[] effectNames={
            "Default",
            "Accordion",
            "Bg2Fg",
            "CubeIn",
            "DepthPage",
            "Fade",
            "FlipHorizontal",
            "FlipPage",
            "Fg2Bg",
            "RotateDown",
            "RotateUp",
            "Stack",
            "Tablet",
            "ZoomIn",
            "ZoomOutSide",
            "ZoomOut"
    };
    private LayoutInflater inflater;

    class TransitionHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public TransitionHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.frameView);
            textView = (TextView) itemView.findViewById(R.id.frameText);
        }
    }

    public TransitionListAdapter(Context context) {
        this.context = context;
        // Uses the shared AppConstants array directly, so its length decides how many rows appear.
        this.thumbIds = AppConstants.transitionThumbs;

        inflater = LayoutInflater.from(context);

        }


    @Override
    public int getItemCount() {
        return this.thumbIds.length;
    }

    @Override
    public TransitionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TransitionHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final TransitionHolder holder, final int position) {
        // Unlike the other adapters here, the bitmap is decoded synchronously with BitmapFactory
        // on every bind, on the calling thread.
        holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), thumbIds[position]));
        holder.textView.setText(effectNames[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public TransitionHolder createHolder(final ViewGroup parent, int viewType) {
        // Rows use the anim_item layout, which must contain frameView and frameText.
        View v = inflater.inflate(R.layout.anim_item, parent, false);
        return new TransitionHolder(v);
    }

}
