/*
 * Animates an arc from its current angle up to its target angle. Each pass of run() raises
 * ArcProgress.animatedAngle by angleStep, reports the angle and a rounded percent to an optional
 * callback, and requests a redraw until the target is reached.
 */
package com.dratalin.user.app.widget;

class ArcProgressAnimator implements Runnable{
	final ArcProgress progressView;
	final ArcProgress.AnimationCallback listener;

	ArcProgressAnimator(final ArcProgress progressView, final ArcProgress.AnimationCallback listener) {
		this.progressView = progressView;
		this.listener = listener;
	}

	@Override
	public void run() {
		boolean progressing = true;

		while(progressing) {
			try {
				// 1000 / 60 is 16 ms in integer division, which gives roughly 60 steps per second.
				Thread.sleep(1000L / 60L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// The last step can overshoot, so the angle is clamped to targetAngle. Setting
			// progressing to false still lets this final frame be reported and drawn.
			progressView.animatedAngle = progressView.animatedAngle + progressView.angleStep;
			if (progressView.animatedAngle >= progressView.targetAngle) {
				progressView.animatedAngle = progressView.targetAngle;
				progressing = false;
			}

			if (listener != null) {
				// A full 220-degree arc maps to 100 percent. For example, 110 / 2.2 gives 50.
				float percent = (float)Math.rint((double)(progressView.animatedAngle / 2.2F));
				listener.onAnimate(progressView.animatedAngle, percent);
			}

			// postInvalidate queues the redraw on the UI thread, so this call works whether or not
			// run() executes there.
			progressView.postInvalidate();
		}

	}

}
