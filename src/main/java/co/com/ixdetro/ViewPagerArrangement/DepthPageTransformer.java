package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class DepthPageTransformer extends DrawFromBackTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// As DrawFromBack, and the page to the right also comes up from depth: from three quarters
		// of its size at position 1.
		super.onTransform(view, position);
		if (position > 0f) {
			float scale = 1f - 0.25f * position;
			view.setScaleX(scale);
			view.setScaleY(scale);
		}
	}
}
