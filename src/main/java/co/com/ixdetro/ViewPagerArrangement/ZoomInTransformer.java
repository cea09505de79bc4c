package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages hold the screen and grow toward the viewer: a page to the right from nothing, a
		// page to the left past its full size as it fades.
		float scale = 1f - position;
		view.setScaleX(scale);
		view.setScaleY(scale);
		if (position < 0f) {
			view.setAlpha(Math.max(0f, 1f + position));
		}
	}
}
