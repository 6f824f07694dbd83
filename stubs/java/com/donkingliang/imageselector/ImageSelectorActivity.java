// Stand-in for the image selector library's picker screen: lists the image files of the device's Pictures folder.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_PREVIEW = "preview";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_SELECTED = "selected";
    private static final int REQUEST_CAMERA = 1;
    private static final String TAKE_PHOTO = "拍照";

    private final List<String> rows = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean single;
    private boolean preview;
    private boolean crop;
    private int max;
    private ArrayAdapter<String> adapter;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        single = intent.getBooleanExtra(EXTRA_SINGLE, false);
        preview = intent.getBooleanExtra(EXTRA_PREVIEW, true);
        crop = intent.getBooleanExtra(EXTRA_CROP, false);
        max = intent.getIntExtra(EXTRA_MAX, 0);
        if (intent.getStringArrayListExtra(EXTRA_SELECTED) != null) {
            selected.addAll(intent.getStringArrayListExtra(EXTRA_SELECTED));
        }
        if (intent.getBooleanExtra(EXTRA_CAMERA, true)) {
            rows.add(TAKE_PHOTO);
        }
        List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : images) {
            rows.add(file.getAbsolutePath());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "图片（相册中没有图片）" : "图片");
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        confirm = new Button(this);
        confirm.setVisibility(single ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> finishWith(selected));
        root.addView(confirm);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(rows.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                out.add(file);
            }
        }
    }

    private View row(String path) {
        LinearLayout row = new LinearLayout(this);
        row.setPadding(24, 16, 24, 16);
        if (preview && !TAKE_PHOTO.equals(path)) {
            ImageView thumb = new ImageView(this);
            thumb.setImageBitmap(thumbnail(path, 96));
            row.addView(thumb, new LinearLayout.LayoutParams(96, 96));
        }
        TextView name = new TextView(this);
        name.setPadding(24, 0, 0, 0);
        name.setText(TAKE_PHOTO.equals(path) ? path : (selected.contains(path) ? "✓ " : "") + new File(path).getName());
        row.addView(name);
        return row;
    }

    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void onRowClick(String path) {
        if (TAKE_PHOTO.equals(path)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            } else {
                startActivityForResult(camera, REQUEST_CAMERA);
            }
        } else if (single) {
            ArrayList<String> one = new ArrayList<>();
            one.add(crop ? cropSquare(path) : path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
            adapter.notifyDataSetChanged();
            updateConfirm();
        } else if (max > 0 && selected.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            adapter.notifyDataSetChanged();
            updateConfirm();
        }
    }

    private void updateConfirm() {
        confirm.setText(max > 0 ? "确定(" + selected.size() + "/" + max + ")" : "确定(" + selected.size() + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null
                || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        String path = save((Bitmap) data.getParcelableExtra("data"), "camera_");
        if (path == null) {
            return;
        }
        if (single) {
            ArrayList<String> one = new ArrayList<>();
            one.add(crop ? cropSquare(path) : path);
            finishWith(one);
        } else {
            rows.add(rows.isEmpty() || !TAKE_PHOTO.equals(rows.get(0)) ? 0 : 1, path);
            onRowClick(path);
        }
    }

    /** 居中裁成正方形，存到缓存目录 */
    private String cropSquare(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        String cropped = save(square, "crop_");
        return cropped == null ? path : cropped;
    }

    private String save(Bitmap bitmap, String prefix) {
        File file = new File(getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, result);
        finish();
    }
}
