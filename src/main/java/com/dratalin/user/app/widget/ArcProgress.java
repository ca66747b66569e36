/*
 * Draws a gauge made of a progress arc, a translucent outer band with ticks and scale labels, and
 * centered value and caption text. While an animation runs it also draws a highlight arc with an
 * indicator bitmap at its tip. Setters store a field and call invalidate, which is overridden to
 * rebuild the paints before redrawing. onMeasure derives the center, both arc rectangles and
 * textOffset for onDraw. animateTo starts a weakly referenced task that steps animatedAngle toward
 * a target about sixty times a second and posts redraws.
 */
package com.dratalin.user.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.DensityUtil;
import com.dratalin.user.app.chat.TaskExecutor;

public class ArcProgress extends View {

    // Sizes (with defaults)
	private float textSize;
	private int textColor;
	private float strokeWidth;
	private float bottomTextSize;

	// Paints
	protected Paint textPaint;
	protected Paint betaPaint;
	private Paint arcPaint;

	// Colors (with defaults)
	private int finishedStrokeColor;
	private int unfinishedStrokeColor;

	// Other
	private int max;
	private float arcAngle;
	private String bottomText;
	private float textOffset;

	private RectF progressRect = new RectF();
	private RectF outerRect = new RectF();
	private Bitmap indicatorBitmap;
    private int indicatorWidth, indicatorHeight;
	private int progressValue = 0 ;



	private final int defaultTextColor;
	private final int defaultStrokeColor;
	private final int defaultIndicatorColor;
	private final int defaultMax;
	private final float defaultArcAngle;
	//外环的画笔
	private Paint outerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int centerX;
	private int centerY ;
	//刻度的颜色
    private final int[] gradientColors = new int[] { 0x881d4060 ,0x881d4060 };

	//刻度的画笔
	private Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	//外框的画笔
	private Paint borderPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
	//滑动角度的画笔
	private Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	//数值的画笔
	private Paint scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	//滑块的画笔
	private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Placed by the label loop in onDraw: index 0 sits at the arc's end and index 4 at its start.
	 */
	private static final String[] scaleLabels = { "100" , "较高", "50" ,"较低", "0" };


