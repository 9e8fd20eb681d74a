/*
 * Reads image file paths from MediaStore once in onCreate into a list and shows them in a
 * three-column grid of square thumbnails. The same list backs the adapter and the click handler,
 * so a tapped position maps straight to its path. A tap sets the result with that path and
 * finishes; the back button finishes without a result.
 */
package com.telvefen.helper.widget.photoPicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvefen.helper.R;
import com.telvefen.helper.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device's pictures, newest first; a tap returns its path under URL with the result
 * code PHONT_PICKER_RESULT.
 */
public class PhotoPickerActivity extends Activity {

    public static final int PHONT_PICKER_RESULT = 1001;
    public static final String URL = "url";

    /**
     * Filled only by loadPaths before the adapter is built, and never changed after that.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity);
        loadPaths();
        GridView grid = (GridView) findViewById(R.id.photo_picker_grid);
        // Each cell is a third of the screen width, for example 360 px on a 1080 px wide screen.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid passes one in, so scrolling does not create
                // a new view per row.
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                iv.setLayoutParams(new GridView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(getContext(), getItem(position), iv);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(URL, paths.get(position));
                // The result code is PHONT_PICKER_RESULT and not RESULT_OK, so the caller has to
                // compare against this constant to find the URL extra.
                setResult(PHONT_PICKER_RESULT, data);
                finish();
            }
        });
        findViewById(R.id.photo_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
    }

    private void loadPaths() {
        // Asks only for the file path column, sorted by DATE_ADDED descending, so position 0 is
        // the most recently added image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, and the grid shows nothing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped so that positions in the grid always match
                // usable entries.
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            // The cursor is closed in finally so an exception while reading does not leak it.
            cursor.close();
        }
    }
}
