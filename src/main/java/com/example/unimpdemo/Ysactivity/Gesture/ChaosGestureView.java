/*
 * Turns touches on a 3 x 3 grid into an ordered list of distinct points and draws the path with a
 * line following the finger. When the finger lifts, the list's string form is either compared with
 * the stored pattern or fed into the two-step setup. The drawn points live in drawing, which is
 * cleared on every down and every up. failCount and waitUntil throttle verification, and while
 * waitUntil lies ahead every touch is swallowed. Results reach the host through the optional
 * GestureCallBack, and prompts through the optional SetTextShow.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.unimpdemo.Bean.GestureBean;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.renbetec.rongtongzgf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 gesture pattern drawn by touch. stateFlag 100 checks a drawing against the saved pattern;
 * any other value sets a new one: a drawing is asked twice and saved once both agree, then the
 * callback gets stateFlag 100. The pattern is kept under MyUtil.GESTURE_KEY.
 */
public class ChaosGestureView extends View {
    /**
     * Read on each finger lift; changing it during setup does not clear firstDrawing.
     */
    public int stateFlag;

    private final int minPoint;
    private final int maxFailCounts;
    /**
     * In seconds; it is multiplied by 1000 when the lockout deadline is set.
     */
    private final int waitTime;
    private final Bitmap selectedBitmap;
    private final Bitmap unselectedBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<GestureBean> drawing = new ArrayList<>();
    /**
     * Empty means no first setup drawing is held; a non-empty value is waiting for the confirming
     * second drawing.
     */
    private String firstDrawing = "";
    private int failCount;
    /**
     * A SystemClock.elapsedRealtime deadline in milliseconds; 0 means no lockout.
     */
    private long waitUntil;
    private float touchX;
    private float touchY;

    private GestureCallBack gestureCallBack;
    private SetTextShow setTextShow;

