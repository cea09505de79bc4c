package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages to the left slide away. A page to the right comes up from depth in place: from
		// three quarters of its size and clear at position 1.
		if (position <= 0f) {
			view.setTranslationX(0f);
			return;
		}
		float scale = 1f - 0.25f * position;
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(Math.max(0f, 1f - position));
	}
}
