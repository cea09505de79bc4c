package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class ZoomOutTranformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages hold the screen and shrink away from the viewer: a page to the left to nothing, a
		// page to the right from twice its size as it fades in.
		float scale = 1f + position;
		view.setScaleX(scale);
		view.setScaleY(scale);
		if (position > 0f) {
			view.setAlpha(Math.max(0f, 1f - position));
		}
	}
}
