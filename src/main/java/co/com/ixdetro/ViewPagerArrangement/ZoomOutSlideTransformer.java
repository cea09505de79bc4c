package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages slide and shrink as they leave the centre, down to 85% and half clear at
		// position 1.
		float scale = 1f - 0.15f * Math.abs(position);
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(1f - 0.5f * Math.abs(position));
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
