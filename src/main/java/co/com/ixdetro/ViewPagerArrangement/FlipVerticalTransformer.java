package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class FlipVerticalTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages hold the screen and turn about their horizontal axis like a card. A page turned past
		// its edge shows its back, so it is hidden.
		view.setRotationX(-180f * position);
		view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
	}
}
