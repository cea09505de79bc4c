package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class ForegroundToBackgroundTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages to the right slide in. A page to the left stays in place and shrinks into the
		// background as it fades.
		view.setTranslationX(position > 0f ? 0f : -view.getWidth() * position);
		float scale = position > 0f ? 1f : 1f + 0.5f * position;
		view.setScaleX(scale);
		view.setScaleY(scale);
		if (position < 0f) {
			view.setAlpha(Math.max(0f, 1f + position));
		}
	}
}
