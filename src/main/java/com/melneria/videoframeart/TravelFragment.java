/*
 * Shows the travel-album thumbnails in a three-column grid, and a tap starts the photo picker with
 * that album and the tapped cell index as its page, then finishes the library screen. The host
 * activity is cast and stored in onCreate, which runs before onCreateView, so the grid's context,
 * adapter and touch listener all have it. Hosting this fragment anywhere but a LibraryActivity
 * throws ClassCastException.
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

/**
 * Page of travel templates: ten thumbnails in a three-column grid, which makes four rows with one
 * cell in the last. A tap opens CustomGalleryActivity with the travel album.
 */
public class TravelFragment extends Fragment {
    /**
     * Assigned in onCreate; used both when the grid is built and when a cell is tapped.
     */
    LibraryActivity libraryActivity;
    /**
     * Keeps the same count and order as travelAlbum, since the tapped position is sent as the page
     * index into that album.
     */
    private int[] thumbIds = {
            R.drawable.thumb_travel_1,
            R.drawable.thumb_travel_2,
            R.drawable.thumb_travel_3,
            R.drawable.thumb_travel_4,
            R.drawable.thumb_travel_5,
            R.drawable.thumb_travel_6,
            R.drawable.thumb_travel_7,
            R.drawable.thumb_travel_8,
            R.drawable.thumb_travel_9,
            R.drawable.thumb_travel_10
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.templateRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(libraryActivity, 3));
        TemplateAdapter adapter = new TemplateAdapter(libraryActivity, thumbIds);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(libraryActivity, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(libraryActivity, CustomGalleryActivity.class);
                intent.putExtra("albumArray", AppConstants.travelAlbum);
                // Positions 0 to 9 map to the frames at the same indices of travelAlbum.
                intent.putExtra("pageid", position);
                intent.setAction("luminous.ACTION_MULTIPLE_PICK");
                TravelFragment.this.startActivity(intent);
                // The library is finished after the picker starts, so it is not left underneath on
                // the back stack.
                libraryActivity.finish();
            }

            // Long presses do nothing here.
            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so the field is set when the grid is built.
        libraryActivity = (LibraryActivity) getActivity();
    }
}
