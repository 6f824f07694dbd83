// Stand-in for AMap's MapView: no tiles; draws the kept markers around the camera target (Web Mercator).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this::invalidate);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFFEDEAE2);
        markerPaint.setColor(0xFFE53935);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(12 * density);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        invalidate();
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMarkerClickListener(null);
    }

    /** 经纬度在屏幕上的位置 */
    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double world = 256 * density * Math.pow(2, camera.zoom);
        double dx = (mercatorX(point) - mercatorX(camera.target)) * world;
        double dy = (mercatorY(point) - mercatorY(camera.target)) * world;
        return new PointF((float) (getWidth() / 2f + dx), (float) (getHeight() / 2f + dy));
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.getMapScreenMarkers()) {
            PointF p = toScreen(marker.getPosition());
            canvas.drawCircle(p.x, p.y, 8 * density, markerPaint);
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), p.x + 10 * density, p.y, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (Marker marker : map.getMapScreenMarkers()) {
                PointF p = toScreen(marker.getPosition());
                if (Math.hypot(p.x - event.getX(), p.y - event.getY()) <= 16 * density) {
                    map.clickMarker(marker);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
