/*
 * Builds the love-themed template page as ten thumbnails in a three-column grid. Tapping one opens
 * the multiple-pick gallery with the love album and the tapped position, then finishes the library
 * activity. The cached LibraryActivity is the context for the grid, adapter and touch listener.
 * The fragment lifecycle runs onCreate before onCreateView, so it is set in time.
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

public class LoveFragment extends Fragment {
    LibraryActivity libraryActivity;
    /**
     * Thumbnail order defines positions 0 to 9, which are sent as pageid.
     */
    private int[] thumbIds = {
            R.drawable.thumb_love_1,
            R.drawable.thumb_love_2,
            R.drawable.thumb_love_3,
            R.drawable.thumb_love_4,
            R.drawable.thumb_love_5,
            R.drawable.thumb_love_6,
            R.drawable.thumb_love_7,
            R.drawable.thumb_love_8,
            R.drawable.thumb_love_9,
            R.drawable.thumb_love_10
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
                // The album constant and pageid travel together; tapping the fifth thumbnail sends
                // pageid 4 alongside loveAlbum.
                intent.putExtra("albumArray", AppConstants.loveAlbum);
                intent.putExtra("pageid", position);
                intent.setAction("luminous.ACTION_MULTIPLE_PICK");
                LoveFragment.this.startActivity(intent);
                // Ends the library screen once the gallery is launched, so Back from the gallery
                // skips it.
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

        // Throws ClassCastException if the host is not a LibraryActivity.
        libraryActivity = (LibraryActivity) getActivity();
    }
}