    public ChaosGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SecurityCenter);
        minPoint = a.getInt(R.styleable.SecurityCenter_minPoint, 4);
        maxFailCounts = a.getInt(R.styleable.SecurityCenter_maxFailCounts, 5);
        waitTime = a.getInt(R.styleable.SecurityCenter_waitTime, 30);
        paint.setColor(a.getColor(R.styleable.SecurityCenter_paintColor, Color.parseColor("#1E6FD9")));
        paint.setTextSize(a.getDimension(R.styleable.SecurityCenter_paintTextSize, 40));
        selectedBitmap = BitmapFactory.decodeResource(getResources(),
                a.getResourceId(R.styleable.SecurityCenter_selectedBitmap, R.mipmap.icon_finger_selected));
        unselectedBitmap = BitmapFactory.decodeResource(getResources(),
                a.getResourceId(R.styleable.SecurityCenter_unselectedBitmap, R.mipmap.icon_finger_unselected));
        a.recycle();
        // Set after the styled attributes are read, so the line width always ends up 8 pixels.
        paint.setStrokeWidth(8);
    }

    public void setGestureCallBack(GestureCallBack gestureCallBack) {
        this.gestureCallBack = gestureCallBack;
    }

    public void setOnTextChangeListener(SetTextShow setTextShow) {
        this.setTextShow = setTextShow;
    }

    /**
     * 清空保存的手势密码
     */
    public void clearCache() {
        SharePreferencesUtils.save(getContext(), MyUtil.GESTURE_KEY, "");
        // Also drops a pending first setup drawing, so the next setup starts from its first step.
        firstDrawing = "";
    }

    private float cell() {
        // Cells are squares sized by the shorter side, e.g. 900 x 1200 gives 300, so on a
        // non-square view the grid fills only the top-left square.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /** The point under (x, y), or null. */
    private GestureBean pointAt(float x, float y) {
        float cell = cell();
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        if (col < 0 || col > 2 || row < 0 || row > 2) {
            return null;
        }
        float dx = x - (col + 0.5f) * cell;
        float dy = y - (row + 0.5f) * cell;
        // A touch counts only inside a circle of radius cell/3 around the cell centre. With cell
        // 300 the limit is 10000: (250, 150) in cell (0, 0) gives dx 100, dy 0, exactly 10000, a
        // hit, while (260, 150) misses.
        return dx * dx + dy * dy <= cell * cell / 9 ? new GestureBean(col, row) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (SystemClock.elapsedRealtime() < waitUntil) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Seconds are rounded up, so 1 ms left still shows 1.
                showText("请" + ((waitUntil - SystemClock.elapsedRealtime() + 999) / 1000) + "秒后再试");
            }
            // Consuming the down keeps the whole gesture, so its later events are swallowed too,
            // and nothing is drawn or recorded.
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing.clear();
                // fall through: the first point can be under the finger
            case MotionEvent.ACTION_MOVE:
                GestureBean point = pointAt(touchX, touchY);
                // contains relies on GestureBean.equals, so each cell is taken at most once;
                // passing over a used cell adds nothing.
                if (point != null && !drawing.contains(point)) {
                    drawing.add(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing.isEmpty()) {
                    // A copy is handed on because drawing is cleared right after.
                    finishDrawing(new ArrayList<>(drawing));
                }
                drawing.clear();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void finishDrawing(List<GestureBean> points) {
        // The list's toString lists cell indexes y*3+x in order, e.g. top row then middle right
        // gives [0, 1, 2, 5]; this exact string is stored and compared.
        String pattern = points.toString();
        if (stateFlag == 100) {
            // Verification has no minPoint check, and an empty stored pattern never matches, since
            // the string of a non-empty list is never empty.
            boolean matched = pattern.equals(SharePreferencesUtils.getString(getContext(), MyUtil.GESTURE_KEY, ""));
            if (matched) {
                failCount = 0;
            } else if (++failCount >= maxFailCounts) {
                failCount = 0;
                waitUntil = SystemClock.elapsedRealtime() + waitTime * 1000L;
                showText("错误次数过多，请" + waitTime + "秒后再试");
            } else {
                showText("手势密码错误，还可以再输入" + (maxFailCounts - failCount) + "次");
            }
            if (gestureCallBack != null) {
                // Runs for every verification drawing, matched or not, including the one that
                // starts the lockout.
                gestureCallBack.gestureVerifySuccessListener(stateFlag, points, matched);
            }
        } else if (points.size() < minPoint) {
            showText("至少连接" + minPoint + "个点，请重新绘制");
        } else if (firstDrawing.isEmpty()) {
            firstDrawing = pattern;
            showText("请再次绘制手势密码");
        } else if (!firstDrawing.equals(pattern)) {
            // A mismatch discards the first drawing, so setup restarts from the first step.
            firstDrawing = "";
            showText("与上次绘制不一致，请重新绘制");
        } else {
            SharePreferencesUtils.save(getContext(), MyUtil.GESTURE_KEY, pattern);
            firstDrawing = "";
            if (gestureCallBack != null) {
                // stateFlag itself is left as it was, so later drawings keep running setup until
                // the host sets it to 100.
                gestureCallBack.gestureVerifySuccessListener(100, points, true);
            }
        }
    }

    private void showText(String text) {
        if (setTextShow != null) {
            setTextShow.onTextShow(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cell();
        // Each bitmap fills a square of side 2r, about two thirds of a cell, which matches the hit
        // radius used by pointAt.
        int r = (int) (cell / 3);
        for (int i = 1; i < drawing.size(); i++) {
            GestureBean a = drawing.get(i - 1);
            GestureBean b = drawing.get(i);
            canvas.drawLine((a.getX() + 0.5f) * cell, (a.getY() + 0.5f) * cell, (b.getX() + 0.5f) * cell, (b.getY() + 0.5f) * cell, paint);
        }
        if (!drawing.isEmpty()) {
            GestureBean last = drawing.get(drawing.size() - 1);
            // A rubber-band line runs from the last taken point to the latest touch position.
            canvas.drawLine((last.getX() + 0.5f) * cell, (last.getY() + 0.5f) * cell, touchX, touchY, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int cx = (int) ((col + 0.5f) * cell);
                int cy = (int) ((row + 0.5f) * cell);
                Bitmap bitmap = drawing.contains(new GestureBean(col, row)) ? selectedBitmap : unselectedBitmap;
                canvas.drawBitmap(bitmap, null, new Rect(cx - r, cy - r, cx + r, cy + r), null);
            }
        }
    }

    public interface GestureCallBack {
        void gestureVerifySuccessListener(int stateFlag, List<GestureBean> list, boolean matched);
    }

    public interface SetTextShow {
        void onTextShow(String text);
    }
}
