/*
 * Lists one folder at a time in a ListView and collects files across folders. show rebuilds
 * `files` and the adapter's strings together in the same order, so a tapped position maps straight
 * back to a File. A tap on a folder calls show; a tap on a file calls toggle and then redraws
 * `current` so its tick appears or disappears. `selected` is never cleared while browsing, so
 * ticks survive moving between folders. Back climbs through `current` toward `root`.
 */
package com.study.fileselectlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.study.fileselectlibrary.bean.FileItem;
import com.telvefen.helper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Browses the device's shared storage. A folder opens on tap, a file is ticked or unticked; the
 * confirm button returns the ticked files with result code RESULT_FILES under "file".
 */
public class AllFileActivity extends Activity {

    /**
     * Callers must test for 200, not RESULT_OK.
     */
    public static final int RESULT_FILES = 200;

    private final File root = Environment.getExternalStorageDirectory();
    private File current = root;
    /**
     * Mirrors the adapter rows index by index, which onItemClick relies on.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Keyed by absolute path, at most one entry per path; ArrayList because
     * putParcelableArrayListExtra takes one.
     */
    private final ArrayList<FileItem> selected = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_select_activity);
        tvPath = (TextView) findViewById(R.id.file_select_path);
        ListView list = (ListView) findViewById(R.id.file_select_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    toggle(file);
                    // Redraws the same folder so the row's "✓ " prefix matches the new selection
                    // state.
                    show(current);
                }
            }
        });
        findViewById(R.id.file_select_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // With nothing ticked, an empty list is returned.
                data.putParcelableArrayListExtra("file", selected);
                setResult(RESULT_FILES, data);
                finish();
            }
        });
        show(root);
    }

    /**
     * Removes the first entry with this absolute path and stops; if none matches, adds one, so a
     * second tap on a file unticks it.
     */
    private void toggle(File file) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(file.getAbsolutePath())) {
                selected.remove(i);
                return;
            }
        }
        selected.add(new FileItem(file.getAbsolutePath()));
    }

    private boolean isSelected(File file) {
        for (FileItem item : selected) {
            if (item.getPath().equals(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folders first, then files, each by name; hidden entries are left out.
     */
    private void show(File dir) {
        current = dir;
        tvPath.setText(dir.getAbsolutePath());
        files.clear();
        // listFiles gives null for an unreadable folder; the list then shows empty, while the path
        // label still names the folder.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                if (!f.getName().startsWith(".")) {
                    files.add(f);
                }
            }
        }
        File[] sorted = files.toArray(new File[0]);
        // A folder sorts before any file; otherwise names compare ignoring case, so "a.txt" comes
        // before "B.txt" and folder "z" before file "a.txt".
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        files.clear();
        files.addAll(Arrays.asList(sorted));
        adapter.clear();
        for (File f : files) {
            // Rows look like "Music/" or "✓ a.txt"; folders never get a tick because only files
            // reach toggle.
            adapter.add(f.isDirectory() ? f.getName() + "/" : (isSelected(f) ? "✓ " : "") + f.getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Above root it shows the parent; at root, or with no parent, default back handling closes
        // the screen without setting RESULT_FILES.
        if (!current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
