/*
 * Lists every image path the media store reports, newest first, and shows them in a multi-choice
 * grid whose position i is photoPaths index i. When OK is pressed, the checked positions are
 * mapped back to paths and sent to EditPageActivity, along with the albumArray and pageid this
 * activity was started with, and the picker finishes. photoPaths is filled once, in onCreate,
 * before the adapter is attached, and is not refreshed afterwards.
 */
package com.melneria.videoframeart.multipleimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melneria.videoframeart.EditPageActivity;
import com.melneria.videoframeart.R;

import java.util.ArrayList;

/**
 * Photo picker: lists the device's photos in a grid, lets several be chosen, and hands their paths
 * to EditPageActivity together with the album and page it was given.
 */
public class CustomGalleryActivity extends Activity {
    /**
     * Indexed by grid position; the adapter and openEditor both rely on that mapping.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    private GridView galleryGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);

        // Must run before the adapter is set, since the adapter's count comes from this list; if
        // the query returns null the list stays empty and the grid shows nothing.
        readPhotoPaths();
        galleryGrid = (GridView) findViewById(R.id.gridGallery);
        // Taps toggle a photo's check; checked cells show in their activated colour.
        galleryGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        galleryGrid.setAdapter(new GalleryAdapter(this));

        findViewById(R.id.btnGalleryOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor();
            }
        });
    }

    /**
     * Newest first, as the media store reports them.
     */
    private void readPhotoPaths() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            // Paths come from the media store's DATA column.
            photoPaths.add(cursor.getString(dataColumn));
        }
        cursor.close();
    }

    private void openEditor() {
        ArrayList<String> chosen = new ArrayList<>();
        // Keys are grid positions in ascending order, and a position that was checked and then
        // unchecked can stay with value false, which is why each value is tested.
        SparseBooleanArray checked = galleryGrid.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                // Because keys ascend, chosen follows grid order (newest first), not tap order;
                // for example, after checking 3 then 0, chosen is paths 0 then 3.
                chosen.add(photoPaths.get(checked.keyAt(i)));
            }
        }
        // With nothing checked, the user stays on the picker and sees a toast instead.
        if (chosen.isEmpty()) {
            Toast.makeText(this, "Please select at least one image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, EditPageActivity.class);
        intent.putExtra("all_path", chosen.toArray(new String[0]));
        // Passed through unchanged from the launching intent; if the launcher sent no album, this
        // is null.
        intent.putExtra("albumArray", getIntent().getIntArrayExtra("albumArray"));
        // Falls back to page 0 when the launcher sent no pageid.
        intent.putExtra("pageid", getIntent().getIntExtra("pageid", 0));
        startActivity(intent);
        // Finishing removes the picker, so backing out of the editor does not return to it.
        finish();
    }

    /**
     * Reads photoPaths directly from the enclosing activity, so its count and items always match
     * that list.
     */
    class GalleryAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;

        GalleryAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return photoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because photoPaths is not reordered after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one and inflates only when there is
            // none.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.gallery_item, parent, false);
            }
            // Glide loads the file asynchronously into the cell's image view, replacing what a
            // recycled cell showed before.
            Glide.with(context).load(photoPaths.get(position)).into((ImageView) convertView.findViewById(R.id.imgQueue));
            return convertView;
        }
    }
}