    // Constants
    private final int minimumSize;
    private float defaultTextSize;
    private final float defaultBottomTextSize;
    private final float defaultStrokeWidth;


    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context , attrs, 0);
    }

	public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		defaultTextColor = 0xFFFFFFFF;
		defaultStrokeColor = Color.rgb(0x48, 0x6a, 0xb0);
		defaultIndicatorColor = 0xFFFFFFFF;
		defaultMax = 100;
		defaultArcAngle = 220f;
		//在这里需要执行初始化的操作
		setupPaints();
		defaultTextSize = DensityUtil.sp2px(context, 18f);
		minimumSize = DensityUtil.dip2px(context, 100f);
		defaultTextSize = DensityUtil.sp2px(context, 60f);
		defaultBottomTextSize = DensityUtil.sp2px(context, 30f);
		defaultStrokeWidth = DensityUtil.dip2px(context, 2f);

		// The theme lookup merges the XML attributes with the defStyleAttr style; anything missing
		// falls back to the defaults assigned above.
		final TypedArray attributes = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.ArcProgress, defStyleAttr, 0);

		// setMax inside readAttributes already triggers invalidate and createPaints before
		// strokeWidth is read, so the createPaints call below rebuilds the paints once every
		// attribute is in place.
		readAttributes(attributes);
		attributes.recycle();

		// init painters
		createPaints();

	}

	/**
	 * Configures the fixed-style paints and decodes the indicator bitmap, caching its size for the
	 * arc inset in onMeasure and for placing the bitmap in onDraw.
	 */
	private void setupPaints() {

		//外部的半透明的弧线画笔
		outerArcPaint.setColor(Color.parseColor("#33aaaaaa"));
	    outerArcPaint.setStyle(Paint.Style.STROKE);
		outerArcPaint.setStrokeWidth(20);
		outerArcPaint.setAntiAlias(true);


		highlightPaint.setColor (Color.WHITE);
		highlightPaint.setStrokeWidth(6);
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setAntiAlias(true);

		//线条的画笔
		tickPaint.setColor(Color.WHITE);
		tickPaint.setStrokeWidth(1);
		tickPaint.setAntiAlias(true);

		//外框-暗灰
		borderPaint.setColor(Color.parseColor("#7d90a1"));
		borderPaint.setStrokeWidth(4);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);

		scaleTextPaint.setColor(Color.parseColor("#dddddd"));
		scaleTextPaint.setTextSize(25);
		scaleTextPaint.setAntiAlias(true);

		indicatorBitmap = BitmapFactory.decodeResource(getResources() ,
				R.drawable.location1_03);
        // 获取图片宽高
        indicatorWidth = indicatorBitmap.getWidth();
        indicatorHeight = indicatorBitmap.getHeight();
	}



	protected void readAttributes(final TypedArray attributes) {
        finishedStrokeColor = attributes.getColor(R.styleable.ArcProgress_arc_finished_color, Color.WHITE);
        unfinishedStrokeColor = attributes.getColor(R.styleable.ArcProgress_arc_unfinished_color, defaultStrokeColor);
        textColor = attributes.getColor(R.styleable.ArcProgress_arc_text_color, Color.WHITE);
        textSize = attributes.getDimension(R.styleable.ArcProgress_arc_text_size, defaultTextSize);

        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, defaultArcAngle);
        // max is set before progress so that setProgress wraps against the attribute's max.
        setMax(attributes.getInt(R.styleable.ArcProgress_arc_max, defaultMax));
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width, defaultStrokeWidth);
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, defaultBottomTextSize);
        bottomText = attributes.getString(R.styleable.ArcProgress_arc_bottom_text);
    }

    /**
     * Rebuilt from the current fields on every invalidate, so setter changes to text color, text
     * size and stroke width reach the paints; onDraw replaces the arc color each frame.
     */
    protected void createPaints() {
        textPaint = new TextPaint();
        betaPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        betaPaint.setColor(Color.GRAY);
        betaPaint.setTextSize(30);
        betaPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(defaultStrokeColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void invalidate() {
        createPaints();
        super.invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        this.invalidate();
    }

    public int getProgress() {
		return progressValue;
    }

    /**
     * Values above max wrap by remainder, e.g. max 100 and progress 130 give 30, while 100 itself
     * is kept. No redraw is requested here.
     */
    public void setProgress(int progress) {
		this.progressValue = progress;
		if (this.progressValue > getMax()) {
			this.progressValue %= getMax();
		}
    }

    public int getMax() {
        return max;
    }

    /**
     * Zero or negative values are ignored and the previous max stays.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.invalidate();
        }
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        this.invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        this.invalidate();
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        this.invalidate();
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        this.invalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return minimumSize;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return minimumSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		// onDraw pivots and translates on (centerX, centerX), so the drawing is laid out for a
		// square view.
		centerX = centerY = size / 2;

		// Inset by half the indicator width so the bitmap riding the arc's tip stays inside the
		// view.
		progressRect.set(indicatorWidth / 2f, indicatorWidth / 2f, size - indicatorWidth / 2f,
				MeasureSpec.getSize(heightMeasureSpec) - indicatorWidth / 2f);

		// The outer band sits ten stroke widths in from each edge; the default 2dp stroke gives a
		// 20dp inset.
		outerRect.set(strokeWidth * 10, strokeWidth * 10, size - strokeWidth * 10,
				MeasureSpec.getSize(heightMeasureSpec) - strokeWidth * 10);

		// Gives the height of the arc's end points above the bottom edge, r(1 - cos(gap / 2)).
		// With arcAngle 220 the gap is 140°, and cos 70° ≈ 0.342, so a 600px width gives 300 ×
		// 0.658 ≈ 197px.
		textOffset = size / 2f * (float) (1 - Math
				.cos((360 - arcAngle) / 2 / 180 * Math.PI));

	}

    @SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from three o'clock, so 270° points straight up; with 220°
        // the arc runs from 160° round to 20°, symmetric about the top.
        float startAngle = 270f - arcAngle / 2f;
		// Zero progress gets a 0.1° sweep so the round cap still draws a dot; otherwise the sweep
		// is proportional, e.g. 50 of 100 over 220° gives 110°.
		float finishedSweepAngle = progressValue == 0 ? 0.1f : progressValue / (float) getMax() * arcAngle;
		// The full unfinished arc is drawn first so the finished sweep paints over it in the other
		// color.
		arcPaint.setColor(unfinishedStrokeColor);
		//绘制未完成进度
		canvas.drawArc(progressRect, startAngle, arcAngle, false, arcPaint);
        //绘制已完成进度
		arcPaint.setColor(finishedStrokeColor);
        canvas.drawArc(progressRect, startAngle, finishedSweepAngle, false, arcPaint);

		//外部的半透明的弧线画笔
		canvas.drawArc(outerRect, startAngle ,arcAngle , false, outerArcPaint);

		//计算刻度的坐标
		final int textLength = (int) (centerX * 2 - arcPaint.getStrokeWidth() * 10 - outerArcPaint.getStrokeWidth() / 2f);

		// textLength is the inner edge of the outer band on the right side: the width minus the
		// ten-stroke inset minus half the band's 20px stroke. Each tick spans the band. Rotations
		// of 20°, -90° and -200° place the ticks at the arc's end, top and start; these literal
		// angles match the 220° default and don't follow arcAngle.
		for (int i = 0; i <= 2; i += 1) {
			canvas.save();
			canvas.rotate(-(i * (220 / 2) - 20), centerX, centerX);
			canvas.drawLine(textLength, centerX, textLength + outerArcPaint.getStrokeWidth(), centerX,
					tickPaint);
			canvas.restore();
		}
		//数值
		for (int i = 0; i <= 4; i += 1) {
			canvas.save();
			// Rotates by 110 - 55i degrees from the top: i = 0 gives 110° (the arc's end), i = 2
			// gives 0° (the top) and i = 4 gives -110° (the start).
			canvas.rotate(-(i * (220 / 4) - 20 - 90), centerX, centerX);
			// The label anchor sits 20px left of center, at 3/11 of centerX from the top using
			// integer math; for example, centerX 300 gives y 81.
			canvas.drawText(scaleLabels[i], centerX - 20, centerX * 3 / 11, scaleTextPaint);
			canvas.restore();
		}
        //画里面滑动的弧线
		if(animating){
			// This is the same radius as progressRect when the view is square, so the highlight
			// overlays the progress arc.
			float indRadius = centerX - indicatorWidth / 2f;
			canvas.save();
			// Translating to the center lets the rectangle and the bitmap offsets below be written
			// around the origin.
			canvas.translate(centerX, centerX);

			canvas.drawArc(new RectF(-indRadius, -indRadius, indRadius, indRadius), startAngle, animatedAngle, false, highlightPaint);
			System.out.println("**************************" + indRadius);
			// The bitmap is drawn left of center at 180°, and rotating by animatedAngle - 20 moves
			// it to 160° + animatedAngle. That is the tip of the highlight arc on the default 220°
			// layout.
			canvas.rotate(-20 + animatedAngle);

			Matrix matrix = new Matrix();
			// Shifting back by half the bitmap's width and height centers the bitmap on the arc's
			// radius.
			matrix.preTranslate(-indRadius - indicatorWidth * 1 / 2, -indicatorHeight / 2);
			canvas.drawBitmap(indicatorBitmap, matrix, bitmapPaint);

			canvas.restore();
		}
		//Beta 字样
		String beta = "BETA";
		// Subtracting half of descent plus ascent (ascent is negative) centers text vertically on
		// its line. BETA sits 2.5 × textOffset above the bottom, the value 1.8 × and the caption
		// 1.2 ×.
		float betaTextHeight = getHeight() - textOffset * 2.5F
				- ((textPaint.descent() + textPaint.ascent()) / 2f);
		float betaTextWidth = (getWidth() - betaPaint.measureText(beta)) / 2f;
		canvas.drawText(beta, betaTextWidth, betaTextHeight, betaPaint);
        //text
        final String text = String.valueOf(getProgress());
        if (!TextUtils.isEmpty(text)) {
            // Color and size are reset each frame because the caption block below leaves textPaint
            // at bottomTextSize.
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            float textHeight = getHeight() - textOffset * 1.8F -
                    ((textPaint.descent() + textPaint.ascent()) / 2f);
            float textWidth = (getWidth() - textPaint.measureText(text)) / 2f;
            canvas.drawText(text, textWidth, textHeight, textPaint);
        }
        //bottom text
        if (!TextUtils.isEmpty(getBottomText())) {
            textPaint.setTextSize(bottomTextSize);
            float bottomTextHeight = getHeight() - textOffset * 1.2F
                    - ((textPaint.descent() + textPaint.ascent()) / 2f);
            float bottomTextWidth = (getWidth() - textPaint.measureText(getBottomText())) / 2f;
            canvas.drawText(getBottomText(), bottomTextWidth, bottomTextHeight, textPaint);
        }
    }

	/**
	 * Only moves animatedAngle back to the start. animateTo steps from wherever animatedAngle
	 * already is, so without this a later call with a smaller or equal target ends at once.
	 */
	public void resetAnimation(){
		animatedAngle = 0.1f;
	}

	public void reloadBitmap(){
		indicatorBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.location1_03);
	}


	/**
	 * Animation state shared by animateTo's task and onDraw: animatedAngle steps by angleStep
	 * toward targetAngle while animating is true, and onDraw draws the highlight only then.
	 */
	float targetAngle = 0;
	float animatedAngle = 0;
	float angleStep = 0;
	private boolean animating = false;

	public void animateTo(int p, final AnimationCallback callback) {
		animating = true;
		// Maps the value to degrees at 2.2° per unit, e.g. p = 50 gives 110°; zero or below gives
		// 0.1°.
		if (p <= 0) {
			targetAngle = 0.1f;
		} else if (p <= 210) {
			targetAngle = p * 2.2f;
		} else {
			targetAngle = 210f;
		}
		// Uses sixty equal steps; with the 16ms pause (1000 / 60 in integer math) a run from 0
		// takes about one second.
		angleStep = targetAngle / 60f;

		TaskExecutor.getInstance().execute(new AbstractAnimateTaskWrapper(this) {

			@Override
			public void onRun() {
				ArcProgress pt = weakReference.get();
				if (pt == null) {
					return;
				}
				//当所增加的角度小于滑动角度的时候，计算增加的角度
				if (pt.animatedAngle < pt.targetAngle) {
					// Each step is clamped so the last frame lands exactly on the target. The
					// callback gets the angle and the value recovered by dividing by 2.2 (110°
					// gives 50), and it runs inside the task on the executor's thread.
					pt.animatedAngle += pt.angleStep;
                    //所计算的角度超过了滑动总角度
					if (pt.animatedAngle >= pt.targetAngle) {
						pt.animatedAngle = pt.targetAngle;
                    }
					callback.onAnimate(pt.animatedAngle, Math.round(pt.animatedAngle / 2.2f));
				} else {
					// Reaching the target clears animating, which ends the run loop.
					pt.animating = false;
				}

				if (pt.animating) {
					try {
						Thread.sleep(1000 / 60);
					} catch (InterruptedException e) {
						// An interrupt during the frame pause ends the animation.
						pt.animating = false;
					}
					pt.postInvalidate();
				}
			}
		});
	}

	/**
	 * rotation is the current sweep in degrees, and percent is that sweep divided by 2.2 and
	 * rounded.
	 */
	public interface AnimationCallback {
        public void onAnimate(float rotation, float percent);
    }

	@Override
	protected Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(SAVED_INSTANCE_KEY, super.onSaveInstanceState());
		bundle.putFloat(STROKE_WIDTH_KEY, getStrokeWidth());
        bundle.putFloat(BOTTOM_TEXT_SIZE_KEY, getBottomTextSize());
        bundle.putString(BOTTOM_TEXT_KEY, getBottomText());
        bundle.putFloat(TEXT_SIZE_KEY, getTextSize());
        bundle.putInt(TEXT_COLOR_KEY, getTextColor());
        bundle.putInt(PROGRESS_KEY, getProgress());
        bundle.putInt(MAX_KEY, getMax());
        bundle.putInt(FINISHED_STROKE_COLOR_KEY, getFinishedStrokeColor());
        bundle.putInt(UNFINISHED_STROKE_COLOR_KEY, getUnfinishedStrokeColor());
        bundle.putFloat(ARC_ANGLE_KEY, getArcAngle());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            strokeWidth = bundle.getFloat(STROKE_WIDTH_KEY);
    		bottomTextSize = bundle.getFloat(BOTTOM_TEXT_SIZE_KEY);
    		bottomText = bundle.getString(BOTTOM_TEXT_KEY);
    		textSize = bundle.getFloat(TEXT_SIZE_KEY);
    		textColor = bundle.getInt(TEXT_COLOR_KEY);
    		arcAngle = bundle.getFloat(ARC_ANGLE_KEY);
    		// max is restored before progress so the wrap in setProgress uses the saved max.
    		// Animation state is neither saved nor restored.
    		setMax(bundle.getInt(MAX_KEY));
            setProgress(bundle.getInt(PROGRESS_KEY));
    		finishedStrokeColor = bundle.getInt(FINISHED_STROKE_COLOR_KEY);
    		unfinishedStrokeColor = bundle.getInt(UNFINISHED_STROKE_COLOR_KEY);
    		createPaints();
    		super.onRestoreInstanceState(bundle.getParcelable(SAVED_INSTANCE_KEY));
    		return;
		}
        super.onRestoreInstanceState(state);
    }

    private static final String SAVED_INSTANCE_KEY = "saved_instance";
    private static final String ARC_ANGLE_KEY = "arc_angle";
    private static final String UNFINISHED_STROKE_COLOR_KEY = "unfinished_stroke_color";
    private static final String FINISHED_STROKE_COLOR_KEY = "finished_stroke_color";
    private static final String MAX_KEY = "max";
    private static final String PROGRESS_KEY = "progress";
    private static final String TEXT_COLOR_KEY = "text_color";
    private static final String TEXT_SIZE_KEY = "text_size";
    private static final String BOTTOM_TEXT_KEY = "bottom_text";
    private static final String BOTTOM_TEXT_SIZE_KEY = "bottom_text_size";
    private static final String STROKE_WIDTH_KEY = "stroke_width";

	/**
	 * 动画任务: 视图还在且动画未结束时重复执行onRun
	 */
	abstract static class AbstractAnimateTaskWrapper implements Runnable {
		/**
		 * The weak reference lets the view be collected while the task runs; run stops once the
		 * view is gone.
		 */
		final WeakReference<ArcProgress> weakReference;

		AbstractAnimateTaskWrapper(ArcProgress view) {
			weakReference = new WeakReference<>(view);
		}

		public abstract void onRun();

		@Override
		public void run() {
			ArcProgress view;
			// Each onRun call advances one frame; the loop ends when the view is collected or
			// onRun clears animating.
			while ((view = weakReference.get()) != null && view.animating) {
				onRun();
			}
		}
	}
}
