/*
 * Square 3x3 grid that records a drawn pattern. Touch points map to cells through hitCell. addCell
 * appends each cell, plus any skipped middle cell, to pattern and marks it in drawn, and onDraw
 * paints the path and circles from those two. The listener hears the start, each added cell, and
 * the finished pattern on up or cancel; a down that misses every cell reports cleared instead.
 * clearPattern, which also runs on every touch down, empties both and returns to Correct, so Wrong
 * lasts only until the next touch.
 */
package com.dratalin.user.app.widget.lockpatternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手势密码的九宫格: 手指划过的点依次连成图案(跳过的中间点也算), 抬起时交给
 * OnPatternListener.onPatternDetected. 不可用(setEnabled(false))时不接受绘制
 */
public class LockPatternView extends View {

    /**
     * 九宫格中的一个点; 同一行列只有一个实例, 所以图案可以用equals比较
     */
    public static class Cell {
        /**
         * Filled once by the static block and handed out by of(), so each row and column has a
         * single instance. A row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            // Row first, then column. For example, (0,2) is the top-right cell.
            return "(" + row + "," + column + ")";
        }
    }

    /**
     * Each call receives the view's own pattern list, which is cleared on the next touch down, so
     * a listener that keeps it must copy it.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Only Wrong changes anything: it switches the path and filled circles to COLOR_WRONG.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    private static final int COLOR_NORMAL = Color.parseColor("#cccccc");
    private static final int COLOR_SELECTED = Color.parseColor("#3f8fe0");
    private static final int COLOR_WRONG = Color.parseColor("#e53935");

    /**
     * pattern keeps the order of the cells, and drawn marks the same cells by row and column for
     * quick checks. The two are always changed together.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * Off by default. When on, each added cell vibrates even if haptics are turned off for the
     * view or in system settings.
     */
    private boolean tactileFeedbackEnabled;
    /**
     * True from a down on a cell until the next up or cancel. Moves outside that span add nothing.
     */
    private boolean inProgress;
    /**
     * The last touch point, used to draw the loose end of the line to the finger.
     */
    private float touchX, touchY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width for unselected rings. Fill or stroke style is chosen per circle in onDraw.
        circlePaint.setStrokeWidth(4);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(8);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /**
     * Recolours the finished pattern. clearPattern and the next touch down reset it to Correct.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Does not notify the listener.
     */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    private float cellSize() {
        // Uses the width only, because onMeasure makes the view square. For example, 300 px with
        // 15 px padding on each side gives 90 px cells.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float centerX(int column) {
        // With those numbers, column 0 is centred at 15 + 90*0.5 = 60.
        return getPaddingLeft() + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize() * (row + 0.5f);
    }

    /**
     * 落在某点圆内时返回该点
     */
    private Cell hitCell(float x, float y) {
        // The hit zone is a square extending 0.35 of a cell from the centre, larger than the
        // 0.3-cell circle that is drawn. That is ±31.5 px for 90 px cells, and the gaps between
        // cells hit nothing.
        float radius = cellSize() * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.abs(x - centerX(column)) < radius && Math.abs(y - centerY(row)) < radius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // 直线跳过的中间点(如左上到右上经过上中)一并加入
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // A middle cell exists only when both steps are even. For example, (0,0) to (2,2) adds
            // (1,1), while (0,0) to (1,2) has an odd step and adds nothing.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                // A middle cell already in the pattern is not added a second time.
                if (!drawn[middle.row][middle.column]) {
                    appendCell(middle);
                }
            }
        }
        appendCell(cell);
    }

    private void appendCell(Cell cell) {
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (listener != null) {
            listener.onPatternCellAdded(pattern);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down means this view receives no further events for that gesture.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        Cell hit = hitCell(touchX, touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every down starts over, even one that misses all cells.
                clearPattern();
                if (hit != null) {
                    inProgress = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    addCell(hit);
                } else if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only unused cells are added, so crossing a used cell again changes nothing.
                if (inProgress && hit != null && !drawn[hit.row][hit.column]) {
                    addCell(hit);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel after a down that missed every cell reports nothing.
                if (inProgress) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(pattern);
                    }
                }
                break;
        }
        // Redraws on every event so the loose end follows the finger.
        invalidate();
        // While enabled, the view consumes every event, so the whole gesture comes here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller side. When the height is unspecified, as inside a ScrollView, the width
        // alone sets the size.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and the used circles share this colour.
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_SELECTED;
        if (!pattern.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            // While drawing, the line ends at the finger. After release it stops at the last cell.
            if (inProgress) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(color);
            canvas.drawPath(path, pathPaint);
        }
        // Circles are drawn after the path, so they cover its joints.
        float radius = cellSize() * 0.3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean selected = drawn[row][column];
                // Used cells are filled in the path colour; the rest are stroked in COLOR_NORMAL.
                circlePaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
                circlePaint.setColor(selected ? color : COLOR_NORMAL);
                canvas.drawCircle(centerX(column), centerY(row), radius, circlePaint);
            }
        }
    }
}
