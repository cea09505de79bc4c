package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class FlipHorizontalTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages hold the screen and turn about their vertical axis like a card. A page turned past
		// its edge shows its back, so it is hidden.
		view.setRotationY(180f * position);
		view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
	}
}
