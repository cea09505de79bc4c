package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class BackgroundToForegroundTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages to the left slide away. A page to the right waits behind, at half size at
		// position 1, and grows to the front.
		view.setTranslationX(position < 0f ? 0f : -view.getWidth() * position);
		float scale = position < 0f ? 1f : 1f - 0.5f * position;
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
