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
 * Page of music templates: ten thumbnails in a three-column grid, making four rows with one cell
 * in the last. A tap opens CustomGalleryActivity with the music album.
 */
public class MusicFragment extends Fragment {
    LibraryActivity libraryActivity;
    private int[] thumbIds = {
            R.drawable.thumb_music_1,
            R.drawable.thumb_music_2,
            R.drawable.thumb_music_3,
            R.drawable.thumb_music_4,
            R.drawable.thumb_music_5,
            R.drawable.thumb_music_6,
            R.drawable.thumb_music_7,
            R.drawable.thumb_music_8,
            R.drawable.thumb_music_9,
            R.drawable.thumb_music_10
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
                intent.putExtra("albumArray", AppConstants.musicAlbum);
                // Index of the tapped cell, 0 to 9, matching thumbIds order. It is passed with the
                // complete album array.
                intent.putExtra("pageid", position);
                intent.setAction("luminous.ACTION_MULTIPLE_PICK");
                MusicFragment.this.startActivity(intent);
                // Finishing LibraryActivity keeps back navigation from the gallery from landing
                // here.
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

        // Null until set here; the grid and its tap handler take it as their context.
        libraryActivity = (LibraryActivity) getActivity();
    }
}
