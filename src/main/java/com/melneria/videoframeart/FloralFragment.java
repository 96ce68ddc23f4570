/*
 * Lists ten floral template thumbnails in a three-column grid. A tap launches the multiple-pick
 * gallery with the floral album and the tapped index as pageid, and the library activity is then
 * finished. The host activity is captured in onCreate, which runs before onCreateView, so the grid
 * setup has a context to use.
 */
package com.melneria.videoframeart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melneria.videoframeart.multipleimage.CustomGalleryActivity;

public class FloralFragment extends Fragment {
    LibraryActivity libraryActivity;
    /**
     * Order matters: index i here is the position passed to onItemClick and sent as pageid, so the
     * third thumbnail sends 2.
     */
    private int[] thumbIds = {
            R.drawable.thumb_floral_1,
            R.drawable.thumb_floral_2,
            R.drawable.thumb_floral_3,
            R.drawable.thumb_floral_4,
            R.drawable.thumb_floral_5,
            R.drawable.thumb_floral_6,
            R.drawable.thumb_floral_7,
            R.drawable.thumb_floral_8,
            R.drawable.thumb_floral_9,
            R.drawable.thumb_floral_10
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_page, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.templateRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(libraryActivity, 3));
        TemplateAdapter adapter = new TemplateAdapter(libraryActivity, thumbIds);
        recyclerView.setAdapter(adapter);
        // ItemClickListener turns touches into taps; long presses are delivered too but are
        // ignored below.
        recyclerView.addOnItemTouchListener(new ItemClickListener(libraryActivity, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(libraryActivity, CustomGalleryActivity.class);
                intent.putExtra("albumArray", AppConstants.floralAlbum);
                intent.putExtra("pageid", position);
                intent.setAction("luminous.ACTION_MULTIPLE_PICK");
                FloralFragment.this.startActivity(intent);
                // Called after startActivity so the gallery launch is already requested; the
                // library screen then leaves the back stack.
                libraryActivity.finish();
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the host to be a LibraryActivity; any other host makes this cast throw.
        libraryActivity = (LibraryActivity) getActivity();
    }
}
