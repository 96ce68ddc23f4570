/*
 * Lists the videos saved in <external storage>/<app name>/Video as a two-column grid of
 * thumbnails, with a banner AdView. Paths are read once in onCreate into videoPaths, which
 * VideoAdapter reads directly, so any change to the list must be followed by a notify call. A tap
 * opens ShareActivity with the path and FLAG 1, a long press asks before deleting the file and its
 * entry, and the close button shows an ad through LifecycleHelper and then finishes.
 */
package com.melneria.videoframeart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

public class ViewVideosActivity extends Activity {
    /**
     * Backing list for VideoAdapter; a position in the grid is an index into it.
     */
    ArrayList <String> videoPaths = new ArrayList<>();
    VideoAdapter adapter;
    private AdView adView;
    private LifecycleHelper lifecycleHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_videos);

        lifecycleHelper = new LifecycleHelper(this);

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        RecyclerView videoRecyclerView;
        videoRecyclerView = (RecyclerView) findViewById(R.id.gifRecyclerView);
        adapter = new VideoAdapter(this);

        videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoRecyclerView.setAdapter(adapter); // set the Adapter to RecyclerView

        videoRecyclerView.addOnItemTouchListener(new ItemClickListener(this, new
                ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getApplicationContext(), ShareActivity.class);
                        intent.putExtra("VideoPath", videoPaths.get(position));
                        // FLAG 1 goes along with the path; MasterActivity opens ShareActivity with
                        // VideoPath only.
                        intent.putExtra("FLAG", 1);
                        startActivity(intent);
                        lifecycleHelper.showAd();
                    }

                    @Override
                    public void onItemLongPress(View view, final int position) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ViewVideosActivity.this);
                        alertDialog.setTitle("Confirm Delete...");
                        alertDialog.setMessage("Are you sure you want delete this?");
                        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String path = videoPaths.get(position);
                                File file = new File(path);
                                file.delete();
                                // remove(Object) drops the first entry equal to that path;
                                // listFiles gives distinct paths, so that entry is the one at
                                // position.
                                videoPaths.remove(videoPaths.get(position));
                                adapter.notifyDataSetChanged();
                            }
                        });

                        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                }));

        String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/Video/";
        File file = new File(pathStr);
        // The folder is created when it is absent, so a first run finds it empty and shows the
        // toast.
        if (!file.exists()) {
            file.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // folder both end in the toast.
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            // Files appear in the order listFiles returns them, which is unspecified, and every
            // file in the folder is added, whatever its type.
            for (File f : files) {
                adapter.addVideoPath(f.getAbsolutePath());
                adapter.notifyDataSetChanged();
            }
            videoRecyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "Gallery is Empty!", Toast.LENGTH_SHORT).show();
        }

        findViewById(R.id.btn_gif_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lifecycleHelper.showAd();
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (lifecycleHelper != null) {
            // reloadAd runs before the banner resumes, on the first resume and on each return to
            // this screen.
            lifecycleHelper.reloadAd();
        }

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Each row loads its path with Glide into the thumbnail ImageView; the adapter owns no data
     * and reads the activity's videoPaths.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

        private LayoutInflater inflater;
        private Context context;

        VideoAdapter(Context ctx) {
            context = ctx;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            bindThumbnail(holder, position);
        }

        public VideoHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.view_video_item, parent, false);
            return new VideoHolder(view);
        }

        public void bindThumbnail(VideoHolder holder, final int position) {
            // Glide clears any earlier request on the recycled ImageView before this load, so a
            // reused holder does not keep a stale thumbnail.
            Glide.with(context).load(videoPaths.get(position)).into(holder.thumbnail);
        }

        /**
         * Only adds to the list; the caller must call notifyDataSetChanged afterwards, as onCreate
         * does.
         */
        void addVideoPath(String str) {
            videoPaths.add(str);
        }

        @Override
        public int getItemCount() {
            return videoPaths.size();
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            public VideoHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.imgVideoView);
            }
        }
    }
}
